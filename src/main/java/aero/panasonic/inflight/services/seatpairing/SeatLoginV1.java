/*
 * Exposes the seat login operations and their callback types, and turns two kinds of failure into
 * one SeatLoginError set with fixed messages: transport-level DataError values and numeric codes
 * from the login API. Every listener interface extends OnSeatLoginListener, so each one also
 * receives onSeatLoginSuccess and onSeatLoginError alongside any operation-specific callback.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;

import java.util.Map;

import org.json.JSONObject;

/**
 * Public entry point for seat login. Every call is forwarded unchanged to the SeatLoginHandler
 * instance built in the constructor, so this class keeps no state of its own.
 */
public class SeatLoginV1 {

    /**
     * Created once in the constructor and never reassigned, so all calls on one SeatLoginV1 share
     * the same handler.
     */
    private SeatLoginHandler seatLogin;

    public SeatLoginV1(SeatPairingV1 seatPairing) {
        seatLogin = new SeatLoginHandler(seatPairing);
    }

    public void getLoginFieldsNeeded(OnSeatLoginFieldsListener listener){
        seatLogin.getLoginFieldsNeeded(listener);
    }


    public void loginSeatWithCredentials(SeatLoginAttr seatLoginAttr, OnSeatLoginListener listener){
        seatLogin.loginSeatWithCredentials(seatLoginAttr, listener);
    }

    public void login(Map<String, String> fields, OnSeatLoginListener listener){
        seatLogin.login(fields, listener);
    }

    public void setOnSeatLoginStateChangedListener(OnSeatLoginStateChangedListener listener){
        seatLogin.setOnSeatLoginStateChangedListener(listener);
    }

    public void getSeatLoginState(SeatLoginAttr seatLoginAttr, OnSeatLoginStateChangedListener listener){
        seatLogin.getSeatLoginState(seatLoginAttr, listener);
    }


    public interface OnSeatLoginListener {
        void onSeatLoginSuccess();
        void onSeatLoginError(SeatLoginError error);
    }

    public interface OnSeatLoginFieldsListener extends OnSeatLoginListener {
        void onSeatLoginFieldsReceived(JSONObject loginFieldsNeeded);
    }

    public interface OnSeatLoginStateChangedListener extends OnSeatLoginListener {
        void onSeatLoginStateReceived(SeatLoginStatus status);
    }

    public enum SeatLoginStatus {
        STATUS_UNKNOWN,
        STATUS_NOT_LOGGED_IN,
        STATUS_LOGGED_IN
    }

    public enum SeatLoginError {

        ERROR_UNKNOWN(1500),
        ERROR_BAD_REQUEST(1501),
        ERROR_INTERNAL_ERROR(1502),
        ERROR_CONNECTION_ERROR(1503),
        ERROR_BAD_RESPONSE(1504),
        ERROR_SERVICE_NOT_FOUND(1505),
        ERROR_SEAT_PA_IN_PROGRESS(1506),
        ERROR_NOT_PAIRED(1600),
        ERROR_REJECTED(1701);

        /**
         * Holds the numeric code given to each constant, such as 1600 for ERROR_NOT_PAIRED;
         * getErrorId and getSeatLoginErrorById work on declaration position instead.
         */
        private int value;

        SeatLoginError(int action) {
            this.value = action;
        }

        /**
         * Passing null throws NullPointerException from the switch; ERROR_UNKNOWN and
         * ERROR_SERVICE_NOT_FOUND return the same text.
         */
        public static String getErrorMessage(SeatLoginError errorId){
            switch (errorId){
                case ERROR_UNKNOWN:
                    return "General server side error.";
                case ERROR_BAD_REQUEST:
                    return "Bad request. Parameters missing / incorrect";
                case ERROR_NOT_PAIRED:
                    return "Device is not paired.";
                case ERROR_INTERNAL_ERROR:
                    return "Internal error";
                case ERROR_SERVICE_NOT_FOUND:
                    return "General server side error.";
                case ERROR_CONNECTION_ERROR:
                    return "Failed to connect to Pairing Server";
                case ERROR_BAD_RESPONSE:
                    return "Bad response";
                case ERROR_SEAT_PA_IN_PROGRESS:
                    return "Public Announcement in progress";
                case ERROR_REJECTED:
                    return "Request has been rejected by Seat";
                default:
                    return "Error code not found.";
            }
        }
        /**
         * Indexes by declaration position, not by the stored code: 0 gives ERROR_UNKNOWN and 7
         * gives ERROR_NOT_PAIRED, while any id outside 0 to 8, including 1600, throws
         * ArrayIndexOutOfBoundsException.
         */
        public static SeatLoginError getSeatLoginErrorById(int id){
            return values()[id];
        }
        /**
         * Returns the declaration position, such as 8 for ERROR_REJECTED, which
         * getSeatLoginErrorById maps back to the same constant.
         */
        public final int getErrorId() {
            return ordinal();
        }
        public static SeatLoginError fromDataError(DataError dataError) {
            // Starts as ERROR_UNKNOWN so any DataError not listed below falls through to it; a
            // null dataError throws NullPointerException at the switch.
            SeatLoginError error = ERROR_UNKNOWN;
            switch (dataError){
                // These five failures all become ERROR_CONNECTION_ERROR, so a caller sees the same
                // error for a timeout as for forbidden access.
                case DATA_ERROR_SERVER_ERROR:
                case DATA_ERROR_NETWORK_ERROR:
                case DATA_ERROR_NO_CONNECTION_ERROR:
                case DATA_ERROR_ACCESS_FORBIDDEN:
                case DATA_ERROR_TIMEOUT:
                    error = ERROR_CONNECTION_ERROR;
                    break;
                case DATA_ERROR_SERVICE_NOT_FOUND:
                    error = ERROR_SERVICE_NOT_FOUND;
                    break;
                case DATA_ERROR_REQUIRED_FIELD_MISSING:
                    error = ERROR_BAD_REQUEST;
                    break;
                default:
                    break;
            }
            return error;
        }
        public static SeatLoginError fromApiError(int errorCode) {
            // Codes 4000 and 401 both become ERROR_BAD_REQUEST and 4001 becomes
            // ERROR_INTERNAL_ERROR; any other code, such as 500, stays ERROR_UNKNOWN.
            SeatLoginError error = ERROR_UNKNOWN;
            switch (errorCode){
                case 4000:
                    error = ERROR_BAD_REQUEST;
                    break;
                case 4001:
                    error = ERROR_INTERNAL_ERROR;
                    break;
                case 401:
                    error = ERROR_BAD_REQUEST;
                    break;
                default:
                    break;
            }
            return error;
        }
    }
}
