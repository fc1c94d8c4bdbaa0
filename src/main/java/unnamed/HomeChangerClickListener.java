/*
 * Sets the main screen's isHomeChanger flag and then opens ScanFileActivity, so the flag is
 * already true by the time the scan screen starts.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.forbiddens.voicechanger.NewMainActivity;
import com.forbiddens.voicechanger.ScanFileActivity;

public class HomeChangerClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    public HomeChangerClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.isHomeChanger = true;
        Intent intent = new Intent(this.activity, ScanFileActivity.class);
        this.activity.startActivity(intent);
    }
}
