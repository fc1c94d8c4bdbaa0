/*
 * Holds the volume key shared with MicroAudjustActivity. setVolume writes it with apply,
 * asynchronously, and 0 stands for microamp mode.
 */
package com.forbiddens.voicechanger;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The recorder's settings, kept in the app's default SharedPreferences.
 */
public class SoundRecorderPreferenceActivity {
    static final String KEY_VOLUME = "volume";

    public static void setVolume(Context context, int volume) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_VOLUME, volume).apply();
    }
}
