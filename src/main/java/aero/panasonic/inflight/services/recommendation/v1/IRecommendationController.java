/*
 * Declares what Recommendation and the requests call on the recommendation controller. That means
 * running or cancelling requests, plus four queries for media of one content type: similar,
 * recommended, trending and ensemble. Each query takes its own request attribute object and
 * reports back through an OnMediaRecommendationReceivedListener.
 */
package aero.panasonic.inflight.services.recommendation.v1;

import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaEnsembleRequestAttribute;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaRecommendationRequestAttribute;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaSimilarRequestAttribute;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaTrendingRequestAttribute;

import java.util.List;

/**
 * What {@link Recommendation} and the requests ask of the recommendation controller.
 */
interface IRecommendationController {

    void executeRequest(RequestBase request);

    void cancel();

    /**
     * Of the four queries, only this one also takes a list of media ids.
     */
    void getSimilarMedia(String contentType, List<String> mediaIds, MediaSimilarRequestAttribute attributes,
                         Recommendation.OnMediaRecommendationReceivedListener listener);

    void getRecommendations(String contentType, MediaRecommendationRequestAttribute attributes,
                            Recommendation.OnMediaRecommendationReceivedListener listener);

    void getTrendingMedia(String contentType, MediaTrendingRequestAttribute attributes,
                          Recommendation.OnMediaRecommendationReceivedListener listener);

    /**
     * Here the attribute parameter is singular, unlike the other three queries; implementers must
     * match this signature exactly.
     */
    void getEnsembleMedia(String contentType, MediaEnsembleRequestAttribute attribute,
                          Recommendation.OnMediaRecommendationReceivedListener listener);
}
