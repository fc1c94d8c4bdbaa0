/*
 * Click handler for a button inside a custom dialog layout; it closes the dialog given at
 * construction and takes no other action.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.forbiddens.voicechanger.NewMainActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    final NewMainActivity activity;
    final Dialog dialog;

    public DismissDialogClickListener(NewMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
