/*
 * Reports the music stream's volume as a rounded percentage of its maximum.
 */
package aero.panasonic.companion.util;

import android.media.AudioManager;

/**
 * Media volume as a percentage of the stream's maximum.
 */
public final class VolumeUtil {

    private VolumeUtil() {
    }

    public static int getVolumePercent(AudioManager audioManager) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Guards against dividing by a zero or negative maximum.
        if (max <= 0) {
            return 0;
        }
        // Float division followed by rounding: a volume of 7 with a maximum of 15 gives 700 / 15 =
        // 46.67, which rounds to 47.
        return Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }
}
