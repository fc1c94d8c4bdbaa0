/*
 * Robolectric tests for the recording screen: each test gets a freshly built NewMainActivity from
 * setUp, and recordAndStop drives the record button through one start-and-stop cycle and hands
 * back the save dialog. Robolectric only records the service intents the activity sends, so the
 * helper builds RecorderService itself from the captured intent and destroys it after the stop.
 * The save tests then type a name into that dialog and check the rename, the media scan and the
 * move to the list screen, or the error paths that keep the dialog open.
 */
package com.forbiddens.voicechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import service.RecorderService;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    NewMainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    }

    /**
     * Records for a moment, as the host would run the service, and stops; gives the save dialog.
     */
    Dialog recordAndStop() throws Exception {
        // The permission must be granted before the click; without it the activity starts no
        // service, as the first test checks.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.recordButton.performClick();
        // The started intent is only recorded, so the service is built from that same intent to
        // receive whatever extras the activity put on it.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(RecorderService.class.getName(), started.getComponent().getClassName());
        ServiceController<RecorderService> service = Robolectric.buildService(RecorderService.class, started).create().startCommand(0, 1);
        assertTrue(RecorderService.isRecording());
        // Creates the file at recordPath so the later rename and existence checks have a file to
        // act on.
        new File(activity.recordPath).createNewFile();
        // Waits at most 50 × 100 ms = 5 s of real time, idling the main looper each round so
        // posted timer updates run; it stops as soon as the text leaves "00:00".
        for (int i = 0; i < 50 && activity.timeText.getText().toString().equals("00:00"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.recordButton.performClick();
        assertNotNull(shadowOf(activity).getNextStoppedService());
        // Robolectric does not destroy a stopped service itself, so it is destroyed by hand; after
        // that isRecording must be false.
        service.destroy();
        assertFalse(RecorderService.isRecording());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void recordAsksForTheMicrophoneThenRecordsTimesAndStops() throws Exception {
        // Permission is not granted yet, so this click starts nothing.
        activity.recordButton.performClick();
        assertNull(shadowOf(activity).getNextStartedService());

        Dialog save = recordAndStop();
        assertNotEquals("00:00", activity.timeText.getText().toString());
        assertTrue(save.isShowing());
        assertFalse(activity.recordButton.isEnabled());
        // The button stays disabled after the stop until one second of looper time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.recordButton.isEnabled());
    }

    @Test
    public void saveUnderANewNameRenamesScansAndShowsTheList() throws Exception {
        Dialog save = recordAndStop();
        ((EditText) save.findViewById(R.id.nameInput)).setText("interview");
        save.findViewById(R.id.save).performClick();
        // The activity adds ".ogg" to the typed name and puts the file in the recordings folder.
        String renamed = NewMainActivity.getFolderPath(activity) + "/interview.ogg";
        assertTrue(new File(renamed).exists());
        assertFalse(new File(activity.recordPath).exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(renamed));
        assertFalse(save.isShowing());
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListFileActivity.class.getName(), list.getComponent().getClassName());
        // The list screen is started with CLEAR_TOP set, tested as a bit in the flags.
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void refusedAndExistingNamesKeepTheDialogOpen() throws Exception {
        // Made before recording so that "taken" collides with an existing file.
        new File(NewMainActivity.getFolderPath(activity), "taken.ogg").createNewFile();
        Dialog save = recordAndStop();
        EditText name = save.findViewById(R.id.nameInput);
        // A name with a colon is refused with a toast, and the dialog stays.
        name.setText("a:b");
        save.findViewById(R.id.save).performClick();
        assertEquals(activity.getString(R.string.erors_new_name), ShadowToast.getTextOfLatestToast());

        name.setText("taken");
        save.findViewById(R.id.save).performClick();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.Exists_please_choose_a_different_name), shadowOf(message).getMessage());
        // Pressing OK closes only the message; the save dialog stays open and the recording keeps
        // its old path.
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(message.isShowing());
        assertTrue(save.isShowing());
        assertTrue(new File(activity.recordPath).exists());
    }
}
