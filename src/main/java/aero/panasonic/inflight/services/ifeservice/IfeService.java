/*
 * Runs an Android bound service whose AIDL binder lets client apps register listeners for player,
 * flight data, map, seat pairing, system and crew topics and read a few status values. Every
 * binder call passes the caller's package name to PrivilegeChecker, and a refused call is logged
 * and returns with no effect or a default value. On seatback, where onBind creates an
 * IfeEventManager, many calls go straight to that manager. Otherwise calls keep the remote
 * callback in a static per-topic RemoteCallbackList keyed by listener id and post a numbered
 * Message to the media player, system event or map handler. onCreate must run before any binder
 * call; onBind starts the worker threads and lists once and reuses them; onDestroy stops the
 * threads, kills every list and nulls the static fields so the next bind rebuilds them.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.IfeDataSourceManager;
import aero.panasonic.inflight.services.data.IfeEventManager;
import aero.panasonic.inflight.services.data.datasourcemanager.IfePssDataSourceManager;
import aero.panasonic.inflight.services.data.datasourcemanager.IfeSettingsDataSourceManager;
import aero.panasonic.inflight.services.data.datasourcemanager.IfeSystemDataSourceManager;
import aero.panasonic.inflight.services.dynamiclogging.DynamicLoggingService;
import aero.panasonic.inflight.services.ifeservice.aidl.ICatalogStatusUpdateCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IComponentActivationCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IInventoryAdjstEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IOrderStatusChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IServiceDiscoveryEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * System Event Service implementation.
 */
public class IfeService extends Service {

    /**
     * Intent action a client must bind with to receive the binder. onBind compares it with the
     * incoming intent's action and returns null for any other action, but it still starts the
     * worker threads and creates the callback lists in that case.
     */
    public static final String REMOTE_SERVICE_ACTION = "aero.panasonic.inflight.remote.service";

    /**
     * Tag for every log line in this class and its inner callback lists; taken from the simple
     * class name, so it reads "IfeService".
     */
    private static final String TAG = IfeService.class.getSimpleName();

    // Messages to the Message Handler
    private static final int LIVE_TEXT_NEWS_UPDATE_ACTIVATION = 12001;

    /**
     * The live text news pair is private, unlike the other codes, so only this class can name it.
     * Both codes are sent with sendEmptyMessage, so the handler gets the code and nothing else: no
     * listener id and no callback. As with every activate and deactivate pair in this file, the
     * two values differ only in the last digit.
     */
    private static final int LIVE_TEXT_NEWS_UPDATE_DEACTIVATION = 12002;

    /**
     * Package-private so other classes in this package can switch on the same values the binder
     * posts. Both catalog status codes are sent as empty messages from the subscribe and
     * unsubscribe calls, after the callback has been stored or cleared.
     */
    static final int CATALOG_STATUS_UPDATE_ACTIVATION = 14001;

    static final int CATALOG_STATUS_UPDATE_DEACTIVATION = 14002;

    /**
     * Posted with the listener id in arg1 and the stored callback in obj by
     * subscribeComponentActivationEvent. Its counterpart, used both for unsubscribing and when a
     * client process dies, is written as the literal 10002 elsewhere in this file.
     */
    static final int COMPONENT_ACTIVATION = 10001;

    /**
     * Posted as an empty message by registerExConnectUpdateEvent off seatback, whether or not a
     * callback was actually stored.
     */
    static final int EXTERNAL_CONNECTION_UPDATE_ACTIVATION = 17001;

    /**
     * Posted as an empty message by unregisterExConnectUpdateEvent off seatback after the
     * listener's entry is cleared.
     */
    static final int EXTERNAL_CONNECTION_UPDATE_DEACTIVATION = 17002;

    /**
     * Unlike the other activation codes, the EPG pair is sent in a full Message carrying the
     * listener id in arg1.
     */
    static final int EPG_UPDATE_ACTIVATION = 19001;

    /**
     * Posted by unregisterEPGController off seatback, with the listener id in arg1.
     */
    static final int EPG_UPDATE_DEACTIVATION = 19002;

    /**
     * The callback lists are static, so they outlive one service object and other classes can
     * reach them through the static getters. Each is created lazily in onBind and killed and set
     * to null in onDestroy, so a getter returns null before the first bind and after destruction.
     */
    private static SystemServiceCallbackList systemServiceCallbacks;

    /**
     * Filled by registerSeatPairingController and read by subscribeSeatPairingEvent to attach the
     * callback to its message. Seat pairing has no seatback branch, so this list is used on every
     * device.
     */
    private static SeatEventCallbackList seatEventCallbacks;

    /**
     * Keyed by player id rather than listener id. When a client process dies, the list posts the
     * player unregister message for that id through sendUnregisterMessage.
     */
    private static MediaPlayerCallbackList mediaPlayerCallbacks;

    /**
     * Written directly by the map subscribe and unsubscribe calls; there is no separate register
     * call for map image callbacks.
     */
    private static FlightMapImageCallbackList flightMapImageCallbacks;

    /**
     * Used only off seatback; on seatback the connecting gate calls go to eventManager and never
     * touch this list.
     */
    private static ConnectingGateCallbackList connectingGateCallbacks;

    /**
     * This list's death handler only drops the map entry and posts nothing.
     */
    private static PacInternalCallbackList pacInternalCallbacks;

    /**
     * Filled by registerCrewCatalogController and read by subscribeInventoryAdjstEvent.
     */
    private static InventoryAdjustmentCallbackList inventoryAdjustmentCallbacks;

    /**
     * Uses the generic CallbackList, whose death handler removes the map entry without posting any
     * message.
     */
    private static CallbackList<IExConnectEventCallback> exConnectCallbacks;

    /**
     * Used off seatback by the EPG register and unregister calls, which also post the EPG
     * activation codes.
     */
    private static CallbackList<IEPGEventCallback> epgCallbacks;

    /**
     * Stored only; registering here posts no message and has no seatback branch.
     */
    private static IfeServiceCallbackList ifeServiceCallbacks;

    /**
     * Written by the live text news subscribe and unsubscribe calls, with no separate register
     * step.
     */
    private static CallbackList<ILiveTextNewsUpdateCallback> liveTextNewsCallbacks;

    /**
     * Exposed to other classes through getShoppingUpdateEventCallbackList.
     */
    private static CallbackList<ICatalogStatusUpdateCallback> catalogStatusCallbacks;

    /**
     * Order status callbacks are kept here but never attached to a message;
     * subscribeCrewOrderChangedEvent sends only the listener id.
     */
    private static CallbackList<IOrderStatusChangedCallback> crewOrderCallbacks;

    /**
     * Filled by registerComponentController and read by subscribeComponentActivationEvent.
     */
    private static ComponentActivationCallbackList componentActivationCallbacks;

    /**
     * The binder never writes to this list; it is created in onBind, exposed through
     * getSurveyEventCallbackList and killed in onDestroy.
     */
    private static SurveyCallbackList surveyCallbacks;

    /**
     * Filled by registerExtvMetadataController and read by subscribeStationListingChangedEvent.
     */
    private static StationListingCallbackList stationListingCallbacks;

    /**
     * Filled by registerServiceDiscoveryController and read by subscribeServiceDiscoveryEvent.
     */
    private static ServiceDiscoveryCallbackList serviceDiscoveryCallbacks;

    /**
     * Filled off seatback by registerFlightDataEventController; the subscribe and unsubscribe
     * calls for flight data pass their callback in the message instead.
     */
    private static FlightDataCallbackList flightDataCallbacks;

    /** private field to keep track of if we're running on seatback or not */
    private boolean onSeatback;

    /** Manages the flight data events. */
    private IfeEventManager eventManager;

    /**
     * Created lazily by getPaStatus, getDecompressionStatus or getWeightOnWheelsStatus on
     * seatback, then reused by all three. Only IfeSystemDataSourceManager is ever assigned to it
     * in this file, which keeps their casts valid.
     */
    private IfeDataSourceManager dataSourceManager;

    /** package manager */
    private PackageManager mPackageManager;

    /** privilege checker */
    private PrivilegeChecker mPrivilegeChecker;

    /** Media Player Thread */
    private MediaPlayerThread mediaPlayerThread = null;

    /** System Event thread */
    private SystemEventClient systemEventThread = null;

    /** Map Image thread */
    private MultiMapListManagerThread mapImageThread = null;

    /** Service queue looper for all the handler threads*/
    private ServiceLooper serviceLooper;

    /** Message handler for Media Player Thread */
    private MediaPlayerHandler mediaPlayerHandler = null;

    /** Message handler for System Event Thread */
    private SystemEventHandler systemEventHandler = null;

    /** Message handler for Multi-Map Image Thread */
    private MultiMapListManagerHandler flightMapImageHandler = null;

    /** counter to track number of times we've been bound to */
    private int bindCount = 0;

    /** This service is use to bind to remote service for IFE system level events */
    private IIfeServiceApi.Stub binder;

    /**
     * Constructor of the service.
     */
    public IfeService() {
        Looper.myLooper();
        // The one ServiceLooper made here is passed to both MediaPlayerThread.initInstance and
        // MultiMapListManagerThread.initInstance in onBind, so those two threads share it.
        serviceLooper = new ServiceLooper();
        // The binder is built per service object, but its methods read fields set later:
        // mPackageManager and mPrivilegeChecker in onCreate, and the threads, handlers, lists and
        // eventManager in onBind. Android runs onCreate and then onBind before any client receives
        // this object, which is what lets the methods use them. Each method resolves the caller's
        // package from Binder.getCallingUid, which identifies the calling process only inside a
        // binder transaction.
        binder = new IIfeServiceApi.Stub() {

            // Hands the media player callback to the player thread and also keeps it in
            // mediaPlayerCallbacks under playerId, so that if the client dies the list can post
            // the unregister for that id. The message is 4001 with arg1 = playerId, arg2 =
            // currentPlayerId and obj = the callback. Like the other synchronized methods, it
            // locks the anonymous Stub, so these calls run one at a time across binder threads
            // while the unsynchronized methods do not wait for them.
            @Override
            public synchronized void register(IMediaPlayerCallback callback, int playerId,
                    int currentPlayerId) {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    // Every method repeats this pattern: a refusal is logged with the caller's
                    // package name, and the call returns before any state is read or changed.
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.v(TAG, "Received init call");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 4001;
                msg.arg1 = playerId;
                msg.arg2 = currentPlayerId;
                Log.v(TAG, "callback: " + callback);
                msg.obj = callback;
                Log.v(TAG, "callback: " + msg.obj);
                Log.v(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
                // onBind may have stored a null handler. Asking the thread again lets this call
                // pick up a handler if the thread now returns one. If it is still null, the
                // message is dropped and the caller gets no error.
                if (mediaPlayerHandler == null) {
                    mediaPlayerHandler = (MediaPlayerHandler) mediaPlayerThread.getHandler();
                }
                if (mediaPlayerHandler != null) {
                    mediaPlayerHandler.sendMessage(msg);
                }
                // A null callback is still sent in the message but is not stored, so it neither
                // adds nor clears the entry for playerId.
                if (null != callback) {
                    mediaPlayerCallbacks.setCallback(playerId, callback);
                }

            }

            // Posts 4002 with the player type in arg1 to the media player handler. Nothing is
            // stored, and the call goes to the player thread even on seatback because this method
            // never consults eventManager.
            @Override
            public synchronized void activatePlayer(int playerType) {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received activatePlayer call for: " + playerType);
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 4002;
                msg.arg1 = playerType;
                Log.v(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
                if (mediaPlayerHandler == null) {
                    mediaPlayerHandler = (MediaPlayerHandler) mediaPlayerThread.getHandler();
                }
                if (mediaPlayerHandler != null) {
                    mediaPlayerHandler.sendMessage(msg);
                }

            }

            // Posts the 4003 unregister through sendUnregisterMessage, then clears the stored
            // callback. Clearing with null removes the callback from the map and unregisters it,
            // so a later death of that client does not post a second unregister for playerId.
            @Override
            public synchronized void unregisterPlayer(int playerId) {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received unregisterPlayer call for: " + playerId);
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                sendUnregisterMessage(IfeService.this, playerId);
                mediaPlayerCallbacks.setCallback(playerId, null);
            }

            // Returns null when refused, an empty list when mediaPlayerThread is null, and
            // otherwise the list the thread's stopSubscriber builds for currentPlrType and isStop.
            // When isStop is true and previousPlrType is positive, it also unregisters
            // previousPlrType. For example, (2, 3, true) queries type 2 and then posts 4003 for 3,
            // while (2, 0, true) and (2, 3, false) only query.
            @Override
            public synchronized List getPlayerTypes(int currentPlrType, int previousPlrType,
                    boolean isStop) {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return null;
                }
                List allPlayerTypes = new ArrayList();

                Log.v(TAG, "Received getPlayerTypes");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // The thread's stopSubscriber is read directly on the binder thread rather than
                // through a message, which is how this call can return the list synchronously.
                if (mediaPlayerThread != null) {
                    allPlayerTypes = mediaPlayerThread.stopSubscriber.getPlayerTypes(
                        currentPlrType, isStop);
                }
                Log.d(TAG, "Size of playerTypes list: " + allPlayerTypes.size());
                if (isStop) {
                    // Only if the persistant check is set and we
                    // have a player to unregister
                    if (previousPlrType > 0) {
                        sendUnregisterMessage(IfeService.this, previousPlrType);
                    }
                }

                return allPlayerTypes;

            }


            // On seatback the request goes to eventManager and the method returns. Otherwise it
            // posts 5001 to the system event handler with the listener id in arg1, the callback in
            // obj and the event ids under "subscribedEvents". The ISystemEventCallback travels
            // only in the message and is kept in no list here, so this class does no death
            // handling for it.
            @Override
            public synchronized void subscribe(List eventsToSubscribe, int eventListener,
                    ISystemEventCallback callback) {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.subscribeSystemEvent(eventListener, eventsToSubscribe, callback);
                    return;
                }
                Bundle bundle = new Bundle();
                Log.d(TAG, "Received subscribe call");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 5001;
                msg.arg1 = eventListener;
                msg.obj = callback;
                // Create a bundle with the subscribed events
                bundle.putIntegerArrayList("subscribedEvents",
                    (ArrayList<Integer>) eventsToSubscribe);
                Log.v(TAG, "System Event thread: " + systemEventThread);
                Log.v(TAG, "System Event handler: " + systemEventHandler);
                // The cast above throws ClassCastException for any List that is not an ArrayList,
                // before anything is posted.
                msg.setData(bundle);
                Log.v(TAG, "System Event handler: " + systemEventHandler);
                // With no system event handler the request is dropped silently, and the caller
                // sees a normal return.
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }
            }

            // Mirrors subscribe. Seatback goes to eventManager; otherwise it posts 5002 with the
            // ids under "unsubscribedEvents". That key differs from the subscribe path's key, so a
            // handler has to read the key that matches the code.
            @Override
            public synchronized void unsubscribe(List eventsToUnSubscribe, int eventListener,
                    ISystemEventCallback callback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeSystemEvent(eventListener, eventsToUnSubscribe, callback);
                    return;
                }
                Bundle bundle = new Bundle();
                Log.d(TAG, "Received unsubscribe call");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 5002;
                msg.arg1 = eventListener;
                msg.obj = callback;
                // Create a bundle with the data
                bundle.putIntegerArrayList("unsubscribedEvents",
                    (ArrayList<Integer>) eventsToUnSubscribe);
                msg.setData(bundle);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Same shape as subscribe, with code 6001 and an IFlightDataEventCallback. Off
            // seatback the callback is only in the message; the flightDataCallbacks entry comes
            // from registerFlightDataEventController instead.
            @Override
            public synchronized void subscribeFlightDataEvent(List flightEventsToSubscribe,
                    int eventListener, IFlightDataEventCallback flightCallback)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.subscribeFlightData(flightEventsToSubscribe, eventListener,
                        flightCallback);
                    return;
                }
                Bundle bundle = new Bundle();
                Log.d(TAG, "Received subscribe call for FlightData");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 6001;
                msg.arg1 = eventListener;
                msg.obj = flightCallback;
                // Create a bundle with the subscribed events
                bundle.putIntegerArrayList("subscribedEvents",
                    (ArrayList<Integer>) flightEventsToSubscribe);
                Log.v(TAG, "System Event thread: " + systemEventThread);
                Log.v(TAG, "System Event handler: " + systemEventHandler);
                msg.setData(bundle);
                Log.v(TAG, "System Event handler: " + systemEventHandler);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }
            }


            // Seatback passes only the ids and the listener id to eventManager and drops the
            // callback argument. The handler path posts 6002 with the ids under
            // "unsubscribedEvents" and the callback in obj.
            @Override
            public synchronized void unsubscribeFlightDataEvent(List eventsToUnSubscribe,
                    int eventListener, IFlightDataEventCallback flightCallback)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeFlightData(eventsToUnSubscribe, eventListener);
                    return;
                }
                Bundle bundle = new Bundle();
                Log.d(TAG, "Received unsubscribe call for FlightData");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 6002;
                msg.arg1 = eventListener;
                msg.obj = flightCallback;
                // Create a bundle with the data
                bundle.putIntegerArrayList("unsubscribedEvents",
                    (ArrayList<Integer>) eventsToUnSubscribe);
                msg.setData(bundle);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }
            }

            // Not synchronized, unlike the subscribe calls above. Seatback uses the two-argument
            // subscribeFlightData overload. Otherwise the callback is stored under eventListener
            // with no null check, so passing null removes and unregisters any earlier callback for
            // that listener.
            @Override
            public void registerFlightDataEventController(int eventListener,
                    IFlightDataEventCallback flightCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "registerFlightDataEventController");
                if (eventManager != null) {
                    eventManager.subscribeFlightData(eventListener, flightCallback);
                    return;
                }
                // The list is null before the first onBind and after onDestroy; this check turns
                // the call into a no-op then.
                if (null != flightDataCallbacks) {
                    flightDataCallbacks.setCallback(eventListener, flightCallback);
                }
            }

            // Off seatback, posts the same 6002 code as unsubscribeFlightDataEvent, but with an
            // empty bundle and no callback. It then clears the stored callback, which unregisters
            // it so the client's later death posts nothing further.
            @Override
            public void unregisterFlightDataEventController(int eventListener)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeFlightData(eventListener);
                    return;
                }
                Bundle bundle = new Bundle();
                Log.d(TAG, "Received unregister call for FlightData");

                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 6002;
                msg.arg1 = eventListener;
                msg.setData(bundle);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

                if (null != flightDataCallbacks) {
                    flightDataCallbacks.setCallback(eventListener, null);
                }
            }

            // Posts 4004 with the player type. Like activatePlayer, it ignores eventManager and
            // stores nothing.
            @Override
            public void deactivatePlayerDone(int playerType) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received deactivatePlayerDone for: " + playerType);
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 4004;
                msg.arg1 = playerType;
                Log.d(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
                if (mediaPlayerHandler == null) {
                    mediaPlayerHandler = (MediaPlayerHandler) mediaPlayerThread.getHandler();
                }
                if (mediaPlayerHandler != null) {
                    mediaPlayerHandler.sendMessage(msg);
                }
            }

            // Posts 4005 with the player type. It checks mediaPlayerThread before asking it for a
            // handler, so with no thread and no handler the call does nothing.
            @Override
            public void updatePlayerBWStatus(int playerType) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received updatePlayerBWStatus call");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 4005;
                msg.arg1 = playerType;
                Log.v(TAG, "mMultiPlayerThreadHandler: " + mediaPlayerHandler);
                if (mediaPlayerHandler == null && mediaPlayerThread != null) {
                    mediaPlayerHandler = (MediaPlayerHandler) mediaPlayerThread.getHandler();
                }
                if (mediaPlayerHandler != null) {
                    mediaPlayerHandler.sendMessage(msg);
                }
            }

            // Seatback subscribes through subscribeBroadcastMapEvent. Otherwise 7001 goes to the
            // system event handler, not to the map thread's handler, and the callback is then
            // stored in flightMapImageCallbacks. A null callback therefore clears the listener's
            // entry instead of adding one.
            @Override
            public void subscribeFlightMapImageEvent(int eventListener,
                    IFlightMapImageEventCallback flightMapImageCallback)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.subscribeBroadcastMapEvent(eventListener, flightMapImageCallback);
                    return;
                }
                Bundle bundle = new Bundle();
                Log.d(TAG, "Received subscribe call for FlightMapImage");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 7001;
                msg.arg1 = eventListener;
                msg.obj = flightMapImageCallback;
                Log.v(TAG, "System Event thread: " + systemEventThread);
                Log.v(TAG, "System Event handler: " + systemEventHandler);
                msg.setData(bundle);
                Log.v(TAG, "System Event handler: " + systemEventHandler);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

                // Storing the callback registers it with RemoteCallbackList, so if this client
                // dies the list posts 7002, the same code unsubscribeFlightMapImageEvent uses.
                flightMapImageCallbacks.setCallback(eventListener, flightMapImageCallback);

            }

            // The only non-seatback call that goes to the map thread: it posts 8001 with the
            // listener id to the map thread's handler. Code 8001 is also posted by
            // subscribeSystemServiceEvent, but to the system event handler, so each handler
            // receives it separately.
            @Override
            public void activateMap(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.v(TAG, "activateMap() " + eventListener);
                if (eventManager != null) {
                    eventManager.activateMap(eventListener);
                    return;
                }
                Bundle bundle = new Bundle();
                Log.d(TAG, "Received activate call for FlightMapImage refId: " + eventListener);
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 8001;
                msg.arg1 = eventListener;
                Log.v(TAG, "FlightMapImage thread: " + mapImageThread);
                Log.v(TAG, "FlightMapImage handler: " + flightMapImageHandler);
                msg.setData(bundle);

                // The handler is fetched from mapImageThread on every call and written back to
                // flightMapImageHandler, replacing whatever onBind stored.
                flightMapImageHandler = (MultiMapListManagerHandler) mapImageThread.getHandler();
                if (flightMapImageHandler != null) {
                    flightMapImageHandler.sendMessage(msg);
                }
            }

            // Off seatback, posts 7002 to the system event handler and then clears the stored
            // callback. The clear unregisters the callback, so a later death of that client posts
            // no second 7002.
            @Override
            public void unsubscribeFlightMapImageEvent(int eventListener,
                IFlightMapImageEventCallback flightMapImageCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeBroadcastMapEvent(eventListener);
                    return;
                }
                Bundle bundle = new Bundle();
                Log.d(TAG, "Received unsubscribe call for FlightMapImage");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 7002;
                msg.arg1 = eventListener;
                msg.obj = flightMapImageCallback;
                msg.setData(bundle);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

                // Reset callback
                flightMapImageCallbacks.setCallback(eventListener, null);

            }

            // Seat pairing has no seatback branch. Only a non-null callback is stored;
            // subscribeSeatPairingEvent later looks it up by listener id.
            @Override
            public void registerSeatPairingController(int eventListener,
                    ISeatEventCallback seatEventCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != seatEventCallback) {
                    seatEventCallbacks.setCallback(eventListener, seatEventCallback);
                }
            }

            // Posts 5003 with the ids under "subscribedEvents" and, in obj, the callback stored by
            // registerSeatPairingController, or null if none was stored for this listener. The
            // register call therefore has to come first for the handler to receive a callback.
            @Override
            public void subscribeSeatPairingEvent(List eventsToSubscribe, int eventListener)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Bundle bundle = new Bundle();
                Log.d(TAG, "Received subscribe call for SeatPairing");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 5003;
                msg.arg1 = eventListener;
                msg.obj = seatEventCallbacks.getCallback(eventListener);
                // Create a bundle with the subscribed events
                bundle.putIntegerArrayList("subscribedEvents",
                    (ArrayList<Integer>) eventsToSubscribe);
                msg.setData(bundle);
                Log.v(TAG, "System Event handler: " + systemEventHandler);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }
            }

            // Posts 5004 with the ids under "unsubscribedEvents" and no callback. The stored
            // callback stays until unregisterSeatPairingController. The list's death handler posts
            // the same code with an empty bundle.
            @Override
            public void unsubscribeSeatPairingEvent(List eventsToUnSubscribe, int eventListener)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Bundle bundle = new Bundle();
                Log.d(TAG, "Received unsubscribe call for SeatPairing");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 5004;
                msg.arg1 = eventListener;
                // Create a bundle with the unsubscribed events
                bundle.putIntegerArrayList("unsubscribedEvents",
                    (ArrayList<Integer>) eventsToUnSubscribe);
                msg.setData(bundle);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Removes and unregisters the listener's callback. It posts nothing, so ending
            // subscriptions is left to unsubscribeSeatPairingEvent.
            @Override
            public void unregisterSeatPairingController(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != seatEventCallbacks) {
                    seatEventCallbacks.setCallback(eventListener, null);
                }
            }

            // Seatback gives the callback to eventManager along with the listener id. Otherwise a
            // non-null callback is stored for subscribeSystemServiceEvent to attach.
            @Override
            public void registerSystemServiceController(int eventListener,
                    ISystemServiceEventCallback systemServiceEventCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.subscribeSystemServiceEvent(eventListener, systemServiceEventCallback);
                    return;
                }
                if (null != systemServiceEventCallback) {
                    systemServiceCallbacks.setCallback(eventListener, systemServiceEventCallback);
                }
            }

            // Seatback subscribes by listener id alone, because the manager received the callback
            // at registration. Otherwise it posts 8001 with the stored callback, which is null if
            // registration was skipped or refused.
            @Override
            public void subscribeSystemServiceEvent(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.subscribeSystemServiceEvent(eventListener);
                    return;
                }
                Log.d(TAG, "Received subscribe call for System Service");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 8001;
                msg.arg1 = eventListener;
                msg.obj = systemServiceCallbacks.getCallback(eventListener);
                Log.v(TAG, "System Event handler: " + systemEventHandler);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Posts 8002 with only the listener id. SystemServiceCallbackList's death handler
            // posts the same code with the dead callback in obj.
            @Override
            public void unsubscribeSystemServiceEvent(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeSystemServiceEvent(eventListener);
                    return;
                }
                Log.d(TAG, "Received unsubscribe call for System Service");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 8002;
                msg.arg1 = eventListener;
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Seatback calls the same unsubscribeSystemServiceEvent used for unsubscribing.
            // Otherwise the stored callback is removed and unregistered without posting anything.
            @Override
            public void unregisterSystemServiceController(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeSystemServiceEvent(eventListener);
                    return;
                }
                if (null != systemServiceCallbacks) {
                    systemServiceCallbacks.setCallback(eventListener, null);
                }
            }

            // Seatback subscribes immediately. Otherwise only a non-null callback is stored, and
            // no message is posted, so nothing in this method notifies a worker thread.
            @Override
            public void registerPacInternalEvent(int eventListener,
                    IPacInternalEventCallback pacInternalEventCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.subscribePacInternalEvent(eventListener, pacInternalEventCallback);
                    return;
                }
                Log.v(TAG, "registerPacInternalEvent: " + pacInternalEventCallback);
                if (null != pacInternalEventCallback) {
                    pacInternalCallbacks.setCallback(eventListener, pacInternalEventCallback);
                }
            }

            @Override
            public void subscribeLoggingUpdateEvent(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }

            }

            @Override
            public void unsubscribeLoggingUpdateEvent(int eventListener)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribePacInternalEvent(eventListener);
                    return;
                }
            }

            // PacInternalCallbackList's death handler only drops the map entry, so off seatback
            // this clear is the only step in this file that removes a live client's entry.
            @Override
            public void unregisterPacInternalEvent(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribePacInternalEvent(eventListener);
                    return;
                }
                if (null != pacInternalCallbacks) {
                    pacInternalCallbacks.setCallback(eventListener, null);
                }
            }

            // No seatback branch and no message. The callback is stored only when both the list
            // and the callback exist, and other code reaches it through
            // getIfeServiceEventCallbackList.
            @Override
            public void registerIfeSystemEvent(int eventListener,
                    IIfeServiceEventCallback ifeServiceEventCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.v(TAG, "registerIfeSystemEvent()");
                Log.v(TAG, "mIfeSystemEventCallbackList != null "
                    + (null != ifeServiceCallbacks));
                Log.v(TAG, "ifeServiceEventCallback != null "
                    + (null != ifeServiceEventCallback));
                if (null != ifeServiceCallbacks && ifeServiceEventCallback != null) {
                    ifeServiceCallbacks.setCallback(eventListener, ifeServiceEventCallback);
                }
            }

            // Clears the listener's entry, which unregisters the callback; it is a no-op when the
            // list is null.
            @Override
            public void unregisterIfeSystemEvent(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != ifeServiceCallbacks) {
                    ifeServiceCallbacks.setCallback(eventListener, null);
                }
            }

            // Stores a non-null inventory adjustment callback for subscribeInventoryAdjstEvent;
            // there is no seatback branch for this topic.
            @Override
            public void registerCrewCatalogController(int eventListener,
                    IInventoryAdjstEventCallback inventoryAdjstCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != inventoryAdjstCallback) {
                    inventoryAdjustmentCallbacks.setCallback(eventListener, inventoryAdjstCallback);
                }
            }


            // Posts 9001 with the stored callback in obj, or null when the listener never
            // registered.
            @Override
            public void subscribeInventoryAdjstEvent(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received subscribe call for Catalog Adjustment");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 9001;
                msg.arg1 = eventListener;
                msg.obj = inventoryAdjustmentCallbacks.getCallback(eventListener);
                Log.v(TAG, "Inventory Adjustment Event handler: " + systemEventHandler);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Posts 9002 with only the listener id; the death handler uses the same code and adds
            // the dead callback.
            @Override
            public void unsubscribeInventoryAdjstEvent(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received unsubscribe call for Inventory Adjustment");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 9002;
                msg.arg1 = eventListener;
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }
            }

            // Removes the callback without posting 9002, so unsubscribing is a separate call.
            @Override
            public void unregisterCrewCatalogController(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != inventoryAdjustmentCallbacks) {
                    inventoryAdjustmentCallbacks.setCallback(eventListener, null);
                }
            }

            // Stores a non-null callback; this list's setCallback also logs the listener id. There
            // is no seatback branch.
            @Override
            public void registerComponentController(int eventListener,
                IComponentActivationCallback componentActClassCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != componentActClassCallback) {
                    componentActivationCallbacks.setCallback(eventListener, componentActClassCallback);
                }

            }

            // Posts COMPONENT_ACTIVATION with the stored callback in obj, or null when nothing was
            // registered for this listener.
            @Override
            public void subscribeComponentActivationEvent(int eventListener)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received subscribe call for Component Activation");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = COMPONENT_ACTIVATION;
                msg.arg1 = eventListener;
                msg.obj = componentActivationCallbacks.getCallback(eventListener);
                Log.v(TAG, "Component Activation Event handler: " + systemEventHandler);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Posts 10002 with the listener id only; the death handler of
            // ComponentActivationCallbackList posts the same code with the dead callback.
            @Override
            public void unsubscribeComponentActivationEvent(int eventListener)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received unsubscribe call for Component Activation");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 10002;
                msg.arg1 = eventListener;
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }
            }

            // Removes and unregisters the stored callback without posting anything.
            @Override
            public void unregisterComponentController(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != componentActivationCallbacks) {
                    componentActivationCallbacks.setCallback(eventListener, null);
                }
            }

            // Stores the callback under eventParameter with no null check, so null clears the
            // entry, then posts LIVE_TEXT_NEWS_UPDATE_ACTIVATION. Both steps are skipped when the
            // list is null, which is before the first bind or after onDestroy.
            @Override
            public void subscribeLiveTextNewsUpdateEvent(int eventParameter,
                    ILiveTextNewsUpdateCallback liveTextNewsUpdateCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != liveTextNewsCallbacks) {
                    liveTextNewsCallbacks.setCallback(eventParameter, liveTextNewsUpdateCallback);
                    //Notify the service manager for activation
                    if (systemEventHandler != null) {
                        // The message holds only the code. Whatever reacts to it has neither the
                        // listener id nor the callback from this call.
                        systemEventHandler.sendEmptyMessage(LIVE_TEXT_NEWS_UPDATE_ACTIVATION);
                    }
                }
            }

            // The entry is removed before the deactivation code is queued, so the list no longer
            // holds this listener by the time the message is posted.
            @Override
            public void unsubscribeLiveTextNewsUpdateEvent(int eventParameter) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != liveTextNewsCallbacks) {
                    liveTextNewsCallbacks.setCallback(eventParameter, null);
                    //Notify the service manager for deactivation
                    if (systemEventHandler != null) {
                        systemEventHandler.sendEmptyMessage(LIVE_TEXT_NEWS_UPDATE_DEACTIVATION);
                    }
                }
            }

            // Same pattern as live text news, with the catalog status codes; the list is the one
            // getShoppingUpdateEventCallbackList returns.
            @Override
            public void subscribeCatalogStatusUpdateEvent(int eventParameter,
                    ICatalogStatusUpdateCallback catalogStatusUpdateCallback)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != catalogStatusCallbacks) {
                    catalogStatusCallbacks.setCallback(eventParameter, catalogStatusUpdateCallback);
                    //Notify the service manager for activation
                    if (systemEventHandler != null) {
                        systemEventHandler.sendEmptyMessage(CATALOG_STATUS_UPDATE_ACTIVATION);
                    }
                }
            }

            // Clears the entry, then posts CATALOG_STATUS_UPDATE_DEACTIVATION as an empty message;
            // both are skipped when the list is null.
            @Override
            public void unsubscribeCatalogStatusUpdateEvent(int eventParameter)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != catalogStatusCallbacks) {
                    catalogStatusCallbacks.setCallback(eventParameter, null);
                    if (systemEventHandler != null) {
                        systemEventHandler.sendEmptyMessage(CATALOG_STATUS_UPDATE_DEACTIVATION);
                    }
                }
            }


            // Stores a non-null station listing callback for subscribeStationListingChangedEvent;
            // there is no seatback branch.
            @Override
            public void registerExtvMetadataController(int eventListener,
                IStationListingChangedCallback stationListingCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != stationListingCallback) {
                    stationListingCallbacks.setCallback(eventListener, stationListingCallback);
                }

            }

            // Posts 13001 with the stored callback in obj, or null when nothing was registered.
            @Override
            public void subscribeStationListingChangedEvent(int eventListener)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received subscribe call for Station Listing");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 13001;
                msg.arg1 = eventListener;
                msg.obj = stationListingCallbacks.getCallback(eventListener);
                Log.v(TAG, "Station Listing Event handler: " + systemEventHandler);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Posts 13002 with only the listener id; StationListingCallbackList's death handler
            // posts the same code with the dead callback.
            @Override
            public void unsubscribeStationListingChangedEvent(int eventListener)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received unsubscribe call for Station Listing");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 13002;
                msg.arg1 = eventListener;
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }
            }

            // Removes and unregisters the station listing callback without posting anything.
            @Override
            public void unregisterExtvMetadataController(int eventListener)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != stationListingCallbacks) {
                    stationListingCallbacks.setCallback(eventListener, null);
                }
            }

            // Seatback subscribes with the callback immediately. Otherwise a non-null callback is
            // stored for subscribeConnectingGateChangedEvent to attach.
            @Override
            public void registerConnectingGateController(final int listenerId,
                final IConnectingGateInfoChangedCallback connectingGateInfoChangedCallback)
                throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.subscribeConnectingGateEvent(listenerId, connectingGateInfoChangedCallback);
                    return;
                }
                if (null != connectingGateInfoChangedCallback) {
                    connectingGateCallbacks.setCallback(listenerId, connectingGateInfoChangedCallback);
                }

            }

            // Seatback subscribes by listener id alone. Otherwise it posts 15001 with the stored
            // callback, or null when none was stored.
            @Override
            public void subscribeConnectingGateChangedEvent(final int listenerId)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.subscribeConnectingGateEvent(listenerId);
                    return;
                }
                Log.d(TAG, "Received subscribe call for Connecting Gate");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 15001;
                msg.arg1 = listenerId;
                msg.obj = connectingGateCallbacks.getCallback(listenerId);
                Log.v(TAG, "Station Listing Event handler: " + systemEventHandler);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Seatback uses unsubscribeConnectingGateEvent, the same call
            // unregisterConnectingGateController makes. Otherwise it posts 15002, the code
            // ConnectingGateCallbackList's death handler also posts.
            @Override
            public void unsubscribeConnectingGateChangedEvent(int listenerId)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeConnectingGateEvent(listenerId);
                    return;
                }
                Log.d(TAG, "Received unsubscribe call for Station Listing");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 15002;
                msg.arg1 = listenerId;
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }
            }

            // Seatback unsubscribes through eventManager; otherwise the stored callback is removed
            // and unregistered without a message.
            @Override
            public void unregisterConnectingGateController(int listenerId)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeConnectingGateEvent(listenerId);
                    return;
                }
                if (null != connectingGateCallbacks) {
                    connectingGateCallbacks.setCallback(listenerId, null);
                }
            }

            // Stores a non-null order status callback in the generic CallbackList. Subscribing
            // does not attach it to the message, so it is reachable only through
            // getCrewOrderEventCallbackList.
            @Override
            public void registerCrewOrderController(final int listenerId,
                final IOrderStatusChangedCallback orderStatusCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != orderStatusCallback) {
                    crewOrderCallbacks.setCallback(listenerId, orderStatusCallback);
                }

            }

            // Posts 16001 with only the listener id, unlike the other subscribe calls, which put
            // the stored callback in obj.
            @Override
            public void subscribeCrewOrderChangedEvent(final int listenerId)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received subscribe call for Order Status");
                Message msg = new Message();
                msg.what = 16001;
                msg.arg1 = listenerId;
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Posts 16002 with the listener id; the stored callback is not touched.
            @Override
            public void unsubscribeCrewOrderChangedEvent(int listenerId)
                    throws RemoteException {

                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received unsubscribe call for Crew Order");
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 16002;
                msg.arg1 = listenerId;
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }
            }

            // The generic CallbackList drops the entries of dead clients without posting, so in
            // this file this clear and the unsubscribe call are the only ways a live client leaves
            // this topic.
            @Override
            public void unregisterCrewOrderController(int listenerId) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != crewOrderCallbacks) {
                    crewOrderCallbacks.setCallback(listenerId, null);
                }
            }

            // Works only on seatback. With no eventManager the call does nothing, and the caller
            // is not told.
            @Override
            public void registerServiceLightController(int eventParameter,
                    IPesEventCallback pesEventCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }

                Log.v(TAG, "registerServiceLightController: " + eventManager);
                if (null != eventManager) {
                    eventManager.subscribeServiceLightEvent(eventParameter, pesEventCallback);
                }

            }

            // Returns null when refused, an empty list off seatback, and on seatback whatever a
            // new IfePssDataSourceManager reads. A caller can tell a refusal from no data only by
            // checking for null. A new manager is built on every call instead of being kept in a
            // field.
            @Override
            public List getReadingLight() throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return null;
                }
                Log.v(TAG, "getReadingLight(): ");
                if (eventManager != null) {
                    IfePssDataSourceManager ifePssDataSourceManager =
                        new IfePssDataSourceManager(IfeService.this);
                    return ifePssDataSourceManager.getReadingLight();
                }
                return new ArrayList();
            }

            // Returns 0 both when refused and off seatback, so a 0 does not show which of the two
            // happened. On seatback a new IfePssDataSourceManager supplies the value.
            @Override
            public int getAttendantCall() throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return 0;
                }
                Log.v(TAG, "getAttendantCall()");
                if (eventManager != null) {
                    IfePssDataSourceManager ifePssDataSourceManager =
                        new IfePssDataSourceManager(IfeService.this);
                    return ifePssDataSourceManager.getAttendantCall();
                }
                return 0;
            }

            // Seatback only; off seatback the call is accepted and does nothing.
            @Override
            public void unregisterServiceLightController(int eventParameter)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeServiceLightEvent(eventParameter);
                }

            }


            // Seatback only, like the service light controller; off seatback the callback is
            // discarded without being stored.
            @Override
            public void registerSettingsController(int eventParameter,
                ISettingsEventCallback settingsEventCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }

                Log.v(TAG, "registerSettingsController: " + eventManager);
                if (null != eventManager) {
                    eventManager.subscribeSettingEvent(eventParameter, settingsEventCallback);
                }

            }

            // Returns false when refused or off seatback. On seatback it builds a new
            // IfeSettingsDataSourceManager and reads an int array from getCapsenceLedStatus; a
            // null array leaves the result false.
            @Override
            public boolean getCapsenceLedState() throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return false;
                }
                boolean ledState = false;
                Log.v(TAG, "getCapsenceLedState()");

                if (null != eventManager) {
                    IfeSettingsDataSourceManager ifeSettingsDataSourceManager =
                        new IfeSettingsDataSourceManager(IfeService.this);
                    int[] capsenceStateMask = ifeSettingsDataSourceManager.getCapsenceLedStatus();

                    if (capsenceStateMask != null && capsenceStateMask.length > 2) {
                        if (capsenceStateMask[1] == 1) {
                            ledState = true;
                        }
                    }
                }
                return ledState;
            }

            // Seatback only; off seatback nothing is unsubscribed and no error is raised.
            @Override
            public void unregisterSettingsController(int eventParameter)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeSettingEvent(eventParameter);
                }

            }

            // Returns -1 when refused. On seatback it reads from the shared dataSourceManager,
            // creating it on first use. Off seatback it asks systemEventThread directly, so it
            // depends on onBind having set that field.
            @Override
            public int getPaStatus() throws RemoteException {
                // Check permission
                int paStatus = -1;
                Log.v(TAG, "getPaStatus()");
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return paStatus;
                }
                if (null != eventManager) {
                    // Lazy creation is shared with the two status getters below: whichever of the
                    // three runs first creates the manager, and the others reuse it.
                    if (null == dataSourceManager) {
                        dataSourceManager = new IfeSystemDataSourceManager(IfeService.this);
                    }
                    // The cast holds because this file assigns only IfeSystemDataSourceManager to
                    // the field.
                    paStatus = ((IfeSystemDataSourceManager) dataSourceManager).getPaStatus();
                }
                else {
                    paStatus = systemEventThread.getPaState();
                }
                return paStatus;
            }

            // Returns false when refused and off seatback. Unlike getPaStatus, it has no fallback
            // to the system event thread.
            @Override
            public boolean getDecompressionStatus() throws RemoteException {
                // Check permission
                boolean isEnabled = false;
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return isEnabled;
                }
                if (null != eventManager) {
                    if (null == dataSourceManager) {
                        dataSourceManager = new IfeSystemDataSourceManager(IfeService.this);
                    }
                    isEnabled = ((IfeSystemDataSourceManager) dataSourceManager)
                        .getDecompressionStatus();
                }
                return isEnabled;
            }

            // Same pattern as getDecompressionStatus: false when refused or off seatback, and
            // otherwise read through the shared dataSourceManager.
            @Override
            public boolean getWeightOnWheelsStatus() throws RemoteException {
                // Check permission
                boolean isSet = false;
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return isSet;
                }
                if (null != eventManager) {
                    if (null == dataSourceManager) {
                        dataSourceManager = new IfeSystemDataSourceManager(IfeService.this);
                    }
                    isSet = ((IfeSystemDataSourceManager) dataSourceManager)
                        .getWeightOnWheelsStatus();
                }
                return isSet;
            }


            // Seatback subscribes through eventManager. Otherwise the callback is stored only when
            // both it and the list are non-null, but EXTERNAL_CONNECTION_UPDATE_ACTIVATION is
            // posted in every case, including a null callback or a missing list.
            @Override
            public void registerExConnectUpdateEvent(final int listenerId,
                final IExConnectEventCallback exConnectUpdateCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.subscribeExConnectEvent(listenerId, exConnectUpdateCallback);
                    return;
                }
                if (null != exConnectCallbacks && exConnectUpdateCallback != null) {
                    exConnectCallbacks.setCallback(listenerId, exConnectUpdateCallback);
                }
                //Notify the service manager for activation
                if (systemEventHandler != null) {
                    systemEventHandler.sendEmptyMessage(EXTERNAL_CONNECTION_UPDATE_ACTIVATION);
                }
            }

            // Seatback unsubscribes through eventManager. Otherwise it clears the entry and posts
            // the deactivation code as an empty message; both happen even if no callback had been
            // stored.
            @Override
            public void unregisterExConnectUpdateEvent(final int listenerId)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeExConnectEvent(listenerId);
                    return;
                }
                if (null != exConnectCallbacks) {
                    exConnectCallbacks.setCallback(listenerId, null);
                }
                //Notify the service manager for deactivation
                if (systemEventHandler != null) {
                    systemEventHandler.sendEmptyMessage(EXTERNAL_CONNECTION_UPDATE_DEACTIVATION);
                }
            }

            // Turns the name into an InFlightServices constant with Enum.valueOf. That throws
            // IllegalArgumentException for a name matching no constant and NullPointerException
            // for null, so the name has to equal a constant exactly, case included.
            // SURVEYS_SERVICE and INTERNAL return a binder; every other constant returns null.
            @Override
            public IBinder requestService(String requestedService) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return null;
                }
                Log.v(TAG, "Request service");
                InFlightServices requestedServ = InFlightServices.valueOf(requestedService);

                Log.v(TAG, "Request service" + requestedServ);
                IBinder service = null;
                switch (requestedServ) {

                    case SURVEYS_SERVICE:
                        Log.v(TAG, "Request service called");
                        // The surveys service receives the current systemEventHandler, which is
                        // the one the most recent onBind created.
                        service = SurveysEventService.getInstance(IfeService.this, systemEventHandler);
                        break;

                    case INTERNAL:
                        Log.v(TAG, "Request dynamic logging service called");
                        service = DynamicLoggingService.getInstance(IfeService.this);
                        break;
                    default:
                        break;
                }
                return service;
            }

            // Stores a non-null service discovery callback for subscribeServiceDiscoveryEvent;
            // there is no seatback branch.
            @Override
            public void registerServiceDiscoveryController(int eventParameter,
                IServiceDiscoveryEventCallback serviceDiscoveryEventCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != serviceDiscoveryEventCallback) {
                    serviceDiscoveryCallbacks.setCallback(eventParameter,
                        serviceDiscoveryEventCallback);
                }
            }

            // Posts 11001 with the stored callback in obj, or null when the listener never
            // registered.
            @Override
            public void subscribeServiceDiscoveryEvent(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received subscribe call for Service Discovery");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                Message msg = new Message();
                msg.what = 11001;
                msg.arg1 = eventListener;
                msg.obj = serviceDiscoveryCallbacks.getCallback(eventListener);
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Posts 11002 with only the listener id; ServiceDiscoveryCallbackList's death handler
            // posts the same code with the dead callback.
            @Override
            public void unsubscribeServiceDiscoveryEvent(int eventListener) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                Log.d(TAG, "Received subscribe call for Service Discovery");
                Log.v(TAG, "Thread count: " + Thread.activeCount());
                // Create msg to send the info to the thread to process
                Message msg = new Message();
                msg.what = 11002;
                msg.arg1 = eventListener;
                if (systemEventHandler != null) {
                    systemEventHandler.sendMessage(msg);
                }

            }

            // Removes and unregisters the callback without posting anything.
            @Override
            public void unregisterServiceDiscoveryController(int eventParameter)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (null != serviceDiscoveryCallbacks) {
                    serviceDiscoveryCallbacks.setCallback(eventParameter,
                        null);

                }

            }

            // Seatback hands the callback to eventManager. Otherwise a non-null callback is stored
            // and then posted with EPG_UPDATE_ACTIVATION, with the listener id in arg1 and the
            // stored callback in obj, so the handler receives this listener's callback directly
            // instead of a bare code.
            @Override
            public void registerEPGController(int eventListener,
                    IEPGEventCallback epgCallback) throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.subscribeEPGEvent(eventListener, epgCallback);
                    return;
                }
                if (null != epgCallbacks && epgCallback != null) {
                    epgCallbacks.setCallback(eventListener, epgCallback);
                    //Notify the new listener about the default state
                    if (systemEventHandler != null) {
                        // Create msg to send the info to the thread to process
                        Message msg = new Message();
                        msg.what = EPG_UPDATE_ACTIVATION;
                        msg.arg1 = eventListener;
                        msg.obj = epgCallbacks.getCallback(eventListener);
                        if (systemEventHandler != null) {
                            systemEventHandler.sendMessage(msg);
                        }
                    }
                }
            }

            // Seatback hands over to eventManager. Otherwise it clears the listener's entry and
            // posts EPG_UPDATE_DEACTIVATION with the listener id in arg1.
            @Override
            public void unregisterEPGController(int eventListener)
                    throws RemoteException {
                // Check permission
                if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager
                        .getNameForUid(Binder.getCallingUid()))) {
                    logCallRefused(mPackageManager.getNameForUid(Binder.getCallingUid()));
                    return;
                }
                if (eventManager != null) {
                    eventManager.unsubscribeEPGEvent(eventListener);
                    return;
                }
                if (null != epgCallbacks) {
                    epgCallbacks.setCallback(eventListener, null);
                    //Notify the service manager for deactivation
                    if (systemEventHandler != null) {
                        // Create msg to send the info to the thread to process
                        Message msg = new Message();
                        msg.what = EPG_UPDATE_DEACTIVATION;
                        msg.arg1 = eventListener;
                        msg.obj = epgCallbacks.getCallback(eventListener);
                        if (systemEventHandler != null) {
                            systemEventHandler.sendMessage(msg);
                        }
                    }
                }
            }

        };
    }

    /** This method is called on service bind */
    @Override
    public IBinder onBind(Intent intent) {

        // Counts onBind calls; nothing in this file reads the counter except the log line, and
        // nothing lowers it.
        bindCount++;
        Log.d(TAG, "Service binding...: " + bindCount);
        Log.v(TAG, "Thread count: " + Thread.activeCount());
        // Determine whether we ought to create a running instance or not
        onSeatback = ServiceUtil.isOnSeatback();
        Log.v(TAG, "running in seatback: " + onSeatback);
        // b stays null unless the action matches, so a client binding with any other action gets
        // no interface, although the threads and lists below are still set up. Calling equals on
        // the constant means an intent with no action gives false instead of throwing.
        IIfeServiceApi.Stub b = null;
        if (REMOTE_SERVICE_ACTION.equals(intent.getAction())) {
            b = binder;
        }
        // Create single thread for MediaPlayer
        mediaPlayerThread = MediaPlayerThread.getInstance();
        // The player thread is a singleton. The first bind, or the first bind after onDestroy
        // deleted the instance, creates and starts it; later binds reuse the running one. Binder
        // methods fetch its handler again whenever the handler field is null.
        if (mediaPlayerThread == null) {
            Log.v(TAG, "Thread creation");
            MediaPlayerThread.initInstance(serviceLooper);
            mediaPlayerThread = MediaPlayerThread.getInstance();
            new Thread(mediaPlayerThread, "MediaPlayer Thread").start();
        }

        // Get its handler
        mediaPlayerHandler = (MediaPlayerHandler) mediaPlayerThread.getHandler();
        Log.v(TAG, "Thread count: " + Thread.activeCount());
        // Create thread for System Event
        systemEventThread = SystemEventClient.getInstance();
        // Same singleton pattern for the system event thread, which is given the package name
        // instead of the looper. The SystemEventHandler built next is new on every bind, so the
        // latest bind's handler replaces the field while the thread is reused.
        if (systemEventThread == null) {
            Log.v(TAG, "System Event tThread creation");
            SystemEventClient.initInstance(this.getPackageName());
            systemEventThread = SystemEventClient.getInstance();
            new Thread(systemEventThread, "System Event Thread").start();
        }
        // Create its handler
        systemEventHandler = new SystemEventHandler(systemEventThread);
        // Create thread for the flight map images
        mapImageThread = MultiMapListManagerThread.getInstance();
        // The map thread follows the same pattern as the player thread and shares its
        // serviceLooper.
        if (mapImageThread == null) {
            Log.v(TAG, "Multi Flight Map Image Thread creation");
            MultiMapListManagerThread.initInstance(serviceLooper);
            mapImageThread = MultiMapListManagerThread.getInstance();
            new Thread(mapImageThread, "Multi Flight Map Image Thread").start();
        }

        // Get its handler
        flightMapImageHandler = (MultiMapListManagerHandler) mapImageThread.getHandler();
        Log.v(TAG, "Thread count: " + Thread.activeCount());

        // Each list is created only if it is missing, so clients registered through an earlier
        // bind keep their entries on a rebind. Because the lists are inner classes, each keeps a
        // reference to the service object that created it, and its death handler posts to that
        // object's systemEventHandler.
        if (null == mediaPlayerCallbacks) {
            mediaPlayerCallbacks = new MediaPlayerCallbackList();
        }
        if (null == flightDataCallbacks) {
            flightDataCallbacks = new FlightDataCallbackList();
        }
        if (null == flightMapImageCallbacks) {
            flightMapImageCallbacks = new FlightMapImageCallbackList();
        }
        if (null == seatEventCallbacks) {
            seatEventCallbacks = new SeatEventCallbackList();
        }
        if (null == systemServiceCallbacks) {
            systemServiceCallbacks = new SystemServiceCallbackList();
        }
        if (null == pacInternalCallbacks) {
            pacInternalCallbacks = new PacInternalCallbackList();
        }
        if (null == ifeServiceCallbacks) {
            ifeServiceCallbacks = new IfeServiceCallbackList();
        }
        if (null == inventoryAdjustmentCallbacks) {
            inventoryAdjustmentCallbacks = new InventoryAdjustmentCallbackList();
        }
        if (null == serviceDiscoveryCallbacks) {
            serviceDiscoveryCallbacks = new ServiceDiscoveryCallbackList();
        }
        if (null == componentActivationCallbacks) {
            componentActivationCallbacks = new ComponentActivationCallbackList();
        }
        if (null == stationListingCallbacks) {
            stationListingCallbacks = new StationListingCallbackList();
        }
        if (null == connectingGateCallbacks) {
            connectingGateCallbacks = new ConnectingGateCallbackList();
        }

        // Created like the others even though no binder method writes to it; other code reaches it
        // through getSurveyEventCallbackList.
        if (null == surveyCallbacks) {
            surveyCallbacks = new SurveyCallbackList();
        }

        if (null == liveTextNewsCallbacks) {
            liveTextNewsCallbacks = new CallbackList<ILiveTextNewsUpdateCallback>();
        }

        if (null == catalogStatusCallbacks) {
            catalogStatusCallbacks = new CallbackList<ICatalogStatusUpdateCallback>();
        }
        if (null == crewOrderCallbacks) {
            crewOrderCallbacks = new CallbackList<IOrderStatusChangedCallback>();
        }

        if (null == exConnectCallbacks) {
            exConnectCallbacks = new CallbackList<IExConnectEventCallback>();
        }

        if (null == epgCallbacks) {
            epgCallbacks = new CallbackList<IEPGEventCallback>();
        }
        // eventManager exists only when running on seatback. Every binder method that checks it
        // then passes the call to it and returns, skipping the handler threads and the static
        // lists. The first seatback bind creates the manager in this field and later binds reuse it.
        if (onSeatback && eventManager == null) {
            eventManager = new IfeEventManager(this);
        }
        // return the binder interface
        return b;
    }

    /**
     * Android calls onCreate before onBind, so the package manager and privilege checker that
     * every binder method needs are set before any client holds the binder. HostNameManager is
     * prepared only on seatback, the same condition that decides in onBind whether eventManager
     * exists.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "Service created");

        mPackageManager = getPackageManager();
        mPrivilegeChecker = new PrivilegeChecker(this);
        // create the host name manager
        if (ServiceUtil.isOnSeatback()) {
            // only when running on the seatback
            HostNameManager.prepare(this);
        }
    }

    /**
     * Tears down in three steps. First it stops the worker threads; then it deletes their
     * singleton instances so that the next onBind creates and starts new ones; then it kills and
     * nulls every static list, so registered clients are dropped and the next bind starts empty.
     * eventManager is destroyed last.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "Service destroy");
        Log.v(TAG, "Thread count: " + Thread.activeCount());
        super.onDestroy();
        mediaPlayerThread.getErrorMessage();
        systemEventThread.stop();
        mapImageThread.stopLooper();

        // The next onBind creates new threads only when getInstance returns null, so these
        // deletions decide whether it starts fresh ones or reuses these.
        MediaPlayerThread.deleteInstance();
        SystemEventClient.deleteInstance();
        MultiMapListManagerThread.deleteInstance();

        mediaPlayerThread = null;
        systemEventThread = null;
        mapImageThread = null;
        // kill on each list clears its id map and, through RemoteCallbackList.kill, unregisters
        // every callback and refuses later registrations. A killed list cannot be reused, which is
        // why each field is also set to null for onBind to rebuild.
        if (null != mediaPlayerCallbacks) {
            mediaPlayerCallbacks.kill();
        }
        mediaPlayerCallbacks = null;

        if (null != flightDataCallbacks) {
            flightDataCallbacks.kill();
        }
        flightDataCallbacks = null;

        if (null != flightMapImageCallbacks) {
            flightMapImageCallbacks.kill();
        }
        flightMapImageCallbacks = null;

        if (null != seatEventCallbacks) {
            seatEventCallbacks.kill();
        }
        seatEventCallbacks = null;

        if (null != systemServiceCallbacks) {
            systemServiceCallbacks.kill();
        }
        systemServiceCallbacks = null;

        if (null != pacInternalCallbacks) {
            pacInternalCallbacks.kill();
        }
        pacInternalCallbacks = null;

        if (null != ifeServiceCallbacks) {
            ifeServiceCallbacks.kill();
        }
        ifeServiceCallbacks = null;

        if (null != inventoryAdjustmentCallbacks) {
            inventoryAdjustmentCallbacks.kill();
        }
        inventoryAdjustmentCallbacks = null;
        if (null != serviceDiscoveryCallbacks) {
            serviceDiscoveryCallbacks.kill();
        }
        serviceDiscoveryCallbacks = null;

        if (null != componentActivationCallbacks) {
            componentActivationCallbacks.kill();
        }
        componentActivationCallbacks = null;

        if (null != liveTextNewsCallbacks) {
            liveTextNewsCallbacks.kill();
        }
        liveTextNewsCallbacks = null;

        if (null != catalogStatusCallbacks) {
            catalogStatusCallbacks.kill();
        }
        catalogStatusCallbacks = null;

        if (null != crewOrderCallbacks) {
            crewOrderCallbacks.kill();
        }
        crewOrderCallbacks = null;

        if (null != stationListingCallbacks) {
            stationListingCallbacks.kill();
        }
        stationListingCallbacks = null;

        if (null != connectingGateCallbacks) {
            connectingGateCallbacks.kill();
        }
        connectingGateCallbacks = null;

        if (null != exConnectCallbacks) {
            exConnectCallbacks.kill();
        }
        exConnectCallbacks = null;

        if (null != epgCallbacks) {
            epgCallbacks.kill();
        }
        epgCallbacks = null;

        if (null != surveyCallbacks) {
            surveyCallbacks.kill();
        }
        surveyCallbacks = null;

        // eventManager is an instance field, so only this object's manager is destroyed; the next
        // seatback bind creates a new one.
        if (null != eventManager) {
            eventManager.onDestroy();
            eventManager = null;
        }

        Log.v(TAG, "Thread count: " + Thread.activeCount());
    }

    /**
     * The static getters give code outside the binder access to the lists. They return null before
     * the first bind and after onDestroy, so callers have to check for null.
     */
    public static SystemServiceCallbackList getSystemServiceCallbackList() {
        return systemServiceCallbacks;
    }

    public static PacInternalCallbackList getPacInternalEventCallbackList() {
        return pacInternalCallbacks;
    }

    public static IfeServiceCallbackList getIfeServiceEventCallbackList() {
        return ifeServiceCallbacks;
    }

    public static ServiceDiscoveryCallbackList getServiceDiscoveryEventCallbackList() {
        return serviceDiscoveryCallbacks;
    }

    public static InventoryAdjustmentCallbackList getInventoryAdjstCallbackList() {
        return inventoryAdjustmentCallbacks;
    }

    public static ComponentActivationCallbackList getComponentActivationCallbackList() {
        return componentActivationCallbacks;
    }

    public static CallbackList<ILiveTextNewsUpdateCallback> getLiveTextNewsUpdateEventCallbackList() {
        return liveTextNewsCallbacks;
    }

    /**
     * Returns the catalog status list that subscribeCatalogStatusUpdateEvent and
     * unsubscribeCatalogStatusUpdateEvent fill and clear.
     */
    public static CallbackList<ICatalogStatusUpdateCallback> getShoppingUpdateEventCallbackList() {
        return catalogStatusCallbacks;
    }

    public static StationListingCallbackList getStationListingCallbackList() {
        return stationListingCallbacks;
    }

    public static ConnectingGateCallbackList getConnectingGateEventCallbackList() {
        return connectingGateCallbacks;
    }

    public static CallbackList<IOrderStatusChangedCallback> getCrewOrderEventCallbackList() {
        return crewOrderCallbacks;
    }

    public static CallbackList<IExConnectEventCallback> getExConnectEventCallbackList() {
        return exConnectCallbacks;
    }

    /**
     * Returns the survey list; the binder never adds entries to it.
     */
    public static SurveyCallbackList getSurveyEventCallbackList() {
        return surveyCallbacks;
    }

    public static CallbackList<IEPGEventCallback> getEPGEventCallbackList() {
        return epgCallbacks;
    }

    /**
     * Logs denied call when caller does not have required security tag
     *
     * @param packageName
     *            the name of the caller package
     */
    public static void logCallRefused(String packageName) {
        // Refusals are logged at error level with the package name from getNameForUid. The method
        // is static, so code without a service reference can also call it.
        Log.e(TAG, "aidl call refused for " + packageName);
    }

    /**
     * Asks the media player thread to unregister the given player.
     *
     * @param service
     *            the service owning the media player thread
     * @param playerType
     *            the player to unregister
     */
    public static void sendUnregisterMessage(IfeService service, int playerType) {
        // Static, but it works on the given service's fields, so both the binder and
        // MediaPlayerCallbackList's death handler, which passes IfeService.this, can call it. It
        // posts 4003 with the player type in arg1.
        Message msg = new Message();
        msg.what = 4003;
        msg.arg1 = playerType;
        Log.v(TAG, "mMultiPlayerThreadHandler: " + service.mediaPlayerHandler);
        // The handler field is filled from the thread when it is null. If neither a handler nor a
        // thread exists, the unregister is dropped without error.
        if (service.mediaPlayerHandler == null && service.mediaPlayerThread != null) {
            service.mediaPlayerHandler = (MediaPlayerHandler) service.mediaPlayerThread.getHandler();
        }
        if (service.mediaPlayerHandler != null) {
            service.mediaPlayerHandler.sendMessage(msg);
        }
    }

    // Generic callback list keyed by listener id
    public final class CallbackList<CallbackType extends IInterface> extends
        RemoteCallbackList<CallbackType> {

        /**
         * Maps each listener id to its current callback. RemoteCallbackList itself tracks
         * callbacks by binder, so this map is what lets callers find a callback by id. setCallback
         * and onCallbackDied synchronize on it.
         */
        private final HashMap<Integer, CallbackType> listenersCallbackMap =
            new HashMap<Integer, CallbackType>();

        /**
         * Number of listeners currently
         */
        public final int getCallbackCount() {
            // Counts the entries in the id map, which holds at most one callback per listener id.
            return listenersCallbackMap.size();
        }

        /**
         * Registers the callback for the listener, or removes it when the callback is null.
         *
         * @param listenerId
         *            listener id
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int listenerId, final CallbackType callback) {

            // Worked case: setCallback(7, a) registers a with cookie 7 and maps 7 to a.
            // setCallback(7, b) registers b, maps 7 to b and unregisters a. setCallback(7, null)
            // removes 7 and unregisters b. Removing an id that has no entry leaves
            // previousCallback null and does nothing.
            synchronized (listenersCallbackMap) {
                CallbackType previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(listenerId));
                    previousCallback = listenersCallbackMap.put(Integer.valueOf(listenerId),
                        callback);
                }
                else { // The callback is being unregistered
                    previousCallback = listenersCallbackMap.remove(Integer.valueOf(listenerId));
                }

                // The identity check stops a re-registration of the same object from unregistering
                // it immediately after it was registered.
                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * Gets the callback of the listener
         *
         * @param listenerId
         *            listener id
         * @return the callback, or null
         */
        public final CallbackType getCallback(final int listenerId) {
            // Returns null for an unknown id; the binder methods place that null in msg.obj
            // unchanged.
            return listenersCallbackMap.get(listenerId);
        }

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            listener id
         */
        @Override
        public final void onCallbackDied(final CallbackType callback, final Object cookie) {
            // The cookie is the Integer that setCallback passed to register, so the cast matches
            // every entry added through this class.
            final Integer listenerId = (Integer) cookie;

            synchronized (listenersCallbackMap) {
                // Only the map entry is removed; unlike most of the typed lists, this one posts no
                // unsubscribe message.
                listenersCallbackMap.remove(listenerId);
            }
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            // Clears the id map, then lets RemoteCallbackList unregister every callback and refuse
            // new ones.
            listenersCallbackMap.clear();
            super.kill();
        }
    }

    // Callback list for Connecting Gate
    public final class ConnectingGateCallbackList extends RemoteCallbackList {

        /**
         * Same id-to-callback bookkeeping as CallbackList, typed for connecting gate callbacks.
         * The raw RemoteCallbackList base is why onCallbackDied takes IInterface and casts it.
         */
        private final HashMap<Integer, IConnectingGateInfoChangedCallback> callbackMap =
            new HashMap<Integer, IConnectingGateInfoChangedCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            // The cast expects that only connecting gate callbacks were registered in this list,
            // which setCallback's parameter type ensures.
            final IConnectingGateInfoChangedCallback systemServiceCallback = (IConnectingGateInfoChangedCallback) callback;
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing Connecting Gate events as callback died"
                + callBackType);
            synchronized (callbackMap) {
                // The map entry is removed under the map lock first, so a setCallback running on a
                // binder thread sees the listener as gone.
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            Log.d(TAG, "Calling unsubscribe for Connecting Gate callback");
            Log.v(TAG, "Thread count: " + Thread.activeCount());
            // Create msg to send the info to the thread to process
            Message msg = new Message();
            // Posts 15002, the code unsubscribeConnectingGateChangedEvent uses, with the dead
            // callback in obj, so the handler gets the same request a live client sends when it
            // unsubscribes.
            msg.what = 15002;
            msg.arg1 = callBackType;
            msg.obj = systemServiceCallback;

            // The handler belongs to the service object that created this list, since the list is
            // an inner class.
            if (systemEventHandler != null) {
                systemEventHandler.sendMessage(msg);
            }
        }

        /**
         * The size of the list
         */
        public final int getCallbackCount() {
            if (callbackMap != null) {
                return callbackMap.size();
            }
            return 0;
        }

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final IConnectingGateInfoChangedCallback callback) {

            // Same register, put and unregister steps as CallbackList.setCallback, including
            // skipping the unregister when the same object is set again.
            synchronized (callbackMap) {
                IConnectingGateInfoChangedCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * Gets callback from the list
         *
         * @param callBackType
         *            callback type
         * @return the callback, or null
         */
        public final IConnectingGateInfoChangedCallback getCallback(final int callBackType) {
            // Returns null when the listener has no stored callback.
            return callbackMap.get(callBackType);
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            // Clears the map and kills the list while holding the map lock, so this cannot
            // interleave with setCallback or with a death handler's removal.
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }
    }

    // Callback list for surveys
    public final class SurveyCallbackList extends RemoteCallbackList {

        private final HashMap<Integer, ISurveyEventCallback> callbackMap =
            new HashMap<Integer, ISurveyEventCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            // The cast expects that only survey callbacks were registered in this list.
            final ISurveyEventCallback surveyCallback = (ISurveyEventCallback) callback;
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing Survey events as callback died"
                + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            Log.d(TAG, "Calling unsubscribe for Survey callback");
            Log.v(TAG, "Thread count: " + Thread.activeCount());
            // Create msg to send the info to the thread to process
            Message msg = new Message();
            // Posts 18002 with the listener id from the cookie in arg1 and the dead survey
            // callback in obj.
            msg.what = 18002;
            msg.arg1 = callBackType;
            msg.obj = surveyCallback;

            if (systemEventHandler != null) {
                systemEventHandler.sendMessage(msg);
            }
        }

        /**
         * The size of the list
         */
        public final int getCallbackCount() {
            if (callbackMap != null) {
                return callbackMap.size();
            }
            else {
                return 0;
            }
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            // Clears the map and kills the list under the map lock, the same teardown as the other
            // typed lists.
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }
    }

    // Callback list for Station Listing
    public final class StationListingCallbackList extends RemoteCallbackList {

        /**
         * Id-to-callback map for station listing callbacks, filled by
         * registerExtvMetadataController.
         */
        private final HashMap<Integer, IStationListingChangedCallback> callbackMap =
            new HashMap<Integer, IStationListingChangedCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            final IStationListingChangedCallback systemServiceCallback = (IStationListingChangedCallback) callback;
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing Station listing events as callback died"
                + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            Log.d(TAG, "Calling unsubscribe for Station Listing callback");
            Log.v(TAG, "Thread count: " + Thread.activeCount());
            // Create msg to send the info to the thread to process
            Message msg = new Message();
            // Posts 13002, the code unsubscribeStationListingChangedEvent uses, with the dead
            // callback in obj.
            msg.what = 13002;
            msg.arg1 = callBackType;
            msg.obj = systemServiceCallback;

            if (systemEventHandler != null) {
                systemEventHandler.sendMessage(msg);
            }
        }

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final IStationListingChangedCallback callback) {

            // Same register, put and unregister steps as the other typed lists.
            synchronized (callbackMap) {
                IStationListingChangedCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * Gets callback from the list
         *
         * @param callBackType
         *            callback type
         * @return the callback, or null
         */
        public final IStationListingChangedCallback getCallback(final int callBackType) {
            return callbackMap.get(callBackType);
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }

        /**
         * The size of the list
         */
        public final int size() {
            if (callbackMap != null) {
                return callbackMap.size();
            }
            else {
                return 0;
            }
        }
    }

    // Callback list for component activation
    public final class ComponentActivationCallbackList extends RemoteCallbackList {

        /**
         * Id-to-callback map for component activation callbacks, filled by
         * registerComponentController.
         */
        private final HashMap<Integer, IComponentActivationCallback> callbackMap =
            new HashMap<Integer, IComponentActivationCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            final IComponentActivationCallback systemServiceCallback = (IComponentActivationCallback) callback;
            final int callBackType = ((Integer) cookie);

            Log.v(TAG,
                "UnSubscribing Component activation events as callback died"
                    + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            Log.d(TAG, "Calling unsubscribe for Component activation callback");
            Log.v(TAG, "Thread count: " + Thread.activeCount());
            // Create msg to send the info to the thread to process
            Message msg = new Message();
            // Posts 10002, the same code unsubscribeComponentActivationEvent sends, with the dead
            // callback in obj.
            msg.what = 10002;
            msg.arg1 = callBackType;
            msg.obj = systemServiceCallback;

            if (systemEventHandler != null) {
                systemEventHandler.sendMessage(msg);
            }
        }

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final IComponentActivationCallback callback) {
            // Logs the listener id on every set, including a clear with null.
            Log.v(TAG, "setCallback(): " + callBackType);
            synchronized (callbackMap) {
                IComponentActivationCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * Gets callback from the list
         *
         * @param callBackType
         *            callback type
         * @return the callback, or null
         */
        public final IComponentActivationCallback getCallback(final int callBackType) {
            return callbackMap.get(callBackType);
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }

        /**
         * The size of the list
         */
        public final int size() {
            if (callbackMap != null) {
                return callbackMap.size();
            }
            else {
                return 0;
            }
        }
    }

    // Callback list for Inventory Adjustment
    public final class InventoryAdjustmentCallbackList extends RemoteCallbackList {

        /**
         * Id-to-callback map for inventory adjustment callbacks, filled by
         * registerCrewCatalogController.
         */
        private final HashMap<Integer, IInventoryAdjstEventCallback> callbackMap = new HashMap<Integer, IInventoryAdjstEventCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            final IInventoryAdjstEventCallback systemServiceCallback = (IInventoryAdjstEventCallback) callback;
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing Inventory adjustment events as callback died" + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            Log.d(TAG, "Calling unsubscribe for Inventory adjustment callback");
            Log.v(TAG, "Thread count: " + Thread.activeCount());
            // Create msg to send the info to the thread to process
            Message msg = new Message();
            // Posts 9002, the code unsubscribeInventoryAdjstEvent uses, with the dead callback in
            // obj.
            msg.what = 9002;
            msg.arg1 = callBackType;
            msg.obj = systemServiceCallback;

            if (systemEventHandler != null) {
                systemEventHandler.sendMessage(msg);
            }
        }

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final IInventoryAdjstEventCallback callback) {

            synchronized (callbackMap) {
                IInventoryAdjstEventCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * Gets callback from the list
         *
         * @param callBackType
         *            callback type
         * @return the callback, or null
         */
        public final IInventoryAdjstEventCallback getCallback(final int callBackType) {
            return callbackMap.get(callBackType);
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }
    }

    // Callback list for Service discovery
    public final class ServiceDiscoveryCallbackList extends RemoteCallbackList {

        /**
         * Id-to-callback map for service discovery callbacks, filled by
         * registerServiceDiscoveryController.
         */
        private final HashMap<Integer, IServiceDiscoveryEventCallback> callbackMap = new HashMap<Integer, IServiceDiscoveryEventCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            final IServiceDiscoveryEventCallback serviceDiscoveryCallback = (IServiceDiscoveryEventCallback) callback;
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing Service Discovery events as callback died: "
                + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            // Create msg to send the info to the thread to process
            Message msg = new Message();
            // Posts 11002, the code unsubscribeServiceDiscoveryEvent uses, with the dead callback
            // in obj.
            msg.what = 11002;
            msg.arg1 = callBackType;
            msg.obj = serviceDiscoveryCallback;

            if (systemEventHandler != null) {
                systemEventHandler.sendMessage(msg);
            }
        }

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final IServiceDiscoveryEventCallback callback) {

            synchronized (callbackMap) {
                IServiceDiscoveryEventCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * Gets callback from the list
         *
         * @param callBackType
         *            callback type
         * @return the callback, or null
         */
        public final IServiceDiscoveryEventCallback getCallback(final int callBackType) {
            return callbackMap.get(callBackType);
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }
    }

    // Callback list for IFE service events
    public final class IfeServiceCallbackList extends RemoteCallbackList {

        /**
         * Id-to-callback map for IIfeServiceEventCallback, filled by registerIfeSystemEvent.
         */
        private final HashMap<Integer, IIfeServiceEventCallback> callbackMap = new HashMap<Integer, IIfeServiceEventCallback>();

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final IIfeServiceEventCallback callback) {

            Log.v(TAG, "setCallback()");
            synchronized (callbackMap) {
                IIfeServiceEventCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    boolean register = register(callback, Integer.valueOf(callBackType));
                    // register returns false when the list has been killed or the callback's
                    // process is already gone; here the result is only logged.
                    Log.v(TAG, "registration successful?  " + register);
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            // Drops the map entry only; no message is posted for this topic.
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing Ife service events as callback died" + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }

        }
    }

    // Callback list for PAC internal events
    public final class PacInternalCallbackList extends RemoteCallbackList {

        /**
         * Id-to-callback map for PAC internal callbacks, filled off seatback by
         * registerPacInternalEvent.
         */
        private final HashMap<Integer, IPacInternalEventCallback> callbackMap = new HashMap<Integer, IPacInternalEventCallback>();

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final IPacInternalEventCallback callback) {

            synchronized (callbackMap) {
                IPacInternalEventCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            // Drops the map entry only; no message is posted for this topic.
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing System service events as callback died" + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
        }
    }

    // Callback list for system service events
    public final class SystemServiceCallbackList extends RemoteCallbackList {

        /**
         * Id-to-callback map for system service callbacks, filled off seatback by
         * registerSystemServiceController.
         */
        private final HashMap<Integer, ISystemServiceEventCallback> callbackMap = new HashMap<Integer, ISystemServiceEventCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            final ISystemServiceEventCallback systemServiceCallback = (ISystemServiceEventCallback) callback;
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing System service events as callback died" + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            Log.d(TAG, "Calling unsubscribe for System Service callback");
            Log.v(TAG, "Thread count: " + Thread.activeCount());
            // Create msg to send the info to the thread to process
            Message msg = new Message();
            // Posts 8002, the code unsubscribeSystemServiceEvent uses, with the dead callback in
            // obj.
            msg.what = 8002;
            msg.arg1 = callBackType;
            msg.obj = systemServiceCallback;

            if (systemEventHandler != null) {
                systemEventHandler.sendMessage(msg);
            }
        }

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final ISystemServiceEventCallback callback) {

            synchronized (callbackMap) {
                ISystemServiceEventCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * Gets system callback from the list
         *
         * @param callBackType
         *            callback type
         * @return the callback, or null
         */
        public final ISystemServiceEventCallback getCallback(final int callBackType) {
            return callbackMap.get(callBackType);
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }
    }

    // Callback list for seat pairing events
    public final class SeatEventCallbackList extends RemoteCallbackList {

        /**
         * Id-to-callback map for seat pairing callbacks, read by subscribeSeatPairingEvent.
         */
        private final HashMap<Integer, ISeatEventCallback> callbackMap = new HashMap<Integer, ISeatEventCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            final ISeatEventCallback seatEventCallback = (ISeatEventCallback) callback;
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing FlightMapImage events as callback died" + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            Bundle bundle = new Bundle();
            Log.d(TAG, "Calling unsubscribe for FlightMapImage callback");
            Log.v(TAG, "Thread count: " + Thread.activeCount());
            Message msg = new Message();
            // Posts 5004, the seat pairing unsubscribe code, with an empty bundle, so unlike
            // unsubscribeSeatPairingEvent no event ids are listed.
            msg.what = 5004;
            msg.arg1 = callBackType;
            msg.obj = seatEventCallback;
            msg.setData(bundle);

            if (systemEventHandler != null) {
                systemEventHandler.sendMessage(msg);
            }
        }

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType, final ISeatEventCallback callback) {

            synchronized (callbackMap) {
                ISeatEventCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * Gets callback from the list
         *
         * @param callBackType
         *            callback type
         * @return the callback, or null
         */
        public final ISeatEventCallback getCallback(final int callBackType) {
            return callbackMap.get(callBackType);
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }
    }

    // Callback list for flight map image events
    public final class FlightMapImageCallbackList extends RemoteCallbackList {

        /**
         * Id-to-callback map for map image callbacks, written by the map subscribe and unsubscribe
         * calls.
         */
        private final HashMap<Integer, IFlightMapImageEventCallback> callbackMap = new HashMap<Integer, IFlightMapImageEventCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            final IFlightMapImageEventCallback flightMapImageCallback = (IFlightMapImageEventCallback) callback;
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing FlightMapImage events as callback died" + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            Bundle bundle = new Bundle();
            Log.d(TAG, "Calling unsubscribe for FlightMapImage callback");
            Log.v(TAG, "Thread count: " + Thread.activeCount());
            Message msg = new Message();
            // Posts 7002, the code unsubscribeFlightMapImageEvent uses, with the dead callback and
            // an empty bundle.
            msg.what = 7002;
            msg.arg1 = callBackType;
            msg.obj = flightMapImageCallback;
            msg.setData(bundle);

            if (systemEventHandler != null) {
                systemEventHandler.sendMessage(msg);
            }
        }

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final IFlightMapImageEventCallback callback) {

            synchronized (callbackMap) {
                IFlightMapImageEventCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }
    }

    // Callback list for flight data events
    public final class FlightDataCallbackList extends RemoteCallbackList {

        /**
         * Id-to-callback map for flight data callbacks, written by the flight data controller
         * calls.
         */
        private final HashMap<Integer, IFlightDataEventCallback> callbackMap = new HashMap<Integer, IFlightDataEventCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            final IFlightDataEventCallback flightDataCallback = (IFlightDataEventCallback) callback;
            final int callBackType = ((Integer) cookie);

            Log.v(TAG, "UnSubscribing FlightData events as callback died" + callBackType);
            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            Bundle bundle = new Bundle();
            Log.d(TAG, "Calling unsubscribe for FlightData callback");
            Log.v(TAG, "Thread count: " + Thread.activeCount());
            Message msg = new Message();
            // Posts 6002 with an empty bundle and the dead callback, the same code and empty
            // bundle that unregisterFlightDataEventController uses.
            msg.what = 6002;
            msg.arg1 = callBackType;
            msg.obj = flightDataCallback;
            msg.setData(bundle);

            if (systemEventHandler != null) {
                systemEventHandler.sendMessage(msg);
            }
        }

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final IFlightDataEventCallback callback) {

            synchronized (callbackMap) {
                IFlightDataEventCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }
    }

    // Callback list for media players
    public final class MediaPlayerCallbackList extends RemoteCallbackList {

        /**
         * Keyed by player id; the id from the cookie is what the death handler passes on as the
         * player to unregister.
         */
        private final HashMap<Integer, IMediaPlayerCallback> callbackMap = new HashMap<Integer, IMediaPlayerCallback>();

        /**
         * Called when the process hosting the callback died.
         *
         * @param callback
         *            callback
         * @param cookie
         *            callback type
         */
        @Override
        public final void onCallbackDied(final IInterface callback, final Object cookie) {
            final IMediaPlayerCallback mediaPlayerCallback = (IMediaPlayerCallback) callback;
            final int callBackType = ((Integer) cookie);

            synchronized (callbackMap) {
                callbackMap.remove(Integer.valueOf(callBackType));
            }
            unregister(mediaPlayerCallback);
            Log.v(TAG, "UNREGISTERING MEDIA CONTROLLER !!!! AS PROCESS DIED"
                + callBackType);
            // Posts the same 4003 unregister that unregisterPlayer sends, using the player id from
            // the cookie, so a player whose client died is released on the player thread.
            sendUnregisterMessage(IfeService.this, callBackType);
        }

        /**
         * Registers the callback, or removes it when the callback is null.
         *
         * @param callBackType
         *            callback type
         * @param callback
         *            The callback to set
         */
        public final void setCallback(final int callBackType,
            final IMediaPlayerCallback callback) {

            // Same register, put and unregister steps as the other typed lists, keyed by player
            // id.
            synchronized (callbackMap) {
                IMediaPlayerCallback previousCallback;

                if (callback != null) {
                    // The callback is being registered
                    register(callback, Integer.valueOf(callBackType));
                    previousCallback = callbackMap
                        .put(Integer.valueOf(callBackType), callback);
                }
                else { // The callback is being unregistered
                    previousCallback = callbackMap.remove(Integer.valueOf(callBackType));
                }

                if (previousCallback != null && previousCallback != callback) {
                    unregister(previousCallback);
                }
            }
        }

        /**
         * This method kills all call backs in list
         */
        @Override
        public final void kill() {
            // Clears the map and kills the list under the map lock, called from onDestroy before
            // the field is nulled.
            synchronized (callbackMap) {
                callbackMap.clear();
                super.kill();
            }
        }
    }

    /**
     * IfeServiceEvent the different events which this api can communicate to the external world
     */
    public enum IfeServiceEvent {
        /**
         * Declared in this order, so RECONNECTION has ordinal 0 and DISCONNECTION ordinal 1; code
         * that stores or compares ordinals depends on keeping this order.
         */
        RECONNECTION,
        DISCONNECTION
    }
}
