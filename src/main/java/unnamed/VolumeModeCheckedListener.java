/*
 * Switches the mic adjustment screen between two gain modes chosen in a radio group and stores the
 * choice through SoundRecorderPreferenceActivity.setVolume.
 */
package unnamed;

import android.widget.RadioGroup;

import com.forbiddens.voicechanger.MicroAudjustActivity;
import com.forbiddens.voicechanger.R;
import com.forbiddens.voicechanger.SoundRecorderPreferenceActivity;

public class VolumeModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MicroAudjustActivity activity;

    public VolumeModeCheckedListener(MicroAudjustActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Microamp mode dims the volume icon and label, highlights its own label, locks the seek
        // bar and saves volume 0.
        if (checkedId == R.id.microamp) {
            MicroAudjustActivity.getVolumeIcon(this.activity).setAlpha(0.5f);
            MicroAudjustActivity.getVolumeLabel(this.activity).setAlpha(0.5f);
            MicroAudjustActivity.getMicroampLabel(this.activity).setAlpha(1);
            MicroAudjustActivity.getVolumeSeekBar(this.activity).setEnabled(false);
            SoundRecorderPreferenceActivity.setVolume(MicroAudjustActivity.getSettingsContext(this.activity), 0);
        }
        // Soft mode reverses the dimming, unlocks the bar and saves the bar's current progress, so
        // reselecting it restores the last slider value. Any other checked id changes nothing.
        if (checkedId == R.id.soft) {
            MicroAudjustActivity.getVolumeIcon(this.activity).setAlpha(1);
            MicroAudjustActivity.getVolumeLabel(this.activity).setAlpha(1);
            MicroAudjustActivity.getMicroampLabel(this.activity).setAlpha(0.5f);
            MicroAudjustActivity.getVolumeSeekBar(this.activity).setEnabled(true);
            SoundRecorderPreferenceActivity.setVolume(MicroAudjustActivity.getSettingsContext(this.activity), MicroAudjustActivity.getVolumeSeekBar(this.activity).getProgress());
        }
    }
}
