package aero.panasonic.inflight.services.analytics;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;

/**
 * Analytics service that reports application events such as application start and stop, screen
 * changes and language changes.
 */
public class AnalyticsV1 {

    private static final String TAG = AnalyticsV1.class.getSimpleName();

    /**
     * SDK release version number of this service.
     */
    public static final String SDK_VERSION = BuildConfig.VERSION;

    /**
     * Kept after construction for use in applicationStop.
     */
    private Context context;

    // Controller specific to the environment
    private AnalyticsControllerBase appLog;

    /**
     * Enumerator of service states.
     */
    public enum State {

        /**
         * Flag to indicate that the application has been started or resumed.
         */
        START(1),
        /**
         * Flag to indicate that the application has been stopped or paused.
         */
        STOP(0);

        private int mState;

        State(int state) {
            mState = state;
        }

        /**
         * Returns the internal state value.
         *
         * @return the corresponding state value
         */
        public final int getState() {
            return mState;
        }
    }

    /**
     * Known application categories.
     */
    public final class Category {

        public static final String COMPANION = "COMPANION";
    }

    /**
     * Creates an analytics service.
     *
     * @param context  Needed in order to create the analytics connection to the service.
     * @param callback Callback notified when the service is ready.
     */
    public AnalyticsV1(Context context, IInFlightCallback callback) {
        this.context = context;
        // On seatback the callback goes to the controller, which reports readiness. Elsewhere
        // readiness is reported here, before the constructor returns.
        if (isOnSeatback()) {
            // The application context is passed so the controller does not hold a shorter-lived
            // context such as an activity.
            appLog = new SeatbackAnalyticsController(this, context.getApplicationContext(), callback);
        } else {
            appLog = new AnalyticsController(context.getApplicationContext());
            // The callback is optional; with null, nothing is notified.
            if (callback != null) {
                callback.onInitServiceComplete(this, InFlightServices.ANALYTICS_V1_SERVICE.getServiceName());
            }
        }
    }

    /**
     * Initializes the analytics service. The client must be initialized before using it.
     *
     * @param context  Needed in order to create the analytics connection to the service.
     * @param callback Callback notified when the service is ready or on a version mismatch.
     * @param service  InFlight instance used for the compatibility check, or null.
     */
    public static void initService(Context context, IInFlightCallback callback, InFlight service) {
        Log.v(TAG, "initService()");
        String serviceName = InFlightServices.ANALYTICS_V1_SERVICE.getServiceName();

        // Check InFlightProvider service.
        if (service == null) {
            // A null service is replaced with a fresh InFlight, so the compatibility check always
            // runs.
            service = new InFlight();
        }
        // No instance is created when the check fails. initService returns nothing and keeps no
        // reference, so the instance is reachable only through what the callback receives.
        if (service.checkCompatibility(context, serviceName, SDK_VERSION, callback)) {
            AnalyticsV1 analyticsV1 = new AnalyticsV1(context, callback);
        }
    }

    /**
     * Returns true if the applications runs on seatback environment.
     */
    private static boolean isOnSeatback() {
        return ServiceUtil.isOnSeatback();
    }

    /**
     * Sets the name of the application.
     *
     * @param context Application Name.
     */
    public void setAppName(String context) {
        appLog.setAppName(context);
    }

    /**
     * Sets the version of the application.
     *
     * @param version Version of the entertainment application.
     */
    public void setAppVersion(String version) {
        appLog.setAppVersion(version);
    }

    /**
     * Sets the state of the application to <code>START</code>.
     */
    public void applicationStart() {
        // START carries the value 1 and STOP the value 0, as returned by getState.
        appLog.applicationStateChange(State.START);
    }

    /**
     * Sets the state of the application to <code>STOP</code>.
     */
    public void applicationStop() {
        int labelRes = context.getApplicationInfo().labelRes;
        appLog.applicationStateChange(State.STOP);
    }

    /**
     * Notifies the analytics service of the application language.
     *
     * @param language Language value to which the entertainment application changed.
     */
    public void languageChange(String language) {
        // The previous language is always null on this path; only the new language is reported.
        appLog.languageChange(null, language);
    }

    /**
     * Notifies the analytics service of new screen display in the application.
     *
     * @param screen_id         First value passed to the controller.
     * @param activeAppCategory Second value passed to the controller.
     */
    public void screenChange(String screen_id, String activeAppCategory) {
        // Arguments are forwarded by position, so screen_id reaches the controller's first
        // parameter.
        appLog.screenChange(screen_id, activeAppCategory);
    }

    /**
     * Notifies the analytics service of new screen display in the application, with more
     * details.
     *
     * @param screen_id          First value passed to the controller.
     * @param activeAppCategory  Second value passed to the controller.
     * @param confirmationNumber Confirmation number that may be associated with the current screen.
     * @param flightNumber       Flight number.
     * @param departAirport      Airport code where this flight departs from.
     */
    public void screenChange(String screen_id,
                             String activeAppCategory,
                             String confirmationNumber,
                             String flightNumber,
                             String departAirport) {
        appLog.screenChange(screen_id, activeAppCategory, confirmationNumber, flightNumber, departAirport);
    }

    /**
     * Releases the resources of the controller.
     */
    @Override
    public void finalize() throws Throwable {
        // This runs only when the garbage collector reclaims the object, so the timing of cleanup
        // is not guaranteed.
        super.finalize();

        Log.v(TAG, "finalize()");

        // appLog can be null if the constructor threw before assigning it, because a partly built
        // object can still be finalized.
        if (appLog != null) {
            appLog.cleanup();
        }
    }
}
