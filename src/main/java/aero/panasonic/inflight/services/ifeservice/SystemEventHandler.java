/*
 * Dispatches each message by its what code to one SystemEventClient call. The codes come in pairs:
 * the code ending in 1 adds a subscription and the code ending in 2 removes it, from 5001/5002 for
 * system events up to 19001/19002. The listener id and both event id lists are read from the
 * message once, before the switch, so every case works on the same locals. Only the system,
 * seat-pairing and flight-data cases use the lists, and a callback is taken only by their add
 * cases and the map-image add. Each failure inside the switch is logged and swallowed, so one bad
 * message does not stop the looper.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Turns the subscribe/unsubscribe messages IfeService sends (what codes as IfeService sets them; arg1 = the client's
 * listener id, obj = its callback, data "subscribedEvents"/"unsubscribedEvents" = the event ids) into calls on the
 * SystemEventClient that talks to the event server (used by IfeService).
 * Runs on the looper of the thread that creates it.
 */
class SystemEventHandler extends Handler {
    private static final String TAG = SystemEventHandler.class.getSimpleName();

    private final SystemEventClient client;

    /**
     * Handler() with no looper argument binds to the calling thread's Looper and throws if that
     * thread has none, so this must be built on a thread with a prepared looper.
     */
    SystemEventHandler(SystemEventClient client) {
        super();
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        // With a null client, every message becomes a logged no-op instead of a
        // NullPointerException inside the switch.
        if (client == null) {
            Log.w(TAG, "no system event client, message " + msg.what + " dropped");
            return;
        }
        Bundle data = msg.getData();
        // getIntegerArrayList returns null when the key is absent, so a message without a list
        // leaves the local null. The cases 5004 and 6002 use that null to tell a dead listener
        // apart from an explicit unsubscribe.
        ArrayList<Integer> subscribed = data == null ? null : data.getIntegerArrayList("subscribedEvents");
        ArrayList<Integer> unsubscribed = data == null ? null : data.getIntegerArrayList("unsubscribedEvents");
        int refId = msg.arg1;
        try {
            switch (msg.what) {
                case 5001:
                    // obj is cast to the callback type this case expects; a different type throws
                    // ClassCastException, which the catch below logs.
                    client.addSystemEventListener(refId, subscribed, (ISystemEventCallback) msg.obj);
                    break;
                case 5002:
                    // unsubscribed is passed as read, null included; this pair has no separate
                    // died-listener branch.
                    client.removeSystemEventListener(refId, unsubscribed);
                    break;
                case 5003:
                    client.addSeatPairingEventListener(refId, subscribed, (ISeatEventCallback) msg.obj);
                    break;
                case 5004:
                    // Example: message 5004 with arg1 = 7 and unsubscribedEvents [3, 4] removes
                    // those two events for listener 7. The same message with no list calls
                    // onSeatPairingListenerDied(7).
                    if (unsubscribed != null) {
                        client.removeSeatPairingEventListener(refId, unsubscribed);
                    } else {
                        client.onSeatPairingListenerDied(refId);
                    }
                    break;
                case 6001:
                    client.addFlightDataEventListener(refId, subscribed, (IFlightDataEventCallback) msg.obj);
                    break;
                case 6002:
                    if (unsubscribed != null) {
                        client.removeFlightDataEventListener(refId, unsubscribed);
                    } else {
                        client.onFlightDataListenerDied(refId);
                    }
                    break;
                case 7001:
                    client.addFlightMapImageEventListener(refId, (IFlightMapImageEventCallback) msg.obj);
                    break;
                case 7002:
                    client.removeFlightMapImageEventListener(refId);
                    break;
                case 8001:
                    // The system-service add takes neither the listener id nor a callback, while
                    // its remove (8002) takes the id; 9001/9002 and 11001/11002 have the same
                    // shape.
                    client.addSystemServiceSubscription();
                    break;
                case 8002:
                    client.removeSystemServiceSubscription(refId);
                    break;
                case 9001:
                    client.addInventoryAdjstSubscription();
                    break;
                case 9002:
                    client.removeInventoryAdjstSubscription(refId);
                    break;
                case 10001:
                    // Both component-activation calls ignore arg1. So do the live-text,
                    // station-listing, shopping, connecting-gate, crew-order, ExConnect, survey
                    // and EPG pairs below.
                    client.addComponentActivationSubscription();
                    break;
                case 10002:
                    client.removeComponentActivationSubscription();
                    break;
                case 11001:
                    client.addServiceDiscoverySubscription();
                    break;
                case 11002:
                    client.removeServiceDiscoverySubscription(refId);
                    break;
                case 12001:
                    client.addLiveTextNewsSubscription();
                    break;
                case 12002:
                    client.removeLiveTextNewsSubscription();
                    break;
                case 13001:
                    client.addStationListingSubscription();
                    break;
                case 13002:
                    client.removeStationListingSubscription();
                    break;
                case 14001:
                    client.addShoppingSubscription();
                    break;
                case 14002:
                    client.removeShoppingSubscription();
                    break;
                case 15001:
                    client.addConnectingGateSubscription();
                    break;
                case 15002:
                    client.removeConnectingGateSubscription();
                    break;
                case 16001:
                    client.addCrewOrderSubscription();
                    break;
                case 16002:
                    client.removeCrewOrderSubscription();
                    break;
                case 17001:
                    client.addExConnectSubscription();
                    break;
                case 17002:
                    client.removeExConnectSubscription();
                    break;
                case 18001:
                    client.addSurveySubscription();
                    break;
                case 18002:
                    client.removeSurveySubscription();
                    break;
                case 19001:
                    client.addEpgSubscription();
                    break;
                case 19002:
                    client.removeEpgSubscription();
                    break;
                default:
                    // Codes not in the table go to Handler.handleMessage, which does nothing with
                    // them.
                    super.handleMessage(msg);
                    break;
            }
        } catch (Exception e) {
            // Catching Exception keeps a failing call from escaping handleMessage and ending the
            // looper thread; the message is lost after this log line.
            Log.e(TAG, "message " + msg.what + " for " + refId + " failed: " + e.getMessage());
        }
    }
}
