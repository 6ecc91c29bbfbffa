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
        public ResponseThread() {
            // Priority 0 is the default Android thread priority. The name "ResponseController" is
            // what appears in thread dumps.
            super("ResponseController", 0);
        }

        @Override
        public final void run() {
            // super.run() creates the Looper and loops until quit. Skipping it would leave
            // getLooper() blocked forever. The method is final so subclasses cannot replace this
            // loop.
            super.run();
        }
    }

    private static final String TAG = IfeDataService.class.getSimpleName();

    public static final boolean PACDEBUG = true;
    /**
     * These are compile-time constants, so other classes copy the values in when they are
     * compiled. Changing a value needs every user recompiled.
     */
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

    public static OperationTypeHandler operationTypeHandler;
    private static ResponseThread responseThread;

    private static SessionIdCallbacks sessionIdCallbacks;

    // Registered remote callback lists.
    private static EpgCallbackList epgCallbacks;
    private static ExConnectCallbackList exConnectCallbacks;
    private static ExtvCallbackList extvCallbacks;
    private static AdvertisingCallbackList advertisingCallbacks;
    private static AirportInfoCallbackList airportInfoCallbacks;
    private static AnalyticsCallbackList analyticsCallbacks;
    private static BroadcastMapCallbackList broadcastMapCallbacks;
    private static CatalogCallbackList catalogCallbacks;
    private static ContentDiscoveryCallbackList contentDiscoveryCallbacks;
    private static FlightDataCallbackList flightDataCallbacks;
    private static MetadataCallbackList metadataCallbacks;
    private static ParentalControlCallbackList parentalControlCallbacks;
    private static PassengerDataCallbackList passengerDataCallbacks;
    private static SeatPairingCallbackList seatPairingCallbacks;
    private static ServiceDiscoveryCallbackList serviceDiscoveryCallbacks;
    private static SystemServiceCallbackList systemServiceCallbacks;
    private static StatusCallbackList statusCallbacks;
    private static EventCallbackList eventCallbacks;
    private static ConnectionStateCallbackList connectionStateCallbacks;
    private static DataBundleCallbackList dataBundleCallbacks;
    private static DataResponseCallbackList dataResponseCallbacks;
    private static ErrorCallbackList errorCallbacks;

    /**
     * PrivilegeChecker instance, used for evaluation of service access privileges. */
    private PrivilegeChecker mPrivilegeChecker;

    private IfeFlightdataDataSourceManager flightDataSourceManager;

    private AnalyticsTimeInterval analyticsTimeInterval;
    private List<Integer> analyticsErrorCodes;

    private Map<Integer, String> eventNames = new HashMap<>();
    private Map<Integer, Object> pendingResults = new HashMap<>();

    private HashMap<String, String> airportInfoMap;

    private aero.panasonic.inflight.services.service.BuildConfig defaultBuildConfig = null;

    private ServiceConnectionListener serviceConnectionListener;

    private static Context     context;

    /**
     * Bundle keys are matched by exact string, so a sender and a reader must use the same
     * constant.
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
     * Static, so one counter is shared by all service instances. The atomic increment keeps values
     * distinct across threads. It starts at 0.
     */
    private static AtomicInteger requestCounter = new AtomicInteger();

    /**
     * Binder calls on this stub arrive on binder pool threads, not the main thread.
     */
    private final IFlightDataEventCallback.Stub flightDataEventCallback = new IFlightDataEventCallback.Stub() {
        @Override
        public void onFlightDataEventUpdate(int i, String s) throws RemoteException {
            // A null s is appended as "null" rather than throwing.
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

    private final IPacInternalEventCallback.Stub pacInternalEventCallback = new IPacInternalEventCallback.Stub() {
        @Override
        public void onPacInternalEventUpdate(String s) throws RemoteException {
            // String.valueOf turns a null payload into "null", so concat cannot throw before the
            // helper runs.
            Log.v(IfeDataService.TAG, "onPacInternalEventUpdate() ".concat(String.valueOf(s)));
            PacInternalEventHelper.handleLoggingSet(s);
        }

        @Override
        public void onConnectionReset() throws RemoteException {}
    };
    private static EpgOperationManager epgOperationType;
    private static ExConnectSessionManager exConnectSessionId;
    private static AirportInfoCache extvMetadataBundle;
    private static AdvertisingFileManager advertisingFilePath;
    private static AirportFileManager airportFileSize;
    private static StartOffsetManager startOffset;
    public static ServiceMessageHandler messageHandler;
    private static MetadataImageProcessor epgFilterHelper;

    private IDataApi.Stub dataApi = new IDataApi.Stub() {

        @Override
        public synchronized void registerMetadata(IMetadataCallback callback, int refId, boolean isGround) {
            Log.v(TAG, "Received register call refId=" + refId);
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
                if (null != callback) {
                    getMetadataCallbackManager().setCallback(refId, callback);
                }
                if (isGround) {
                    getServiceTypeMap(IfeDataService.this).put(refId, ServiceType.SERVICE_GRND_METADATA);
                    CommunicationManager commMgr = CommunicationManager
                            .getInstance();
                    if (commMgr.getProcessor(ServiceType.SERVICE_GRND_METADATA) == null) {
                        commMgr
                                .setProcessor(
                                        ServiceType.SERVICE_GRND_METADATA,
                                        new MetadataProcessor(
                                                IfeDataService.getContext()));
                    }
                } else {
                    getServiceTypeMap(IfeDataService.this).put(
                            refId,
                            ServiceType.SERVICE_METADATA);
                    CommunicationManager commMgr = CommunicationManager
                            .getInstance();
                    if (null == commMgr
                            .getProcessor(ServiceType.SERVICE_METADATA)) {
                        commMgr.setProcessor(ServiceType.SERVICE_METADATA,
                                new MetadataProcessor(IfeDataService.getContext()));
                    }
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
                CommunicationManager commMgr = CommunicationManager
                        .getInstance();
                if (null == commMgr
                        .getProcessor(ServiceType.SERVICE_METADATA_IMAGE_V2)) {
                    commMgr.setProcessor(
                            ServiceType.SERVICE_METADATA_IMAGE_V2,
                            new MetadataImageProcessor(IfeDataService.getContext()));
                }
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
            if(ServiceUtil.isOnSeatback())  {
                Log.d(TAG, "seatclass ="+ getSeatClass(IfeDataService.this));
                filter.setSeatClass(getSeatClass(IfeDataService.this));
            }

            String mFilter = getRequestFilterString(requestType, filter, isGround);
            Log.v(TAG, "Received IFEDataMetadataRequest call Request Type : "
                    + requestType + " Request Filter : " + mFilter);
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
            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_FLIGHTDATA)) {
                commMgr.setProcessor(ServiceType.SERVICE_FLIGHTDATA, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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
                CommunicationManager commMgr = CommunicationManager
                        .getInstance();
                if (null == commMgr.getProcessor(ServiceType.SERVICE_FLIGHTDATA)) {
                    commMgr.setProcessor(ServiceType.SERVICE_FLIGHTDATA, new DefaultProcessor(
                            IfeDataService.getContext()));
                }
            }
        }

        @Override
        public synchronized String fetchFlightDataV2(int session) throws RemoteException {
            String filter = "";
            RequestType reqType = RequestType.REQUEST_FLIGHT_DATA;

            Log.v(TAG, "fetchFlightDataV2");
            if(TestHelper.isUiRunningTest()) {
                Message mesg = new Message();
                mesg.what = 12;
                mesg.arg1 = session;
                mesg.setData(TestHelper.buildDataBundle());
                messageHandler.sendMessage(mesg);

                return null;
            } else {
                if(ServiceUtil.isOnSeatback()) {
                    if(null == getFlightDataSourceManager(IfeDataService.this)) {
                        setFlightDataSourceManager(IfeDataService.this, new IfeFlightdataDataSourceManager(
                                IfeDataService.this));
                    }
                    Bundle dataBundle = buildFlightDataBundle();

                    Message mesg = new Message();
                    mesg.what = 12;
                    mesg.arg1 = session;
                    Bundle ifeBundle = new Bundle();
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

            CommunicationManager commMgr = CommunicationManager
                    .getInstance();

            if (null == commMgr.getProcessor(ServiceType.SERVICE_PASSENGER_DATA)) {
                commMgr.setProcessor(ServiceType.SERVICE_PASSENGER_DATA, new DefaultProcessor(
                        IfeDataService.getContext()));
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
            Log.v(TAG, "unregisterPassengerData() " + sessionId);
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
            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_BROADCASTMAP)) {
                commMgr.setProcessor(ServiceType.SERVICE_BROADCASTMAP, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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

                data.putString("request_type", RequestType.REQUEST_FLIGHT_MAP_IMAGE.toString());

                try {
                    Bitmap bitmap = fileDataSourceMgr.getImage((String)extra.getString("fmi_image_filter")).getBitmap();

                    data.putParcelable("data_response", bitmap);
                    Message mesg = new Message();
                    mesg.arg1 = session;
                    mesg.obj = generateRequestId(RequestType.REQUEST_FLIGHT_MAP_IMAGE);
                    mesg.what = 22;
                    mesg.setData(data);
                    messageHandler.sendMessage(mesg);
                    return;
                } catch (IOException ioe) {
                    Log.exception(ioe);
                    data.putInt("error", DataError.DATA_ERROR_SERVER_ERROR.getErrorId());

                    Message mesg = new Message();
                    mesg.arg1 = session;
                    mesg.what = 23;
                    mesg.setData(data);
                    messageHandler.sendMessage(mesg);
                    return;
                }
            }

            String filter = (String)extra.getString("fmi_image_filter");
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
            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_SEATPAIRING)) {
                commMgr.setProcessor(ServiceType.SERVICE_SEATPAIRING, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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
            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_AIRPORTINFO)) {
                commMgr.setProcessor(ServiceType.SERVICE_AIRPORTINFO, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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

            if (!request.getIcaoCode().isEmpty()) {
                Log.v(TAG, "Received requestAirportInfoByIcao call Request Type : "
                        + requestType);
                if (null == getIcaoRequestMap(IfeDataService.this)) {
                    setIcaoRequestMap(IfeDataService.this, new HashMap<String, String>());
                }
                String mFilter = getRequestFilterString(requestType, request, false);
                String filter = sendGetRequest(IfeDataService.this, session,
                        requestType, mFilter, false);

                getIcaoRequestMap(IfeDataService.this).put(filter, request.getIcaoCode());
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
            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_PARENTAL_CONTROL)) {
                commMgr.setProcessor(ServiceType.SERVICE_PARENTAL_CONTROL, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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
            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_SYSTEMSERVICE)) {
                commMgr.setProcessor(ServiceType.SERVICE_SYSTEMSERVICE, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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

            CommunicationManager commMgr = CommunicationManager
                    .getInstance();

            if (null == commMgr.getProcessor(ServiceType.SERVICE_CATALOG)) {
                commMgr.setProcessor(ServiceType.SERVICE_CATALOG,
                        new DefaultProcessor(IfeDataService.getContext()));
            }

            if (null == commMgr.getProcessor(ServiceType.SERVICE_APP_LOG)) {
                commMgr.setProcessor(ServiceType.SERVICE_APP_LOG, new DefaultProcessor(
                        IfeDataService.getContext()));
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

            CommunicationManager commMgr = CommunicationManager
                    .getInstance();

            if (null == commMgr.getProcessor(ServiceType.SERVICE_SESSION)) {
                commMgr.setProcessor(ServiceType.SERVICE_SESSION,
                        new DefaultProcessor(IfeDataService.getContext()));
            }

            if (null == commMgr.getProcessor(ServiceType.SERVICE_APP_LOG)) {
                commMgr.setProcessor(ServiceType.SERVICE_APP_LOG, new DefaultProcessor(
                        IfeDataService.getContext()));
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

            CommunicationManager commMgr = CommunicationManager
                    .getInstance();

            if (null == commMgr.getProcessor(ServiceType.SERVICE_COMPONENT)) {
                commMgr.setProcessor(ServiceType.SERVICE_COMPONENT, new DefaultProcessor(
                        IfeDataService.getContext()));
            }

            if (null == commMgr.getProcessor(ServiceType.SERVICE_APP_LOG)) {
                commMgr.setProcessor(ServiceType.SERVICE_APP_LOG, new DefaultProcessor(
                        IfeDataService.getContext()));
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
            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_SERVICEDISCOVERY)) {
                commMgr.setProcessor(ServiceType.SERVICE_SERVICEDISCOVERY, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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
            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_ANALYTICS)) {
                commMgr.setProcessor(ServiceType.SERVICE_ANALYTICS, new AnalyticsProcessor(
                        IfeDataService.getContext()));
            }
        }

        @Override
        public String sendAnalyticsRequest(AnalyticsRequestParcelable analyticsRequestParcelable, int session) {
            if(null == getAnalyticsTimeInterval(IfeDataService.this)) {
                setAnalyticsTimeInterval(IfeDataService.this,
                        new AnalyticsTimeInterval());
            }

            RequestType requestType = analyticsRequestParcelable.getRequestType();
            AnalyticsFilterParcelable analyticsFilter = analyticsRequestParcelable.getAnalyticsFilterParcelable();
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
            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_LIVE_TEXT_NEWS)) {
                commMgr.setProcessor(ServiceType.SERVICE_LIVE_TEXT_NEWS, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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
            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_EXTV_METADATA)) {
                commMgr.setProcessor(ServiceType.SERVICE_EXTV_METADATA, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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
            getExtvMetadataCallbackManager().cancelRequest(
                    session, requestId);

        }

        @Override
        public void unregisterExtvMetadata(int session) throws RemoteException {
            Log.v(TAG, "Received ExtvMetadata unregister call: " + session);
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

            CommunicationManager commMgr = CommunicationManager
                    .getInstance();
            if (null == commMgr.getProcessor(ServiceType.SERVICE_ADVERTISING)) {
                commMgr.setProcessor(ServiceType.SERVICE_ADVERTISING, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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
			CommunicationManager commMgr = CommunicationManager
					.getInstance();
			if (null == commMgr.getProcessor(ServiceType.SERVICE_PAYMENT_CLIENT)) {
				commMgr.setProcessor(ServiceType.SERVICE_PAYMENT_CLIENT, new DefaultProcessor(
						IfeDataService.getContext()));
			}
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
			CommunicationManager commMgr = CommunicationManager
					.getInstance();
			if (null == commMgr.getProcessor(ServiceType.SERVICE_CONNECTING_GATE)) {
				commMgr.setProcessor(ServiceType.SERVICE_CONNECTING_GATE, new DefaultProcessor(
						IfeDataService.getContext()));
			}		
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
			getConnectingGateCallbackManager().cancelRequest(
					session, requestId);
			
		}

		@Override
		public void unregisterConnectingGate(int session) throws RemoteException {
			Log.v(TAG, "Received unregisterConnectingGate: " + session);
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
			CommunicationManager commMgr = CommunicationManager
					.getInstance();
			if (null == commMgr.getProcessor(ServiceType.SERVICE_CREW_ORDER)) {
				commMgr.setProcessor(ServiceType.SERVICE_CREW_ORDER, new DefaultProcessor(
						IfeDataService.getContext()));
			}
			if (null == commMgr.getProcessor(ServiceType.SERVICE_APP_LOG)) {
                commMgr.setProcessor(ServiceType.SERVICE_APP_LOG, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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
			CommunicationManager commMgr = CommunicationManager
					.getInstance();
			if (null == commMgr.getProcessor(ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT)) {
				commMgr.setProcessor(ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT, new DefaultProcessor(
						IfeDataService.getContext()));
			}
			if (null == commMgr.getProcessor(ServiceType.SERVICE_APP_LOG)) {
                commMgr.setProcessor(ServiceType.SERVICE_APP_LOG, new DefaultProcessor(
                        IfeDataService.getContext()));
            }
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
			CommunicationManager commMgr = CommunicationManager
					.getInstance();
			if (null == commMgr.getProcessor(ServiceType.SERVICE_EPG)) {
				commMgr.setProcessor(ServiceType.SERVICE_EPG, new DefaultProcessor(
						IfeDataService.getContext()));
			}			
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
			getEpgCallbackManager().cancelRequest(
					sessionId, requestId);
		}

		@Override
		public void unregisterEPG(int sessionId) throws RemoteException {
			Log.v(TAG, "Received unregisterEPG: " + sessionId);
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
			CommunicationManager commMgr = CommunicationManager
					.getInstance();
			if (null == commMgr.getProcessor(ServiceType.SERVICE_ROUTES_INFO)) {
				commMgr.setProcessor(ServiceType.SERVICE_ROUTES_INFO, new DefaultProcessor(
						IfeDataService.getContext()));
			}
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
			getRoutesInfoCallbackManager().cancelRequest(sessionId,
					requestId);
		}

		@Override
		public void unregisterRoutesController(int sessionId) throws RemoteException {
			Log.v(TAG, "Received unregisterRoutesController: " + sessionId);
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

            CommunicationManager commMgr = CommunicationManager
                    .getInstance();

            if (null == commMgr.getProcessor(ServiceType.SERVICE_EXCONNECT)) {
                commMgr.setProcessor(ServiceType.SERVICE_EXCONNECT,
                        new DefaultProcessor(IfeDataService.getContext()));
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
            getExConnectCallbackManager().cancelRequest(bookingRefId, refId);
        }

        @Override
        public void unregisterExConnect(int refId) throws RemoteException {
            Log.v(TAG, "unregisterExConnect() " + refId);
            getServiceTypeMap(IfeDataService.this).remove(refId);
        }
	};

	/**
	 * Public and static, so the connection callback and every instance post to the same handler.
	 * It must be assigned before the first connection event arrives.
	 */
	public static EventHandler handler;

	// Shared callback lists of the service
	private static LaunchMediaTypeList launchMediaContentType;
	private static ContentDiscoveryPathList contentDiscovery;
	private static CancelRequestList cancelRequest;
	private static FieldValuesRequestList fieldValues;
	private static AirportInfoList airportInfo;
	private static CategoryRequestList categoryRequest;
	private static ItemDetailRequestList itemDetailRequest;
	private static ChannelCallSignList channelCallSign;
	private static EpgFilterList epgFilter;
	private static ImageUrlsListVersion imageUrls;
	private static StationIdList stationId;
	private static UrlList url;
	private static AdvertisingErrorList advertisingError;
	private static AdvertisingSuccessList advertisingSuccess;
	private static TransactList transact;
	private static SoundtrackTypeList soundtrackType;
	private static ChecksumList checksum;
	private static RequestFilterList requestFilter;
	private static SearchTextList searchText;
	private static StationInfoList stationInfo;
	private static SessionIdList sessionId;

	// Analytics time interval
	private AnalyticsTimeInterval timeInterval;

	/**
	 * The static accessors below reach instance state through the ds argument; a null ds throws
	 * NullPointerException. They return the stored reference itself, not a copy.
	 */
	public static AnalyticsTimeInterval getTimeInterval(IfeDataService ds) {
		return ds.timeInterval;
	}

	/**
	 * Returns the value just stored, so the call can be used inside an expression. The same holds
	 * for the other setters.
	 */
	public static AnalyticsTimeInterval setTimeInterval(IfeDataService ds, AnalyticsTimeInterval interval) {
		ds.timeInterval = interval;
		return interval;
	}

	private HashMap<String, String> pendingParams;

	public static HashMap getPendingParams(IfeDataService ds) {
		return ds.pendingParams;
	}

	public static HashMap setPendingParams(IfeDataService ds, HashMap params) {
		ds.pendingParams = params;
		return params;
	}

	private List<Integer> eventIds;

	public static List getEventIds(IfeDataService ds) {
		return ds.eventIds;
	}

	/**
	 * Starts as an empty map, not null. eventIds has no initializer, so it starts null.
	 */
	private Map<Integer, Object> eventObjects = new HashMap<Integer, Object>();

	public static Map getEventObjects(IfeDataService ds) {
		return ds.eventObjects;
	}

	private Map<Integer, String> eventMessages = new HashMap<Integer, String>();

	public static Map getEventMessages(IfeDataService ds) {
		return ds.eventMessages;
	}

	/**
	 * Explicitly null, so getDefaultConfig returns null until something assigns it.
	 */
	private aero.panasonic.inflight.services.service.BuildConfig defaultConfig = null;

	public static aero.panasonic.inflight.services.service.BuildConfig getDefaultConfig(IfeDataService ds) {
		return ds.defaultConfig;
	}

	public static String getInterfaceDescriptor(IfeDataService ds) {
		return ds.interfaceDescriptor;
	}

	public static IfeFlightdataDataSourceManager getFlightDataSourceManager(IfeDataService ds) {
		return ds.flightDataSourceManager;
	}

	public static IfeFlightdataDataSourceManager setFlightDataSourceManager(IfeDataService ds,
	                                                                       IfeFlightdataDataSourceManager manager) {
		ds.flightDataSourceManager = manager;
		return manager;
	}

	public static PrivilegeChecker getPrivilegeChecker(IfeDataService ds) {
		return ds.mPrivilegeChecker;
	}

	/*
	 * Builds a unique request id from a prefix for the request type and a running counter
	 * */
	private static String generateRequestId(RequestType requestType) {

		// The builder is empty when the switch runs, so insert(0, ...) places the prefix at the
		// start just as append would. The counter is appended only after the switch.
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

			// Several request types share one prefix here and further down (category, parental
			// control, shopping, advertising). The prefix alone therefore cannot identify the
			// request type; only the counter makes the id unique.
			case REQUEST_CATEGORY:
			case REQUEST_CATEGORY_ROOT:
				uniqueId.insert(0, "md-category-");
				break;

			case REQUEST_GROUP_CATEGORY_MEDIA:
				uniqueId.insert(0, "md-group-category-media-");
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

			// Any request type not listed above gets "default-request-". A newly added RequestType
			// still gets a unique id, but without a prefix of its own.
			default:
				uniqueId.insert(0, "default-request-");
				break;
		}

		// The counter is static and shared by every request type, so ids stay distinct within the
		// process even where types share a prefix. Because incrementAndGet runs before the read,
		// the first id ends in 1: the first REQUEST_ROUTES_INFO call gives "routes-info-1". After
		// Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE, and later ids carry a minus
		// sign.
		uniqueId.append(requestCounter.incrementAndGet());
		return uniqueId.toString();
	}

	/**
	 * Each call consumes a fresh counter value, even if the returned id is never used.
	 */
	public static String getRequestId(RequestType requestType) {
		return generateRequestId(requestType);
	}

	/**
	 * The ds argument is not used; the string depends only on flag, requestType and params.
	 */
	public static String getRequestString(IfeDataService ds, int flag, RequestType requestType, Map params) {
		return buildRequestString(flag, requestType, params);
	}

	/**
	 * onIfeServiceEvent only logs. Only onConnectionStateChange sends messages to the handler.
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

			// The sessionID argument is used as an ordinal into IfeServiceEvent.values(), not as a
			// session id. A value below zero or past the last constant throws
			// ArrayIndexOutOfBoundsException on the calling thread before any message is sent.
			switch (IfeService.IfeServiceEvent.values()[sessionID]) {
				case CONNECT: {
					// Connection changes go to the static handler as message 104 for CONNECT and
					// 105 for DISCONNECT, so the handling runs on the handler's thread rather than
					// the binder thread that delivered the callback. If handler is still null when
					// an event arrives, sendMessage throws NullPointerException.
					Message message = new Message();
					message.what = 104;
					handler.sendMessage(message);
					return;
				}
				case DISCONNECT: {
					Message message = new Message();
					message.what = 105;
					handler.sendMessage(message);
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

	/**
	 * These getters return the static lists exactly as stored; each one is null until its field is
	 * assigned.
	 */
	public static RequestFilterList getRequestFilter() {
		return requestFilter;
	}

	public static ContentDiscoveryPathList getContentDiscovery() {
		return contentDiscovery;
	}

	public static EpgFilterList getEpgFilter() {
		return epgFilter;
	}

	public static CategoryRequestList getCategoryRequest() {
		return categoryRequest;
	}

	public static ItemDetailRequestList getItemDetailRequest() {
		return itemDetailRequest;
	}

	public static FieldValuesRequestList getFieldValues() {
		return fieldValues;
	}

	public static SessionIdList getSessionId() {
		return sessionId;
	}

	public static StationIdList getStationId() {
		return stationId;
	}

	public static ExConnectSessionIdList getExConnectSessionId() {
		return exConnectSessionId;
	}

	public static TransactList getTransact() {
		return transact;
	}

	public static ChecksumList getChecksum() {
		return checksum;
	}

	public static SearchTextList getSearchText() {
		return searchText;
	}

	public static StationInfoList getStationInfo() {
		return stationInfo;
	}

	public static ChannelCallSignList getContentType() {
		return channelCallSign;
	}

	public static LaunchMediaTypeList getLaunchMediaContentType() {
		return launchMediaContentType;
	}

	public static ImageUrlsListVersion getImageUrls() {
		return imageUrls;
	}

	public static AirportInfoList getAirportInfo() {
		return airportInfo;
	}

	public static ExtvMetadataBundleList getExtvMetadataBundle() {
		return extvMetadataBundle;
	}

	public static SoundtrackTypeList getSoundtrackType() {
		return soundtrackType;
	}

	public static CancelRequestList getCancelRequest() {
		return cancelRequest;
	}

	public static AdvertisingSuccessList getAdvertisingSuccess() {
		return advertisingSuccess;
	}

	public static AdvertisingErrorList getAdvertisingError() {
		return advertisingError;
	}

	public static UrlList getUrl() {
		return url;
	}

	public static IPacInternalEventCallback.Stub getPacInternalEventCallback(IfeDataService ds) {
		return ds.pacInternalEventCallback;
	}

	public static Context getContext() {
		return context;
	}

	public static IFlightDataEventCallback.Stub getFlightDataEventCallback(IfeDataService ds) {
		return ds.flightDataEventCallback;
	}
    private static Context appContext = null;
    private String seatClass;
    private List<Integer> analyticsErrors;
    private aero.panasonic.inflight.services.service.RequestAdapter buildConfig = null;
    private static FileSizeRequestCallbackList getFileSizeList = null;
    private static SeatBackUpdateCallbackList setIsSeatBackList = null;
    private static PartNumberCallbackList getPartNumberList = null;
    private static ChannelCallSignCallbackList channelCallSignList = null;
    private static ChecksumCallbackList checksumList = null;
    private static OperationTypeCallbackList operationTypeList = null;
    private static UiRunningTestCallbackList uiRunningTestList = null;
    private static PacketSizeCallbackList packetSizeList = null;
    private static VersionCallbackList versionList = null;
    private static DataBundleCallbackList dataBundleList = null;
    private static SessionIdCallbackList sessionIdList = null;
    private static SessionIdRequestCallbackList getSessionIdList = null;
    private static BuildConfigCallbackList buildConfigList = null;
    private static TestHelperCallbackList testHelperList = null;
    private static FilePathCallbackList filePathList = null;
    private static PartNumberUpdateCallbackList partNumberList = null;
    private static SeatBackCallbackList isSeatBackList = null;
    private static TriggerEventsCallbackList triggerEventsList = null;
    private static FileNameCallbackList fileNameList = null;
    private static FileNameUpdateCallbackList fileNameSetList = null;
    private static StartOffsetCallbackList startOffsetList = null;
    private static FileUploadCallbackList fileUploadList = null;
    private static FileSizeCallbackList fileSizeList = null;
    // GLOBAL instance of HandlerThread
    private static ResponseControllerThread handlerThread = null;
    // The global service handler
    public static ServiceHandler serviceHandler = null;
    // Maps request keys to their ServiceType
    private Map<Integer, Object> requestTypeMap = new HashMap<>();
    // Connection to the IFE service
    private IfeServiceConnection serviceConnection;

    // Response controller thread class
    public final class ResponseControllerThread extends HandlerThread {
        public ResponseControllerThread() {
            // Priority 0 is the default Android thread priority.
            super("ResponseController", 0);
        }

        @Override
        public final void run() {
            super.run();
        }
    }

    /**
     * Returns the global app context instance.
     *
     * @return the app context
     */
    public static Context getAppContext() {
        return appContext;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "IfeDataService created");
        // Stored statically so other classes can reach a Context through getAppContext(); it is
        // cleared again at the end of onDestroy.
        appContext = getApplicationContext();


        serviceConnection = new IfeServiceConnection();
        analyticsErrors = new ArrayList<Integer>();

        // Host names, privilege checks and the cabin class are set up only when running on a
        // seatback.
        if (ServiceUtil.isOnSeatback()) {
            // Initialize the host name manager
            HostNameManager.prepare(this);
            mPrivilegeChecker = new PrivilegeChecker(this);
            seatClass = IICoreConfigDataSource.getInstance(this).getCabinClass();
            // Strips at most one leading and one trailing double quote, so a cabin class of
            // "\"X\"" becomes X; quotes inside the value are kept.
            seatClass = seatClass.replaceAll("^\"|\"$", "");

            // When the config source gives an empty cabin class, it falls back to reading lru.cfg
            // directly. That can also return "", so seatClass may stay empty.
            if (seatClass == null || seatClass.isEmpty()) {
                seatClass = getSeatClass();
            }
            Log.d(TAG, "seatclass=" + seatClass);
        }
    }

    /**
     * Reads the cabin class from /etc/lru/lru.cfg and returns "" when the file is absent, the key
     * is not found, or parsing fails. Any exception, including a line with too few tokens, is
     * caught and turned into "".
     */
    private static String getSeatClass() {

        String seatClassFile = "/etc/lru/lru.cfg";
        String seatClassNeed = "Cabin_Class_Name";
        String returnValue = "";

        try {
            Log.d(TAG, "getSeatClass(): Trying to find file...");

            File ansFile = new File(seatClassFile);
            android.util.Log.v(TAG, "File exists?: " + ansFile.exists());

            if (!ansFile.exists()) {
                return "";
            }

            BufferedReader br = new BufferedReader(new FileReader(ansFile));
            android.util.Log.v(TAG, "BufferedReader ready?: " + br.ready());

            String line = "";
            while ((line = br.readLine()) != null) {
                // Only the first line containing the key is used; later matches are ignored.
                if (line.contains(seatClassNeed)) {
                    // A trailing ';' is dropped so the value token ends in its closing quote and
                    // the quote strip below works.
                    if (line.length() > 0 && line.charAt(line.length() - 1) == ';') {
                        line = line.substring(0, line.length() - 1);
                    }
                    break;
                }
            }
            // line is null only when readLine hit end of file without a match, because the loop
            // breaks on a match before reading again.
            if (line == null) {
                return "";
            }

            // Splits on each single whitespace character, so the value must be the third token.
            // For example, Cabin_Class_Name = "X" gives [Cabin_Class_Name, =, "X"]. Extra spaces
            // create empty tokens and shift the index.
            String[] result = line.split("\\s");

            for (int i = 0; i < result.length; i++) {
                android.util.Log.v(TAG, "Value in file: " + result[i]);
            }

            android.util.Log.v(TAG, "Value of result[2]: " + result[2]);
            // With fewer than three tokens this throws ArrayIndexOutOfBoundsException, which the
            // catch below turns into "".
            returnValue = result[2].replaceAll("^\"|\"$", "");

        } catch (Exception e) {
            Log.v(TAG, "lru.cfg does not exist");
            returnValue = "";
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
        return ServerRequestGenerator.formQueryParam(requestType, parcelBundle, isAdditionalData);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        if (ServiceUtil.isOnSeatback()) {
            // Initialize the host name manager
            HostNameManager.prepare(this);
        }
        // The returned binder is taken before the shared state below is set up. Calls that arrive
        // through it rely on that setup having run.
        IDataApi.Stub binder = dataApiBinder;

        ServiceUtil serviceUtil = new ServiceUtil(appContext);
        serviceUtil.bindToIfeService(serviceConnection, 73);

        // Initialize the service class global instances
        if (handlerThread == null) {
            handlerThread = new ResponseControllerThread();
            // The thread must be started before getLooper() below. HandlerThread.getLooper()
            // returns null for a thread that is not alive, and it blocks until the looper exists.
            handlerThread.start();
        }
        // serviceHandler runs its messages on the ResponseControllerThread looper, not on the main
        // thread.
        if (serviceHandler == null && handlerThread != null) {
            // Initialize Handler with handler thread looper
            serviceHandler = new ServiceHandler(handlerThread.getLooper());
        }
        if (buildConfig == null) {
            buildConfig = new aero.panasonic.inflight.services.service.RequestAdapter();
        }

        if (getPartNumberList == null) {
            getPartNumberList = new PartNumberCallbackList();
        }

        if (channelCallSignList == null) {
            channelCallSignList = new ChannelCallSignCallbackList();
        }

        if (checksumList == null) {
            checksumList = new ChecksumCallbackList();
        }

        if (operationTypeList == null) {
            operationTypeList = new OperationTypeCallbackList();
        }

        if (uiRunningTestList == null) {
            uiRunningTestList = new UiRunningTestCallbackList();
        }

        if (packetSizeList == null) {
            packetSizeList = new PacketSizeCallbackList();
        }
        if (versionList == null) {
            versionList = new VersionCallbackList();
        }
        if (dataBundleList == null) {
            dataBundleList = new DataBundleCallbackList();
        }

        if (sessionIdList == null) {
            sessionIdList = new SessionIdCallbackList();
        }
        if (buildConfigList == null) {
            buildConfigList = new BuildConfigCallbackList();
        }

        if (getSessionIdList == null) {
            getSessionIdList = new SessionIdRequestCallbackList();
        }
        if (testHelperList == null) {
            testHelperList = new TestHelperCallbackList();
        }
        if (getFileSizeList == null) {
            getFileSizeList = new FileSizeRequestCallbackList();
        }
        if (filePathList == null) {
            filePathList = new FilePathCallbackList();
        }
        if (setIsSeatBackList == null) {
            setIsSeatBackList = new SeatBackUpdateCallbackList();
        }
        if (partNumberList == null) {
            partNumberList = new PartNumberUpdateCallbackList();
        }
        if (isSeatBackList == null) {
            isSeatBackList = new SeatBackCallbackList();
        }
        if (triggerEventsList == null) {
            triggerEventsList = new TriggerEventsCallbackList();
        }

        if (fileNameList == null) {
            fileNameList = new FileNameCallbackList();
        }

        if (fileNameSetList == null) {
            fileNameSetList = new FileNameUpdateCallbackList();
        }

        if (startOffsetList == null) {
            startOffsetList = new StartOffsetCallbackList();
        }

        if (fileUploadList == null) {
            fileUploadList = new FileUploadCallbackList();
        }

        if (fileSizeList == null) {
            fileSizeList = new FileSizeCallbackList();
        }

        Log.v(TAG, "After MetaDataQueueManager initInstance:  Request Adapter " + buildConfig);

        return binder;
    }

    // Kill data callback list
    @Override
    public void onDestroy() {

        Log.d(TAG, "Service destroy");
        super.onDestroy();
        // Kill instances of each RCL
        if (getPartNumberList != null) {
            getPartNumberList.kill();
        }

        if (channelCallSignList != null) {
            channelCallSignList.kill();
        }

        if (checksumList != null) {
            checksumList.kill();
        }

        if (operationTypeList != null) {
            operationTypeList.kill();
        }

        if (uiRunningTestList != null) {
            uiRunningTestList.kill();
        }

        if (packetSizeList != null) {
            packetSizeList.kill();
        }

        if (versionList != null) {
            versionList.kill();
        }

        if (dataBundleList != null) {
            dataBundleList.kill();
        }

        if (sessionIdList != null) {
            sessionIdList.kill();
        }

        if (getSessionIdList != null) {
            getSessionIdList.kill();
        }

        if (buildConfigList != null) {
            buildConfigList.kill();
        }

        if (testHelperList != null) {
            testHelperList.kill();
        }

        if (filePathList != null) {
            filePathList.kill();
        }
        if (getFileSizeList != null) {
            getFileSizeList.kill();
            getFileSizeList = null;
        }

        if (setIsSeatBackList != null) {
            setIsSeatBackList.kill();
        }

        if (partNumberList != null) {
            partNumberList.kill();
        }

        if (triggerEventsList != null) {
            triggerEventsList.kill();
        }

        if (fileNameList != null) {
            fileNameList.kill();
        }

        if (isSeatBackList != null) {
            isSeatBackList.kill();
            isSeatBackList = null;
        }

        if (fileNameSetList != null) {
            fileNameSetList.kill();
            fileNameSetList = null;
        }

        if (startOffsetList != null) {
            startOffsetList.kill();
            startOffsetList = null;
        }


        if (fileUploadList != null) {
            fileUploadList.kill();
            fileUploadList = null;
        }

        if (fileSizeList != null) {
            fileSizeList.kill();
            fileSizeList = null;
        }

        // These are nulled so the null checks in onBind allocate new lists on the next bind,
        // instead of reusing killed ones.
        getPartNumberList = null;
        channelCallSignList = null;
        checksumList = null;
        operationTypeList = null;
        uiRunningTestList = null;
        packetSizeList = null;
        versionList = null;
        dataBundleList = null;
        sessionIdList = null;
        getSessionIdList = null;
        buildConfigList = null;
        testHelperList = null;
        filePathList = null;
        setIsSeatBackList = null;
        partNumberList = null;
        triggerEventsList = null;
        fileNameList = null;
        fileNameSetList = null;
        startOffsetList = null;

        // Method to issue removal of all messages from the service handler
        serviceHandler.removeMessages(1, null);
        serviceHandler.removeMessages(2, null);
        serviceHandler.removeMessages(1, null);
        serviceHandler.removeMessages(13, null);
        serviceHandler.removeMessages(21, null);
        serviceHandler.removeMessages(22, null);
        serviceHandler.removeMessages(31, null);
        serviceHandler.removeMessages(32, null);
        serviceHandler.removeMessages(41, null);
        serviceHandler.removeMessages(42, null);
        serviceHandler.removeMessages(43, null);
        serviceHandler.removeMessages(51, null);
        serviceHandler.removeMessages(52, null);
        serviceHandler.removeMessages(53, null);
        serviceHandler.removeMessages(71, null);
        serviceHandler.removeMessages(72, null);
        serviceHandler.removeMessages(73, null);
        serviceHandler.removeMessages(81, null);
        serviceHandler.removeMessages(83, null);
        serviceHandler.removeMessages(82, null);
        serviceHandler.removeMessages(91, null);
        serviceHandler.removeMessages(92, null);
        serviceHandler.removeMessages(94, null);
        serviceHandler.removeMessages(93, null);
        serviceHandler.removeMessages(101, null);
        serviceHandler.removeMessages(102, null);
        serviceHandler.removeMessages(103, null);
        serviceHandler.removeMessages(104, null);
        serviceHandler.removeMessages(105, null);
        serviceHandler.removeMessages(112, null);
        serviceHandler.removeMessages(113, null);
        serviceHandler.removeMessages(111, null);
        serviceHandler.removeMessages(107, null);
        serviceHandler.removeMessages(108, null);
        serviceHandler.removeMessages(106, null);
        serviceHandler.removeMessages(121);
        serviceHandler.removeMessages(123);
        serviceHandler.removeMessages(122);
        serviceHandler.removeMessages(131);
        serviceHandler.removeMessages(133);
        serviceHandler.removeMessages(132);
        serviceHandler.removeMessages(141);
        serviceHandler.removeMessages(142);
        serviceHandler.removeMessages(143);
        serviceHandler.removeMessages(151);
        serviceHandler.removeMessages(152);
        serviceHandler.removeMessages(153);
        serviceHandler.removeMessages(161);
        serviceHandler.removeMessages(162);
        serviceHandler.removeMessages(163);
        serviceHandler.removeMessages(171);
        serviceHandler.removeMessages(172);
        serviceHandler.removeMessages(173);
        serviceHandler.removeMessages(181);
        serviceHandler.removeMessages(182);
        serviceHandler.removeMessages(183);
        serviceHandler.removeMessages(191);
        serviceHandler.removeMessages(192);
        serviceHandler.removeMessages(193);
        serviceHandler.removeMessages(201);
        serviceHandler.removeMessages(202);
        serviceHandler.removeMessages(203);

        // Quitting stops the looper. A Thread cannot be restarted, so handlerThread is nulled
        // later to make onBind create and start a new one.
        handlerThread.quit();
        // Nulled so the next onBind builds a handler on the new thread's looper, not on the quit
        // one.
        serviceHandler = null;
        // Drops the registered listeners for every ServiceType, not only the types this instance
        // used.
        for (ServiceType entry : ServiceType.values()) {
            // Method to request removal of listeners for given service type
            aero.panasonic.inflight.services.service.ServiceListenerManager.getInstance().removeListeners(entry);
        }
        // Iterate through the old map and remove the internal adapter listeners based on the
        // ServiceType
        Iterator<Integer> requestTypeIte = requestTypeMap.keySet().
                iterator();
        while (requestTypeIte.hasNext()) {
            Integer requestType = requestTypeIte.next();
            // The map values must be ServiceType instances, or this cast throws
            // ClassCastException.
            ServiceType serviceType = (ServiceType) requestTypeMap.get(requestType);
            // Method call to issue removal of given request data listeners from service from
            // given service type
            aero.panasonic.inflight.services.service.RequestAdapter.removeRequestListeners(requestType, serviceType);
        }
        requestTypeMap.clear();
        // requestTypeMap is unusable after this point; this service instance is not expected to
        // handle requests again.
        requestTypeMap = null;
        if (serviceConnection != null) {
            // Unregisters the open and close flight events before disconnecting, so the connection
            // stops delivering them.
            ArrayList<FlightDataV1Info> flightEventList = new ArrayList<>();
            flightEventList.add(FlightDataV1Info.OPEN_FLIGHT);
            flightEventList.add(FlightDataV1Info.CLOSE_FLIGHT);
            serviceConnection.removeFlightDataEvents(flightEventList);
            serviceConnection.disconnect();
        }
        if (dataBundleList != null) {
            dataBundleList.shutdown();
        }
        buildConfig = null;
        handlerThread = null;
        dataApiBinder = null;
        // Unbinding happens only when both the context and the connection are still set. The
        // connection and context are cleared afterwards, so a repeated call skips this block.
        if (appContext != null) {
            if (serviceConnection != null) {
                serviceConnection.disconnect();
                appContext.unbindService(serviceConnection);
                serviceConnection = null;
                appContext = null;
            }
        }

    }

    private static SessionCallbackList sessionCallbacks;

    /* operation handler and callback lists */
    public static OperationHandler operationHandler;
    private static CatalogStatusCallbackList catalogStatusCallbacks;
    private static ShoppingCallbackList shoppingCallbacks;
    private static ComponentCallbackList componentCallbacks;
    private static LiveTextNewsCallbackList liveTextNewsCallbacks;
    private static ExtvCallbackList extvMetadataCallbacks;
    private static PaymentCallbackList paymentCallbacks;
    private static ConnectingGateCallbackList connectingGateCallbacks;
    private static CrewOrderCallbackList crewOrderCallbacks;
    private static RoutesInfoCallbackList routesInfoCallbacks;

    /**
     * Tests whether the controller handling the specified operation has registered the given callbackPid.
     * A missing registration is logged.
     *
     * @param operation   The requested operation.
     * @param callbackPid The process id of callback methods.
     * @return boolean true if the request may be performed, otherwise false.
     */
    private static boolean isCallerRegistered(int callbackPid, RequestType operation) {
        // The checks up to the parental control group only reject when their list exists and lacks
        // the pid. A null list lets the check pass, and evaluation goes on to the later groups.
        if (Utils.isMetadataService(operation)) {
            if (metadataCallbacks != null) {
                if (!MetadataCallbackList.getRegisteredCallbacks(metadataCallbacks).containsKey(callbackPid)) {
                    Log.e(TAG, "MetadataController " + callbackPid + " not yet registered");
                    return false;
                }
            }
        }

        if (Utils.isFlightDataService(operation)) {
            if (flightDataCallbacks != null) {
                if (!FlightDataCallbackList.getRegisteredCallbacks(flightDataCallbacks).containsKey(callbackPid)) {
                    Log.e(TAG, "FlightDataController " + callbackPid + " not yet registered");
                    return false;
                }
            }
        }

        if (Utils.isBroadcastMapService(operation)) {
            if (broadcastMapCallbacks != null) {
                if (!BroadcastMapCallbackList.getRegisteredCallbacks(broadcastMapCallbacks).containsKey(callbackPid)) {
                    Log.e(TAG, "FlightMapImageController " + callbackPid + " not yet registered");
                    return false;
                }
            }
        }

        if (Utils.isSeatService(operation)) {
            if (seatPairingCallbacks != null) {
                if (!SeatPairingCallbackList.getRegisteredCallbacks(seatPairingCallbacks).containsKey(callbackPid)) {
                    Log.e(TAG, "SeatPairingController " + callbackPid + " not yet registered");
                    return false;
                }
            }
        }

        if (Utils.isAirportInfoService(operation)) {
            if (airportInfoCallbacks != null) {
                if (!AirportInfoCallbackList.getRegisteredCallbacks(airportInfoCallbacks).containsKey(callbackPid)) {
                    Log.e(TAG, "AirportInfoController " + callbackPid + " not yet registered");
                    return false;
                }
            }
        }

        if (Utils.isSystemService(operation)) {
            if (systemServiceCallbacks != null) {
                if (!SystemServiceCallbackList.getRegisteredCallbacks(systemServiceCallbacks).containsKey(callbackPid)) {
                    Log.e(TAG, "SystemServiceInfoController " + callbackPid + " not yet registered");
                    return false;
                }
            }
        }

        if (Utils.isParentalControlGetRequest(operation) || Utils.isParentalControlSetRequest(operation)) {
            if (parentalControlCallbacks != null) {
                if (!ParentalControlCallbackList.getRegisteredCallbacks(parentalControlCallbacks).containsKey(callbackPid)) {
                    Log.e(TAG, "ParentalControlController " + callbackPid + " not yet registered");
                    return false;
                }
            }
        }

        // From here each group decides alone. A null list or a missing pid rejects, a match
        // returns true at once, and the predicates below are never consulted.
        if (Utils.isCatalogRequest(operation) || Utils.isCatalogAdjustmentRequest(operation)
                || Utils.isCatalogPushInventoryRequest(operation)) {
            if (shoppingCallbacks != null) {
                if (ShoppingCallbackList.getRegisteredCallbacks(shoppingCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "ShoppingController " + callbackPid + " not yet registered");
            return false;
        }

        if (Utils.isSessionRequest(operation)) {
            if (sessionCallbacks != null) {
                if (SessionCallbackList.getRegisteredCallbacks(sessionCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "SessionController " + callbackPid + " not registered yet");
            return false;
        }

        if (Utils.isComponentUploadRequest(operation)) {
            if (componentCallbacks != null) {
                if (ComponentCallbackList.getRegisteredCallbacks(componentCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "ComponentController " + callbackPid + " not registered yet");
            return false;
        }

        if (Utils.isServiceDiscoveryRequest(operation)) {
            if (serviceDiscoveryCallbacks != null) {
                if (ServiceDiscoveryCallbackList.getRegisteredCallbacks(serviceDiscoveryCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "ServiceDiscovery " + callbackPid + " not registered yet");
            return false;
        }

        if (Utils.isAnalyticsRequest(operation)) {
            if (analyticsCallbacks != null) {
                if (AnalyticsCallbackList.getRegisteredCallbacks(analyticsCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "Analytics " + callbackPid + " not registered yet");
            return false;
        }

        if (Utils.isLiveTextNewsRequest(operation)) {
            // Unlike the other groups, this rejection is not logged.
            return liveTextNewsCallbacks != null
                    && LiveTextNewsCallbackList.getRegisteredCallbacks(liveTextNewsCallbacks).containsKey(callbackPid);
        }

        if (Utils.isExtvMetadataRequest(operation)) {
            if (extvMetadataCallbacks != null) {
                if (ExtvCallbackList.getRegisteredCallbacks(extvMetadataCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "Extv Metadata " + callbackPid + " not registered yet");
            return false;
        }

        if (Utils.isAdvertisingRequest(operation)) {
            if (advertisingCallbacks != null) {
                if (AdvertisingCallbackList.getRegisteredCallbacks(advertisingCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "Advertising " + callbackPid + "not registered yet");
            return false;
        }

        if (Utils.isPayPerViewRequest(operation)) {
            if (paymentCallbacks != null) {
                if (PaymentCallbackList.getRegisteredCallbacks(paymentCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "Payment Client " + callbackPid + "not registered yet");
            return false;
        }

        if (Utils.isCatalogStatusRequest(operation)) {
            // This rejection is not logged either.
            return catalogStatusCallbacks != null
                    && CatalogStatusCallbackList.getRegisteredCallbacks(catalogStatusCallbacks).containsKey(callbackPid);
        }

        if (Utils.isConnectingGateRequest(operation)) {
            if (connectingGateCallbacks != null) {
                if (ConnectingGateCallbackList.getRegisteredCallbacks(connectingGateCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "Connecting Gate " + callbackPid + "not registered yet");
            return false;
        }

        if (Utils.isCrewOrderRequest(operation)) {
            if (crewOrderCallbacks != null) {
                if (CrewOrderCallbackList.getRegisteredCallbacks(crewOrderCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "Crew Order " + callbackPid + "not registered yet");
            return false;
        }

        if (Utils.isEPGRequest(operation)) {
            if (epgCallbacks != null) {
                if (EpgCallbackList.getRegisteredCallbacks(epgCallbacks).containsKey(callbackPid)) {
                    return true;
                }

            }

            Log.e(TAG, "EPG " + callbackPid + "not registered yet");
            return false;
        }

        if (Utils.isRoutesInfoRequest(operation)) {
            if (routesInfoCallbacks != null) {
                if (RoutesInfoCallbackList.getRegisteredCallbacks(routesInfoCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "Routes Info " + callbackPid + "not registered yet");
            return false;
        }

        if (Utils.isExConnectRequest(operation)) {
            if (exConnectCallbacks != null) {
                if (ExConnectCallbackList.getRegisteredCallbacks(exConnectCallbacks).containsKey(callbackPid)) {
                    return true;
                }

            }

            Log.e(TAG, "ExConnect " + callbackPid + " not registered yet");
            return false;
        }

        if (Utils.isPassengerDataRequest(operation)) {
            if (passengerDataCallbacks != null) {
                if (PassengerDataCallbackList.getRegisteredCallbacks(passengerDataCallbacks).containsKey(callbackPid)) {
                    return true;
                }
            }

            Log.e(TAG, "PassengerData " + callbackPid + " not registered yet");
            return false;
        }
        // An operation that matches none of the predicates is allowed.
        return true;
    }

    /**
     * Builds the analytics payload for a crew API call and sends it as an app log request.
     * 'params', 'success' and 'error' values are dependent on request type
     *
     * @param requestType bundle of the response
     */
    public void tagging(Bundle requestType) {
        Log.v(TAG, "tagging");
        Map<String, String> tags = new HashMap<String, String>();
        tags.put("appname", "androidcrewsdk");

        // building bundle as JSON
        String name = "";
        JSONObject bundle = new JSONObject();
        try {
            // valueOf throws IllegalArgumentException for an unknown name. That is caught below,
            // and the payload is still sent with whatever fields were filled before the throw,
            // possibly just {}.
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
            // Crew session requests carry no "params" entry.
            if (type != RequestType.REQUEST_CREW_SESSION)
                bundle.put("params", requestType.getString("params"));

            // Bundle.getBoolean returns false for a missing key, so a bundle without "is_error" is
            // tagged as a success.
            if (requestType.getBoolean("is_error")) {
                bundle.put("error", DataError.getDataErrorById(requestType.getInt("error")));
            } else {
                bundle.put("success", true);
            }
            bundle.put("timestamp", new Timestamp(System.currentTimeMillis()));
            bundle.put("did", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

            Log.v(TAG, bundle.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        tags.put("payload", bundle.toString());
        // The instance hash code is passed as callbackPid, so the registration check runs against
        // this instance's hash.
        submitRequestWithTags(hashCode(), RequestType.REQUEST_APP_LOG, tags);
    }

    private static String submitRequestWithTags(int callbackPid, RequestType operation, Map<String, String> tags) {
        // The id is created before the registration check and is dropped if the caller is
        // rejected.
        String bundle = createRequestId(operation);
        // generate url
        String generatedUrl = ServerRequestGenerator.formReqURL(operation, "", false);
        Log.d(TAG, "* generated URL: " + generatedUrl);
        /* test if we can do that request */
        if (isCallerRegistered(callbackPid, operation)) {
            // perform the request
            if (generatedUrl == null || generatedUrl.isEmpty()) {
                // A registered caller still gets null when no URL could be formed, and no task is
                // dispatched.
                return null;
            }
            ServiceType serviceType = Utils.getServiceType(operation);
            RequestTask task = new RequestTask(callbackPid, bundle, generatedUrl, operation, tags, serviceType);
            RequestDispatcher.dispatch(task);
        } else
            bundle = null;
        return bundle;
    }

    /**
     * Returns the request id once the task is dispatched. Returns null when callbackPid is not
     * registered for the operation or the generated URL is null or empty. isSync affects both the
     * URL and the service type.
     */
    public static String submitRequest(IfeDataService ifeDataService, int callbackPid, RequestType operation, String params, boolean isSync) {
        String bundle = createRequestId(operation);
        // generate url
        String generatedUrl = ServerRequestGenerator.formReqURL(operation, params, isSync);
        Log.d(TAG, "* generated URL: " + generatedUrl);
        /* test if we can do that request */
        if (isCallerRegistered(callbackPid, operation)) {
            // perform the request
            if (generatedUrl == null || generatedUrl.isEmpty()) {
                return null;
            }
            ServiceType serviceType = Utils.getServiceType(operation, isSync);
            RequestTask task = new RequestTask(callbackPid, bundle, generatedUrl, operation, serviceType, params);
            RequestDispatcher.dispatch(task);
        } else
            bundle = null;
        return bundle;
    }

    /**
     * operationHandler must be assigned before this is called, otherwise sendMessage throws a
     * NullPointerException. The reply carries an empty request id and passes arg1 through
     * unchanged.
     */
    public static void sendAirportInfoResponse(String response, int arg1) {
        Bundle bundle = new Bundle();
        bundle.putString("data_response", response);
        bundle.putString("request_type", RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS.toString());
        bundle.putString("request_id", "");
        Message message = new Message();
        message.what = 42;
        message.arg1 = arg1;
        message.obj = "";
        message.setData(bundle);
        operationHandler.sendMessage(message);
    }

    /**
     * Holds the binder interface to the remote IFE service. Every register, subscribe and
     * unregister call uses the outer service's hashCode() as the client id, so that id has to stay
     * the same between subscribing and unregistering.
     */
    public final class FlightDataServiceConnection implements ServiceConnection {
        private IIfeServiceApi mIfeServiceApi = null;

        private FlightDataServiceConnection() {}

        public FlightDataServiceConnection(byte b) {
            this();
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "IfeDataService.onRemoteServiceConnected(" + name + ")");
            // asInterface returns null for a null binder. In that case nothing is registered and
            // mIfeServiceApi stays null, so the later methods only log or do nothing.
            this.mIfeServiceApi = IIfeServiceApi.Stub.asInterface(service);
            if (this.mIfeServiceApi != null) {
                Log.v(TAG, "bind to IfeRemoteService succeed");

                try {
                    List<Integer> subscribedFlightData;

                    // The controller is registered before subscribing, with the same id and
                    // callback that the subscribe call uses.
                    this.mIfeServiceApi.registerFlightDataEventController(IfeDataService.this.hashCode(),
                            IfeDataService.getFlightDataEventCallback(IfeDataService.this));

                    subscribedFlightData = IfeDataService.getSubscribedFlightData(IfeDataService.this);
                    // OPEN_FLIGHT and CLOSE_FLIGHT are appended on every connection, on top of
                    // whatever entries the list already holds.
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

                    // Looks up the internal logging service through the IFE API. If it is
                    // unavailable, the current log level is left unchanged.
                    IDynamicLoggingService dynamicLoggingService = IDynamicLoggingService.Stub.asInterface(
                            this.mIfeServiceApi.requestService(InFlightServices.INTERNAL.name())
                    );
                    if(dynamicLoggingService != null) {
                        // getLogLevel() is a remote call made twice. Its result must be a valid
                        // LOG_LEVEL index, otherwise an ArrayIndexOutOfBoundsException escapes,
                        // because only RemoteException is caught.
                        Log.v(TAG, "Current log level: " + Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                        PacInternalEventHelper.setCurrentLogLevel(Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                    }

                    this.mIfeServiceApi.registerIfeSystemEvent(IfeDataService.this.hashCode(),
                            IfeDataService.getIfeServiceEventCallback(IfeDataService.this));
                    this.mIfeServiceApi.subscribeSystemServiceEvent(IfeDataService.this.hashCode());

                } catch (RemoteException e) {
                    // A RemoteException skips every registration after the failing call, while the
                    // earlier ones stay in place.
                    e.printStackTrace();


                }
                return;
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "FlightDataEventController.onServiceDisconnected(" + name + ")");
            // After a disconnect, unsubscribeFlightData only logs and unregisterAll does nothing
            // until the next connection.
            this.mIfeServiceApi = null;
        }

        public final void unsubscribeFlightData(List<FlightDataV1Info> flightData) {
            if (this.mIfeServiceApi != null) {
                try {
                    // Every requested item is sent to the remote side, including items that were
                    // not in the local subscription list.
                    List<Integer> unsubscribe = new ArrayList();

                    for (FlightDataV1Info data : flightData) {
                        unsubscribe.add(data.ordinal());
                        // The remove(int) overload removes by position, so the position is looked
                        // up first. For example, for ordinal 3 in [5, 3], indexOf gives 1 and the
                        // element at index 1 is removed, not the one at index 3. Only the first
                        // occurrence is removed.
                        if (IfeDataService.getSubscribedFlightData(IfeDataService.this).contains(data.ordinal())) {
                            IfeDataService.getSubscribedFlightData(IfeDataService.this).remove(IfeDataService
                                    .getSubscribedFlightData(IfeDataService.this).indexOf(data.ordinal()));
                        }
                    }

                    Log.i(TAG, "start unsubscribing: " + unsubscribe.toString());

                    // The local list has already been trimmed at this point, so a RemoteException
                    // here leaves local and remote subscriptions out of step.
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
         * Unregisters everything using the same hash code id that onServiceConnected registered
         * with.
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

                // The reference is cleared even when an unregister call failed. Any calls after
                // the failing one are skipped and are not retried.
                this.mIfeServiceApi = null;
            }
        }
    }

    /**
     * Holds ConnectingGateCallback clients keyed by reference id. The map keeps the latest
     * callback for each id, and RemoteCallbackList holds the same callbacks with the id as cookie
     * for death tracking and broadcasts.
     */
    public final class ConnectingGateCallbackList extends RemoteCallbackList<IConnectingGateCallback> {
        private final HashMap<Integer, IConnectingGateCallback> callbacks = new HashMap<Integer, IConnectingGateCallback>();

        private ConnectingGateCallbackList() {}

        /**
         * The marker value is ignored. This constructor only exposes the private one.
         */
        public ConnectingGateCallbackList(byte marker) {
            this();
        }

        // Gives the outer service access to the registered callbacks.
        public static HashMap getCallbacks(ConnectingGateCallbackList list) {
            // This returns the live map, not a copy. Callers that iterate it or change it should
            // hold its monitor, as the methods of this class do.
            return list.callbacks;
        }

        @Override
        public final void onCallbackDied(IConnectingGateCallback callback, Object cookie) {
            // Cookies are always Integer here, because registerCallback is the only place that
            // passes one to register.
            int id = (Integer) cookie;
            synchronized (callbacks) {
                callbacks.remove(id);
            }
            unregister(callback);

            // Notifies the service handler that the client with this reference id is gone.
            Message message = new Message();
            // The static handler must be assigned before any client can die, since this runs on a
            // binder thread when a death notice arrives. arg1 carries the reference id of the dead
            // client.
            message.what = 111;
            message.arg1 = id;
            handler.sendMessage(message);
        }

        public final void registerCallback(int id, IConnectingGateCallback callback) {
            Log.d(TAG, "IPayPerViewCallback.setCallback()");
            synchronized (callbacks) {
                IConnectingGateCallback oldCallback;
                if (callback != null) {
                    // The reference id becomes the cookie. Death notices and broadcast filtering
                    // rely on it.
                    register(callback, Integer.valueOf(id));
                    Log.v(TAG, "Register connectingGateCallback");
                    oldCallback = callbacks.put(id, callback);
                } else {
                    // A null callback clears the id, and the callback previously held for it is
                    // unregistered below.
                    oldCallback = callbacks.remove(id);
                }
                // The identity check matters when a client registers the same callback object
                // again under the same id. RemoteCallbackList keys its entries by the callback's
                // binder, so unregistering the old reference would also drop the registration made
                // just above.
                if (oldCallback != null && (oldCallback != callback)) {
                    unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            // Clearing the map and killing the list under one lock keeps registerCallback from
            // adding an entry in between.
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        public final void deliverSuccess(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendResponse() refId=" + referenceId + ", requestId=" + requestId);
            try {
                // beginBroadcast throws IllegalStateException if a broadcast is already open on
                // this list. The deliver and clear methods are not synchronized, so calls that
                // overlap end in the catch below.
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IConnectingGateCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    // The cookie is the Integer stored at registration. The int argument is
                    // autoboxed, so an Integer cookie of 7 equals a referenceId of 7. Every
                    // callback registered under that id receives the result, and none do if no
                    // cookie matches.
                    if (broadcastCookie.equals(referenceId)) {
                        // A RemoteException from one client is caught here so the remaining
                        // matching clients are still served.
                        try {
                            broadcastItem.onConnectingGateRequestSuccess(requestId, data);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            } catch (NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void deliverError(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendError() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IConnectingGateCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            // Bundle.getInt returns 0 when the "error" key is absent. A null
                            // bundle throws NullPointerException, which the outer catch logs.
                            broadcastItem.onConnectingGateRequestError(requestId, data.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void clearCallback(int referenceId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    Object broadcastCookie = getBroadcastCookie(index);
                    // Pending requests are cancelled once for every callback registered under this
                    // id. The callbacks themselves stay registered.
                    if (broadcastCookie.equals(referenceId)) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_CONNECTING_GATE);
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * This takes the list's monitor first and then the service's. Code that locks both must
         * keep this order.
         */
        public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" + requestId);
                if (getRequestManager(IfeDataService.this) != null) {
                    // A null or empty requestId cancels every pending connecting-gate request of
                    // this reference id. Otherwise only the named request is cancelled. Nothing is
                    // cancelled when no request manager is available.
                    if ((requestId == null) || requestId.isEmpty()) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_CONNECTING_GATE);
                    } else {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByRequestId(ServiceType.SERVICE_CONNECTING_GATE, requestId);
                    }
                }
            }
        }
    }

    /**
     * Same structure as ConnectingGateCallbackList, for crew order clients.
     */
    public final class CrewOrderCallbackList extends RemoteCallbackList<ICrewOrderCallback> {
        private final HashMap<Integer, ICrewOrderCallback> callbacks = new HashMap<Integer, ICrewOrderCallback>();

        private CrewOrderCallbackList() {}

        public CrewOrderCallbackList(byte marker) {
            this();
        }

        // Gives the outer service access to the registered callbacks.
        public static HashMap getCallbacks(CrewOrderCallbackList list) {
            return list.callbacks;
        }

        @Override
        public final void onCallbackDied(ICrewOrderCallback callback, Object cookie) {
            int id = (Integer) cookie;
            synchronized (callbacks) {
                callbacks.remove(id);
            }
            unregister(callback);

            // Notifies the service handler that the client with this reference id is gone.
            Message message = new Message();
            // The handler must be assigned before any client dies. arg1 carries the dead client's
            // reference id.
            message.what = 171;
            message.arg1 = id;
            handler.sendMessage(message);
        }

        public final void registerCallback(int id, ICrewOrderCallback callback) {
            Log.d(TAG, "ICrewOrderCallback.setCallback()");
            synchronized (callbacks) {
                ICrewOrderCallback oldCallback;
                if (callback != null) {
                    register(callback, Integer.valueOf(id));
                    Log.v(TAG, "Register crewOrderCallback");
                    oldCallback = callbacks.put(id, callback);
                } else {
                    oldCallback = callbacks.remove(id);
                }
                // Skips unregistering when the old and new callback are the same object, because
                // RemoteCallbackList keys by binder and would remove the registration just made.
                if (oldCallback != null && (oldCallback != callback)) {
                    unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        public final void deliverSuccess(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendResponse() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    ICrewOrderCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    // The int argument is autoboxed and compared with the Integer cookie. Only
                    // callbacks registered under this id are called.
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            broadcastItem.onCrewOrderRequestSuccess(requestId, data);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            } catch (NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void deliverError(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendError() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    ICrewOrderCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            // A missing "error" key yields 0, and a null bundle is caught below.
                            broadcastItem.onCrewOrderRequestError(requestId, data.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void clearCallback(int referenceId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_CREW_ORDER);
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Locks the list first and then the service, an order that must be kept. A null or empty
         * requestId cancels all crew order requests of this reference id.
         */
        public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" + requestId);
                if (getRequestManager(IfeDataService.this) != null) {
                    if ((requestId == null) || requestId.isEmpty()) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_CREW_ORDER);
                    } else {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByRequestId(ServiceType.SERVICE_CREW_ORDER, requestId);
                    }
                }
            }
        }
    }

    /**
     * Same structure as ConnectingGateCallbackList, for EPG clients.
     */
    public final class EpgCallbackList extends RemoteCallbackList<IEPGCallback> {
        private final HashMap<Integer, IEPGCallback> callbacks = new HashMap<Integer, IEPGCallback>();

        private EpgCallbackList() {}

        public EpgCallbackList(byte marker) {
            this();
        }

        // Gives the outer service access to the registered callbacks.
        public static HashMap getCallbacks(EpgCallbackList list) {
            return list.callbacks;
        }

        @Override
        public final void onCallbackDied(IEPGCallback callback, Object cookie) {
            int id = (Integer) cookie;
            synchronized (callbacks) {
                callbacks.remove(id);
            }
            unregister(callback);

            // Notifies the service handler that the client with this reference id is gone.
            Message message = new Message();
            // The handler must be assigned before any client dies. arg1 carries the dead client's
            // reference id.
            message.what = 181;
            message.arg1 = id;
            handler.sendMessage(message);
        }

        public final void registerCallback(int id, IEPGCallback callback) {
            Log.d(TAG, "IEPGCallback.setCallback()");
            synchronized (callbacks) {
                IEPGCallback oldCallback;
                if (callback != null) {
                    register(callback, Integer.valueOf(id));
                    Log.v(TAG, "Register epgCallback");
                    oldCallback = callbacks.put(id, callback);
                } else {
                    oldCallback = callbacks.remove(id);
                }
                // Skips unregistering when the old and new callback are the same object, because
                // RemoteCallbackList keys by binder and would remove the registration just made.
                if (oldCallback != null && (oldCallback != callback)) {
                    unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        public final void deliverSuccess(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendResponse() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IEPGCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    // The int argument is autoboxed and compared with the Integer cookie. Only
                    // callbacks registered under this id are called.
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            broadcastItem.onEPGRequestSuccess(requestId, data);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            } catch (NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void deliverError(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendError() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IEPGCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            // A missing "error" key yields 0.
                            broadcastItem.onEPGRequestError(requestId, data.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void clearCallback(int referenceId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_EPG);
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }

        /**
         * Locks the list first and then the service, an order that must be kept. A null or empty
         * requestId cancels all EPG requests of this reference id.
         */
        public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" + requestId);
                if (getRequestManager(IfeDataService.this) != null) {
                    if ((requestId == null) || requestId.isEmpty()) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_EPG);
                    } else {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByRequestId(ServiceType.SERVICE_EPG, requestId);
                    }
                }
            }
        }
    }

    /**
     * Same structure as ConnectingGateCallbackList, for routes info clients.
     */
    public final class RoutesInfoCallbackList extends RemoteCallbackList<IRoutesInfoCallback> {
        private final HashMap<Integer, IRoutesInfoCallback> callbacks = new HashMap<Integer, IRoutesInfoCallback>();

        private RoutesInfoCallbackList() {}

        public RoutesInfoCallbackList(byte marker) {
            this();
        }

        // Gives the outer service access to the registered callbacks.
        public static HashMap getCallbacks(RoutesInfoCallbackList list) {
            return list.callbacks;
        }

        @Override
        public final void onCallbackDied(IRoutesInfoCallback callback, Object cookie) {
            int id = (Integer) cookie;
            synchronized (callbacks) {
                callbacks.remove(id);
            }
            unregister(callback);

            // Notifies the service handler that the client with this reference id is gone.
            Message message = new Message();
            // The handler must be assigned before any client dies. arg1 carries the dead client's
            // reference id.
            message.what = 181;
            message.arg1 = id;
            handler.sendMessage(message);
        }

        public final void registerCallback(int id, IRoutesInfoCallback callback) {
            Log.d(TAG, "IRoutesInfoCallback.setCallback()");
            synchronized (callbacks) {
                IRoutesInfoCallback oldCallback;
                if (callback != null) {
                    register(callback, Integer.valueOf(id));
                    Log.v(TAG, "Register routesCallback");
                    oldCallback = callbacks.put(id, callback);
                } else {
                    oldCallback = callbacks.remove(id);
                }
                // Skips unregistering when the old and new callback are the same object, because
                // RemoteCallbackList keys by binder and would remove the registration just made.
                if (oldCallback != null && (oldCallback != callback)) {
                    unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        public final void deliverSuccess(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendResponse() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IRoutesInfoCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    // The int argument is autoboxed and compared with the Integer cookie. Only
                    // callbacks registered under this id are called.
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            broadcastItem.onRoutesInfoRequestSuccess(requestId, data);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            } catch (NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void deliverError(int referenceId, String requestId, Bundle data) {
            Log.v(TAG, "sendError() refId=" + referenceId + ", requestId=" + requestId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    IRoutesInfoCallback broadcastItem = getBroadcastItem(index);
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        try {
                            // A missing "error" key yields 0.
                            broadcastItem.onRoutesInfoRequestError(requestId, data.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void clearCallback(int referenceId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
            try {
                int n = beginBroadcast();
                for (int index = 0; index < n; index++) {
                    Object broadcastCookie = getBroadcastCookie(index);
                    if (broadcastCookie.equals(referenceId)) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_ROUTES_INFO);
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException e) {
                Log.exception(e);
            }
        }

        /**
         * Locks the list first and then the service, an order that must be kept. A null or empty
         * requestId cancels all routes info requests of this reference id.
         */
        public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" + requestId);
                if (getRequestManager(IfeDataService.this) != null) {
                    if ((requestId == null) || requestId.isEmpty()) {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByReferenceId(referenceId, ServiceType.SERVICE_ROUTES_INFO);
                    } else {
                        getRequestManager(IfeDataService.this);
                        RequestManager.cancelByRequestId(ServiceType.SERVICE_ROUTES_INFO, requestId);
                    }
                }
            }
        }
    }

    // Extv metadata callbacks
    private static ExtvMetadataCallbackList extvMetadataList;

       /**
        * Callback used for Extv Metadata
        */
    public final class ExtvMetadataCallbackList extends RemoteCallbackList<IExtvMetadataCallback> {

        private final HashMap<Integer, IExtvMetadataCallback> extvMetadataCallbacks = new HashMap<>();

        private ExtvMetadataCallbackList() {}

        /**
         * The byte argument is ignored. It only gives this class a public constructor next to the
         * private no-argument one.
         */
        public ExtvMetadataCallbackList(byte b) {
            this();
        }

        /**
         * Returns the list's own map rather than a copy. Callers that change or iterate it should
         * hold the map's monitor, as onCallbackDied and kill do.
         */
        public static HashMap getCallbackMap(ExtvMetadataCallbackList list) {
            return list.extvMetadataCallbacks;
        }

        @Override
        public void onCallbackDied(IExtvMetadataCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (extvMetadataCallbacks) {
                extvMetadataCallbacks.remove(refId);
            }
            this.unregister(callback);
            Message msg = new Message();
            msg.what = 106;
            msg.arg1 = refId;
            serviceHandler.sendMessage(msg);
        }
        /**
         * One reference id keeps one callback. If a different callback already held the id, it is
         * unregistered after the new one is registered. Re-adding the same instance keeps it
         * registered because of the identity check.
         */
        public void addCallback(int refId, IExtvMetadataCallback callback) {
            Log.d(TAG, "AnalyticsCallbackList.setCallback()");
            synchronized (callback) {
                /*
                 * Register Callbacks for events
                 */
                this.register(callback, refId);
                Log.v(TAG, "Register extvMetadataCallback");
                IExtvMetadataCallback currentCallback = extvMetadataCallbacks.put(refId, callback);
                if (currentCallback != null && currentCallback != callback) {
                    this.unregister(currentCallback);
                }
            }
        }

        @Override
        public void kill() {
            // The map is cleared and the list killed under the same lock, so onCallbackDied cannot
            // remove from the map while it is half torn down.
            synchronized (extvMetadataCallbacks) {
                extvMetadataCallbacks.clear();
                super.kill();
            }
        }
               /**
        * Send response to client
        */
        public void sendSuccess(final int refId,final String requestId,final Bundle dataBundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);
            try{
                // beginBroadcast throws IllegalStateException if another broadcast on this list is
                // still open, for example a concurrent send from another thread. That response is
                // then only logged.
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    // refId is autoboxed to Integer, so equals matches the Integer cookie stored
                    // at registration.
                    if (getBroadcastCookie(i).equals(refId)) {
                        // RemoteException is caught per callback so that one dead client does not
                        // stop delivery to the rest of the snapshot.
                        try {
                            IExtvMetadataCallback extvMetadataCallback = getBroadcastItem(i);
                            extvMetadataCallback.onExtvMetadataSuccess(requestId, dataBundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

        /**
         * Send error response to client
         */
        public void sendError(int refId,final String requestId,final Bundle dataBundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);
            try {
                // A null dataBundle raises NullPointerException here, which the outer catch only
                // logs.
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IExtvMetadataCallback extvMetadataCallback = getBroadcastItem(i);
                            // Bundle.getInt returns 0 when the "error" key is absent. The message
                            // argument is always an empty string.
                            extvMetadataCallback.onExtvMetadataError(requestId,dataBundle.
                                    getInt("error"),"" );
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

        /**
         * Cancel the queued requests of every callback registered with the reference id
         */
        public void clearCallback(int referenceId){
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
            try{
                int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(referenceId)) {
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequests(referenceId, ServiceType.SERVICE_EXTV_METADATA);
                    }
                }
                finishBroadcast();
            }catch(IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Cancel request based on request id generated by respect service.
         */
        public synchronized void cancelRequest (int referenceId, String requestId)throws
                RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" +
                        requestId);

                if(IfeDataService.getRequestQueueManager(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        // Remove and cancel the request in the queue
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequest(ServiceType.SERVICE_EXTV_METADATA, requestId);
                    } else {
                        // Remove and cancel all the requests in the queue based on reference id
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequests(referenceId, ServiceType.SERVICE_EXTV_METADATA);
                    }
                }
            }
        }
    }

    /**
     * Callback used for ExConnect
     */
       public final class ExConnectCallbackList extends RemoteCallbackList<IExConnectCallback> {


        private final HashMap<Integer, IExConnectCallback> exConnectCallbacks = new HashMap<>();

        /**
         * Same shape as ExtvMetadataCallbackList, with its own death code and the
         * SERVICE_EXCONNECT queue type.
         */
        private ExConnectCallbackList() {}

        public ExConnectCallbackList(byte b) {
            this();
        }

        public static HashMap getCallbackMap(ExConnectCallbackList list) {
            return list.exConnectCallbacks;
        }

        @Override
        public void onCallbackDied(IExConnectCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (exConnectCallbacks) {
                exConnectCallbacks.remove(refId);
            }
            this.unregister(callback);
            Message msg = new Message();
            // Message code the service handler uses for a dead ExConnect client. arg1 carries the
            // reference id.
            msg.what = 201;
            msg.arg1 = refId;
            serviceHandler.sendMessage(msg);
        }

        public void addCallback(int refId,IExConnectCallback callback) {
            synchronized (callback) {
                this.register(callback, refId);

                // Any previous callback for the id is unregistered with no identity check. Passing
                // the instance that is already registered therefore unregisters it again, while
                // the map keeps it.
                IExConnectCallback currentCallback = exConnectCallbacks.put(refId, callback);
                if (currentCallback != null) {
                    this.unregister(currentCallback);
                }
            }
        }

        /**
         * Cancels queued requests for every known reference id, then empties the map. The
         * RemoteCallbackList registrations are not touched. The map is iterated without its lock.
         */
        public void clearAll() {
            for (int refId : exConnectCallbacks.keySet()) {
                IfeDataService.getRequestQueueManager(IfeDataService.this);
                RequestQueueManager.cancelRequests(refId, ServiceType.SERVICE_EXCONNECT);
            }
            exConnectCallbacks.clear();
        }

        /**
         * The argument order is (requestId, referenceId), the reverse of the Extv and pay-per-view
         * cancelRequest. The null-or-empty requestId rule is the same.
         */
        public void cancelRequest(String requestId, int referenceId) {
            synchronized (exConnectCallbacks) {
                if(IfeDataService.getRequestQueueManager(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        // Remove and cancel the request in the queue
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequest(ServiceType.SERVICE_EXCONNECT, requestId);
                    } else {
                        // Remove and cancel all the requests in the queue based on reference id
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequests(referenceId, ServiceType.SERVICE_EXCONNECT);
                    }
                }
            }
        }

        @Override
        public void kill() {
            // Unlike the Extv list, super.kill() runs after the map lock is released.
            synchronized (exConnectCallbacks) {
                exConnectCallbacks.clear();
            }
            super.kill();
        }

        public void sendSuccess(int refId, String requestId, Bundle dataBundle) {
            try {
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IExConnectCallback exConnectCallback = getBroadcastItem(i);
                            exConnectCallback.onExConnectSuccess(requestId, dataBundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG, "remote call error");
                        }
                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

        public void sendError( int refId,String requestId, Bundle dataBundle) {
            try {
            final int n = beginBroadcast();
            for (int i = 0; i < n; i++) {
                if (getBroadcastCookie(i).equals(refId)) {
                    try {
                        IExConnectCallback exConnectCallback = getBroadcastItem(i);
                        exConnectCallback.onExConnectError(requestId, dataBundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remote call error");
                    }
                }
                }
            finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

    }

    /**
     * Callback used for passenger data
     */
       public final class PassengerDataCallbackList extends RemoteCallbackList<IPassengerDataCallback> {
           /**
            * Same shape as ExConnectCallbackList, using SERVICE_PASSENGER_DATA and death code 211.
            */
           private final HashMap<Integer, IPassengerDataCallback> passengerDataCallbacks = new HashMap<>();

        private PassengerDataCallbackList() {}

        public PassengerDataCallbackList(byte b) {
            this();
        }

        public static HashMap getCallbackMap(PassengerDataCallbackList list) {
            return list.passengerDataCallbacks;
        }

        @Override
        public void onCallbackDied(IPassengerDataCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (passengerDataCallbacks) {
                passengerDataCallbacks.remove(refId);
            }
            this.unregister(callback);
            Message msg = new Message();
            msg.what = 211;
            msg.arg1 = refId;
            serviceHandler.sendMessage(msg);
        }

        public void addCallback( int refId,IPassengerDataCallback callback) {
            synchronized (callback) {
                this.register(callback, refId);
                // No identity check, as in ExConnectCallbackList. Re-adding the registered
                // instance leaves it unregistered but still mapped.
                IPassengerDataCallback currentCallback = passengerDataCallbacks.put(refId, callback);
                if (currentCallback != null) {
                    this.unregister(currentCallback);
                }
            }
        }

        /**
         * Leaves the RemoteCallbackList registrations in place. Only queued requests and the map
         * are cleared.
         */
        public void clearAll() {
            for (int refId : passengerDataCallbacks.keySet()) {
                IfeDataService.getRequestQueueManager(IfeDataService.this);
                RequestQueueManager.cancelRequests(refId, ServiceType.SERVICE_PASSENGER_DATA);
            }
            passengerDataCallbacks.clear();
        }

        @Override
        public void kill() {
            synchronized (passengerDataCallbacks) {
                passengerDataCallbacks.clear();
            }
            super.kill();
        }

        public void sendSuccess(int refId,String requestId, Bundle dataBundle) {
            try {
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IPassengerDataCallback callback = getBroadcastItem(i);
                            callback.onPassengerDataSuccess(requestId, dataBundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG, "remote call error");
                        }
                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

        public void sendError( int refId,String requestId, Bundle dataBundle) {
            try {
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IPassengerDataCallback callback = getBroadcastItem(i);
                            callback.onPassengerDataError(requestId, dataBundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG, "remote call error");
                        }
                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }
    }

    /**
     * Static nested class. It can reach only static service state, such as serviceHandler and TAG.
     */
    public static final class AdvertisingCallbackList extends RemoteCallbackList<IAdvertisingCallback> {

        private final HashMap<Integer, IAdvertisingCallback> advertisingCallbacks = new HashMap<>();

        private AdvertisingCallbackList() {}

        public AdvertisingCallbackList(byte b) {
            this();
        }

        public static HashMap getCallbackMap(AdvertisingCallbackList list) {
            return list.advertisingCallbacks;
        }

        @Override
        public void onCallbackDied(IAdvertisingCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (advertisingCallbacks) {
                advertisingCallbacks.remove(refId);
            }
            this.unregister(callback);
            Message msg = new Message();
            // The pay-per-view list sends the same code, so the handler can tell these two deaths
            // apart only by arg1.
            msg.what = 111;
            msg.arg1 = refId;
            serviceHandler.sendMessage(msg);
        }
        /**
         * A null callback means deregistration. The id's map entry is removed and its previous
         * callback is unregistered. A non-null callback replaces any different one held by the id.
         * Unlike the Extv list, the lock here is the map rather than the callback.
         */
        public void addCallback(int refId, IAdvertisingCallback callback) {
            Log.d(TAG, "IAdvertisingCallback.setCallback()");
            synchronized (advertisingCallbacks) {
                /*
                 * Register Callbacks for events
                 */
                IAdvertisingCallback currentCallback;
                if (callback != null) {
                    this.register(callback, refId);
                    Log.v(TAG, "Register advertisingCallback");
                    currentCallback = advertisingCallbacks.put(refId, callback);
                } else {
                    currentCallback = advertisingCallbacks.remove(refId);
                }
                if (currentCallback != null && currentCallback != callback) {
                    this.unregister(currentCallback);
                }
            }

        }

        @Override
        public void kill() {
            synchronized (advertisingCallbacks) {
                advertisingCallbacks.clear();
                super.kill();
            }

        }
    }

    public final class PayPerViewCallbackList extends RemoteCallbackList<IPayPerViewCallback> {

        private final HashMap<Integer, IPayPerViewCallback> payPerViewCallbacks = new HashMap<>();

        private PayPerViewCallbackList() {}

        public PayPerViewCallbackList(byte b) {
            this();
        }

        public static HashMap getCallbackMap(PayPerViewCallbackList list) {
            return list.payPerViewCallbacks;
        }

        @Override
        public void onCallbackDied(IPayPerViewCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (payPerViewCallbacks) {
                payPerViewCallbacks.remove(refId);
            }
            this.unregister(callback);
            Message msg = new Message();
            // Same what value as AdvertisingCallbackList. The handler receives both kinds of death
            // under one code.
            msg.what = 111;
            msg.arg1 = refId;
            serviceHandler.sendMessage(msg);
        }
        /**
         * Same rules as AdvertisingCallbackList.addCallback: null deregisters the id, and a
         * different callback replaces the previous one.
         */
        public void addCallback(int refId, IPayPerViewCallback callback) {
            Log.d(TAG, "IPayPerViewCallback.setCallback()");
            synchronized (payPerViewCallbacks) {
                /*
                 * Register Callbacks for events
                 */
                IPayPerViewCallback currentCallback;
                if (callback != null) {
                    this.register(callback, refId);
                    Log.v(TAG, "Register advertisingCallback");
                    currentCallback = payPerViewCallbacks.put(refId, callback);
                } else {
                    currentCallback = payPerViewCallbacks.remove(refId);
                }
                if (currentCallback != null && currentCallback != callback) {
                    this.unregister(currentCallback);
                }
            }
        }
        @Override
        public void kill() {
            synchronized (payPerViewCallbacks) {
                payPerViewCallbacks.clear();
                super.kill();
            }
        }

        public void sendSuccess(final int refId,final String requestId, final Bundle dataBundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);
            try {
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IPayPerViewCallback payPerViewCallback = getBroadcastItem(i);
                            payPerViewCallback.onPayPerViewRequestSuccess(requestId,dataBundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }
        public void sendError(int refId,final String requestId, final Bundle dataBundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);
            try {
                /*
                 * Respond existing callback
                 */
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            IPayPerViewCallback payPerViewCallback = getBroadcastItem(i);
                            // A missing "error" key yields 0, and the message argument is always
                            // empty. A null dataBundle is caught by the outer catch and only
                            // logged.
                            payPerViewCallback.onPayPerViewRequestError(requestId,dataBundle.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }

                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }
        }

        /**
         * Cancels SERVICE_PAYMENT_CLIENT requests once for each broadcast entry whose cookie
         * equals clientRefId. No callback is unregistered.
         */
        public void clearCallback(int clientRefId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + clientRefId);
            try {
                final int n = beginBroadcast();
                for (int i = 0; i < n; i++) {
                    if (getBroadcastCookie(i).equals(clientRefId)) {
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequests(clientRefId, ServiceType.SERVICE_PAYMENT_CLIENT);

                    }
                }
                finishBroadcast();
            }catch (IllegalStateException | NullPointerException e){
                Log.exception(e);
            }

        }

        /**
         * Same rules and lock order as ExtvMetadataCallbackList.cancelRequest: a non-empty
         * requestId cancels one request, and anything else cancels all requests for referenceId.
         */
        public synchronized void cancelRequest( int referenceId, String requestId)
                throws RemoteException{
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + referenceId + ", requestId=" +requestId);
                if (IfeDataService.getRequestQueueManager(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        // Remove and cancel the request in the queue
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequest(ServiceType.SERVICE_PAYMENT_CLIENT, requestId);
                    } else {
                        // Remove and cancel all the requests in the queue based on reference id
                        IfeDataService.getRequestQueueManager(IfeDataService.this);
                        RequestQueueManager.cancelRequests(referenceId, ServiceType.SERVICE_PAYMENT_CLIENT);
                    }

                }
            }

        }
    }

    /**
     * Binder callbacks for the component service, keyed by client reference id. Each callback is
     * registered with its refId as cookie, and broadcasts pick their targets by matching that
     * cookie.
     */
    public final class ComponentCallbackList extends RemoteCallbackList<IComponentCallback> {

        private final String tag = ComponentCallbackList.class.getSimpleName();
        private final HashMap<Integer, IComponentCallback> componentCallbacks = new HashMap<>();

        private ComponentCallbackList() {}

        @Override
        public void onCallbackDied(IComponentCallback callback, Object cookie) {
            // The cookie is the refId boxed when the callback was registered.
            int refId = (int) cookie;

            Log.v(tag, "onCallbackDied() callback hashcode=" + callback.hashCode() + ", refId=" + refId);

            // The map entry is dropped before the list entry, so lookups by refId stop finding the
            // dead callback first.
            synchronized (componentCallbacks) {
                componentCallbacks.remove(refId);
            }

            unregister(callback);

            // Tells the handler which client went away: what selects the handler branch and arg1
            // carries the refId.
            Message message = new Message();
            message.what = 71;
            message.arg1 = refId;
            handler.sendMessage(message);
        }

        /**
         * Registers the callback under refId and keeps one map entry per refId. Setting the same
         * callback again for a refId keeps it registered; only a different previous one is
         * unregistered.
         */
        public void setCallback(int refId, IComponentCallback callback) {
            Log.v(tag, "setCallback(): refId=" + refId + ", callback hashcode=" + callback);

            synchronized (componentCallbacks) {
                IComponentCallback oldCallback = null;
                if (componentCallbacks != null) {
                    register(callback, refId);
                    Log.v(tag, "Add Component callback");
                    oldCallback = componentCallbacks.put(refId, callback);
                } else {
                    oldCallback = componentCallbacks.remove(refId);
                }
                if (oldCallback != null && oldCallback != callback) {
                    unregister(oldCallback);
                }
            }
        }

        @Override
        public void kill() {
            Log.v(tag, "kill()");
            synchronized (componentCallbacks) {
                componentCallbacks.clear();
            }
            super.kill();
        }

        /**
         * Cancels all component requests for refId once for each registered entry whose cookie
         * matches. If no callback is registered under refId, nothing is cancelled.
         */
        public void clearCallback(int refId) {
            Log.v(tag, "clearCallbackByReferenceId() refId=" + refId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    // The int refId is autoboxed, so this compares values, not identity.
                    if (getBroadcastCookie(i).equals(refId)) {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_COMPONENT);
                    }
                }
                // finishBroadcast has to pair with beginBroadcast. A second beginBroadcast before
                // it throws IllegalStateException.
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Delivers a success result only to callbacks registered under refId. A RemoteException
         * from one client is logged and the loop goes on to the next entry.
         */
        public void sendResponse(int refId, String requestId, Bundle resultData) {
            Log.v(tag, "sendResponse() refId=" + refId + ", requestId=" + requestId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onComponentUploadRequestSuccess(requestId, resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Progress reports use the same cookie match as sendResponse.
         */
        public void sendProgressUpdate(int refId, String requestId, Bundle resultData) {
            Log.v(tag, "sendProgressUpdate() refId=" + refId + ", requestId=" + requestId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onComponentUploadRequestProgressChanged(requestId, resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public void sendError(int refId, String requestId, Bundle resultData) {
            Log.v(tag, "sendError() refId=" + refId + ", requestId=" + requestId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            // The error code comes from the bundle's "error" int, 0 if the key is
                            // absent. The whole bundle is also passed along.
                            getBroadcastItem(i).onComponentUploadRequestError(requestId, resultData.getInt("error"),resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Holds both this list's monitor and the service's. A non-empty requestId cancels that
         * single request, while a null or empty one cancels every component request for refId.
         * Nothing is cancelled when getRequestDispatcher returns null.
         */
        public synchronized void cancelRequest(int refId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(tag, "cancelRequest() refId=" + refId + ", requestId=" + requestId);
                if (getRequestDispatcher(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelRequest(ServiceType.SERVICE_COMPONENT, requestId);
                    } else {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_COMPONENT);
                    }
                }
            }
        }
    }

    /**
     * Catalog-management callbacks keyed by refId, with the same cookie scheme as the component
     * list.
     */
    public final class CatalogCallbackList extends RemoteCallbackList<ICatalogManagementCallback> {
        private final HashMap<Integer, ICatalogManagementCallback> catalogCallbacks = new HashMap<>();

        private CatalogCallbackList() {}

        @Override
        public void onCallbackDied(ICatalogManagementCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (catalogCallbacks) {
                catalogCallbacks.remove(refId);
            }
            unregister(callback);
            Message message = new Message();
            message.what = 151;
            message.arg1 = refId;
            handler.sendMessage(message);
        }

        /**
         * A null callback removes the refId mapping, and whatever was mapped before is then
         * unregistered.
         */
        public void setCallback(int refId, ICatalogManagementCallback callback) {
            synchronized (catalogCallbacks) {
                ICatalogManagementCallback oldCallback = null;
                if (callback != null) {
                    register(callback, refId);
                    oldCallback = catalogCallbacks.put(refId, callback);
                } else {
                    oldCallback = catalogCallbacks.remove(refId);
                }
                if (oldCallback != null) {
                    unregister(oldCallback);
                }
            }
        }

        /**
         * Clears the map before the base class unregisters all callbacks.
         */
        @Override
        public void kill() {
            synchronized (catalogCallbacks) {
                catalogCallbacks.clear();
            }
            super.kill();
        }

        /**
         * Sends the success only to callbacks whose cookie equals refId. A failed remote call is
         * logged and skipped.
         */
        public void dispatchSuccess(int refId, String requestId, Bundle resultData) {

            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onCatalogManagementRequestSuccess(requestId,resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG,"remote call error");
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Errors are routed the same way as successes, with the bundle passed through unchanged.
         */
        public void dispatchError(int refId, String requestId, Bundle resultData) {

            try {

                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onCatalogManagementRequestError(requestId,resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG,"remote call error");
                        }

                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }


        }


        /**
         * Cancels every catalog request for each known refId and then empties the map.
         * Registrations in the remote list are left as they are.
         */
        public void notifyAllAndClear() {
            for (int refId : catalogCallbacks.keySet()) {
                getRequestDispatcher(IfeDataService.this);
                ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT);
            }
            catalogCallbacks.clear();
        }

    }

    /**
     * Live text news callbacks keyed by refId, registered with refId as cookie.
     */
    public final class LiveTextNewsCallbackList extends RemoteCallbackList<ILiveTextNewsCallback> {
        private final HashMap<Integer, ILiveTextNewsCallback> liveTextNewsCallbacks = new HashMap<>();

        private LiveTextNewsCallbackList() {}

        /**
         * Drops the dead client from the map and the list, then passes its refId to the handler in
         * arg1.
         */
        @Override
        public void onCallbackDied(ILiveTextNewsCallback callback, Object cookie) {
            int refId = (int) cookie;
            synchronized (liveTextNewsCallbacks) {
                liveTextNewsCallbacks.remove(refId);
            }
            unregister(callback);

            Message message = new Message();
            message.what = 121;
            message.arg1 = refId;
            handler.sendMessage(message);

        }

        /**
         * A null callback clears the refId; otherwise the new callback replaces the mapping and
         * the previous one is unregistered.
         */
        public void setCallback(int refId, ILiveTextNewsCallback callback) {
            synchronized (liveTextNewsCallbacks) {
                ILiveTextNewsCallback oldCallback = null;
                if (callback != null) {
                    register(callback, refId);
                    oldCallback = liveTextNewsCallbacks.put(refId, callback);
                } else {
                    oldCallback = liveTextNewsCallbacks.remove(refId);
                }
                if (oldCallback != null) {
                    unregister(oldCallback);
                }
            }
        }

        /**
         * Cancels all live text news requests per refId and then empties the map. The remote list
         * is left untouched.
         */
        public void notifyAllAndClear() {
            for (int refId : liveTextNewsCallbacks.keySet()) {
                getRequestDispatcher(IfeDataService.this);
                ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_LIVE_TEXT_NEWS);
            }
            liveTextNewsCallbacks.clear();
        }

        /**
         * The parameter order is (requestId, refId), unlike the other lists. A non-empty requestId
         * cancels one request, and null or empty cancels all for refId. Nothing happens when
         * getRequestDispatcher returns null.
         */
        public void cancelRequest(String requestId, int refId) {
            synchronized (liveTextNewsCallbacks) {
                if (getRequestDispatcher(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelRequest(ServiceType.SERVICE_LIVE_TEXT_NEWS, requestId);
                    } else {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_LIVE_TEXT_NEWS);
                    }
                }
            }
        }

        /**
         * Clears the map before the base class unregisters all callbacks.
         */
        @Override
        public void kill() {
            synchronized (liveTextNewsCallbacks) {
                liveTextNewsCallbacks.clear();
            }
            super.kill();
        }

        /**
         * Delivers only to callbacks registered under refId. A RemoteException is logged per
         * client.
         */
        public void dispatchSuccess(int refId, String requestId, Bundle resultData) {

            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onLiveTextNewsRequestSuccess(requestId, resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG,"remote call error");
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Same routing as dispatchSuccess, for errors.
         */
        public void dispatchError(int refId, String requestId, Bundle resultData) {

            try {

                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onLiveTextNewsRequestError(requestId, resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG,"remote call error");
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {

                Log.exception(e);

            }

        }
    }

    /**
     * Crew session callbacks keyed by refId, registered with refId as cookie.
     */
    public final class CrewSessionCallbackList extends RemoteCallbackList<ICrewSessionCallback> {
        private final HashMap<Integer, ICrewSessionCallback> crewSessionCallbacks = new HashMap<>();
        private final String tag = CrewSessionCallbackList.class.getSimpleName();

        private CrewSessionCallbackList() {}

        /**
         * Removes the dead client from map and list and sends its refId in arg1 to the handler.
         */
        @Override
        public void onCallbackDied(ICrewSessionCallback callback, Object cookie) {
            int refId = (int) cookie;

            Log.v(tag, "onCallbackDied() callback hashcode=" + callback.hashCode() + ", refId=" + refId);

            synchronized (crewSessionCallbacks) {
                crewSessionCallbacks.remove(refId);
            }
            unregister(callback);

            Message message = new Message();
            message.what = 71;
            message.arg1 = refId;
            handler.sendMessage(message);
        }

        /**
         * Re-setting the same callback for a refId keeps it registered; only a different previous
         * one is unregistered.
         */
        public void setCallback(int refId, ICrewSessionCallback callback) {
            Log.v(tag, "setCallback(): refId=" + refId + ", callback hashcode=" + callback);
            synchronized (callback) {
                register(callback, refId);
                Log.v(tag, "Add Catalog callback");
                ICrewSessionCallback oldCallback = crewSessionCallbacks.put(refId, callback);
                if (oldCallback != null && oldCallback != callback) {
                    unregister(oldCallback);
                }
            }
        }

        /**
         * Clears the map before the base class unregisters all callbacks.
         */
        @Override
        public void kill() {
            Log.v(tag, "kill()");
            synchronized (crewSessionCallbacks) {
                crewSessionCallbacks.clear();
            }
            super.kill();
        }

        /**
         * Cancels all session requests for refId once for each registered entry with that cookie.
         * Nothing happens if none matches.
         */
        public void clearCallback(int refId) {
            Log.v(tag, "clearCallbackByReferenceId() refId=" + refId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_SESSION);
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Delivers the session result only to callbacks whose cookie equals refId.
         */
        public void sendResponse(int refId, String requestId, Bundle resultData) {
            Log.v(tag, "sendResponse() refId=" + refId + ", requestId=" + requestId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            getBroadcastItem(i).onSessionRequestSuccess(requestId, resultData);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public void sendError(int refId, String requestId, Bundle resultData) {
            Log.v(tag, "sendError() refId=" + refId + ", requestId=" + requestId);
            try {
                int N = beginBroadcast();
                for (int i = 0; i < N; i++) {
                    if (getBroadcastCookie(i).equals(refId)) {
                        try {
                            // The error code is the bundle's "error" int, 0 if absent, and the
                            // message argument is always an empty string.
                            getBroadcastItem(i).onSessionRequestError(requestId, resultData.getInt("error"),"");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        /**
         * Locks this list and the service. A non-empty requestId cancels one session request, and
         * null or empty cancels all for refId. Nothing happens when getRequestDispatcher returns
         * null.
         */
        public synchronized void cancelRequest(int refId, String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(tag, "cancelRequest() refId=" + refId + ", requestId=" + requestId);
                if (getRequestDispatcher(IfeDataService.this) != null) {
                    if (requestId != null && !requestId.isEmpty()) {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelRequest(ServiceType.SERVICE_SESSION, requestId);
                    } else {
                        getRequestDispatcher(IfeDataService.this);
                        ApplicationDataUtil.cancelAllRequests(refId, ServiceType.SERVICE_SESSION);
                    }
                }
            }
        }

    }

    public final class CatalogCallbacks extends RemoteCallbackList<ICatalogCallback> {

        private final String TAG = CatalogCallbacks.class.getSimpleName();
        private final HashMap<Integer, ICatalogCallback> callbacks = new HashMap<>();

        private CatalogCallbacks() {}

        @Override
        public final void onCallbackDied(ICatalogCallback callback, Object refId) {
            final Integer callbackRefId = (Integer) refId;
            Log.v(TAG, "onCallbackDied() callback hashcode=" + callback.hashCode() +
                    ", refId=" + callbackRefId);

            synchronized (callbacks) {
                callbacks.remove(callbackRefId);
            }

            // The map entry is dropped before unregistering, so a dead client never stays mapped
            // to its ref id.
            this.unregister(callback);

            Message removeCallbackMessage = new Message();
            removeCallbackMessage.what = 71;
            removeCallbackMessage.arg1 = callbackRefId;
            // serviceHandler must already be set when any client process dies, because the ref id
            // goes to it in arg1 on the handler's looper.
            serviceHandler.sendMessage(removeCallbackMessage);
        }

        public final void setCallback(final int refId, final ICatalogCallback callback) {

            Log.v(TAG, "setCallback(): refId=" + refId +
                    ", callback hashcode=" + callback);

            synchronized (callback) {

                // The ref id is stored as the cookie; the broadcast loops below match on it.
                this.register(callback, refId);
                Log.v(TAG, "Add Catalog callback");

                // register callback and remove the old one if we had one
                ICatalogCallback oldCallback = callbacks.put(refId, callback);
                // check if we already have a callback registered with this ref ID
                if (oldCallback != null && oldCallback != callback) {
                    // Only one callback is kept per ref id. A different callback under the same id
                    // replaces the old one, so later broadcasts reach only the newest. Registering
                    // the same callback again leaves it registered.
                    this.unregister(oldCallback); // remove old callback
                }
            }
        }

        public final void clearAllCallbacks() {
            Collection<Integer> keys = callbacks.keySet();
            for (int key : keys) {
                clearCallbackByReferenceId(key);
            }
            callbacks.clear();
        }

        @Override
        public final void kill() {
            Log.v(TAG, "kill()");
            synchronized (callbacks) {
                callbacks.clear();
            }
            // After super.kill() the list drops all callbacks and refuses new registrations.
            super.kill();
        }

        public final void clearCallbackByReferenceId(int refId) {

            Log.v(TAG, "clearCallbackByReferenceId() refId=" + refId);

            try {
                // Every beginBroadcast needs its finishBroadcast. Starting one while another is
                // open throws IllegalStateException.
                int numberOfBroadcasts = this.beginBroadcast();
                for (int i = 0; i < numberOfBroadcasts; i++) {
                    Object callbackRefId = this.getBroadcastCookie(i);
                    // The int is boxed to an Integer, so only cookies holding that same value
                    // match. A null cookie throws NullPointerException, which is caught below.
                    if (callbackRefId.equals(refId)) {
                        getBundleFactory(IfeDataService.this).buildDataBundle(refId, ServiceType.SERVICE_CATALOG);
                    }
                }
                this.finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void sendResponse(int refId, String requestId, Bundle response) {

            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);

            try {
                int numberOfBroadcasts = this.beginBroadcast();
                for (int i = 0; i < numberOfBroadcasts; i++) {
                    Object callbackRefId = this.getBroadcastCookie(i);
                    if (callbackRefId.equals(refId)) {
                        try {
                            this.getBroadcastItem(i).onCatalogRequestSuccess(requestId, response);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                this.finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final void sendError(int refId, String requestId, Bundle response) {

            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);

            try {
                int numberOfBroadcasts = this.beginBroadcast();
                for (int i = 0; i < numberOfBroadcasts; i++) {
                    Object callbackRefId = this.getBroadcastCookie(i);
                    if (callbackRefId.equals(refId)) {
                        try {
                            this.getBroadcastItem(i)
                                    .onCatalogRequestError(requestId, response.getInt("error"), "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                this.finishBroadcast();
            } catch (IllegalStateException | NullPointerException e) {
                Log.exception(e);
            }
        }

        public final synchronized void cancelRequest(int refId, String requestId)
                throws RemoteException {

            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + requestId);

                if (getBundleFactory(IfeDataService.this) != null) {
                    // A null or empty request id falls through to the branch for the whole ref id.
                    if (requestId != null && !requestId.isEmpty()) {
                        getBundleFactory(IfeDataService.this).isUiRunning(ServiceType.SERVICE_CATALOG, requestId);
                    } else {
                        // no request id: cancel everything for this ref id
                        getBundleFactory(IfeDataService.this).buildDataBundle(refId, ServiceType.SERVICE_CATALOG);
                    }
                }
            }
        }

    }

    public final class ServiceHandler extends Handler {

        /**
         * Messages sent to this handler run on the given looper's thread.
         */
        public ServiceHandler(Looper looper) {
            super(looper);
        }

    }

    /**
     * The registries are static, so every instance of this service in the process shares them.
     */
    private static ServiceRegistry serviceRegistry;
    private static RequestRegistry requestRegistry;
    private static SessionRegistry sessionRegistry;
    private static ClientRegistry clientRegistry;
    private List<Integer> referenceIds;

    /**
     * Class used for handling asynchronous calls.
     */
    public final class ResponseHandler extends Handler {

        /**
         * ResponseHandler declares no constructor, so it is built through Handler's no-argument
         * constructor. That constructor binds it to the Looper of the creating thread and throws
         * if that thread has none. It must therefore be created on a thread whose Looper is
         * already prepared, such as a started ResponseThread. Every case below then runs serially
         * on that one thread.
         */
        @Override
        public final void handleMessage(Message msg) {
            // Message.getData creates an empty Bundle when the message carries none, so bundle is
            // never null. Reads of absent keys yield defaults (0 for getInt) or null for getString
            // and getParcelable.
            Bundle bundle = msg.getData();
            // result_bundle and error_bundle are created fresh for each message. Only codes 122,
            // 123, 152, 153, 202, 203, 212 and 213 fill and send them.
            Bundle result_bundle = new Bundle();
            Bundle error_bundle = new Bundle();

            // Codes are grouped in tens per service. In most groups, code x1 clears by reference
            // id, x2 delivers a response and x3 delivers an error. The 90s and 100s groups carry
            // extra codes: 93 sends an update, 104 and 105 notify every discovery client of a
            // reconnect or disconnect, and 106 to 108 form their own group. msg.arg1 is always the
            // client reference id, and msg.obj, when used, is the request id or response string.
            switch (msg.what) {
                case 1:
                    // Drops the registration of every callback whose cookie matches the reference id.
                    try {
                        // The count covers every registered callback, not only those for this
                        // reference id, so the loop filters by cookie.
                        int reference_count = getMetadataCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            // A cookie is compared by calling equals on it with msg.arg1, which
                            // autoboxes to an Integer. Only callbacks registered with an Integer
                            // cookie of the same value match; a Long or String cookie holding the
                            // same number never does. An entry registered without a cookie returns
                            // null here, and the equals call then throws the NullPointerException
                            // that the outer catch logs.
                            if (getMetadataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                // This runs once for every list entry whose cookie matches. A
                                // reference id registered three times therefore clears the tracker
                                // three times, each time with the service type looked up by that
                                // same id.
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        (ServiceType) getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        // finishBroadcast must follow every beginBroadcast on the same list, or
                        // the next beginBroadcast on that list throws IllegalStateException.
                        getMetadataCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        // Errors from the list, such as an unbalanced broadcast or a null cookie,
                        // are logged instead of being thrown out of handleMessage. The loop stops
                        // at the first one.
                        Log.exception(e);
                    }
                    break;

                case 2: {
                    String requestID = (String) msg.obj;
                    int refID = msg.arg1;
                    bundle = msg.getData();
                    Log.v(TAG, "SEND_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_RESPONSE_MSG : Bundle response " + requestID);

                    try {
                        // The count from beginBroadcast is not used. The call still opens the
                        // broadcast so that the lookup and delivery below happen between a
                        // begin/finish pair, and nested begin calls on the same list raise
                        // IllegalStateException.
                        getMetadataCallbackList().beginBroadcast();
                        // The callback is found by refID through findCallback instead of the
                        // cookie loop the other cases use. When nothing is found, no success is
                        // delivered and the broadcast is simply closed.
                        IMetadataCallback callback = getMetadataCallbackList().findCallback(refID);
                        if (callback != null) {
                            try {
                                callback.onMetadataSuccess(requestID, bundle);
                            } catch (RemoteException e) {
                                // A failed remote call is printed and not retried.
                                e.printStackTrace();
                            }
                        }
                        getMetadataCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

                case 3: {
                    String requestID = (String) msg.obj;
                    int refID = msg.arg1;
                    int errorId = bundle.getInt("error");
                    // errorId is read from the Bundle fetched at the top of the method. That is
                    // the same object msg.getData() returns here, and getInt gives 0 when the
                    // "error" key is absent.
                    DataError de = DataError.getDataErrorById(errorId);
                    // The error lookup and toString run before the try below. Any exception they
                    // raise is not caught by that try's catch and leaves handleMessage.
                    String developerErrorMessage = de.toString();

                    Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + refID);

                    try {
                        int reference_count = getMetadataCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getMetadataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                // The RemoteException is caught per callback, inside the loop. One
                                // client whose process has died cannot stop delivery to the
                                // remaining matching clients, and finishBroadcast is still
                                // reached.
                                try {
                                    ((IMetadataCallback) getMetadataCallbackList().getBroadcastItem(i))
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

                case 11:
                    try {
                        int reference_count = getFlightDataCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightDataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        (ServiceType) getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getFlightDataCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                case 12: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    // getData returns the same Bundle object fetched at the top of the method, so
                    // this reassignment changes nothing.
                    bundle = msg.getData();

                    Log.v(TAG, "SEND_FLIGHTDATA_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_FLIGHTDATA_RESPONSE_MSG : Bundle response " + response);

                    try {
                        int reference_count = getFlightDataCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightDataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    ((IFlightDataCallback) getFlightDataCallbackList().getBroadcastItem(i))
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

                case 13: {
                    int refID = msg.arg1;
                    // getInt returns 0 when the Bundle has no "error" key.
                    int errorId = msg.getData().getInt("error");
                    // As in the metadata error case, this lookup runs outside the try, so an
                    // exception here is not caught below.
                    String developerErrorMessage = DataError.getDataErrorById(errorId).toString();
                    Log.v(TAG, "SEND_FLIGHTDATA_ERROR_MSG Remote Reference received is: " + refID);

                    try {
                        int reference_count = getFlightDataCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightDataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    ((IFlightDataCallback) getFlightDataCallbackList().getBroadcastItem(i))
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

                case 21:
                    try {
                        int reference_count = getFlightMapImageCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightMapImageCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        (ServiceType) getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getFlightMapImageCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                case 22: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    bundle = msg.getData();
                    // reqType drives which callback method is chosen below, not just the log line.
                    String reqType = bundle.getString("request_type");
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG : Bundle response " + response + ", RequsetType: " + reqType);

                    try {
                        int reference_count = getFlightMapImageCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getFlightMapImageCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    // Only the two named request types produce a callback,
                                    // compared without regard to case. Any other request type
                                    // matches neither branch, and the matching client is sent
                                    // nothing.
                                    if (reqType.equalsIgnoreCase(RequestType.REQUEST_FLIGHT_MAP_AVAILABLE_RESOLUTION.name()))
                                        ((IFlightMapImageCallback) getFlightMapImageCallbackList().getBroadcastItem(i))
                                                .onFlightMapImageResolutionAvailable(bundle);
                                    else if (reqType.equalsIgnoreCase(RequestType.REQUEST_FLIGHT_MAP_IMAGE.name()))
                                        ((IFlightMapImageCallback) getFlightMapImageCallbackList().getBroadcastItem(i))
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
                                    ((IFlightMapImageCallback) getFlightMapImageCallbackList().getBroadcastItem(i))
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
                                    ((ISeatCallback) getSeatCallbackList().getBroadcastItem(i))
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

                case 32: {
                    String requestID = (String) msg.obj;
                    int refID = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    // Seat errors carry an empty developer message. Only the metadata, flight data
                    // and flight map cases translate errorId into DataError text.
                    String developerErrorMessage = "";
                    Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + refID);

                    try {
                        int reference_count = getSeatCallbackList().beginBroadcast();
                        Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + refID + " Count " + reference_count);
                        // With no seat callbacks registered, the method returns immediately
                        // instead of breaking out of the switch. No error is delivered to anyone.
                        if (reference_count <= 0)
                            return;
                        for (int i = 0; i < reference_count; i++) {
                            if (getSeatCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    ((ISeatCallback) getSeatCallbackList().getBroadcastItem(i))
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

                case 41:
                    try {
                        int reference_count = getAirportInfoCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAirportInfoCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        (ServiceType) getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getAirportInfoCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                case 42: {
                    int refID = msg.arg1;
                    String response = (String) msg.obj;
                    bundle = msg.getData();
                    String reqType = bundle.getString("request_type");

                    // Cache work only happens for a non-empty response string. An empty one skips
                    // straight to delivery with the bundle unchanged.
                    if (!response.isEmpty()) {
                        // When readObject yields null, nothing is filtered or saved, and clients
                        // receive the unfiltered "data_response" with no "invalid_icao" key.
                        AirportInfoCache failedRequests = AirportInfoCache.readObject();
                        if (failedRequests != null) {
                            // Splits the response into the valid data and the ICAO codes that were not found.
                            if (bundle.containsKey("data_response")) {
                                // filterInvalidIcao gets the raw response text together with the
                                // ICAO codes originally requested for this response, looked up by
                                // the response string. Its result is used as a pair: index 0 is
                                // stored back as "data_response" and index 1 as "invalid_icao".
                                String[] newData = AirportInfoCache.filterInvalidIcao(bundle.getString("data_response"),
                                        (String) getRequestedIcaoCodes(IfeDataService.this).get(response));
                                bundle.remove("data_response");
                                bundle.putString("data_response", newData[0]);
                                bundle.putString("invalid_icao", newData[1]);
                            }
                            // What is saved is the filtered data when the "data_response" key was
                            // present. Otherwise it is whatever getString returns for the missing
                            // key.
                            failedRequests.saveResponse(bundle.getString("data_response"));
                        }
                    }

                    Log.v(TAG, "SEND_AIRPORT_INFO_RESPONSE_MSG Remote Reference received is: " + refID);
                    Log.v(TAG, "SEND_AIRPORT_INFO_RESPONSE_MSG : Bundle response " + bundle + ", RequsetType: " + reqType);
                    try {
                        // Delivery happens after filtering, so clients receive the same bundle,
                        // now carrying "invalid_icao", that the cache saw.
                        int reference_count = getAirportInfoCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAirportInfoCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    ((IAirportInfoCallback) getAirportInfoCallbackList().getBroadcastItem(i))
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
                                    ((IAirportInfoCallback) getAirportInfoCallbackList().getBroadcastItem(i))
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

                case 51:
                    try {
                        int reference_count = getSystemServiceInfoCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getSystemServiceInfoCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        (ServiceType) getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getSystemServiceInfoCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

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
                                    ((ISystemServiceInfoCallback) getSystemServiceInfoCallbackList().getBroadcastItem(i))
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
                                    ((ISystemServiceInfoCallback) getSystemServiceInfoCallbackList().getBroadcastItem(i))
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
                                    ((IParentalControlCallback) getParentalControlCallbackList().getBroadcastItem(i))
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

                case 63: {
                    int refID = msg.arg1;
                    String requestID = (String) msg.obj;
                    int errorId = msg.getData().getInt("error");
                    String developerErrorMessage = "";
                    Log.v(TAG, "MsgSendParentalControlError Remote Reference received is: " + refID);
                    try {
                        int reference_count = getParentalControlCallbackList().beginBroadcast();
                        // With no parental control callbacks registered, the method returns here
                        // and no error is delivered.
                        if (reference_count <= 0)
                            return;
                        for (int i = 0; i < reference_count; i++) {
                            if (getParentalControlCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    ((IParentalControlCallback) getParentalControlCallbackList().getBroadcastItem(i))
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

                case 71:
                    // msg.arg1 names the single client whose callbacks this relay clears.
                    getRelayForCodes71To73().clearCallbacks(msg.arg1);
                    break;
                case 72:
                    getRelayForCodes71To73().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    // tagging runs only after the relay call returns, so the client is notified
                    // first. It is passed the message's own Bundle.
                    IfeDataService.this.tagging(msg.getData());
                    break;
                case 73:
                    getRelayForCodes71To73().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;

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

                case 91:
                    getRelayForCodes91To94().clearCallbacks(msg.arg1);
                    break;
                case 92:
                    getRelayForCodes91To94().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;
                case 93:
                    // Updates go through sendUpdate and, unlike responses and errors in this
                    // group, are not passed to tagging.
                    getRelayForCodes91To94().sendUpdate(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 94:
                    getRelayForCodes91To94().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    IfeDataService.this.tagging(msg.getData());
                    break;

                case 101:
                    try {
                        int reference_count = getServiceDiscoveryCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getServiceDiscoveryCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        (ServiceType) getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getServiceDiscoveryCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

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
                                    ((IServiceDiscoveryCallback) getServiceDiscoveryCallbackList().getBroadcastItem(i))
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
                                    ((IServiceDiscoveryCallback) getServiceDiscoveryCallbackList().getBroadcastItem(i))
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

                case 104:
                    Log.v(TAG, "MsgSendServerReconnectionToServiceDiscovery");
                    try {
                        int reference_count = getServiceDiscoveryCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            // Reconnect goes to every registered discovery callback, whatever its
                            // cookie. msg.arg1 plays no part here.
                            try {
                                ((IServiceDiscoveryCallback) getServiceDiscoveryCallbackList().getBroadcastItem(i))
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

                case 105:
                    try {
                        int reference_count = getServiceDiscoveryCallbackList().beginBroadcast();
                        Log.v(TAG, "MsgSendServerDisconnectionToServiceDiscovery, num = " + reference_count);
                        for (int i = 0; i < reference_count; i++) {
                            // The cookie and msg.arg1 are only logged. The disconnect below still
                            // reaches every registered callback.
                            Log.v(TAG, "mServiceDiscoveryCallbackList.getBroadcastCookie(i) = " + getServiceDiscoveryCallbackList().getBroadcastCookie(i));
                            Log.v(TAG, "msg.arg1 = " + msg.arg1);
                            try {
                                ((IServiceDiscoveryCallback) getServiceDiscoveryCallbackList().getBroadcastItem(i)).onDisconnect();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        getServiceDiscoveryCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

                case 106:
                    // No tagging runs for codes 106 to 108, and the same holds for 141 to 143, 161
                    // to 163, 181 to 183 and 191 to 193.
                    getRelayForCodes106To108().clearCallbacks(msg.arg1);
                    break;
                case 107:
                    getRelayForCodes106To108().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 108:
                    getRelayForCodes106To108().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;

                case 111: {
                    int refID = msg.arg1;
                    Log.v(TAG, "clearCallbackByReferenceId() refId = " + refID);
                    try {
                        int reference_count = getAnalyticsCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            // refID equals msg.arg1, so matching follows the same Integer-cookie
                            // rule as the other cases.
                            if (getAnalyticsCallbackList().getBroadcastCookie(i).equals(refID)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(refID,
                                        (ServiceType) getServiceTypes(IfeDataService.this).get(refID));
                            }
                        }
                        getAnalyticsCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;
                }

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
                                    ((IAnalyticsCallback) getAnalyticsCallbackList().getBroadcastItem(i))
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

                case 113: {
                    int refID = msg.arg1;
                    String requestID = (String) msg.obj;
                    bundle = msg.getData();
                    Log.v(TAG, "sendError() refId = " + refID + "' requestId = " + requestID);
                    try {
                        int reference_count = getAnalyticsCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAnalyticsCallbackList().getBroadcastCookie(i).equals(refID)) {
                                // The error code comes from the message Bundle and defaults to 0.
                                // The developer message is always empty.
                                try {
                                    ((IAnalyticsCallback) getAnalyticsCallbackList().getBroadcastItem(i))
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

                case 121:
                    // clearAllCallbacks takes no reference id, so msg.arg1 is ignored and every
                    // client of this relay is cleared, not just one.
                    getRelayForCodes121To123().clearAllCallbacks();
                    break;
                case 122:
                    result_bundle.clear();
                    result_bundle.putString("request_id", (String) msg.obj);
                    // RequestType.valueOf throws IllegalArgumentException for a name that is not
                    // an enum constant and NullPointerException when "request_type" is missing.
                    // Neither is caught in this case.
                    if (Utils.isImageRequest(RequestType.valueOf(bundle.getString("request_type")))) {
                        // Image requests carry a Parcelable under "data_response", which is moved
                        // to "KEY_RESPONSE_BITMAP" together with its "KEY_URL". Every other type
                        // is passed on as a JSON string.
                        result_bundle.putParcelable("KEY_RESPONSE_BITMAP", bundle.getParcelable("data_response"));
                        result_bundle.putString("KEY_URL", bundle.getString("KEY_URL"));
                    } else {
                        result_bundle.putString("KEY_RESPONSE_JSON_STRING", bundle.getString("data_response"));
                    }
                    // The client receives the repacked result_bundle, not the Bundle that came
                    // with the message.
                    getRelayForCodes121To123().sendResponse(msg.arg1, (String) msg.obj, result_bundle);
                    break;
                case 123:
                    error_bundle.clear();
                    error_bundle.putString("KEY_REQUEST_ID", (String) msg.obj);
                    // The error reply carries only the request id and the error code. The code is
                    // 0 when the incoming Bundle has no "error" key.
                    error_bundle.putInt("KEY_ERROR_CODE", bundle.getInt("error"));
                    getRelayForCodes121To123().sendError(msg.arg1, (String) msg.obj, error_bundle);
                    break;

                case 131:
                    try {
                        int reference_count = getAdvertisingCallbackList().beginBroadcast();
                        for (int i = 0; i < reference_count; i++) {
                            if (getAdvertisingCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                                getRequestTracker(IfeDataService.this).clearByReferenceId(msg.arg1,
                                        (ServiceType) getServiceTypes(IfeDataService.this).get(msg.arg1));
                            }
                        }
                        getAdvertisingCallbackList().finishBroadcast();
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.exception(e);
                    }
                    break;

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
                                    ((IAdvertisingCallback) getAdvertisingCallbackList().getBroadcastItem(i))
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
                                    ((IAdvertisingCallback) getAdvertisingCallbackList().getBroadcastItem(i))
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

                case 141:
                    getRelayForCodes141To143().clearCallbacks(msg.arg1);
                    break;
                case 142:
                    getRelayForCodes141To143().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 143:
                    getRelayForCodes141To143().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;

                case 151:
                    getRelayForCodes151To153().clearAllCallbacks();
                    break;
                case 152:
                    result_bundle.clear();
                    result_bundle.putString("request_id", (String) msg.obj);
                    result_bundle.putString("KEY_RESPONSE_JSON_STRING", bundle.getString("data_response"));
                    getRelayForCodes151To153().sendResponse(msg.arg1, (String) msg.obj, result_bundle);
                    // tagging receives the original message Bundle, not the repacked result_bundle
                    // sent to the client.
                    IfeDataService.this.tagging(msg.getData());
                    break;
                case 153:
                    error_bundle.clear();
                    error_bundle.putString("KEY_REQUEST_ID", (String) msg.obj);
                    error_bundle.putInt("KEY_ERROR_CODE", bundle.getInt("error"));
                    getRelayForCodes151To153().sendError(msg.arg1, (String) msg.obj, error_bundle);
                    IfeDataService.this.tagging(msg.getData());
                    break;

                case 161:
                    getRelayForCodes161To163().clearCallbacks(msg.arg1);
                    break;
                case 162:
                    getRelayForCodes161To163().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 163:
                    getRelayForCodes161To163().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;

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

                case 181:
                    getRelayForCodes181To183().clearCallbacks(msg.arg1);
                    break;
                case 182:
                    getRelayForCodes181To183().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 183:
                    getRelayForCodes181To183().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;

                case 191:
                    getRelayForCodes191To193().clearCallbacks(msg.arg1);
                    break;
                case 192:
                    getRelayForCodes191To193().sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                case 193:
                    getRelayForCodes191To193().sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;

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

                default:
                    // Codes without a case fall through to Handler's default handling.
                    super.handleMessage(msg);
                    break;
            }
        }
    }
	private static ClientCallbackList clientCallbacks;

	/**
	 * Thread named "ResponseController" at default priority. Its run only delegates to
	 * HandlerThread, which prepares and loops the Looper.
	 */
	public final class ResponseHandlerThread extends HandlerThread {
		public ResponseHandlerThread() {
			super("ResponseController", Process.THREAD_PRIORITY_DEFAULT);
		}

		@Override
		public final void run() {
			super.run();
		}
	}

	/**
	 * Analytics callbacks, indexed by client id.
	 */
	public static final class AnalyticsCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IAnalyticsCallback> analyticsCallbacks
				= new HashMap<Integer, IAnalyticsCallback>();

		private AnalyticsCallbackList() {}

		/**
		 * The byte argument is ignored. This constructor is the only public way to build the list.
		 */
		public AnalyticsCallbackList(byte b) {
			this();
		}

		/**
		 * Returns the live map, not a copy. Callers that iterate it must hold its lock, as the
		 * methods here do.
		 */
		public static HashMap getCallbacks(AnalyticsCallbackList holder) {
			return holder.analyticsCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			// The cookie is always the Integer client id passed to register in setCallback, so
			// this cast holds.
			final Integer index = (Integer) cookie;
			synchronized (analyticsCallbacks) {
				analyticsCallbacks.remove(index);
			}
			// The map lock is released before unregistering and before messaging the handler, so
			// the handler is never reached while this map is held.
			unregister(callback);
			// tell the handler that this client is gone
			Message msg = new Message();
			// Each list sends its own what code so the handler can tell which kind of client died.
			// arg1 carries that client's id.
			msg.what = 111;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		/**
		 * A non-null cb replaces the client's entry, and null removes it. For example,
		 * setCallback(7, a) then setCallback(7, b) unregisters a, and a later setCallback(7, null)
		 * unregisters b.
		 */
		final public void setCallback(final int item, final IAnalyticsCallback cb) {
			Log.d(TAG, "AnalyticsCallbackList.setCallback()");
			synchronized (analyticsCallbacks) {
				IAnalyticsCallback prev;
				if (cb != null) {
					// The client id is the cookie, so onCallbackDied can find and remove the
					// matching map entry.
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Register analyticsCallback");
					prev = analyticsCallbacks.put(item, cb);
				} else {
					prev = analyticsCallbacks.remove(Integer.valueOf(item));
				}
				// Re-setting the same binder must not unregister it, because that would drop the
				// registration just made above.
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			// Clearing the map and killing the registry happen under the same lock, so a
			// concurrent setCallback cannot slip an entry in between them.
			synchronized (analyticsCallbacks) {
				analyticsCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Service discovery callbacks, indexed by client id.
	 */
	public static final class ServiceDiscoveryCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IServiceDiscoveryCallback> serviceDiscoveryCallbacks
				= new HashMap<Integer, IServiceDiscoveryCallback>();

		private ServiceDiscoveryCallbackList() {}

		public ServiceDiscoveryCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(ServiceDiscoveryCallbackList holder) {
			return holder.serviceDiscoveryCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (serviceDiscoveryCallbacks) {
				serviceDiscoveryCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 101;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IServiceDiscoveryCallback cb) {
			Log.d(TAG, "ServiceDiscoveryCallbackList.setCallback()");
			synchronized (serviceDiscoveryCallbacks) {
				IServiceDiscoveryCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Add ServiceDiscovery callback");
					prev = serviceDiscoveryCallbacks.put(item, cb);
				} else {
					prev = serviceDiscoveryCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (serviceDiscoveryCallbacks) {
				serviceDiscoveryCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * System service info callbacks, indexed by client id.
	 */
	public static final class SystemServiceInfoCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, ISystemServiceInfoCallback> systemServiceInfoCallbacks
				= new HashMap<Integer, ISystemServiceInfoCallback>();

		private SystemServiceInfoCallbackList() {}

		public SystemServiceInfoCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(SystemServiceInfoCallbackList holder) {
			return holder.systemServiceInfoCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (systemServiceInfoCallbacks) {
				systemServiceInfoCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 51;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final ISystemServiceInfoCallback cb) {
			synchronized (systemServiceInfoCallbacks) {
				ISystemServiceInfoCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Adding Callback");
					prev = systemServiceInfoCallbacks.put(item, cb);
				} else {
					prev = systemServiceInfoCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (systemServiceInfoCallbacks) {
				systemServiceInfoCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Parental control callbacks, indexed by client id.
	 */
	public static final class ParentalControlCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IParentalControlCallback> parentalControlCallbacks
				= new HashMap<Integer, IParentalControlCallback>();

		private ParentalControlCallbackList() {}

		public ParentalControlCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(ParentalControlCallbackList holder) {
			return holder.parentalControlCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (parentalControlCallbacks) {
				parentalControlCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 61;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IParentalControlCallback cb) {
			synchronized (parentalControlCallbacks) {
				IParentalControlCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Adding Callback");
					prev = parentalControlCallbacks.put(item, cb);
				} else {
					prev = parentalControlCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (parentalControlCallbacks) {
				parentalControlCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Airport info callbacks, indexed by client id.
	 */
	public static final class AirportInfoCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IAirportInfoCallback> airportInfoCallbacks
				= new HashMap<Integer, IAirportInfoCallback>();

		private AirportInfoCallbackList() {}

		public AirportInfoCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(AirportInfoCallbackList holder) {
			return holder.airportInfoCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (airportInfoCallbacks) {
				airportInfoCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 41;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IAirportInfoCallback cb) {
			synchronized (airportInfoCallbacks) {
				IAirportInfoCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Adding Callback");
					prev = airportInfoCallbacks.put(item, cb);
				} else {
					prev = airportInfoCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (airportInfoCallbacks) {
				ObjectStore.readObject();
				ObjectStore.writeObject();
				airportInfoCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Seat callbacks, indexed by client id.
	 */
	public static final class SeatCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, ISeatCallback> seatCallbacks
				= new HashMap<Integer, ISeatCallback>();

		private SeatCallbackList() {}

		public SeatCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(SeatCallbackList holder) {
			return holder.seatCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (seatCallbacks) {
				seatCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 33;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final ISeatCallback cb) {
			synchronized (seatCallbacks) {
				ISeatCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Adding Callback");
					prev = seatCallbacks.put(item, cb);
				} else {
					prev = seatCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (seatCallbacks) {
				seatCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Flight map image callbacks, indexed by client id.
	 */
	public static final class FlightMapImageCallbackList extends RemoteCallbackList {
		private HashMap<Integer, IFlightMapImageCallback> flightMapImageCallbacks
				= new HashMap<Integer, IFlightMapImageCallback>();

		private FlightMapImageCallbackList() {}

		public FlightMapImageCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(FlightMapImageCallbackList holder) {
			return holder.flightMapImageCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (flightMapImageCallbacks) {
				flightMapImageCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 21;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IFlightMapImageCallback cb) {
			synchronized (flightMapImageCallbacks) {
				IFlightMapImageCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					prev = flightMapImageCallbacks.put(item, cb);
				} else {
					prev = flightMapImageCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (flightMapImageCallbacks) {
				flightMapImageCallbacks.clear();
				super.kill();
			}
			// After kill this field is null, so no other method of this list may be called
			// afterwards.
			flightMapImageCallbacks = null;
		}
	}

	/**
	 * Flight data callbacks, indexed by client id.
	 */
	public static final class FlightDataCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IFlightDataCallback> flightDataCallbacks
				= new HashMap<Integer, IFlightDataCallback>();

		private FlightDataCallbackList() {}

		public FlightDataCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(FlightDataCallbackList holder) {
			return holder.flightDataCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (flightDataCallbacks) {
				flightDataCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 11;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IFlightDataCallback cb) {
			synchronized (flightDataCallbacks) {
				IFlightDataCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					prev = flightDataCallbacks.put(item, cb);
				} else {
					prev = flightDataCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (flightDataCallbacks) {
				flightDataCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Metadata callbacks, indexed by client id.
	 */
	public static final class MetadataCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IMetadataCallback> metadataCallbacks
				= new HashMap<Integer, IMetadataCallback>();

		private MetadataCallbackList() {}

		public MetadataCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(MetadataCallbackList holder) {
			return holder.metadataCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (metadataCallbacks) {
				metadataCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 1;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IMetadataCallback cb) {
			synchronized (metadataCallbacks) {
				IMetadataCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					prev = metadataCallbacks.put(item, cb);
				} else {
					prev = metadataCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (metadataCallbacks) {
				metadataCallbacks.clear();
				super.kill();
			}
		}

		/**
		 * Returns null when no metadata callback is stored for the client id.
		 */
		final public IMetadataCallback getCallback(final int item) {
			return metadataCallbacks.get(item);
		}
	}
}
