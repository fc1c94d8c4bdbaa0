/*
 * Starts the app from the launch intent that the package manager gives, so the test follows
 * whichever activity the manifest marks for launch. Three files go into the recordings folder
 * first. The shown list must hold only the two audio files, newest first.
 */
package com.forbiddens.voicechanger;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Starts the app as Android would, from its launch intent: the recordings list is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchIntentShowsTheRecordingsOfTheFolder() throws Exception {
        String folder = NewMainActivity.getFolderPath(null);
        new File(folder, "old.mp3").createNewFile();
        new File(folder, "note.txt").createNewFile();
        File newest = new File(folder, "new.ogg");
        newest.createNewFile();
        // A modified time one minute ahead makes new.ogg the newest, whatever the order of
        // creation.
        newest.setLastModified(System.currentTimeMillis() + 60000);

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

        ListView list = activity.findViewById(R.id.list);
        // note.txt is left out, so only the .ogg and .mp3 files are counted.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("new.ogg", list.getAdapter().getItem(0).toString());
        assertEquals("old.mp3", list.getAdapter().getItem(1).toString());
    }
}
