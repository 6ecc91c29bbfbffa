package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Public entry point of the extv metadata service. Instances come only from initService, and every
 * request method forwards to the single controller built for that instance.
 */
public final class ExtvMetadataV1 {

    /**
     * The SDK_VERSION associated with this InFlightService
     */
    public static final String SDK_VERSION = "04.27.00.0";

    private static volatile Object lock = new Object();
    private Context context;
    private ExtvMetadataController controller;

    private ExtvMetadataV1(final Context context) {
        this.context = context;
        controller = new ExtvMetadataController(this.context);
    }

    /**
     * The constructor is not public.
     * Creates an instance of the service and returns it via the callback.
     *
     * @param context  application context
     * @param callback callback to be called when request complete
     */
    public static void initService(final Context context, final IInFlightCallback callback, InFlight inFlight) {

        // The service name is read once here and reused for the compatibility check and the
        // success callback.
        final String serviceName = InFlightServices.EXTV_METADATA_V1_SERVICE.getServiceName();

        // A null InFlight is allowed; a fresh one is created just to run the compatibility check.
        if (inFlight == null) {
            inFlight = new InFlight();
        }
        // When the check fails, no instance is created and nothing is requested. The callback is
        // handed to the check instead.
        if (!inFlight.checkCompatibility(context, serviceName, SDK_VERSION, callback)) {
            return;
        }
        // The instance holds only the application context
        final ExtvMetadataV1 instance = new ExtvMetadataV1(context.getApplicationContext());

        // The instance is handed to the callback only after a successful
        // commissioning status was received
        final CommissioningStatusListener listener = new CommissioningStatusListener() {
            // Any error before a status arrives is reported as ERROR_SERVICE_UNAVAILABLE. The
            // specific Error value is not passed on.
            @Override
            public void onExtvMetadataError(Error type) {
                if (callback != null) {
                    callback.onInitServiceFailed(InFlightServices.EXTV_METADATA_V1_SERVICE.getServiceName(),
                            InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
                }
            }

            @Override
            public void onCommissioningStatusReceived(CommissioningStatus status) {
                // Only SUCCESSFUL hands the instance to the caller. FAILED, IN_PROGRESS, REVOKED,
                // NOT_COMMISSIONED and EXPIRED all report ERROR_SERVICE_UNAVAILABLE, so the
                // instance is never exposed for them.
                if (status == CommissioningStatus.SUCCESSFUL) {
                    if (callback != null)
                        callback.onInitServiceComplete(instance, serviceName);
                } else {
                    if (callback != null) {
                        callback.onInitServiceFailed(InFlightServices.EXTV_METADATA_V1_SERVICE.getServiceName(),
                                InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
                    }
                }
            }
        };

        // The instance exists before commissioning is known, but it only reaches the caller
        // through the listener above.
        instance.controller.getCommissioningStatus(listener);
    }

    /**
     * Callback interface which responds to the station status request made via
     * calling #getStationStatus(int, StationStatusListener)
     */
    public interface StationStatusListener extends Listener {
        /**
         * This method will be called when the metadata info was received from
         * the service.
         *
         * @param metadataBundle is a Bundle containing the station status
         */
        void onStationStatusReceived(Bundle metadataBundle);
    }

    /**
     * Callback interface that is implemented by applications which responds to
     * the synopsis image request made via
     * #getStationSynopsisImage(int, ImageDimension, SynopsisImageListener) method.
     */
    public interface SynopsisImageListener extends Listener {
        /**
         * This method will be called when the synopsis image was received from
         * the service.
         *
         * @param bitmap is a BitMap containing Synopsis Image
         */
        void onSynopsisImageReceived(Bitmap bitmap);
    }

    /**
     * Callback interface that is implemented by applications which responds to
     * the poster image request made via
     * #getStationPosterImage(int, ImageDimension, PosterImageListener) method.
     */
    public interface PosterImageListener extends Listener {
        /**
         * This method will be called when the poster image was received from
         * the service.
         *
         * @param bitmap is a BitMap containing Poster Image
         */
        void onPosterImageReceived(Bitmap bitmap);
    }

    /**
     * Callback interface that is implemented by applications which responds to
     * the Available Stations Info request made via
     * #getAvailableStations(AvailableStationInfoListener) method.
     */
    public interface AvailableStationInfoListener extends Listener {
        /**
         * This method will be called when the available stations info was
         * received from the service.
         *
         * @param stationInfoList is the list of StationInfo
         */
        void onAvailableStationInfoReceived(List<StationInfo> stationInfoList);
    }

    /**
     * Callback interface that is implemented by applications which responds to
     * the Station Listing Changed event notified via
     * onStationListingChanged() callback.
     */
    public interface StationListingChangedListener extends Listener {
        /**
         * This method will be called when station listing is changed.
         */
        void onStationListingChanged();
    }

    /**
     * Base class for Request listener.
     */
    public interface Listener {
        /**
         * Called to notify the listener that an error occurred during the
         * execution of a request
         **/
        void onExtvMetadataError(Error errors);
    }

    /*****
     * General Exceptions
     ******/

    /**
     * Possible errors of the extv metadata service
     */
    public enum Error {
        /**
         * Each constant's id is its ordinal. Reordering or inserting constants changes every id
         * that has already been stored or sent.
         */
        ERROR_SERVER_ERROR, ERROR_SERVICE_NOT_FOUND, ERROR_REQUIRED_FIELD_MISSING, UNKNOWN_ERROR

        ;

        /**
         * Get error message for a given error code
         *
         * @param error error code
         * @return Error message
         */
        public static String getErrorMessage(Error error) {
            String msg;
            switch (error) {
                case ERROR_SERVER_ERROR:
                    msg = "General server side error.";
                    break;
                case ERROR_SERVICE_NOT_FOUND:
                    msg = "Service not found";
                    break;
                case ERROR_REQUIRED_FIELD_MISSING:
                    msg = "Metadata request was not successful due to missing required field.";
                    break;
                // UNKNOWN_ERROR has no case of its own and gets this default text.
                default:
                    msg = "Error code not found.";
                    break;
            }
            return msg;
        }

        public final int getErrorId() {
            return this.ordinal();
        }

        /**
         * The id must be in 0..3, matching the current constant count. Any other value throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Error getExtvMetadataErrorById(final int id) {
            return Error.values()[id];
        }
    }

    /**
     * Exception for in flight base service for different error cases
     */
    public static class ExtvMetadataException extends Exception {
        private Error mError;

        public ExtvMetadataException(final ExtvMetadataV1.Error error) {
            // The message is derived from the error code, so getMessage() always matches
            // getError().
            super(Error.getErrorMessage(error));
            mError = error;
        }

        public Error getError() {
            return mError;
        }
    }

    /**
     * Each constant carries a display string, such as "NotAuthorized", which is separate from its
     * enum name.
     */
    public enum StationStatus {
        OK("OK"), BLOCKED("Blocked"), NOT_AUTHORIZED("NotAuthorized"), TV_BLOCKED("TVBlocked"), SIGNAL_LOSS(
                "SignalLoss"), NOT_PRESENT("NotPresent"), INVALID("Invalid");

        private String mStatus;

        private StationStatus() {
        }

        private StationStatus(final String status) {
            this.mStatus = status;
        }

        public final String getStationStatus() {
            return this.mStatus;
        }
    }

    public enum CommissioningStatus {
        SUCCESSFUL("Successful"), FAILED("Failed"), IN_PROGRESS("InProgress"), REVOKED("Revoked"), NOT_COMMISSIONED(
                "NotCommissioned"), EXPIRED("Expired");

        private String mStatus;

        private CommissioningStatus() {
        }

        private CommissioningStatus(final String status) {
            this.mStatus = status;
        }

        public final String getCommissioningStatus() {
            return this.mStatus;
        }

        /**
         * valueOf matches the enum constant name, such as "SUCCESSFUL", not the display string
         * "Successful". Any other text throws IllegalArgumentException, and null throws
         * NullPointerException.
         */
        public static CommissioningStatus getCommissioningStatus(final String status) {
            return CommissioningStatus.valueOf(status);
        }
    }

    public enum StationType {
        AUDIO("Audio"), VIDEO("Video"), AUDIO_VIDEO("Audio Video");

        private String mStatus;

        private StationType() {
        }

        private StationType(final String status) {
            this.mStatus = status;
        }

        public final String getStationType() {
            return this.mStatus;
        }
    }

    /**
     * Callback interface that is implemented by applications which responds to
     * the Commissioning status
     **/
    public interface CommissioningStatusListener extends Listener {
        void onCommissioningStatusReceived(CommissioningStatus status);
    }

    /**
     * Station metadata. The constructor and setters store the caller's lists and maps as given, so
     * later changes by the caller show through here.
     */
    public static class StationInfo {
        private int stationId;
        private String callSign;
        private boolean isDynamic;
        private String mediaUri;
        private ArrayList<String> audioLanguages;
        private HashMap<String, String> titles;
        private HashMap<String, String> descriptions;
        private StationType stationType;
        private ArrayList<String> posterSizeSelector;
        private ArrayList<String> synopsisSizeSelector;
        private Map<String, String> posterSizeSelectorMap;
        private Map<String, String> synopsisSizeSelectorMap;

        public StationInfo(int stationID, String callSign, boolean isDynamic, String mediaUri,
                           ArrayList<String> audioLang, HashMap<String, String> titles,
                           HashMap<String, String> description, StationType stationType, String menuTitle,
                           ArrayList<String> posterSizeSelector, ArrayList<String> synopsysSizeSelector,
                           Map<String, String> posterSizeSelectionMap,
                           Map<String, String> synopsysSizeSelectionMap) {
            this.stationId = stationID;
            this.callSign = callSign;
            this.isDynamic = isDynamic;
            this.mediaUri = mediaUri;
            this.audioLanguages = audioLang;
            this.titles = titles;
            this.descriptions = description;
            this.stationType = stationType;
            this.posterSizeSelector = posterSizeSelector;
            this.synopsisSizeSelector = synopsysSizeSelector;
            this.posterSizeSelectorMap = posterSizeSelectionMap;
            this.synopsisSizeSelectorMap = synopsysSizeSelectionMap;
        }

        public int getStationId() {
            return this.stationId;
        }

        public void setStationId(final int id) {
            this.stationId = id;
        }

        public String getCallSign() {
            return this.callSign;
        }

        public void setCallSign(final String sign) {
            this.callSign = sign;
        }

        public boolean isDynamic() {
            return this.isDynamic;
        }

        public void setIsDynamic(final boolean isDynamic) {
            this.isDynamic = isDynamic;
        }

        public String getMediaUri() {
            return this.mediaUri;
        }

        public void setMediaUri(final String uri) {
            this.mediaUri = uri;
        }

        public ArrayList<String> getAudioLang() {
            return this.audioLanguages;
        }

        public void setAudioLang(final ArrayList<String> audioLang) {
            this.audioLanguages = audioLang;
        }

        /**
         * Returns the title for the given language when that key exists. Otherwise it returns the
         * value under the first key of the HashMap, and that iteration order is unspecified. A
         * null or empty map gives "".
         */
        public String getTitles(final String language) {
            if (this.titles != null) {
                if (language != null && !language.isEmpty() && this.titles.containsKey(language)) {
                    return this.titles.get(language);
                } else {
                    final Iterator<String> iterator = this.titles.keySet().iterator();
                    if (iterator != null && iterator.hasNext()) {
                        return this.titles.get(iterator.next());
                    }
                }
            }
            return "";
        }

        public void setTitles(final HashMap<String, String> titles) {
            this.titles = titles;
        }

        /**
         * Same lookup as getTitles: exact language key first, then the first key in HashMap order,
         * then "".
         */
        public String getDescription(final String language) {
            if (this.descriptions != null) {
                if (language != null && !language.isEmpty() && this.descriptions.containsKey(language)) {
                    return this.descriptions.get(language);
                } else {
                    final Iterator<String> iterator = this.descriptions.keySet().iterator();
                    if (iterator != null && iterator.hasNext()) {
                        return this.descriptions.get(iterator.next());
                    }
                }

            }
            return "";
        }

        public void setDescription(final HashMap<String, String> description) {
            this.descriptions = description;
        }

        public StationType getStationType() {
            return this.stationType;
        }

        public void setStationType(final StationType stationType) {
            this.stationType = stationType;
        }

        public ArrayList<String> getPosterSizeSelector() {
            return this.posterSizeSelector;
        }

        public void setPosterSizeSelector(final ArrayList<String> posterSizeSelector) {
            this.posterSizeSelector = posterSizeSelector;
        }

        public ArrayList<String> getSynopsisSizeSelector() {
            return this.synopsisSizeSelector;
        }

        public void setSynopsisSizeSelector(final ArrayList<String> synopsisSizeSelector) {
            this.synopsisSizeSelector = synopsisSizeSelector;
        }

        public Map<String, String> getPosterSizeSelectorMap() {
            return this.posterSizeSelectorMap;
        }

        public void setPosterSizeSelectorMap(final Map<String, String> posterSizeSelectorMap) {
            this.posterSizeSelectorMap = posterSizeSelectorMap;
        }

        public Map<String, String> getSynopsisSizeSelectorMap() {
            return this.synopsisSizeSelectorMap;
        }

        public void setSynopsisSizeSelectorMap(final Map<String, String> synopsisSizeSelectorMap) {
            this.synopsisSizeSelectorMap = synopsisSizeSelectorMap;
        }

        @Override
        public String toString() {
            // audioLanguages, titles, descriptions and stationType are dereferenced here and must
            // be non-null. The selector lists and maps are appended directly and print as "null"
            // when unset.
            return new StringBuilder(new StringBuilder().append("StationId: ").append(this.stationId)
                    .append(", Call Sign: ").append(this.callSign).append(", Is Dynamic: ")
                    .append(this.isDynamic).append(", MediaUri: ").append(this.mediaUri)
                    .append(", Audio languages: ").append(this.audioLanguages.toString())
                    .append(", Titles: ").append(this.titles.toString()).append(", Description: ")
                    .append(this.descriptions.toString()).append(", Station Type: ")
                    .append(this.stationType.getStationType()).append(", Poster size selector: ")
                    .append(this.posterSizeSelector).append(", Synopsis size selector: ")
                    .append(this.synopsisSizeSelector).append(", Poster size selector map: ")
                    .append(this.posterSizeSelectorMap).append(", Synopsis size selector map: ")
                    .append(this.synopsisSizeSelectorMap).toString()).toString();
        }
    }

    public final void getStationStatus(final int stationId, final StationStatusListener listener) {
        controller.getStationStatus(stationId, listener);
    }

    public final void getAvailableStations(final AvailableStationInfoListener listener) {
        controller.getAvailableStations(listener);
    }

    public final void getStationPosterImage(final int stationId, final ImageDimension dimension,
                                      final PosterImageListener listener) {
        controller.getStationPosterImage(stationId, dimension, listener);
    }

    public final void getStationSynopsisImage(final int stationId, final ImageDimension dimension,
                                        final SynopsisImageListener listener) {
        controller.getStationSynopsisImage(stationId, dimension, listener);
    }

    /**
     * Only logs. No resources are released here.
     */
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        Log.v(ExtvMetadataV1.class.getSimpleName(), "finalize()");
    }

    public final void setStationListingChangedListener(final StationListingChangedListener listener) {

        controller.setStationListingListener(listener);
    }
}
