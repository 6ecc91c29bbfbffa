/*
 * Asks the seat service for the device's current pair status and turns the JSON reply into
 * pairing-state updates and listener callbacks. createRequest builds the parcel with only the
 * request type; the reply then arrives through onSeatDataResponse or onSeatDataError, each of
 * which calls the base class first. Reply code 2003 records the pairing details and reports
 * completion, 2004 marks the device unpaired, and any other code sets an unknown status and
 * reports an error. Status writes and callbacks go through postToClient, with setPairStatus and
 * PairStatusNotifier as the shared helpers.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

class PairStatusRequest extends BaseSeatRequest<SeatPairingV1.SeatPairingCompleteListener> {
    private static final String LOG_TAG = "onDataReceived";

    public static String getLogTag() {
        return LOG_TAG;
    }

    public PairStatusRequest(SeatController seatController, SeatPairingV1.SeatPairingCompleteListener seatPairingCompleteListener) {
        super(seatController, RequestType.REQUEST_PED_PAIR_STATUS, seatPairingCompleteListener);
    }

    /**
     * The five text fields stay empty, because a status query carries only its request type.
     */
    public final SeatPairingRequestParcelable createRequest() {
        return new SeatPairingRequestParcelable(super.getRequestType(), "", "", "", "", "");
    }

    @Override
    public final void onSeatDataError(DataError dataError) {
        Log.e(LOG_TAG, "onSeatDataError() : " + dataError.name());
        super.onSeatDataError(dataError);
        // After the base handling, the status is posted as UNKNOWN; a transport error makes no
        // listener callback here.
        setPairStatus(SeatPairingV1.PairStatus.PAIR_STATUS_UNKNOWN);
    }

    @Override
    public final void onSeatDataResponse(Bundle bundle) {
        super.onSeatDataResponse(bundle);
        try {
            JSONObject response = new JSONObject(bundle.getString("data_response"));
            // An absent "code" reads as 0, which falls through to the unknown-status branch.
            final int code = response.optInt("code");
            // Pairing credentials are left out of the log
            JSONObject loggedResponse = new JSONObject(response.toString());
            loggedResponse.remove("auth_token");
            loggedResponse.remove("hash_key");
            Log.d(LOG_TAG, "seatPairingData = " + loggedResponse);
            // 2003 means the seat reports this device as paired: the details are written to the
            // pairing state directly in this call, not in a posted runnable, and only the
            // completion callback is posted. Fields missing from the reply are stored as empty
            // strings by optString, except cabin_zone_index, which keeps its previous value.
            if (code == 2003) {
                SeatController seatController = this.mSeatController;
                if (seatController != null) {
                    seatController.getPairingInfo().setAuthToken(response.optString("auth_token"));
                    this.mSeatController.getPairingInfo();
                    response.optString("hash_key");
                    this.mSeatController.getPairingInfo().setSeatNumber(response.optString("seat_number"));
                    this.mSeatController.getPairingInfo().setPaired(true);
                    this.mSeatController.getPairingInfo().setStatus(SeatPairingV1.PairStatus.PAIRED);
                    this.mSeatController.getPairingInfo().setSeatClass(response.optString("seat_class"));
                    if (response.has("cabin_zone_index")) {
                        this.mSeatController.getPairingInfo().setCabinZoneIndex(response.optString("cabin_zone_index"));
                    }
                }
                final PairStatusRequest pairStatusRequest = this;
                postToClient(new Runnable() {
                    @Override
                    public final void run() {
                        if (pairStatusRequest.mListener != null) {
                            pairStatusRequest.mListener.onSeatPairingComplete();
                        }
                    }
                });
            } else if (code == 2004) {
                // 2004 means not paired: the notifier clears the paired flag and setPairStatus
                // then posts NOT_PAIRED, in that order, with no listener callback.
                postToClient(new PairStatusNotifier(this, false));
                setPairStatus(SeatPairingV1.PairStatus.NOT_PAIRED);
            } else {
                // Any other code sets UNKNOWN first, then reports 4000 as BAD_REQUEST and every
                // other value, e.g. 5000 or a missing code read as 0, as UNKNOWN.
                setPairStatus(SeatPairingV1.PairStatus.PAIR_STATUS_UNKNOWN);
                final PairStatusRequest pairStatusRequest2 = this;
                postToClient(new Runnable() {
                    @Override
                    public final void run() {
                        if (pairStatusRequest2.mListener != null) {
                            pairStatusRequest2.mListener.onSeatPairingError(code == 4000 ? SeatPairingV1.Error.SEAT_PAIRING_ERROR_BAD_REQUEST : SeatPairingV1.Error.SEAT_PAIRING_ERROR_UNKNOWN);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // An unparsable reply is only logged; the pair status and the listener are left
            // untouched.
            Log.e(LOG_TAG, "Error in pair status request");
        }
    }

    /**
     * The pairing state is looked up when the posted runnable runs, not when it is queued, and the
     * write is skipped if that state is null.
     */
    private void setPairStatus(final SeatPairingV1.PairStatus pairStatus) {
        Log.d(LOG_TAG, "mClientHandler == null : " + (this.mClientHandler == null));
        final PairStatusRequest pairStatusRequest = this;
        postToClient(new Runnable() {
            @Override
            public final void run() {
                SeatController.PairingState pairingInfo = pairStatusRequest.mSeatController.getPairingInfo();
                Log.d(PairStatusRequest.getLogTag(), "info == null is " + (pairingInfo == null));
                if (pairingInfo != null) {
                    pairingInfo.setStatus(pairStatus);
                }
            }
        });
    }
}
