package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Looper;

/**
 * This class runs the looper thread that handles flight map image listener messages
 */

public class MultiMapListManagerThread implements Runnable {

  /**
   * Log Tag
   */
  private static final String TAG = MultiMapListManagerThread.class.getName();

  /**
   * Database for flightMapImage listeners
   */
  public FlightMapImageEventManager mFlightMapImageEventManager = null;

  /**
   * Created inside run() on the looper thread. Until then getHandler() returns null and
   * getLooper() throws NullPointerException.
   */
  private MultiMapListManagerHandler handler = null;

  /**
   * Keep instance of MultiMapListManagerThread.
   */
  private static MultiMapListManagerThread instance = null;


  /**
   * Constructor
   */
  private MultiMapListManagerThread() {
    super();

    // Reuses the manager singleton, creating it if needed, so this thread and other users of the
    // manager share one listener list.
    mFlightMapImageEventManager = FlightMapImageEventManager.getInstance();
    if (mFlightMapImageEventManager == null) {
      FlightMapImageEventManager.initInstance();
      mFlightMapImageEventManager = FlightMapImageEventManager.getInstance();
    }
  }

  /**
   * Initialize an instance of MultiMapListManagerThread if not yet created.
   */
  public static synchronized void initInstance(Handler hand) {
    if (instance == null) {
      instance = new MultiMapListManagerThread();
    }
  }

  /**
   * @return Get MultiMapListManagerThread instance
   */
  public static synchronized MultiMapListManagerThread getInstance() {
    return instance;
  }
  /**
   * Deletes the instance of MultiMapListManagerThread.
   */
  public static void deleteInstance() {
    // This only drops the reference; the looper keeps running until stopLooper() is called.
    instance = null;
  }

  /**
   * Get the looper from the handler object created by the manager thread.
   * @return  Specified Looper
   */
  public Looper getLooper() {
    return handler.getLooper();
  }

  public Handler getHandler() {
    Log.v(TAG, "Getting MultiMapListManager Handler :" + handler);
    return handler;
  }

  public void stopLooper() {
    if (handler != null && handler.getLooper() != null) {
      // quit() makes Looper.loop() return so run() ends; pending messages are discarded.
      handler.getLooper().quit();
    }
  }

  @Override
  public void run() {
    Log.v(TAG, "MultiMapListManager Thread started");
    // prepare() must come before the handler is built so the handler binds to this thread's
    // looper. loop() then blocks until quit.
    Looper.prepare();
    handler = new MultiMapListManagerHandler(this);

    Log.v(TAG, "MultiMapListManager Handler :" + handler);
    Looper.loop();
  }
}
