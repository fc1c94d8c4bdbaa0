package Utils;

import java.io.File;

public class Utils_2 {

    /**
     * Renames folder + oldName to folder + newName, names given as "/name.ext".
     */
    public static boolean renameFile(String folder, String oldName, String newName) {
        return new File(folder + oldName).renameTo(new File(folder + newName));
    }
}
