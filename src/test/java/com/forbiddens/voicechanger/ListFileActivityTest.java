/*
 * Robolectric tests of the list screen. Real empty files in the recordings folder get fake media
 * info, the main looper is advanced by hand, and each test checks views,
 * ControlSpeedMedia.control, the adapter's items or the latest toast after clicks.
 */
package com.forbiddens.voicechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import Utils.ControlSpeedMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListFileActivityTest {

    /**
     * The file is empty, so ShadowMediaPlayer is given a 10,000 ms duration and no preparation
     * delay for its path, which lets prepare succeed without real audio.
     */
    static File recording(String name) throws Exception {
        File file = new File(NewMainActivity.getFolderPath(null), name);
        file.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        return file;
    }

    static void idle(long millis) {
        // Runs the main-looper tasks due within millis and moves the clock that far, so shadow
        // players advance and delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playPauseResumeSeekAndReset() throws Exception {
        recording("a.ogg");
        ActivityController<ListFileActivity> controller = Robolectric.buildActivity(ListFileActivity.class).setup();
        ListFileActivity activity = controller.get();
        // Item 0 is the only recording, so clicking it starts playback.
        activity.listView.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, activity.playerLayout.getVisibility());
        // After 1300 ms of playing the position is 1300 ms, which truncates to 1 s and shows as
        // "00:01".
        idle(1300);
        assertEquals("00:01", activity.positionText.getText().toString());
        View play = activity.findViewById(R.id.play);
        // The test expects the first click to pause and the second to resume.
        play.performClick();
        assertFalse(ControlSpeedMedia.control.isPlay());
        play.performClick();
        assertTrue(ControlSpeedMedia.control.isPlay());

        SeekBar seekBar = activity.seekBar;
        seekBar.setProgress(8000);
        // The seek happens in the stop-tracking callback, so setting the progress alone does not
        // move the player; idle(0) lets posted work run.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle(0);
        assertEquals(8000, ControlSpeedMedia.control.getCurrentPosition());
        // From 8000 ms, 2500 ms more passes the 10,000 ms end, so completion releases the player
        // and resets the SeekBar.
        idle(2500);
        assertNull(ControlSpeedMedia.control);
        assertEquals(0, seekBar.getProgress());
        controller.destroy();
    }

    @Test
    public void recordingDeletedBehindThePlayersBack() throws Exception {
        File file = recording("gone.ogg");
        ListFileActivity activity = Robolectric.buildActivity(ListFileActivity.class).setup().get();
        activity.listView.performItemClick(null, 0, 0);
        // The file disappears after it was chosen but before play is clicked.
        file.delete();
        activity.findViewById(R.id.play).performClick();
        assertNull(ControlSpeedMedia.control);
        assertEquals(View.GONE, activity.playerLayout.getVisibility());
        // The test expects the list to be read again, and it is now empty.
        assertEquals(0, activity.arrayAdapter.getCount());
        assertEquals(activity.getString(R.string.files_no_exits), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchNarrowsAndToggleClears() throws Exception {
        recording("Alpha.ogg");
        recording("beta.mp3");
        ListFileActivity activity = Robolectric.buildActivity(ListFileActivity.class).setup().get();
        // The first icon click is expected to focus the search field.
        activity.searchIcon.performClick();
        assertTrue(activity.searchEditText.isFocused());
        // "alp" matches "Alpha.ogg" regardless of case, and does not match "beta.mp3".
        activity.searchEditText.setText("alp");
        assertEquals(1, activity.arrayAdapter.getCount());
        assertEquals("Alpha.ogg", activity.arrayAdapter.getItem(0).getFile().getName());
        // While the field holds text the icon is expected to show search_cancel_disabled.
        assertEquals(R.drawable.search_cancel_disabled, shadowOf(activity.searchIcon.getDrawable()).getCreatedFromResId());

        // A second click is expected to clear the text, restore both items and bring back the
        // magnifying-glass icon.
        activity.searchIcon.performClick();
        assertEquals("", activity.searchEditText.getText().toString());
        assertEquals(2, activity.arrayAdapter.getCount());
        assertEquals(R.drawable.search_maginfying_glass, shadowOf(activity.searchIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mainAndScanButtonsOpenTheirScreensAndWorkAgainAfterComingBack() {
        ActivityController<ListFileActivity> controller = Robolectric.buildActivity(ListFileActivity.class).setup();
        ListFileActivity activity = controller.get();
        activity.mainButton.performClick();
        assertEquals(NewMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.buttonScan.performClick();
        assertEquals(ScanFileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Each click is expected to disable its button until the screen resumes.
        assertFalse(activity.mainButton.isEnabled());
        assertFalse(activity.buttonScan.isEnabled());

        // onResume enables buttonScan directly but mainButton through a posted runnable, hence the
        // idle(0) before checking.
        controller.pause().resume();
        idle(0);
        assertTrue(activity.mainButton.isEnabled());
        assertTrue(activity.buttonScan.isEnabled());
    }

    @Test
    public void failedAdLoadHidesTheBanner() {
        ListFileActivity activity = Robolectric.buildActivity(ListFileActivity.class).setup().get();
        // The test expects the ad load to fail here and the banner to be hidden right after setup.
        assertEquals(View.GONE, activity.adView.getVisibility());
    }
}
