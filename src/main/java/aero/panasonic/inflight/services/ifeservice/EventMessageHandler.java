/*
 * Dispatches incoming Android messages to an EventSubscriptionManager by their msg.what code, in
 * subscribe/unsubscribe pairs (x001 and x002) plus service, timeout, crew-token and ground-mode
 * signals. A subscribe message carries the client's AIDL callback in msg.obj and an Integer list
 * under "subscribedEvents" in its Bundle. An unsubscribe message uses the "unsubscribedEvents"
 * key. msg.arg1 is forwarded as the id that later unsubscribes must repeat. Most manager calls are
 * wrapped so that a thrown exception is logged and the handler keeps processing later messages.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * This class dispatches the event subscribe and unsubscribe messages of the IFEService.
 *
 */
class EventMessageHandler extends Handler {
	/**
	 * The tag is the fully qualified class name, so log lines show the package path.
	 */
	private static final String TAG = EventMessageHandler.class.getName();

	/**
	 * Set once by the constructor; it is the single target of every dispatched call.
	 */
	private EventSubscriptionManager subscriptionManager;

	/**
	 * Constructs the event message handler.
	 *
	 */
	public EventMessageHandler(final EventSubscriptionManager IFEEvent) {
		// The no-argument Handler constructor binds to the Looper of the constructing thread, so
		// this must be built on a thread that has called Looper.prepare(); otherwise Android
		// throws.
		super();
		this.subscriptionManager = IFEEvent;
	}

	/**
	 * handleMessage method is used to handle information received from client and invoke client back called on predetermined conditions.
	 * e.g. MSG_SUBSCRIBE_SYSTEM_EVENTS, MSG_SUBSCRIBE_FLIGHTDATA_EVENTS.
	 *
	 */
	@Override
	public void handleMessage(final Message msg) {
		ISystemEventCallback sysEventCallBack = null;
		ArrayList<Integer> events = null;

		// Each case number pairs by its last digit: for example 6001 subscribes and 6002
		// unsubscribes flight data events.
		switch (msg.what) {

			case 5001:
				Log.v(TAG, "Received MSG_SUBSCRIBE_SYSTEM_EVENTS");
				// The cast happens outside any try block, so a message whose obj has another type
				// throws out of handleMessage instead of being logged.
				sysEventCallBack = (ISystemEventCallback) msg.obj;
				Log.v(TAG, "Callback received is: " + sysEventCallBack);
				final Bundle bundle = msg.getData();
				events = bundle.getIntegerArrayList("subscribedEvents");

				// With no list in the Bundle, nothing is subscribed and the client receives no
				// reply.
				if (events != null) {
					for (final Integer event : events) {
						Log.v(TAG, "Subscribed events: " + event);
					}

					try {
						// For example, arg1 = 7 with events [1, 3] registers callback
						// sysEventCallBack for those two ids under 7.
						subscriptionManager.subscribeSystemEvents(msg.arg1, events, sysEventCallBack);
					} catch (Exception exc) {
						Log.exception(exc);
					}
				}
				break;

			case 5002:
				Log.v(TAG, "Received MSG_UNSUBSCRIBE_SYSTEM_EVENTS");

				final Bundle bundle1 = msg.getData();
				sysEventCallBack = (ISystemEventCallback) msg.obj;
				events = bundle1.getIntegerArrayList("unsubscribedEvents");
				try {

					// Unlike the seat-pairing and flight-data cases, a null list is passed
					// straight through rather than being turned into an unsubscribe-all call.
					subscriptionManager.unsubscribeSystemEvents(msg.arg1, events);
				} catch (Exception exc) {
					Log.exception(exc);
				}

				try {
					// The client is acknowledged even when the unsubscribe above threw, because
					// the two calls sit in separate try blocks; a RemoteException from a dead
					// client process is only logged.
					sysEventCallBack.onUnsubscribeDone();
				} catch (RemoteException exc) {
					Log.exception(exc);
				}

				break;

			case 5003:
				ISeatEventCallback seatEventCallBack = null;
				seatEventCallBack = (ISeatEventCallback) msg.obj;

				Log.v(TAG, "Received MSG_SUBSCRIBE_SEAT_PAIRING_SYSTEM_EVENTS");
				Log.v(TAG, "Callback received is: " + seatEventCallBack);

				final Bundle bundle2 = msg.getData();
				events = bundle2.getIntegerArrayList("subscribedEvents");

				if (events != null) {
					for (final Integer event1 : events) {
						Log.v(TAG, "Subscribed events: " + event1);
					}

					try {
						subscriptionManager.subscribeSeatPairingEvents(msg.arg1, events, seatEventCallBack);
					} catch (Exception exc) {
						Log.exception(exc);
					}
				}
				break;

			case 5004:
				Log.v(TAG, "Received MSG_UNSUBSCRIBE_SYSTEM_EVENTS");
				final Bundle bundle3 = msg.getData();
				events = bundle3.getIntegerArrayList("unsubscribedEvents");
				try {
					// A missing "unsubscribedEvents" list means drop every seat pairing
					// subscription for arg1, e.g. arg1 = 7 leads to
					// unsubscribeAllSeatPairingEvents(7).
					if (events != null) {
						subscriptionManager.unsubscribeSeatPairingEvents(msg.arg1, events);
					} else {
						subscriptionManager.unsubscribeAllSeatPairingEvents(msg.arg1);
					}

				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 6001:
				IFlightDataEventCallback fdCallBack = null;
				Log.v(TAG, "Received MSG_SUBSCRIBE_FLIGHTDATA_EVENTS");
				fdCallBack = (IFlightDataEventCallback) msg.obj;
				Log.v(TAG, "Callback received for FlightData is: " + fdCallBack);

				final Bundle bundle5 = msg.getData();
				events = bundle5.getIntegerArrayList("subscribedEvents");

				if (events != null) {
					for (final Integer event2 : events) {
						Log.v(TAG, "Subscribed FlightData events: " + event2);
					}

					try {
						subscriptionManager.subscribeFlightDataEvents(msg.arg1, events, fdCallBack);
					} catch (Exception exc) {
						Log.exception(exc);
					}
				}
				break;

			case 6002:
				Log.v(TAG, "Received MSG_UNSUBSCRIBE_FLIGHTDATA_EVENTS");
				final Bundle bundle7 = msg.getData();
				events = bundle7.getIntegerArrayList("unsubscribedEvents");
				try {
					// Same rule as seat pairing: a null list removes all flight data subscriptions
					// of arg1, and a non-null list removes only the listed ids.
					if (events != null) {
						subscriptionManager.unsubscribeFlightDataEvents(msg.arg1, events);
					} else {
						subscriptionManager.unsubscribeAllFlightDataEvents(msg.arg1);
					}

				} catch (Exception exc) {
					Log.exception(exc);
				}

				break;

			case 7001:
				IFlightMapImageEventCallback fmIEcallback = null;
				Log.v(TAG, "Received MSG_SUBSCRIBE_FLIGHT_MAP_IMAGE_EVENTS");
				fmIEcallback = (IFlightMapImageEventCallback) msg.obj;
				Log.v(TAG, "Callback received for FlightMapImage is: " + fmIEcallback);

				msg.getData();
				try {
					// Flight map image subscriptions carry no event list; only arg1 and the
					// callback identify them.
					subscriptionManager.subscribeFlightMapImageEvents(msg.arg1, fmIEcallback);
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 7002:
				Log.v(TAG, "Received MSG_UNSUBSCRIBE_FLIGHT_MAP_IMAGE_EVENTS");
				msg.getData();
				try {
					subscriptionManager.unsubscribeFlightMapImageEvents(msg.arg1);
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 8001:
				Log.v(TAG, "Received MSG_SUBSCRIBE_SYSTEM_SERVICE_EVENTS");
				final ISystemServiceEventCallback sysSrvCallBack = (ISystemServiceEventCallback) msg.obj;
				Log.v(TAG, "Callback received for System service is: " + sysSrvCallBack);
				try {
					// Subscription passes neither msg.arg1 nor the logged callback to the manager,
					// while the matching unsubscribe (8002) does pass msg.arg1.
					subscriptionManager.subscribeSystemServiceEvents();
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 8002:
				Log.v(TAG, "Received MSG_UNSUBSCRIBE_SYSTEM_SERVICE_EVENTS");
				try {
					subscriptionManager.unsubscribeSystemServiceEvents(msg.arg1);
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 9001:
				Log.v(TAG, "Received MSG_SUBSCRIBE_INVT_ADJUSTMENT_EVENT");
				final IInventoryAdjstEventCallback invtAdjstEventCallback =
								(IInventoryAdjstEventCallback) msg.obj;
				Log.v(TAG, "Callback received for Inventory Adjustment is: "
								+ invtAdjstEventCallback);
				try {
					// As with system service events, only the unsubscribe side (9002) carries
					// msg.arg1.
					subscriptionManager.subscribeInventoryAdjustmentEvents();
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 9002:
				Log.v(TAG, "Received MSG_UNSUBSCRIBE_INVT_ADJUSTMENT_EVENT");
				try {
					subscriptionManager.unsubscribeInventoryAdjustmentEvents(msg.arg1);
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 10001:
				Log.v(TAG, "Received MSG_SUBSCRIBE_COMPONENT_ACTIVATION_EVENT");
				try {
					// Component activation takes no arguments in either direction, so arg1 and obj
					// are ignored for 10001 and 10002.
					subscriptionManager.subscribeComponentActivationEvents();
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 10002:
				Log.v(TAG, "Received MSG_UNSUBSCRIBE_COMPONENT_ACTIVATION_EVENT");
				try {
					subscriptionManager.unsubscribeComponentActivationEvents();
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 11001:
				Log.v(TAG, "Received MSG_SUBSCRIBE_SERVICE_DISCOVERY_EVENTS");
				try {
					subscriptionManager.subscribeServiceDiscoveryEvents();
				} catch (Exception exc) {
					// This case and 11002 log only the exception's string form through Log.e
					// rather than Log.exception.
					Log.e(TAG, "mSystemEventThread.subscribeServiceDiscoveryEvent() error: "
									+ exc);
				}
				break;

			case 11002:
				Log.v(TAG, "Received MSG_UNSUBSCRIBE_SERVICE_DISCOVERY_EVENTS");
				try {
					subscriptionManager.unsubscribeServiceDiscoveryEvents(msg.arg1);
				} catch (Exception exc) {
					Log.e(TAG, "mSystemEventThread.subscribeServiceDiscoveryEvent() error: "
									+ exc);
				}
				break;

			case 12001:
				// This case has no try block, so an exception from the manager propagates to the
				// Looper. The same holds for every case from here on except 13001, 13002, 15001
				// and 15002.
				subscriptionManager.resetTimeout();
				break;

			case 12002:
				subscriptionManager.onServiceDone();
				break;

			case 13001:
				Log.v(TAG,
								"Received MSG_SUBSCRIBE_STATION_LISTING_CHANGED_EVENT");
				try {
					subscriptionManager.subscribeStationListingChangedEvents();
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 13002:
				Log.v(TAG,
								"Received MSG_UNSUBSCRIBE_STATION_LISTING_CHANGED_EVENT");
				try {
					subscriptionManager.unsubscribeStationListingChangedEvents();
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 14001:
				// Crew token acquisition and expiry (14002) are plain signals; no data is read
				// from the message.
				subscriptionManager.acquireCrewToken();
				break;

			case 14002:
				subscriptionManager.onCrewTokenExpired();
				break;

			case 15001:
				Log.v(TAG, "Received MSG_SUBSCRIBE_CG_INFO_CHANGED_EVENT");
				try {
					subscriptionManager.subscribeCgInfoChangedEvents();
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 15002:
				Log.v(TAG, "Received MSG_UNSUBSCRIBE_CG_INFO_CHANGED_EVENT");
				try {
					subscriptionManager.unsubscribeCgInfoChangedEvents();
				} catch (Exception exc) {
					Log.exception(exc);
				}
				break;

			case 16001:
				// Service start and close (16002) carry no payload and are forwarded directly.
				subscriptionManager.onServiceStart();
				break;

			case 16002:
				subscriptionManager.onServiceClose();
				break;

			case 17001:
				// The ground mode cases differ only in which manager setter they call; the message
				// content is unused.
				subscriptionManager.setGroundModeOnCrew();
				break;

			case 17002:
				subscriptionManager.setGroundModeOnTerminal();
				break;

			case 18001:
				Log.v(TAG, "Received MSG_SURVEY_EVENT_SUBSCRIBE");
				// Survey and EPG subscriptions take no client id and are not wrapped in a try
				// block.
				subscriptionManager.subscribeSurveyEvents();
				break;

			case 18002:
				Log.v(TAG, "Received MSG_SURVEY_EVENT_UNSUBSCRIBE");
				subscriptionManager.unsubscribeSurveyEvents();
				break;

			case 19001:
				Log.v(TAG, "Received MSG_SUBSCRIBE_EPG_INFO_CHANGED_EVENT");
				subscriptionManager.subscribeEpgInfoChangedEvents();
				break;

			case 19002:
				Log.v(TAG, "Received MSG_UNSUBSCRIBE_EPG_INFO_CHANGED_EVENT");
				subscriptionManager.unsubscribeEpgInfoChangedEvents();
				break;

			default:
				// Unknown codes are logged at debug level and otherwise dropped; no callback is
				// invoked.
				Log.d(TAG, "Received Unknown msg");
				break;
		}

	}
}
