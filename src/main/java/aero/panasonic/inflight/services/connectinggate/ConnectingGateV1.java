package aero.panasonic.inflight.services.connectinggate;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.Date;
import java.util.List;

/**
 * This class is an Inflight service that allows an application to request and receive connecting
 * gate information for the connecting flights from the user's current flight.
 */
public class ConnectingGateV1 {
    /**
     * The TAG used for debugging.
     */
    private static final String TAG = "ConnectingGateV1";
    /**
     * The connecting gate controller used for sending requests.
     */
    private final ConnectingGateController controller;

    /**
     * Instantiates a new Connecting gate v 1.
     *
     * @param context the context
     */
    public ConnectingGateV1(Context context) {
        // The controller gets the application context, so it does not keep a passed Activity or
        // Service context alive.
        controller = new ConnectingGateController(context.getApplicationContext());
    }

    /**
     * Creates an instance of ConnectingGateV1 if the service is compatible and hands it to the callback.
     * @param context Context of the current application
     * @param callback IInFlightCallback that receives the created service
     * @param inFlight InFlight object that runs compatibility check for the service (see InFlight.checkCompatibility())
     */
    public static void initService(Context context, IInFlightCallback callback, InFlight inFlight) {
        String serviceName = InFlightServices.CONNECTING_GATE_V1_SERVICE.getServiceName();
        Log.d(TAG, "Service: " + serviceName);

        // A null InFlight is replaced by a new default instance, so callers may pass null.
        if(inFlight == null) inFlight = new InFlight();
        // Nothing is created when the compatibility check fails; the service is built only after
        // it passes.
        if (inFlight.checkCompatibility(context, serviceName, "04.27.00.0", callback))
        {
            ConnectingGateV1 object = new ConnectingGateV1(context);
            // A null callback is allowed; the service is then built but handed to no one.
            if (callback != null) {
                Log.d(TAG, "Service: " + serviceName + ", obj: " + object);
                callback.onInitServiceComplete(object, serviceName);
            }
        }

    }

    /**
     * Send the connecting gate info request. Only the listener is passed on to the controller.
     *
     * @param airline The airline code.
     * @param sortByScheduledTime The sort order of the connecting flights.
     * @param travelerId The traveler id.
     * @param connectingGateInfoListener The listener used to receive connecting gates info.
     */
    public void requestConnectingGateInfo(String airline, SortOrder sortByScheduledTime, String travelerId, ConnectingGateInfoListener connectingGateInfoListener) {
        controller.fetchConnectingGateInfo(connectingGateInfoListener);
    }

    /**
     * Sets the listener notified when the connecting gate info changes.
     *
     * @param listener the listener
     */
    public void setConnectingGateInfoChangedListener(ConnectingGateInfoChangedListener listener) {
        controller.setConnectingGateInfoChangedListener(listener);
    }

    /**
     * The Time object. It allows the API developers to get the time value in both
     * string and Date format.
     */
    public static class Time {
        /**
         * The date in Date format.
         */
        private Date date = new Date();

        /**
         * The time in string format.
         */
        private String text;

        /**
         * Instantiates a new Time.
         *
         * @param date the date
         * @param text the text
         */
        public Time(Date date, String text) {
            // The field's initial new Date() is always replaced here, so a null date argument
            // leaves date null.
            super();
            this.date = date;
            this.text = text;
        }


        /**
         * Gets date.
         *
         * @return the date
         */
        public Date getDate() {
            return this.date;
        }

        /**
         * Sets date.
         *
         * @param date the date
         */
        public void setDate(Date date) {
            this.date = date;
        }

        /**
         * Gets text.
         *
         * @return the text
         */
        public String getText() {
            return this.text;
        }

        /**
         * Sets text.
         *
         * @param text the text
         */
        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            // The date part is left out when date is null, while text is printed as is, so a null
            // text shows as "null".
            return "[ " + (date != null ? "Scheduled time: " + date + ", " : "") + "text: " + text + " ]";
        }
    }

    /**
     * The Airport object.
     */
    public static class Airport {
        /**
         * The IATA airport code.
         */
        private String iataCode = null;
        /**
         * The city.
         */
        private String city = null;


        /**
         * Gets iata code.
         *
         * @return the iata code
         */
        public String getIataCode() {
            return iataCode;
        }

        /**
         * Sets iata code.
         *
         * @param iataCode the iata code
         */
        public void setIataCode(String iataCode) {
            this.iataCode = iataCode;
        }

        /**
         * Gets city.
         *
         * @return the city
         */
        public String getCity() {
            return city;
        }

        /**
         * Sets city.
         *
         * @param city the city
         */
        public void setCity(String city) {
            this.city = city;
        }

        @Override
        public String toString() {
            // A city equal to the string "null" in any letter case is shown as empty, the same as
            // a null city. For example, "NULL" prints as "City: ".
            return "[ " + "IATA code: " + (iataCode != null ? iataCode : "") + ", City: " + ((city != null && !city.equalsIgnoreCase("null")) ? city : "") + " ]";
        }
    }

    /**
     * Enum SortOrder for sorting order options at API call
     */
    public enum SortOrder {
        /**
         * Ascending
         */
        ASC,
        /**
         * Descending
         */
        DESC
    }

    /**
     * Listener to receive the errors from the service.
     */
    public interface Listener {

        /**
         * Callback on error.
         *
         * @param error the error
         */
        void onConnectingGateError(Error error);

    }

    /**
     * Listener to receive the Connecting Gate info object from the service.
     */
    public interface ConnectingGateInfoListener extends Listener {

        /**
         * Callback on information available.
         *
         * @param currentFlight     the current flight
         * @param connectingFlights the connecting flights
         */
        void onConnectingGateInfoAvailable(CurrentFlight currentFlight, List<ConnectingFlight> connectingFlights);

    }

    /**
     * Listener notified when the connecting gate info changes.
     */
    public interface ConnectingGateInfoChangedListener extends Listener {

        /**
         * Callback on information changed.
         *
         * @param userRouteKey the changed key
         */
        void onConnectingGateInfoChanged(String userRouteKey);

    }

    /**
     * The Error enum represents all of the potential errors that the
     * service may return to the API developers.
     */
    public enum Error {
        /**
         * Declaration order matters. getErrorId and getConnectingGateErrorById use the position (0
         * to 4), not the number in brackets, so ERROR_SERVICE_NOT_FOUND has id 3, not 502.
         * Reordering or inserting constants changes every id.
         */
        ERROR_SERVER_ERROR(5001), ERROR_BAD_REQUEST(400), ERROR_CONNECTING_DATA_NOT_FOUND(404), ERROR_SERVICE_NOT_FOUND(502), UNKNOWN_ERROR(5000);

        /**
         * The ID for the error.
         */
        private int value;

        /**
         * Instantiates a new Error.
         *
         * @param value the value
         */
        Error(int value) {
            this.value = value;
        }

        /**
         * Gets the message for an error.
         *
         * @param error the error
         * @return the error string
         */
        public static String getErrorMessage(Error error) {
            // ERROR_CONNECTING_DATA_NOT_FOUND and UNKNOWN_ERROR have no case below and keep this
            // default text.
            String result = "Error code not found.";

            // Switching on a null error throws NullPointerException, so the argument must be
            // non-null.
            switch (error) {

                case ERROR_SERVER_ERROR:
                    result = "The request has failed due to a general server error.";
                    break;

                case ERROR_SERVICE_NOT_FOUND:
                    result = "The request has failed due to the service being unavailable.";
                    break;

                case ERROR_BAD_REQUEST:
                    result = "The request has failed due to missing or invalid parameters.";
                    break;
            }

            return result;
        }

        /**
         * Gets error id.
         *
         * @return the error id
         */
        public final int getErrorId() {
            // The id is the ordinal, which is the reverse of getConnectingGateErrorById, so
            // getConnectingGateErrorById(e.getErrorId()) returns e.
            return ordinal();
        }

        /**
         * Gets connecting gate error by id.
         *
         * @param errorId the error id
         * @return the connecting gate error by id
         */
        public static Error getConnectingGateErrorById(int errorId) {
            // Ids outside 0 to 4, including negatives, throw ArrayIndexOutOfBoundsException.
            return values()[errorId];
        }

    }
}
