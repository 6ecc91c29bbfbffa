/*
 * Public entry point for recommendation queries. initService checks the service's compatibility
 * through InFlight and, if the check passes, builds an instance backed by a
 * RecommendationController. Each query method hands its arguments and listener directly to that
 * controller, which does the work and reports through the listener. The nested Error enum turns
 * numeric error ids into values and fixed messages. MediaRecommendationType supplies readable
 * labels for the kinds of result.
 */
package aero.panasonic.inflight.services.recommendation.v1;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.recommendation.v1.model.RecommendationByCategory;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaEnsembleRequestAttribute;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaRecommendationRequestAttribute;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaSimilarRequestAttribute;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaTrendingRequestAttribute;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Recommendation{
    private static final String TAG = Recommendation.class.getSimpleName();

    private IRecommendationController controller;

    /**
     * Private, so instances come only from initService, and the controller always gets the
     * application context.
     */
    private Recommendation(Context context) {
        this.controller = new RecommendationController(context.getApplicationContext());
    }


    public static void initService(Context context, IInFlightCallback callback, InFlight updater) {
        String serviceName = InFlightServices.RECOMMENDATION_V1_SERVICE.getServiceName();
        // A caller may pass null to use a default InFlight checker.
        if (updater == null) {
            updater = new InFlight();
        }
        // Nothing is created or reported here when the check fails; any failure reporting is left
        // to checkCompatibility, which also receives the callback.
        if (updater.checkCompatibility(context, serviceName, "04.27.00.0", callback)) {
            Recommendation recommendation = new Recommendation(context.getApplicationContext());
            if (callback != null) {
                callback.onInitServiceComplete(recommendation, serviceName);
            } else if (callback != null) {
                callback.onInitServiceFailed(InFlightServices.RECOMMENDATION_V1_SERVICE.getServiceName(), InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
            }
        }
    }

    public void getSimilarMedia(String mediaUri, List<String> blackListMediaUris, MediaSimilarRequestAttribute attribute, OnMediaRecommendationReceivedListener listener){
        controller.getSimilarMedia(mediaUri, blackListMediaUris,attribute, listener);
    }

    public void getRecommendations(String seatNumber, MediaRecommendationRequestAttribute attribute, OnMediaRecommendationReceivedListener listener) {
        controller.getRecommendations(seatNumber, attribute,listener);
    }

    public void getTrendingMedia(String seatNumber, MediaTrendingRequestAttribute attribute, OnMediaRecommendationReceivedListener listener) {
        controller.getTrendingMedia(seatNumber, attribute,listener);
    }

    public void getEnsembleMedia(String mediaUri, MediaEnsembleRequestAttribute attribute, OnMediaRecommendationReceivedListener listener){
        controller.getEnsembleMedia(mediaUri, attribute, listener);
    }

    /**
     * Delegates to the controller. Through the connection wrapper this clears the pending
     * requests, so their later answers no longer reach a request.
     */
    public void cancel() {
        this.controller.cancel();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
    }

    public interface Listener {
        void onError(Error error);
    }

    public enum Error {
        ERROR_UNKNOWN(1000),
        ERROR_BAD_REQUEST(1001),
        ERROR_SERVICE_NOT_FOUND(1002),
        ERROR_INTERNAL(1003),
        ERROR_BAD_RESPONSE(1004),
        ERROR_CONNECTION_ERROR(1005);

        /**
         * Filled once in the static block below, so lookups by id work as soon as the enum is
         * loaded.
         */
        private static Map<Integer, Error> ERROR_MAP = new HashMap<Integer, Recommendation.Error>();

        static {
            ERROR_MAP.put(ERROR_UNKNOWN.getErrorId(), ERROR_UNKNOWN);
            ERROR_MAP.put(ERROR_BAD_REQUEST.getErrorId(), ERROR_BAD_REQUEST);
            ERROR_MAP.put(ERROR_SERVICE_NOT_FOUND.getErrorId(), ERROR_SERVICE_NOT_FOUND);
            ERROR_MAP.put(ERROR_INTERNAL.getErrorId(), ERROR_INTERNAL);
            ERROR_MAP.put(ERROR_BAD_RESPONSE.getErrorId(), ERROR_BAD_RESPONSE);
            ERROR_MAP.put(ERROR_CONNECTION_ERROR.getErrorId(), ERROR_CONNECTION_ERROR);
        }

        private int value;

        Error(int value) {
            this.value = value;
        }

        /**
         * The error must not be null, since a switch on a null enum throws NullPointerException.
         */
        public static String getErrorMessage(Error error) {
            switch (error) {
                case ERROR_UNKNOWN:
                    return "The request has failed due to an unknown error.";
                case ERROR_BAD_REQUEST:
                    return "The request has missing or incorrect parameters.";
                case ERROR_SERVICE_NOT_FOUND:
                    return "The request has failed because the service is unavailable.";
                case ERROR_INTERNAL:
                    return "The request has failed because of unexpected internal error.";
                case ERROR_BAD_RESPONSE:
                    return "The request has failed because the server returned an unexpected response.";
                case ERROR_CONNECTION_ERROR:
                    return "The request has failed due to a network connection error.";
                default:
                    return "Unknown error";
            }
        }

        public final int getErrorId() {
            return value;
        }

        /**
         * Looks up the id in ERROR_MAP, where each of the six values is stored under its own id.
         * For example, 1003 gives ERROR_INTERNAL, while any id outside 1000 to 1005 gives null.
         */
        public static Error getErrorById(int errCode) {
            return ERROR_MAP.get(errCode);
        }
    }

    public enum MediaRecommendationType {
        TYPE_RECOMMENDED_MEDIA("Recommended Media"), TYPE_POPULAR_MEDIA(
                "Popular Media"), TYPE_TRENDING_MEDIA("Trending Media"), TYPE_SIMILAR_MEDIA(
                "Similar Media");

        private String value;

        MediaRecommendationType(String value) {
            this.value = value;
        }

        /**
         * Returns the label instead of the constant name, so TYPE_POPULAR_MEDIA prints as "Popular
         * Media".
         */
        @Override
        public final String toString() {
            return this.value;
        }
    }

    public interface OnMediaRecommendationReceivedListener extends Listener {

        /**
         * When the media recommendations has been received
         */
        void onMediaRecommendationReceived(List<RecommendationByCategory> media);

    }

}
