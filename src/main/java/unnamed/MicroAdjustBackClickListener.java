/*
 * Makes a click on the adjustment screen's back view behave like the system back key by calling
 * the activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.forbiddens.voicechanger.MicroAudjustActivity;

public class MicroAdjustBackClickListener implements View.OnClickListener {
    final MicroAudjustActivity activity;

    public MicroAdjustBackClickListener(MicroAudjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
