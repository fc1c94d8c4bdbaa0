/*
 * Replaces the file options dialog with a details dialog for the selected recording, showing name,
 * modification date, storage label, location, size and duration. The file is built from
 * activity.selectedFilePath, but the name comes from the adapter item at the stored position, so
 * both must refer to the same recording.
 */
package unnamed;

import Utils.UtilsFun;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.forbiddens.voicechanger.ListFileActivity;
import com.forbiddens.voicechanger.NewMainActivity;
import com.forbiddens.voicechanger.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileDetailsClickListener implements View.OnClickListener {
    final ListFileActivity activity;
    final Dialog dialog;
    final int position;

    public FileDetailsClickListener(ListFileActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Dialog dialogFile = new Dialog(activity);
        dialogFile.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background drops the default dialog frame and lets the custom
        // layout's own shape show.
        dialogFile.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFile.setContentView(R.layout.dialog_layout_file_details);
        File file = new File(this.activity.selectedFilePath);
        TextView nameRecord = dialogFile.findViewById(R.id.nameRecord);
        nameRecord.setText(this.activity.getResources().getString(R.string.Name) + ": " + this.activity.arrayAdapter.getItem(this.position).getFile().getName());
        TextView date = dialogFile.findViewById(R.id.date);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd - HH:mm:ss");
        // File.lastModified returns 0 for a missing file, which formats as the start of the epoch
        // rather than failing.
        date.setText(this.activity.getResources().getString(R.string.Date) + " " + formatter.format(new Date(file.lastModified())));
        String externalStorage = Environment.getExternalStorageDirectory().toString();
        TextView folderPath = dialogFile.findViewById(R.id.FolderPath);
        // A path that contains the external storage root is labelled internal storage and any
        // other path SD card; the same test, negated, chooses the note text on the next line.
        String path = (this.activity.selectedFilePath.contains(externalStorage) ? "[" + this.activity.getResources().getString(R.string.Internal_Storage) + "] " : "[" + this.activity.getResources().getString(R.string.Sd_card) + "] ");
        folderPath.setText(UtilsFun.noteStorage(this.activity, !this.activity.selectedFilePath.contains(externalStorage)));
        TextView folder = dialogFile.findViewById(R.id.folder);
        folder.setText(this.activity.getResources().getString(R.string.Location) + ": " + path + file.getPath());
        TextView size = dialogFile.findViewById(R.id.Size);
        // The raw byte count is turned into readable text by NewMainActivity.formatFileSize.
        size.setText(this.activity.getResources().getString(R.string.Size) + " " + NewMainActivity.formatFileSize(file.length()));
        TextView duration = dialogFile.findViewById(R.id.Duration);
        // A failed duration lookup is caught and printed; the duration field keeps its layout text
        // and the dialog still opens.
        try {
            duration.setText(this.activity.getString(R.string.Duration) + " " + ListFileActivity.getDuration(this.activity, this.activity.selectedFilePath));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialogFile.show();
    }
}
