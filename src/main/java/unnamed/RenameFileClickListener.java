/*
 * Renames a recording in the main screen's folder to the name in a dialog's text field. The input
 * is checked in order for invalid characters, an unchanged name, an empty base name and a clash
 * with an existing file, and only then is UtilsFun.renameFile called. On success the recorder
 * services are pointed at the new path, the media scanner is told about it, the dialog closes and
 * the list reloads on the renamed file.
 */
package unnamed;

import Utils.UtilsFun;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.forbiddens.voicechanger.NewMainActivity;
import com.forbiddens.voicechanger.R;

import java.io.File;

import service.RecordServiceWAV;
import service.RecorderService;

public class RenameFileClickListener implements View.OnClickListener {
    final NewMainActivity activity;
    final EditText nameInput;
    final String oldName;
    final String extension;
    final String folder;
    final Dialog dialog;

    public RenameFileClickListener(NewMainActivity activity, EditText nameInput, String oldName, String extension, String folder, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.oldName = oldName;
        this.extension = extension;
        this.folder = folder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager input = (InputMethodManager) this.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(this.nameInput.getWindowToken(), 0);
        String newFileName = this.nameInput.getText().toString();
        // Names flagged by containsInvalidChar are refused with a toast and the dialog stays open.
        if (UtilsFun.containsInvalidChar(newFileName)) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.erors_new_name), Toast.LENGTH_SHORT).show();
            return;
        }
        // Adds a leading slash and the extension so the result can be compared with oldName and
        // appended to the folder path; for example, input take2 with extension .mp3 gives
        // /take2.mp3.
        String newFullName = "/" + newFileName + this.extension;
        // The name is unchanged, so nothing is renamed, but the folder is rescanned and the list
        // reloaded as if the rename had been confirmed.
        if (newFullName.equals(this.oldName)) {
            UtilsFun.scanFile(this.activity, this.folder);
            this.dialog.dismiss();
            NewMainActivity.reloadFile(this.activity, this.folder);
            return;
        }
        File newFile = new File(NewMainActivity.getFolderPath(this.activity) + newFullName);
        // An empty field gives exactly /.mp3 or /.ogg (compared ignoring case); in that case the
        // method returns without any message and the dialog stays open.
        if (newFullName.equalsIgnoreCase("/.mp3")
                || newFullName.equalsIgnoreCase("/.ogg")) {
            return;
        }
        // An existing target is reported in a message dialog instead of being overwritten, and the
        // rename dialog stays open.
        if (newFile.exists()) {
            String title = this.activity.getString(R.string.Exist);
            String information = this.activity.getString(R.string.Exists_please_choose_a_different_name);
            NewMainActivity.showMessageDialog(this.activity, title, information);
            return;
        }

        boolean renamed = UtilsFun.renameFile(NewMainActivity.getFolderPath(this.activity), this.oldName,
                newFullName);
        // When the rename fails, the folder is rescanned and the error reported, and the dialog is
        // left open for another try.
        if (!renamed) {
            UtilsFun.scanFile(this.activity, this.folder);
            String title = NewMainActivity.getAppContext(this.activity).getString(R.string.Exist);
            String information = NewMainActivity.getAppContext(this.activity).getString(R.string.erors_rename);

            NewMainActivity.showMessageDialog(this.activity, title, information);
            return;
        }

        String path = NewMainActivity.getFolderPath(this.activity) + newFullName;
        // Both recorder services get the renamed path so that later operations use it instead of
        // the old one.
        RecorderService.setFilePath(path);
        RecordServiceWAV.setFileName(path);

        Toast.makeText(this.activity,
                this.activity.getString(R.string.duplicate) + " " + path + " " + this.activity.getString(R.string.name_saved), Toast.LENGTH_SHORT)
                .show();

        // The scan is given the new file path rather than the folder, and that same path is then
        // passed to reloadFile.
        UtilsFun.scanFile(this.activity, NewMainActivity.getFolderPath(this.activity) + newFullName);
        this.dialog.dismiss();

        NewMainActivity.reloadFile(this.activity, NewMainActivity.getFolderPath(this.activity) + newFullName);
    }
}
