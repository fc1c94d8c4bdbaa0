/*
 * Stores one file name in a static field, overwritten on every setFileName call.
 */
package service;

/**
 * Keeps the name of the recording; it records nothing itself.
 */
public class RecordServiceWAV {
    private static String mFileName;

    public static void setFileName(String fileName) {
        mFileName = fileName;
    }
}
