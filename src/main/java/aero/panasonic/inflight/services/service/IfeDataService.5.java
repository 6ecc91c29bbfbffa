package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.flightdata.FlightDataV1Info;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;
import aero.panasonic.inflight.services.utils.Utils;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound service that checks per-feature callback registration before dispatching requests and
 * keeps the connection to the remote IFE service. The callback lists, context and operationHandler
 * are static, so every instance shares them.
 */
public class IfeDataService extends Service {

    private static final String TAG = IfeDataService.class.getSimpleName();

    private static SessionCallbackList sessionCallbacks;
    /**
     * Read by tagging() to look up ANDROID_ID. It must be set before tagging() runs, because a
     * null context throws a NullPointerException that is not caught there.
     */
    private static Context context;

    private static AdvertisingCallbackList advertisingCallbacks;
    private static EpgCallbackList epgCallbacks;

    /* operation handler and callback lists */
    public static OperationHandler operationHandler;
    private static MetadataCallbackList metadataCallbacks;
    private static FlightDataCallbackList flightDataCallbacks;
    private static BroadcastMapCallbackList broadcastMapCallbacks;
    private static SeatPairingCallbackList seatPairingCallbacks;
    private static AirportInfoCallbackList airportInfoCallbacks;
    private static SystemServiceCallbackList systemServiceCallbacks;
    private static ParentalControlCallbackList parentalControlCallbacks;
    private static CatalogStatusCallbackList catalogStatusCallbacks;
    private static ShoppingCallbackList shoppingCallbacks;
    private static ComponentCallbackList componentCallbacks;
    private static ServiceDiscoveryCallbackList serviceDiscoveryCallbacks;
    private static AnalyticsCallbackList analyticsCallbacks;
    private static LiveTextNewsCallbackList liveTextNewsCallbacks;
    private static ExtvCallbackList extvMetadataCallbacks;
    private static PassengerDataCallbackList passengerDataCallbacks;
    private static PaymentCallbackList paymentCallbacks;
    private static ConnectingGateCallbackList connectingGateCallbacks;
    private static CrewOrderCallbackList crewOrderCallbacks;
    private static RoutesInfoCallbackList routesInfoCallbacks;
    private static ExConnectCallbackList exConnectCallbacks;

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

}
