/*
 * Checks the two volume modes through clicks: what each does to the views' alpha and the SeekBar's
 * enabled state, what it stores under "volume", and that a newly opened screen restores it.
 */
package com.forbiddens.voicechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MicroAudjustActivityTest {

    static MicroAudjustActivity open() {
        return Robolectric.buildActivity(MicroAudjustActivity.class).setup().get();
    }

    static int stored(MicroAudjustActivity activity) {
        // The -1 default tells a missing key apart from a stored 0.
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("volume", -1);
    }

    @Test
    public void microampDimsLocksStoresZeroAndIsShownOnReopen() {
        MicroAudjustActivity activity = open();
        // Microamp is expected to dim the volume icon and label to 0.5, keep its own label at 1,
        // disable the SeekBar and store 0.
        activity.findViewById(R.id.microamp).performClick();
        assertEquals(0.5f, activity.volumeIcon.getAlpha(), 0);
        assertEquals(0.5f, activity.volumeLabel.getAlpha(), 0);
        assertEquals(1f, activity.microampLabel.getAlpha(), 0);
        assertFalse(activity.volumeSeekBar.isEnabled());
        assertEquals(0, stored(activity));

        // A new screen reads the same default preferences, so the stored 0 must bring microamp
        // back as checked.
        RadioGroup mode = open().findViewById(R.id.volumeMode);
        assertEquals(R.id.microamp, mode.getCheckedRadioButtonId());
    }

    @Test
    public void softStoresTheSeekBarValueAndIsShownOnReopen() {
        MicroAudjustActivity activity = open();
        // With nothing stored, the default of 100 shows.
        assertEquals(100, activity.volumeSeekBar.getProgress());
        activity.findViewById(R.id.microamp).performClick();
        // The SeekBar is moved while disabled; choosing soft afterwards must enable it and store
        // 40.
        activity.volumeSeekBar.setProgress(40);
        activity.findViewById(R.id.soft).performClick();
        assertTrue(activity.volumeSeekBar.isEnabled());
        assertEquals(0.5f, activity.microampLabel.getAlpha(), 0);
        assertEquals(40, stored(activity));

        MicroAudjustActivity reopened = open();
        assertEquals(R.id.soft, ((RadioGroup) reopened.findViewById(R.id.volumeMode)).getCheckedRadioButtonId());
        // On reopening, soft is checked and the stored 40 becomes the SeekBar's progress.
        assertEquals(40, reopened.volumeSeekBar.getProgress());
    }

    @Test
    public void backClosesTheScreen() {
        MicroAudjustActivity activity = open();
        activity.findViewById(R.id.back).performClick();
        // Back is expected to finish this screen.
        assertTrue(activity.isFinishing());
    }
}
