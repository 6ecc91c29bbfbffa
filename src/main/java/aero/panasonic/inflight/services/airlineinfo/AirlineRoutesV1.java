package aero.panasonic.inflight.services.airlineinfo;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;

/**
 * The routes information service.
 */
public class AirlineRoutesV1 {
    private final RoutesInfoController routesInfoController;

    /**
     * Only initService creates instances. The controller is built here without a service discovery
     * object.
     */
    private AirlineRoutesV1(Context context, ServiceDiscoveryV1 serviceDiscovery) {
        routesInfoController = new RoutesInfoController(context,serviceDiscovery);
    }

    /**
     * The listener interface for getting the result of an asynchronous
     * request for routes on the airplane.
     * An object that implements this interface should be passed to
     * {@link AirlineRoutesV1#getRoutes(RoutesFilter, RoutesListener)}.
     */
    public interface RoutesListener extends Listener {
        /**
         * When the request was successful it provides a list containing the routes.
         *
         * @param items A list of items containing the information about routes on the airplane.
         */
        void onRouteItemsReceived(List<RouteItem> items);

    }

    /**
     * Common listener to receive the errors.
     * An object that implements this interface should be passed to
     * {@link AirlineRoutesV1#getRoutes(RoutesFilter, RoutesListener)}.
     */
    public interface Listener {

        void onError(Error error);

    }

    /**
     * Error strings
     */
    public enum Error {

        ERROR_SERVER_ERROR(500),
        ERROR_SERVICE_NOT_FOUND(1000),
        ERROR_REQUIRED_FIELD_MISSING(400),
        UNKNOWN_ERROR(1001);

        private final int mErrorCode;

        private Error(int errorCode) {
            this.mErrorCode = errorCode;
        }

        /**
         * UNKNOWN_ERROR has no message of its own and falls through to the default text.
         */
        public static String getErrorMessage(Error e) {
            switch (e){
                case ERROR_SERVER_ERROR:
                    return "General server side error.";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found";
                case ERROR_REQUIRED_FIELD_MISSING:
                    return "AirportInfoV1 request was not successful due to missing required field.";
                default:
                    return "Error code not found.";
            }
        }

        /**
         * Returns the constant's position, not its code: ERROR_SERVER_ERROR is 0 and UNKNOWN_ERROR
         * is 3. Reordering the constants changes these ids.
         */
        public final int getErrorId() {
            return ordinal();
        }

        public final int getErrorCode() {
            return mErrorCode;
        }


        /**
         * Inverse of getErrorId. An id outside 0 to 3 throws ArrayIndexOutOfBoundsException.
         */
        public static Error getErrorById(int id) {
            return Error.values()[id];
        }
    }

    /**
     * Initializes the routes information service if it is compatible, and hands the new instance
     * to the callback.
     *
     * @param context
     * @param serviceConnection callback receiving the initialized service.
     * @param temporaryMock the {@link InFlight} instance to use; a new one is created if null.
     */
    public static void initService(Context context, IInFlightCallback serviceConnection, InFlight temporaryMock) {

        InFlight inFlight = temporaryMock != null? temporaryMock : new InFlight();

        InFlightServices service = InFlightServices.AIRLINE_ROUTES_INFO_V1_SERVICE;

        // When the service is not compatible, returns without calling onInitServiceComplete.
        boolean areEnabled = inFlight.checkCompatibility(context, service.getServiceName(),  BuildConfig.VERSION, serviceConnection);

        if (!areEnabled) {
            return;
        }

        String serviceName = service.getServiceName();

        // Holds the application context rather than the caller's, so the service outlives no
        // Activity.
        AirlineRoutesV1 instance = new AirlineRoutesV1(context.getApplicationContext(),null);

        // With no callback the instance is still created, but it is never handed to anyone.
        if (serviceConnection != null) {
            serviceConnection.onInitServiceComplete(instance, serviceName);
        }
    }


    /**
     * Only logs when the instance is collected.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Log.v(AirlineRoutesV1.class.getSimpleName(), "finalize()");
    }

    /**
     * Requests routes on the airplane.
     *
     * @param filter   The filter object.
     * @param listener A listener to receive the result of the request.
     */
    public void getRoutes(RoutesFilter filter, RoutesListener listener) {
        routesInfoController.requestRoutes(filter, listener);
    }

}
