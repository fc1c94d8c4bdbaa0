/*
 * Seeks the list screen's player to the bar's position when the user starts and stops dragging.
 * Progress changes during the drag are ignored, so playback jumps only at those two moments.
 */
package unnamed;

import android.widget.SeekBar;

import com.forbiddens.voicechanger.ListFileActivity;

public class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    final ListFileActivity activity;

    public SeekBarProgressListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        ListFileActivity.seekTo(this.activity, seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ListFileActivity.seekTo(this.activity, seekBar.getProgress());
    }
}
