/*
 * Calls NewMainActivity.tick for the activity held by the UiThreadTimerTask it was made with.
 */
package unnamed;

import com.forbiddens.voicechanger.NewMainActivity;

/**
 * Shows one more second of recording, on the main thread.
 */
public class TimerUiRunnable implements Runnable {
    final UiThreadTimerTask task;

    public TimerUiRunnable(UiThreadTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        NewMainActivity.tick(this.task.activity);
    }
}
