package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageFetcher {

    /**
     * The Listener interface is used by the ImageFetcher class
     */
    public interface Listener {
        /**
         * Invoked when Metadata Error.
         *
         * @param error The corresponding error code.
         */
        void onImageError(Error error);
    }

    public interface onImageReceivedListener extends Listener {
        /**
         * Invoked when image response is received from the server.
         *
         * @param bitmap  The Bitmap extracted from the response.
         * @param request The current {@link RequestImage} object.
         */
        void onImageReceived(Bitmap bitmap, RequestImage request);
    }

    /**
     * This enumeration represents an error suitable for the Metadata.
     * All APIs that expects a listener might notify SDK clients
     * when an error is detected.
     */
    public enum Error {
        /**
         * Illegal server error occurred.
         */
        ERROR_SERVER_ERROR,

        /**
         * There is no Metadata service on IFE device.
         */
        ERROR_SERVICE_NOT_FOUND,

        /**
         * Metadata is not found.
         */
        ERROR_IMAGE_NOT_FOUND;

        /**
         * Passing null throws NullPointerException from the switch, so the default branch is
         * reached only by a constant added without its own case.
         */
        public static String getErrorMessage(final Error error) {
            String message;
            switch (error) {
                case ERROR_SERVER_ERROR:
                    message = "General server side error.";
                    break;
                case ERROR_SERVICE_NOT_FOUND:
                    message = "Service not found";
                    break;
                case ERROR_IMAGE_NOT_FOUND:
                    message = "Metadata resource is not found, please check your request.";
                    break;
                default:
                    message = "Error code not found.";
                    break;
            }
            return message;
        }

        /**
         * The id is the ordinal from getErrorId, so the two round-trip. An id outside 0..2 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Error getMetadataErrorById(int id) {
            return Error.values()[id];
        }

        /**
         * The id is the ordinal, so reordering or inserting constants changes the numbers carried
         * in message bundles.
         */
        public final int getErrorId() {
            return ordinal();
        }
    }

    /*======================
         ImageFetcher PUBLIC
         ======================*/

    public ImageFetcherController mController;

    /**
     * Instances come only from initService, so each one starts its own controller, thread and
     * service binding.
     */
    private ImageFetcher(Context context) {
        mController = new ImageFetcherController(context);
    }

    /**
     * Initializes the IFE service.
     *
     * @param context         The active Context of the Application.
     * @param callback        Callback function to be called when the initialization finishes.
     * @param versionIdentity the {@link InFlight} instance used for the compatibility check, or null for a new one.
     */
    public static void initService(Context context, IInFlightCallback callback, InFlight versionIdentity) {
        final String serviceName = InFlightServices.IMAGE_FETCHER_SERVICE.getServiceName();
        if (versionIdentity == null) {
            versionIdentity = new InFlight();
        }
        // When the check fails, no instance is created and this method does not call the callback
        // itself.
        if (!versionIdentity.checkCompatibility(context, serviceName, "04.27.00.0", callback)) {
            return;
        }
        // The application context is used so the instance does not hold on to the caller's
        // context.
        ImageFetcher service = new ImageFetcher(context.getApplicationContext());
        if (callback != null) {
            callback.onInitServiceComplete(service, serviceName);
        }
    }

    /**
     * Only the URL of info is used. The request is built but not sent here.
     */
    public RequestImage getImageByImageInfo(ImageInfo info, onImageReceivedListener listener) {
        return this.mController.createImageRequest(info.getUrl(), listener);
    }

}
