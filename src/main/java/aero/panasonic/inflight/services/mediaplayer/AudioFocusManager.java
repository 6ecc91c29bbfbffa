/*
 * Tracks Android audio focus for media playback as a single shared instance. requestFocus asks the
 * system for focus and clears the paused flag. The system then reports changes to one listener:
 * full or transient loss pauses through the registered PauseCallback, a duckable loss mutes the
 * music stream, and a gain restores the saved volume. If no callback is set when a loss arrives,
 * no pause happens and isPausedByFocusLoss stays false.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

class AudioFocusManager
{
	private static final String TAG = "getPreviousWindowIndex";
	
	/**
	 * pausedByFocusLoss is set by pausePlayback and cleared by every requestFocus; ducked means
	 * previousVolume holds the level to restore.
	 */
	private boolean pausedByFocusLoss, ducked;
	
	private AudioManager audioManager;
	private AudioManager.OnAudioFocusChangeListener focusListener;
	private AudioAttributes audioAttributes;
	private AudioFocusRequest focusRequest;
	private PauseCallback pauseCallback;
	private int previousVolume;
	
	private static AudioFocusManager instance;
	
	private AudioFocusManager(Context context)
	{
		focusListener = new AudioManager.OnAudioFocusChangeListener()
		{
			@Override public final void onAudioFocusChange(int focusChange)
			{
				Log.v(TAG, "onAudioFocusChange : " + focusChange);
				switch (focusChange)
				{
					case AudioManager.AUDIOFOCUS_GAIN:
						restoreIfNeeded();
						break;
					case AudioManager.AUDIOFOCUS_LOSS:
						pausePlayback(AudioFocusManager.this);
						break;
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
						pausePlayback(AudioFocusManager.this);
						break;
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
						duck();
						break;
				}
			}
		};
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		int buildVersionCode = Build.VERSION.SDK_INT;
		audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
			.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build();
		
		if (buildVersionCode >= Build.VERSION_CODES.O)
		{
			// Built only on API 26 and later, the only branch of requestFocus that uses it.
			// Because delayed gain is accepted, the request can return AUDIOFOCUS_REQUEST_DELAYED,
			// which requestFocus reports as false; focus then arrives later as AUDIOFOCUS_GAIN.
			focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
				.setAudioAttributes(audioAttributes)
				.setAcceptsDelayedFocusGain(true)
				.setOnAudioFocusChangeListener(focusListener)
				.build();
		}
	}
	
	/**
	 * The context is used only on the first call; later calls return the existing instance.
	 */
	public static synchronized AudioFocusManager getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new AudioFocusManager(context);
		}
		return instance;
	}
	
	public final void setPauseCallback(PauseCallback cb)
	{
		pauseCallback = cb;
	}
	
	public final boolean requestFocus()
	{
		int res;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			Log.v(TAG, "requestAudioFocus:  for SDK >= 26");
			res = audioManager.requestAudioFocus(focusRequest);
		}
		else
		{
			Log.v(TAG, "requestAudioFocus:  for SDK >= LOLLIPOP");
			res = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
		}
		Log.v(TAG, "requestAudioFocus: " + (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED));
		pausedByFocusLoss = false;
		return res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
	}
	
	private synchronized void duck()
	{
		Log.v(TAG, "duckPlayback: ");
		// The volume is saved only on the first duck. At volume 7, two ducks in a row keep 7
		// rather than the muted 0, so the next gain restores 7.
		if (!ducked)
		{
			previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
		ducked = true;
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
	}
	
	private synchronized void restoreIfNeeded()
	{
		Log.v(TAG, "restorePlaybackIfNeeded: ");
		if (ducked)
		{
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
			ducked = false;
		}
	}
	
	public final boolean isPausedByFocusLoss()
	{
		Log.v(TAG, "isPlaybackPausedDueToFocusLost: " + pausedByFocusLoss);
		return pausedByFocusLoss;
	}
	
	public static void pausePlayback(AudioFocusManager manager)
	{
		Log.v(TAG, "pausePlayback: ");
		PauseCallback callback = manager.pauseCallback;
		if (callback != null)
		{
			try
			{
				// The flag is set before the callback runs, so it stays true even if the callback
				// throws; the exception is logged, not rethrown.
				manager.pausedByFocusLoss = true;
				callback.pausePlayback();
			}
			catch (Exception e)
			{
				Log.exception(e);
			}
		}
	}
}
