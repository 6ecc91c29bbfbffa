/*
 * Builds the service parcelable for a similar-media request: the content type, the seed media ids
 * and an optional MediaSimilarRequestAttribute.
 */
package aero.panasonic.inflight.services.recommendation.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaSimilarRequestAttribute;
import aero.panasonic.inflight.services.utils.RequestType;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class SimilarMediaRequest extends RequestBase<Recommendation.OnMediaRecommendationReceivedListener> {

    private static final String TAG = "notifyError";
    /**
     * Starts as an empty list, but getSimilarMedia only executes a request after setting a
     * non-empty list.
     */
    private List<String> mediaIds = new ArrayList<>();
    private MediaSimilarRequestAttribute attribute;

    public SimilarMediaRequest(IRecommendationController controller, Recommendation.OnMediaRecommendationReceivedListener listener) {
        super(controller, RequestType.REQUEST_SIMILAR_MEDIA, listener);
    }

    public final void setMediaIds(List<String> mediaIds) {
        this.mediaIds = mediaIds;
    }

    public final void setAttribute(MediaSimilarRequestAttribute attribute) {
        this.attribute = attribute;
    }

    @Override
    public RecommendationRequestParcelable toParcelable() {

        RecommendationRequestParcelable parcelable;
        if (null != attribute) {
            // The media ids fill the constructor slot that RecommendationsRequest uses for
            // blacklisted URIs, and the limit is the similar-media response limit.
            parcelable = new RecommendationRequestParcelable(requestType, contentType, attribute.getCategories(),
                    attribute.getPairedSeatNumber(),mediaIds,
                    attribute.getSimilarMediaResponseLimit());

            Log.v(TAG, "Get ratingi is: " + attribute.getMaxRating());
            // A negative max rating sends no rating filter, while 0 is still sent.
            if(attribute.getMaxRating() >= 0){
                parcelable.setMaxRating(attribute.getMaxRating());
            }
            if (attribute.getResponseFields() != null && attribute.getResponseFields().size() > 0) {
                // Fields are joined with commas, e.g. [title, id] becomes "title,id"; a null or
                // empty list sends none.
                parcelable.setResponseFields(TextUtils.join(",", attribute.getResponseFields()));
            }


        } else {
            // Without an attribute, the two-argument constructor carries only the type and content
            // type, so the media ids are not part of this parcelable.
            parcelable = new RecommendationRequestParcelable(this.requestType, contentType);
        }

        return parcelable;
    }

}
