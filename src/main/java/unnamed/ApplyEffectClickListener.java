/*
 * Handles the apply-effect choice in a file dialog. While a recording runs it only shows a toast.
 * Otherwise it stops and hides the list's player and clears the adapter's playing-file marker. It
 * then opens ResultActivity with the selected path, but only when no effect job is active and
 * UtilsFun.isOkEffect accepts the file.
 */
package unnamed;

import Utils.UtilsFun;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.androidrocker.voicechanger.ResultActivity;
import com.forbiddens.voicechanger.ListFileActivity;
import com.forbiddens.voicechanger.R;

import service.RecorderService;

public class ApplyEffectClickListener implements View.OnClickListener {
    final ListFileActivity activity;
    final Dialog dialog;

    public ApplyEffectClickListener(ListFileActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (RecorderService.isRecording()) {
            Toast.makeText(this.activity.getBaseContext(), this.activity.getString(R.string.label_stop_record), Toast.LENGTH_LONG).show();
        } else {
            try {
                ListFileActivity.stopPlayer(this.activity);
                ListFileActivity.getPlayerLayout(this.activity).setVisibility(View.GONE);
                this.activity.arrayAdapter.filePlay = "";
                // An effect job counts as active when ResultActivity.libIsRunning is set or its
                // worker thread exists and is alive; in that case only a wait toast is shown.
                if (!(ResultActivity.libIsRunning || (ResultActivity.mThread != null && ResultActivity.mThread.isAlive()))) {
                    String filePath = this.activity.selectedFilePath;
                    if (UtilsFun.isOkEffect(filePath)) {
                        Intent effectIntent = new Intent(this.activity, ResultActivity.class);
                        // The path travels under the key "filePath", so the receiving screen must
                        // read that same key.
                        effectIntent.putExtra("filePath", filePath);
                        this.activity.startActivity(effectIntent);
                    } else {
                        Toast.makeText(this.activity, this.activity.getString(R.string.errors_file_audio), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.activity, this.activity.getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after the recording refusal, every inner branch and a caught exception alike, so
        // the dialog closes whatever the outcome.
        this.dialog.dismiss();
    }
}
