/*
 * Runs a bound Android service whose binder lets client apps register a remote callback per
 * reference id for one of many service families, then issue metadata, flight data, seat pairing,
 * catalog, analytics and other requests that RequestManager sends as Volley GET or POST calls.
 * Each register call records the ref id in a service-type map and in a static CallbackManager, and
 * a request is only sent when the ref id is known there; the send call returns a request id made
 * of a type prefix and a process-wide counter. Network replies and the answers built locally on
 * seat-back devices reach ResponseHandler as messages on one dedicated looper thread. There
 * msg.what picks the family and action, and the callback whose cookie equals msg.arg1 receives the
 * result. onCreate must run first, because it sets the static instance, context and handlers;
 * onBind also opens a second connection that subscribes to flight data, logging and system events
 * and that onDestroy tears down again.
 */
package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.analytics.AnalyticsTimeInterval;
import aero.panasonic.inflight.services.data.datasourcemanager.IfeFlightdataDataSourceManager;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.Log;
import android.app.Service;
import android.content.Context;
import android.os.HandlerThread;
import android.os.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import aero.panasonic.inflight.TestHelper;
import aero.panasonic.inflight.crew.services.cmifileupload.FileUpload;
import aero.panasonic.inflight.crew.services.cmifileupload.FileUploadRequest;
import aero.panasonic.inflight.crew.services.cmifileupload.FileUploadRequestQueue;
import aero.panasonic.inflight.crew.services.crewcart.CrewCartService;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.advertisementlogger.AdLoggerService;
import aero.panasonic.inflight.services.analytics.AnalyticsType;
import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.contentdiscovery.ContentDiscoveryService;
import aero.panasonic.inflight.services.data.datasourcemanager.FileStoreDataSourceManager;
import aero.panasonic.inflight.services.globalcart.GlobalCartService;
import aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.ConnectingGateRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.CrewOrderRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.CrewSessionRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogManagementCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IConnectingGateCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICrewOrderCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IPassengerDataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IPayPerViewCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.ParentalControlRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.PassengerDataRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.optimizedmetadata.MetadataService;
import aero.panasonic.inflight.services.recommendation.RecommendationsService;
import aero.panasonic.inflight.services.surveys.SurveysService;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import aero.panasonic.inflight.services.utils.Utils;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;
import aero.panasonic.inflight.services.flightdata.FlightDataV1Info;
import aero.panasonic.inflight.services.utils.HostNameManager;
import android.content.Intent;
import android.os.Parcelable;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.provider.Settings;
import java.sql.Timestamp;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.IInterface;
import android.os.RemoteCallbackList;
import android.os.Process;
import android.os.Handler;
import android.os.Looper;
import java.util.Collection;


/**
 * IfeDataService
 * The data service that provides metadata and flight data for the IFE application.
 */

public class IfeDataService extends Service {

    /** Thread that the response handling runs on. */
    public final class ResponseThread extends HandlerThread {
        /**
         * Names the thread ResponseController with priority 0, the default Android thread
         * priority; onCreate starts at most one per process, and both ResponseHandler and
         * ServiceHandler run on its looper.
         */
        public ResponseThread() {
            super("ResponseController", 0);
        }

        /**
         * Only defers to HandlerThread.run, which prepares the looper that getLooper in onCreate
         * waits for and then loops until the thread quits.
         */
        @Override
        public final void run() {
            super.run();
        }
    }

    private static final String TAG = IfeDataService.class.getSimpleName();

    public static final boolean PACDEBUG = true;
    public static final String CATALOG = "catalog";
    public static final String METADATA = "metadata";
    public static final String PASSENGER_DATA = "passenger-data";
    public static final String AIRPORTINFO = "airportinfo";
    public static final String ADVERTISING = "advertising";
    public static final String CONTENTDISCOVERY = "contentdiscovery";
    public static final String FLIGHTDATA = "flightdata";
    public static final String ANALYTICS = "analytics";
    public static final String SERVICEDISCOVERY = "servicediscovery";
    public static final String BROADCASTMAP = "broadcastmap";
    public static final String SYSTEMSERVICE = "systemservice";
    public static final String PARENTALCONTROL = "parentalcontrol";
    public static final String SEATPAIRING = "seatpairing";

    public static final String BUNDLE_EXTRAS_DATA = "data";

    /**
     * PrivilegeChecker instance, used for evaluation of service access privileges. */
    private PrivilegeChecker mPrivilegeChecker;

    /**
     * Created lazily by fetchFlightDataV2 on the first seat-back call and reused after that; it is
     * read only through getFlightDataSourceManager.
     */
    private IfeFlightdataDataSourceManager flightDataSourceManager;

    /**
     * Created by the first sendAnalyticsRequest and kept for the life of the service; every
     * screen-change event adds its destination screen to it.
     */
    private AnalyticsTimeInterval analyticsTimeInterval;
    /**
     * Set to a fresh empty list in onCreate.
     */
    private List<Integer> analyticsErrorCodes;

    private Map<Integer, String> eventNames = new HashMap<>();
    private Map<Integer, Object> pendingResults = new HashMap<>();

    private HashMap<String, String> airportInfoMap;

    /**
     * Static and set to the application context in onCreate; tagging reads it to look up
     * ANDROID_ID, so it is null until the first onCreate in the process.
     */
    private static Context     context;

    /**
     * These keys match the literal strings that the binder methods and ResponseHandler write and
     * read, such as "request_type" and "data_response"; that code spells the literals out, so
     * renaming a constant here changes no bundle key.
     */
    public static final String KEY_REQUEST_TYPE = "request_type";
    public static final String KEY_REQUEST_ID = "request_id";
    public static final String KEY_REQUEST_PARAMS = "params";
    public static final String KEY_INVALID_ICAO = "invalid_icao";
    public static final String KEY_DATABUNDLE_RESPONSE = "databundle_response";
    public static final String KEY_DATA_RESPONSE = "data_response";
    public static final String KEY_IS_ERROR = "is_error";
    public static final String KEY_FMI_IMAGE_FILTER = "fmi_image_filter";

    private String interfaceDescriptor;

    /**
     * Shared by every request type and every caller, so each generated id in the process carries
     * its own number; incrementAndGet keeps concurrent binder threads from getting the same value,
     * and past Integer.MAX_VALUE the numbers wrap to negative.
     */
    private static AtomicInteger requestCounter = new AtomicInteger();

    /**
     * Registered with the IFE service in FlightDataServiceConnection.onServiceConnected under this
     * service's hashCode and named again in the subscribe and unsubscribe calls; its methods only
     * log and pass nothing on to client callbacks.
     */
    private final IFlightDataEventCallback.Stub flightDataEventCallback = new IFlightDataEventCallback.Stub() {
        @Override
        public void onFlightDataEventUpdate(int i, String s) throws RemoteException {
            Log.i(IfeDataService.TAG,
                    new StringBuilder("onFlightDataEventUpdate(").append(i).append(", ").append(s).append(")")
                    .toString());
        }

        @Override
        public void onUnsuscribeDone() throws RemoteException {
            Log.v(IfeDataService.TAG, "IFlightDataEventCallback.onUnsuscribeDone()");
        }

        @Override
        public void onConnectionReset() throws RemoteException {}
    };

    /**
     * Registered in onServiceConnected under this service's hashCode; each update string is handed
     * to PacInternalEventHelper.handleLoggingSet after being logged.
     */
    private final IPacInternalEventCallback.Stub pacInternalEventCallback = new IPacInternalEventCallback.Stub() {
        @Override
        public void onPacInternalEventUpdate(String s) throws RemoteException {
            Log.v(IfeDataService.TAG, "onPacInternalEventUpdate() ".concat(String.valueOf(s)));
            PacInternalEventHelper.handleLoggingSet(s);
        }

        @Override
        public void onConnectionReset() throws RemoteException {}
    };
    /**
     * Binder that onBind returns to every client. The methods marked synchronized lock this stub,
     * so they run one at a time across binder threads; the unmarked ones, such as passenger data,
     * parental control, catalog and most later families, can run alongside them. Every family
     * follows the same order: register stores the callback and the service type for the client's
     * ref id, send builds a query filter or post map and returns a request id, and unregister
     * clears both again.
     */
    private IDataApi.Stub dataApi = new IDataApi.Stub() {

        @Override
        public synchronized void registerMetadata(IMetadataCallback callback, int refId, boolean isGround) {
            Log.v(TAG, "Received register call refId=" + refId);
            // Stays true off seat-back, so there the permission check is skipped entirely and
            // registration always proceeds.
            boolean flag = true;
            if (ServiceUtil.isOnSeatback()) {
                if (!getPermissionManager(IfeDataService.this).checkPermission(
                        getAirlineIdMap(IfeDataService.this).get(refId),
                        "avod.metadata")) {
                    Log.w(TAG, "permission not granted");
                    // check the callback
                    if (callback != null) {
                        try {
                            callback.onMetadataError("REQUEST_ID_AUTHORITY",
                                    DataError.DATA_ERROR_NOT_AUTHORIZED.getErrorId(),
                                    "Request rejected since service not authorized");
                        } catch (RemoteException re) {
                            Log.exception(re);
                        }
                    }
                    flag = false;

                } else {
                    Log.v(TAG, "permission granted");
                }
            }

            if (flag) {
                Log.v(TAG, "callback: " + callback);
                // A null callback still records the service type below, so the ref id passes
                // isCallerRegistered even with no callback to deliver replies to.
                if (null != callback) {
                    getMetadataCallbackManager().setCallback(refId, callback);
                }
                // The ground flag only chooses the recorded service type here; sendMetadataRequest
                // takes its own isGround argument for each request.
                if (isGround) {
                    getServiceTypeMap(IfeDataService.this).put(refId, ServiceType.SERVICE_GRND_METADATA);
                } else {
                    getServiceTypeMap(IfeDataService.this).put(
                            refId,
                            ServiceType.SERVICE_METADATA);
                }

            }

        }

        @Override
        public synchronized void registerMetadataImage(IMetadataCallback callback, int session) {
            Log.v(TAG, "Received register call");
            boolean flag = true;
            if (ServiceUtil.isOnSeatback()) {
                if (!getPermissionManager(IfeDataService.this).checkPermission(
                        getAirlineIdMap(IfeDataService.this).get(session),
                        "avod.metadata")) {
                    flag = false;
                    //check the callback
                    if (callback != null) {
                        try {
                            callback.onMetadataError("REQUEST_ID_AUTHORITY",
                                    DataError.DATA_ERROR_NOT_AUTHORIZED.getErrorId(),
                                    "Request rejected since service not authorized");
                        } catch (RemoteException re) {
                            Log.exception(re);
                        }
                    }
                }
            }

            if (flag) {
                Log.v(TAG, "callback: " + callback);
                if (null != callback) {
                    getMetadataCallbackManager().setCallback(
                            session, callback);
                }
                getServiceTypeMap(IfeDataService.this)
                        .put(session, ServiceType.SERVICE_METADATA_IMAGE_V2);
            }

        }

        @Override
        public synchronized void unregisterMetadata(int refId) {
            Log.v(TAG, "Received unregister call" + refId);
            if(ServiceUtil.isOnSeatback()){
                boolean permission = getPermissionManager(IfeDataService.this).checkPermission( getAirlineIdMap(IfeDataService.this).get(refId), "avod.metadata");
                if(!permission){
                    if(MetadataCallbackManager.getCallbacks(getMetadataCallbackManager()).get(refId) != null){
                        try {
                            MetadataCallbackManager.getCallbacks(getMetadataCallbackManager()).get(refId).onMetadataError("REQUEST_ID_AUTHORITY", DataError.DATA_ERROR_NOT_AUTHORIZED.getErrorId(), "Request rejected since service not authorized" );
                        } catch (RemoteException e) {
                            Log.exception(e);
                        }
                    }
                    return;
                }
            }

            // setCallback with null unregisters the binder from the RemoteCallbackList as well as
            // from the map, so later broadcasts for this ref id find nothing.
            getMetadataCallbackManager().setCallback(refId, null);
            getServiceTypeMap(IfeDataService.this)
                    .remove(refId);

        }

        @Override
        public synchronized String sendMetadataRequest(MetadataRequestParcelable request, int session, boolean isGround)
                throws RemoteException {

            if ((ServiceUtil.isOnSeatback())
                    && !getPermissionManager(IfeDataService.this).checkPermission(
                    getAirlineIdMap(IfeDataService.this).get(session),
                    "avod.metadata")) {
                if(MetadataCallbackManager.getCallbacks(getMetadataCallbackManager()).get(session) != null){
                    try {
                        MetadataCallbackManager.getCallbacks(getMetadataCallbackManager())
                                .get(session)
                                .onMetadataError("REQUEST_ID_AUTHORITY", DataError.DATA_ERROR_NOT_AUTHORIZED.getErrorId(), "Request rejected since service not authorized");
                    } catch (RemoteException re) {
                        Log.exception(re);
                    }

                }
                return "REQUEST_ID_AUTHORITY";
            }
            RequestType requestType = request.getRequestType();
            MetadataFilterParcelable filter = request.getMetadataFilterParcelable();
            // The seat class must be in the filter before getRequestFilterString runs, because the
            // query string is built from the filter; off seat-back the filter keeps whatever seat
            // class the client sent.
            if(ServiceUtil.isOnSeatback())  {
                Log.d(TAG, "seatclass ="+ getSeatClass(IfeDataService.this));
                filter.setSeatClass(getSeatClass(IfeDataService.this));
            }

            String mFilter = getRequestFilterString(requestType, filter, isGround);
            Log.v(TAG, "Received IFEDataMetadataRequest call Request Type : "
                    + requestType + " Request Filter : " + mFilter);
            // Ground mode is set on the one HttpAuthConnection instance before dispatch, so it is
            // shared state that the latest caller's flag overwrites, not a per-request setting.
            HttpAuthConnection.getInstance().setGroundMode(isGround);
            return sendGetRequest(IfeDataService.this, session,
                    requestType, mFilter,isGround);
        }

        @Override
        public synchronized void cancelRequest(int refId, String requestId) throws RemoteException {
            if(ServiceUtil.isOnSeatback()){
                boolean permission = getPermissionManager(IfeDataService.this).checkPermission( getAirlineIdMap(IfeDataService.this).get(refId), "avod.metadata");
                if(!permission){
                    if(MetadataCallbackManager.getCallbacks(getMetadataCallbackManager()).get(refId) != null){
                        try {
                            MetadataCallbackManager.getCallbacks(getMetadataCallbackManager()).get(refId).onMetadataError("REQUEST_ID_AUTHORITY", DataError.DATA_ERROR_NOT_AUTHORIZED.getErrorId(), "Request rejected since service not authorized");
                        } catch (RemoteException e) {
                            Log.exception(e);
                        }
                    }
                    return;
                }
            }
            if (null != getRequestManager(IfeDataService.this)) {
                ServiceType serviceType = getServiceTypeMap(IfeDataService.this)
                        .get(refId);
                if (null != requestId && !requestId.isEmpty()) {
                    getRequestManager(IfeDataService.this).cancelRequest(
                            serviceType, requestId);
                } else {
                    getRequestManager(IfeDataService.this).cancelAllRequests(
                            refId, serviceType);
                }
            }
        }

        @Override
        public synchronized void unregisterFlightData(int refId) throws RemoteException {
            Log.v(TAG, "Received unregister call for FlightData: " + refId);
            getFlightDataCallbackManager().setCallback(refId,
                    null);
            getServiceTypeMap(IfeDataService.this).remove(refId);
        }

        @Override
        public synchronized void registerFlightData(IFlightDataCallback callback, int session)
                throws RemoteException {
            Log.v(TAG, "Received register call for FlightData");
            Log.v(TAG, "callback: " + callback);
            if (null != callback) {
                getFlightDataCallbackManager().setCallback(session,
                        callback);
            }
            getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_FLIGHTDATA);
        }

        @Override
        public synchronized String fetchFlightData(int session) throws RemoteException {
            String filter = "";
            RequestType reqType = RequestType.REQUEST_FLIGHT_DATA;
            Log.v(TAG, "Received FlightData request");
            return sendGetRequest(IfeDataService.this, session,
                    reqType, filter, false);
        }

        @Override
        public synchronized void registerFlightDataV2(IFlightDataCallback callback, int session)
                throws RemoteException {
            Log.v(TAG, "registerFlightDataV2");
            Log.v(TAG, "callback: " + callback);
            if (null != callback) {
                getFlightDataCallbackManager().
                        setCallback(session,
                        callback);
            }
            getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_FLIGHTDATA);
            if(!ServiceUtil.isOnSeatback()) {
            }
        }

        @Override
        public synchronized String fetchFlightDataV2(int session) throws RemoteException {
            String filter = "";
            RequestType reqType = RequestType.REQUEST_FLIGHT_DATA;

            Log.v(TAG, "fetchFlightDataV2");
            // The message has no obj, so case 12 logs a null response; only the data bundle from
            // TestHelper reaches the callback.
            if(TestHelper.isUiRunningTest()) {
                Message mesg = new Message();
                mesg.what = 12;
                mesg.arg1 = session;
                mesg.setData(TestHelper.buildDataBundle());
                messageHandler.sendMessage(mesg);

                return null;
            } else {
                if(ServiceUtil.isOnSeatback()) {
                    // Created on the first seat-back call and reused afterward;
                    // buildFlightDataBundle reads through it without a null check, so this must
                    // come first.
                    if(null == getFlightDataSourceManager(IfeDataService.this)) {
                        setFlightDataSourceManager(IfeDataService.this, new IfeFlightdataDataSourceManager(
                                IfeDataService.this));
                    }
                    Bundle dataBundle = buildFlightDataBundle();

                    Message mesg = new Message();
                    mesg.what = 12;
                    mesg.arg1 = session;
                    Bundle ifeBundle = new Bundle();
                    // Case 12 hands msg.getData() to the client as a whole, so on this path the
                    // fields arrive nested under "databundle_response" rather than at the top
                    // level.
                    ifeBundle.putBundle("databundle_response", dataBundle);
                    mesg.setData(ifeBundle);
                    messageHandler.sendMessage(mesg);

                } else {
                    return sendGetRequest(IfeDataService.this, session,
                            reqType, filter, false);
                }
            }

            return null;
        }

        // Reads each listed field id from the local flight data source and stores the returned
        // string under that id written in decimal; for example, field 36 is stored under the key
        // "36". The order of the list only changes the log order, because the bundle is keyed by
        // id.
        private Bundle buildFlightDataBundle() {
            Bundle dataBundle = new Bundle();
            ArrayList<Integer> fieldIdList = new ArrayList<Integer>();

            fieldIdList.add(36);
            fieldIdList.add(37);
            fieldIdList.add(38);
            fieldIdList.add(34);
            fieldIdList.add(158);
            fieldIdList.add(39);
            fieldIdList.add(40);
            fieldIdList.add(46);
            fieldIdList.add(42);
            fieldIdList.add(176);
            fieldIdList.add(35);
            fieldIdList.add(173);
            fieldIdList.add(177);
            fieldIdList.add(29);
            fieldIdList.add(172);
            fieldIdList.add(171);
            fieldIdList.add(44);
            fieldIdList.add(64);
            fieldIdList.add(126);
            fieldIdList.add(25);
            fieldIdList.add(33);
            fieldIdList.add(179);
            fieldIdList.add(180);
            fieldIdList.add(47);
            fieldIdList.add(43);
            fieldIdList.add(32);
            fieldIdList.add(52);
            fieldIdList.add(178);
            fieldIdList.add(26);
            fieldIdList.add(30);
            fieldIdList.add(229);
            fieldIdList.add(28);

            for(Integer eachField : fieldIdList) {
                int fieldId = eachField.intValue();
                String responseData =
                        getFlightDataSourceManager(IfeDataService.this).getField(fieldId);
                Log.d(TAG, "buildDataBundle: " + responseData);

                dataBundle.putString(String.valueOf(fieldId), responseData);
            }

            return dataBundle;
        }

        @Override
        public synchronized String getServiceVersion() throws RemoteException {
            return "V1";
        }

        @Override
        public void registerPassengerData(IPassengerDataCallback callback, int sessionId)
                throws RemoteException {
            Log.v(TAG, "registerPassengerData() refId=" +  sessionId + ", callback="
                    + callback);

            if (callback != null) {
                getPassengerDataCallbackManager().setCallback(sessionId, callback);
            }

            getServiceTypeMap(IfeDataService.this).put(sessionId, ServiceType.SERVICE_PASSENGER_DATA);

        }

        @Override
        public String requestPassengerData(PassengerDataRequestParcelable passengerDataReqParcel,
                                           int sessionId) throws RemoteException {

            Log.v(TAG, "requestPassengerData() refId=" +  sessionId
                    + ", PassengerDataRequestParcelable=" + passengerDataReqParcel);

            RequestType requestType = passengerDataReqParcel.getRequestType();
            String mFilter = getRequestFilterString(requestType, passengerDataReqParcel, false);
            Log.v(TAG,
                    "Received sendPassengerDataRequest call Request Type : " +
                            requestType);
            Log.v(TAG, "Received sendPassengerDataRequest call with filter : " +
                            mFilter);
            if (Utils.isPassengerDataRequest(requestType)) {
                return sendGetRequest
                        (IfeDataService.this, sessionId, requestType,
                                mFilter, false);
            }
            return "";
        }

        @Override
        public void unregisterPassengerData(int sessionId) throws RemoteException {
            // Clears the callback and the type entry; replies that arrive later for this ref id
            // find no callback in the relay and are dropped there.
            Log.v(TAG, "unregisterPassengerData() " + sessionId);
            getPassengerDataCallbackManager().setCallback(sessionId, null);
            getServiceTypeMap(IfeDataService.this).remove(sessionId);
        }

        @Override
        public IBinder requestService(String clientID, String serviceName) throws RemoteException {
            IBinder serviceInstance = null;
            InFlightServices disService = InFlightServices.valueOf(serviceName);

            switch (disService) {
                case GLOBAL_CART_V1:
                    serviceInstance = GlobalCartService.getInstance(IfeDataService.this);
                    break;
                case SURVEYS_SERVICE:
                    serviceInstance = SurveysService.getInstance(IfeDataService.this);
                    break;
                case RECOMMENDATION_V1_SERVICE:
                    serviceInstance = RecommendationsService.getInstance(IfeDataService.this);
                    break;
                case CREW_CART_V1_SERVICE:
                    serviceInstance = CrewCartService.getInstance(IfeDataService.this);
                    break;
                case CONTENT_DISCOVERY:
                    serviceInstance = ContentDiscoveryService.getInstance(IfeDataService.this);
                    break;
                case METADATA_V1_SERVICE:
                    serviceInstance = MetadataService.getInstance(IfeDataService.this);
                    break;
                case INTERNAL:
                    serviceInstance = AdLoggerService.getInstance(IfeDataService.this);
                    break;
            }
            return serviceInstance;
        }
        
        @Override
        public String getServerStatus(int sessionId) {

            return "";
        }

        @Override
        public void setAirlineId(int sessionId, String airlineId) throws RemoteException {
            getAirlineIdMap(IfeDataService.this).put(sessionId, airlineId);
        }

        @Override
        public synchronized void registerFlightMapImage(IFlightMapImageCallback callback, int session)
                throws RemoteException {
            Log.v(TAG, "Received register call for FlightMapImage");
            Log.v(TAG, "callback: " + callback);
            if (null != callback) {
                getFlightMapImageCallbackManager().setCallback(session,
                        callback);
            }
            getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_BROADCASTMAP);
        }

        @Override
        public synchronized void getAvailableFlightMapImageResolutions(int session)
                throws RemoteException {
            String filter = "";
            RequestType reqType = RequestType.REQUEST_FLIGHT_MAP_AVAILABLE_RESOLUTION;

            Log.v(TAG, "Received getAvailableFlightMapImageResolutions()");
            sendGetRequest(IfeDataService.this, session,
                    reqType, filter, false);
        }

        @Override
        public synchronized void downloadFlightMapImage(int session, Bundle extra)
                throws RemoteException {
            if(ServiceUtil.isOnSeatback()) {
                // Read the flight map image from local storage
                FileStoreDataSourceManager fileDataSourceMgr = FileStoreDataSourceManager.getInstance();

                Bundle data = new Bundle();

                // Case 22 compares this value, ignoring case, with REQUEST_FLIGHT_MAP_IMAGE.name()
                // to choose onFlightMapImageDownloadComplete.
                data.putString("request_type", RequestType.REQUEST_FLIGHT_MAP_IMAGE.toString());

                try {
                    Bitmap bitmap = fileDataSourceMgr.getImage(extra.getString("fmi_image_filter")).getBitmap();

                    data.putParcelable("data_response", bitmap);
                    Message mesg = new Message();
                    mesg.arg1 = session;
                    // A fresh id is generated for the local reply even though nothing is sent, so
                    // the shared counter still advances.
                    mesg.obj = generateRequestId(RequestType.REQUEST_FLIGHT_MAP_IMAGE);
                    mesg.what = 22;
                    mesg.setData(data);
                    messageHandler.sendMessage(mesg);
                    return;
                } catch (IOException ioe) {
                    Log.exception(ioe);
                    // The code goes under "error", the key that case 23 reads before looking up
                    // the DataError message.
                    data.putInt("error", DataError.DATA_ERROR_SERVER_ERROR.getErrorId());

                    Message mesg = new Message();
                    mesg.arg1 = session;
                    mesg.what = 23;
                    mesg.setData(data);
                    messageHandler.sendMessage(mesg);
                    return;
                }
            }

            // On the network path the filter is taken from the same extra the local path reads,
            // and formReqURL builds the image URL from it.
            String filter = extra.getString("fmi_image_filter");
            RequestType reqType = RequestType.REQUEST_FLIGHT_MAP_IMAGE;

            Log.v(TAG, "Received downloadFlightMapImage()");
            sendGetRequest(IfeDataService.this, session,
                    reqType, filter, false);
        }

        @Override
        public synchronized void unregisterFlightMapImage(int session) throws RemoteException {
            Log.v(TAG, "Received unregister call for FlightMapImage: " + session);
            getFlightMapImageCallbackManager().setCallback(session,
                    null);
            getServiceTypeMap(IfeDataService.this).remove(session);
        }

        @Override
        public synchronized void registerSeatPairing(int session, ISeatCallback callback)
                throws RemoteException {
            Log.v(TAG, "Received register call" + session);
            Log.v(TAG, "callback: " + callback);
            if (null != callback) {
                getSeatPairingCallbackManager().setCallback(session,
                        callback);
            }
            getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_SEATPAIRING);
        }

        @Override
        public synchronized String initiateSeatPairing(SeatPairingRequestParcelable request,
                                                       int session)
                throws RemoteException {
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call Request Type : " +
                            session);
            RequestType requestType = request.getRequestType();
            Map<String, String> postParams = ServerRequestGenerator
                    .formPostParam(requestType, request);
            String reqId = sendPostRequest(IfeDataService.this,
                    session, requestType, postParams);
            return reqId;
        }

        @Override
        public synchronized String initiateSeatPairingWithPasscode(SeatPairingRequestParcelable request,
                                                                   int session)
                throws RemoteException {
            RequestType requestType = request.getRequestType();
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call Request Type : " +
                            requestType);
            Map<String, String> postParams = ServerRequestGenerator
                    .formPostParam(requestType, request);
            String reqId = sendPostRequest(IfeDataService.this,
                    session, requestType, postParams);
            return reqId;
        }

        @Override
        public synchronized void unregisterSeatPairing(int session) throws RemoteException {
            // Clears the seat callback and the type entry for this ref id.
            getSeatPairingCallbackManager().setCallback(session,
                    null);
            getServiceTypeMap(IfeDataService.this).remove(session);
        }

        @Override
        public synchronized String unpairSeatPairing(int session,
                                                     SeatPairingRequestParcelable request)
                throws RemoteException {
            RequestType requestType = request.getRequestType();
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call Request Type : " +
                            requestType);
            Map<String, String> postParams = ServerRequestGenerator
                    .formPostParam(requestType, request);
            String reqId = sendPostRequest(IfeDataService.this,
                    session, requestType, postParams);
            return reqId;
        }


        @Override
        public synchronized String sendRemoteControlMessage(String message, String deviceId, int session)
                throws RemoteException {

            Log.v(TAG,
                    "Received IFEDataMetadataRequest call Remote Control Message : " + message);
            if (message != null && !message.isEmpty()) {

                Map<String, String> postParams = ServerRequestGenerator
                        .formPostParam(message, deviceId);
                String reqId = sendPostRequest(IfeDataService.this,
                        session, RequestType.REQUEST_REMOTE_MESSAGE_ASYNC,
                                postParams);
                return reqId;

            }
            return null;

        }

        @Override
        public synchronized String sendRemoteControlMessageSync(String message,  String deviceId,
                                                                int session) throws RemoteException {
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call Remote Control Message : " + message);
            if (message != null && !message.isEmpty()) {

                Map<String, String> postParams = ServerRequestGenerator
                        .formPostParam(message, deviceId);
                String reqId = sendPostRequest(IfeDataService.this,
                        session, RequestType.REQUEST_REMOTE_MESSAGE_SYNC,
                                postParams);
                return reqId;
            }
            return null;
        }

        @Override
        public synchronized String sendCrewMessageSync(String crewMsg, String seatId,
                                                               int requestId) throws RemoteException {
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call sendCrewMessageSync : " +
                            crewMsg);
            if (crewMsg != null && !crewMsg.isEmpty()) {
                Map<String, String> postParams = ServerRequestGenerator
                        .formPostParam(crewMsg, seatId);
                String reqId = sendPostRequest(IfeDataService.this,
                        requestId,
                                RequestType.REQUEST_CREW_MESSAGE_SYNC, postParams);
                return reqId;

            }
            return null;
        }

        @Override
        public synchronized String sendGetSeatServiceCapabilityMessage(String message,
                                                                       String deviceId,
                                                                       int session)
                throws RemoteException {

            Log.v(TAG,
                    "Received IFEDataMetadataRequest call Remote Control Message : " + message);
            if (message != null && !message.isEmpty()) {

                Map<String, String> postParams = ServerRequestGenerator
                        .formPostParam(message, deviceId);
                String reqId = sendPostRequest(IfeDataService.this,
                        session,
                                RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY,
                                postParams);
                return reqId;

            }
            return null;

        }

        @Override
        public synchronized void registerAirportInfo(IAirportInfoCallback callback, int session)
                throws RemoteException {
            Log.v(TAG, "Received register call for airportInfo" + session);
            Log.v(TAG, "callback: " + callback);
            if (null != callback) {
                getAirportInfoCallbackManager().setCallback(session,
                        callback);
            }

            AirportInfoCache.readObject();

            getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_AIRPORTINFO);
        }

        @Override
        public synchronized String requestAirportInfoByIcao(AirportInfoRequestParcelable request,
                                                            int session) throws RemoteException {
            RequestType requestType = request.getRequestType();

            String icaoFilter = request.getIcaoCode();
            Log.v(TAG, "icao filter before cache lookup : "+ icaoFilter);

            if(null != AirportInfoCache.readObject()) {
                String[] icaoFilterAndClass =
                        AirportInfoCache.lookupIcaoFilter(icaoFilter);

                // Cached records are posted with an empty request id, which makes case 42 skip the
                // cache update for them.
                if(!icaoFilterAndClass[0].isEmpty()){
                    /* Deliver the cached airport info */
                    deliverCachedAirportInfo(icaoFilterAndClass[0], session);
                }

                if(null != icaoFilterAndClass[1]) {
                /* Requires a new filter and new request be issued to server*/
                    Log.v(TAG, "icao filter after cache lookup : "+icaoFilterAndClass[1]);
                    request.setIcaoCode(icaoFilterAndClass[1]);
                }
            }

            // Without a cache, the client's own code list reaches this check unchanged.
            if (!request.getIcaoCode().isEmpty()) {
                Log.v(TAG, "Received requestAirportInfoByIcao call Request Type : "
                        + requestType);
                // The map is created along with the service and setIcaoRequestMap never stores
                // null, so this branch only guards against a missing map.
                if (null == getIcaoRequestMap(IfeDataService.this)) {
                    setIcaoRequestMap(IfeDataService.this, new HashMap<String, String>());
                }
                String mFilter = getRequestFilterString(requestType, request, false);
                String filter = sendGetRequest(IfeDataService.this, session,
                        requestType, mFilter, false);

                // Locks the service, not this stub, matching the lock case 42 takes on the
                // response thread when it reads the map.
                synchronized (IfeDataService.this) {
                    // A rejected send returns null; HashMap accepts the null key, and the method
                    // then returns null to the client.
                    getIcaoRequestMap(IfeDataService.this).put(filter, request.getIcaoCode());
                }
                return filter;

            }

            return "";
        }

        @Override
        public synchronized void unregisterAirportInfo(int session) throws RemoteException {
            getAirportInfoCallbackManager().setCallback(session,
                    null);
            getServiceTypeMap(IfeDataService.this).remove(session);

        }

        @Override
        public void registerParentalControl(IParentalControlCallback callback, int session)
                throws RemoteException {
            Log.v(TAG, "Received register call for parentalControl" + session);
            Log.v(TAG, "callback: " + callback);
            if (null != callback) {
                getParentalControlCallbackManager().setCallback(session, callback);
            }
            getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_PARENTAL_CONTROL);
        }

        @Override
        public String setParentalControlRating(ParentalControlRequestParcelable request,
                                               int session)
                throws RemoteException {
            RequestType requestType = request.getRequestType();
            Log.v(TAG,
                    "Received requestParentalControl call Request Type : " + requestType);

            if (Utils.isParentalControlGetRequest(requestType)) {
                return sendGetRequest(IfeDataService.this, session,
                        requestType, null, false);

            } else if (Utils.isParentalControlSetRequest(requestType)) {
                Map<String, String> postParams = ServerRequestGenerator
                        .formPostParam(requestType, request);
                String reqId = sendPostRequest(IfeDataService.this,
                        session, requestType, postParams);
                return reqId;
            }
            return "";
        }

        @Override
        public void unregisterParentalControl(int session) throws RemoteException {
            // Clears the parental control callback and the type entry.
            getParentalControlCallbackManager().setCallback(session, null);
            getServiceTypeMap(IfeDataService.this).remove(session);

        }

        @Override
        public void registerSystemServiceInfo(ISystemServiceInfoCallback callback, int session)
                throws RemoteException {
            Log.v(TAG, "Received register call for SystemService" + session);
            Log.v(TAG, "callback: " + callback);
            if (null != callback) {
                getSystemServiceCallbackManager().setCallback(session, callback);
            }
            getServiceTypeMap(IfeDataService.this)
                    .put(session, ServiceType.SERVICE_SYSTEMSERVICE);
        }

        @Override
        public String getSeatServiceList(int session) throws RemoteException {
            RequestType requestType = RequestType.REQUEST_SEAT_SERVICES_LIST;
            Log.v(TAG,
                    "Received getSeatServiceList call Request Type : " + requestType);
            return sendGetRequest(IfeDataService.this, session,
                    requestType, "", false);
        }

        @Override
        public String getAvailableServiceList(int session) throws RemoteException {
            RequestType requestType = RequestType.REQUEST_AVAILABLE_SYSTEM_SERVICES;
            Log.v(TAG,
                    "Received getAvailableServiceList call Request Type : " + requestType);
            return sendGetRequest(IfeDataService.this, session,
                    requestType, "", false);
        }

        @Override
        public void unregisterSystemServiceInfo(int session) throws RemoteException {
            // Clears the system service callback and the type entry.
            getSystemServiceCallbackManager().setCallback(session, null);
            getServiceTypeMap(IfeDataService.this).remove(session);
        }

        @Override
        public void registerCatalog(ICatalogCallback callback, int session) throws RemoteException {
            Log.v(TAG + ":Catalog",
                    "registerCatalog() refId=" + session
                            + ", callback=" + callback);

            if (callback != null) {
                getCatalogCallbackManager().setCallback(session, callback);
            }



            getServiceTypeMap(IfeDataService.this).put(
                    session, ServiceType.SERVICE_CATALOG);
        }

        @Override
        public String sendCatalogRequest(CatalogRequestParcelable catalogRequestParcel, int session)
                throws RemoteException {

            Log.v(TAG + ":Catalog",
                    "sendCatalogRequest() refId=" + session
                            + ", catalogRequestParcel=" + catalogRequestParcel);

            RequestType requestType = catalogRequestParcel.getRequestType();
            String mFilter = getRequestFilterString(requestType,
                    catalogRequestParcel.getShoppingFilterParcelable(), false);

            Log.v(TAG,
                    "Received sendCatalogRequest call Request Type : " + requestType);
            Log.v(TAG, "Received sendCatalogRequest call with filter : "
                            + mFilter);

            if (Utils.isCatalogRequest(requestType)) {
                String reqId = sendGetRequest(IfeDataService.this,
                        session, requestType, mFilter, false);
                return reqId;
            } else if (Utils.isCatalogAdjustmentRequest(requestType)
                    || Utils.isCatalogPushInventoryRequest(requestType)) {

                Map<String, String> postParams = ServerRequestGenerator
                        .formPostParam(requestType,
                                catalogRequestParcel.getShoppingFilterParcelable());
                String reqId = sendPostRequest(IfeDataService.this,
                        session, requestType, postParams);
                return reqId;
            }
            return "";
        }

        @Override
        public void unregisterCatalog(int session) throws RemoteException {

            Log.v(TAG + ":Catalog",
                    "unregisterCatalog() refId=" + session);
            // Clears the catalog callback and the type entry; relay codes 72 and 73 then find no
            // callback for this ref id.
            getCatalogCallbackManager().setCallback(session, null);
            getServiceTypeMap(IfeDataService.this).remove(session);

        }

        @Override
        public void cancelCatalogRequest(int session, String bookingRefId) throws RemoteException {

            Log.v(TAG + ":Catalog",
                    "cancelCatalogRequest() refId" + session
                            + ", requrstId=" + bookingRefId);

            getCatalogCallbackManager().cancelRequest(
                    session, bookingRefId);

        }

        @Override
        public void registerCrewSession(ICrewSessionCallback callback, int session)
                throws RemoteException {

            Log.v(TAG + ":Crew Session",
                    "registerCrewSession() refId=" + session
                            + ", callback=" + callback);

            if (callback != null) {
                getCrewSessionCallbackManager().setCallback(session, callback);
            }



            getServiceTypeMap(IfeDataService.this).put(session,
                    ServiceType.SERVICE_SESSION);
        }

        @Override
        public String sendCrewAuthenticationRequest(
                CrewSessionRequestParcelable crewSessionRequestParcelable,
                int session) throws RemoteException {

            Log.v(TAG + ":CrewSession",
                    "sendCrewAuthenticationRequest() refId=" + session
                            + ", CrewSessionRequestParcelable=" + crewSessionRequestParcelable);

            RequestType requestType = crewSessionRequestParcelable.getRequestType();
            String mFilter = getRequestFilterString(requestType,
                    crewSessionRequestParcelable.getSessionFilterParcelable(), false);

            Log.v(TAG,
                    "Received sendCrewAuthenticationRequest call Request Type : "
                            + requestType);
            Log.v(TAG, "Received sendCrewAuthenticationRequest call with filter : "
                            + mFilter);

            if (Utils.isSessionRequest(requestType)) {
                Map<String, String> mQueryParameters = ServerRequestGenerator.formPostParam(
                        requestType, crewSessionRequestParcelable.getSessionFilterParcelable());
                String reqId = sendPostRequest(IfeDataService.this,
                        session, requestType, mQueryParameters);
                return reqId;
            }

            return "";
        }

        @Override
        public void unregisterCrewSession(int session) throws RemoteException {

            Log.v(TAG + ":CrewSession",
                    "unregisterCrewSession() refId=" + session);
            // Clears the crew session callback and the type entry.
            getCrewSessionCallbackManager().setCallback(session, null);
            getServiceTypeMap(IfeDataService.this).remove(session);

        }

        @Override
        public void cancelSessionRequest(int session, String requestId) throws RemoteException {

            Log.v(TAG + ":CrewSession",
                    "cancelSessionRequest() refId" + session
                            + ", requestId=" + requestId);

            getCrewSessionCallbackManager().cancelRequest(session, requestId);

        }

        @Override
        public void registerComponentController(IComponentCallback callback, int session)
                throws RemoteException {
            Log.v(TAG + ":ComponentManger",
                    "registerComponentController() refId=" + session
                            + ", callback=" + callback);

            if (callback != null) {
                getComponentCallbackManager().setCallback(session, callback);
            }



            getServiceTypeMap(IfeDataService.this).put(session,
                    ServiceType.SERVICE_COMPONENT);
        }

        @Override
        public String sendComponentRequest(ComponentRequestParcelable componentReqParcel,
                                           int session) throws RemoteException {

            Log.v(TAG + ":ComponentManager",
                    "sendComponentRequest() refId=" + session
                            + ", ComponentRequestParcelable=" + componentReqParcel);

            RequestType requestType = componentReqParcel.getRequestType();
            String mFilter = getRequestFilterString(requestType, componentReqParcel
                    .getComponentFilterParcelable(), false);

            Log.v(TAG,
                    "Received sendComponentRequest call Request Type : "
                            + requestType);
            Log.v(TAG, "Received sendComponentRequest call with filter : "
                            + mFilter);

            if (Utils.isComponentUploadRequest(requestType)) {
                Map<String, String> mQueryParameters = ServerRequestGenerator
                        .formPostParam(requestType,
                                componentReqParcel.getComponentFilterParcelable());
                String reqId = sendPostRequest(IfeDataService.this,
                        session, requestType, mQueryParameters);
                return reqId;
            } else {
                Log.v(TAG, "sendComponentRequest() empty reqId");
                return "";
            }
        }

        @Override
        public void startComponentUploadRequest(ComponentRequestParcelable componentReqParcel,
                                                int session) throws RemoteException {

            Log.v(TAG + ":ComponentManager",
                    "startComponentUploadRequest() refId=" + session
                            + ", ComponentRequestParcelable=" + componentReqParcel.toString()
                            + ", ComponentFilterParcelable=" +
                            componentReqParcel.getComponentFilterParcelable().toString());

            RequestType requestType = componentReqParcel.getRequestType();
            if (Utils.isComponentUploadRequest(requestType)) {
                FileUploadRequestQueue fileUploadRequestQueue = FileUploadRequestQueue.getInstance();
                if (null != fileUploadRequestQueue) {
                    try {
                        ConcurrentLinkedQueue<FileUpload> itemList =
                                new ConcurrentLinkedQueue<FileUpload>();
                        itemList.addAll(componentReqParcel.getComponentFilterParcelable()
                                .getFileUploads());

                        FileUploadRequest fileUploadRequest =
                                new FileUploadRequest(componentReqParcel.getRequestId(),
                                        componentReqParcel.getRequestSizeInBytes(),
                                        itemList, session);
                        fileUploadRequestQueue.addToQueue(fileUploadRequest);

                    } catch (Exception e) {
                        Log.e(TAG, "startComponentUploadRequest() :" + e.getMessage());
                    }
                }
            }


        }

        @Override
        public void skipCurrentComponent(int session, String requestId) throws RemoteException {
            Log.v(TAG + ":ComponentManager",
                    "skipCurrentComponent() refId=" + session
                            + " , requestId = " + requestId);

            FileUploadRequestQueue fileUploadRequestQueue = FileUploadRequestQueue.getInstance();
            if (null != fileUploadRequestQueue) {
                try {
                    fileUploadRequestQueue.skipCurrentComponent();

                } catch (Exception e) {
                    Log.e(TAG, "skipCurrentComponent() :" + e.getMessage());
                }
            }
        }

        @Override
        public void unregisterComponentController(int session) throws RemoteException {
            Log.v(TAG, "unregisterComponentController() refId= " + session);
            // Clears the component callback and the type entry.
            getComponentCallbackManager().setCallback(session, null);
            getServiceTypeMap(IfeDataService.this).remove(session);
        }

        @Override
        public void cancelComponentRequest(int session, String requestId) throws RemoteException {

            Log.v(TAG + ":ComponentManager",
                    "cancelComponentRequest() refId=" + session
                            + " , requestId = " + requestId);

            if (null == requestId) {
                return;
            }
            getComponentCallbackManager().cancelRequest(
                    session, requestId);

            FileUploadRequestQueue fileUploadRequestQueue = FileUploadRequestQueue.getInstance();
            if (null != fileUploadRequestQueue) {
                Log.v(TAG + ":ComponentManager",
                        "cancelComponentRequest() ...1");
                try {
                    if (requestId.isEmpty()) {
                        Log.v(TAG + ":ComponentManager",
                                "cancelComponentRequest() ...2");
                        fileUploadRequestQueue.clearAll();
                    } else {
                        Log.v(TAG + ":ComponentManager",
                                "cancelComponentRequest() ...3");
                        fileUploadRequestQueue.removeFromQueue(requestId);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }

        @Override
        public void registerServiceDiscovery(IServiceDiscoveryCallback callback, int session)
                throws RemoteException {
            Log.v(TAG, "Received register call for Servicediscovery: " + session);
            if (null != callback) {
                getServiceDiscoveryCallbackManager().setCallback(session,
                        callback);
            }
            getServiceTypeMap(IfeDataService.this).put(session,
                    ServiceType.SERVICE_SERVICEDISCOVERY);
        }

        @Override
        public String getAvailableServices(int session) throws RemoteException {
            RequestType requestType = RequestType.REQUEST_AVAILABLE_SERVICE_DISCOVERY;
            Log.v(TAG, "Received getAvailableServices call Request Type: " + requestType.name());
            return sendGetRequest(IfeDataService.this, session,
                    requestType, "", false);
        }

        @Override
        public void unregisterServiceDiscovery(int session) throws RemoteException {
            // Clears the service discovery callback and the type entry, so later connection events
            // skip this client.
            Log.v(TAG, "Received ServiceDiscovery unregister call: " + session);
            getServiceDiscoveryCallbackManager().setCallback(session,
                    null);
            getServiceTypeMap(IfeDataService.this).remove(session);
        }

        @Override
        public void registerAnalytics(IAnalyticsCallback callback, int session)
                throws RemoteException {
            Log.v(TAG, "Received analytics register call: " + session);
            if (null != callback) {
                getAnalyticsCallbackManager().setCallback(
                        session, callback);
            }
            getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_ANALYTICS);
        }

        @Override
        public String sendAnalyticsRequest(AnalyticsRequestParcelable analyticsRequestParcelable, int session) {
            if(null == getAnalyticsTimeInterval(IfeDataService.this)) {
                setAnalyticsTimeInterval(IfeDataService.this,
                        new AnalyticsTimeInterval());
            }

            RequestType requestType = analyticsRequestParcelable.getRequestType();
            AnalyticsFilterParcelable analyticsFilter = analyticsRequestParcelable.getAnalyticsFilterParcelable();
            // The event type is compared by enum name ignoring case, so "screen_change" also
            // counts as a screen change.
            if (AnalyticsType.SCREEN_CHANGE.name().equalsIgnoreCase(analyticsFilter.getType())) {
                if(analyticsFilter.getDestinationScreen() != null){
                    getAnalyticsTimeInterval(IfeDataService.this)
                            .addTimeStamp(analyticsFilter.getDestinationScreen());
                }
                Log.v(TAG, analyticsFilter.toString());
            }
            String filter = getRequestFilterString(requestType, analyticsFilter, false);

            Log.v(TAG, "sendAnalyticsRequest: requestType = " + requestType + ", filter = "
                    + filter);
            Map<String, String> postParams = ServerRequestGenerator.formPostParam(requestType,
                    analyticsFilter);
            Log.v(TAG, "Analytics post data");
            for (Map.Entry<String, String> entry : postParams.entrySet()) {
                Log.v(TAG, "\t" + entry.getKey() + ": " + entry.getValue());
            }
            if (ServiceUtil.isOnSeatback()) {
                return generateRequestId(requestType);
            } else {
                String reqId = sendPostRequest(IfeDataService.this,
                        session, requestType, postParams);

                return reqId;
            }
        }

        @Override
        public void unregisterAnalytics(int session) throws RemoteException {
            // Clears the analytics callback and the type entry.
            Log.v(TAG, "Received analytics unregister call: " + session);
            getAnalyticsCallbackManager().setCallback(session,
                    null);
            getServiceTypeMap(IfeDataService.this).remove(session);
        }


        @Override
        public IBinder asBinder() {
            return super.asBinder();
        }

        @Override
        public void registerLiveTextNewsCallback(ILiveTextNewsCallback callback, int session)
                throws RemoteException {
            if (null != callback) {
                getLiveTextNewsCallbackManager().setCallback(session,
                        callback);
            }
            getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_LIVE_TEXT_NEWS);
        }

        @Override
        public String sendLiveTextNewsRequest(LtnRequestParcelable ltnRequestParceler, int session)
                throws RemoteException {
            RequestType requestType = ltnRequestParceler.getRequestType();
            String filter = getRequestFilterString(requestType, ltnRequestParceler, false);

            return sendGetRequest(IfeDataService.this, session,
                    requestType, filter, false);
        }

        @Override
        public void cancelLiveTextNewsRequest(String requestId, int session) throws RemoteException {
            if (null != requestId) {
                getLiveTextNewsCallbackManager().cancelRequest(requestId,
                        session);
            }
        }

        @Override
        public void unregisterLiveTextNewsCallback(int session) throws RemoteException {
            // Clears the live text news callback and the type entry; note that codes 121 clear
            // every live text news client, not only one.
            getLiveTextNewsCallbackManager().setCallback(session,
                    null);
            getServiceTypeMap(IfeDataService.this).remove(session);
        }

        @Override
        public void registerExtvMetadata(IExtvMetadataCallback callback, int session)
                throws RemoteException {
            Log.v(TAG, "Received ExtvMetadata register call: " + session);
            if (null != callback) {
                getExtvMetadataCallbackManager().setCallback(session,
                        callback);
            }
            getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_EXTV_METADATA);
        }

        @Override
        public String sendExtvMetadataRequest(ExtvMetadataRequestParcelable extvMetadataRequestParcelable, int session) {

            String filter = "";
            RequestType requestType = extvMetadataRequestParcelable.getRequestType();

            if (requestType == RequestType.REQUEST_EXTV_METADATA_STATION_STATUS
                    || requestType == RequestType.REQUEST_EXTV_METADATA_POSTER_IMAGE
                    || requestType == RequestType.REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE) {

                filter = getRequestFilterString(requestType, extvMetadataRequestParcelable, false);
            }


            Log.v(TAG, "sendExtvMetadataRequest: requestType = " + requestType + ", filter = "
                    + filter);
            return sendGetRequest(IfeDataService.this, session,
                    requestType, filter, false);
        }

        @Override
        public void cancelExtvMetadataRequest(int session, String requestId) throws RemoteException {

            Log.v(TAG, "cancelExtvMetadataRequest() refId" + session
                    + ", requestId=" + requestId);
            // Marks the id cancelled in the ExTV relay and cancels the network request if it is
            // still in flight.
            getExtvMetadataCallbackManager().cancelRequest(
                    session, requestId);

        }

        @Override
        public void unregisterExtvMetadata(int session) throws RemoteException {
            Log.v(TAG, "Received ExtvMetadata unregister call: " + session);
            getExtvMetadataCallbackManager().setCallback(session, null);
        }

        @Override
        public void registerAdvertising(IAdvertisingCallback callback, int session)
                throws RemoteException {
            Log.v(TAG, "Received advertising register call: " + session);
            if (null != callback) {
                getAdvertisingCallbackManager().setCallback(session,
                        callback);
            }
            getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_ADVERTISING);

        }

        @Override
        public String sendAdvertisingRequest(AdvertisingRequestParcelable advertisingRequestParcelableParcelabler, int session) {

            RequestType requestType = advertisingRequestParcelableParcelabler.getRequestType();
            String filter = getRequestFilterString(requestType, advertisingRequestParcelableParcelabler, false);

            Log.v(TAG, "sendAdvertisingRequest: requestType = " + requestType + ", filter = "
                    + filter);
            return sendGetRequest(IfeDataService.this, session,
                    requestType, filter, false);
        }

        @Override
        public void unregisterAdvertising(int session) throws RemoteException {
            Log.v(TAG, "Received advertising unregister call: " + session);
            // Clears the advertising callback and the type entry.
            getAdvertisingCallbackManager().setCallback(session,
                    null);
            getServiceTypeMap(IfeDataService.this).remove(session);
        }

		@Override
		public void registerPayPerView(IPayPerViewCallback callback, int session) throws RemoteException {

			Log.v(TAG, "Received registerPayPerView: " + session);
			if (null != callback) {
				getPayPerViewCallbackManager().setCallback(session,
						callback);
			}
			getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_PAYMENT_CLIENT);
		}

		@Override
		public String sendPayPerViewRequest(PayPerViewRequestParcelable payPerViewRequestParcelableParcelabler, int session) throws RemoteException {
			
			if(payPerViewRequestParcelableParcelabler != null) {
				RequestType parentRequestType = payPerViewRequestParcelableParcelabler.getRequestType();
				RequestType requestType = payPerViewRequestParcelableParcelabler.getSubRequestType();
				Log.v(TAG, "sendPayPerViewRequest: requestType = " + parentRequestType);	
				if (parentRequestType == RequestType.REQUEST_PAYPER_VIEW_START_PAYMENT_TRANSACTION) {
					String filter = getRequestFilterString(requestType, payPerViewRequestParcelableParcelabler, false);
					Log.v(TAG, "sendPayPerViewRequest: requestType = " + requestType
							+ ", filter = " + filter);
					return sendGetRequest(IfeDataService.this, session, requestType,
							filter, false);
				} else {
					Map<String, String> postParams = ServerRequestGenerator
							.formPostParam(parentRequestType, payPerViewRequestParcelableParcelabler);
					Log.v(TAG, "sendPayPerViewRequest: requestType = " + parentRequestType
							+ ", filter = " + postParams);
					return sendPostRequest(IfeDataService.this, session, parentRequestType, postParams);
				}
			}
            return "";
		}

		@Override
		public void cancelPayPerViewRequest(int session, String requestId) throws RemoteException {
			Log.v(TAG, "cancelPayPerViewRequest() refId" + session + ", requestId=" + requestId);
			// Marks the id cancelled in the pay-per-view relay and cancels its network request.
			getPayPerViewCallbackManager().cancelRequest(session,
					requestId);

		}

		@Override
		public void unregisterPayPerView(int session) throws RemoteException {		
			
			Log.v(TAG, "Received payment client unregister call: " + session);
			getPayPerViewCallbackManager().setCallback(session,
					null);
			getServiceTypeMap(IfeDataService.this).remove(session);
		}

		@Override
		public void registerConnectingGate(IConnectingGateCallback callback, int session) throws RemoteException {
			Log.v(TAG, "Received registerConnectingGate: " + session);
			if (null != callback) {
				getConnectingGateCallbackManager().setCallback(session,
						callback);
			}
			getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_CONNECTING_GATE);
		}

		@Override
		public String sendConnectingGateRequest(ConnectingGateRequestParcelable connectingGateRequestParcelable, int session) throws RemoteException {
			RequestType requestType = connectingGateRequestParcelable.getRequestType();
			String filter = getRequestFilterString(requestType, connectingGateRequestParcelable, false);

			Log.v(TAG, "sendConnectingGateRequest: requestType = " + requestType + ", filter = "
					+ filter);
			return sendGetRequest(IfeDataService.this, session,
					requestType, filter, false);
		}

		@Override
		public void cancelConnectingGateRequest(int session, String requestId) throws RemoteException {
			Log.v(TAG, "cancelConnectingGateRequest() refId" + session
					+ ", requestId=" + requestId);
			// Marks the id cancelled in the connecting gate relay and cancels its network request.
			getConnectingGateCallbackManager().cancelRequest(
					session, requestId);
			
		}

		@Override
		public void unregisterConnectingGate(int session) throws RemoteException {
			Log.v(TAG, "Received unregisterConnectingGate: " + session);
			// Clears the connecting gate callback and the type entry.
			getConnectingGateCallbackManager().setCallback(session,
					null);
			getServiceTypeMap(IfeDataService.this).remove(session);
			
		}

		@Override
		public void registerCrewOrder(ICrewOrderCallback callback, int session) throws RemoteException {
			Log.v(TAG, "Received registerCrewOrder: " + session);
			if (null != callback) {
				getCrewOrderCallbackManager().setCallback(session,
						callback);
			}
			getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_CREW_ORDER);
		}

		@Override
		public String sendCrewOrderRequest(CrewOrderRequestParcelable crewOrderRequestParcelable, int session) throws RemoteException {
			RequestType requestType = crewOrderRequestParcelable.getRequestType();
			if (requestType == RequestType.REQUEST_CREW_ORDER_GET_ORDER) {
				String filter = getRequestFilterString(requestType, crewOrderRequestParcelable, false);
				Log.v(TAG, "sendCrewOrderRequest: requestType = " + requestType
						+ ", filter = " + filter);
				return sendGetRequest(IfeDataService.this, session,
						requestType, filter, false);
			} else  {
				Map<String, String> postParams = ServerRequestGenerator
						.formPostParam(requestType, crewOrderRequestParcelable);
				Log.v(TAG, "sendCrewOrderRequest: requestType = " + requestType
						+ ", filter = " + postParams);
				return sendPostRequest(IfeDataService.this, session, requestType, postParams);
			}
		}

		@Override
		public void cancelCrewOrderRequest(int session, String bookingRefId) throws RemoteException {
			Log.v(TAG, "cancelCrewOrderRequest() refId" + session
					+ ", requestId=" + bookingRefId);
			// The booking ref id is handled as the request id to drop and cancel.
			getCrewOrderCallbackManager().cancelRequest(session, bookingRefId);		
		}

		@Override
		public void unregisterCrewOrder(int session) throws RemoteException {
			Log.v(TAG, "Received unregisterCrewOrder: " + session);
			getCrewOrderCallbackManager().setCallback(session,
					null);
			getServiceTypeMap(IfeDataService.this).remove(session);			
		}

		@Override
		public void registerCatalogStatusCallback(ICatalogManagementCallback callback, int session) throws RemoteException {
			Log.v(TAG, "registerShoppingStatusCallback()");
			if (null != callback) {
				getCatalogManagementCallbackManager().setCallback(session,
						callback);
			}
			getServiceTypeMap(IfeDataService.this).put(session, ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT);
		}

		@Override
		public String sendEnableCatalogRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws RemoteException {
			
			RequestType requestType = catalogRequestParcelable.getRequestType();
			return sendCatalogManagementRequest(requestType, catalogRequestParcelable, session);
		}

		@Override
		public String sendDisableCatalogRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws RemoteException {
			RequestType requestType = catalogRequestParcelable.getRequestType();
			return sendCatalogManagementRequest(requestType, catalogRequestParcelable, session);
		}
		
		@Override
		public String sendEnableOrderingRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws RemoteException {
			RequestType requestType = catalogRequestParcelable.getRequestType();
			return sendCatalogManagementRequest(requestType, catalogRequestParcelable, session);			
		}

		@Override
		public String sendDisableOrderingRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws RemoteException {
			RequestType requestType = catalogRequestParcelable.getRequestType();
			return sendCatalogManagementRequest(requestType, catalogRequestParcelable, session);			
		}

		@Override
		public String sendGetCatalogStatusRequest(CatalogManagementRequestParcelable catalogRequestParcelable, int session) throws RemoteException {
			RequestType requestType = catalogRequestParcelable.getRequestType();
			return sendCatalogManagementRequest(requestType, catalogRequestParcelable, session);				
		}

		// Enable and disable types for catalog and ordering are POSTed; the two status types are
		// GETs with a filter built from the parcel; any other type returns an empty string. A null
		// type throws a NullPointerException at the log line, before the switch.
		public String sendCatalogManagementRequest(RequestType requestType, CatalogManagementRequestParcelable catalogRequestParcel, int session) throws RemoteException {
			Log.v(TAG, "sendCatalogManagementRequest() " + requestType.name());

			switch (requestType) {
				case REQUEST_CATALOG_MANAGEMENT_ENABLE_CATALOG:
				case REQUEST_CATALOG_MANAGEMENT_DISABLE_CATALOG:
				case REQUEST_CATALOG_MANAGEMENT_ENABLE_ORDERING:
				case REQUEST_CATALOG_MANAGEMENT_DISABLE_ORDERING:
					{
					  Map<String, String> postParams = ServerRequestGenerator
							  .formPostParam(requestType, catalogRequestParcel);
					  return sendPostRequest(IfeDataService.this, session, requestType, postParams);
		   		    }

				case REQUEST_CATALOG_MANAGEMENT_CATALOG_STATUS:
			   	case REQUEST_CATALOG_MANAGEMENT_ORDERING_STATUS:
					{
						String filter = getRequestFilterString(requestType, catalogRequestParcel, false);
						return sendGetRequest(IfeDataService.this, session,
								requestType, filter, false);
					}
				default:
					return "";
			}
		}

		@Override
		public void unregisterCatalogStatusCallback(int session) throws RemoteException {
			// Clears the catalog management callback and the type entry.
			getCatalogManagementCallbackManager().setCallback(session,
					null);
				getServiceTypeMap(IfeDataService.this).remove(session);	
		}

		@Override
		public void registerEPG(IEPGCallback callback, int sessionId) throws RemoteException {
			Log.v(TAG, "Received registerEPG: " + sessionId);
			if (null != callback) {
				getEpgCallbackManager().setCallback(sessionId, callback);
			}
			getServiceTypeMap(IfeDataService.this).put(sessionId, ServiceType.SERVICE_EPG);
		}

		@Override
		public String sendEPGRequest(EPGRequestParcelable epgRequestParcelable, int sessionId) throws RemoteException {
			RequestType requestType = epgRequestParcelable.getRequestType();
			String filter = getRequestFilterString(requestType, epgRequestParcelable.getEPGFilterParcelable(), false);

			Log.v(TAG, "sendEPGRequest: refId:  "  + sessionId + ", requestType = " + requestType + ", filter = "
					+ filter);
			return sendGetRequest(IfeDataService.this, sessionId,
					requestType, filter, false);
		}

		@Override
		public void cancelEPGRequest(int sessionId, String requestId) throws RemoteException {
			Log.v(TAG, "cancelEPGRequest() refId" + sessionId
					+ ", requestId=" + requestId);
			// Marks the id cancelled in the EPG relay and cancels its network request.
			getEpgCallbackManager().cancelRequest(
					sessionId, requestId);
		}

		@Override
		public void unregisterEPG(int sessionId) throws RemoteException {
			Log.v(TAG, "Received unregisterEPG: " + sessionId);
			// Clears the EPG callback and the type entry.
			getEpgCallbackManager().setCallback(sessionId, null);
			getServiceTypeMap(IfeDataService.this).remove(sessionId);	
		}

		@Override
		public void registerRoutesController(IRoutesInfoCallback callback, int sessionId) throws RemoteException {
			Log.v(TAG, "Received registerRoutesController: " + sessionId);
			if (null != callback) {
				getRoutesInfoCallbackManager().setCallback(sessionId, callback);
			}
			getServiceTypeMap(IfeDataService.this).put(sessionId, ServiceType.SERVICE_ROUTES_INFO);
		}

		@Override
		public String sendRoutesInfoRequest(RoutesInfoRequestParcelable routesInfoRequestParcelable, int sessionId) throws RemoteException {
			boolean isGround = routesInfoRequestParcelable.getRoutesFilterParcelable().getIsGround()==1?true:false;
			HttpAuthConnection.getInstance().setGroundMode(isGround);
			RequestType requestType = routesInfoRequestParcelable.getRequestType();
			String filter = getRequestFilterString(requestType, routesInfoRequestParcelable.getRoutesFilterParcelable(), isGround);

			Log.v(TAG, "sendRoutesInfoRequest: requestType = " + requestType + ", filter = "
					+ filter);
			return sendGetRequest(IfeDataService.this, sessionId,
					requestType, filter,isGround);
		}

		@Override
		public void cancelRoutesInfoRequest(int sessionId, String requestId) throws RemoteException {
			Log.v(TAG, "cancelRoutesInfoRequest() refId" + sessionId
					+ ", requestId=" + requestId);
			// Marks the id cancelled in the routes relay and cancels its network request.
			getRoutesInfoCallbackManager().cancelRequest(sessionId,
					requestId);
		}

		@Override
		public void unregisterRoutesController(int sessionId) throws RemoteException {
			Log.v(TAG, "Received unregisterRoutesController: " + sessionId);
			// Clears the routes callback and the type entry.
			getRoutesInfoCallbackManager().setCallback(sessionId, null);
			getServiceTypeMap(IfeDataService.this).remove(sessionId);	
		}
        @Override
        public void registerExConnect(IExConnectCallback callback, int refId) throws RemoteException {
            Log.v(TAG, "registerExConnect() refId=" + refId
                    + ", callback=" + callback);

            if (callback != null) {
                getExConnectCallbackManager().setCallback(refId, callback);
            }


            getServiceTypeMap(IfeDataService.this).put(
                    refId, ServiceType.SERVICE_EXCONNECT);

        }

        @Override
        public String sendExConnectRequest(ExConnectRequestParcelable exConnectRequestParcelable, int refId)
                throws RemoteException {

            Log.v(TAG, "sendExConnectRequest() refId=" + refId
                    + ", exConnectRequestParcelable=" + exConnectRequestParcelable);

            RequestType requestType = exConnectRequestParcelable.getRequestType();
            String mFilter = getRequestFilterString(requestType,
                    exConnectRequestParcelable, false);

            Log.v(TAG,
                    "Received sendCatalogRequest call Request Type : " + requestType);
            Log.v(TAG, "Received sendCatalogRequest call with filter : "
                    + mFilter);

            if (Utils.isExConnectGetRequest(requestType)) {
                String reqId = sendGetRequest(IfeDataService.this, refId, requestType,
                        mFilter,false);

                return reqId;
            } else if (Utils.isExConnectPostRequest(requestType)) {
                String reqId = sendPostRequest(IfeDataService.this,
                        refId, requestType, null);

                return reqId;
            }

            return "";
        }

        @Override
        public void cancelExConnectRequest(int refId, String bookingRefId)
                throws RemoteException {

            Log.v(TAG, "cancelExConnectRequest() " + refId
                    + ", " + bookingRefId);
            // Uses the (requestId, refId) overload, which swaps the arguments and then marks and
            // cancels the booking ref id as a request id.
            getExConnectCallbackManager().cancelRequest(bookingRefId, refId);
        }

        @Override
        public void unregisterExConnect(int refId) throws RemoteException {
            Log.v(TAG, "unregisterExConnect() " + refId);
            // Clears the ExConnect callback and the type entry; relay codes 201 to 203 then find
            // no callback for this ref id.
            getExConnectCallbackManager().setCallback(refId, null);
            getServiceTypeMap(IfeDataService.this).remove(refId);
        }
	};

	/**
	 * Returns the field as it is, so off seat-back it can be null until getPermissionManager
	 * creates the checker.
	 */
	public static PrivilegeChecker getPrivilegeChecker(IfeDataService ds) {
		return ds.mPrivilegeChecker;
	}

	/*
	 * Builds a unique request id from a prefix for the request type and a running counter
	 * */
	private static String generateRequestId(RequestType requestType) {

		// The id is the type's prefix followed by the next counter value; for example, a
		// REQUEST_FLIGHT_DATA call made when the counter stands at 41 gives "fd-get-data-42".
		// Prefixes without a trailing dash run straight into the number, as in "passenger-data42",
		// and several types share one prefix, so uniqueness comes only from the counter.
		StringBuilder uniqueId = new StringBuilder();
		switch (requestType) {
			case REQUEST_ROUTES_INFO:
				uniqueId.insert(0, "routes-info-");
				break;
			case REQUEST_FLIGHT_DATA:
				uniqueId.insert(0, "fd-get-data-");
				break;

			case REQUEST_FLIGHT_MAP_AVAILABLE_RESOLUTION:
				uniqueId.insert(0, "fmi-avilable-resolution-");
				break;

			case REQUEST_FLIGHT_MAP_IMAGE:
				uniqueId.insert(0, "fmi-get-image-");
				break;

			case REQUEST_MEDIA_META_IMAGE_V2:
				uniqueId.insert(0, "image-fetcher-");
				break;
			case REQUEST_PASSENGER_DATA:
				uniqueId.insert(0, "passenger-data");
				break;
			case REQUEST_MEDIA_AGGREGATE:
				uniqueId.insert(0, "md-media-aggregate-");
				break;

			case REQUEST_LTN_ARTICLE:
				uniqueId.insert(0, "ltn-article-");
				break;

			case REQUEST_LTN_CATEGORIES:
				uniqueId.insert(0, "ltn-category-");
				break;

			case REQUEST_LTN_CURRENT_WEATHER:
				uniqueId.insert(0, "ltn-current-weather-");
				break;

			case REQUEST_LTN_FORECAST_WEATHER:
				uniqueId.insert(0, "ltn-forecast_weather-");
				break;

			case REQUEST_LTN_IMAGE:
				uniqueId.insert(0, "ltn-image-");
				break;

			case REQUEST_LTN_PROVIDER:
				uniqueId.insert(0, "ltn-provider-");
				break;

			case REQUEST_COMPONENT_UPLOAD:
				uniqueId.insert(0, "comp-upload-");
				break;

			case REQUEST_MEDIA_METADATA:
				uniqueId.insert(0, "md-media-metadata-");
				break;

			case REQUEST_MEDIA_METADATA_LIST:
				uniqueId.insert(0, "md-media-metadata-list-");
				break;

			case REQUEST_MEDIA_META_IMAGE:
				uniqueId.insert(0, "md-image-");
				break;

			case REQUEST_CATEGORY:
			case REQUEST_CATEGORY_ROOT:
				uniqueId.insert(0, "md-category-");
				break;

			case REQUEST_GROUP_CATEGORY_MEDIA:
				uniqueId.insert(0, "md-group-category-media-");
				break;
			case REQUEST_CATEGORY_MEDIA:
				uniqueId.insert(0, "md-category-media-");
				break;

			case REQUEST_MEDIA_SEARCH:
				uniqueId.insert(0, "md-media-text-search-");
				break;

			case REQUEST_MEDIA_SEARCH_BY_FIELD:
				uniqueId.insert(0, "md-media-field-search-");
				break;

			case REQUEST_INITIATE_PAIRING:
				uniqueId.insert(0, "seat-paring-initiate-");
				break;

			case REQUEST_SWITCH_PAIR_MODE:
				uniqueId.insert(0, "seat-switch-pair-mode-");
				break;

			case REQUEST_INITIATE_PAIRING_WITH_PASSCODE:
				uniqueId.insert(0, "seat-pairing-initiate-with-passcode-");
				break;

			case REQUEST_UNPAIR:
				uniqueId.insert(0, "seat-unpair-");
				break;

			case REQUEST_REMOTE_MESSAGE_ASYNC:
				uniqueId.insert(0, "seat-rc-message-async");
				break;

			case REQUEST_REMOTE_MESSAGE_SYNC:
				uniqueId.insert(0, "seat-rc-message-sync");
				break;

			case REQUEST_CREW_MESSAGE_SYNC:
				uniqueId.insert(0, "crew-message-sync");
				break;

			case REQUEST_GET_SEATSERVICE_CAPABILITY:
				uniqueId.insert(0, "seat-get-seatservice-capability");
				break;
			case REQUEST_AIRPORT_INFO_BY_ICAOS:
				uniqueId.insert(0, "airportinfo-icaos-");
				break;
			case REQUEST_AVAILABLE_SYSTEM_SERVICES:
				uniqueId.insert(0, "system-service-info-");
				break;
			case REQUEST_SEAT_SERVICES_LIST:
				uniqueId.insert(0, "seat-service-info-");
				break;
			case REQUEST_PARENTAL_CONTROL_GET_RATING:
			case REQUEST_PARENTAL_CONTROL_RESET_RATING:
			case REQUEST_PARENTAL_CONTROL_GET_RATINGS:
			case REQUEST_PARENTAL_CONTROL_SET_RATING:
				uniqueId.insert(0, "parental-control-");
				break;

			case REQUEST_SHOPPING_CATALOGS:
			case REQUEST_SHOPPING_CATALOG_CATEGORIES:
			case REQUEST_SHOPPING_CATEGORY_ITEMS:
			case REQUEST_SHOPPING_CATALOG_SEARCH:
			case REQUEST_HOSPITALITY_CATALOG_SEARCH:
				uniqueId.insert(0, "sh-");
				break;

			case REQUEST_SHOPPING_CATEGORY_IMAGE:
				uniqueId.insert(0, "sh-image-");
				break;

			case REQUEST_CREW_SESSION:
				uniqueId.insert(0, "crew-session-");
				break;

			case REQUEST_CREW_CATALOG_ITEM_LIST:
				uniqueId.insert(0, "sh-invt-items-");
				break;

			case REQUEST_CREW_CATALOG_ENABLED_ITEM_LIST:
				uniqueId.insert(0, "sh-invt-enabled-items-");
				break;

			case REQUEST_CREW_CATALOG_ENABLED_CATALOGS:
				uniqueId.insert(0, "sh-invt-enabled-catalogs-");
				break;

			case REQUEST_CREW_CATALOG_ITEM:
				uniqueId.insert(0, "sh-invt-item-");
				break;

			case REQUEST_CREW_CATALOG_ITEM_COUNT_ADJUSTMENT:
				uniqueId.insert(0, "sh-invt-adjt-");
				break;

			case REQUEST_CREW_INVENTORY_SYNC_TOKEN:
				uniqueId.insert(0, "sh-invt-sync-token-");
				break;

			case REQUEST_CREW_PUSH_INVENTORY:
				uniqueId.insert(0, "sh-invt-push-");
				break;

			case REQUEST_AVAILABLE_SERVICE_DISCOVERY:
				uniqueId.insert(0, "service-discovery-");
				break;

			case REQUEST_ANALYTICS:
				uniqueId.insert(0, "analytics-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_ENABLE_CATALOG:
				uniqueId.insert(0, "cm-ec-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_DISABLE_CATALOG:
				uniqueId.insert(0, "cm-dc-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_ENABLE_ORDERING:
				uniqueId.insert(0, "cm-eo-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_DISABLE_ORDERING:
				uniqueId.insert(0, "cm-do-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_CATALOG_STATUS:
				uniqueId.insert(0, "cm-cs-");
				break;

			case REQUEST_CATALOG_MANAGEMENT_ORDERING_STATUS:
				uniqueId.insert(0, "cm-os-");
				break;

			case REQUEST_EXTV_METADATA_COMMISSIONING_STATUS:
				uniqueId.insert(0, "extv-metadata-commissioning-status-");
				break;

			case REQUEST_EXTV_METADATA_AVAILABLE_STATIONS:
				uniqueId.insert(0, "extv-metadata-stations-");
				break;
			case REQUEST_EXTV_METADATA_STATION_STATUS:
				uniqueId.insert(0, "extv-metadata-station-status-");
				break;
			case REQUEST_EXTV_METADATA_POSTER_IMAGE:
				uniqueId.insert(0, "extv-metadata-poster-image-");
				break;
			case REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE:
				uniqueId.insert(0, "extv-metadata-synopsis-image-");
				break;
			case REQUEST_ADVERTISING_BANNER:
			case REQUEST_ADVERTISING_INTERSTITIAL:
			case REQUEST_ADVERTISING_VIDEO:
				uniqueId.insert(0, "advertising-by-path-");
				break;

			case REQUEST_PAYPER_VIEW_CHECK_PURCHASE_REQUIRED:
				uniqueId.insert(0, "payment-client-is-purchasable-");
				break;

			case REQUEST_PAYPER_VIEW_CHECK_PAYMENT_REQUIRED:
				uniqueId.insert(0, "payment-client-is-payment-required-");
				break;

			case REQUEST_PAYPER_VIEW_START_PAYMENT_TRANSACTION:
				uniqueId.insert(0, "payment-client-start-");
				break;

			case REQUEST_PAYPER_VIEW_GET_PAYMENT_FORM:
				uniqueId.insert(0, "payment-client-get-form-");
				break;

			case REQUEST_PAYPER_VIEW_CHECK_PAYMENT_TRANSACTION:
				uniqueId.insert(0, "payment-client-check-payment-status-");
				break;

			case REQUEST_PAYPER_VIEW_COMPLETE_PAYMENT_TRANSACTION:
				uniqueId.insert(0, "payment-client-complete-");
				break;

			case REQUEST_PAYPER_VIEW_CANCEL_PAYMENT_TRANSACTION:
				uniqueId.insert(0, "payment-client-cancel-");
				break;

			case REQUEST_CREW_ORDER_GET_ORDER:
				uniqueId.insert(0, "crew-order-get-order-");
				break;

			case REQUEST_CREW_ORDER_PROCESS_ORDER:
				uniqueId.insert(0, "crew-order-process-order-");
				break;

			case REQUEST_CREW_ORDER_TO_CART:
				uniqueId.insert(0, "crew-order-convert-to-cart-");
				break;
			case REQUEST_CREW_ORDER_REVERT_ORDER:
				uniqueId.insert(0, "crew-order-revert-order-");
				break;
			case REQUEST_CREW_ORDER_COMPLETE_ORDER:
				uniqueId.insert(0, "crew-order-complete-order-");
				break;
			case REQUEST_CREW_ORDER_FORCE_COMPLETE_ORDER:
				uniqueId.insert(0, "crew-order-force-complete-order-");
				break;
			case REQUEST_CREW_ORDER_FULFILL_ORDER:
				uniqueId.insert(0, "crew-order-fulfill-order-");
				break;
			case REQUEST_CREW_ORDER_CANCEL_ORDER:
				uniqueId.insert(0, "crew-order-cancel-order-");
				break;
			case REQUEST_CREW_ORDER_REFUND_ORDER:
				uniqueId.insert(0, "crew-order-refund-order-");
				break;

			case REQUEST_EPG_GET_CHANNELS:
				uniqueId.insert(0, "epg-get-channels-");
				break;
			case REQUEST_EPG_GET_PROGRAMS:
				uniqueId.insert(0, "epg-get-programs-");
				break;
			case REQUEST_EPG_GET_CATEGORIES:
				uniqueId.insert(0, "epg-get-category-");
				break;
			case REQUEST_EPG_SEARCH_PROGRAMS:
				uniqueId.insert(0, "epg-search-programs-");
				break;
			case REQUEST_EPG_GET_IMAGES:
				uniqueId.insert(0, "epg-get-image-");
				break;

			case REQUEST_EXCONNECT_CHECK_CAPTCHA_REQUIREMENT:
				uniqueId.insert(0, "exconnect-cr");
				break;

			case REQUEST_EXCONNECT_STATUS:
				uniqueId.insert(0, "exconnect-st");
				break;

			case REQUEST_EXCONNECT_WISP:
				uniqueId.insert(0, "exconnect-wisp");
				break;

			case REQUEST_EXCONNECT_ENABLE_DEVICE_FOR_WHITELIST:
				uniqueId.insert(0, "exconnect-edfw");
				break;

			case REQUEST_APP_LOG:
				uniqueId.insert(0, "app-log-");
				break;

			// Any type without its own case, including later additions to RequestType, gets this
			// prefix.
			default:
				uniqueId.insert(0, "default-request-");
				break;
		}

		// Appending after the switch keeps the number at the end, since every case inserts its
		// prefix at position 0 of an empty builder.
		uniqueId.append(requestCounter.incrementAndGet());
		return uniqueId.toString();
	}

	/**
	 * Public entry so other classes label their requests from the same counter, keeping their ids
	 * distinct from the ones this service creates.
	 */
	public static String getRequestId(RequestType requestType) {
		return generateRequestId(requestType);
	}


	/**
	 * Registered with the IFE service under this service's hashCode. It turns connection changes
	 * into messages for the response thread, so service discovery clients are told on the same
	 * thread that delivers their replies.
	 */
	private IIfeServiceEventCallback.Stub eventCallback = new IIfeServiceEventCallback.Stub() {
		@Override
		public void onIfeServiceEvent(int event_id, String msg) throws RemoteException {
			Log.v(TAG, "IfeServiceConnection.onIfeServiceEvent: eventId = " +
					event_id + ", msg = " + msg);
		}

		/**
		 * Notification of connection state change
		 */
		@Override
		public void onConnectionStateChange(int sessionID, String connectionInfo) throws RemoteException {
			Log.v(TAG, "IfeServiceConnection.onIfeServiceEvent: status = " +
					sessionID + ", msg = " + connectionInfo);

			// The first argument is used as an IfeServiceEvent ordinal despite its name; a value
			// outside the enum's range throws ArrayIndexOutOfBoundsException, and other events are
			// ignored.
			switch (IfeService.IfeServiceEvent.values()[sessionID]) {
				case RECONNECTION: {
					// what 104 makes case 104 call onReconnect on every service discovery
					// callback, with no ref id filter.
					Message message = new Message();
					message.what = 104;
					responseHandler.sendMessage(message);
					return;
				}
				case DISCONNECTION: {
					// what 105 makes case 105 call onDisconnect on every service discovery
					// callback.
					Message message = new Message();
					message.what = 105;
					responseHandler.sendMessage(message);
					break;
				}
				default:
					break;
			}
		}
	};

	public static IIfeServiceEventCallback.Stub getEventCallback(IfeDataService ds) {
		return ds.eventCallback;
	}

	public static IPacInternalEventCallback.Stub getPacInternalEventCallback(IfeDataService ds) {
		return ds.pacInternalEventCallback;
	}

	/**
	 * Null until onCreate has run in this process.
	 */
	public static Context getContext() {
		return context;
	}

	public static IFlightDataEventCallback.Stub getFlightDataEventCallback(IfeDataService ds) {
		return ds.flightDataEventCallback;
	}

    /**
     * Fallback used by onCreate when the core config has no cabin class. Returns the third
     * whitespace-separated token of the first line containing Cabin_Class_Name, with one trailing
     * semicolon and the surrounding double quotes removed; a missing file, a missing line or any
     * read error gives an empty string.
     */
    private static String getSeatClass() {

        String seatClassFile = "/etc/lru/lru.cfg";
        String seatClassNeed = "Cabin_Class_Name";
        String returnValue = "";
        BufferedReader br = null;

        try {
            Log.d(TAG, "getSeatClass(): Trying to find file...");

            File ansFile = new File(seatClassFile);
            android.util.Log.v(TAG, "File exists?: " + ansFile.exists());

            if (!ansFile.exists()) {
                return "";
            }

            br = new BufferedReader(new FileReader(ansFile));
            android.util.Log.v(TAG, "BufferedReader ready?: " + br.ready());

            String line = "";
            // Stops at the first line that contains the key anywhere, not only at its start, so a
            // comment line naming the key would also match.
            while ((line = br.readLine()) != null) {
                if (line.contains(seatClassNeed)) {
                    // Only one trailing semicolon is removed, and only when it is the very last
                    // character, so trailing spaces after it keep it in place.
                    if (line.length() > 0 && line.charAt(line.length() - 1) == ';') {
                        line = line.substring(0, line.length() - 1);
                    }
                    break;
                }
            }
            // line is null here only when the loop reached the end of the file without a match.
            if (line == null) {
                return "";
            }

            // Splits on every single whitespace character, so the value must have exactly one
            // space or tab on each side. For Cabin_Class_Name = "X"; the semicolon is dropped, the
            // split gives three tokens, and result[2] is "X" with its quotes, which becomes X. Two
            // spaces would add an empty token and shift the index.
            String[] result = line.split("\\s");

            for (int i = 0; i < result.length; i++) {
                android.util.Log.v(TAG, "Value in file: " + result[i]);
            }

            android.util.Log.v(TAG, "Value of result[2]: " + result[2]);
            // With fewer than three tokens, result[2] throws; the catch below logs and the method
            // returns an empty string.
            returnValue = result[2].replaceAll("^\"|\"$", "");

        } catch (Exception e) {
            Log.v(TAG, "lru.cfg does not exist");
            returnValue = "";
        } finally {
            // The reader is closed on every path, including the early returns inside the try.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Log.exception(e);
                }
            }
        }

        return returnValue;
    }

    /**
     * Method returns the request filter parameters in String format, which
     * needs to be added to service url
     *
     * @param requestType         : The internal enum representing the type of data to be
     *                            extracted
     * @param parcelBundle        : The Parcel object containing the selection arguments,
     *                            needed to filter the data to be retrieved
     * @param isAdditionalData    : Flag to indicate whether or not more request filter
     *                            parameters need to be added
     * @return request parameter in String format, which needs to be added to
     * service url from which data are to be retrieved
     */
    public String getRequestFilterString(RequestType requestType, Parcelable parcelBundle,
                                         boolean isAdditionalData) {
        // Delegates wholly to ServerRequestGenerator.formQueryParam; the binder methods pass their
        // isGround flag as isAdditionalData.
        return ServerRequestGenerator.formQueryParam(requestType, parcelBundle, isAdditionalData);
    }

    /**
     * Builds the analytics payload for a crew API call and sends it as an app log request.
     * 'params', 'success' and 'error' values are dependent on request type
     *
     * @param requestType bundle of the response
     */
    public void tagging(Bundle requestType) {
        Log.v(TAG, "tagging");
        // The tag map becomes the POST body of an app-log request: appname plus a payload holding
        // the JSON built below.
        Map<String, String> tags = new HashMap<String, String>();
        tags.put("appname", "androidcrewsdk");

        // building bundle as JSON
        String name = "";
        JSONObject bundle = new JSONObject();
        try {
            // An unknown request_type name makes valueOf throw IllegalArgumentException; the catch
            // below prints it, and the payload sent is whatever JSON had been built, here an empty
            // object.
            RequestType type = RequestType.valueOf(requestType.getString("request_type"));

            // api names keyed by the RequestType ordinal
            switch (type.ordinal()) {
                case 39:
                    name = "requestCatalogItem";
                    break;
                case 40:
                    name = "requestCatalogItems";
                    break;
                case 41:
                    name = "requestEnabledItems";
                    break;
                case 42:
                    name = "requestEnabledCatalogs";
                    break;
                case 43:
                    name = "adjustCatalogItemCount";
                    break;
                case 44:
                case 45:
                    name = "pushInventory";
                    break;
                case 46:
                    name = "loginWithCredentials";
                    break;
                case 47:
                    name = "uploadComponent";
                    break;
                case 49:
                    name = "testing";
                    break;
                case 73:
                    name = "getOrders";
                    break;
                case 74:
                    name = "initiateOrderProcessing";
                    break;
                case 75:
                    name = "revertOrder";
                    break;
                case 76:
                case 77:
                    name = "completeOrder";
                    break;
                case 78:
                    name = "fulfillItems";
                    break;
                case 79:
                    name = "cancelOrder";
                    break;
                case 80:
                    name = "refundOrder";
                    break;
                case 81:
                    name = "convertToCart";
                    break;
                case 129:
                    name = "getCarts";
                    break;
                case 130:
                    name = "createCart";
                    break;
                case 131:
                    name = "submitCart";
                    break;
                case 132:
                    name = "emptyCart";
                    break;
                case 133:
                    name = "updateCart";
                    break;
                default:
                    name = "";
                    break;
            }

            bundle.put("api", name);
            // Crew session requests leave params out of the log payload; every other type copies
            // the bundle's params string.
            if (type != RequestType.REQUEST_CREW_SESSION)
                bundle.put("params", requestType.getString("params"));

            // The error value is the DataError object looked up by id; JSONObject writes it out by
            // its string form when the payload is serialised.
            if (requestType.getBoolean("is_error")) {
                bundle.put("error", DataError.getDataErrorById(requestType.getInt("error")));
            } else {
                bundle.put("success", true);
            }
            // Stored as a Timestamp object, which JSONObject likewise writes by its string form.
            bundle.put("timestamp", new Timestamp(System.currentTimeMillis()));
            // did carries the device's ANDROID_ID read through the static context, so onCreate
            // must have run first.
            bundle.put("did", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

            Log.v(TAG, bundle.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        // Runs even after a caught exception, so a partial or empty payload is still sent.
        tags.put("payload", bundle.toString());
        // Uses this service's hashCode as ref id; REQUEST_APP_LOG passes isCallerRegistered
        // without any registration, and the returned id is discarded.
        submitRequestWithTags(hashCode(), RequestType.REQUEST_APP_LOG, tags);
    }



    /**
     * responseHandler must be assigned before this is called, otherwise sendMessage throws a
     * NullPointerException. The reply carries an empty request id and passes arg1 through
     * unchanged.
     */
    public static void sendAirportInfoResponse(String response, int arg1) {
        // Builds the same bundle shape as a server reply, data under data_response and the
        // ICAO-list type, so the client handles a cached answer like a network one; the empty obj
        // makes case 42 skip the cache update.
        Bundle bundle = new Bundle();
        bundle.putString("data_response", response);
        bundle.putString("request_type", RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS.toString());
        bundle.putString("request_id", "");
        Message message = new Message();
        message.what = 42;
        message.arg1 = arg1;
        message.obj = "";
        message.setData(bundle);
        responseHandler.sendMessage(message);
    }

    /**
     * Connection to the separate IFE service bound in onBind. On connect it registers this
     * service's event callbacks under its hashCode and subscribes to flight data, logging and
     * system events; unregisterAll undoes the registrations in onDestroy before the unbind.
     */
    public final class FlightDataServiceConnection implements ServiceConnection {
        private IIfeServiceApi mIfeServiceApi = null;

        private FlightDataServiceConnection() {}

        /**
         * The byte argument is ignored; it only selects this public constructor over the private
         * one.
         */
        public FlightDataServiceConnection(byte b) {
            this();
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "IfeDataService.onRemoteServiceConnected(" + name + ")");
            // asInterface returns null for a null binder, and then nothing below is registered.
            this.mIfeServiceApi = IIfeServiceApi.Stub.asInterface(service);
            if (this.mIfeServiceApi != null) {
                Log.v(TAG, "bind to IfeRemoteService succeed");

                try {
                    List<Integer> subscribedFlightData;

                    // Registers the flight data event callback first, because the subscription
                    // below names the same callback and id.
                    this.mIfeServiceApi.registerFlightDataEventController(IfeDataService.this.hashCode(),
                            IfeDataService.getFlightDataEventCallback(IfeDataService.this));

                    subscribedFlightData = IfeDataService.getSubscribedFlightData(IfeDataService.this);
                    // Adds the open-flight and close-flight ordinals to the shared subscription
                    // list, so the size check below is true on every connect.
                    subscribedFlightData.add(FlightDataV1Info.OPEN_FLIGHT.ordinal());
                    subscribedFlightData.add(FlightDataV1Info.CLOSE_FLIGHT.ordinal());
                    if (IfeDataService.getSubscribedFlightData(IfeDataService.this).size() > 0) {
                        this.mIfeServiceApi.subscribeFlightDataEvent(
                                IfeDataService.getSubscribedFlightData(IfeDataService.this),
                                IfeDataService.this.hashCode(),
                                IfeDataService.getFlightDataEventCallback(IfeDataService.this));
                    }

                    this.mIfeServiceApi.registerPacInternalEvent(IfeDataService.this.hashCode(),
                            IfeDataService.getPacInternalEventCallback(IfeDataService.this));
                    this.mIfeServiceApi.subscribeLoggingUpdateEvent(IfeDataService.this.hashCode());

                    // Asks the IFE service for its internal service binder and, when one comes
                    // back, copies its current log level into this process, reading the returned
                    // int as a LOG_LEVEL ordinal.
                    IDynamicLoggingService dynamicLoggingService = IDynamicLoggingService.Stub.asInterface(
                            this.mIfeServiceApi.requestService(InFlightServices.INTERNAL.name())
                    );
                    if(dynamicLoggingService != null) {
                        Log.v(TAG, "Current log level: " + Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                        PacInternalEventHelper.setCurrentLogLevel(Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                    }

                    // System events go to eventCallback, which turns reconnect and disconnect into
                    // messages 104 and 105.
                    this.mIfeServiceApi.registerIfeSystemEvent(IfeDataService.this.hashCode(),
                            IfeDataService.getIfeServiceEventCallback(IfeDataService.this));
                    this.mIfeServiceApi.subscribeSystemServiceEvent(IfeDataService.this.hashCode());

                } catch (RemoteException e) {
                    e.printStackTrace();


                }
                return;
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "FlightDataEventController.onServiceDisconnected(" + name + ")");
            // Drops the reference when the IFE service goes away; unsubscribeFlightData and
            // unregisterAll then do nothing until the next connect.
            this.mIfeServiceApi = null;
        }

        /**
         * Removes each item's ordinal from the shared subscription list and asks the IFE service
         * to unsubscribe the whole list in one call, even for ordinals that were not in the list.
         */
        public final void unsubscribeFlightData(List<FlightDataV1Info> flightData) {
            if (this.mIfeServiceApi != null) {
                try {
                    List<Integer> unsubscribe = new ArrayList();

                    for (FlightDataV1Info data : flightData) {
                        unsubscribe.add(data.ordinal());
                        if (IfeDataService.getSubscribedFlightData(IfeDataService.this).contains(data.ordinal())) {
                            // Removes by the index that indexOf finds, because remove with an int
                            // argument would treat the ordinal as a position; only the first copy
                            // of a repeated ordinal is removed.
                            IfeDataService.getSubscribedFlightData(IfeDataService.this).remove(IfeDataService
                                    .getSubscribedFlightData(IfeDataService.this).indexOf(data.ordinal()));
                        }
                    }

                    Log.i(TAG, "start unsubscribing: " + unsubscribe.toString());

                    this.mIfeServiceApi.unsubscribeFlightDataEvent(unsubscribe,
                            IfeDataService.this.hashCode(),
                            IfeDataService.getFlightDataEventCallback(IfeDataService.this));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                Log.w(TAG, "mIfeServiceApi is null");
            }
        }

        /**
         * Undoes the registrations made in onServiceConnected, all keyed by this service's
         * hashCode; the reference is cleared even when a call failed.
         */
        public final void unregisterAll() {
            if (mIfeServiceApi != null) {
                try {
                    this.mIfeServiceApi.unregisterFlightDataEventController(IfeDataService.this.hashCode());
                    this.mIfeServiceApi.unsubscribeLoggingUpdateEvent(IfeDataService.this.hashCode());

                    this.mIfeServiceApi.unregisterPacInternalEvent(IfeDataService.this.hashCode());
                    this.mIfeServiceApi.unregisterIfeSystemEvent(IfeDataService.this.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();

                    Log.e(TAG, "FlightDataServiceConnection.onServiceConnected() error!");
                }

                this.mIfeServiceApi = null;
            }
        }
    }

    /**
     * Shares the response thread's looper and overrides no handling; onCreate stores it in
     * serviceHandler.
     */
    public final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

    }

    /**
     * Class used for handling asynchronous calls.
     */
    public final class ResponseHandler extends Handler {

        public ResponseHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the response thread. Most families use a block of codes, such as 11 to 13 for
         * flight data: the first clears the client's requests, the second delivers success and the
         * third an error. Components use 91 to 94 with an update before the error, and 104 and 105
         * are connection events; arg1 is the client's ref id and obj, when present, the request
         * id.
         */
        @Override
        public final void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            // result_bundle and error_bundle are filled only by the relays that reshape replies
            // (122, 123, 152, 153, 202, 203, 212, 213); the other cases pass msg.getData() on
            // unchanged.
            Bundle result_bundle = new Bundle();
            Bundle error_bundle = new Bundle();

            switch (msg.what) {
                // Cancels every in-flight request of this ref id and its recorded service type,
                // once for each registration whose cookie matches; cookies are Integers, so equals
                // with the boxed arg1 compares values.
                case 1:
                    // Drops the registration of every callback whose cookie matches the reference id.
                    try {
                        // beginBroadcast must be paired with finishBroadcast; RemoteCallbackList
                        // throws IllegalStateException when a broadcast is started inside another,
                        // and the catch logs it.
                        int reference_count = getMetadataCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getMetadataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getMetadataCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                // Metadata success goes to the callback stored for the ref id itself rather than
                // through the broadcast items, with the request id and the reply bundle as
                // received.
                case 2: {
                    String requestID = (String) msg.obj;
                    int refID = msg.arg1;
                    bundle = msg.getData();
                    Log.v(TAG, "SEND_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_RESPONSE_MSG : Bundle response " + requestID);

                    try {
                        getMetadataCallbackList().beginBroadcast();
                        IMetadataCallback callback = getMetadataCallbackList().findCallback(refID);
                        if (callback != null) {
                            try {
                                callback.onMetadataSuccess(requestID, bundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        getMetadataCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Reads the error code from the message bundle and sends the name of its DataError
                // as the developer message to every registration with a matching cookie.
                case 3: {
                    String requestID = (String) msg.obj;
                    int refID = msg.arg1;
                    int errorId = bundle.getInt("error");
                    DataError de = DataError.getDataErrorById(errorId);
                    String developerErrorMessage = de.toString();

                    Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + refID);

                    try {
                        int reference_count = getMetadataCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getMetadataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getMetadataCallbackList().getBroadcastItem(i)
                                            .onMetadataError(requestID, errorId, developerErrorMessage);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getMetadataCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Flight data clear: cancels in-flight requests of this ref id for each matching
                // registration, as case 1 does for metadata.
                case 11:
                    try {
                        int reference_count = getFlightDataCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightDataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getFlightDataCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                // Passes the whole data bundle to onFlightDataSuccess; replies from the local
                // seat-back and test paths of fetchFlightDataV2 arrive here too, without a request
                // id.
                case 12: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    bundle = msg.getData();

                    Log.v(TAG, "SEND_FLIGHTDATA_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_FLIGHTDATA_RESPONSE_MSG : Bundle response " + response);

                    try {
                        int reference_count = getFlightDataCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightDataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getFlightDataCallbackList().getBroadcastItem(i)
                                            .onFlightDataSuccess(bundle);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getFlightDataCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Flight data errors carry only the code and its DataError name; no request id
                // reaches the client.
                case 13: {
                    int refID = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    String developerErrorMessage = DataError.getDataErrorById(errorId).toString();
                    Log.v(TAG, "SEND_FLIGHTDATA_ERROR_MSG Remote Reference received is: " + refID);

                    try {
                        int reference_count = getFlightDataCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightDataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getFlightDataCallbackList().getBroadcastItem(i)
                                            .onFlightDataError(errorId, developerErrorMessage);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getFlightDataCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Flight map image clear, same pattern as case 1.
                case 21:
                    try {
                        int reference_count = getFlightMapImageCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightMapImageCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getFlightMapImageCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                // The request_type value picks the callback: available resolutions go to
                // onFlightMapImageResolutionAvailable, an image to
                // onFlightMapImageDownloadComplete, and any other type reaches no callback.
                case 22: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    bundle = msg.getData();
                    String reqType = bundle.getString("request_type");
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG : Bundle response " + response + ", RequsetType: " + reqType);

                    try {
                        int reference_count = getFlightMapImageCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightMapImageCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    if (reqType.equalsIgnoreCase(RequestType.REQUEST_FLIGHT_MAP_AVAILABLE_RESOLUTION.name()))
                                        getFlightMapImageCallbackList().getBroadcastItem(i)
                                                .onFlightMapImageResolutionAvailable(bundle);
                                    else if (reqType.equalsIgnoreCase(RequestType.REQUEST_FLIGHT_MAP_IMAGE.name()))
                                        getFlightMapImageCallbackList().getBroadcastItem(i)
                                                .onFlightMapImageDownloadComplete(bundle);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getFlightMapImageCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Flight map image errors send the code and its DataError name; the local
                // seat-back IOException path arrives here too.
                case 23: {
                    int refID = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    String developerErrorMessage = DataError.getDataErrorById(errorId).toString();
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_ERROR_MSG Remote Reference received is: " + refID);

                    try {
                        int reference_count = getFlightMapImageCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightMapImageCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getFlightMapImageCallbackList().getBroadcastItem(i)
                                            .onFlightMapImageError(errorId, developerErrorMessage);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getFlightMapImageCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Seat pairing success passes obj as the response id together with the data
                // bundle.
                case 31: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    bundle = msg.getData();
                    Log.v(TAG, "SEND_SEATPAIRING_DATA_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_SEATPAIRING_RESPONSE_MSG : Bundle response " + response);

                    try {
                        int reference_count = getSeatCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getSeatCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getSeatCallbackList().getBroadcastItem(i)
                                            .onSeatDataSuccess(response, bundle);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getSeatCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Seat errors carry an empty developer message, so only the error code and request
                // id tell the client what failed.
                case 32: {
                    String requestID = (String) msg.obj;
                    int refID = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    String developerErrorMessage = "";
                    Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + refID);

                    try {
                        int reference_count = getSeatCallbackList().beginBroadcast();
                        Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + refID + " Count " + reference_count);
                        if (reference_count <= 0)
                            return;
                        for (int i = 0; i < reference_count; i++) {
                            if (getSeatCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getSeatCallbackList().getBroadcastItem(i)
                                            .onSeatDataError(requestID, errorId, developerErrorMessage);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getSeatCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Airport info clear, same pattern as case 1.
                case 41:
                    try {
                        int reference_count = getAirportInfoCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAirportInfoCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getAirportInfoCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                // For a server reply (a non-empty request id) while a cache exists, the data is
                // split into valid records and unknown codes using the codes recorded for that
                // request id. The cleaned data is saved to the cache, and the unknown codes are
                // added under invalid_icao before the bundle goes to onAirportInfoSuccess.
                case 42: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    bundle = msg.getData();
                    String reqType = bundle.getString("request_type");

                    if (!response.isEmpty()) {
                        AirportInfoCache failedRequests = AirportInfoCache.readObject();
                        if (failedRequests != null) {
                            // Splits the response into the valid data and the ICAO codes that were not found.
                            if (bundle.containsKey("data_response")) {
                                String requestedIcao;
                                synchronized (IfeDataService.this) {
                                    // Same lock that requestAirportInfoByIcao takes when it
                                    // records the codes, so this thread sees the entry written on
                                    // the binder thread.
                                    requestedIcao = getRequestedIcaoCodes(IfeDataService.this).get(response);
                                }
                                // filterInvalidIcao returns a pair: element 0 is the valid data,
                                // element 1 the codes that came back without a record.
                                String[] newData = AirportInfoCache.filterInvalidIcao(bundle.getString("data_response"),
                                        requestedIcao);
                                bundle.remove("data_response");
                                bundle.putString("data_response", newData[0]);
                                bundle.putString("invalid_icao", newData[1]);
                            }
                            // The cleaned data is what the cache saves and what the client then
                            // receives.
                            failedRequests.saveResponse(bundle.getString("data_response"));
                        }
                    }

                    Log.v(TAG, "SEND_AIRPORT_INFO_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_AIRPORT_INFO_RESPONSE_MSG : Bundle response " + bundle + ", RequsetType: " + reqType);
                    try {
                        int reference_count = getAirportInfoCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAirportInfoCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getAirportInfoCallbackList().getBroadcastItem(i)
                                            .onAirportInfoSuccess(bundle);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getAirportInfoCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Airport info errors carry the request id and code with an empty developer
                // message.
                case 43: {
                    int refID = msg.arg1;
                    String requestID = (String) msg.obj;
                    int errorId = msg.getData().getInt("error");
                    String developerErrorMessage = "";
                    Log.v(TAG, "SEND_AIRPORT_INFO_ERROR_MSG Remote Reference received is: " + refID);
                    try {
                        int reference_count = getAirportInfoCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAirportInfoCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getAirportInfoCallbackList().getBroadcastItem(i)
                                            .onAirportInfoError(requestID, errorId, developerErrorMessage);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getAirportInfoCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // System service clear, same pattern as case 1.
                case 51:
                    try {
                        int reference_count = getSystemServiceInfoCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getSystemServiceInfoCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getSystemServiceInfoCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                // Both seat service lists and available system services arrive here; the client
                // tells them apart by the request type inside the bundle.
                case 52: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    bundle = msg.getData();
                    String reqType = bundle.getString("request_type");
                    Log.v(TAG, "SEND_SYSTEM_SERVICE_INFO_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_SYSTEM_SERVICE_INFO_RESPONSE_MSG : Bundle response " + response + ", RequsetType: " + reqType);
                    try {
                        int reference_count = getSystemServiceInfoCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getSystemServiceInfoCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getSystemServiceInfoCallbackList().getBroadcastItem(i)
                                            .onSystemServicesListSuccess(bundle);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getSystemServiceInfoCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // The request id goes as the second argument of onSystemServicesInfoRequestError,
                // after the code, in the order that callback declares.
                case 53: {
                    int refID = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    String requestID = (String) msg.obj;
                    Log.v(TAG, "SEND_SYSTEM_SERVICE_INFO_ERROR_MSG Remote Reference received is: " + refID);
                    try {
                        int reference_count = getSystemServiceInfoCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getSystemServiceInfoCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getSystemServiceInfoCallbackList().getBroadcastItem(i)
                                            .onSystemServicesInfoRequestError(errorId, requestID);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getSystemServiceInfoCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Parental control success passes obj as the response id together with the bundle,
                // for get and set requests alike.
                case 62: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    bundle = msg.getData();
                    Log.v(TAG, "MsgSendParentalControlResponse Remote Reference received is : " + refID + " for " + response);
                    try {
                        int reference_count = getParentalControlCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getParentalControlCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getParentalControlCallbackList().getBroadcastItem(i)
                                            .onParentalControlDataSuccess(response, bundle);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getParentalControlCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Parental control errors carry an empty developer message.
                case 63: {
                    int refID = msg.arg1;
                    String requestID = (String) msg.obj;
                    int errorId = msg.getData().getInt("error");
                    String developerErrorMessage = "";
                    Log.v(TAG, "MsgSendParentalControlError Remote Reference received is: " + refID);
                    try {
                        int reference_count = getParentalControlCallbackList().beginBroadcast();
                        if (reference_count <= 0)
                            return;
                        for (int i = 0; i < reference_count; i++) {
                            if (getParentalControlCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getParentalControlCallbackList().getBroadcastItem(i)
                                            .onParentalControlDataError(requestID, errorId, developerErrorMessage);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getParentalControlCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Catalog replies go through the catalog relay, which skips a reply whose request
                // id was cancelled; success and error are also logged as app-log requests by
                // tagging, with the original message bundle.
                case 71:
                    getRelayForCodes71To73().clearCallbacks(msg.arg1);
                    break;
                case 72:
                    getRelayForCodes71To73().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;
                case 73:
                    getRelayForCodes71To73().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;

                // Crew session relay; as with the catalog codes, success and error are also sent
                // to tagging.
                case 81:
                    getRelayForCodes81To83().clearCallbacks(msg.arg1);
                    break;
                case 82:
                    getRelayForCodes81To83().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;
                case 83:
                    getRelayForCodes81To83().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;

                // Component relay: 91 clears, 92 succeeds, 93 reports progress and 94 fails;
                // success and failure are also tagged.
                case 91:
                    getRelayForCodes91To94().clearCallbacks(msg.arg1);
                    break;
                case 92:
                    getRelayForCodes91To94().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;
                case 93:
                    // Progress updates are not tagged and do not use up the cancellation mark, so
                    // the final reply of a cancelled upload is still dropped.
                    getRelayForCodes91To94().sendUpdate(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 94:
                    getRelayForCodes91To94().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;

                // Service discovery clear, same pattern as case 1.
                case 101:
                    try {
                        int reference_count = getServiceDiscoveryCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getServiceDiscoveryCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getServiceDiscoveryCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                // Passes the whole bundle to onServiceDiscoverySuccess; the request type inside it
                // identifies the reply.
                case 102: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    bundle = msg.getData();
                    String reqType = bundle.getString("request_type");
                    Log.v(TAG, "SEND_SERVICE_DISCOVERY_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_SERVICE_DISCOVERY_RESPONSE_MSG : Bundle response " + response + ", RequsetType: " + reqType);
                    try {
                        int reference_count = getServiceDiscoveryCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getServiceDiscoveryCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getServiceDiscoveryCallbackList().getBroadcastItem(i)
                                            .onServiceDiscoverySuccess(bundle);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getServiceDiscoveryCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Service discovery errors send the code with an empty developer message.
                case 103: {
                    int refID = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    String developerErrorMessage = "";
                    Log.v(TAG, "SEND_SERVICE_DISCOVERY_ERROR_MSG Remote Reference received is: " + refID);
                    try {
                        int reference_count = getServiceDiscoveryCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getServiceDiscoveryCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getServiceDiscoveryCallbackList().getBroadcastItem(i)
                                            .onServiceDiscoveryError(errorId, developerErrorMessage);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getServiceDiscoveryCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Every registration receives onReconnect, whatever its cookie; the message
                // carries no ref id.
                case 104:
                    Log.v(TAG, "MsgSendServerReconnectionToServiceDiscovery");
                    try {
                        int reference_count = getServiceDiscoveryCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            try {
                                getServiceDiscoveryCallbackList().getBroadcastItem(i)
                                        .onReconnect();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        getServiceDiscoveryCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                // msg.arg1 is only logged, not used as a filter; messages from eventCallback leave
                // it at 0.
                case 105:
                    try {
                        int reference_count = getServiceDiscoveryCallbackList().beginBroadcast();
                        Log.v(TAG, "MsgSendServerDisconnectionToServiceDiscovery, num = " + reference_count);
                        for (int i = 0; i < reference_count; i++) {
                            Log.v(TAG, "mServiceDiscoveryCallbackList.getBroadcastCookie(i) = " + getServiceDiscoveryCallbackList().getBroadcastCookie(i));
                            Log.v(TAG, "msg.arg1 = " + msg.arg1);
                            try {
                                getServiceDiscoveryCallbackList().getBroadcastItem(i).onDisconnect();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        getServiceDiscoveryCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                // ExTV metadata relay; unlike the catalog and crew families, these replies are not
                // tagged.
                case 106:
                    getRelayForCodes106To108().clearCallbacks(msg.arg1);
                    break;
                case 107:
                    getRelayForCodes106To108().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 108:
                    getRelayForCodes106To108().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;

                // Analytics clear, same pattern as case 1 but comparing against the local refID.
                case 111: {
                    int refID = msg.arg1;
                    Log.v(TAG, "clearCallbackByReferenceId() refId = " + refID);
                    try {
                        int reference_count = getAnalyticsCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAnalyticsCallbackList().getBroadcastCookie(i).equals(refID)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(refID,
                                        getServiceTypes(IfeDataService.this).get(refID));
                            }
                        }
                        getAnalyticsCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Analytics success passes only the bundle; the request id is logged and not
                // delivered.
                case 112: {
                    int refID = msg.arg1;
                    String requestID = (String) msg.obj;
                    bundle = msg.getData();
                    Log.v(TAG, "sendResponse() refId = " + refID + ", requestId = " + requestID);
                    try {
                        int reference_count = getAnalyticsCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAnalyticsCallbackList().getBroadcastCookie(i).equals(refID)) {
                                try {
                                    getAnalyticsCallbackList().getBroadcastItem(i)
                                            .onAnalyticsSuccess(bundle);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getAnalyticsCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Analytics errors take the code from "error" and send an empty message.
                case 113: {
                    int refID = msg.arg1;
                    String requestID = (String) msg.obj;
                    bundle = msg.getData();
                    Log.v(TAG, "sendError() refId = " + refID + "' requestId = " + requestID);
                    try {
                        int reference_count = getAnalyticsCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAnalyticsCallbackList().getBroadcastCookie(i).equals(refID)) {
                                try {
                                    getAnalyticsCallbackList().getBroadcastItem(i)
                                            .onAnalyticsError(bundle.getInt("error"), "");
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getAnalyticsCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Clears every live text news registration, not only this ref id's.
                case 121:
                    getRelayForCodes121To123().clearAllCallbacks();
                    break;
                // Reshapes the reply: an image request puts the bitmap under KEY_RESPONSE_BITMAP
                // with its KEY_URL, anything else puts the JSON text under
                // KEY_RESPONSE_JSON_STRING, and both carry the request id under request_id.
                case 122:
                    result_bundle.clear();
                    result_bundle.putString("request_id", (String) msg.obj);
                    if (Utils.isImageRequest(RequestType.valueOf(bundle.getString("request_type")))) {
                        result_bundle.putParcelable("KEY_RESPONSE_BITMAP", bundle.getParcelable("data_response"));
                        result_bundle.putString("KEY_URL", bundle.getString("KEY_URL"));
                    } else {
                        result_bundle.putString("KEY_RESPONSE_JSON_STRING", bundle.getString("data_response"));
                    }
                    getRelayForCodes121To123().sendResponse(msg.arg1, (String) msg.obj, result_bundle);
                    break;
                // The error bundle uses KEY_ERROR_CODE, which CallbackManager.sendError reads
                // before falling back to "error".
                case 123:
                    error_bundle.clear();
                    error_bundle.putString("KEY_REQUEST_ID", (String) msg.obj);
                    error_bundle.putInt("KEY_ERROR_CODE", bundle.getInt("error"));
                    getRelayForCodes121To123().sendError(msg.arg1, (String) msg.obj, error_bundle);
                    break;

                // Advertising clear, same pattern as case 1.
                case 131:
                    try {
                        int reference_count = getAdvertisingCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAdvertisingCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getAdvertisingCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                // Advertising success passes obj as the request id together with the bundle.
                case 132: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    bundle = msg.getData();
                    Log.v(TAG, "MsgSendAdvertisingResponse refId = " + refID + ", requestId = " + response);
                    try {
                        int reference_count = getAdvertisingCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAdvertisingCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getAdvertisingCallbackList().getBroadcastItem(i)
                                            .onAdvertisingSuccess(response, bundle);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getAdvertisingCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Advertising errors carry the request id and code with an empty developer
                // message.
                case 133: {
                    int refID = msg.arg1;
                    String requestID = (String) msg.obj;
                    int errorId = msg.getData().getInt("error");
                    String developerErrorMessage = "";
                    Log.v(TAG, "MsgSendAdvertisingError remote reference received is: " + refID);
                    try {
                        int reference_count = getAdvertisingCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAdvertisingCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    getAdvertisingCallbackList().getBroadcastItem(i)
                                            .onAdvertisingError(requestID, errorId, developerErrorMessage);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getAdvertisingCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                // Pay-per-view relay; replies are passed on untagged and unchanged.
                case 141:
                    getRelayForCodes141To143().clearCallbacks(msg.arg1);
                    break;
                case 142:
                    getRelayForCodes141To143().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 143:
                    getRelayForCodes141To143().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;

                // Clears every catalog management registration; success and error below are
                // reshaped and also tagged.
                case 151:
                    getRelayForCodes151To153().clearAllCallbacks();
                    break;
                // Only the JSON text is kept, under KEY_RESPONSE_JSON_STRING with the request id;
                // tagging still reads the original message bundle.
                case 152:
                    result_bundle.clear();
                    result_bundle.putString("request_id", (String) msg.obj);
                    result_bundle.putString("KEY_RESPONSE_JSON_STRING", bundle.getString("data_response"));
                    getRelayForCodes151To153().sendResponse(msg.arg1, (String) msg.obj, result_bundle);
                    IfeDataService.this.tagging(msg.getData());
                    break;
                case 153:
                    error_bundle.clear();
                    error_bundle.putString("KEY_REQUEST_ID", (String) msg.obj);
                    error_bundle.putInt("KEY_ERROR_CODE", bundle.getInt("error"));
                    getRelayForCodes151To153().sendError(msg.arg1, (String) msg.obj, error_bundle);
                    IfeDataService.this.tagging(msg.getData());
                    break;

                // Connecting gate relay; replies are passed on untagged and unchanged.
                case 161:
                    getRelayForCodes161To163().clearCallbacks(msg.arg1);
                    break;
                case 162:
                    getRelayForCodes161To163().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 163:
                    getRelayForCodes161To163().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;

                // Crew order relay; success and error are also tagged as app-log requests.
                case 171:
                    getRelayForCodes171To173().clearCallbacks(msg.arg1);
                    break;
                case 172:
                    getRelayForCodes171To173().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;
                case 173:
                    getRelayForCodes171To173().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;

                // EPG relay; replies are passed on untagged and unchanged.
                case 181:
                    getRelayForCodes181To183().clearCallbacks(msg.arg1);
                    break;
                case 182:
                    getRelayForCodes181To183().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 183:
                    getRelayForCodes181To183().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;

                // Routes info relay; replies are passed on untagged and unchanged.
                case 191:
                    getRelayForCodes191To193().clearCallbacks(msg.arg1);
                    break;
                case 192:
                    getRelayForCodes191To193().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 193:
                    getRelayForCodes191To193().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;

                // Clears every ExConnect registration; replies below are reshaped into the JSON
                // and error-code bundles.
                case 201:
                    getRelayForCodes201To203().clearAllCallbacks();
                    break;
                case 202:
                    result_bundle.clear();
                    result_bundle.putString("request_id", (String) msg.obj);
                    result_bundle.putString("KEY_RESPONSE_JSON_STRING", bundle.getString("data_response"));
                    getRelayForCodes201To203().sendResponse(msg.arg1, (String) msg.obj, result_bundle);
                    break;
                case 203:
                    error_bundle.clear();
                    error_bundle.putString("KEY_REQUEST_ID", (String) msg.obj);
                    error_bundle.putInt("KEY_ERROR_CODE", bundle.getInt("error"));
                    getRelayForCodes201To203().sendError(msg.arg1, (String) msg.obj, error_bundle);
                    break;

                // Clears every passenger data registration; replies below are reshaped the same
                // way as ExConnect's.
                case 211:
                    getRelayForCodes211To213().clearAllCallbacks();
                    break;
                case 212:
                    result_bundle.clear();
                    result_bundle.putString("request_id", (String) msg.obj);
                    result_bundle.putString("KEY_RESPONSE_JSON_STRING", bundle.getString("data_response"));
                    getRelayForCodes211To213().sendResponse(msg.arg1, (String) msg.obj, result_bundle);
                    break;
                case 213:
                    error_bundle.clear();
                    error_bundle.putString("KEY_REQUEST_ID", (String) msg.obj);
                    error_bundle.putInt("KEY_ERROR_CODE", bundle.getInt("error"));
                    getRelayForCodes211To213().sendError(msg.arg1, (String) msg.obj, error_bundle);
                    break;

                // Unknown codes go to Handler.handleMessage, which does nothing with them.
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    // =====================================================================================================
    // Infrastructure of the service, with the names the binder (dataApi), tagging,
    // FlightDataServiceConnection and ResponseHandler call:
    //  - one CallbackManager per callback type, returned by both get<X>CallbackManager() (binder side) and
    //    get<X>CallbackList() / getRelayForCodes<a>To<b>() (ResponseHandler side); callbacks are registered
    //    with the client's reference id as cookie;
    //  - requests: sendGetRequest/sendPostRequest -> submitRequest -> ServerRequestGenerator URL -> Volley
    //    (StringRequest / ImageRequest) -> ResponseTask -> responseHandler (what-codes per service family)
    //    -> ResponseHandler -> the client's callback. No parser is chosen here; the clients get the raw
    //    "data_response".
    // =====================================================================================================

    /** The running instance (the service is created once per process). */
    private static IfeDataService sInstance;
    /**
     * Static, so the thread and its looper outlive the service and are reused when the service is
     * created again in the same process.
     */
    private static ResponseThread responseThread;
    /** Handler the binder posts locally built replies to (same as responseHandler). */
    public static Handler messageHandler;
    /** The handler ResponseTask posts every reply to. */
    public static ResponseHandler responseHandler;
    public static ServiceHandler serviceHandler;

    /**
     * Ref id to service family, written by every register method and read by cancelRequest, the
     * clear cases and isCallerRegistered; concurrent because binder threads and the response
     * thread use it at the same time.
     */
    private final Map<Integer, ServiceType> serviceTypeMap = new java.util.concurrent.ConcurrentHashMap<Integer, ServiceType>();
    /**
     * Ref id to airline id, written by setAirlineId and read by the seat-back metadata permission
     * checks.
     */
    private final Map<Integer, String> airlineIdMap = new java.util.concurrent.ConcurrentHashMap<Integer, String>();
    /**
     * Request id to the ICAO codes sent with it; a plain HashMap, so the writer in
     * requestAirportInfoByIcao and the reader in case 42 both lock the service around it.
     */
    private HashMap<String, String> icaoRequestMap = new HashMap<String, String>();
    /**
     * Flight data event ordinals subscribed with the IFE service; a plain ArrayList changed in
     * onServiceConnected and in unsubscribeFlightData.
     */
    private final List<Integer> subscribedFlightData = new ArrayList<Integer>();
    /**
     * One instance per service; its Volley queue is created on first dispatch.
     */
    private final RequestManager requestManager = new RequestManager();
    /**
     * Empty except on seat-back devices, where onCreate fills it; sendMetadataRequest copies it
     * into every metadata filter.
     */
    private String seatClass = "";
    /**
     * Created in onCreate and set to null in onDestroy after unbinding.
     */
    private FlightDataServiceConnection serviceConnection;
    /**
     * Set once per onCreate and never cleared, so it stays readable after onDestroy.
     */
    private static Context appContext = null;

    /** A list of remote callbacks of one type, keyed by the client's reference id (also the cookie). */
    public abstract static class CallbackManager<T extends IInterface> extends RemoteCallbackList<T> {
        /**
         * Mirrors the RemoteCallbackList registrations so a client's callback can be found by ref
         * id without starting a broadcast.
         */
        private final Map<Integer, T> callbacks = new java.util.concurrent.ConcurrentHashMap<Integer, T>();
        /**
         * Request ids whose next final reply must be dropped; synchronized because binder threads
         * add to it while the response thread removes from it.
         */
        private final java.util.Set<String> cancelled = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

        /**
         * Returns the live map, not a copy, so callers see the current registrations as they
         * change.
         */
        public static <C extends IInterface> Map<Integer, C> getCallbacks(CallbackManager<C> manager) {
            return manager.callbacks;
        }

        /** Registers (or with null: removes) the callback of a client. */
        public synchronized void setCallback(int refId, T callback) {
            // Removing first keeps at most one callback per ref id: registering again replaces the
            // old binder both in the map and in the RemoteCallbackList.
            T old = callbacks.remove(refId);
            if (old != null) {
                unregister(old);
            }
            if (callback != null) {
                callbacks.put(refId, callback);
                // The ref id is boxed as the cookie that the handler's broadcast loops compare
                // with msg.arg1.
                register(callback, Integer.valueOf(refId));
            }
        }

        public T getCallback(int refId) {
            return callbacks.get(refId);
        }

        /**
         * Same lookup as getCallback; case 2 uses this name.
         */
        public T findCallback(int refId) {
            return callbacks.get(refId);
        }

        /** The reply of this request is dropped; the network request is cancelled. */
        public void cancelRequest(int refId, String requestId) {
            // A null id cancels nothing. An id is remembered even when its reply has already been
            // delivered, and then stays in the set until a reply with that id arrives.
            if (requestId == null) {
                return;
            }
            cancelled.add(requestId);
            // sInstance is null before onCreate and after onDestroy; the id is then only marked,
            // and no network request is cancelled.
            if (sInstance != null) {
                sInstance.requestManager.cancelRequest(requestId);
            }
        }

        public void cancelRequest(String requestId, int refId) {
            cancelRequest(refId, requestId);
        }

        /**
         * Removes only this ref id's callback; cancelled ids stay in the set.
         */
        public void clearCallbacks(int refId) {
            setCallback(refId, null);
        }

        /**
         * Unregisters every stored callback and empties the map; the set of cancelled ids is left
         * as it is.
         */
        public synchronized void clearAllCallbacks() {
            for (T cb : callbacks.values()) {
                unregister(cb);
            }
            callbacks.clear();
        }

        /**
         * Removes the id while testing it, so one cancellation suppresses exactly one final reply,
         * success or error, and later replies with that id get through.
         */
        private boolean dropped(String requestId) {
            return requestId != null && cancelled.remove(requestId);
        }

        /**
         * Does nothing when the ref id has no callback or the reply is the one that was cancelled;
         * a RemoteException from a dead client is logged, not rethrown, so the handler keeps
         * running.
         */
        public void sendResponse(int refId, String requestId, Bundle data) {
            T cb = callbacks.get(refId);
            if (cb == null || dropped(requestId)) {
                return;
            }
            try {
                onSuccess(cb, requestId, data);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }

        public void sendUpdate(int refId, String requestId, Bundle data) {
            T cb = callbacks.get(refId);
            // Uses contains rather than dropped, so updates of a cancelled request are skipped
            // without using up the mark that blocks its final reply.
            if (cb == null || (requestId != null && cancelled.contains(requestId))) {
                return;
            }
            try {
                onUpdate(cb, requestId, data);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }

        public void sendError(int refId, String requestId, Bundle data) {
            T cb = callbacks.get(refId);
            if (cb == null || dropped(requestId)) {
                return;
            }
            // Takes the error id from KEY_ERROR_CODE when a relay reshaped the bundle, otherwise
            // from "error"; a null bundle gives 0. For example, a bundle holding only error=5
            // gives id 5, and if no DataError has that id the message is just "5".
            int errorId = data == null ? 0
                    : data.containsKey("KEY_ERROR_CODE") ? data.getInt("KEY_ERROR_CODE") : data.getInt("error");
            DataError error = DataError.getDataErrorById(errorId);
            String message = error == null ? String.valueOf(errorId) : error.toString();
            try {
                onError(cb, requestId, errorId, message, data);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }

        protected abstract void onSuccess(T cb, String requestId, Bundle data) throws RemoteException;

        protected abstract void onError(T cb, String requestId, int errorId, String message, Bundle data)
                throws RemoteException;

        /**
         * Does nothing by default; only families with progress reports, here the component
         * manager, override it.
         */
        protected void onUpdate(T cb, String requestId, Bundle data) throws RemoteException {
        }
    }

    /** Named because the binder reads it as MetadataCallbackManager.getCallbacks(getMetadataCallbackManager()). */
    public static final class MetadataCallbackManager extends CallbackManager<IMetadataCallback> {
        @Override
        protected void onSuccess(IMetadataCallback cb, String requestId, Bundle data) throws RemoteException {
            cb.onMetadataSuccess(requestId, data);
        }

        @Override
        protected void onError(IMetadataCallback cb, String requestId, int errorId, String message, Bundle data)
                throws RemoteException {
            cb.onMetadataError(requestId, errorId, message);
        }
    }

    /**
     * The managers are static, so registrations belong to the process; onDestroy clears them
     * through ALL_CALLBACKS.
     */
    private static final MetadataCallbackManager metadataCallbacks = new MetadataCallbackManager();
    /**
     * Each anonymous manager adapts the generic success and error calls to one AIDL callback's
     * methods; arguments that callback does not take, here the request id and the bundle on error,
     * are dropped.
     */
    private static final CallbackManager<IFlightDataCallback> flightDataCallbacks = new CallbackManager<IFlightDataCallback>() {
        protected void onSuccess(IFlightDataCallback cb, String id, Bundle d) throws RemoteException { cb.onFlightDataSuccess(d); }
        protected void onError(IFlightDataCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onFlightDataError(e, m); }
    };
    private static final CallbackManager<IFlightMapImageCallback> flightMapImageCallbacks = new CallbackManager<IFlightMapImageCallback>() {
        protected void onSuccess(IFlightMapImageCallback cb, String id, Bundle d) throws RemoteException { cb.onFlightMapImageDownloadComplete(d); }
        protected void onError(IFlightMapImageCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onFlightMapImageError(e, m); }
    };
    private static final CallbackManager<IAirportInfoCallback> airportInfoCallbacks = new CallbackManager<IAirportInfoCallback>() {
        protected void onSuccess(IAirportInfoCallback cb, String id, Bundle d) throws RemoteException { cb.onAirportInfoSuccess(d); }
        protected void onError(IAirportInfoCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onAirportInfoError(id, e, m); }
    };
    private static final CallbackManager<IAnalyticsCallback> analyticsCallbacks = new CallbackManager<IAnalyticsCallback>() {
        protected void onSuccess(IAnalyticsCallback cb, String id, Bundle d) throws RemoteException { cb.onAnalyticsSuccess(d); }
        protected void onError(IAnalyticsCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onAnalyticsError(e, m); }
    };
    private static final CallbackManager<IAdvertisingCallback> advertisingCallbacks = new CallbackManager<IAdvertisingCallback>() {
        protected void onSuccess(IAdvertisingCallback cb, String id, Bundle d) throws RemoteException { cb.onAdvertisingSuccess(id, d); }
        protected void onError(IAdvertisingCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onAdvertisingError(id, e, m); }
    };
    private static final CallbackManager<ISystemServiceInfoCallback> systemServiceCallbacks = new CallbackManager<ISystemServiceInfoCallback>() {
        protected void onSuccess(ISystemServiceInfoCallback cb, String id, Bundle d) throws RemoteException { cb.onSystemServicesListSuccess(d); }
        protected void onError(ISystemServiceInfoCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onSystemServicesInfoRequestError(e, id); }
    };
    private static final CallbackManager<IServiceDiscoveryCallback> serviceDiscoveryCallbacks = new CallbackManager<IServiceDiscoveryCallback>() {
        protected void onSuccess(IServiceDiscoveryCallback cb, String id, Bundle d) throws RemoteException { cb.onServiceDiscoverySuccess(d); }
        protected void onError(IServiceDiscoveryCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onServiceDiscoveryError(e, m); }
    };
    private static final CallbackManager<IParentalControlCallback> parentalControlCallbacks = new CallbackManager<IParentalControlCallback>() {
        protected void onSuccess(IParentalControlCallback cb, String id, Bundle d) throws RemoteException { cb.onParentalControlDataSuccess(id, d); }
        protected void onError(IParentalControlCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onParentalControlDataError(id, e, m); }
    };
    private static final CallbackManager<ISeatCallback> seatCallbacks = new CallbackManager<ISeatCallback>() {
        protected void onSuccess(ISeatCallback cb, String id, Bundle d) throws RemoteException { cb.onSeatDataSuccess(id, d); }
        protected void onError(ISeatCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onSeatDataError(id, e, m); }
    };
    private static final CallbackManager<IPassengerDataCallback> passengerDataCallbacks = new CallbackManager<IPassengerDataCallback>() {
        protected void onSuccess(IPassengerDataCallback cb, String id, Bundle d) throws RemoteException { cb.onPassengerDataSuccess(id, d); }
        // Passenger data errors give the client the bundle instead of the code and message.
        protected void onError(IPassengerDataCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onPassengerDataError(id, d); }
    };
    private static final CallbackManager<ICatalogCallback> catalogCallbacks = new CallbackManager<ICatalogCallback>() {
        protected void onSuccess(ICatalogCallback cb, String id, Bundle d) throws RemoteException { cb.onCatalogRequestSuccess(id, d); }
        protected void onError(ICatalogCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onCatalogRequestError(id, e, m); }
    };
    private static final CallbackManager<ICrewSessionCallback> crewSessionCallbacks = new CallbackManager<ICrewSessionCallback>() {
        protected void onSuccess(ICrewSessionCallback cb, String id, Bundle d) throws RemoteException { cb.onSessionRequestSuccess(id, d); }
        protected void onError(ICrewSessionCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onSessionRequestError(id, e, m); }
    };
    private static final CallbackManager<IComponentCallback> componentCallbacks = new CallbackManager<IComponentCallback>() {
        protected void onSuccess(IComponentCallback cb, String id, Bundle d) throws RemoteException { cb.onComponentUploadRequestSuccess(id, d); }
        // Component errors pass the code with the bundle rather than the message, and onUpdate
        // forwards progress reports.
        protected void onError(IComponentCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onComponentUploadRequestError(id, e, d); }
        protected void onUpdate(IComponentCallback cb, String id, Bundle d) throws RemoteException { cb.onComponentUploadRequestProgressChanged(id, d); }
    };
    private static final CallbackManager<IExtvMetadataCallback> extvMetadataCallbacks = new CallbackManager<IExtvMetadataCallback>() {
        protected void onSuccess(IExtvMetadataCallback cb, String id, Bundle d) throws RemoteException { cb.onExtvMetadataSuccess(id, d); }
        protected void onError(IExtvMetadataCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onExtvMetadataError(id, e, m); }
    };
    private static final CallbackManager<ILiveTextNewsCallback> liveTextNewsCallbacks = new CallbackManager<ILiveTextNewsCallback>() {
        protected void onSuccess(ILiveTextNewsCallback cb, String id, Bundle d) throws RemoteException { cb.onLiveTextNewsRequestSuccess(id, d); }
        // Live text news errors give the client the bundle, which case 123 has reshaped to hold
        // KEY_REQUEST_ID and KEY_ERROR_CODE.
        protected void onError(ILiveTextNewsCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onLiveTextNewsRequestError(id, d); }
    };
    private static final CallbackManager<IPayPerViewCallback> payPerViewCallbacks = new CallbackManager<IPayPerViewCallback>() {
        protected void onSuccess(IPayPerViewCallback cb, String id, Bundle d) throws RemoteException { cb.onPayPerViewRequestSuccess(id, d); }
        protected void onError(IPayPerViewCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onPayPerViewRequestError(id, e, m); }
    };
    private static final CallbackManager<ICatalogManagementCallback> catalogManagementCallbacks = new CallbackManager<ICatalogManagementCallback>() {
        protected void onSuccess(ICatalogManagementCallback cb, String id, Bundle d) throws RemoteException { cb.onCatalogManagementRequestSuccess(id, d); }
        // Catalog management errors give the client the bundle, reshaped by case 153.
        protected void onError(ICatalogManagementCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onCatalogManagementRequestError(id, d); }
    };
    private static final CallbackManager<IConnectingGateCallback> connectingGateCallbacks = new CallbackManager<IConnectingGateCallback>() {
        protected void onSuccess(IConnectingGateCallback cb, String id, Bundle d) throws RemoteException { cb.onConnectingGateRequestSuccess(id, d); }
        protected void onError(IConnectingGateCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onConnectingGateRequestError(id, e, m); }
    };
    private static final CallbackManager<ICrewOrderCallback> crewOrderCallbacks = new CallbackManager<ICrewOrderCallback>() {
        protected void onSuccess(ICrewOrderCallback cb, String id, Bundle d) throws RemoteException { cb.onCrewOrderRequestSuccess(id, d); }
        protected void onError(ICrewOrderCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onCrewOrderRequestError(id, e, m); }
    };
    private static final CallbackManager<IEPGCallback> epgCallbacks = new CallbackManager<IEPGCallback>() {
        protected void onSuccess(IEPGCallback cb, String id, Bundle d) throws RemoteException { cb.onEPGRequestSuccess(id, d); }
        protected void onError(IEPGCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onEPGRequestError(id, e, m); }
    };
    private static final CallbackManager<IRoutesInfoCallback> routesInfoCallbacks = new CallbackManager<IRoutesInfoCallback>() {
        protected void onSuccess(IRoutesInfoCallback cb, String id, Bundle d) throws RemoteException { cb.onRoutesInfoRequestSuccess(id, d); }
        protected void onError(IRoutesInfoCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onRoutesInfoRequestError(id, e, m); }
    };
    private static final CallbackManager<IExConnectCallback> exConnectCallbacks = new CallbackManager<IExConnectCallback>() {
        protected void onSuccess(IExConnectCallback cb, String id, Bundle d) throws RemoteException { cb.onExConnectSuccess(id, d); }
        // ExConnect errors give the client the bundle, reshaped by case 203.
        protected void onError(IExConnectCallback cb, String id, int e, String m, Bundle d) throws RemoteException { cb.onExConnectError(id, d); }
    };

    /**
     * isCallerRegistered and onDestroy walk this array, so a new manager must be listed here to
     * count as a registration and to be cleared on destroy.
     */
    private static final CallbackManager<?>[] ALL_CALLBACKS = {metadataCallbacks, flightDataCallbacks,
            flightMapImageCallbacks, airportInfoCallbacks, analyticsCallbacks, advertisingCallbacks,
            systemServiceCallbacks, serviceDiscoveryCallbacks, parentalControlCallbacks, seatCallbacks,
            passengerDataCallbacks, catalogCallbacks, crewSessionCallbacks, componentCallbacks, extvMetadataCallbacks,
            liveTextNewsCallbacks, payPerViewCallbacks, catalogManagementCallbacks, connectingGateCallbacks,
            crewOrderCallbacks, epgCallbacks, routesInfoCallbacks, exConnectCallbacks};

    // binder side
    static MetadataCallbackManager getMetadataCallbackManager() { return metadataCallbacks; }
    static CallbackManager<IFlightDataCallback> getFlightDataCallbackManager() { return flightDataCallbacks; }
    static CallbackManager<IFlightMapImageCallback> getFlightMapImageCallbackManager() { return flightMapImageCallbacks; }
    static CallbackManager<IAirportInfoCallback> getAirportInfoCallbackManager() { return airportInfoCallbacks; }
    static CallbackManager<IAnalyticsCallback> getAnalyticsCallbackManager() { return analyticsCallbacks; }
    static CallbackManager<IAdvertisingCallback> getAdvertisingCallbackManager() { return advertisingCallbacks; }
    static CallbackManager<ISystemServiceInfoCallback> getSystemServiceCallbackManager() { return systemServiceCallbacks; }
    static CallbackManager<IServiceDiscoveryCallback> getServiceDiscoveryCallbackManager() { return serviceDiscoveryCallbacks; }
    static CallbackManager<IParentalControlCallback> getParentalControlCallbackManager() { return parentalControlCallbacks; }
    static CallbackManager<ISeatCallback> getSeatPairingCallbackManager() { return seatCallbacks; }
    static CallbackManager<IPassengerDataCallback> getPassengerDataCallbackManager() { return passengerDataCallbacks; }
    static CallbackManager<ICatalogCallback> getCatalogCallbackManager() { return catalogCallbacks; }
    static CallbackManager<ICrewSessionCallback> getCrewSessionCallbackManager() { return crewSessionCallbacks; }
    static CallbackManager<IComponentCallback> getComponentCallbackManager() { return componentCallbacks; }
    static CallbackManager<IExtvMetadataCallback> getExtvMetadataCallbackManager() { return extvMetadataCallbacks; }
    static CallbackManager<ILiveTextNewsCallback> getLiveTextNewsCallbackManager() { return liveTextNewsCallbacks; }
    static CallbackManager<IPayPerViewCallback> getPayPerViewCallbackManager() { return payPerViewCallbacks; }
    static CallbackManager<ICatalogManagementCallback> getCatalogManagementCallbackManager() { return catalogManagementCallbacks; }
    static CallbackManager<IConnectingGateCallback> getConnectingGateCallbackManager() { return connectingGateCallbacks; }
    static CallbackManager<ICrewOrderCallback> getCrewOrderCallbackManager() { return crewOrderCallbacks; }
    static CallbackManager<IEPGCallback> getEpgCallbackManager() { return epgCallbacks; }
    static CallbackManager<IRoutesInfoCallback> getRoutesInfoCallbackManager() { return routesInfoCallbacks; }
    static CallbackManager<IExConnectCallback> getExConnectCallbackManager() { return exConnectCallbacks; }

    // ResponseHandler side (same objects)
    static MetadataCallbackManager getMetadataCallbackList() { return metadataCallbacks; }
    static CallbackManager<IFlightDataCallback> getFlightDataCallbackList() { return flightDataCallbacks; }
    static CallbackManager<IFlightMapImageCallback> getFlightMapImageCallbackList() { return flightMapImageCallbacks; }
    static CallbackManager<IAirportInfoCallback> getAirportInfoCallbackList() { return airportInfoCallbacks; }
    static CallbackManager<IAnalyticsCallback> getAnalyticsCallbackList() { return analyticsCallbacks; }
    static CallbackManager<IAdvertisingCallback> getAdvertisingCallbackList() { return advertisingCallbacks; }
    static CallbackManager<ISystemServiceInfoCallback> getSystemServiceInfoCallbackList() { return systemServiceCallbacks; }
    static CallbackManager<IServiceDiscoveryCallback> getServiceDiscoveryCallbackList() { return serviceDiscoveryCallbacks; }
    static CallbackManager<IParentalControlCallback> getParentalControlCallbackList() { return parentalControlCallbacks; }
    static CallbackManager<ISeatCallback> getSeatCallbackList() { return seatCallbacks; }
    /**
     * Each relay name gives the what codes ResponseHandler routes through that manager; for
     * example, codes 71 to 73 go to the catalog manager.
     */
    static CallbackManager<ICatalogCallback> getRelayForCodes71To73() { return catalogCallbacks; }
    static CallbackManager<ICrewSessionCallback> getRelayForCodes81To83() { return crewSessionCallbacks; }
    static CallbackManager<IComponentCallback> getRelayForCodes91To94() { return componentCallbacks; }
    static CallbackManager<IExtvMetadataCallback> getRelayForCodes106To108() { return extvMetadataCallbacks; }
    static CallbackManager<ILiveTextNewsCallback> getRelayForCodes121To123() { return liveTextNewsCallbacks; }
    static CallbackManager<IPayPerViewCallback> getRelayForCodes141To143() { return payPerViewCallbacks; }
    static CallbackManager<ICatalogManagementCallback> getRelayForCodes151To153() { return catalogManagementCallbacks; }
    static CallbackManager<IConnectingGateCallback> getRelayForCodes161To163() { return connectingGateCallbacks; }
    static CallbackManager<ICrewOrderCallback> getRelayForCodes171To173() { return crewOrderCallbacks; }
    static CallbackManager<IEPGCallback> getRelayForCodes181To183() { return epgCallbacks; }
    static CallbackManager<IRoutesInfoCallback> getRelayForCodes191To193() { return routesInfoCallbacks; }
    static CallbackManager<IExConnectCallback> getRelayForCodes201To203() { return exConnectCallbacks; }
    static CallbackManager<IPassengerDataCallback> getRelayForCodes211To213() { return passengerDataCallbacks; }

    // ---- static accessors the kept text calls ----
    public static Map<Integer, ServiceType> getServiceTypeMap(IfeDataService ds) { return ds.serviceTypeMap; }
    /**
     * Second name for the same map, used on the handler side.
     */
    public static Map<Integer, ServiceType> getServiceTypes(IfeDataService ds) { return ds.serviceTypeMap; }
    public static Map<Integer, String> getAirlineIdMap(IfeDataService ds) { return ds.airlineIdMap; }
    public static HashMap<String, String> getIcaoRequestMap(IfeDataService ds) { return ds.icaoRequestMap; }
    public static HashMap<String, String> getRequestedIcaoCodes(IfeDataService ds) { return ds.icaoRequestMap; }
    /**
     * A null argument is replaced by a new empty map, so readers never get null back.
     */
    public static HashMap<String, String> setIcaoRequestMap(IfeDataService ds, HashMap<String, String> map) {
        ds.icaoRequestMap = map != null ? map : new HashMap<String, String>();
        return ds.icaoRequestMap;
    }
    public static AnalyticsTimeInterval getAnalyticsTimeInterval(IfeDataService ds) { return ds.analyticsTimeInterval; }
    public static AnalyticsTimeInterval setAnalyticsTimeInterval(IfeDataService ds, AnalyticsTimeInterval interval) {
        ds.analyticsTimeInterval = interval;
        return interval;
    }
    public static IfeFlightdataDataSourceManager getFlightDataSourceManager(IfeDataService ds) { return ds.flightDataSourceManager; }
    public static IfeFlightdataDataSourceManager setFlightDataSourceManager(IfeDataService ds, IfeFlightdataDataSourceManager m) {
        ds.flightDataSourceManager = m;
        return m;
    }
    public static List<Integer> getSubscribedFlightData(IfeDataService ds) { return ds.subscribedFlightData; }
    public static IIfeServiceEventCallback.Stub getIfeServiceEventCallback(IfeDataService ds) { return ds.eventCallback; }
    public static String getSeatClass(IfeDataService ds) { return ds.seatClass; }

    /** The permission checker; on a phone (not seat-back) every permission is granted. */
    public static PrivilegeChecker getPermissionManager(IfeDataService ds) {
        // Creates the checker on first use when onCreate did not, which is the case off seat-back.
        if (ds.mPrivilegeChecker == null) {
            ds.mPrivilegeChecker = new PrivilegeChecker(ds);
        }
        return ds.mPrivilegeChecker;
    }

    /**
     * Both names return the same manager: the binder cancels through one, the handler's clear
     * cases through the other.
     */
    public static RequestManager getRequestManager(IfeDataService ds) { return ds.requestManager; }
    public static RequestManager getRequestTracker(IfeDataService ds) { return ds.requestManager; }

    /** Answers an airport-info request from the cache: posts the cached records as a normal reply (what 42). */
    static void deliverCachedAirportInfo(String cachedJson, int refId) {
        // The ref id goes into arg1, so case 42 delivers the cached records only to this client's
        // airport info callback.
        sendAirportInfoResponse(cachedJson, refId);
    }

    /**
     * GET path; only another name for submitRequest.
     */
    public static String sendGetRequest(IfeDataService ds, int refId, RequestType requestType, String params,
                                        boolean isGround) {
        return submitRequest(ds, refId, requestType, params, isGround);
    }

    /**
     * POST counterpart of submitRequest: the URL comes from the type alone, with an empty query
     * and onboard mode, and the post map, or an empty map when null, becomes the form parameters
     * and a JSON data source. Returns the new id, or null when the ref id is unregistered or no
     * URL exists; the counter advances either way.
     */
    public static String sendPostRequest(IfeDataService ds, int refId, RequestType requestType,
                                         Map<String, String> postParams) {
        String requestId = generateRequestId(requestType);
        String url = ServerRequestGenerator.formReqURL(requestType, "", false);
        if (!isCallerRegistered(refId, requestType) || url == null || url.isEmpty()) {
            return null;
        }
        Map<String, String> params = postParams != null ? postParams : new HashMap<String, String>();
        DataRequest request = new DataRequest(refId, requestId, requestType, Utils.getServiceType(requestType), url,
                null, params);
        request.setDataSource(new JSONObject(params));
        ds.requestManager.dispatch(request);
        return requestId;
    }

    /** A request is sent only for a client that registered for it (its reference id is known), or the app log. */
    private static boolean isCallerRegistered(int refId, RequestType operation) {
        // App-log requests use the service's own hashCode as ref id, so they pass without any
        // registration.
        if (operation == RequestType.REQUEST_APP_LOG) {
            return true;
        }
        IfeDataService ds = sInstance;
        // A ref id counts as registered if any family recorded a type for it; for example, a ref
        // id registered only for flight data can still send a catalog request.
        if (ds != null && ds.serviceTypeMap.containsKey(refId)) {
            return true;
        }
        // A callback in any manager also counts, which covers families whose unregister leaves the
        // type map entry in place.
        for (CallbackManager<?> m : ALL_CALLBACKS) {
            if (m.getCallback(refId) != null) {
                return true;
            }
        }
        Log.e(TAG, operation + ": " + refId + " not registered yet");
        return false;
    }

    /**
     * Returns null before onCreate and after onDestroy, when sInstance is null; the tags map is
     * posted as the request body.
     */
    private static String submitRequestWithTags(int callbackPid, RequestType operation, Map<String, String> tags) {
        IfeDataService ds = sInstance;
        if (ds == null) {
            return null;
        }
        return sendPostRequest(ds, callbackPid, operation, tags);
    }

    /**
     * Returns the request id once the request is sent. Returns null when callbackPid is not registered for the
     * operation or no URL can be built. isSync picks the ground server.
     */
    public static String submitRequest(IfeDataService ifeDataService, int callbackPid, RequestType operation,
                                       String params, boolean isSync) {
        // The id is generated before the checks, so a rejected request still uses up a counter
        // value.
        String requestId = generateRequestId(operation);
        String generatedUrl = ServerRequestGenerator.formReqURL(operation, params, isSync);
        Log.d(TAG, "* generated URL: " + generatedUrl);
        if (!isCallerRegistered(callbackPid, operation) || generatedUrl == null || generatedUrl.isEmpty()) {
            return null;
        }
        // The type stored on the request is what cancelAllRequests compares with the type recorded
        // at registration, so ground and onboard requests of one ref id can be told apart.
        ServiceType serviceType = Utils.getServiceType(operation, isSync);
        DataRequest request = new DataRequest(callbackPid, requestId, operation, serviceType, generatedUrl, params,
                null);
        ifeDataService.requestManager.dispatch(request);
        return requestId;
    }


    /**
     * Sends the requests over Volley and hands each reply to ResponseTask (which posts it to responseHandler).
     * Also the request tracker: cancels by request id, by client and service type.
     */
    public final class RequestManager {
        /**
         * Created lazily by queue(), so no queue exists until the first dispatch.
         */
        private com.android.volley.RequestQueue queue;
        private final Map<String, com.android.volley.Request<?>> inFlight =
                new java.util.concurrent.ConcurrentHashMap<String, com.android.volley.Request<?>>();
        private final Map<String, DataRequest> requests = new java.util.concurrent.ConcurrentHashMap<String, DataRequest>();

        /**
         * synchronized so that two first dispatches cannot build two queues; a RequestQueue built
         * this way delivers listener calls on the main thread.
         */
        private synchronized com.android.volley.RequestQueue queue() {
            if (queue == null) {
                // the queue Volley.newRequestQueue makes on this API level (disk cache, HurlStack), built directly
                queue = new com.android.volley.RequestQueue(
                        new com.android.volley.toolbox.DiskBasedCache(new File(getCacheDir(), "volley")),
                        new com.android.volley.toolbox.BasicNetwork(new com.android.volley.toolbox.HurlStack()));
                queue.start();
            }
            return queue;
        }

        /**
         * Wraps the request in a Volley ImageRequest for image types or a StringRequest otherwise,
         * records it under its tag so it can be cancelled by id or by client, and adds it to the
         * queue. Every listener first forgets the id, then runs ResponseTask with the body, the
         * bitmap or the mapped DataError.
         */
        void dispatch(final DataRequest request) {
            final String id = request.getTag();
            com.android.volley.Response.ErrorListener onError = new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                    finished(id);
                    new ResponseTask(request, toDataError(error)).run();
                }
            };
            com.android.volley.Request<?> volleyRequest;
            // ImageRequest with 0 for both width and height decodes the image at full size, so
            // CENTER_INSIDE has no effect here.
            if (Utils.isImageRequest(request.getRequestType())) {
                volleyRequest = new com.android.volley.toolbox.ImageRequest(request.getRequestUrl(),
                        new com.android.volley.Response.Listener<Bitmap>() {
                            @Override
                            public void onResponse(Bitmap bitmap) {
                                finished(id);
                                new ResponseTask(request, bitmap).run();
                            }
                        }, 0, 0, android.widget.ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, onError);
            } else {
                final Map<String, String> post = request.getRequestParams();
                // A post map makes it a POST whose form body comes from getParams; without one it
                // is a GET, and getParams returns null, which Volley treats as no body.
                volleyRequest = new com.android.volley.toolbox.StringRequest(
                        post != null ? com.android.volley.Request.Method.POST : com.android.volley.Request.Method.GET,
                        request.getRequestUrl(), new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String body) {
                                finished(id);
                                new ResponseTask(request, body).run();
                            }
                        }, onError) {
                    @Override
                    protected Map<String, String> getParams() {
                        return post;
                    }
                };
            }
            // The tag is the request id, the key used by inFlight, requests and cancelRequest.
            volleyRequest.setTag(id);
            // Responses are not stored in the disk cache, so a repeated request goes to the server
            // again.
            volleyRequest.setShouldCache(false);
            // Recorded before the add, so a cancel arriving while the request is queued can
            // already find it.
            inFlight.put(id, volleyRequest);
            requests.put(id, request);
            queue().add(volleyRequest);
        }

        /**
         * Called at the start of every listener, so a finished request can no longer be found by
         * cancelRequest or cancelAllRequests.
         */
        private void finished(String id) {
            inFlight.remove(id);
            requests.remove(id);
        }

        /**
         * Removes the id from both maps and cancels the Volley request if it is still in flight;
         * an unknown or finished id is ignored.
         */
        public void cancelRequest(String requestId) {
            com.android.volley.Request<?> r = inFlight.remove(requestId);
            requests.remove(requestId);
            if (r != null) {
                r.cancel();
            }
        }

        /**
         * The service type is not used; cancellation is by id alone.
         */
        public void cancelRequest(ServiceType serviceType, String requestId) {
            cancelRequest(requestId);
        }

        /**
         * Iterates over a copy so cancelRequest can remove entries during the loop. A null service
         * type matches every type, so a ref id with no recorded type has all its requests
         * cancelled.
         */
        public void cancelAllRequests(int refId, ServiceType serviceType) {
            for (DataRequest r : new ArrayList<DataRequest>(requests.values())) {
                if (r.getTagId() == refId && (serviceType == null || serviceType == r.getServiceType())) {
                    cancelRequest(r.getTag());
                }
            }
        }

        /**
         * Used by the handler's clear cases; the same as cancelAllRequests.
         */
        public void clearByReferenceId(int refId, ServiceType serviceType) {
            cancelAllRequests(refId, serviceType);
        }

        /**
         * Called from onDestroy; iterates over a copy of the ids because cancelRequest removes
         * them.
         */
        public void cancelAll() {
            for (String id : new ArrayList<String>(inFlight.keySet())) {
                cancelRequest(id);
            }
        }
    }

    /**
     * Status codes are checked before error classes, so a server error with status 403 maps to
     * access forbidden. NoConnectionError is tested before NetworkError because Volley derives it
     * from NetworkError; anything unmatched, including a null error, maps to service not found.
     */
    private static DataError toDataError(com.android.volley.VolleyError volleyError) {
        com.android.volley.NetworkResponse nr = volleyError == null ? null : volleyError.networkResponse;
        if (nr != null && nr.statusCode == 400) {
            return DataError.DATA_ERROR_REQUIRED_FIELD_MISSING;
        } else if (nr != null && (nr.statusCode == 403 || nr.statusCode == 405)) {
            return DataError.DATA_ERROR_ACCESS_FORBIDDEN;
        } else if (nr != null && nr.statusCode == 401) {
            return DataError.DATA_ERROR_MISSING_INVALID_TOKEN;
        } else if (volleyError instanceof com.android.volley.TimeoutError) {
            return DataError.DATA_ERROR_TIMEOUT;
        } else if (volleyError instanceof com.android.volley.NoConnectionError) {
            return DataError.DATA_ERROR_NO_CONNECTION_ERROR;
        } else if (volleyError instanceof com.android.volley.ServerError) {
            return DataError.DATA_ERROR_SERVER_ERROR;
        } else if (volleyError instanceof com.android.volley.NetworkError) {
            return DataError.DATA_ERROR_NETWORK_ERROR;
        }
        return DataError.DATA_ERROR_SERVICE_NOT_FOUND;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "IfeDataService created");
        sInstance = this;
        appContext = getApplicationContext();
        context = appContext;
        analyticsErrorCodes = new ArrayList<Integer>();
        if (responseThread == null) {
            responseThread = new ResponseThread();
            responseThread.start();
        }
        responseHandler = new ResponseHandler(responseThread.getLooper());
        // messageHandler is the same object, so locally built binder replies and network replies
        // go through one queue and keep their order.
        messageHandler = responseHandler;
        serviceHandler = new ServiceHandler(responseThread.getLooper());
        HttpAuthConnection.getInstance().init(appContext);
        serviceConnection = new FlightDataServiceConnection((byte) 0);

        // Seat-back devices prepare host names, create the permission checker and take the seat
        // class from the core config with surrounding double quotes stripped, so "X" in quotes
        // becomes X; an empty value falls back to the configuration file.
        if (ServiceUtil.isOnSeatback()) {
            HostNameManager.prepare(this);
            mPrivilegeChecker = new PrivilegeChecker(this);
            String cabin = IICoreConfigDataSource.getInstance(this).getCabinClass();
            seatClass = cabin == null ? "" : cabin.replaceAll("^\"|\"$", "");
            if (seatClass.isEmpty()) {
                seatClass = getSeatClass();
            }
            Log.d(TAG, "seatclass=" + seatClass);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        if (ServiceUtil.isOnSeatback()) {
            HostNameManager.prepare(this);
        }
        if (serviceConnection != null) {
            // Skipped after onDestroy has set serviceConnection to null.
            new ServiceUtil(appContext).bindToIfeService(serviceConnection, 73);
        }
        return dataApi;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "Service destroy");
        super.onDestroy();
        requestManager.cancelAll();
        for (CallbackManager<?> m : ALL_CALLBACKS) {
            m.clearAllCallbacks();
        }
        serviceTypeMap.clear();
        if (serviceConnection != null) {
            serviceConnection.unregisterAll();
            try {
                appContext.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Log.exception(e);
            }
            serviceConnection = null;
        }
        // Clears sInstance only if it still points here, so a newer instance created in the
        // meantime is kept.
        if (sInstance == this) {
            sInstance = null;
        }
    }

}
