package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Looper;

/**
 * MediaPlayer listener manager thread.
 */
class ListenerThread implements Runnable {
	private static final String TAG = ListenerThread.class.getName();
	/**
	 * No lock guards this field. initInstance creates the instance only when none exists, and
	 * after deleteInstance the next call creates a fresh one.
	 */
	private static ListenerThread instance;
	public ListenerRegistry registry = null;
	/**
	 * This stays null until run() executes on its own thread, so getHandler returns null before
	 * then.
	 */
	private ListenerHandler handler = null;

	/**
	 * Constructor.
	 */
	private ListenerThread() {
		registry = new ListenerRegistry();
	}

	/**
	 * Initialize the instance of listener.
	 *
	 * @param handler
	 *        Handler.
	 */
	public static void initInstance(final Handler handler) {
		if (instance == null) {
			// Create the instance
			instance = new ListenerThread();
		}
	}

	/**
	 * Get the instance of listener.
	 *
	 * @return instance
	 *         ListenerThread
	 */
	public static ListenerThread getInstance() {
		return instance;
	}

	/**
	 * Delete instance.
	 */
	public static void deleteInstance() {
		instance = null;
	}

	/**
	 * Gets the handler of the thread.
	 *
	 * @return handler
	 *         Handler
	 */
	public final Handler getHandler() {
		return handler;
	}

	/**
	 * Stops the thread.
	 *
	 */
	public final void stop() {
		handler.getLooper().quit();
	}

	/**
	 * Run the thread.
	 *
	 */
	@Override
	public void run() {
		Log.v(TAG, "MultiPlayerListManager Thread started");
		// The looper must be prepared first, since the handler binds to the current thread's
		// looper.
		Looper.prepare();
		handler = new ListenerHandler(this);
		// This blocks until stop() quits the looper, and then run() returns.
		Looper.loop();
	}

}
