/*
 * Sends a pairing request for a seat, carrying the seat number, passcode, media URI and requested
 * capabilities, and reports the outcome to a SeatInitiatePairingCompleteListener. Transport
 * failures arrive in onError and are mapped to a few connection-level errors. Server replies
 * arrive in onResponse as a JSON string under "data_response". Code 2001 is success. Code 4004
 * (existing pair session) is also treated as success: the reply's pairing details are first cached
 * in the controller's pairing info. Every other code becomes a SeatPairingV1.Error. Each listener
 * call is wrapped in a Runnable given to postResponse and is skipped when the listener is null.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Initiate Pairing Request class which builds and process the request. It provides an interface
 * for handling success and error result.
 */

class InitiatePairingRequest extends SeatRequest<SeatPairingV1.SeatInitiatePairingCompleteListener> {

    private static final String TAG = "getErrorId";
    private String seatNumber;
    private String passcode;
    private String mediaUri;
    private List<String> capabilities;


    /**
     * Instantiates a new Initiate pairing request.
     *
     * @param controller   the request controller
     * @param seatNumber   the seat number
     * @param passcode     the pairing passcode
     * @param mediaUri     the mediaUri
     * @param capabilities the requested capabilities
     * @param listener     the data listener
     */
    public InitiatePairingRequest(SeatController controller, String seatNumber, String passcode, String mediaUri, List<String> capabilities,
                                  SeatPairingV1.SeatInitiatePairingCompleteListener listener) {
        super(controller, RequestType.REQUEST_INITIATE_PAIRING, listener);
        this.seatNumber = seatNumber;
        this.passcode = passcode;
        this.mediaUri = mediaUri;
        this.capabilities = capabilities;
    }

    /**
     * The fields go into the parcelable in the order seat number, passcode, media URI,
     * capabilities. The other two slots are filled with empty strings.
     */
    public final SeatPairingRequestParcelable buildRequest() {
        return new SeatPairingRequestParcelable(super.getRequestType(), seatNumber, "", passcode, mediaUri, capabilities, "");
    }

    /**
     * Getter of the seat number.
     *
     * @return the seat number defined
     */
    public final String getSeatNumber() {
        return seatNumber;
    }

    /**
     * The base class sees the error first. Connectivity and server failures map to
     * CONNECTION_ERROR and SERVICE_NOT_FOUND keeps its own value. Everything else, such as
     * DATA_ERROR_NOT_PAIRED, becomes SEAT_INITIATE_PAIRING_ERROR_UNKNOWN. errorType is final so
     * the posted Runnable can capture it.
     */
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
                errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_CONNECTION_ERROR;
                break;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_SERVICE_NOT_FOUND;
                break;
            default:
                errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_UNKNOWN;
                break;
        }
        postResponse(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSeatPairingError(errorType);
                }
            }
        });
    }

    @Override
    public final void onResponse(Bundle data) {
        super.onResponse(data);

        try {
            // A malformed reply makes the JSONObject constructor throw JSONException, which the
            // catch at the end reports as SEAT_PAIRING_ERROR_UNKNOWN.
            final JSONObject response = new JSONObject(data.getString("data_response"));
            // optInt yields 0 when "code" is missing or not numeric, and 0 ends up as
            // SEAT_INITIATE_PAIRING_ERROR_UNKNOWN.
            int errorCode = response.optInt("code");
            // On success the capabilities are parsed inside the posted Runnable. The listener then
            // gets both completion callbacks, the list version first.
            if (errorCode == 2001) {
                postResponse(new Runnable() {
                    @Override
                    public void run() {
                        List<SeatPairingV1.PairingMode> capabilities = toPairingModes(response);
                        if (listener != null) {
                            listener.onSeatInitiatePairingComplete(capabilities);
                            listener.onSeatInitiatePairingComplete();
                        }
                    }
                });
                return;
            }
            // Starts from the unknown error so unlisted codes, such as 5000, fall through to it.
            // The table mixes SEAT_PAIRING_* and SEAT_INITIATE_PAIRING_* constants: for example,
            // 4005 and 5001 map to different seat-in-use values.
            SeatPairingV1.Error errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_UNKNOWN;
            switch (errorCode) {
                case 4000:
                    errorType = SeatPairingV1.Error.SEAT_PAIRING_ERROR_BAD_REQUEST;
                    break;
                case 4001:
                    errorType = SeatPairingV1.Error.SEAT_PAIRING_ERROR_INVALID_PASSCODE;
                    break;
                case 4002:
                    errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_DEVICE_ALREADY_PAIRED;
                    break;
                case 4003:
                    errorType = SeatPairingV1.Error.SEAT_PAIRING_ERROR_SEAT_REJECTED_PAIRING_REQUEST;
                    break;
                case 4004:
                    errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_PAIR_SESSION_EXISTS;
                    break;
                case 4005:
                    errorType = SeatPairingV1.Error.SEAT_PAIRING_ERROR_SEAT_IN_USE;
                    break;
                case 4006:
                    errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_TEMPORARILY_BLOCKED;
                    break;
                case 5010:
                    errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS;
                    break;

                case 5003:
                    errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_FOUND;
                    break;
                case 5001:
                    errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_SEAT_IN_USE;
                    break;
                case 5002:
                    errorType = SeatPairingV1.Error.SEAT_PAIRING_ERROR_SEAT_BAD_RESPONSE;
                    break;
                case 5004:
                    errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_SEAT_TIMEOUT;
                    break;
                case 5005:
                    errorType = SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_RESPONDING;
                    break;
            }

            // An existing session counts as a successful pairing. The reply is copied into the
            // controller's pairing info and the listener receives completion callbacks, not an
            // error. No Runnable is posted here unless a controller is present.
            if (errorType == SeatPairingV1.Error.SEAT_INITIATE_PAIRING_ERROR_PAIR_SESSION_EXISTS) {
                if (controller != null) {
                    postResponse(new Runnable() {
                        @Override
                        public void run() {
                            // The pairing info is fetched when the Runnable runs. If it is null,
                            // nothing is cached but the listener is still told pairing completed.
                            SeatController.PairingState profile = controller.getPairingInfo();
                            if (profile != null) {
                                final String savedAuthToken = response.optString("auth_token");
                                final String savedHashKey = response.optString("hash_key");
                                final String savedSeatNumber;
                                if (response.has("seat_number")) {
                                    savedSeatNumber = response.optString("seat_number");
                                } else {
                                    // When the reply has no seat_number, the seat number this
                                    // request was built with is used instead.
                                    savedSeatNumber = getSeatNumber();
                                }
                                final boolean savedHasReadBooster = true;
                                final SeatPairingV1.PairStatus savedPairStatus = SeatPairingV1.PairStatus.PAIRED;
                                String savedSeatClassType = response.optString("seat_class");
                                String savedCabinZoneIndex = "";
                                if (response.has("cabin_zone_index")) {
                                    savedCabinZoneIndex = response.optString("cabin_zone_index");
                                }

                                // Cache pairing information
                                profile.setAuthToken(savedAuthToken);
                                profile.setSeatNumber(savedSeatNumber);
                                profile.setHasReadBooster(savedHasReadBooster);
                                profile.setStatus(savedPairStatus);
                                profile.setSeatClass(savedSeatClassType);
                                // The cabin zone index is set only when the reply carries it, so
                                // otherwise this code leaves the profile's existing value
                                // untouched. A missing auth_token or seat_class is stored as the
                                // empty string that optString returns.
                                if (response.has("cabin_zone_index")) {
                                    profile.setCabinZoneIndex(savedCabinZoneIndex);
                                }
                            }
                            if (listener != null) {
                                // The capabilities come from this same reply, through the same
                                // parser as the 2001 path.
                                List<SeatPairingV1.PairingMode> capabilities = toPairingModes(response);
                                listener.onSeatInitiatePairingComplete(capabilities);
                                listener.onSeatInitiatePairingComplete();
                            }
                        }
                    });
                    return;
                }
            } else {
                // A final copy lets the anonymous Runnable capture the mapped error.
                final SeatPairingV1.Error finalErrorId = errorType;
                postResponse(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSeatPairingError(finalErrorId);
                        }
                    }
                });
            }
        } catch (final JSONException e) {
            final SeatPairingV1.Error finalErrorId = SeatPairingV1.Error.SEAT_PAIRING_ERROR_UNKNOWN;
            postResponse(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSeatPairingError(finalErrorId);
                    }
                }
            });
        }
    }

    /**
     * Public entry to the capability parser, used by both success paths in onResponse.
     */
    public static List<SeatPairingV1.PairingMode> toPairingModes(JSONObject response) {
        return parsePairingModes(response);
    }

    /**
     * Reads "seat_pairing_capabilities" as a comma-separated string and converts each piece with
     * PairingMode.fromString. Pieces are not trimmed, so "A, B" passes " B" with its leading
     * space. A missing key gives an empty string and so an empty list.
     */
    private static List<SeatPairingV1.PairingMode> parsePairingModes(JSONObject responseBody) {
        String capString = responseBody.optString("seat_pairing_capabilities");
        Log.d(TAG, "capability from server:" + capString);

        List<SeatPairingV1.PairingMode> capabilities = new ArrayList<>();
        if ((capString != null) && !capString.isEmpty()) {
            if (capString.contains(",")) {
                String[] capListString = capString.split(",");
                // Guards cases where split drops trailing empty pieces: "," yields an empty array,
                // and "X," yields just "X".
                if (capListString.length > 0) {
                    for (int i = 0; i < capListString.length; ++i) {
                        try {
                            SeatPairingV1.PairingMode pairingMode = SeatPairingV1.PairingMode.fromString(capListString[i]);
                            capabilities.add(pairingMode);
                        } catch (Exception e) {
                            Log.d(TAG, "seat_pairing_capabilities wrong ");
                        }
                    }
                }
            } else {
                // A single value that fromString rejects by throwing is logged and skipped, as
                // above.
                try {
                    SeatPairingV1.PairingMode pairingMode = SeatPairingV1.PairingMode.fromString(capString);
                    capabilities.add(pairingMode);
                } catch (Exception e) {
                    Log.d(TAG, "seat_pairing_capabilities wrong ");
                }
            }
        }
        return capabilities;
    }
}
