/*
 * Plays delayed voice prompts through one shared static MediaPlayer and gives short vibrations.
 * playActionVoice calls stopMedia first, then posts a main-thread task that creates a new player,
 * releases the old one and starts the new one.
 */
package com.aldarex.arkcore;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

/**
 * Sound and vibration cues of the readers. One voice prompt plays at a time: a new one, or
 * stopMedia, stops the one playing.
 */
public class Other
    {
    private final static String LogTag = "OtherUtil";
    private final static Handler handler = new Handler(Looper.getMainLooper());

    public static MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Plays the raw sound resource after delayMillis.
     */
    public static void playActionVoice(Context context, int rawResId, int delayMillis)
        {
        stopMedia();
        handler.postDelayed(() ->
            {
            try
                {
                MediaPlayer player = MediaPlayer.create(context, rawResId);
                // MediaPlayer.create returns null when the resource cannot be prepared; the
                // current player is then kept.
                if (player == null)
                    return;
                // The old player's resources are freed before the field points to the new one.
                mediaPlayer.release();
                mediaPlayer = player;
                mediaPlayer.start();
                }
            catch (Exception e)
                {
                Log.e(LogTag, "playActionVoice Exception : '" + e.getMessage() + "'");
                }
            }, delayMillis);
        }

    public static void stopMedia()
        {
        // A null token removes every pending task of this handler, so a prompt already posted
        // cannot start after stopping.
        handler.removeCallbacksAndMessages(null);
        try
            {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.reset();
            }
        catch (IllegalStateException e)
            {
            Log.e(LogTag, "stopMedia Exception : '" + e.getMessage() + "'");
            }
        }

    @SuppressWarnings("deprecation")
    public static void Vibrate(Context context, int millis)
        {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator())
            return;
        // API 26 and later take a VibrationEffect at default strength; older versions use the
        // deprecated millisecond call, hence the suppressed warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        else
            vibrator.vibrate(millis);
        }
    }
