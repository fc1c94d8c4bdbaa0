/*
 * Runnable for the main screen that re-enables its locked button, then checks a non-null path for
 * a file that exists and is smaller than 1024 bytes.
 */
package unnamed;

import com.forbiddens.voicechanger.NewMainActivity;

import java.io.File;

public class EnableAndCheckFileRunnable implements Runnable {

    final NewMainActivity activity;
    final String path;

    public EnableAndCheckFileRunnable(NewMainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        NewMainActivity.getLockedButton(this.activity).setEnabled(true);
        // A null path skips the file check, and the button is still enabled.
        if (this.path != null) {
            File file = new File(this.path);
            if (file.exists() && file.length() < 1024) {
            }
        }
    }
}
