package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is part of a set of classes that manage the publish-subscribe
 * mechanism of events for the Seat Pairing service
 *
 */
public class SeatPairingEventListenerDetails {

  /**
   * An identification number set by the Client
   * in the call to subscribe to an event
   */
  private int refId;

  /**
   * A reference to the client's remote stub capable of calling the client's callback method
   */
  private ISeatEventCallback callback;

  /**
   * A List, which contains the client's subscribed events
   */
  private List<Integer> subscribedEvents;

  /**
   * Constructor
   *
   * @param refIdFromClient
   *            Identification number set by the client
   * @param callback
   *            stub to call client's callback method
   */
  public SeatPairingEventListenerDetails(int refIdFromClient, ISeatEventCallback callback) {
    super();

    subscribedEvents = new ArrayList<Integer>();
    refId = refIdFromClient;
    this.callback = callback;
  }

  /**
   * Adds stub to this EventListenerDetails's callback
   *
   * @param callback
   *            Callback stub to update callback with
   */
  public void addCallback(ISeatEventCallback callback) {
    // Replaces the callback rather than adding one; only the last stub given is kept.
    this.callback = callback;
  }

  /**
   * Merges the ids into the existing subscriptions, skipping any already present. The list stays
   * free of duplicates and keeps first-subscribed order. A null argument throws
   * NullPointerException.
   */
  public void subscribeEvents(ArrayList<Integer> alSubscribedEvents) {
    for (Integer eventId : alSubscribedEvents) {
      if (subscribedEvents.contains(eventId) == false) {
        subscribedEvents.add(eventId);
      }
    }
  }

  /**
   * @return The client's identification number
   */
  public int getRefId() {
    return refId;
  }

  /**
   * @return The client's subscribed event Ids
   */
  public List<Integer> getSubscribedEvents() {
    // Returns the live list, so changes made by callers alter this client's subscriptions.
    return subscribedEvents;
  }

  /**
   * @return The client's callback stub
   */
  public ISeatEventCallback getCallback() {
    return callback;
  }
}
