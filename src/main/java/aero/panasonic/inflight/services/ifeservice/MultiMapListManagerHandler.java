/*
 * Runs on the looper thread that MultiMapListManagerThread prepares, and handles one kind of
 * message: it makes one flight map image listener active and every other active listener inactive.
 * The message's arg1 carries the reference id to activate. The handler walks the list held by
 * FlightMapImageEventManager, changes each entry's state through updateFlightMapImageState, and
 * then tells that client through its callback. A client whose callback throws RemoteException is
 * dropped from the list. That list belongs to the manager, so the client is no longer registered
 * afterward.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handler for MultiMapListManager Thread
 */
public class MultiMapListManagerHandler extends Handler {

  /**
   * Log Tag
   */
  private static final String TAG = MultiMapListManagerHandler.class.getSimpleName();

  /**
   * Message codes for this handler start from this base, so the one code it accepts is 8001.
   */
  public static final int MSG_FLIGHTMAPIMAGEEVENTS_THREAD_BASE = 8000;

  public static final int MSG_ACTIVATE_FLIGHT_MAP_IMAGE = MSG_FLIGHTMAPIMAGEEVENTS_THREAD_BASE + 1;

  /**
   * Holds the list last fetched from the manager. getListenerDetails returns the manager's own
   * ArrayList, so removals through this list's iterator change the registry itself.
   */
  private ArrayList<FlightMapImageEventListenerDetails> listenerDetails;

  /**
   * Reference to the thread for accessing the FlightMapImageEventManager
   */
  private MultiMapListManagerThread thread;

  /**
   * Constructor
   *
   * @param thread
   *            Reference to the thread
   */
  public MultiMapListManagerHandler(MultiMapListManagerThread thread) {
    // The no-argument Handler constructor binds to the calling thread's Looper.
    // MultiMapListManagerThread.run calls Looper.prepare before it creates this handler.
    super();
    this.thread = thread;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_ACTIVATE_FLIGHT_MAP_IMAGE: {
        Log.v(TAG, "Received MSG_ACTIVATE_FLIGHT_MAP_IMAGE msg");
        try {
          listenerDetails = thread.mFlightMapImageEventManager.getListenerDetails();
          if (listenerDetails != null) {
            Log.v(TAG, "Get FMI listener details: " + listenerDetails.size());
            for (Iterator<FlightMapImageEventListenerDetails> iterator = listenerDetails
                .iterator(); iterator.hasNext(); ) {
              FlightMapImageEventListenerDetails flightMapImageEventListenerDetails = iterator.next();
              Log.v(TAG, "flightMapImage.getRefId(): " +flightMapImageEventListenerDetails.getRefId() );
              Log.v(TAG, "msg.arg1: " + msg.arg1);
              // Example: ids 1 and 3 are active, id 2 is inactive, and arg1 is 2. Ids 1 and 3 get
              // onDeactivateDone and id 2 gets onActivateDone. An inactive entry with a different
              // id is left alone and gets no callback.
              if (((flightMapImageEventListenerDetails.getRefId() != msg.arg1)
                      && flightMapImageEventListenerDetails.isActive())) {
                Log.d(TAG, "Send deactivate flightMapImage ");
                try {
                  // The state is changed before the client is called, so the entry is already
                  // marked inactive even if the callback then fails and the entry is removed.
                  thread.mFlightMapImageEventManager
                      .updateFlightMapImageState(flightMapImageEventListenerDetails.getRefId(),
                          false);
                  Log.v(TAG, "Deactivate sent to FMI callback: " + flightMapImageEventListenerDetails.getCallback());
                  Log.d(TAG, "Deactivate sent to FMI refId: " + flightMapImageEventListenerDetails.getRefId());
                  Log.d(TAG,
                      "Deactivate sent to FMI is Active?: " + flightMapImageEventListenerDetails.isActive());
                  flightMapImageEventListenerDetails.getCallback().onDeactivateDone();
                } catch (RemoteException remExp) {
                  Log.exception(remExp);
                  Log.v(TAG,
                      "Removing flightMapImage " + flightMapImageEventListenerDetails.getRefId());
                  // Removing through the iterator, rather than through the list, lets the loop go
                  // on over the remaining entries without ConcurrentModificationException.
                  iterator.remove();
                }

              } else if ((flightMapImageEventListenerDetails.getRefId() == msg.arg1)) {
                // The chosen id is set active and told so each time, even if it was already
                // active.
                Log.d(TAG, "Send activate map done");
                try {
                  thread.mFlightMapImageEventManager
                      .updateFlightMapImageState(flightMapImageEventListenerDetails.getRefId(),
                          true);
                  Log.v(TAG, "Activate sent to FMI callback: " + flightMapImageEventListenerDetails.getCallback());
                  Log.d(TAG, "Activate sent to FMI refId: " + flightMapImageEventListenerDetails.getRefId());
                  Log.d(TAG,
                      "Activate sent to FMI is active: " + flightMapImageEventListenerDetails.isActive());
                  flightMapImageEventListenerDetails.getCallback().onActivateDone();
                } catch (RemoteException remExp) {
                  Log.v(TAG,
                      "Removing flightMapImage " + flightMapImageEventListenerDetails.getRefId());
                  iterator.remove();
                  Log.exception(remExp);
                }

              }

            }
          }
        } catch (Exception exp) {
          // Any other exception ends the loop for this message, so entries not yet visited keep
          // their previous state.
          Log.exception(exp);
        }
        break;
      }
      // Messages with any other what value are only logged.
      default: {
        Log.d(TAG, "Received Unknown msg");
        break;
      }
    }

  }

}
