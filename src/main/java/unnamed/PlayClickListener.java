/*
 * Toggles playback of the adapter's current file through the list screen's player helpers. It
 * picks pause, a fresh start or a resume from the state of ControlSpeedMedia.control and the
 * activity's paused flag.
 */
package unnamed;

import Utils.ControlSpeedMedia;

import android.view.View;
import android.widget.Toast;

import com.forbiddens.voicechanger.ListFileActivity;
import com.forbiddens.voicechanger.R;

import java.io.File;

/**
 * Handle when the player play button is clicked
 */
public class PlayClickListener implements View.OnClickListener {
    final ListFileActivity activity;

    public PlayClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (new File(this.activity.arrayAdapter.filePlay).exists()) {
            if (ControlSpeedMedia.control != null && ControlSpeedMedia.control.isPlay()) {
                ListFileActivity.pausePlayer(this.activity);
            } else if (ControlSpeedMedia.control == null || !ListFileActivity.isPaused(this.activity)) {
                ListFileActivity.startPlayer(this.activity);
            } else {
                ListFileActivity.resumePlayer(this.activity, activity);
            }
        } else {
            // The file is no longer on disk: playback is torn down, the player bar hidden, the
            // list reloaded and a toast explains why.
            ListFileActivity.stopPlayer(this.activity);
            ListFileActivity.getPlayerLayout(this.activity).setVisibility(View.GONE);
            this.activity.reloadDataAndDelayScrollView();
            Toast.makeText(this.activity, this.activity.getString(R.string.files_no_exits), Toast.LENGTH_SHORT).show();
        }
    }
}
