package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *  Keeps the details of the registered flight map image listeners in an ArrayList.
 */
public class FlightMapImageEventManager {

    /**
     * Log Tag
     */
    private static final String TAG = FlightMapImageEventManager.class.getName();


    /**
     * Set only by initInstance(); getInstance() returns null until initInstance() has run once.
     */
    private static FlightMapImageEventManager instance = null;

  /**
   * Maintains list of details of IFlightMapImageCallback callbacks.
   */
  private ArrayList<FlightMapImageEventListenerDetails> listeners;

  /**
   * Constructor
   */
  private FlightMapImageEventManager() {
    super();
    // Always non-null after construction, so the null checks on this list in the methods below
    // never fail.
    listeners = new ArrayList<>();
  }

    /**
     * Initializes singleton instance of FlightMapImageEventManager
     */
    public static synchronized void initInstance() {
        // Repeated calls keep the first instance, so registered listeners survive later
        // initInstance() calls.
        if (instance == null) {
            instance = new FlightMapImageEventManager();
        }
    }

    /**
     * @return Single instance of FlightMapImageEventManager
     */
    public static synchronized FlightMapImageEventManager getInstance() {
        return instance;
    }

  /**
   * Add the IFlightMapImageCallback callback to the listener details arraylist if its not
   * already there
   *
   * @param refIdFromClient
   *            Identification number of the client to be added
   * @param callback
   *            Callback handle of the client
   */
  public synchronized void addFlightMapImageEventListener(int refIdFromClient, IFlightMapImageEventCallback callback) {

    Log.v(TAG, "Add flightMapImage manager details: " + refIdFromClient);

    // first give a search to avoid duplicates in listener list
    boolean refIdExists = false;
    if (listeners != null) {
      for (FlightMapImageEventListenerDetails listenerDetails : listeners) {
        if (listenerDetails.getRefId() == refIdFromClient) {
          refIdExists = true;
          Log.d(TAG, "Listener already exists.");
        }
      }
    }

    if (!refIdExists) {
      // Create new listener details
      FlightMapImageEventListenerDetails flightMapImageEventListenerDetails =
          new FlightMapImageEventListenerDetails(refIdFromClient, callback);
      // add to the end of the listener list
      if (listeners != null) {
        listeners.add(flightMapImageEventListenerDetails);
      }
    }
  }

    /**
     * Remove the callback from the arraylist
     *
     * @param refIdFromClient
     *            Client identification number
     */
    public synchronized void removeFlightMapImageEventListener(int refIdFromClient) {
        // Removes only the first entry with this refId. Going through iterator.remove() avoids a
        // ConcurrentModificationException. An unknown refId changes nothing.
        if (listeners != null) {
            for (Iterator<FlightMapImageEventListenerDetails> iterator = listeners.iterator(); iterator.hasNext(); )  {
                FlightMapImageEventListenerDetails flightMapImageEventListenerDetails = iterator.next();

                if (flightMapImageEventListenerDetails != null
                        && flightMapImageEventListenerDetails.getRefId() == refIdFromClient) {
                    Log.v(TAG, "Removing FlightData Listener: " + refIdFromClient);
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * @return List of FlightMapImage Listener. An ArrayList which contains information regarding to
     * event notification
     */
    public synchronized ArrayList<FlightMapImageEventListenerDetails> getListenerDetails() {
      // This is the manager's own list, not a copy. Changes a caller makes, such as iterator
      // removal in MultiMapListManagerHandler, act on the registrations directly.
      return listeners;
    }

  /**
   * Helper method to check whether the flightMapImage listener is registered or not
   * @param refId Listener identification number
   * @return boolean value
   */
  public synchronized boolean isListenerRegistered(int refId) {
    boolean isRequested = false;
    // Unlike the other methods, this loop does not skip null entries.
    for (FlightMapImageEventListenerDetails flightMapImageEventListenerDetails : getListenerDetails()) {
      if(refId == flightMapImageEventListenerDetails.getRefId()) {
        isRequested = true;
        Log.v(TAG, "flight Map Image listener registered active " );
      }
    }
    return isRequested;
  }

  /**
   * Used for updating the state of the FlightMapImage Listener
   * @param refId Listener identification number
   * @param isActive Listener state
   */
  public synchronized void updateFlightMapImageState(int refId, boolean isActive) {
    // Only the first entry with this refId is changed. Other entries keep their flags, and an
    // unknown refId is a no-op.
    if (listeners != null) {
      for (FlightMapImageEventListenerDetails flightMapImageEventListenerDetails : listeners) {
        if (flightMapImageEventListenerDetails != null
            && flightMapImageEventListenerDetails.getRefId() == refId) {
          Log.v(TAG, "Before updating FlightMapImage state: " + flightMapImageEventListenerDetails.isActive());
          flightMapImageEventListenerDetails.setActive(isActive);
          Log.v(TAG, "After updating FlightMapImage state: " + flightMapImageEventListenerDetails.isActive());
          break;
        }
      }
    }
  }
}
