/*
 * State is static: filePath must be set before startService, and a non-null recorder means a
 * recording is running. onStartCommand builds and starts a recorder only when none exists, so a
 * second start is ignored. onDestroy, reached through stopService, stops and releases it.
 */
package service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;

import java.io.IOException;

/**
 * Records the microphone as OGG/Opus into the path given by setFilePath while it runs.
 */
public class RecorderService extends Service {
    private static String filePath;
    private static MediaRecorder recorder;

    public static boolean isRecording() {
        return recorder != null;
    }

    public static void setFilePath(String path) {
        filePath = path;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (recorder == null) {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source first, then output format, then encoder and
            // output file, all before prepare.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.OGG);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.OPUS);
            recorder.setOutputFile(filePath);
            try {
                recorder.prepare();
                recorder.start();
            } catch (IOException e) {
                e.printStackTrace();
                recorder.release();
                recorder = null;
                stopSelf();
            }
        }
        // The service is not restarted if the system kills it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
