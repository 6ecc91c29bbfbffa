/*
 * Pairs the device with a seat using a passcode and reports the outcome to a
 * SeatPairingCompleteListener. The constructor keeps the seat, passcode, device and media values
 * that buildRequest packs into the request parcel; the reply then arrives through
 * onSeatDataResponse or onSeatDataError. Code 2000 records the pairing details in the controller's
 * pairing state and reports completion, while other codes, unparsable replies and transport
 * failures are mapped to a SeatPairingV1.Error. Every listener call and state update here is made
 * inside a runnable given to postToClient.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

final class SeatPairingInitiateRequest extends BaseSeatRequest<SeatPairingV1.SeatPairingCompleteListener> {
    private String deviceId;

    private String mediaUri;

    private String passcode;

    /**
     * Seat the caller asked for; also the fallback seat number when a success reply carries none.
     */
    private String seatId;

    public SeatPairingInitiateRequest(SeatController seatController, String seatId, String passcode, String deviceId, String mediaUri, SeatPairingV1.SeatPairingCompleteListener seatPairingCompleteListener) {
        super(seatController, RequestType.REQUEST_INITIATE_PAIRING_WITH_PASSCODE, seatPairingCompleteListener);
        this.seatId = seatId;
        this.passcode = passcode;
        this.deviceId = deviceId;
        this.mediaUri = mediaUri;
    }

    public final SeatPairingRequestParcelable buildRequest() {
        // The last text field of the parcel is left empty for this request.
        return new SeatPairingRequestParcelable(super.getRequestType(), this.seatId, this.passcode, this.deviceId, this.mediaUri, "");
    }

    public final String getSeatId() {
        return this.seatId;
    }

    @Override
    public final void onSeatDataError(DataError dataError) {
        super.onSeatDataError(dataError);
        // Starts as UNKNOWN so any DataError not listed below keeps that value.
        SeatPairingV1.Error error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_UNKNOWN;
        // Server, network, no-connection, forbidden and timeout failures all become INTERNAL, so
        // the listener cannot tell them apart; a missing service is reported as SERVICE_NOT_FOUND.
        switch (dataError) {
            case DATA_ERROR_SERVER_ERROR:
            case DATA_ERROR_NETWORK_ERROR:
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_ACCESS_FORBIDDEN:
            case DATA_ERROR_TIMEOUT:
                error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_INTERNAL;
                break;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_SERVICE_NOT_FOUND;
                break;
        }
        final SeatPairingV1.Error reportedError = error;
        final SeatPairingInitiateRequest seatPairingInitiateRequest = this;
        postToClient(new Runnable() {
            @Override
            public final void run() {
                if (seatPairingInitiateRequest.mListener != null) {
                    seatPairingInitiateRequest.mListener.onSeatPairingError(reportedError);
                }
            }
        });
    }

    @Override
    public final void onSeatDataResponse(Bundle bundle) {
        super.onSeatDataResponse(bundle);
        try {
            final JSONObject response = new JSONObject(bundle.getString("data_response"));
            // 2000 is the only success code; a missing code reads as 0 and ends as UNKNOWN.
            if (response.optInt("code") == 2000) {
                postToClient(new Runnable() {
                    @Override
                    public final void run() {
                        // The pairing state is updated inside the posted runnable, just before the
                        // completion callback; if getPairingInfo returns null the state is skipped
                        // but completion is still reported.
                        SeatController.PairingState pairingInfo = SeatPairingInitiateRequest.this.mSeatController.getPairingInfo();
                        if (pairingInfo != null) {
                            pairingInfo.setAuthToken(response.optString("auth_token"));
                            response.optString("hash_key");
                            // The seat number comes from the reply if present, else from the
                            // requested seat id; e.g. requesting 23A with no "seat_number" in the
                            // reply stores 23A.
                            if (response.has("seat_number")) {
                                pairingInfo.setSeatNumber(response.optString("seat_number"));
                            } else {
                                pairingInfo.setSeatNumber(SeatPairingInitiateRequest.this.getSeatId());
                            }
                            pairingInfo.setPaired(true);
                            pairingInfo.setStatus(SeatPairingV1.PairStatus.PAIRED);
                            // optString gives an empty string when "seat_class" is absent, so the
                            // seat class is then set to empty.
                            pairingInfo.setSeatClass(response.optString("seat_class"));
                            if (response.has("cabin_zone_index")) {
                                pairingInfo.setCabinZoneIndex(response.optString("cabin_zone_index"));
                            }
                        }
                        if (SeatPairingInitiateRequest.this.mListener != null) {
                            SeatPairingInitiateRequest.this.mListener.onSeatPairingComplete();
                        }
                    }
                });
                return;
            }
            // Reply codes map to errors: 4005 SEAT_IN_USE, 4006 TEMPORARILIY_BLOCKED, 5002
            // SEAT_BAD_RESPONSE, 5010 PA_IN_PROGRESS, 5004 SEAT_TIMEOUT, 5005 SEAT_NOT_RESPONDING,
            // and 4000 to 4003 through the switch; e.g. 4004 matches none and stays UNKNOWN.
            int code = response.optInt("code");
            SeatPairingV1.Error error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_UNKNOWN;
            if (code != 4005) {
                if (code != 4006) {
                    if (code != 5002) {
                        if (code != 5010) {
                            if (code != 5004) {
                                if (code != 5005) {
                                    switch (code) {
                                        case 4000:
                                            error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_BAD_REQUEST;
                                            break;
                                        case 4001:
                                            error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_INVALID_PASSCODE;
                                            break;
                                        case 4002:
                                            error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED;
                                            break;
                                        case 4003:
                                            error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_SEAT_REJECTED_PAIRING_REQUEST;
                                            break;
                                    }
                                } else {
                                    error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_SEAT_NOT_RESPONDING;
                                }
                            } else {
                                error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_SEAT_TIMEOUT;
                            }
                        } else {
                            error = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS;
                        }
                    } else {
                        error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_SEAT_BAD_RESPONSE;
                    }
                } else {
                    error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_TEMPORARILIY_BLOCKED;
                }
            } else {
                error = SeatPairingV1.Error.SEAT_PAIRING_ERROR_SEAT_IN_USE;
            }
            final SeatPairingV1.Error reportedError = error;
            final SeatPairingInitiateRequest seatPairingInitiateRequest2 = this;
            postToClient(new Runnable() {
                @Override
                public final void run() {
                    if (seatPairingInitiateRequest2.mListener != null) {
                        seatPairingInitiateRequest2.mListener.onSeatPairingError(reportedError);
                    }
                }
            });
        } catch (JSONException e) {
            // A reply that is not valid JSON is reported as UNKNOWN, the same as an unmatched
            // code.
            final SeatPairingV1.Error error2 = SeatPairingV1.Error.SEAT_PAIRING_ERROR_UNKNOWN;
            final SeatPairingInitiateRequest seatPairingInitiateRequest3 = this;
            postToClient(new Runnable() {
                @Override
                public final void run() {
                    if (seatPairingInitiateRequest3.mListener != null) {
                        seatPairingInitiateRequest3.mListener.onSeatPairingError(error2);
                    }
                }
            });
        }
    }
}
