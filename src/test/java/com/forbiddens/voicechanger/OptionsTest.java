/*
 * Robolectric tests for the options dialog that a long-press on a recording opens. setUp writes
 * the 4-byte file take.ogg into the recordings folder before building ListFileActivity, so that
 * file is the only item, at position 0. tapOption long-presses that item, clicks one option in the
 * newest dialog and checks that the options dialog has closed; each test then checks what that
 * option did. One test changes the StrictMode policy and restores it, and another briefly runs
 * RecorderService to see an option refused.
 */
package com.forbiddens.voicechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidrocker.voicechanger.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;

import service.RecorderService;

/**
 * The options dialog that a long-press on a recording opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    File file;
    ListFileActivity activity;

    @Before
    public void setUp() throws Exception {
        // getFolderPath accepts a null context here; the file must exist before the activity is
        // built so the list includes it.
        file = new File(NewMainActivity.getFolderPath(null), "take.ogg");
        try (FileWriter writer = new FileWriter(file)) {
            // Four bytes give "Size: 4 B" below, and a non-empty file is accepted by apply effect.
            writer.write("opus");
        }
        activity = Robolectric.buildActivity(ListFileActivity.class).setup().get();
    }

    void tapOption(int id) {
        // Calls the listener directly with a null view; position 0 is take.ogg.
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 0, 0);
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(id).performClick();
        assertFalse(options.isShowing());
    }

    @Test
    public void detailsShowNameSizeAndDuration() {
        // 65000 ms is 65 s, which the dialog shows as 01:05.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        tapOption(R.id.details);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Name: take.ogg", ((TextView) details.findViewById(R.id.nameRecord)).getText().toString());
        assertEquals("Size: 4 B", ((TextView) details.findViewById(R.id.Size)).getText().toString());
        assertEquals("Duration: 01:05", ((TextView) details.findViewById(R.id.Duration)).getText().toString());
        // This field shows the note_internal text, not a path.
        assertEquals(activity.getString(R.string.note_internal), ((TextView) details.findViewById(R.id.FolderPath)).getText().toString());
    }

    @Test
    public void deleteRemovesTheFileFromTheList() {
        tapOption(R.id.delete);
        assertFalse(file.exists());
        assertEquals(0, activity.arrayAdapter.getCount());
    }

    @Test
    public void shareSendsTheFile() {
        tapOption(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // As the platform does for apps that target 24 or later, a file address that leaves the app throws.
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        // The activity catches the exposure error and toasts share_failed; the dialog still
        // closes, so tapOption passes. The finally block puts back LAX so later tests do not
        // inherit the stricter policy.
        try {
            tapOption(R.id.share);
        } finally {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
        assertEquals(activity.getString(R.string.share_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyEffectOpensTheEffectScreenUnlessRecordingOrRejected() throws Exception {
        tapOption(R.id.applyEffect);
        Intent effect = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals(file.getPath(), effect.getStringExtra("filePath"));

        // Points the recorder at another file, so take.ogg is not the one being recorded.
        RecorderService.setFilePath(new File(file.getParent(), "next.ogg").getPath());
        // While this service runs, isRecording is true and apply effect is refused with the
        // label_stop_record toast.
        ServiceController<RecorderService> recorder = Robolectric.buildService(RecorderService.class).create().startCommand(0, 1);
        tapOption(R.id.applyEffect);
        // Destroyed before the checks so that the empty-file step below runs with no recording.
        recorder.destroy();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.label_stop_record), ShadowToast.getTextOfLatestToast());

        // Opening a FileWriter and closing it cuts the file to zero bytes, which gives the
        // errors_file_audio toast.
        new FileWriter(file).close();
        tapOption(R.id.applyEffect);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.errors_file_audio), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editOpensTheRingtoneEditor() {
        tapOption(R.id.editRingtone);
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        // The editor is started for a result with request code 1.
        assertEquals(1, edit.requestCode);
        assertEquals(Intent.ACTION_EDIT, edit.intent.getAction());
        // Building the editor from the captured intent checks that the intent carries the file,
        // whose name is the first child of the content view.
        Activity editor = Robolectric.buildActivity(RingtoneEditActivity.class, edit.intent).setup().get();
        ViewGroup content = editor.findViewById(android.R.id.content);
        assertEquals("take.ogg", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void ringtoneNotificationAlarmAndContact() {
        // Each row pairs an option id with the ringtone type it should set.
        int[][] types = {{R.id.setRingtone, RingtoneManager.TYPE_RINGTONE},
                {R.id.setNotification, RingtoneManager.TYPE_NOTIFICATION}, {R.id.setAlarm, RingtoneManager.TYPE_ALARM}};
        for (int[] type : types) {
            tapOption(type[0]);
            assertEquals(Uri.fromFile(file), RingtoneManager.getActualDefaultRingtoneUri(activity, type[1]));
        }

        tapOption(R.id.setContact);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        // Fakes the contact picker returning contact 7; the activity then writes the file's
        // address into that contact's CUSTOM_RINGTONE, seen as the first recorded update.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        ShadowContentResolver.UpdateStatement update = shadowOf(activity.getContentResolver()).getUpdateStatements().get(0);
        assertEquals(contact, update.getUri());
        assertEquals(Uri.fromFile(file).toString(), update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
    }
}
