package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.forbiddens.voicechanger.ListFileActivity;

/**
 * Returns false for every touch, so events are never consumed and the view's default handling and
 * click listeners still receive them.
 */
public class PassThroughTouchListener implements View.OnTouchListener {
    final ListFileActivity activity;

    public PassThroughTouchListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
