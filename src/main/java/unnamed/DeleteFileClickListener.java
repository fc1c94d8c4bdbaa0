/*
 * Closes the dialog first and then deletes the record at the list position captured when the
 * dialog was built.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.forbiddens.voicechanger.ListFileActivity;

public class DeleteFileClickListener implements View.OnClickListener {
    final ListFileActivity activity;
    final Dialog dialog;
    /**
     * Adapter index fixed at construction; it must still point at the intended row when the click
     * arrives.
     */
    final int position;

    public DeleteFileClickListener(ListFileActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        ListFileActivity.deleteRecord(this.activity, this.position);
    }
}
