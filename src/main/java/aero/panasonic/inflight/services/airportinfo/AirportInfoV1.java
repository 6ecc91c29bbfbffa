/*
 * Public entry point for airport info lookups. initService checks compatibility through InFlight;
 * if the check passes, it builds an instance around a new AirportInfoController on the application
 * context and hands that instance to the callback. The query and listener setters only forward to
 * that controller, and finalize stops it when the instance is collected. The nested listener
 * interfaces and the error enum define how results and failures reach the caller.
 */
package aero.panasonic.inflight.services.airportinfo;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;

public class AirportInfoV1 {

    public static final String SDK_VERSION = BuildConfig.VERSION_NAME;
    private AirportInfoController controller;

    private AirportInfoV1(Context context) {
        controller = new AirportInfoController(context);
    }

    /**
     * A null inFlight is replaced with a new InFlight, so the compatibility check always runs;
     * when it fails, the method returns without creating an instance or calling
     * onInitServiceComplete.
     */
    public static void initService(Context context,
                                   IInFlightCallback callback,
                                   InFlight inFlight) {
        String serviceName = InFlightServices.AIRPORT_INFO_V1_SERVICE.getServiceName();
        if (inFlight == null) {
            inFlight = new InFlight();
        }
        if (!inFlight.checkCompatibility(context,
                serviceName,
                SDK_VERSION,
                callback)) {
            return;
        }
        // Using the application context keeps the controller from holding the caller's possibly
        // short-lived context.
        AirportInfoV1 airportInfoV1 = new AirportInfoV1(context.getApplicationContext());
        // With a null callback the instance is still built, but nothing receives it.
        if (callback != null) {
            callback.onInitServiceComplete(airportInfoV1, serviceName);
        }
    }

    /**
     * Nothing is returned here; answers for these codes reach the response listener set below.
     */
    public void requestCityNamesByIcao(List<String> icaos) {
        controller.addIcaos(icaos);
    }

    public void setAirportInfoResponseListener(AirportInfoResponseListener responseListener) {
        controller.setAirportInfoResponseListener(responseListener);
    }

    public void setAirportInfoRequestCompleteListener(AirportInfoRequestCompleteListener requestCompleteListener) {
        controller.setAirportInfoRequestCompleteListener(requestCompleteListener);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Log.v("AirportInfoV1", "finalize()");
        if (controller != null) {
            controller.onStop();
        }
    }

    /**
     * Listener for the results of airport info queries. An object implementing this should be set using
     * setAirportInfoResponseListener
     */
    public interface AirportInfoResponseListener {
        /**
         * invalidRequestIcaos is null rather than empty when the server reported no invalid codes;
         * response is whatever the request's parsingJson produced.
         */
        public void onAirportInfoReceived(JSONArray response, List<String> invalidRequestIcaos);
        public void onAirportInfoError(AirportInfoError error);
    }

    public interface AirportInfoRequestCompleteListener {
        public void onAirportInfoRequestComplete();
    }

    public enum AirportInfoError{
        AIRPORT_INFO_ERROR_UNKNOWN,
        AIRPORT_INFO_ERROR_BAD_REQUEST,
        AIRPORT_INFO_ERROR_CONNECTION_ERROR,
        AIRPORT_INFO_ERROR_BAD_RESPONSE,
        AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND;

        /**
         * Both lookups index values() by ordinal, so id 2 gives
         * AIRPORT_INFO_ERROR_CONNECTION_ERROR, while an id below 0 or above 4 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static AirportInfoError getErrorById(int id){ return AirportInfoError.values()[id];}
        public static AirportInfoError getAirportInfoErrorById(int id){ return AirportInfoError.values()[id];}
        /**
         * The id is the ordinal, so reordering or inserting constants changes the ids and what
         * getErrorById returns for them.
         */
        public final int getErrorId(){
            return ordinal();
        }
        /**
         * A null error throws NullPointerException at the switch; every current constant has its
         * own case, so the default text is reached by none of them.
         */
        public static String getErrorMessage(AirportInfoError error) {
            String message = "";
            switch (error) {
                case AIRPORT_INFO_ERROR_UNKNOWN:
                    message = "Unknown error.";
                    break;
                case AIRPORT_INFO_ERROR_BAD_REQUEST:
                    message = "Bad request error.";
                    break;
                case AIRPORT_INFO_ERROR_CONNECTION_ERROR:
                    message = "Connection error.";
                    break;
                case AIRPORT_INFO_ERROR_BAD_RESPONSE:
                    message = "Bad response from server.";
                    break;
                case AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND:
                    message = "Service not found.";
                    break;
                default:
                    message = "Error code not found.";
            }
            return message;
        }
    }
}
