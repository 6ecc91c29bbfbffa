/*
 * Routes IFE events from two sources to client callbacks grouped by reference id. The constructor
 * gives a FileServerEventManager the listeners of the connecting gate, ExConnect, system service
 * and pacInternalCallbackManager managers, and gives a BroadcastMapEventObserver the broadcast map
 * manager's listener; from then on, incoming events reach those managers' registered clients. Most
 * other public methods forward a subscribe, unsubscribe or map channel call to one manager or to
 * the observer. onDestroy ends the object's useful life by stopping the file server source and
 * killing every callback list.
 */
package aero.panasonic.inflight.services.data;

import aero.panasonic.inflight.services.data.callbackmanager.BroadcastMapCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.CallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.ConnectingGateCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.EPGCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.ExConnectCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.FlightDataCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.ServiceLightEventCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.SettingsEventCallbackManager;
import aero.panasonic.inflight.services.data.callbackmanager.SystemEventCallbackManager;
import aero.panasonic.inflight.services.data.fs.FileServerEventManager;
import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.data.map.BroadcastMapEventObserver;
import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;
import aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * The seatback event hub of the IFE service: keeps one callback manager per event family, feeds
 * them from the file server event stream and the broadcast map observer, and handles the
 * subscribe/unsubscribe calls the service's binder passes on.
 */
public class IfeEventManager {

    private static final String TAG = IfeEventManager.class.getSimpleName();

    /**
     * Named managers, one per event family. Only the connecting gate, ExConnect and broadcast map
     * ones are handed to an event source in the constructor; the flight data, system, settings,
     * service light and EPG managers are only subscribed to, unsubscribed from and killed here.
     */
    private final FlightDataCallbackManager flightDataCallbackManager = new FlightDataCallbackManager();
    private final SystemEventCallbackManager systemEventCallbackManager = new SystemEventCallbackManager();
    private final SettingsEventCallbackManager settingsEventCallbackManager = new SettingsEventCallbackManager();
    private final ServiceLightEventCallbackManager serviceLightEventCallbackManager = new ServiceLightEventCallbackManager();
    private final BroadcastMapCallbackManager broadcastMapCallbackManager = new BroadcastMapCallbackManager();
    private final ConnectingGateCallbackManager connectingGateCallbackManager = new ConnectingGateCallbackManager();
    private final ExConnectCallbackManager exConnectCallbackManager = new ExConnectCallbackManager();
    private final EPGCallbackManager epgCallbackManager = new EPGCallbackManager();

    /**
     * An anonymous manager that overrides only triggerEvent: each registered client gets the
     * event's data through onSystemServiceEventUpdate.
     */
    private final CallbackManager<ISystemServiceEventCallback> systemServiceCallbackManager =
            new CallbackManager<ISystemServiceEventCallback>() {
                @Override
                public void triggerEvent(Event event) {
                    // beginBroadcast returns how many clients are registered and opens a broadcast
                    // that must be closed. The finally block closes it even if a callback throws
                    // an unchecked exception, since a broadcast left open makes the next
                    // beginBroadcast fail.
                    int count = mCallbacks.beginBroadcast();
                    try {
                        for (int i = 0; i < count; i++) {
                            // Clients are called one by one, each in its own try: a
                            // RemoteException from one, such as a dead client process, is logged
                            // and the loop moves on to the next.
                            try {
                                mCallbacks.getBroadcastItem(i).onSystemServiceEventUpdate(event.getData());
                            } catch (RemoteException e) {
                                Log.exception(e);
                            }
                        }
                    } finally {
                        mCallbacks.finishBroadcast();
                    }
                }
            };

    /**
     * Same broadcast pattern as the system service manager, delivered through
     * onPacInternalEventUpdate, with one local step in front.
     */
    private final CallbackManager<IPacInternalEventCallback> pacInternalCallbackManager =
            new CallbackManager<IPacInternalEventCallback>() {
                @Override
                public void triggerEvent(Event event) {
                    // Logging settings are applied in this process before the clients are told.
                    PacInternalEventHelper.handleLoggingSet(event.getData());
                    int count = mCallbacks.beginBroadcast();
                    try {
                        for (int i = 0; i < count; i++) {
                            try {
                                mCallbacks.getBroadcastItem(i).onPacInternalEventUpdate(event.getData());
                            } catch (RemoteException e) {
                                Log.exception(e);
                            }
                        }
                    } finally {
                        mCallbacks.finishBroadcast();
                    }
                }
            };

    /**
     * Set in the constructor and set to null only by onDestroy.
     */
    private FileServerEventManager fileServerEventManager;
    /**
     * Lives as long as this object: activateMap sends channel joins to it, and its listener feeds
     * broadcastMapCallbackManager.
     */
    private BroadcastMapEventObserver broadcastMapEventObserver;

    /**
     * Wiring happens once here: each source gets the listener of the manager that holds the
     * matching clients, so a later subscribe needs no further setup. Four listeners go to the file
     * server source and one to the map observer.
     */
    public IfeEventManager(Context context) {
        Log.v(TAG, "IfeEventManager()");
        fileServerEventManager = new FileServerEventManager(context);
        fileServerEventManager.setConnectingGateCallbackManager(connectingGateCallbackManager.getListener());
        fileServerEventManager.setExConnectListener(exConnectCallbackManager.getListener());
        fileServerEventManager.setSystemEventListener(systemServiceCallbackManager.getListener());
        fileServerEventManager.setPacInternalListener(pacInternalCallbackManager.getListener());

        broadcastMapEventObserver = new BroadcastMapEventObserver(context);
        broadcastMapEventObserver.setBroadcastMapListener(broadcastMapCallbackManager.getListener());
    }

    // ------------------------------------------------------------------ flight data

    public void subscribeFlightData(List<Integer> infos, int referenceId, IFlightDataEventCallback callback) {
        // Items arrive as integers; the overload below shows them to be FlightDataV2Info ordinals.
        flightDataCallbackManager.subscribe(infos, referenceId, callback);
    }

    /**
     * Subscribes the callback to every flight data item.
     */
    public void subscribeFlightData(int referenceId, IFlightDataEventCallback callback) {
        // Builds the full list from FlightDataV2Info.values() in declaration order, so position i
        // holds ordinal i; with three constants the list is [0, 1, 2]. Adding a constant widens
        // every later all-items subscription, and reordering constants changes which number means
        // which item.
        List<Integer> all = new ArrayList<Integer>();
        for (FlightDataV2Info info : FlightDataV2Info.values()) {
            all.add(info.ordinal());
        }
        flightDataCallbackManager.subscribe(all, referenceId, callback);
    }

    /**
     * Unsubscribing mirrors the two subscribe forms: one takes an item list, the other only the
     * reference id.
     */
    public void unsubscribeFlightData(List<Integer> infos, int referenceId) {
        flightDataCallbackManager.unsubscribe(infos, referenceId);
    }

    public void unsubscribeFlightData(int referenceId) {
        flightDataCallbackManager.unsubscribe(referenceId);
    }

    // ------------------------------------------------------------------ system events

    public void subscribeSystemEvent(int referenceId, List<Integer> events, ISystemEventCallback callback) {
        // Unlike flight data, the reference id comes before the event list here, and unsubscribe
        // also takes the callback.
        systemEventCallbackManager.subscribe(referenceId, events, callback);
    }

    public void unsubscribeSystemEvent(int referenceId, List<Integer> events, ISystemEventCallback callback) {
        systemEventCallbackManager.unsubscribe(referenceId, events, callback);
    }

    // ------------------------------------------------------------------ settings, service lights

    public void subscribeSettingEvent(int referenceId, ISettingsEventCallback callback) {
        // Settings and service light subscriptions take one callback per reference id; their
        // unsubscribe takes only the id.
        settingsEventCallbackManager.subscribe(referenceId, callback);
    }

    public void unsubscribeSettingEvent(int referenceId) {
        settingsEventCallbackManager.unsubscribe(referenceId);
    }

    public void subscribeServiceLightEvent(int referenceId, IPesEventCallback callback) {
        serviceLightEventCallbackManager.subscribe(referenceId, callback);
    }

    public void unsubscribeServiceLightEvent(int referenceId) {
        serviceLightEventCallbackManager.unsubscribe(referenceId);
    }

    // ------------------------------------------------------------------ broadcast map

    public void subscribeBroadcastMapEvent(int referenceId, IFlightMapImageEventCallback callback) {
        broadcastMapCallbackManager.subscribe(referenceId, callback);
    }

    public void unsubscribeBroadcastMapEvent(int referenceId) {
        broadcastMapCallbackManager.unsubscribe(referenceId);
    }

    /**
     * Takes a channel but no reference id, unlike every subscribe call, and goes straight to the
     * map observer rather than to a callback manager.
     */
    public void activateMap(int channel) {
        broadcastMapEventObserver.joinImageStreamByChannel(channel);
    }

    // ------------------------------------------------------------------ file server events

    public void subscribeConnectingGateEvent(int referenceId, IConnectingGateInfoChangedCallback callback) {
        connectingGateCallbackManager.subscribe(referenceId, callback);
    }

    /**
     * This overload has no callback; it and the one for system service events pass only the
     * reference id to the manager's subscribe.
     */
    public void subscribeConnectingGateEvent(int referenceId) {
        connectingGateCallbackManager.subscribe(referenceId);
    }

    public void unsubscribeConnectingGateEvent(int referenceId) {
        connectingGateCallbackManager.unsubscribe(referenceId);
    }

    public void subscribeExConnectEvent(int referenceId, IExConnectEventCallback callback) {
        exConnectCallbackManager.subscribe(referenceId, callback);
    }

    public void unsubscribeExConnectEvent(int referenceId) {
        exConnectCallbackManager.unsubscribe(referenceId);
    }

    public void subscribeEPGEvent(int referenceId, IEPGEventCallback callback) {
        epgCallbackManager.subscribe(referenceId, callback);
    }

    public void unsubscribeEPGEvent(int referenceId) {
        epgCallbackManager.unsubscribe(referenceId);
    }

    public void subscribeSystemServiceEvent(int referenceId, ISystemServiceEventCallback callback) {
        systemServiceCallbackManager.subscribe(referenceId, callback);
    }

    public void subscribeSystemServiceEvent(int referenceId) {
        systemServiceCallbackManager.subscribe(referenceId);
    }

    public void unsubscribeSystemServiceEvent(int referenceId) {
        systemServiceCallbackManager.unsubscribe(referenceId);
    }

    public void subscribePacInternalEvent(int referenceId, IPacInternalEventCallback callback) {
        pacInternalCallbackManager.subscribe(referenceId, callback);
    }

    public void unsubscribePacInternalEvent(int referenceId) {
        pacInternalCallbackManager.unsubscribe(referenceId);
    }

    /**
     * Stops the file server event stream and drops every subscription.
     */
    public void onDestroy() {
        // The null check and reset mean a second onDestroy skips stop() on a source that is
        // already stopped.
        if (fileServerEventManager != null) {
            fileServerEventManager.stop();
            fileServerEventManager = null;
        }
        // Each callback list is killed, reached through mCallbacks or through the manager's own
        // kill method. A killed list unregisters all its clients and refuses later registrations.
        flightDataCallbackManager.mCallbacks.kill();
        systemEventCallbackManager.kill();
        settingsEventCallbackManager.kill();
        serviceLightEventCallbackManager.kill();
        systemServiceCallbackManager.mCallbacks.kill();
        pacInternalCallbackManager.mCallbacks.kill();
        connectingGateCallbackManager.mCallbacks.kill();
        exConnectCallbackManager.mCallbacks.kill();
        epgCallbackManager.mCallbacks.kill();
        // With this line all ten managers are killed, including those that no event source in this
        // class feeds.
        broadcastMapCallbackManager.mCallbacks.kill();
    }
}
