package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Helper thread that delivers player events to the IMediaPlayBackEventListener.
 */
class ClientEventPostThread extends HandlerThread
{
	private final String TAG = ClientEventPostThread.class.getSimpleName();
	// Client Event Handler
	private Handler handler;
	// This queue stores pending events if the Handler has not been initialized yet
	// After Handler is initialized, the pending events are posted and the queue is drained
	private Queue<ExoPlayerHandlerThread.Command> pendingEvents;
	private ExoWrapper wrapper;
	
	/**
	 * The wrapper is kept for every callback, which passes it as the player argument and reads
	 * position, flow state and buffer percent from it.
	 */
	public ClientEventPostThread(ExoWrapper context)
	{
		super("ClientEventPostThread", Process.THREAD_PRIORITY_BACKGROUND);
		this.wrapper = context;
		this.pendingEvents = new ConcurrentLinkedQueue<>();
		Log.v(TAG, ClientEventPostThread.class.getSimpleName() + "ClientEventPostThread created.");
	}
	
	/**
	 * Listener to which events are reported.
	 */
	private IMediaPlayBackEventListener listener;
	/**
	 * Sets the Listener for media events.
	 *
	 * @param clientListener the listener to notify
	 */
	public final void setListener(IMediaPlayBackEventListener clientListener)
	{
		listener = clientListener;
	}
	
	/**
	 * Runnable posted every second to get TimeUpdateEvents
	 */
	public final Runnable positionRunnable = new Runnable()
	{
		// The repeat is queued before sendTimeUpdate runs, so that when the player is gone,
		// stopPositionUpdates in sendTimeUpdate removes this just-queued repeat and the one-second
		// loop ends.
		@Override public final void run()
		{
			Log.v(TAG, "Post TIME_GET_RUNNABLE");
			// repeat every 1000ms
			handler.postDelayed(ClientEventPostThread.this.positionRunnable, 1000);
			sendTimeUpdate(ClientEventPostThread.this);
		}
	};
	
	/**
	 * Posts an event to the listener
	 *
	 * @param event the event to be posted
	 */
	public final void postEvent(ExoPlayerHandlerThread.Command event)
	{
		// Before onLooperPrepared has run there is no handler yet. Events are queued and replayed
		// in arrival order once the looper exists.
		synchronized (pendingEvents)
		{
			if (handler == null)
			{
				Log.v(TAG, "Timer handler is null.Add to Pending queue");
				pendingEvents.add(event);
				return;
			}
		}
		// post the matching listener callback on this thread's handler
		switch (event)
		{
			case TIME_UPDATE:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						// Positions are reported in whole seconds, truncated. For example, 90500
						// ms gives 90.
						Log.v(TAG, "Posting time update: " +
							wrapper.getStateHolder().getPosition() / 1000);
						
						if (listener != null)
						{
							//noinspection ConstantConditions
							listener.onTimeUpdate(wrapper,
								(int) (wrapper.getStateHolder().getPosition() / 1000));
						}
					}
				});
				break;
			case START:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						// Start is not reported while the player is in IMPLICIT_PAUSE, so the
						// listener sees no start for a pause it never heard about.
						if (listener != null &&
							wrapper.getStateHolder().getState() != ExoWrapper.PLAYER_FLOW_STATE.IMPLICIT_PAUSE)
						{
							//noinspection ConstantConditions
							Log.v(TAG, "Posting started");
							listener.onInfo(wrapper, 20001, 0);
						}
					}
				});
				break;
			case PAUSE:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						// Pause is suppressed in IMPLICIT_PAUSE, like start.
						if (listener != null &&
							wrapper.getStateHolder().getState() != ExoWrapper.PLAYER_FLOW_STATE.IMPLICIT_PAUSE)
						{
							//noinspection ConstantConditions
							Log.v(TAG, "Postin Paused");
							listener.onInfo(wrapper, 20002, 0);
						}
					}
				});
				break;
			case STOP:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							//noinspection ConstantConditions
							Log.v(TAG, "Postin stopped");
							// Stop carries the last position in whole seconds as its extra value.
							listener.onInfo(wrapper, 20000,
								(int) (wrapper.getStateHolder().getPosition() / 1000));
						}
					}
				});
				break;
			case PLAYBACK_COMPLETED:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							//noinspection ConstantConditions
							Log.v(TAG, "Postin onCompletion");
							listener.onCompletion(wrapper);
						}
					}
				});
				break;
			case SEEK_TO:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							//noinspection ConstantConditions
							Log.v(TAG, "Postin onSeekComplete");
							listener.onSeekComplete(wrapper);
						}
					}
				});
				break;
			case IO_ERROR:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							//noinspection ConstantConditions
							Log.v(TAG, "IO Error");
							listener.onError(wrapper, -1004 /*IO error*/,
								"Media PlayBack Error");
						}
					}
				});
				break;
			case MEDIA_UNSUPPORTED:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							listener.onInfo(wrapper, -1010 /*Unsupported*/, 0);
						}
					}
				});
				break;
			case SERVER_DIED:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							listener.onInfo(wrapper, 100 /*media server died*/, 0);
						}
					}
				});
				break;
			case ERROR_UNKNOWN:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							listener.onInfo(wrapper, 1 /*MEDIA_ERROR_UNKNOWN*/, 0);
						}
					}
				});
				break;
			case GET_BUFFER_PERCENT:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							//noinspection ConstantConditions
							Log.v(TAG, "Sending buffering update");
							
							listener.onBufferingUpdate(
								wrapper,
								wrapper.getStateHolder().getBufferPercent());
						}
					}
				});
				break;
			case METADATA_UPDATE:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							//noinspection ConstantConditions
							Log.v(TAG, "Sending onMetadataUpdate.");
							listener.onMetadataUpdate(wrapper);
						}
					}
				});
				break;
			case PREPARE:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							//noinspection ConstantConditions
							Log.v(TAG, "Sending onPrepare update");
							
							listener.onPrepared(wrapper);
						}
					}
				});
				break;
			// Each CURRENT_POSITION event starts another self-repeating chain, so two of them give
			// two updates per second. stopPositionUpdates removes every queued copy.
			case CURRENT_POSITION:
			{
				Log.v(TAG, "Posting time get runnable");
				handler.post(positionRunnable);
				break;
			}
			case SET_AUDIO_STREAM:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							Log.v(TAG, "Soundtrack changed");
							listener.onSoundTrackChange(wrapper);
						}
					}
				});
				break;
			case SET_TEXT_STREAM:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							Log.v(TAG, "Subtitle changed");
							listener.onSubtitleChange(wrapper);
						}
					}
				});
				break;
			case ENABLE_CC:
				handler.post(new Runnable()
				{
					@Override public final void run()
					{
						if (listener != null)
						{
							Log.v(TAG, "Sending onClosedCaptionEnabledChange.");
							// Closed-caption changes are reported through the same subtitle
							// callback as SET_TEXT_STREAM.
							listener.onSubtitleChange(wrapper);
						}
					}
				});
				break;
			// Other message types are dropped without notifying the listener.
			default:
				break;
		}
	}
	
	@Override
	public void onLooperPrepared()
	{
		Log.v(TAG, "Looper prepared");
		super.onLooperPrepared();
		Log.v(TAG, "Create handler");
		// create the Handler. It is safe to use the raw constructor here
		// as this part of code gets executed in the Timer thread
		synchronized (pendingEvents)
		{
			handler = new Handler();
			
			// remove all pending events from the queue and post them
			if (pendingEvents != null && pendingEvents.peek() != null)
			{
				Log.v(TAG, "Remove from pending Queue");
				
				do
				{
					// The handler is set by now, so each replayed event is posted instead of being
					// queued again.
					postEvent(pendingEvents.poll());
				}
				while (pendingEvents.peek() != null);
			}
		}
	}
	
	@Override
	public void run()
	{
		Log.v(TAG, "run for client poster thread called");
		super.run();
		
		if (Looper.myLooper() == null)
		{
			Looper.prepare();
		}
		
		Looper.loop();
	}
	
	/**
	 * Stops the periodic position updates
	 */
	public final void stopPositionUpdates()
	{
		if (handler != null)
		{
			Log.v(TAG, ClientEventPostThread.class.getSimpleName() + " stopped.");
			handler.removeCallbacks(positionRunnable);
		}
	}
	
	// asks the player for its current position, or stops the updates once the player is gone
	public static void sendTimeUpdate(ClientEventPostThread clientEventPostThread)
	{
		Log.v(clientEventPostThread.TAG, "sendTimeUpdateToClientHandler()");
		
		if (clientEventPostThread.wrapper.getPlayer() == null)
		{
			clientEventPostThread.stopPositionUpdates();
			return;
		}
		
		if (clientEventPostThread.wrapper.getStateHolder().isPlaying())
		{
			Bundle data = new Bundle();
			// The request is keyed by the enum ordinal, so the receiving side must decode it with
			// the same enum order.
			data.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.CURRENT_POSITION.ordinal());
			
			Message getTimeMessage = new Message();
			getTimeMessage.setData(data);
			clientEventPostThread.wrapper.getMessageThread().sendRequest(getTimeMessage);
		}
	}
}
