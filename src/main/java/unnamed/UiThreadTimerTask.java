/*
 * Timer callback that moves its work to the main screen's UI thread, because TimerTask.run
 * executes on the timer's own background thread.
 */
package unnamed;

import com.forbiddens.voicechanger.NewMainActivity;

import java.util.TimerTask;

public class UiThreadTimerTask extends TimerTask {
    final NewMainActivity activity;

    public UiThreadTimerTask(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new TimerUiRunnable(this));
    }
}
