package aero.panasonic.inflight.services.map;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback;
import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.map.BroadcastMapV1.FlightMapImageAvailableResolutionChangedListener;
import aero.panasonic.inflight.services.map.BroadcastMapV1.FlightMapImageReadyListener;
import aero.panasonic.inflight.services.map.BroadcastMapV1.FlightMapImageResolution;
import aero.panasonic.inflight.services.map.BroadcastMapV1.FlightMapImageStoppedReceivingImageListener;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.service.IfeDataService;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The BroadcastMapController (BMC) class acts as an interface between the BroadcastMap library
 * and the Data and IFE service. It manages the communication between the components and holds data
 * as well as the current state of the map service.
 */
class BroadcastMapController {
    /**
     * One log tag is used by every message from this class and its inner classes. getTag() lets
     * the static inner method reach it.
     */
    private static final String TAG = "onFlightMapImageDownloadComplete";

    public static String getTag() {
        return TAG;
    }

    // ******************************************************************************************
    // Attributes
    // ******************************************************************************************

    /**
     * Shared application context.
     */
    private Context appContext = null;

    /**
     * callback to clients if new flight map image is ready
     */
    private FlightMapImageReadyListener readyListener = null;
    /**
     * callback to clients about available resolutions
     */
    private FlightMapImageAvailableResolutionChangedListener resolutionChangedListener = null;
    /**
     * callback to clients about activation status
     */
    private FlightMapImageStoppedReceivingImageListener stoppedReceivingListener = null;

    /**
     * handler for posting listener notifications to the client's thread
     */
    private Handler handler = null;

    /**
     * The binder for communication launch to Data Service.
     */
    private DataServiceConnection dataServiceConnection = null;
    /**
     * The binder for communication launch to IFE Service.
     */
    private IfeServiceConnection ifeServiceConnection = null;

    /**
     * current flight map image.
     */
    private Bitmap flightMapImage = null;

    /**
     * list of currently available flight map image resolutions received from
     * Flight Map Image Service
     */
    private ArrayList<FlightMapImageResolution> resolutions = null;

    /**
     * current flight map image resolution as selected by the client
     */
    private FlightMapImageResolution currentResolution = null;

    /**
     * State: did client enable updates?
     */
    private boolean imageUpdatesRcvEnabled = false;

    /**
     * id for subscriptions to the remote service interfaces
     */
    private int clientId = 0;

    /**
     * Initialize BroadcastMapController object.
     */
    public BroadcastMapController(Context context) {
        appContext = context.getApplicationContext();

        // Listener notifications run on the thread that built the controller if it has a Looper,
        // otherwise on the main thread, so the client sees every callback on a single thread.
        Looper myLooper = Looper.myLooper();
        handler = new Handler(myLooper != null ? myLooper : Looper.getMainLooper());
        resolutions = new ArrayList<FlightMapImageResolution>();
        // One id serves every subscription to both services, so register, activate, cancel and
        // unregister calls all refer to the same client.
        clientId = this.hashCode();

        // create data service connection and bind to it
        dataServiceConnection = new DataServiceConnection();

        // create Intents to bind to the remote or the local Data Service
        Intent remoteServiceIntent = new Intent();
        remoteServiceIntent.putExtra("data", "flightdata");
        remoteServiceIntent.setComponent(new ComponentName(
                "aero.panasonic.inflight.app.seatback",
                "aero.panasonic.inflight.services.service.IfeDataService"));
        Intent serviceIntent = new Intent(appContext, IfeDataService.class);
        serviceIntent.putExtra("data", "flightdata");
        // 73 = BIND_AUTO_CREATE | BIND_ABOVE_CLIENT | BIND_IMPORTANT
        if (appContext.bindService(remoteServiceIntent,
                dataServiceConnection, 73)) {
            Log.v(TAG, "bind to remote service");
        } else if (appContext.bindService(serviceIntent, dataServiceConnection,
                73)) {
            Log.v(TAG, "bind to local service");
        } else {
            Log.e(TAG, "bind error");
        }

        // bind to ife service binder
        ifeServiceConnection = new IfeServiceConnection();
        // The IFE service is bound with the same flags as the Data Service.
        new ServiceUtil(appContext).bindToIfeService(ifeServiceConnection, 73);
    }

    // ******************************************************************************************
    // Class methods
    // ******************************************************************************************

    public final Bitmap getFlightMapImage() {
        return flightMapImage;
    }

    public final void setFlightMapImageUpdatesRcvEnabled(boolean enabled) {
        imageUpdatesRcvEnabled = enabled;
        if (enabled) {
            // Disabling updates does not cancel a request already in flight. It only stops
            // delivery in the ready runnable.
            requestMapIfReady();
        }
    }

    // setters + getters for interface

    public final void setFlightMapImageReadyListener(
            FlightMapImageReadyListener l) {
        readyListener = l;
        // Clearing the listener with null sends no request.
        if (l != null) {
            // request a map right away if everything else is ready
            requestMapIfReady();
        }
    }

    public final void setFlightMapImageAvailableResolutionChangedListener(
            FlightMapImageAvailableResolutionChangedListener l) {
        resolutionChangedListener = l;
        // The list is posted only when it is non-empty. An empty list is never reported here.
        if ((resolutionChangedListener != null) && (resolutions.size() > 0)) {
            // provide list if already received
            postToClientThread(this, new Runnable() {
                @Override
                public final void run() {
                    final FlightMapImageAvailableResolutionChangedListener listener = resolutionChangedListener;
                    if (listener != null) {
                        listener.onFlightMapImageAvailableResolutionChanged(resolutions);
                    }
                }
            });
        }
    }

    public final void setFlightMapImageStoppedReceivingImageListener(
            FlightMapImageStoppedReceivingImageListener l) {
        stoppedReceivingListener = l;
    }

    public final ArrayList<FlightMapImageResolution> getFlightMapImageAvailableResolutions() {
        return resolutions;
    }

    /**
     * @param r desired resolution
     * @return returns true if resolution was correctly set and false otherwise.
     */
    public final boolean setFlightMapImageCurrentResolution(FlightMapImageResolution r) {
        // The resolution must be one of the current available resolutions, compared with equals.
        // true means it was stored, not that a request was sent.
        if (r == null || !resolutions.contains(r)) {
            return false;
        } else {
            currentResolution = r;
        }
        requestMapIfReady();
        return true;
    }

    public final FlightMapImageResolution getFlightMapImageCurrentResolution() {
        return currentResolution;
    }

    /**
     * Requests the map from Data Service if everything is ready, or activates
     * the map first if only the activation is missing.
     */
    private void requestMapIfReady() {
        // The two branches differ only in activation. When only activation is missing, activate()
        // is sent and onActivateDone() calls back here, so the map request follows once activation
        // completes.
        if (dataServiceConnection.isConnected() && ifeServiceConnection.isServiceBound()
                && ifeServiceConnection.isActivated() && imageUpdatesRcvEnabled
                && readyListener != null && currentResolution != null) {

            Log.v(TAG, "request map");
            dataServiceConnection.requestMap();
        } else if (dataServiceConnection.isConnected() && ifeServiceConnection.isServiceBound() &&
                !ifeServiceConnection.isActivated() && imageUpdatesRcvEnabled
                && readyListener != null && currentResolution != null) {

            Log.v(TAG, "activate()");
            ifeServiceConnection.activate();

        } else {
            Log.v(TAG,"Unable to download image");
        }
    }

    /**
     * Unregister clients subscription from Data and IFE service and drop
     * all references.
     */
    public final void stop() {
        Log.v(TAG, "onStop()");

        // unregister and unbind dataServiceConnection
        if (dataServiceConnection != null) {
            // Each subscription is removed while the binder is still bound, and only then unbound.
            // The fields are then nulled so a second stop() skips this part.
            dataServiceConnection.unregister();
            appContext.unbindService(dataServiceConnection);
            dataServiceConnection = null;
        }

        if (ifeServiceConnection != null) {
            ifeServiceConnection.releaseService();
            appContext.unbindService(ifeServiceConnection);
            ifeServiceConnection = null;
        }

        // this wipes everything out
        readyListener = null;
        resolutionChangedListener = null;
        stoppedReceivingListener = null;
        handler = null;
        flightMapImage = null;
        // The null check lets stop() run again, for example from finalize() after an explicit
        // stop(), without throwing here.
        if (resolutions != null) {
            resolutions.clear();
        }
        resolutions = null;
        currentResolution = null;
        appContext = null;
    }


    /**
     * stop() also runs when the object is garbage-collected, and it tolerates running after an
     * earlier stop().
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
        stop();
    }

    // ************************************
    // CLIENT NOTIFICATION HELPERS
    // ************************************

    public static void notifyResolutionChanged(final BroadcastMapController controller) {
        // The runnable reads the listener and the list when it runs, not when it is posted.
        Runnable cb = new Runnable() {
            @Override
            public final void run() {
                if (controller.resolutionChangedListener != null) {
                    controller.resolutionChangedListener.onFlightMapImageAvailableResolutionChanged(controller.resolutions);
                }
            }
        };

        postToClientThread(controller, cb);
    }

    /**
     * Post a runnable to the client thread
     *
     * @param runnable The runnable to be posted
     */
    public static void postToClientThread(final BroadcastMapController controller, final Runnable runnable) {
        Log.v(TAG, "posting response to clients thread.");
        controller.handler.post(runnable);
    }

    public static void notifyStoppedReceiving(final BroadcastMapController controller) {
        // This is cleared right away on the calling thread rather than in the posted runnable.
        // requestMapIfReady() then stops requesting until the client enables updates again.
        controller.imageUpdatesRcvEnabled = false;

        final Runnable cb = new Runnable() {
            @Override
            public final void run() {
                if (controller.stoppedReceivingListener != null) {
                    Log.v(getTag(), "notify client receiving image stopped");
                    controller.stoppedReceivingListener.onFlightMapImageStoppedReceivingImageListener();
                }
            }
        };
        postToClientThread(controller, cb);
    }

    // ******************************************************************************************
    // Service connection to IFlightMapImageApi and callback object
    // ******************************************************************************************

    /**
     * The ServiceConnection and the IFlightMapImageCallback to the Data
     * Service. This class also keeps track of the pending flight map image
     * request.
     */
    public class DataServiceConnection implements ServiceConnection {
        private IDataApi dataApi = null;

        // state variables
        private boolean requestPending;
        private FlightMapImageResolution lastRequested;

        /**
         * @return true if service is connected and false otherwise.
         */
        public final boolean isConnected() {
            return dataApi != null;
        }

        /**
         * request flight map image for the currently selected resolution.
         */
        public final void requestMap() {
            // A pending request is cancelled only when it was for a different resolution. Asking
            // again for the same resolution sends another download without a cancel. The pending
            // flag is cleared only if the cancel call does not throw.
            if (requestPending && (lastRequested != null) && !lastRequested.equals(currentResolution)) {
                // if there was a pending request for a different resolution, cancel it
                try {
                    // The cancel call passes an empty string as its second argument.
                    dataApi.cancelRequest(clientId, "");
                    requestPending = false;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            Bundle filter = new Bundle();
            // currentResolution is non-null here because requestMapIfReady() checks it before
            // calling requestMap().
            final String url = currentResolution.getUrl();
            if ((url != null) && !url.isEmpty()) {
                // The chosen resolution's URL is the only filter sent with the download request.
                filter.putString("fmi_image_filter", url);
                try {
                    dataApi.downloadFlightMapImage(clientId, filter);
                    // The pending state is recorded only after the remote call returns without an
                    // exception, so a failed call leaves the previous state unchanged.
                    requestPending = true;
                    lastRequested = currentResolution;
                } catch (RemoteException e) {
                    Log.e(getTag(), "requestMap(): remote call error");
                    e.printStackTrace();
                }
            } else {
                Log.e(getTag(), "requestMap(): " + currentResolution.getUrl() + " is not valid url");
            }
        }

        /**
         * Unregister from Flight Map Image service.
         */
        public final void unregister() {
            Log.v(getTag(), "BroadcastMapServiceConnection.unregister()");
            if (dataApi != null) {
                try {
                    dataApi.unregisterFlightMapImage(clientId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        public final void onServiceConnected(ComponentName className,
                                             IBinder service) {

            Log.v(getTag(), "BroadcastMapController.onServiceConnected(" + className + ")");
            dataApi = IDataApi.Stub.asInterface(service);

            if (dataApi != null) {
                Log.v(getTag(), "bind to mFlightMapImageApi succeed");

                try {
                    Log.v(getTag(), "getServiceVersion(): " + dataApi.getServiceVersion());
                    // The callback is registered before the resolutions are requested, so the
                    // answer has somewhere to arrive.
                    dataApi.registerFlightMapImage(callback, clientId);

                    // On a seatback the list is not requested here and is filled only when one of
                    // the resolution callbacks fires.
                    if (!ServiceUtil.isOnSeatback()) {
                        // when not on a seatback, request resolutions directly
                        new Thread(new Runnable(){
                            @Override
                            public final void run() {
                                try {
                                    dataApi.getAvailableFlightMapImageResolutions(clientId);
                                } catch (RemoteException e) {
                                    Log.exception(e);
                                }
                            }}).start();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(getTag(), "BroadcastMapServiceConnection calling IFlightMapImageApi.register() error!");
                }
            }
        }

        public final void onServiceDisconnected(ComponentName className) {
            Log.v(getTag(), "BroadcastMapController.onServiceDisconnected(" + className + ")");
            // Clearing dataApi makes isConnected() false, which blocks further map requests until
            // the service reconnects.
            dataApi = null;
        }

        private final IFlightMapImageCallback.Stub callback = new IFlightMapImageCallback.Stub() {

            @Override
            public void onFlightMapImageResolutionAvailable(Bundle bundle) throws RemoteException {
                Log.v(getTag(), "onFlightMapImageResolutionAvailable() :" + bundle.getString("data_response"));
                // The old list is emptied before the field is replaced. Any caller still holding
                // the list from getFlightMapImageAvailableResolutions() or an earlier notification
                // now sees it empty, while later notifications hand out the new list.
                resolutions.clear();
                resolutions = new ArrayList<FlightMapImageResolution>();

                // When the key is missing, the list stays empty and no listener is notified.
                if (!bundle.containsKey("data_response")) {
                    Log.e(getTag(), "onFlightMapImageResolutionAvailable() bundle does contain key data_response");
                    return;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("data_response"));
                    JSONArray images = json.optJSONArray("images");
                    // Without an "images" array the list stays empty and no notification is
                    // posted.
                    if (images != null) {
                        resolutions.clear();
                        for (int i = 0; i < images.length(); ++i) {
                            JSONObject image = images.getJSONObject(i);
                            resolutions.add(BroadcastMapV1.generateFlightMapImageResolution(image));
                        }
                        notifyResolutionChanged(BroadcastMapController.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(getTag(), "parse json error: " + bundle.getString("data_response"));
                }
            }

            @Override
            public void onFlightMapImageDownloadComplete(Bundle bundle) throws RemoteException {
                Log.v(getTag(), "onFlightMapImageDownloadComplete()");
                // The bitmap arrives parceled under the same "data_response" key that the
                // resolution callback uses for JSON text.
                Bitmap bMap = bundle.getParcelable("data_response");
                // This is cleared whether or not a bitmap arrived, so the next requestMap() will
                // not cancel a request that has already finished.
                requestPending = false;
                if (bMap != null) {
                    // ok we got a bitmap
                    flightMapImage = bMap;

                    // The runnable reads flightMapImage when it runs, so it delivers the newest
                    // image, which may come from a later download than this one.
                    postToClientThread(BroadcastMapController.this, new Runnable() {
                        @Override
                        public final void run() {
                            // This is checked on the client thread, so disabling updates also
                            // suppresses deliveries that were posted earlier. The error paths
                            // below are not gated by this flag.
                            if (imageUpdatesRcvEnabled && readyListener != null) {
                                readyListener.onFlightMapImageReady(flightMapImage);
                            }
                        }
                    });
                } else {
                    Log.e(getTag(), "onFlightMapImageDownloadComplete(): bitmap is null");

                    postToClientThread(BroadcastMapController.this, new Runnable() {
                        @Override
                        public final void run() {
                            if (readyListener != null) {
                                // A response without a bitmap is reported to the client as a
                                // missing required field.
                                readyListener.onFlightMapError(BroadcastMapV1.Error.ERROR_REQUIRED_FIELD_MISSING);
                            }
                        }
                    });
                }
            }

            // Only DATA_ERROR_REQUIRED_FIELD_MISSING keeps its own meaning. Every other DataError
            // becomes ERROR_SERVER_ERROR.
            final BroadcastMapV1.Error toMapError(final DataError e) {
                final BroadcastMapV1.Error errorToReturn;
                switch (e) {
                    case DATA_ERROR_REQUIRED_FIELD_MISSING:
                        errorToReturn = BroadcastMapV1.Error.ERROR_REQUIRED_FIELD_MISSING;
                        break;
                    default:
                        // all other errors will be converted to server error
                        errorToReturn = BroadcastMapV1.Error.ERROR_SERVER_ERROR;
                        break;
                }
                return errorToReturn;
            }

            @Override
            public void onFlightMapImageError(final int status, String msg) throws RemoteException {
                Log.e(getTag(), "IFlightMapImageCallback.onFlightMapImageError(" + status + ", " +
                        msg + ")");
                postToClientThread(BroadcastMapController.this, new Runnable() {
                    @Override
                    public final void run() {
                        if (readyListener != null) {
                            // The numeric status is converted to a DataError on the client thread,
                            // inside the runnable.
                            readyListener.onFlightMapError(toMapError(DataError.getDataErrorById(status)));
                        }
                    }
                });
            }
        };

    } // DataServiceConnection



    // ******************************************************************************************
    // Service connection to IfeService and callback object
    // ******************************************************************************************

    /**
     * Manages the client´s activation state to Flight Map Image Service using
     * the IFE Service binder.<br>
     * Also monitors the overall Flight Map Image Service availability by
     * subscribing to {@link IFlightMapImageEventCallback}. If there is a
     * discrepancy between service availability and current activation state of
     * the client a new activation request is sent to kick off the actual
     * activation.
     */
    public class IfeServiceConnection implements ServiceConnection {

        /**
         * The outer reference is kept in a field so the static onConnectionReset() can reach the
         * controller through the connection it receives.
         */
        private BroadcastMapController controller = BroadcastMapController.this;

        private IIfeServiceApi service = null;

        private boolean activated = false;

        /**
         * @return true if service is not null and false otherwise.
         */
        public boolean isServiceBound() {
            if (service == null) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * @return true if activated and false otherwise.
         */
        public boolean isActivated() {
            return activated;
        }

        /**
         * Requests activation of the map if the service is bound and the map
         * is not activated yet.
         */
        public final void activate() {
            // This only sends the request. The activated flag changes in onActivateDone() or
            // onDeactivateDone() when the service answers.
            if (this.isServiceBound() && !activated) {
                try {
                    service.activateMap(clientId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        private IFlightMapImageEventCallback.Stub mapEventCallback =
                new IFlightMapImageEventCallback.Stub() {
                    @Override
                    public void onFlightMapImageAvailableResolutionUpdate(String response)
                            throws RemoteException {
                        Log.v(getTag(),
                                "onFlightMapImageResolutionAvailable() :" + response);

                        try {

                            JSONObject json = new JSONObject(response);
                            JSONArray images = null;
                            // "param1" and "images" are read with optString and parsed again, so
                            // they may hold the array itself or its JSON text. "file_path" must be
                            // an actual JSON array.
                            if (json.has("param1")) {
                                images = new JSONArray(json.optString("param1"));
                            } else if (json.has("images")) {
                                images = new JSONArray(json.optString("images"));
                            } else if (json.has("file_path")) {
                                images = json.optJSONArray("file_path");
                            }

                            // The list is cleared even when none of the keys matched, which leaves
                            // it empty without a notification. Unlike the Data Service callback,
                            // this keeps the same list object.
                            resolutions.clear();
                            for (int i = 0; (images != null) && (i < images.length()); i++) {
                                JSONObject image = images.getJSONObject(i);
                                resolutions.add(BroadcastMapV1.generateFlightMapImageResolution(image));
                            }

                            if (images != null) { // only notify if an image list was found
                                notifyResolutionChanged(controller);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(getTag(), "parsing json error: " + response);
                        }
                    }

                    @Override
                    public void onUnsuscribeDone() throws RemoteException {
                        Log.v(getTag(), "IFlightMapImageEventCallback.onUnsuscribeDone()");
                    }

                    @Override
                    public void onActivateDone() throws RemoteException {
                        Log.v(getTag(), "onActivateDone(): " + controller.clientId);
                        // Activation is confirmed only here. activate() just sends the request, so
                        // a pending map request is retried at this point.
                        activated = true;
                        requestMapIfReady();

                    }

                    @Override
                    public void onDeactivateDone() throws RemoteException {
                        Log.v(getTag(), "onDeactivateDone(): " + controller.clientId);
                        activated = false;
                        // Deactivation turns off image updates through notifyStoppedReceiving(),
                        // so the client must call setFlightMapImageUpdatesRcvEnabled(true) again
                        // after a later activation.
                        notifyStoppedReceiving(controller);
                    }
                };

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            Log.v(getTag(), "IfeServiceConnection.onServiceConnected(" + name + ")");
            service = IIfeServiceApi.Stub.asInterface(binder);
            if (service != null) {

                Log.v(getTag(), "bind to IfeService succeed");
                try {
                    // The system-event callback is registered first so that reconnection events
                    // reach onConnectionReset(). The map events are then subscribed before
                    // activation is requested.
                    service.registerIfeSystemEvent(clientId, systemEventCallback);
                    service.subscribeFlightMapImageEvent(clientId, mapEventCallback);

                    // direct activate map when bind to ife service
                    activate();
                    // Activation completes asynchronously through onActivateDone(). This call
                    // covers the case where the flag is already set from an earlier connection.
                    requestMapIfReady();

                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(getTag(), "IfeServiceConnection.onServiceConnected() "
                            + "subscribeFlightMapImageEvent error!");
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            Log.v(getTag(), "IfeServiceConnection.onServiceDisconnected(" + name + ")");
            // Clearing service makes isServiceBound() false, so neither activation nor map
            // requests are sent until the binder returns.
            service = null;
        }

        /**
         * Unregister this activity from the service callback cleanly.
         */
        public final void releaseService() {
            if (service != null) {
                try {
                    service.unsubscribeFlightMapImageEvent(clientId, mapEventCallback);
                    // The map events are unsubscribed before the system events are unregistered,
                    // the reverse of the order in onServiceConnected().
                    service.unregisterIfeSystemEvent(clientId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            mapEventCallback = null;
            service = null;
        }

        // IFE system event callback
        private final IIfeServiceEventCallback.Stub systemEventCallback = new IIfeServiceEventCallback.Stub() {

            @Override
            public void onIfeServiceEvent(int id, String event) throws RemoteException {
            }

            @Override
            public void onConnectionStateChange(int status, String msg) throws RemoteException {
                Log.v(getTag(), "onConnectionStateChange() status=" + status
                        + ", msg=" + msg);
                // status is used as an ordinal of IfeService.IfeServiceEvent. A value outside 0 to
                // values().length - 1 throws ArrayIndexOutOfBoundsException.
                switch (IfeService.IfeServiceEvent.values()[status]) {
                    case RECONNECTION:
                        onConnectionReset(IfeServiceConnection.this);
                        break;

                    default:
                        break;
                }
            }
        };

        /**
         * When the binder connection to the service became invalid, it has to be
         * refreshed.<br>
         * On detection of a reconnect of binder to IFE Service the IFlightMapImage
         * event callback needs to be registered again and the activation has to be
         * re-requested.
         */

        public final static void onConnectionReset(IfeServiceConnection connection) {

            Log.d(getTag(), "IfeServiceConnection.onConnectionReset() for Maps");

            // since a new connection to IfeService is made we subscribe to
            // the flight map image events again
            try {
                // This needs a bound service. Only the map-event subscription is renewed here,
                // while the system-event registration is left as it was.
                connection.service.subscribeFlightMapImageEvent(connection.controller.clientId, connection.mapEventCallback);
                connection.activate();
                connection.controller.requestMapIfReady();
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e(getTag(),
                        "IfeServiceConnection.onConnectionReset() " + "subscribeFlightMapImageEvent error!");
            }
        }
    } // ifeServiceConnection
}
