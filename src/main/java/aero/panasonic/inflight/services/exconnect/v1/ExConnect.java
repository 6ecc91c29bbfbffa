package aero.panasonic.inflight.services.exconnect.v1;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;

import android.content.Context;

/**
 * The ExConnect service provides the ground connectivity status.
 */
public class ExConnect {

    /**
     * Listener to get informed when a GroundConnectivityStatus has changed any value
     */
    public interface GroundConnectivityStatusChangedListener extends Listener {
        void onGroundConnectivityStatusChanged(ExConnectEventType event);
    }

    /**
     * Listener to receive the ground connectivity status
     */
    public interface GroundConnectivityStatusRequestListener extends Listener {
        void onGroundConnectivityStatusReceived(GroundConnectivityStatus status);
    }

    /**
     * Listener to receive wireless internet provider service metadata
     */
    public interface WirelessInternetProviderRequestListener extends Listener {
        void onWirelessInternetProviderReceived(WirelessInternetProvider provider);
    }

    /**
     * Listener to Enable device for white listing and in case of successfully enabled
     */
    public interface EnableDeviceForWhitelistListener extends Listener {
        void onEnableDeviceForWhitelistSucceed();
    }

    /**
     * Listener to check if captcha is required or not
     */
    public interface CheckCaptchaRequirementRequestListener extends Listener {
        void onCheckCaptchaRequirementReceived(CaptchaRequirement captchaRequirement);
    }

    /**
     * Listener to get informed when an error has occurred
     */
    public interface Listener {
        /**
         * Every other listener here extends this one, so each must also handle errors.
         */
        void onExConnectError(Error error);
    }

    /**
     * List of the different event types for ExConnect
     */
    public enum ExConnectEventType {
        GROUND_CONNECTIVITY_STATUS_CHANGED, TOTAL_COVERAGE_REMAINING_CHANGED, TIME_UNTIL_COVERAGE_CHANGED
    }

    /**
     * List of the different errors that can occur when requesting ExConnect metadata
     */
    public enum Error {
        EXCONNECT_ERROR_UNKNOWN(1000),
        EXCONNECT_ERROR_BAD_REQUEST(1001),
        EXCONNECT_ERROR_SERVICE_NOT_FOUND(1002),
        EXCONNECT_ERROR_INTERNAL_ERROR(1003),
        EXCONNECT_ERROR_BAD_RESPONSE(1004),
        EXCONNECT_ERROR_CONNECTION_ERROR(1005),
        /**
         * Each constant carries a fixed code; CAPTCHA uses 0, outside the 1000 range of the
         * others.
         */
        EXCONNECT_ERROR_CAPTCHA(0);

        private int errorCode;

        Error(int code) {
            errorCode = code;
        }
    }

    /**
     * The Ex. Connect controller
     */
    private ExConnectController controller;

    /**
     * @param context        Application context
     * @param initCallback   Callback for the initialization
     * @param optionalClient Optional client used for the compatibility check
     */
    public static void initService(Context context, final IInFlightCallback initCallback, InFlight optionalClient) {
        String serviceName = InFlightServices.EX_CONNECT.getServiceName();
        InFlight client = optionalClient;

        // Without a given client, a new InFlight is created just for the compatibility check.
        if (client == null) {
            client = new InFlight();
        }

        if (client.checkCompatibility(context, serviceName, "04.27.00.0", initCallback)) {
            // The application context is passed so the service does not keep the caller's own
            // context.
            ExConnect service = new ExConnect(context.getApplicationContext());

            // Reply to callback
            if (initCallback != null) {
                initCallback.onInitServiceComplete(service, serviceName);
            }
        }
    }

    /**
     * Constructor
     */
    private ExConnect(Context context) {
        // Each ExConnect owns its own controller, and every public method delegates to it.
        controller = new ExConnectController(context);
    }

    /**
     * Attach a ground connectivity status changed listener to the current service.
     * It will be called when the ground connectivity status has changed any value.
     *
     * @param listener The event listener
     */
    public void setGroundConnectivityStatusChangedListener(GroundConnectivityStatusChangedListener listener) {
        controller.setStatusChangedListener(listener);
    }

    /**
     * Obtain the ground connectivity status.
     *
     * @param requestListener The event listener
     */
    public void getGroundConnectivityStatus(GroundConnectivityStatusRequestListener requestListener) {
        controller.requestGroundConnectivityStatus(requestListener);
    }
}
