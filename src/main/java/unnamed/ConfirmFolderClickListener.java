/*
 * Confirms a folder dialog on the main screen. It hides the keyboard raised for the name field,
 * asks UtilsFun.scanFile to scan the folder, closes the dialog and then reloads the file list for
 * that folder.
 */
package unnamed;

import Utils.UtilsFun;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.forbiddens.voicechanger.NewMainActivity;

public class ConfirmFolderClickListener implements View.OnClickListener {
    final NewMainActivity activity;
    final EditText nameInput;
    final String folder;
    final Dialog dialog;

    public ConfirmFolderClickListener(NewMainActivity activity, EditText nameInput, String folder, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.folder = folder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager input = (InputMethodManager) this.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the name field's window token and runs before the dialog that owns the field is
        // dismissed, so the token still belongs to a live window.
        input.hideSoftInputFromWindow(this.nameInput.getWindowToken(), 0);
        UtilsFun.scanFile(this.activity, this.folder);
        this.dialog.dismiss();
        NewMainActivity.reloadFile(this.activity, this.folder);
    }
}
