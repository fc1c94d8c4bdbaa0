/*
 * Forwards messages posted to this handler to the list screen's progress refresh, but checks first
 * whether the activity reports itself stopped, so a late message cannot touch a screen that has
 * gone.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.forbiddens.voicechanger.ListFileActivity;

/**
 * Runs the activity's update on message 0 unless the activity is stopped.
 */
public class ActivityMessageHandler extends Handler {
    final ListFileActivity activity;

    public ActivityMessageHandler(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!ListFileActivity.isStopped(this.activity)) {
            // Any code other than 0 is ignored, and so is every message that arrives once the stop
            // check fails.
            switch (msg.what) {
                case 0:
                    ListFileActivity.updateProgress(this.activity);
                    return;
                default:
                    return;
            }
        }
    }
}
