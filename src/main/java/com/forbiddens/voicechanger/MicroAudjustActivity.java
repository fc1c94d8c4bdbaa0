/*
 * Reads the stored volume, sets the SeekBar from it and checks the radio button for its mode. The
 * mode listener gets its views and settings context through the static getters.
 */
package com.forbiddens.voicechanger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import unnamed.MicroAdjustBackClickListener;
import unnamed.VolumeModeCheckedListener;

/**
 * Chooses how the microphone's volume is set: microamp (stored as 0) or soft at the SeekBar's
 * value.
 */
public class MicroAudjustActivity extends Activity {
    View volumeIcon;
    View volumeLabel;
    View microampLabel;
    SeekBar volumeSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_adjust);
        volumeIcon = findViewById(R.id.volumeIcon);
        volumeLabel = findViewById(R.id.volumeLabel);
        microampLabel = findViewById(R.id.microampLabel);
        volumeSeekBar = findViewById(R.id.volumeSeekBar);
        findViewById(R.id.back).setOnClickListener(new MicroAdjustBackClickListener(this));
        // With nothing stored the default of 100 applies, which means soft mode at full volume. A
        // stored 0 means microamp mode.
        int volume = PreferenceManager.getDefaultSharedPreferences(this).getInt(SoundRecorderPreferenceActivity.KEY_VOLUME, 100);
        // When the value is 0 the SeekBar is left at its current progress, so switching back to
        // soft offers that value rather than 0.
        if (volume != 0) {
            volumeSeekBar.setProgress(volume);
        }
        RadioGroup volumeMode = findViewById(R.id.volumeMode);
        // The listener is attached before check, so the initial check also runs it and the views
        // start in the chosen mode's state.
        volumeMode.setOnCheckedChangeListener(new VolumeModeCheckedListener(this));
        volumeMode.check(volume == 0 ? R.id.microamp : R.id.soft);
    }

    public static View getVolumeIcon(MicroAudjustActivity activity) {
        return activity.volumeIcon;
    }

    public static View getVolumeLabel(MicroAudjustActivity activity) {
        return activity.volumeLabel;
    }

    public static View getMicroampLabel(MicroAudjustActivity activity) {
        return activity.microampLabel;
    }

    public static SeekBar getVolumeSeekBar(MicroAudjustActivity activity) {
        return activity.volumeSeekBar;
    }

    /**
     * Returns the application context, not this activity, so the reference does not tie the caller
     * to this screen.
     */
    public static Context getSettingsContext(MicroAudjustActivity activity) {
        return activity.getApplicationContext();
    }
}
