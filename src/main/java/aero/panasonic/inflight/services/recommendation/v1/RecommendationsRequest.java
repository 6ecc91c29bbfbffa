/*
 * Builds the service parcelable for a general recommendations request from the content type and an
 * optional MediaRecommendationRequestAttribute, for RequestBase and the connection to send.
 */
package aero.panasonic.inflight.services.recommendation.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaRecommendationRequestAttribute;
import aero.panasonic.inflight.services.utils.RequestType;

import android.text.TextUtils;

final class RecommendationsRequest extends RequestBase<Recommendation.OnMediaRecommendationReceivedListener> {

    /**
     * Null unless setAttribute is called; in that case toParcelable falls back to the two-argument
     * parcelable.
     */
    private MediaRecommendationRequestAttribute attribute;

    public RecommendationsRequest(IRecommendationController controller, Recommendation.OnMediaRecommendationReceivedListener listener) {
        super(controller, RequestType.REQUEST_RECOMMENDATIONS, listener);
    }

    public final void setAttribute(MediaRecommendationRequestAttribute attribute) {
        this.attribute = attribute;
    }

    @Override
    public final RecommendationRequestParcelable toParcelable() {

        RecommendationRequestParcelable parcelable;
        if (null != attribute) {
            // The fourth slot carries the blacklisted media URIs, and the limit is the
            // recommended-media response limit.
            parcelable = new RecommendationRequestParcelable(this.requestType, contentType, attribute.getCategories(),
                    attribute.getPairedSeatNumber(), attribute.getBlackListedMediaUris(),
                    attribute.getRecommendedMediaResponseLimit());
                // A negative max rating sends no rating filter, while 0 is still sent; e.g. -1
                // leaves it unset.
                if(attribute.getMaxRating() >= 0){
                    parcelable.setMaxRating(attribute.getMaxRating());
                }
            // Fields are joined with commas, e.g. [title, id] becomes "title,id"; a null or empty
            // list sends no fields.
            if (attribute.getResponseFields() != null && attribute.getResponseFields().size() > 0) {
                parcelable.setResponseFields(TextUtils.join(",", attribute.getResponseFields()));
            }

        } else {
            parcelable = new RecommendationRequestParcelable(this.requestType, contentType);
        }

        return parcelable;
    }
}
