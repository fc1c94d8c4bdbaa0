/*
 * Opens the ringtone editor for the list's selected file. It closes the dialog and refuses with a
 * toast while recording. Otherwise it stops and hides the player, clears the playing-file marker
 * and launches RingtoneEditActivity for a result.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.forbiddens.voicechanger.ListFileActivity;
import com.forbiddens.voicechanger.R;
import com.forbiddens.voicechanger.RingtoneEditActivity;

import service.RecorderService;

public class EditRingtoneClickListener implements View.OnClickListener {
    final ListFileActivity activity;
    final Dialog dialog;

    public EditRingtoneClickListener(ListFileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Dismissed before the recording check, so the dialog also closes when that check returns
        // early.
        this.dialog.dismiss();
        if (RecorderService.isRecording()) {
            Toast.makeText(this.activity.getBaseContext(), this.activity.getString(R.string.label_stop_record), Toast.LENGTH_LONG).show();
            return;
        }
        ListFileActivity.stopPlayer(this.activity);
        ListFileActivity.getPlayerLayout(this.activity).setVisibility(View.GONE);
        this.activity.arrayAdapter.filePlay = "";
        try {
            Intent editIntent = new Intent(Intent.ACTION_EDIT, Uri.parse(this.activity.selectedFilePath));
            // Naming this package and the editor class makes the ACTION_EDIT intent explicit, so
            // no editor from another app is chosen.
            editIntent.setClassName(this.activity.getPackageName(), RingtoneEditActivity.class.getName());
            // Request code 1 lets the activity's result handler tell this launch apart from its
            // others.
            this.activity.startActivityForResult(editIntent, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
