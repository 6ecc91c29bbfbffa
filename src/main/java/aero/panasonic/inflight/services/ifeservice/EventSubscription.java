package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * An entity that holds SystemEventCallback and Subscribed events.
 * This will be used to hold details of Subscribed Events of the call back
 */
final class EventSubscription {

	private ISystemEventCallback callback;

	private ArrayList<Integer> events;

	private int id;

	/** The kind of event of an active subscription (SystemEventClient's list of what it subscribed at the server). */
	private EventType eventType;

	/**
	 * Constructor.
	 *
	 * @param callback
	 *        ISystemEventCallback.
	 *
	 * @param id
	 *        int unique id for events.
	 *
	 * @param events
	 *        List<Integer>, ids of the subscribed events.
	 */
	public EventSubscription(final int id, final ISystemEventCallback callback,
					final List<Integer> events) {
		this.id = id;
		this.callback = callback;
		// The list is kept as given, so the caller and this subscription share it. A List that is
		// not an ArrayList throws ClassCastException here.
		this.events = (ArrayList<Integer>) events;
	}

	/**
	 * Add events.
	 *
	 * @param events
	 *        ArrayList<Integer> events.
	 *
	 */
	/**
	 * An active subscription at the event server: one event id of one kind (the form SystemEventClient
	 * builds; it has no callback and an empty event list).
	 */
	public EventSubscription(final int eventId, final EventType eventType) {
		this.id = eventId;
		this.eventType = eventType;
		this.events = new ArrayList<Integer>();
	}

	public final int getEventId() {
		return id;
	}

	public final EventType getEventType() {
		return eventType;
	}

	public final void addEvents(final ArrayList<Integer> events) {
		// Events already present are skipped, including repeats within the argument. Example:
		// events [1, 2] plus [2, 3, 3] gives [1, 2, 3].
		for (final Integer event : events) {
			if (!(this.events.contains(event))) {
				this.events.add(event);
			}
		}

	}

	/**
	 * Gets the id of the event.
	 *
	 * @return id
	 *        id of the subscribed events, integer.
	 */
	public final int getId() {
		return id;
	}

	/**
	 * Returns the list of subscribed events.
	 *
	 * @return events
	 *        ArrayList of events.
	 */
	public final ArrayList<Integer> getEvents() {
		return events;
	}

	/**
	 * Get callback to be invoked from Client.
	 *
	 * @return callback
	 *        ISystemEventCallback
	 */
	public final ISystemEventCallback getCallback() {
		return callback;
	}

}
