/*
 * Watches content changes and reports the current music stream volume on each one. The constructor
 * reads the starting volume, and onChange compares each new reading with the last one to log
 * whether it rose or fell. The listener gets the current volume on every change, including when
 * the level did not move.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Observes the device media volume and reports each change to the listener.
 */

final class VolumeObserver extends ContentObserver
{
    private VolumeChangeListener listener;
    private Context context;
    /**
     * Last seen STREAM_MUSIC level, seeded in the constructor so the first change has something to
     * compare against.
     */
    private int lastVolume;


    public VolumeObserver(Context context, Handler handler, VolumeChangeListener listener)
    {
        super(handler);
        this.context = context;
        this.listener = listener;

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.lastVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public final boolean deliverSelfNotifications()
    {
        return super.deliverSelfNotifications();
    }

    @Override
    public final void onChange(boolean selfChange)
    {
        super.onChange(selfChange);

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Positive means the volume fell. For example, last 5 and current 3 gives 2, logged as a
        // decrease, and lastVolume becomes 3.
        int delta = lastVolume - currentVolume;

        if (delta > 0)
        {
            Log.v("VolumeObserver ", "Volume Decreased " + currentVolume);
            lastVolume = currentVolume;
        }
        else if (delta < 0)
        {
            Log.v("VolumeObserver ", "Volume Increased " + currentVolume);
            lastVolume = currentVolume;
        }

        // Called even when delta is 0, so listeners may see the same level repeated.
        listener.onVolumeChanged(currentVolume);
    }
}
