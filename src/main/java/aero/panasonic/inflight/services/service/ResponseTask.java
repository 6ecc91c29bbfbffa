/*
 * Turns one finished request into an Android Message and sends it to
 * IfeDataService.responseHandler. The constructor used decides the path. The DataError constructor
 * sets kind to 0, and run builds an error message. The String and Bitmap constructors leave kind
 * at -1, and run builds a success message carrying the bitmap for image request types and the text
 * otherwise. In both paths msg.what is chosen by testing the request type against service groups
 * in a fixed order, with separate error and success values for each group. Some groups also get
 * the request's params and an is_error flag.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.Utils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

class ResponseTask implements Runnable {
    private static String TAG = ResponseTask.class.getSimpleName();
    /**
     * body is filled in run, just before the bundle is built: from text when contentType is 0, or
     * from jsonObject or jsonArray when it is 1 or 2.
     */
    private String body, text;
    private JSONObject jsonObject;
    private JSONArray jsonArray;
    private DataRequest request;
    private DataError error;
    private Bitmap bitmap;
    /**
     * kind 0 marks an error task and -1 a result. contentType stays -1 for the Bitmap constructor,
     * which leaves body null; image request types do not read it.
     */
    private int kind, contentType;

    public ResponseTask(DataRequest request, String body) {
        kind = -1;
        contentType = -1;
        this.request = request;
        this.text = body;
        // Marks the body as plain text, so run copies text into body.
        this.contentType = 0;
    }

    public ResponseTask(DataRequest request, Bitmap bitmap) {
        kind = -1;
        contentType = -1;
        this.request = request;
        this.bitmap = bitmap;
    }

    public ResponseTask(DataRequest request, DataError error) {
        kind = -1;
        contentType = -1;
        this.request = request;
        this.error = error;
        this.kind = 0;
    }

    @Override
    public void run() {
        Bundle bundle;
        Message msg;
        // run dereferences request directly, so every constructor needs a non-null request.
        final RequestType requestType = request.getRequestType();
        Log.v(TAG, "requestType = " + requestType.name() + ", isError = "
                + kind);

        if (kind == 0) {
            bundle = new Bundle();
            bundle.putString("request_type", requestType.name());
            bundle.putInt("error", error.getErrorId());
            msg = new Message();
            // Groups are tested top to bottom and the first match wins. If no group matches, what
            // stays 0, Message's default.
            if (Utils.isFlightDataService(requestType)) {
                msg.what = 13;
            } else if (Utils.isBroadcastMapService(requestType)) {
                msg.what = 23;
            } else if (Utils.isMetadataService(requestType)) {
                msg.what = 3;
            } else if (Utils.isSeatService(requestType)) {
                msg.what = 32;
            } else if (Utils.isAirportInfoService(requestType)) {
                msg.what = 43;
            } else if (Utils.isSystemService(requestType)) {
                msg.what = 53;
            } else if (Utils.isParentalControlGetRequest(requestType) || Utils.isParentalControlSetRequest(requestType)) {
                msg.what = 63;
            } else if (Utils.isCatalogRequest(requestType) || Utils.isCatalogAdjustmentRequest(requestType) || Utils.isCatalogPushInventoryRequest(requestType)) {
                msg.what = 73;
                // Only the catalog, session, catalog management or status, crew order and
                // component upload groups get params and is_error in the bundle.
                putRequestParams(bundle);
            } else if (Utils.isSessionRequest(requestType)) {
                msg.what = 83;
                putRequestParams(bundle);
            } else if (Utils.isCatalogManagementRequest(requestType) || Utils.isCatalogStatusRequest(requestType)) {
                msg.what = 153;
                putRequestParams(bundle);
            } else if (Utils.isCrewOrderRequest(requestType)) {
                msg.what = 173;
                putRequestParams(bundle);
            } else if (Utils.isComponentUploadRequest(requestType)) {
                msg.what = 94;
                putRequestParams(bundle);
            } else if (Utils.isServiceDiscoveryRequest(requestType)) {
                msg.what = 103;
            } else if (Utils.isAnalyticsRequest(requestType)) {
                msg.what = 113;
            } else if (Utils.isLiveTextNewsRequest(requestType)) {
                msg.what = 123;
            } else if (Utils.isExtvMetadataRequest(requestType)) {
                msg.what = 108;
            } else if (Utils.isAdvertisingRequest(requestType)) {
                msg.what = 133;
            } else if (Utils.isPayPerViewRequest(requestType)) {
                msg.what = 143;
            } else if (Utils.isConnectingGateRequest(requestType)) {
                msg.what = 163;
            } else if (Utils.isEPGRequest(requestType)) {
                msg.what = 183;
            } else if (Utils.isRoutesInfoRequest(requestType)) {
                msg.what = 193;
            } else if (Utils.isExConnectRequest(requestType)) {
                msg.what = 203;
            } else if(Utils.isPassengerDataRequest(requestType)) {
                msg.what = 213;
            }
            msg.arg1 = request.getTagId();
            msg.obj = request.getTag();
            msg.setData(bundle);
            Log.v(TAG, "onErrorResponse: " +
                    error.getErrorId() + "msg.what=" + msg.what);
            // sendMessage queues the message to the handler's looper thread, so it is handled
            // after run returns.
            IfeDataService.responseHandler.sendMessage(msg);

        } else {
            // For image requests the bundle carries the bitmap and the request URL instead of
            // text.
            if (Utils.isImageRequest(requestType)) {
                Log.v(TAG, "onResponse: " + "Image bitmap: " + bitmap);
                bundle = createResponseBundle(1, request.getRequestType(),
                        request.getTag());
            } else {
                // Any other contentType, such as -1, leaves body null, and data_response is then
                // stored as null.
                if (contentType == 0) {
                    this.body = text;
                } else if (contentType == 1) {
                    this.body = jsonObject.toString();
                } else if (contentType == 2) {
                    this.body = jsonArray.toString();
                }

                bundle = createResponseBundle(0, request.getRequestType(),
                        request.getTag());
            }
            msg = new Message();
            // The group order matches the error branch, but each group uses a different success
            // value.
            if (Utils.isFlightDataService(requestType)) {
                msg.what = 12;
            } else if (Utils.isBroadcastMapService(requestType)) {
                msg.what = 22;
            } else if (Utils.isMetadataService(requestType)) {
                msg.what = 2;
            } else if (Utils.isSeatService(requestType)) {
                msg.what = 31;
            } else if (Utils.isAirportInfoService(requestType)) {
                msg.what = 42;
            } else if (Utils.isSystemService(requestType)) {
                msg.what = 52;
            } else if (Utils.isParentalControlGetRequest(requestType) || Utils.isParentalControlSetRequest(requestType)) {
                msg.what = 62;
            } else if (Utils.isCatalogRequest(requestType) || Utils.isCatalogAdjustmentRequest(requestType) || Utils.isCatalogPushInventoryRequest(requestType)) {
                msg.what = 72;
                putRequestParams(bundle);
            } else if (Utils.isSessionRequest(requestType)) {
                msg.what = 82;
                putRequestParams(bundle);
            } else if (Utils.isCatalogManagementRequest(requestType) || Utils.isCatalogStatusRequest(requestType)) {
                msg.what = 152;
                putRequestParams(bundle);
            } else if (Utils.isCrewOrderRequest(requestType)) {
                msg.what = 172;
                putRequestParams(bundle);
            } else if (Utils.isComponentUploadRequest(requestType)) {
                msg.what = 92;
                putRequestParams(bundle);
            } else if (Utils.isServiceDiscoveryRequest(requestType)) {
                msg.what = 102;
            } else if (Utils.isAnalyticsRequest(requestType)) {
                msg.what = 112;
            } else if (Utils.isLiveTextNewsRequest(requestType)) {
                msg.what = 122;
            } else if (Utils.isExtvMetadataRequest(requestType)) {
                msg.what = 107;
            } else if (Utils.isAdvertisingRequest(requestType)) {
                msg.what = 132;
            } else if (Utils.isPayPerViewRequest(requestType)) {
                msg.what = 142;
            } else if (Utils.isConnectingGateRequest(requestType)) {
                msg.what = 162;
            } else if (Utils.isEPGRequest(requestType)) {
                msg.what = 182;
            } else if(Utils.isRoutesInfoRequest(requestType)) {
                msg.what = 192;
            } else if(Utils.isExConnectRequest(requestType)) {
                msg.what = 202;
            } else if(Utils.isPassengerDataRequest(requestType)) {
                msg.what = 212;
            }
            msg.arg1 = (request.getTagId());
            msg.obj = (request.getTag());
            msg.setData(bundle);
            IfeDataService.responseHandler.sendMessage(msg);
        }
    }


    private void putRequestParams(Bundle bundle) {
        /*
         * Use the request's data source when it is set,
         * otherwise fall back to the request's params*/
        if (request.getDataSource() != null) {
            // The data source's toString is preferred; the fallback params are used only when no
            // data source is set.
            bundle.putString("params", request
                    .getDataSource().toString());
        } else {
            bundle.putString("params", request
                    .getFallbackParams());
        }
        // True only for error tasks, since only the DataError constructor changes kind from -1.
        bundle.putBoolean("is_error", kind != -1);
    }


    private Bundle createResponseBundle(int type, RequestType requestType,
                                        String requestTag) {
        Bundle bundle = new Bundle();
        // Type 0 stores the text body and type 1 the bitmap and URL; any other type adds only the
        // two keys below.
        if (type == 0) {
            bundle.putString("data_response", body);

        } else if (type == 1) {

            bundle.putParcelable("data_response", bitmap);
            bundle.putString("KEY_URL", request.getRequestUrl());

        }
        // request_type and request_id, which is the request's tag, are set for every type.
        bundle.putString("request_type", requestType.name());
        bundle.putString("request_id", requestTag);
        return bundle;
    }
}
