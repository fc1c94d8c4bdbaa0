/*
 * Returns the list screen's locked button to its usable look and state: enabled, fully opaque, and
 * redrawn.
 */
package unnamed;

import com.forbiddens.voicechanger.ListFileActivity;

public class EnableButtonRunnable implements Runnable {
    final ListFileActivity activity;

    public EnableButtonRunnable(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ListFileActivity.getLockedButton(this.activity).setEnabled(true);
        ListFileActivity.getLockedButton(this.activity).setAlpha(1);
        // Requests a redraw so the new enabled state and alpha show at once.
        ListFileActivity.getLockedButton(this.activity).invalidate();
    }
}
