package aero.panasonic.inflight.services.map;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Public entry point for the broadcast map service. Every call is forwarded to one
 * BroadcastMapController, which this class creates and releases.
 */
public class BroadcastMapV1 {

    public static final String SDK_VERSION = "04.27.00.0";

    private BroadcastMapController delegate;

    /**
     * Private so instances come only from initService, after the compatibility check has passed.
     */
    private BroadcastMapV1(Context appContext) {

        // Gets the application context from initService, so the controller never keeps the
        // caller's own context.
        this.delegate = new BroadcastMapController(appContext);
    }

    /**
     * Initialize the Map service within the service container.
     * Service container will check device compatibility with {@link #SDK_VERSION} and
     * will only call the init complete callback if supported.
     *
     * @param context The Android Context
     * @param delegate Init complete callback
     * @param serviceContainer service container. Can be null.
     */

    public static void initService(Context context, IInFlightCallback delegate, InFlight serviceContainer) {

        // The service name is the key for both the compatibility check and the completion
        // callback.
        InFlightServices service = InFlightServices.BROADCAST_MAP_V1_SERVICE;
        String serviceKey = service.getServiceName();

        // A null container is allowed; a fresh InFlight is used just for the compatibility check.
        if(serviceContainer == null) {
            // create an instance of the service container
            serviceContainer = new InFlight();
        }

        // If the device is not compatible with SDK_VERSION, return without creating an instance
        // and without calling back.
        if (!serviceContainer.checkCompatibility(context, serviceKey, SDK_VERSION, delegate)) {
            return;
        }

        // Created only after the check passes. The caller gets it only through the callback, so a
        // null delegate means the instance is never handed out.
        BroadcastMapV1 instance = new BroadcastMapV1(context.getApplicationContext());

        if (delegate != null) {
            delegate.onInitServiceComplete(instance, serviceKey);
        }
    }

    /**
     * Base for all map listeners, so each of them can also receive onFlightMapError.
     */
    public interface listener {
        void onFlightMapError(Error error);
    }

    /**
     * It is a listener to get the flight map image ready (after it was downloaded
     * and decoded).
     */
    public interface FlightMapImageReadyListener extends listener {

        /**
         * It will be called when the map image is ready.
         *
         * @param mapImage
         *            the map image as a Bitmap
         */
        void onFlightMapImageReady(Bitmap mapImage);
    }

    /**
     * It is a listener for available resolution for flight map image changes notification
     */
    public interface FlightMapImageAvailableResolutionChangedListener extends
            listener {

        /**
         * It will be notified when the flight map image available resolutions change.
         *
         * @param mapAvailableResolutions
         *            the new available resolutions
         */
        void onFlightMapImageAvailableResolutionChanged(
                ArrayList<FlightMapImageResolution> mapAvailableResolutions);
    }

    /**
     * It is a listener to get a notification when the flight map image stops being received.
     */
    public interface FlightMapImageStoppedReceivingImageListener extends listener {

        /**
         * It will be called when the map image stops being received.
         */
        void onFlightMapImageStoppedReceivingImageListener();
    }

    /**
     * Error ids are the constant ordinals: ERROR_SERVER_ERROR is 0 and
     * ERROR_REQUIRED_FIELD_MISSING is 1. Reordering or inserting constants changes the ids.
     */
    public enum Error {

        ERROR_SERVER_ERROR,

        ERROR_REQUIRED_FIELD_MISSING;

        public final int getErrorId() {
            // Inverse of getMapErrorById.
            return this.ordinal();
        }

        public static Error getMapErrorById(int value) {
            // Values outside 0..values().length-1 throw ArrayIndexOutOfBoundsException rather than
            // returning null.
            return Error.values()[value];
        }

        public static String getErrorMessage(Error error) {
            // A null error throws NullPointerException here, because switching on a null enum
            // fails.
            switch (error) {

                case ERROR_SERVER_ERROR:
                    return "General server side error.";
                case ERROR_REQUIRED_FIELD_MISSING:
                    return "Map request was not successful due to missing required field.";
            }

            // Reached only if a constant is added without a case above.
            return "Error code not found.";
        }
    }

    /**
     * Describes one available resolution of the flight map image.
     */
    public static class FlightMapImageResolution {

        /**
         * Stored as float, but generateFlightMapImageResolution fills it from integer JSON values.
         */
        private float width;
        private float height;
        private String url;

        /**
         * @return the width
         */
        public float getWidth() {
            return width;
        }

        /**
         * @param width
         *            the width to set
         */
        public void setWidth(float width) {
            this.width = width;
        }

        /**
         * @return the height
         */
        public float getHeight() {
            return height;
        }

        /**
         * @param height
         *            the height to set
         */
        public void setHeight(float height) {
            this.height = height;
        }

        /**
         * @return the url
         */
        public String getUrl() {
            return url;
        }

        /**
         * @param url
         *            the url to set
         */
        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {

            String str = "width: " + getWidth() + ", height: " + getHeight() + ", url:" + getUrl();

            return str;
        }
    }

    /**
     * Generates a resolution from a JSON object
     *
     * @param resolution JSONObject
     * @return FlightMapImageResolution
     */
    public static FlightMapImageResolution generateFlightMapImageResolution(JSONObject resolution) {

        // Missing keys do not throw. optInt gives 0 and optString gives "". So {"width":640}
        // yields width 640.0, height 0.0 and an empty url.
        FlightMapImageResolution mapResolution = new FlightMapImageResolution();

        mapResolution.setWidth(resolution.optInt("width"));
        mapResolution.setHeight(resolution.optInt("height"));
        // The JSON key is "src", not "url".
        mapResolution.setUrl(resolution.optString("src"));

        return mapResolution;
    }

    /**
     * Returns the flight map current available resolutions.
     *
     * @return the flight map current available resolutions.
     */
    public ArrayList<FlightMapImageResolution> getFlightMapImageAvailableResolutions() {
        return this.delegate.getFlightMapImageAvailableResolutions();
    }

    /**
     * It will set the flight map image current resolution.
     *
     * @param desiredRes
     *            the desired flight map image resolution
     * @return true if success
     */
    public boolean setFlightMapImageCurrentResolution( FlightMapImageResolution desiredRes) {
        return this.delegate.setFlightMapImageCurrentResolution(desiredRes);
    }

    /**
     * Returns the flight map image current resolution.
     *
     * @return the flight map image current resolution's.
     */
    public FlightMapImageResolution getFlightMapImageCurrentResolution() {
        return this.delegate.getFlightMapImageCurrentResolution();
    }

    /**
     * Start and stop the reception of flight map image updates.
     *
     * @param enabled
     *            true to start receiving and false to stop.
     */
    public void setFlightMapImageUpdatesRcvEnabled(boolean enabled) {
        this.delegate.setFlightMapImageUpdatesRcvEnabled(enabled);
    }

    /**
     * Returns the flight map image.
     *
     * @return the flight map image.
     */
    public Bitmap getFlightMapImage() {
        return this.delegate.getFlightMapImage();
    }

    /**
     * Add a {@link FlightMapImageReadyListener}.
     *
     * @param listener
     *            the {@link FlightMapImageReadyListener} to add
     */
    public void setFlightMapImageReadyListener(FlightMapImageReadyListener listener) {
        this.delegate.setFlightMapImageReadyListener(listener);
    }

    /**
     * Add a
     * {@link BroadcastMapV1.FlightMapImageAvailableResolutionChangedListener}
     *
     * @param listener
     *            the
     *            {@link BroadcastMapV1.FlightMapImageAvailableResolutionChangedListener}
     *            to add
     */
    public void setFlightMapImageAvailableResolutionChangedListener(FlightMapImageAvailableResolutionChangedListener listener) {
        this.delegate.setFlightMapImageAvailableResolutionChangedListener(listener);
    }

    /**
     * Add a
     * {@link BroadcastMapV1.FlightMapImageStoppedReceivingImageListener}
     *
     * @param listener
     *            the
     *            {@link BroadcastMapV1.FlightMapImageStoppedReceivingImageListener}
     *            to add
     */
    public void setFlightMapImageStoppedReceivingImageListener(FlightMapImageStoppedReceivingImageListener listener) {
        this.delegate.setFlightMapImageStoppedReceivingImageListener(listener);
    }

    /**
     * Releases the delegate when this instance is garbage collected.
     */
    @Override
    public void finalize() throws Throwable {

        // Calls super first, then releases the controller. Release happens only when the collector
        // finalizes this object, not at a fixed time.
        super.finalize();

        Log.v("BroadcastMapV1", "finalize()");

        // Guards against a finalizer that runs on an object whose constructor did not finish.
        if (this.delegate != null) {
            this.delegate.stop();
        }
    }
}
