package service;

/**
 * Keeps the name of the recording; it records nothing itself.
 */
public class RecordServiceWAV {
    private static String mFileName;

    public static void setmFileName(String fileName) {
        mFileName = fileName;
    }
}
