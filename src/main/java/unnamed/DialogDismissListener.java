/*
 * Alert-dialog button callback that dismisses the dialog whichever button was pressed, ignoring
 * the which argument entirely.
 */
package unnamed;

import android.content.DialogInterface;

import com.forbiddens.voicechanger.NewMainActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    final NewMainActivity activity;

    public DialogDismissListener(NewMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
