/*
 * Records through RecorderService while a one-second Timer counts the time. The first tap checks
 * the microphone permission, names a new .ogg file by date and time, starts the service and the
 * timer. The next tap stops both and opens a dialog to rename or keep the file. Whether timer is
 * null is what tells the two taps apart. The static helpers give the listener classes access to
 * this screen's views and to shared values such as the folder path.
 */
package com.forbiddens.voicechanger;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import service.RecorderService;
import unnamed.ConfirmFolderClickListener;
import unnamed.DialogDismissListener;
import unnamed.DismissDialogClickListener;
import unnamed.EnableAndCheckFileRunnable;
import unnamed.HomeChangerClickListener;
import unnamed.RenameFileClickListener;
import unnamed.UiThreadTimerTask;

/**
 * The recorder: a tap on the record button starts RecorderService, the next stops it and asks
 * for the recording's name.
 */
public class NewMainActivity extends Activity {
    public boolean isHomeChanger;
    Button recordButton;
    TextView timeText;
    /**
     * Non-null exactly while recording; toggleRecording chooses between starting and stopping by
     * this.
     */
    Timer timer;
    String recordPath;
    /**
     * Whole seconds counted by tick since the current recording started.
     */
    int seconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        recordButton = findViewById(R.id.record);
        timeText = findViewById(R.id.time);
        recordButton.setOnClickListener(v -> toggleRecording());
        findViewById(R.id.scan).setOnClickListener(new HomeChangerClickListener(this));
        findViewById(R.id.microVolume).setOnClickListener(v -> startActivity(new Intent(this, MicroAudjustActivity.class)));
    }

    void toggleRecording() {
        // Without the permission the tap only asks for it, with request code 1; recording starts
        // on a later tap.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        Intent service = new Intent(this, RecorderService.class);
        if (timer == null) {
            // The pattern gives a fixed-width stamp such as yyyyMMdd_HHmmss, so names sort by
            // time, and Locale.US keeps its digits ASCII. Two starts in the same second produce
            // the same path.
            recordPath = getFolderPath(this) + "/" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".ogg";
            // The path must be stored before startService, because the service reads it when its
            // command arrives.
            RecorderService.setFilePath(recordPath);
            startService(service);
            seconds = 0;
            timeText.setText(DateUtils.formatElapsedTime(0));
            recordButton.setText(R.string.stop);
            timer = new Timer();
            // The first tick comes after one second and then every second. Each tick goes through
            // UiThreadTimerTask, whose runnable calls tick.
            timer.schedule(new UiThreadTimerTask(this), 1000, 1000);
        } else {
            stopService(service);
            // A cancelled Timer cannot be scheduled again, so timer is set to null and the next
            // start makes a new one.
            timer.cancel();
            timer = null;
            recordButton.setText(R.string.record);
            recordButton.setEnabled(false);
            // The record button stays disabled for one second, then EnableAndCheckFileRunnable
            // runs with the finished path.
            recordButton.postDelayed(new EnableAndCheckFileRunnable(this, recordPath), 1000);
            showSaveDialog(recordPath);
        }
    }

    void showSaveDialog(String path) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_save);
        EditText input = dialog.findViewById(R.id.nameInput);
        // Every ".ogg" in the name is removed, so a generated name appears in the field as its
        // bare date-time stamp.
        String name = new File(path).getName().replace(".ogg", "");
        input.setText(name);
        // The old name is passed as "/" + name + ".ogg", the form UtilsFun.renameFile joins onto
        // the folder.
        dialog.findViewById(R.id.save).setOnClickListener(new RenameFileClickListener(this, input, "/" + name + ".ogg", ".ogg", path, dialog));
        dialog.findViewById(R.id.keep).setOnClickListener(new ConfirmFolderClickListener(this, input, path, dialog));
        dialog.findViewById(R.id.close).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    public static void tick(NewMainActivity activity) {
        activity.seconds++;
        // For example, seconds 75 is shown as "01:15".
        activity.timeText.setText(DateUtils.formatElapsedTime(activity.seconds));
    }

    public static View getLockedButton(NewMainActivity activity) {
        return activity.recordButton;
    }

    /**
     * The recordings folder, made when missing, without a trailing slash.
     */
    public static String getFolderPath(NewMainActivity activity) {
        // The folder sits at the root of external storage. mkdirs returns false when the folder
        // already exists, and its result is not checked. The activity argument is never read, so
        // callers may pass null.
        File folder = new File(Environment.getExternalStorageDirectory(), "VoiceRecorder");
        folder.mkdirs();
        // getPath has no trailing slash, so callers add "/" before a file name.
        return folder.getPath();
    }

    /**
     * Brings the recordings list under this screen to the front; it reads the folder afresh.
     */
    public static void reloadFile(NewMainActivity activity, String path) {
        Intent intent = new Intent(activity, ListFileActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing ListFileActivity and finishes the screens
        // above it; its onResume then reads the folder again. path is not used.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void showMessageDialog(NewMainActivity activity, String title, String information) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(information)
                .setPositiveButton(android.R.string.ok, new DialogDismissListener(activity))
                .show();
    }

    public static Context getAppContext(NewMainActivity activity) {
        return activity.getApplicationContext();
    }

    public static String formatFileSize(long size) {
        // For example, 512 gives "512 B", 1536 gives "1.5 KB" and 1,048,576 gives "1.0 MB".
        // Locale.US keeps the decimal point a dot.
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", size / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", size / (1024.0 * 1024));
    }
}
