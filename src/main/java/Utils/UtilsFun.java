/*
 * Static helpers with no shared state: each one checks, names or moves a recording by its path, or
 * passes a path to the system media scanner.
 */
package Utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.forbiddens.voicechanger.R;

import java.io.File;

public class UtilsFun {

    /**
     * True for an existing, non-empty .mp3 or .ogg file.
     */
    public static boolean isOkEffect(String path) {
        File file = new File(path);
        String name = file.getName().toLowerCase();
        // isFile is false for a missing path and for a folder. A zero-byte file also fails, so a
        // recording that was never written is rejected. Because the name was lowercased, "A.MP3"
        // and "b.Ogg" pass.
        return file.isFile() && file.length() > 0 && (name.endsWith(".mp3") || name.endsWith(".ogg"));
    }

    /**
     * Tells the media scanner about path.
     */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static String noteStorage(Context context, boolean sdCard) {
        // sdCard true picks note_sd_card and false picks note_internal; the string comes from the
        // context's resources.
        return context.getString(sdCard ? R.string.note_sd_card : R.string.note_internal);
    }

    /**
     * True when name holds a character that a file name can't.
     */
    public static boolean containsInvalidChar(String name) {
        // Nine characters are checked: backslash, slash, colon, asterisk, question mark, double
        // quote, less-than, greater-than and bar. For example "a:b" returns true at the colon, and
        // an empty name returns false.
        for (char c : "\\/:*?\"<>|".toCharArray()) {
            if (name.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renames folder + oldName to folder + newName, names given as "/name.ext".
     */
    public static boolean renameFile(String folder, String oldName, String newName) {
        // Folder and names are joined with no separator, so both names must start with "/".
        // renameTo reports failure by returning false rather than throwing.
        return new File(folder + oldName).renameTo(new File(folder + newName));
    }
}
