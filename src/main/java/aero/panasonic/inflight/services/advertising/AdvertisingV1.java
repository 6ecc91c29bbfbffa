/*
 * Gives apps one entry point for requesting advertising content (banners, interstitials and video
 * banners) by zone path. initService first checks compatibility with the in-flight service. It
 * then builds an instance around an AdvertisingController and hands it to the caller's callback.
 * The request methods on that instance pass their arguments to the controller, which reports back
 * through the listener interfaces declared here. The older requestBannerByPath wraps the
 * controller's banner call, flattening each Banner into a BannerResponse and remapping errors into
 * an older set. The Error enum gives each failure a numeric id, a lookup from id back to constant,
 * and a message.
 */
package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * AdvertisingV1 is a class responsible for processing banners
 */
@SuppressWarnings("unused")
public class AdvertisingV1 {
    private static final String TAG = AdvertisingV1.class.getSimpleName();

    /**
     * Listener for receiving Advertising errors
     */
    public interface AdvertisingListener {
        /**
         * Shared error callback; each typed listener below adds one success callback, so a request
         * reports either its typed result or an Error.
         */
        void onError(Error error);
    }

    /**
     * Listener for receiving Banners or Error
     */
    public interface OnBannerReceiveListener extends AdvertisingListener {
        void onBannerReceived(Banner banner);
    }

    /**
     * Listener for receiving Interstitial or Error
     */
    public interface OnInterstitialReceiveListener extends AdvertisingListener {
        void onInterstitialReceived(Interstitial interstitial);
    }

    /**
     * Listener for receiving VideoBanner or Error
     */
    public interface OnVideoBannerReceiveListener extends AdvertisingListener {
        void onVideoBannerReceived(VideoBanner videoBanner);
    }

    /**
     * Callback pair used by requestBannerByPath; unlike the listeners above it does not extend
     * AdvertisingListener and receives the flattened BannerResponse.
     */
    public interface BannerListener {
        void onBannerResponse(BannerResponse response);

        void onBannerError(Error error);
    }

    /**
     * AdvertisingV1 collection error types
     */
    public enum Error {
        /**
         * Ids run from 1000 to 1009 and are all distinct, which ERROR_MAP relies on to map an id
         * back to exactly one constant.
         */
        ERROR_UNKNOWN(1000),
        ERROR_BAD_REQUEST(1001),
        ERROR_SERVICE_NOT_FOUND(1002),
        ERROR_INTERNAL(1003),
        ERROR_BAD_RESPONSE(1004),
        ERROR_CONNECTION_INVALID(1005),
        ERROR_ADVERTISING_NOT_AVAILABLE(1006),
        ERROR_SERVER_ERROR(1007),

        /* Deprecated  */
        @Deprecated
        ERROR_REQUIRED_FIELD_MISSING(1008),
        @Deprecated
        UNKNOWN_ERROR(1009),
        /* Deprecated  */;

        private int value;

        Error(int value) {
            this.value = value;
        }

        /**
         * Filled once by the static block below; a lookup misses for any id that has no put there,
         * so a new constant also needs an entry in that block.
         */
        private static Map<Integer, Error> ERROR_MAP = new HashMap<>();

        static {
            ERROR_MAP.put(ERROR_UNKNOWN.getErrorId(), ERROR_UNKNOWN);
            ERROR_MAP.put(ERROR_BAD_REQUEST.getErrorId(), ERROR_BAD_REQUEST);
            ERROR_MAP.put(ERROR_SERVICE_NOT_FOUND.getErrorId(), ERROR_SERVICE_NOT_FOUND);
            ERROR_MAP.put(ERROR_INTERNAL.getErrorId(), ERROR_INTERNAL);
            ERROR_MAP.put(ERROR_BAD_RESPONSE.getErrorId(), ERROR_BAD_RESPONSE);
            ERROR_MAP.put(ERROR_CONNECTION_INVALID.getErrorId(), ERROR_CONNECTION_INVALID);
            ERROR_MAP.put(ERROR_ADVERTISING_NOT_AVAILABLE.getErrorId(), ERROR_ADVERTISING_NOT_AVAILABLE);
            ERROR_MAP.put(ERROR_SERVER_ERROR.getErrorId(), ERROR_SERVER_ERROR);

            /* Deprecated  */
            ERROR_MAP.put(ERROR_REQUIRED_FIELD_MISSING.getErrorId(), ERROR_REQUIRED_FIELD_MISSING);
            ERROR_MAP.put(UNKNOWN_ERROR.getErrorId(), UNKNOWN_ERROR);
            /* Deprecated  */
        }

        /**
         * Get error value.
         *
         * @return Value of enum element.
         */
        public final int getErrorId() {
            return value;
        }

        /**
         * Returns null for an id absent from ERROR_MAP, for example 999 or 1010, so callers must
         * check the result.
         */
        public static Error getAdvertisingErrorById(int id) {
            return ERROR_MAP.get(id);
        }

        public static String getErrorMessage(Error error) {
            String errorMessage = "";
            switch (error) {
                case ERROR_UNKNOWN:
                    errorMessage = "The request has failed due to an unknown error.";
                    break;
                case ERROR_BAD_REQUEST:
                    errorMessage = "The request has missing or incorrect parameters.";
                    break;
                case ERROR_SERVICE_NOT_FOUND:
                    errorMessage = "The request has failed because the service is unavailable.";
                    break;
                case ERROR_ADVERTISING_NOT_AVAILABLE:
                    errorMessage = "The request has failed because no banner found with provided parameters.";
                    break;
                case ERROR_BAD_RESPONSE:
                    errorMessage = "The request has failed because the server returned an unexpected response.";
                    break;
                case ERROR_INTERNAL:
                    errorMessage = "The request has failed because of unexpected internal error.";
                    break;
                case ERROR_CONNECTION_INVALID:
                    errorMessage = "The request has failed due to a network connection error.";
                    break;
                case ERROR_SERVER_ERROR:
                    errorMessage = "The request has failed because of a server error.";
                    break;
                case ERROR_REQUIRED_FIELD_MISSING:
                    errorMessage = "The request has missing or incorrect parameters.";
                    break;
                case UNKNOWN_ERROR:
                    errorMessage = "The request has failed due to an unknown error.";
                    break;
                default:
                    errorMessage = "Unknown error";
                    break;
            }
            return errorMessage;
        }
    }

    /**
     * Created in the constructor and shared by every request made on this instance; finalize calls
     * its cleanup.
     */
    private AdvertisingController advertisingController;

    /**
     * Constructor
     *
     * @param context Context
     */
    private AdvertisingV1(Context context) {
        Log.v(TAG, "AdvertisingV1()");
        // The constructor is private, so instances come only from initService after the
        // compatibility check has passed, and each one gets its own controller.
        advertisingController = new AdvertisingController(context);
    }

    /**
     * Asynchronous Instance Provider
     */
    public static void initService(Context context, IInFlightCallback callback, InFlight inFlight) {
        // Steps: resolve the service name and the required library version, obtain an InFlight (a
        // new one when none is given), and stop if checkCompatibility refuses; only then is an
        // instance built.
        final InFlightServices service = InFlightServices.ADVERTISING_V1_SERVICE;

        final String serviceName = service.getServiceName();
        final String requiredVersion = BuildConfig.VERSION;

        InFlight inFlightInstance = inFlight;
        if (inFlightInstance == null) {
            inFlightInstance = new InFlight();
        }
        // On false this method returns without calling onInitServiceComplete; the callback is
        // passed into checkCompatibility, so any report of the failure comes from that call.
        if (!inFlightInstance.checkCompatibility(context, serviceName, requiredVersion, callback)) {
            return;
        }

        // The controller is given the application context rather than the context passed in.
        final AdvertisingV1 advertising = new AdvertisingV1(context.getApplicationContext());

        // Without a callback the new instance is only logged, and the caller never receives it.
        if (callback != null) {
            callback.onInitServiceComplete(advertising, serviceName);
        } else {
            Log.v(TAG, "initService(): no callback for " + serviceName);
        }
    }

    /**
     * Requests banner by zone path.
     *
     * @param zonePath      Zone path for which to display the banner(e.g /ifaa001/001/002/002).
     * @param width         Zone width for which to display the banner.
     * @param height        Zone height for which to display the banner.
     * @param additionalAttr Ignored. {@link BannerAttr}.
     * @param bannerListener Banner listener that will receive the banner data. {@link BannerListener}.
     */
    @Deprecated
    public void requestBannerByPath(String zonePath, int width, int height, BannerAttr additionalAttr, final BannerListener bannerListener) {
        Log.v(TAG, "requestBannerByPath(" + zonePath + ", " + width + ", " + height  + ")");
        // Language is fixed to "eng" and additionalAttr is never read, so only the zone path and
        // size reach the controller.
        String language = "eng";

        AdvertisingAttributes attributes = new AdvertisingAttributes(width, height, language);
        // Adapts the OnBannerReceiveListener results into the older BannerListener callbacks.
        advertisingController.requestBannerByZonePath(zonePath, attributes, new OnBannerReceiveListener() {
            @Override
            public void onError(Error error) {
                if (bannerListener != null) {
                    // Errors are folded into the older set: ERROR_BAD_REQUEST becomes
                    // ERROR_REQUIRED_FIELD_MISSING; connection, internal and bad-response errors
                    // become ERROR_SERVER_ERROR; ERROR_ADVERTISING_NOT_AVAILABLE becomes
                    // ERROR_SERVICE_NOT_FOUND; anything else, including ERROR_SERVER_ERROR itself,
                    // becomes UNKNOWN_ERROR.
                    switch (error) {
                        case ERROR_BAD_REQUEST:
                            bannerListener.onBannerError(Error.ERROR_REQUIRED_FIELD_MISSING);
                            break;

                        case ERROR_CONNECTION_INVALID:
                        case ERROR_INTERNAL:
                        case ERROR_BAD_RESPONSE:
                            bannerListener.onBannerError(Error.ERROR_SERVER_ERROR);
                            break;

                        case ERROR_ADVERTISING_NOT_AVAILABLE:
                            bannerListener.onBannerError(Error.ERROR_SERVICE_NOT_FOUND);
                            break;

                        default:
                            bannerListener.onBannerError(Error.UNKNOWN_ERROR);
                    }
                }
            }

            @Override
            public void onBannerReceived(Banner banner) {
                // adId is left unset because Banner exposes no id.
                BannerResponse bannerData = new BannerResponse();
                bannerData.setContentType(banner.getContentType());
                bannerData.setContentUrl(banner.getContentUrl());
                // The destination type is sent as its enum position, e.g. Url gives 1 and Custom
                // gives 4.
                bannerData.setDestType(banner.getDestinationType().ordinal());
                bannerData.setDestination(banner.getDestination());
                // The target becomes an underscore plus its lower-case name, e.g. Parent becomes
                // "_parent" and Blank becomes "_blank".
                bannerData.setTarget("_" + banner.getTarget().name().toLowerCase());

                if (bannerListener != null) {
                    bannerListener.onBannerResponse(bannerData);
                }
            }
        });
    }

    /**
     * Request and receive a banner using {@link AdvertisingAttributes} that includes parameters:
     * - Language id;
     * - Banner size (height, width);
     * - or Inflight system SPECIFIC required
     */
    public void requestBannerByZonePath(String zonePath, AdvertisingAttributes attributes,
                                        OnBannerReceiveListener listener) {
        // Passes the arguments straight to the shared controller with no defaults filled in; the
        // two methods below do the same for interstitials and video banners.
        this.advertisingController.requestBannerByZonePath(zonePath, attributes, listener);
    }

    /**
     * Request and receive an interstitial using {@link AdvertisingAttributes} that includes parameters:
     * - Language id;
     * - Banner size (height, width);
     * - or Inflight system SPECIFIC required
     */
    public void requestInterstitialByZonePath(String zonePath, AdvertisingAttributes attributes,
                                              OnInterstitialReceiveListener listener) {
        this.advertisingController.requestInterstitialByZonePath(zonePath, attributes, listener);
    }

    /**
     * Requests video banner by zone path
     */
    public void requestVideoBannerByZonePath(String zonePath, AdvertisingAttributes attributes,
                                             OnVideoBannerReceiveListener listener) {
        this.advertisingController.requestVideoBannerByZonePath(zonePath, attributes, listener);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        Log.v(TAG, "finalize()");

        // Runs only when the object is garbage collected, so when the controller is cleaned up
        // depends on the collector, not on the caller.
        if (advertisingController != null) {
            advertisingController.cleanup();
        }
    }
}
