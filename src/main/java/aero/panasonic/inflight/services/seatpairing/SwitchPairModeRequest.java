/*
 * Asks the seat service to switch pairing mode and reports whether the seat showed its passcode.
 * toParcelable packs the request type and mode for transfer. When data comes back,
 * onSeatDataSuccess lets the base class handle it first, then reads a status code from the
 * "data_response" JSON. It then posts either onSeatShowPasscodeComplete or onSeatShowPasscodeError
 * through postResponse. Errors from the data layer are left entirely to SeatDataRequest.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @hide
 */
class SwitchPairModeRequest extends SeatDataRequest<SeatPairingV1.SeatShowPasscodeCompleteListener> {

    private static final String TAG = "valueOf";
    private String mode;
    /**
     * Kept here as well as in the base class so the posted runnables can call the
     * passcode-specific callbacks; a null listener is skipped.
     */
    private SeatPairingV1.SeatShowPasscodeCompleteListener listener;

    public SwitchPairModeRequest(SeatController seatController, String mode, SeatPairingV1.SeatShowPasscodeCompleteListener listener) {
        super(seatController, RequestType.REQUEST_SWITCH_PAIR_MODE, listener);
        this.listener = listener;
        this.mode = mode;
    }

    public final SeatPairingRequestParcelable toParcelable() {
        // The parcel carries only the request type and the mode string; the listener stays on this
        // side.
        return new SeatPairingRequestParcelable(super.getRequestType(), mode);
    }

    @Override
    public final void onSeatDataSuccess(final Bundle data) {

        super.onSeatDataSuccess(data);

        try {
            Log.d(TAG, "onSeatDataSuccess");
            // Malformed JSON is caught and logged, and the listener then gets SEAT_PAIRING_ERROR_UNKNOWN.
            JSONObject jsonObject = new JSONObject(data.getString("data_response"));
            // optInt yields 0 when "code" is absent or not numeric, which matches neither 2007 nor
            // any mapped case, so such a reply ends as SEAT_PAIRING_ERROR_UNKNOWN.
            final int statusCode = jsonObject.optInt("code");
            Log.d(TAG, "statusCode=" + String.valueOf(statusCode));
            // 2007 is the only code treated as success.
            if (statusCode == 2007) {
                this.postResponse(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSeatShowPasscodeComplete();
                        }
                    }
                });
            } else {
                this.postResponse(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            SeatPairingV1.Error error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_UNKNOWN;
                            // Known codes map to specific errors, e.g. 4004 gives
                            // SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED; any unlisted code,
                            // including 0, keeps the UNKNOWN default.
                            switch (statusCode) {
                                case 4000:
                                    error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_BAD_REQUEST;
                                    break;
                                case 4004:
                                    error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED;
                                    break;
                                case 4009:
                                    error = SeatPairingV1.Error.SHOW_PASSCODE_ERROR;
                                    break;
                                case 5003:
                                    error = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_FOUND;
                                    break;
                                case 5010:
                                    error = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS;
                                    break;
                                case 5011:
                                    error = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_SERVICE_NOT_FOUND;
                                    break;
                            }
                            Log.d(TAG, "onSeatShowPasscodeError");
                            listener.onSeatShowPasscodeError(error);
                        }
                    }
                });
            }

        } catch (JSONException e) {
            Log.exception(e);
            this.postResponse(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSeatShowPasscodeError(SeatPairingV1.Error.SEAT_PAIRING_ERROR_UNKNOWN);
                    }
                }
            });
        }
    }

    /**
     * Adds nothing to the base handling; the passcode listener is not called from here.
     */
    @Override
    public final void onSeatDataError(DataError error) {
        super.onSeatDataError(error);
    }
}
