/*
 * Lists the recordings folder, plays a tapped recording and offers actions on a long-pressed one.
 * Playback state is ControlSpeedMedia.control together with the paused and stopped flags.
 * startPlayer makes a fresh player for arrayAdapter.filePlay and stopPlayer releases it.
 * updateProgress moves the SeekBar and time text and posts message 0 to handler every 200 ms while
 * playing. The folder is read again in every onResume. Most static methods take the activity as
 * their argument and give the listener classes access to its views and player.
 */
package com.forbiddens.voicechanger;

import Utils.ControlSpeedMedia;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

import unnamed.ActivityMessageHandler;
import unnamed.AdVisibilityListener;
import unnamed.ApplyEffectClickListener;
import unnamed.DeleteFileClickListener;
import unnamed.EditRingtoneClickListener;
import unnamed.EnableButtonRunnable;
import unnamed.FileDetailsClickListener;
import unnamed.IgnoreTouchListener;
import unnamed.OpenMainActivityClickListener;
import unnamed.OpenScanActivityClickListener;
import unnamed.PassThroughTouchListener;
import unnamed.PlayClickListener;
import unnamed.SearchFocusChangeListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchToggleClickListener;
import unnamed.SeekBarProgressListener;
import unnamed.SetRingtoneType1ClickListener;
import unnamed.SetRingtoneType2ClickListener;
import unnamed.SetRingtoneType3ClickListener;
import unnamed.SetRingtoneType4ClickListener;
import unnamed.ShareRecordingClickListener;

/**
 * The launcher: the recordings of the recorder's folder, a player for the one tapped, and the
 * options of the one long-pressed.
 */
public class ListFileActivity extends Activity {
    /**
     * Request code for the contact picker; onActivityResult acts only on results carrying it.
     */
    static final int PICK_CONTACT = 2;
    public FileArrayAdapter arrayAdapter;
    /**
     * Set on a long press, before the options dialog is shown.
     */
    public String selectedFilePath;
    /**
     * Read by onActivityResult as the list position of the recording to give the picked contact,
     * so it must hold that position before the picker returns.
     */
    public int ringtonePosition;
    public View buttonScan;
    View mainButton;
    View playerLayout;
    AdView adView;
    EditText searchEditText;
    ImageView searchIcon;
    ListView listView;
    SeekBar seekBar;
    TextView positionText;
    /**
     * startPlayer, resumePlayer and onStart send it empty message 0 to start progress updates.
     */
    final ActivityMessageHandler handler = new ActivityMessageHandler(this);
    /**
     * True from onStop until the next onStart; isStopped exposes it.
     */
    boolean stopped;
    /**
     * Set only by pausePlayer; resumePlayer and stopPlayer clear it.
     */
    boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_file);
        arrayAdapter = new FileArrayAdapter(this);
        listView = findViewById(R.id.list);
        listView.setAdapter(arrayAdapter);
        listView.setOnTouchListener(new IgnoreTouchListener(this));
        // The path comes from the filtered adapter, so position counts only the items shown now.
        // startPlayer releases any earlier player before opening this one.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            arrayAdapter.filePlay = arrayAdapter.getItem(position).getFile().getPath();
            playerLayout.setVisibility(View.VISIBLE);
            startPlayer(this);
        });
        // Returning true consumes the long press, so the item click handler does not also run and
        // start playback.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            selectedFilePath = arrayAdapter.getItem(position).getFile().getPath();
            showOptions(position);
            return true;
        });
        playerLayout = findViewById(R.id.playerLayout);
        playerLayout.setOnTouchListener(new PassThroughTouchListener(this));
        findViewById(R.id.play).setOnClickListener(new PlayClickListener(this));
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        positionText = findViewById(R.id.position);
        searchEditText = findViewById(R.id.searchEditText);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchIcon = findViewById(R.id.searchIcon);
        searchIcon.setOnClickListener(new SearchToggleClickListener(this));
        mainButton = findViewById(R.id.mainButton);
        mainButton.setOnClickListener(new OpenMainActivityClickListener(this));
        buttonScan = findViewById(R.id.buttonScan);
        buttonScan.setOnClickListener(new OpenScanActivityClickListener(this));
        adView = findViewById(R.id.adView);
        adView.setAdListener(new AdVisibilityListener(this));
        adView.loadAd(new AdRequest());
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
        // Sent on every start, including a return to a screen already created.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the folder here lists files made on other screens; load keeps the current search
        // text applied.
        arrayAdapter.load(new File(NewMainActivity.getFolderPath(null)));
        buttonScan.setEnabled(true);
        // Posted, so mainButton is re-enabled after the main thread's pending work rather than at
        // once, while buttonScan is enabled directly.
        mainButton.post(new EnableButtonRunnable(this));
    }

    @Override
    protected void onStop() {
        // Set before super.onStop, so the flag is already true while the rest of the stop runs.
        stopped = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // control is static, so without this release the player would outlive the screen and keep
        // playing.
        stopPlayer(this);
        super.onDestroy();
    }

    /**
     * position indexes the filtered list as it is shown when the dialog opens. Each listener gets
     * the dialog so it can close it.
     */
    void showOptions(int position) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_options);
        dialog.findViewById(R.id.applyEffect).setOnClickListener(new ApplyEffectClickListener(this, dialog));
        dialog.findViewById(R.id.editRingtone).setOnClickListener(new EditRingtoneClickListener(this, dialog));
        dialog.findViewById(R.id.share).setOnClickListener(new ShareRecordingClickListener(this, position, dialog));
        dialog.findViewById(R.id.details).setOnClickListener(new FileDetailsClickListener(this, dialog, position));
        dialog.findViewById(R.id.delete).setOnClickListener(new DeleteFileClickListener(this, dialog, position));
        dialog.findViewById(R.id.setRingtone).setOnClickListener(new SetRingtoneType1ClickListener(this, position, dialog));
        dialog.findViewById(R.id.setContact).setOnClickListener(new SetRingtoneType2ClickListener(this, dialog, position));
        dialog.findViewById(R.id.setNotification).setOnClickListener(new SetRingtoneType3ClickListener(this, position, dialog));
        dialog.findViewById(R.id.setAlarm).setOnClickListener(new SetRingtoneType4ClickListener(this, position, dialog));
        dialog.show();
    }

    /**
     * Types 1, 3 and 4 make the file the ringtone, notification sound or alarm; type 2 picks a
     * contact for the recording at ringtonePosition.
     */
    public void setRingtone(FileArrayAdapter.Item item, ListFileActivity activity, int type) {
        // Type 2 only opens the contact picker; the ringtone is written in onActivityResult, using
        // ringtonePosition rather than item.
        if (type == 2) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
            return;
        }
        // Without permission to write system settings, the system page for this package opens and
        // nothing is set; a later tap must repeat the choice.
        if (!Settings.System.canWrite(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        // Any type other than 1 or 3 maps to the alarm sound, so 4 gives TYPE_ALARM and so would 0
        // or 5.
        int ringtoneType = type == 1 ? RingtoneManager.TYPE_RINGTONE
                : type == 3 ? RingtoneManager.TYPE_NOTIFICATION : RingtoneManager.TYPE_ALARM;
        RingtoneManager.setActualDefaultRingtoneUri(activity, ringtoneType, Uri.fromFile(item.getFile()));
        Toast.makeText(activity, R.string.ringtone_set, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null intent leaves every contact unchanged.
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && data != null) {
            ContentValues values = new ContentValues();
            // The file is looked up by ringtonePosition in the list as it stands when the result
            // arrives, which may differ from the list when the picker opened.
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, Uri.fromFile(arrayAdapter.getItem(ringtonePosition).getFile()).toString());
            // data.getData() is the picked contact's URI, so the update writes CUSTOM_RINGTONE on
            // that one contact's row.
            getContentResolver().update(data.getData(), values, null, null);
            Toast.makeText(this, R.string.ringtone_set, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the folder into the list again and scrolls it to the top a moment later.
     */
    public void reloadDataAndDelayScrollView() {
        arrayAdapter.load(new File(NewMainActivity.getFolderPath(null)));
        listView.postDelayed(() -> listView.smoothScrollToPosition(0), 300);
    }

    public static void deleteRecord(ListFileActivity activity, int position) {
        File file = activity.arrayAdapter.getItem(position).getFile();
        // If the deleted file is the one loaded in the player, the player is released and hidden
        // and filePlay is cleared, so a later play does not try the removed path.
        if (file.getPath().equals(activity.arrayAdapter.filePlay)) {
            stopPlayer(activity);
            activity.playerLayout.setVisibility(View.GONE);
            activity.arrayAdapter.filePlay = "";
        }
        // The result of delete is not checked; the reload that follows lists whatever is still in
        // the folder.
        file.delete();
        activity.reloadDataAndDelayScrollView();
    }

    public static String getDuration(ListFileActivity activity, String path) throws IOException {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            // The metadata is in milliseconds and the division truncates. For example 65,432 ms
            // becomes 65 s, formatted "01:05". The retriever is closed when the try block ends,
            // even on an exception.
            return DateUtils.formatElapsedTime(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
        }
    }

    public static void startPlayer(ListFileActivity activity) {
        // Releasing first means at most one player exists at a time.
        stopPlayer(activity);
        ControlSpeedMedia player = new ControlSpeedMedia();
        // control is set before prepare so that stopPlayer in the catch can find this player and
        // release it.
        ControlSpeedMedia.control = player;
        try {
            player.setDataSource(activity.arrayAdapter.filePlay);
            player.prepare();
        } catch (IOException e) {
            // A path that cannot be read or prepared releases the new player, leaves control null
            // and shows an error toast; the player layout stays as it was.
            stopPlayer(activity);
            Toast.makeText(activity, R.string.errors_file_audio, Toast.LENGTH_SHORT).show();
            return;
        }
        // At the end the player is reset: the next tap on play starts afresh.
        player.setOnCompletionListener(mp -> {
            stopPlayer(activity);
            activity.seekBar.setProgress(0);
        });
        // The SeekBar range is the duration in milliseconds, so its progress equals the play
        // position in milliseconds.
        activity.seekBar.setMax(player.getDuration());
        player.start();
        // Starts the progress loop for the new player.
        activity.handler.sendEmptyMessage(0);
    }

    public static void pausePlayer(ListFileActivity activity) {
        // Requires a player: control must not be null here.
        ControlSpeedMedia.control.pause();
        activity.paused = true;
    }

    public static boolean isPaused(ListFileActivity activity) {
        return activity.paused;
    }

    public static void resumePlayer(ListFileActivity activity, ListFileActivity context) {
        // Playback continues from the paused position. The message restarts the progress loop,
        // because updateProgress stopped reposting once the player was not playing.
        ControlSpeedMedia.control.start();
        activity.paused = false;
        activity.handler.sendEmptyMessage(0);
    }

    /**
     * Releases the player in use, if any, and clears control.
     */
    public static void stopPlayer(ListFileActivity activity) {
        if (ControlSpeedMedia.control != null) {
            ControlSpeedMedia.control.release();
            ControlSpeedMedia.control = null;
        }
        // paused is reset even when there was no player to release.
        activity.paused = false;
    }

    public static void seekTo(ListFileActivity activity, int position) {
        if (ControlSpeedMedia.control != null) {
            // With no player the seek is ignored.
            ControlSpeedMedia.control.seekTo(position);
        }
    }

    public static boolean isStopped(ListFileActivity activity) {
        return activity.stopped;
    }

    /**
     * Moves the SeekBar and the position text, and comes back while playing.
     */
    public static void updateProgress(ListFileActivity activity) {
        // With no player nothing is updated or reposted, which ends the loop.
        if (ControlSpeedMedia.control == null) {
            return;
        }
        int position = ControlSpeedMedia.control.getCurrentPosition();
        activity.seekBar.setProgress(position);
        // For example, position 61,500 ms becomes 61 s, shown as "01:01".
        activity.positionText.setText(DateUtils.formatElapsedTime(position / 1000));
        // Reposts only while playing, so a pause, completion or stop ends the loop until the next
        // start or resume sends message 0 again.
        if (ControlSpeedMedia.control.isPlay()) {
            activity.handler.sendEmptyMessageDelayed(0, 200);
        }
    }

    public static View getAdView(ListFileActivity activity) {
        return activity.adView;
    }

    public static View getPlayerLayout(ListFileActivity activity) {
        return activity.playerLayout;
    }

    public static View getLockedButton(ListFileActivity activity) {
        return activity.mainButton;
    }

    public static View getMainButton(ListFileActivity activity) {
        return activity.mainButton;
    }

    public static EditText getSearchEditText(ListFileActivity activity) {
        return activity.searchEditText;
    }

    public static ImageView getSearchIcon(ListFileActivity activity) {
        return activity.searchIcon;
    }
}
