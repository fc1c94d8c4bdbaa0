/*
 * Opens NewMainActivity from the list screen with a fade. The main button is disabled before the
 * launch so repeated taps cannot start several copies; this listener does not re-enable it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.forbiddens.voicechanger.ListFileActivity;
import com.forbiddens.voicechanger.NewMainActivity;

public class OpenMainActivityClickListener implements View.OnClickListener {
    final ListFileActivity activity;

    public OpenMainActivityClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ListFileActivity.getMainButton(this.activity).setEnabled(false);
        Intent intent = new Intent(this.activity, NewMainActivity.class);
        this.activity.startActivity(intent);
        // Must come after startActivity so it replaces that launch's animation.
        this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
