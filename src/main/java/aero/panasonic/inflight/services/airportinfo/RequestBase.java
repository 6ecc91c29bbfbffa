/*
 * Holds the shared state and callback plumbing for one airport info request. That state is the
 * controller that sends it, the ICAO codes still awaiting an answer, and a Handler that runs every
 * listener call on one thread. Subclasses supply the parcelable sent to the service and the JSON
 * parser, while executeAsync passes the request to the controller. Each code that comes back in
 * the data or is reported invalid is removed from pendingIcaos, so isPending turns false once all
 * have been covered. Bad constructor arguments are only logged, never rejected.
 */
package aero.panasonic.inflight.services.airportinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for airport info requests.
 */
abstract class RequestBase {
    private static final String TAG = RequestBase.class.getSimpleName();

    private AirportInfoController controller;

    /**
     * Codes not yet answered, allocated by the subclass; removals compare trimmed, lower-cased
     * strings, so entries must be stored in that form to be matched.
     */
    public List<String> pendingIcaos;
    private RequestType requestType;
    /**
     * Null until setRequestId is called; after that it is never null.
     */
    private String requestId;
    /**
     * Bound at construction, so listener callbacks run on that looper's thread rather than on
     * whichever thread reports the response.
     */
    private Handler handler;

    public AirportInfoV1.AirportInfoResponseListener responseListener;

    public static String getTag() {
        return TAG;
    }

    public RequestBase(AirportInfoController controller,
                       RequestType requestType,
                       AirportInfoV1.AirportInfoResponseListener responseListener) {
        this.controller = controller;
        this.requestType = requestType;
        this.responseListener = responseListener;
        if (handler == null) {
            // new Handler() throws on a thread without a Looper, so such threads fall back to the
            // main looper.
            if (Looper.myLooper() != null) {
                handler = new Handler();
            } else {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        // Each check below only logs and the object is still built with the bad value.
        if (this.controller == null) {
            Log.e(TAG, "AirportInfoController cannot be null!");
        }
        if (requestType != RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS) {
            Log.e(TAG, "can only handle REQUEST_AIRPORT_INFO_BY_ICAOS");
        }
        if (responseListener == null) {
            Log.w(TAG, "AirportInfoResponseListener is null!");
        }
        if (handler == null) {
            Log.e(TAG, "ClientHandler is null");
        }
    }

    /**
     * True while any code has neither appeared in a response array nor been listed as invalid.
     */
    public boolean isPending() {
        return !pendingIcaos.isEmpty();
    }

    public abstract AirportInfoRequestParcelable toParcelable();

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestId(String requestId) {
        // Null is stored as an empty string.
        this.requestId = requestId == null ? "" : requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void executeAsync() {
        controller.sendRequest(this);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    // posts the error to the listener on the handler thread
    public void post(final AirportInfoV1.AirportInfoError error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (responseListener != null) {
                    responseListener.onAirportInfoError(error);
                } else {
                    Log.e(TAG, "error received, but the listener is null. error: " + error);
                }
            }
        });
    }

    /**
     * Maps HTTP-style codes to errors: 400 gives BAD_REQUEST, 404, 500, 501 and 502 give
     * SERVICE_NOT_FOUND, and 407 gives BAD_RESPONSE. Anything else, such as 503, gives UNKNOWN;
     * 407 is also used locally for a missing response.
     */
    public void handleError(int errorcode) {

        switch (errorcode) {
            case 400:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_REQUEST);
                break;
            case 404:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND);
                break;
            case 500:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND);
                break;
            case 501:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND);
                break;
            case 502:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND);
                break;
            case 407:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_RESPONSE);
                break;
            default:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_UNKNOWN);
                break;
        }
    }

    public void onAirportInfoReceived(Bundle response) {
        Log.v(TAG, "onAirportInfoReceived(" + response + ")");

        // A null bundle and a bundle without data_response both end as BAD_RESPONSE through code
        // 407.
        if (response == null) {
            handleError(407);
        } else {
            final String responseString = response.getString("data_response");
            final String invalidIcaos = response.getString("invalid_icao");
            if (responseString == null) {
                Log.e(TAG, "the response string is null");
                handleError(407);
                return;
            } else {
                Log.v(TAG, "responseString: " + responseString);
            }
            // data_response is resolved through IfeFileProvider with the controller's context on
            // the calling thread, before anything is posted.
            final String responseJson = IfeFileProvider.getResponseString(controller.getContext(), responseString);
            // Parsing and the pendingIcaos updates run inside the posted Runnable, on the handler
            // thread, in order with the other listener calls.
            post(new Runnable() {
                @Override
                public void run() {
                    if (responseListener != null) {
                        // send the response back to the listener
                        JSONArray result = parsingJson(responseJson);
                        // Each returned object's icao field is trimmed and lower-cased like
                        // setIcaoCodes input, so " KLAX " removes pending "klax"; an element that
                        // is not an object is logged and skipped.
                        for (int i = 0; i < result.length(); i++) {
                            try {
                                JSONObject obj = result.getJSONObject(i);
                                String icao = obj.optString("icao").trim().toLowerCase();
                                pendingIcaos.remove(icao);
                            } catch (JSONException e) {
                                Log.exception(e);
                            }
                        }
                        List<String> invalidIcaosList = new ArrayList<>();
                        // invalid_icao is comma-separated: "ABCD, ,efgh" yields [abcd, efgh], both
                        // leave pendingIcaos, and the blank entry is dropped.
                        if (invalidIcaos != null && invalidIcaos.length() > 0) {
                            String[] temArr = invalidIcaos.split(",");
                            for (String invalicao : temArr) {
                                invalicao = invalicao.trim().toLowerCase();
                                if (!invalicao.equals("")) {
                                    invalidIcaosList.add(invalicao);
                                    pendingIcaos.remove(invalicao);
                                }
                            }
                        }
                        // An empty list becomes null, so listeners must test for null rather than
                        // emptiness.
                        if (invalidIcaosList.size() == 0)
                            invalidIcaosList = null;
                        responseListener.onAirportInfoReceived(result, invalidIcaosList);
                    } else {
                        // Without a listener nothing is parsed and pendingIcaos keeps all its
                        // entries.
                        Log.w(TAG, "response received, but the listener is null. response: " + responseJson.toString());
                    }
                }
            });
        }
    }

    public abstract JSONArray parsingJson(String jsonStr);

    /**
     * Uses the same thread hop as post(AirportInfoError) and leaves pendingIcaos untouched.
     */
    public void onAirportInfoError(final AirportInfoV1.AirportInfoError message) {
        post(new Runnable() {
            @Override
            public void run() {
                if (responseListener != null) {
                    // send the error back to the listener
                    responseListener.onAirportInfoError(message);
                } else {
                    Log.e(TAG, "error received, but the listener is null. error: " + message.toString());
                }
            }
        });
    }

}
