/*
 * Sends a remote-control message to the seat and turns the seat's JSON reply into listener
 * callbacks. The constructor stores the message as the payload, compressing its "args" object when
 * seat capabilities allow it. onSeatDataResponse decodes the reply, uncompressing its "data" when
 * flagged, and chooses between success and error callbacks by reply code, request type and
 * listener subtype. onSeatDataError forwards transport failures to the listener as send errors.
 * Apart from the asynchronous acknowledgement, callbacks are delivered through postToClient.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.Utils;

import android.os.Bundle;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class RemoteControlMessageRequest extends BaseSeatRequest<SeatController.RemoteControlMessageListener> {
    /**
     * Message text as it will be sent: either the caller's string unchanged or its JSON with
     * "args" replaced by compressed text and "compression" set to true.
     */
    private String payload;

    public final String getPayload() {
        return this.payload;
    }

    public RemoteControlMessageRequest(SeatController seatController, String message, RequestType requestType, SeatController.RemoteControlMessageListener remoteControlMessageListener) {
        super(seatController, requestType, remoteControlMessageListener);
        // compressArgs reads the request type and seat controller that the super call receives.
        this.payload = compressArgs(message);
    }

    @Override
    public final void onSeatDataResponse(Bundle bundle) {
        super.onSeatDataResponse(bundle);
        // Nothing is parsed without a listener, since every outcome below ends only in logging or
        // a callback.
        if (this.mListener == null) {
            return;
        }
        try {
            JSONObject response = new JSONObject(bundle.getString("data_response"));
            // A missing "code" reads as 0 and takes the error branch.
            final int code = response.optInt("code");
            Log.d("RequestRemoteControlMessage", "seatPairingData=" + response.toString());
            // 2002 is the only success code; every other code is reported as a data error.
            if (code == 2002) {
                if (response.has("data")) {
                    // The reply's "data" is itself JSON, read as text and parsed again.
                    JSONObject dataObject = new JSONObject(response.getString("data"));
                    if (dataObject.has("compression")) {
                        // When flagged as compressed, "data" is replaced by the uncompressed text
                        // and parsed on the next line; the "compression" key is still present
                        // inside it.
                        response.put("data", uncompressData(dataObject));
                    }
                    JSONObject data = new JSONObject(response.getString("data"));
                    Log.v("RequestRemoteControlMessage", "data after decompression: =" + data);
                    // Any one of these payload keys counts as success data, and the whole decoded
                    // data object is passed on, not just the matched key.
                    if (data.has("data") || data.has("seat_bookmarks_list") || data.has("seat_favorites_list") || data.has("remote_media_queue")) {
                        final JSONObject result = data;
                        postToClient(new Runnable() {
                            @Override
                            public final void run() {
                                Log.d("RequestRemoteControlMessage", "mRequestType=" + RemoteControlMessageRequest.this.mRequestType);
                                RemoteControlMessageRequest remoteControlMessageRequest = RemoteControlMessageRequest.this;
                                // Only the sync, capability and crew-sync request types with a
                                // SyncRemoteControlMessageListener receive the result; other
                                // combinations get no callback.
                                if ((remoteControlMessageRequest.mRequestType == RequestType.REQUEST_REMOTE_MESSAGE_SYNC || RemoteControlMessageRequest.this.mRequestType == RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY || RemoteControlMessageRequest.this.mRequestType == RequestType.REQUEST_CREW_MESSAGE_SYNC) && (RemoteControlMessageRequest.this.mListener instanceof SeatController.SyncRemoteControlMessageListener)) {
                                    Log.d("RequestRemoteControlMessage", "onSeatRemoteControlCommandSendSuccess");
                                    ((SeatController.SyncRemoteControlMessageListener) remoteControlMessageRequest.mListener).onSeatRemoteControlCommandSendSuccess(result);
                                }
                            }
                        });
                        return;
                    } else if (data.has("error")) {
                        // An error object without a numeric "code" is reported as 0.
                        final int errorCode = data.getJSONObject("error").optInt("code", 0);
                        postToClient(new Runnable() {
                            @Override
                            public final void run() {
                                RemoteControlMessageRequest remoteControlMessageRequest = RemoteControlMessageRequest.this;
                                RequestType requestType = remoteControlMessageRequest.mRequestType;
                                if (requestType != RequestType.REQUEST_REMOTE_MESSAGE_SYNC) {
                                    RequestType categoryType = RequestType.REQUEST_CATEGORY;
                                }
                                remoteControlMessageRequest.mListener.onSeatRemoteControlCommandDataError(errorCode);
                            }
                        });
                        return;
                    } else {
                        // Data with neither payload keys nor an error object is delivered the same
                        // way as the first branch.
                        final JSONObject result = data;
                        postToClient(new Runnable() {
                            @Override
                            public final void run() {
                                Log.d("RequestRemoteControlMessage", "mRequestType=" + RemoteControlMessageRequest.this.mRequestType);
                                RemoteControlMessageRequest remoteControlMessageRequest = RemoteControlMessageRequest.this;
                                if ((remoteControlMessageRequest.mRequestType == RequestType.REQUEST_REMOTE_MESSAGE_SYNC || RemoteControlMessageRequest.this.mRequestType == RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY || RemoteControlMessageRequest.this.mRequestType == RequestType.REQUEST_CREW_MESSAGE_SYNC) && (RemoteControlMessageRequest.this.mListener instanceof SeatController.SyncRemoteControlMessageListener)) {
                                    Log.d("RequestRemoteControlMessage", "onSeatRemoteControlCommandSendSuccess");
                                    ((SeatController.SyncRemoteControlMessageListener) remoteControlMessageRequest.mListener).onSeatRemoteControlCommandSendSuccess(result);
                                }
                            }
                        });
                        return;
                    }
                } else if (this.mRequestType == RequestType.REQUEST_REMOTE_MESSAGE_ASYNC) {
                    Log.d("RequestRemoteControlMessage", "onSeatRemoteControlCommandSendSuccess");
                    Object listener = this.mListener;
                    if (listener instanceof SeatController.AsyncRemoteControlMessageListener) {
                        ((SeatController.AsyncRemoteControlMessageListener) listener).onSeatRemoteControlCommandSendSuccess();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            } else {
                Log.d("RequestRemoteControlMessage", "onSeatRemoteControlCommandDataError");
                // Here the code is not 2002, so it is used as the error number unless it is 0.
                int errorCode = response.optInt("code");
                if (errorCode == 0) {
                    // Without a numeric code the error number may come as the "data" text
                    String dataText = response.optString("data");
                    try {
                        // For example {"data":"4001"} with no code reports 4001, while text that
                        // is not a number leaves 0.
                        errorCode = Integer.parseInt(dataText);
                    } catch (NumberFormatException e) {
                    }
                }
                Log.d("RequestRemoteControlMessage", "error=" + errorCode);
                final int reportedCode = errorCode;
                postToClient(new Runnable() {
                    @Override
                    public final void run() {
                        RemoteControlMessageRequest.this.mListener.onSeatRemoteControlCommandDataError(reportedCode);
                    }
                });
            }
        } catch (JSONException e) {
            // A malformed reply is logged and reported to the listener as a JSON response error.
            Log.e("RequestRemoteControlMessage", "JSONException: " + e.getMessage());
            postToClient(new Runnable() {
                @Override
                public final void run() {
                    RemoteControlMessageRequest.this.mListener.onSeatRemoteControlCommandSendError(DataError.DATA_ERROR_JSON_RESPONSE_EXCEPTION);
                }
            });
        }
    }

    /**
     * Returns the message with its "args" object compressed when capabilities enable compression
     * and the request is not a crew-message sync, e.g. {"cmd":"x","args":{"a":1}} becomes
     * {"cmd":"x","args":"<compressed text>","compression":true}. Messages without "args", with
     * compression off, or that fail to parse or compress come back unchanged, because message is
     * reassigned only after every step succeeds.
     */
    private String compressArgs(String message) {
        try {
            JSONObject json = new JSONObject(message);
            if (json.has("args")) {
                JSONObject args = json.getJSONObject("args");
                SeatCapabilitiesManager.getInstance(this.mSeatController);
                boolean compressionEnabled = SeatCapabilitiesManager.getCapabilities().isCompressionEnabled();
                if (compressionEnabled && this.mRequestType != RequestType.REQUEST_CREW_MESSAGE_SYNC) {
                    String compressedArgs = Utils.compress(args.toString());
                    json.put("compression", compressionEnabled);
                    json.put("args", compressedArgs);
                    message = json.toString();
                }
            }
        } catch (JSONException e) {
            Log.exception(e);
        } catch (IOException e) {
            Log.exception(e);
        }
        return message;
    }

    /**
     * Returns the object as JSON text with every value except "compression" and "error" (matched
     * case-insensitively) uncompressed and re-serialized as JSON; when the flag is false or absent
     * it comes back unchanged. Each uncompressed value must be a JSON object, and a failure part
     * way returns the text with earlier keys already replaced.
     */
    private static String uncompressData(JSONObject data) {
        try {
            if (data.optBoolean("compression", false)) {
                Iterator<String> keys = data.keys();
                if (keys != null && keys.hasNext()) {
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!key.equalsIgnoreCase("compression") && !key.equalsIgnoreCase("error")) {
                            data.put(key, new JSONObject(Utils.uncompress(data.getString(key))).toString());
                        }
                    }
                }
                return data.toString();
            }
        } catch (JSONException e) {
            Log.exception(e);
        } catch (IOException e) {
            Log.exception(e);
        }
        return data.toString();
    }

    @Override
    public final void onSeatDataError(DataError dataError) {
        final DataError error = dataError;
        postToClient(new Runnable() {
            @Override
            public final void run() {
                if (RemoteControlMessageRequest.this.mListener != null) {
                    RemoteControlMessageRequest.this.mListener.onSeatRemoteControlCommandSendError(error);
                }
            }
        });
    }
}
