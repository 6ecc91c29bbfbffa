package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.TestHelper;
import aero.panasonic.inflight.crew.services.cmifileupload.FileUpload;
import aero.panasonic.inflight.crew.services.cmifileupload.FileUploadRequest;
import aero.panasonic.inflight.crew.services.cmifileupload.FileUploadRequestQueue;
import aero.panasonic.inflight.crew.services.crewcart.CrewCartService;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.advertisementlogger.AdLoggerService;
import aero.panasonic.inflight.services.analytics.AnalyticsTimeInterval;
import aero.panasonic.inflight.services.analytics.AnalyticsType;
import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.contentdiscovery.ContentDiscoveryService;
import aero.panasonic.inflight.services.data.datasourcemanager.FileStoreDataSourceManager;
import aero.panasonic.inflight.services.data.datasourcemanager.IfeFlightdataDataSourceManager;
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
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import aero.panasonic.inflight.services.utils.Utils;

import android.app.Service;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * It is the entry point of services. Exposes {@link Service} for client to
 * request data for respective services.
 */
public class IfeDataService extends Service {
    private static EpgOperationManager epgOperationType;
    private static ExConnectSessionManager exConnectSessionId;
    private static AirportInfoCache extvMetadataBundle;
    private static AdvertisingFileManager advertisingFilePath;
    private static AirportFileManager airportFileSize;
    private static StartOffsetManager startOffset;
    public static ServiceMessageHandler messageHandler;
    private static MetadataImageProcessor epgFilterHelper;
    private static final String TAG = IfeDataService.class.getSimpleName();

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

}
