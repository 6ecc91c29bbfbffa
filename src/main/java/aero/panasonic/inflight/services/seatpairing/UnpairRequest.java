/*
 * Asks the seat service to end the current pairing, sending only the user's passcode. Transport
 * failures in onError map to connection, service-not-found or unknown unpair errors. Replies in
 * onResponse are JSON under "data_response": code 2006 clears the controller's pairing state and
 * reports completion, and other codes map to SeatPairingV1.Error values. Each listener call is
 * posted through postResponse and skipped when the listener is null.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unpair request to unpair seat customer pairing
 */
final class UnpairRequest extends SeatRequest<SeatPairingV1.SeatUnPairingCompleteListener> {

    private String passcode;

    /**
     * Instantiates a new Unpair request.
     *
     * @param controller the request controller
     * @param passcode   the passcode provided by the user
     * @param listener   the data listener
     */
    public UnpairRequest(SeatController controller, String passcode, SeatPairingV1.SeatUnPairingCompleteListener listener) {
        super(controller, RequestType.REQUEST_UNPAIR, listener);
        this.passcode = passcode;
    }

    public final SeatPairingRequestParcelable buildRequest() {
        // The passcode goes in the last slot of this six-argument constructor; every other slot is
        // an empty string.
        return new SeatPairingRequestParcelable(super.getRequestType(), "", "", "", "", passcode);
    }

    @Override
    public final void onError(DataError errorId) {
        super.onError(errorId);
        final SeatPairingV1.Error errorType;
        switch (errorId) {
            case DATA_ERROR_ACCESS_FORBIDDEN:
            case DATA_ERROR_NETWORK_ERROR:
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_SERVER_ERROR:
            case DATA_ERROR_TIMEOUT:
                errorType = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_CONNECTION_ERROR;
                break;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                errorType = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_SERVICE_NOT_FOUND;
                break;
            default:
                errorType = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_UNKNOWN;
                break;
        }
        postResponse(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSeatUnpairError(errorType);
                }
            }
        });
    }

    @Override
    public final void onResponse(Bundle data) {
        super.onResponse(data);
        try {
            JSONObject jsonObject = new JSONObject(data.getString("data_response"));
            if (jsonObject.optInt("code") == 2006) {
                // The pairing state is reset directly, before the Runnable is posted, so it is
                // already cleared when onSeatUnPairingComplete runs.
                controller.getPairingState().resetPairing();
                postResponse(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSeatUnPairingComplete();
                        }
                    }
                });
                return;
            }

            // A missing or non-numeric code reads as 0 and is reported as
            // SEAT_UNPAIRING_ERROR_UNKNOWN. Code 5010 maps to the initiate-pairing PA-in-progress
            // constant.
            int errorCode = jsonObject.optInt("code");
            SeatPairingV1.Error errorType = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_UNKNOWN;
            switch (errorCode) {
                case 4000:
                    errorType = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_BAD_REQUEST;
                    break;
                case 4001:
                    errorType = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_INTERNAL_ERROR;
                    break;
                case 5010:
                    errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS;
                    break;
                case 5000:
                    errorType = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_UNPAIR_FAILED;
                    break;
            }

            final SeatPairingV1.Error finalErrorId = errorType;
            postResponse(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSeatUnpairError(finalErrorId);
                    }
                }
            });
        } catch (final JSONException e) {
            final SeatPairingV1.Error finalErrorId = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_UNKNOWN;
            postResponse(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSeatUnpairError(finalErrorId);
                    }
                }
            });
        }
    }
}
