package aero.panasonic.inflight.services.seatpairing;

import org.json.JSONObject;

/**
 * CrewMessagingV1 is a wrapper class for {@link CrewMessaging}
 */
public class CrewMessagingV1 {

    /**
     * Enumeration of Possible Crew Messaging Errors
     */
    public enum Error {
        /**
         * Each constant passes a 1500-range code to the constructor, but getErrorId and the lookup
         * below work by declaration position instead.
         */
        ERROR_UNKNOWN(1500),
        ERROR_BAD_REQUEST(1501),
        ERROR_INTERNAL(1502),
        ERROR_TIMEOUT(1503),
        ERROR_BAD_RESPONSE(1504),
        ERROR_SERVICE_NOT_FOUND(1505),
        ERROR_NOT_PAIRED(1506),
        ERROR_PA_IN_PROGRESS(1507),
        ERROR_LIMIT_EXCEED(1508),
        ERROR_SIZE_EXCEED(1509);
        private int value;

        /**
         * Constructor for Error enum
         *
         * @param value Value associated with Error enum
         */
        Error(int value) {
            this.value = value;
        }

        /**
         * Method to get error id
         *
         * @return integer value of error enum object
         */
        public final int getErrorId() {
            // Returns the position in declaration order, so ERROR_UNKNOWN gives 0 and
            // ERROR_SIZE_EXCEED gives 9.
            return this.ordinal();
        }

        /**
         * Method to fetch Error enum object based on id
         *
         * @param id id of error enum
         * @return Error enum object
         */
        public static SeatRemoteControlV1.Error getSeatMediaRemoteControlErrorById(int id) {
            // The id is a position into SeatRemoteControlV1.Error's constants; an id below zero or
            // past the last constant throws ArrayIndexOutOfBoundsException.
            return SeatRemoteControlV1.Error.values()[id];
        }

        /**
         * Method to fetch error string based on error enum
         *
         * @return The error string associated with this enum value
         */
        public final String getErrorMessage() {
            switch (this) {
                case ERROR_BAD_REQUEST:
                    return "The request has failed due to missing or invalid parameters.";
                case ERROR_BAD_RESPONSE:
                    return "The request has failed due to an unexpected response from the server.";
                case ERROR_INTERNAL:
                    return "The request has failed due to an inernal error.";
                case ERROR_NOT_PAIRED:
                    return "The request has failed due to the device not being paired.";
                case ERROR_SERVICE_NOT_FOUND:
                    return "The request has failed due to crew messaging service not found";
                case ERROR_TIMEOUT:
                    return "The request has failed due to a delayed response from the seatback monitor.";
                case ERROR_UNKNOWN:
                    return "The request has failed due to an unknown error.";
                case ERROR_PA_IN_PROGRESS:
                    return "The request has failed due to a passenger announcement being in progress on the seatback monitor. ";
                case ERROR_LIMIT_EXCEED:
                    return "The request has failed due to the crew messaging limit being exceeded.";
                case ERROR_SIZE_EXCEED:
                    return "The request has failed due to the message size limit being exceeded.";
                default:
                    return "Error code not found.";
            }
        }
    }


    /**
     * Every public call is forwarded to this instance; the wrapper holds no other state.
     */
    private final CrewMessagingRequests crewMessaging;

    /**
     * Constructor for CrewMessagingV1
     *
     * @param controller <code> SeatPairingV1 </code> which takes care of pairing between seatback and seat-app
     */
    public CrewMessagingV1(SeatPairingV1 controller) {
        // Each wrapper builds its own CrewMessaging around the pairing controller it is given.
        this.crewMessaging = new CrewMessagingRequests(controller);
    }

    /**
     * This method sends a message to crew
     *
     * @param message  Message to be sent to crew
     * @param listener Listener to notify the success or failure of the operation
     */
    public void sendMessage(final String message, CrewMessagingListener listener) {
        // No check is made on the message here; null or long text is handed to CrewMessaging as
        // given, and any outcome arrives through the listener.
        this.crewMessaging.sendCrewMessage(message, listener);
    }

    /**
     * This method fetches the limits for crew messaging
     *
     * @param listener Listener to notify the success or failure of the operation
     */
    public void getMessageLimits(CrewMessagingListener listener) {
        // The limits come back through onDataReceived as a JSONObject, not as a return value.
        this.crewMessaging.fetchMessageLimits(listener);
    }

    /**
     * This method fetches the past crew messages (history) from the seatback
     *
     * @param listener Listener to notify the success or failure of the operation
     */
    public void getMessageHistory(CrewMessagingListener listener) {
        this.crewMessaging.fetchMessageHistory(listener);
    }
    /**
     * This is the interface class for crew messaging callbacks
     */
    public interface CrewMessagingListener extends SeatPairingV1.SeatParingListener{

        /**
         * This is a callback for data received result of a crew messaging request
         * @param jsonObject JSONObject containing crew message or limits/history
         */
        void onDataReceived(JSONObject jsonObject);
        /**
         * This method is to notify error result of last crew messaging command request sent.
         * @param error   The error object
         */
        void onError(Error error);
    }
}
