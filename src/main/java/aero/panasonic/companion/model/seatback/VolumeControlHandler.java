/*
 * Converts the music stream's volume between device steps and percent, and watches system settings
 * for changes made elsewhere. registerListener pairs one listener with a ContentObserver. The
 * observer's onChange runs on the injected handler, rereads the percent and calls the listener
 * only when the percent changed. Registering again drops the old pair, and unregisterListener
 * stops the observing.
 */
package aero.panasonic.companion.model.seatback;

import aero.panasonic.companion.util.VolumeUtil;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Reads and sets the media volume in percent, and reports changes made elsewhere (hardware keys,
 * other apps) to one listener.
 */
public class VolumeControlHandler {

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    private final AudioManager audioManager;
    private final Context context;
    private final Handler handler;
    private VolumeChangeListener listener;
    private ContentObserver observer;

    public VolumeControlHandler(AudioManager audioManager, Context context, Handler handler) {
        this.audioManager = audioManager;
        this.context = context;
        this.handler = handler;
    }

    /**
     * The media volume in percent.
     */
    public int getVolume() {
        return VolumeUtil.getVolumePercent(audioManager);
    }

    public void setVolume(int percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int clamped = Math.max(0, Math.min(100, percent));
        // Clamps first, then scales to the stream's steps: with 15 steps, 50 gives round(7.5) = 8
        // and 150 gives 15. Flags 0 means no system volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(max * clamped / 100f), 0);
    }

    /**
     * Replaces the listener; it hears every later volume change.
     */
    public void registerListener(VolumeChangeListener listener) {
        unregisterListener();
        this.listener = listener;
        observer = new ContentObserver(handler) {
            // Seeded at registration, so a settings change that leaves the percent as it was then
            // is not reported.
            private int lastVolume = getVolume();

            @Override
            public void onChange(boolean selfChange) {
                int volume = getVolume();
                if (volume != lastVolume) {
                    lastVolume = volume;
                    if (VolumeControlHandler.this.listener != null) {
                        VolumeControlHandler.this.listener.onVolumeChanged(volume);
                    }
                }
            }
        };
        // Watching all of Settings.System with descendants means unrelated settings also fire
        // onChange, and the percent comparison filters those out.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
    }

    /**
     * Leaves the resolver alone when nothing is registered, so it can be called more than once.
     */
    public void unregisterListener() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
        listener = null;
    }
}
