/*
 * Describes one trending-media query and turns it into the parcelable form sent to the service.
 * The attribute is optional. Without it, only the request type and the inherited content type are
 * sent. With it, the categories, paired seat, item limit and blacklist are copied, and the
 * optional fields are added only when they hold usable values.
 */
package aero.panasonic.inflight.services.recommendation.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.recommendation.v1.requestattributes.MediaTrendingRequestAttribute;
import aero.panasonic.inflight.services.utils.RequestType;

import android.text.TextUtils;

final class TrendingMediaRequest extends RequestBase<Recommendation.OnMediaRecommendationReceivedListener> {
  private MediaTrendingRequestAttribute attribute;

  public TrendingMediaRequest(IRecommendationController controller, Recommendation.OnMediaRecommendationReceivedListener listener) {
    super(controller, RequestType.REQUEST_TRENDING_MEDIA, listener);
  }

  public final void setAttribute(MediaTrendingRequestAttribute theAttribute) {
    attribute = theAttribute;
  }

  @Override
  public final RecommendationRequestParcelable toParcelable() {
    if (attribute != null) {
      RecommendationRequestParcelable theReq = new RecommendationRequestParcelable(requestType, contentType,attribute.getCategories(),attribute.getPairedSeatNumber(),
          attribute.getTrendingMediaItemLimit(),attribute.getBlackListedMediaUris());
      // A negative max rating leaves the field unset on the parcelable.
      if(attribute.getMaxRating() >= 0){
        theReq.setMaxRating(attribute.getMaxRating());
      }
      // The fields are joined with commas, so ["title","genre"] becomes "title,genre". A null or
      // empty list leaves the field unset.
      if (attribute.getResponseFields() != null && attribute.getResponseFields().size() > 0) {
        theReq.setResponseFields(TextUtils.join(",", attribute.getResponseFields()));
      }
      return theReq;
    }
    return new RecommendationRequestParcelable(requestType, contentType);
  }
}
