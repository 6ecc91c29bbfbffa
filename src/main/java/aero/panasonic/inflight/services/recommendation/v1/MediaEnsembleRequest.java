/*
 * Builds the parcelable form of an ensemble media recommendation request from a
 * MediaEnsembleRequestAttribute. The constructor fixes the request type to REQUEST_ENSEMBLE_MEDIA.
 * requestType and contentType come from RequestBase. A caller sets the attribute with
 * setAttribute, then calls toParcelable, which copies the attribute's filters and limits into a
 * RecommendationRequestParcelable. If setAttribute was never called, only the request and content
 * type are sent.
 */
package aero.panasonic.inflight.services.recommendation.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaEnsembleRequestAttribute;
import aero.panasonic.inflight.services.utils.RequestType;

import android.text.TextUtils;

import java.util.Set;

final class MediaEnsembleRequest extends RequestBase<Recommendation.OnMediaRecommendationReceivedListener> {

    /**
     * Null until setAttribute is called. While it is null, toParcelable builds the two-argument
     * parcelable with no filters.
     */
    private MediaEnsembleRequestAttribute attribute;

    public MediaEnsembleRequest(IRecommendationController controller,
                                Recommendation.OnMediaRecommendationReceivedListener onMediaRecommendationReceivedListener) {
        super(controller, RequestType.REQUEST_ENSEMBLE_MEDIA, onMediaRecommendationReceivedListener);
    }

    public final void setAttribute(MediaEnsembleRequestAttribute attribute) {
        this.attribute = attribute;
    }

    @Override
    public final RecommendationRequestParcelable toParcelable() {
        if (attribute != null){
            RecommendationRequestParcelable requestParcelable = new RecommendationRequestParcelable(
                    requestType,
                    contentType,
                    attribute.getCategories(),
                    attribute.getPairedSeatNumber(),
                    attribute.getBlackListedMediaUris(),
                    attribute.getPopularMediaResponseLimit(),
                    attribute.getRecommendedMediaResponseLimit()
            );
            // MediaAttr starts maxRating at -1, so only a set value of 0 or more reaches the
            // parcelable. For example, 0 is sent and -1 is left out.
            int maxRating = attribute.getMaxRating();
            if (maxRating >= 0) {
                requestParcelable.setMaxRating(maxRating);
            }
            // The set is sent as one comma-joined string, for example {"title","score"} becomes
            // "title,score" in the set's iteration order. A null or empty set leaves the
            // parcelable's response fields unset.
            Set<String> responseFields = attribute.getResponseFields();
            if (attribute.getResponseFields() != null && attribute.getResponseFields().size() > 0) {
                requestParcelable.setResponseFields(TextUtils.join(",", responseFields));
            }

            return requestParcelable;

        }
        return new RecommendationRequestParcelable(requestType, contentType);
    }
}
