/*
 * Shares the recording at the stored adapter position through the system chooser. While a
 * recording is in progress it only shows a toast instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.forbiddens.voicechanger.ListFileActivity;
import com.forbiddens.voicechanger.R;

import service.RecorderService;

public class ShareRecordingClickListener implements View.OnClickListener {
    final ListFileActivity activity;
    final int position;
    final Dialog dialog;

    public ShareRecordingClickListener(ListFileActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (RecorderService.isRecording()) {
            Toast.makeText(this.activity.getBaseContext(), this.activity.getString(R.string.label_stop_record), Toast.LENGTH_LONG).show();
        } else {
            try {
                // Playback is stopped before the file is handed to another app.
                ListFileActivity.stopPlayer(this.activity);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(this.activity.arrayAdapter.getItem(this.position).getFile()));
                shareIntent.setType("audio/*");
                // createChooser shows the picker each time, with the localized title, instead of
                // using a remembered default app.
                this.activity.startActivity(Intent.createChooser(shareIntent, this.activity.getResources().getString(R.string.Send_with)));
            } catch (Exception ex) {
                // Any failure while building or starting the intent is logged and reported with a
                // share-failed toast.
                ex.printStackTrace();
                Toast.makeText(this.activity.getBaseContext(), this.activity.getString(R.string.share_failed), Toast.LENGTH_LONG).show();
            }
        }
        // The dialog is dismissed on every path; the recording and failure cases show a toast.
        this.dialog.dismiss();
    }
}
