/*
 * A MediaPlayer subclass adding isPlay and one static slot, filled by startPlayer and emptied by
 * stopPlayer.
 */
package Utils;

import android.media.MediaPlayer;

/**
 * The list screen's player; control is the one in use, null when none is.
 */
public class ControlSpeedMedia extends MediaPlayer {
    public static ControlSpeedMedia control;

    public boolean isPlay() {
        return isPlaying();
    }
}
