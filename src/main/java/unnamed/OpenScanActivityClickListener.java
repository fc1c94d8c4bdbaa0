/*
 * Leaves the list screen for ScanFileActivity. First it stops playback, hides the player bar and
 * clears the playing-file marker so no row stays marked as playing. The scan button is disabled to
 * block a second launch from repeated taps.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.forbiddens.voicechanger.ListFileActivity;
import com.forbiddens.voicechanger.ScanFileActivity;

public class OpenScanActivityClickListener implements View.OnClickListener {
    final ListFileActivity activity;

    public OpenScanActivityClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ListFileActivity.stopPlayer(this.activity);
        ListFileActivity.getPlayerLayout(this.activity).setVisibility(View.GONE);
        this.activity.arrayAdapter.filePlay = "";
        this.activity.buttonScan.setEnabled(false);
        Intent intent = new Intent(this.activity, ScanFileActivity.class);
        this.activity.startActivity(intent);
    }
}
