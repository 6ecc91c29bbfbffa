package aero.panasonic.inflight.services.advertisementlogger.v1;

import android.content.Context;

public class AdvertisementLogger {

    private static AdvertisementLogger instance = null;

    private AdLoggerController controller;

    /**
     * Constructor
     */
    private AdvertisementLogger(Context context) {
        controller = new AdLoggerController(context);
    }

    public static synchronized AdvertisementLogger getInstance(Context context) {
        if (instance == null) {
            instance = new AdvertisementLogger(context);
        }

        return instance;
    }

    /**
     * Log the impression for the given advertisement
     * @param item AdvertisementItem to log
     */
    public void logImpression(AdvertisementItem item)
    {
        controller.logImpression(item);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // stop the controller
        controller.onStop();

        controller = null;
        instance = null;
    }

    /**
     * Describes an interface used to inform when the response is received from the service.
     */
    public interface Listener {
        /**
         * Request completed successfully.
         */
        void onSuccess();

        /**
         * Request failed.
         *
         * @param error error type
         */
        void onError(Error error);
    }

}
