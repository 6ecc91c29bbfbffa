package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;
import aero.panasonic.inflight.services.utils.Utils;

import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import java.util.List;

/**
 * Service that passes results, errors and clear requests from its worker side to remote client
 * callbacks. Each callback list is keyed by client reference id through the broadcast cookie.
 */
public class IfeDataService extends Service {

    /**
     * The registries are static, so every instance of this service in the process shares them.
     */
    private static ServiceRegistry serviceRegistry;
    private static RequestRegistry requestRegistry;
    private static SessionRegistry sessionRegistry;
    private static ClientRegistry clientRegistry;
    private static final String TAG = IfeDataService.class.getSimpleName();
    private List<Integer> referenceIds;

    /**
     * Background thread whose Looper the response handler runs on, keeping callback delivery off
     * the main thread.
     */
    public final class ResponseThread extends HandlerThread {
        public ResponseThread() {
            // Priority 0 is the default thread priority. The name is the one the thread shows
            // under.
            super("ResponseController", 0);
        }

        /**
         * run only defers to HandlerThread, which prepares the Looper a ResponseHandler can be
         * built on.
         */
        @Override
        public final void run() {
            super.run();
        }
    }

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
}
