/*
 * Carries one recommendation request across the Binder boundary as the argument of
 * IRecommendationService.sendRecommendationRequest. One of four constructors fills it, each
 * setting only the fields its kind of request uses; other lists stay null and other limits stay 0.
 * The max rating and the response fields are set afterwards through setters. writeToParcel and the
 * Parcel constructor walk the eleven fields in the same fixed order, and that order must stay
 * identical on both sides.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A recommendation request handed to the recommendation service: the content type, and for the
 * attributed requests the categories, the paired seat, the media lists and the response limits.
 * A max rating of -1 means none was set.
 */
public class RecommendationRequestParcelable implements Parcelable {
    /**
     * Crosses the parcel by enum constant name. The receiver's valueOf throws if it has no
     * constant with that name.
     */
    private RequestType requestType;
    private String contentType;
    private List<String> categories;
    private String pairedSeatNumber;
    private List<String> mediaUris;
    private List<String> blackListedMediaUris;
    private int mediaResponseLimit;
    private int popularMediaResponseLimit;
    private int recommendedMediaResponseLimit;
    /**
     * Keeps -1 unless setMaxRating is called; the value is parcelled as is, so -1 survives the
     * round trip.
     */
    private int maxRating = -1;
    private String responseFields;

    public RecommendationRequestParcelable(RequestType requestType, String contentType) {
        this.requestType = requestType;
        this.contentType = contentType;
    }

    /**
     * Similar-media and recommendation requests: for similar media the list holds the media the
     * result should resemble, for the others the media to leave out.
     */
    public RecommendationRequestParcelable(RequestType requestType, String contentType, List<String> categories,
                                           String pairedSeatNumber, List<String> mediaList, int mediaResponseLimit) {
        // Only REQUEST_SIMILAR_MEDIA stores the list as mediaUris; any other type, null included,
        // stores it as the blacklist.
        this(requestType, contentType);
        this.categories = categories;
        this.pairedSeatNumber = pairedSeatNumber;
        if (requestType == RequestType.REQUEST_SIMILAR_MEDIA) {
            this.mediaUris = mediaList;
        } else {
            this.blackListedMediaUris = mediaList;
        }
        this.mediaResponseLimit = mediaResponseLimit;
        // The one limit fills both mediaResponseLimit and recommendedMediaResponseLimit. For
        // example, 10 gives 10 and 10, while popularMediaResponseLimit stays 0.
        this.recommendedMediaResponseLimit = mediaResponseLimit;
    }

    /** Trending-media requests. */
    public RecommendationRequestParcelable(RequestType requestType, String contentType, List<String> categories,
                                           String pairedSeatNumber, int mediaResponseLimit,
                                           List<String> blackListedMediaUris) {
        // Here mediaUris stays null and the popular and recommended limits stay 0; only
        // mediaResponseLimit is set.
        this(requestType, contentType);
        this.categories = categories;
        this.pairedSeatNumber = pairedSeatNumber;
        this.mediaResponseLimit = mediaResponseLimit;
        this.blackListedMediaUris = blackListedMediaUris;
    }

    /** Ensemble-media requests. */
    public RecommendationRequestParcelable(RequestType requestType, String contentType, List<String> categories,
                                           String pairedSeatNumber, List<String> blackListedMediaUris,
                                           int popularMediaResponseLimit, int recommendedMediaResponseLimit) {
        // Here mediaResponseLimit stays 0 and mediaUris stays null. The two separate limits come
        // in as arguments.
        this(requestType, contentType);
        this.categories = categories;
        this.pairedSeatNumber = pairedSeatNumber;
        this.blackListedMediaUris = blackListedMediaUris;
        this.popularMediaResponseLimit = popularMediaResponseLimit;
        this.recommendedMediaResponseLimit = recommendedMediaResponseLimit;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A list written as null comes back null from
     * createStringArrayList, so an unset list is still null after the round trip.
     */
    protected RecommendationRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        // A null name, written when requestType was null, is restored as null rather than passed
        // to valueOf.
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        contentType = in.readString();
        categories = in.createStringArrayList();
        pairedSeatNumber = in.readString();
        mediaUris = in.createStringArrayList();
        blackListedMediaUris = in.createStringArrayList();
        mediaResponseLimit = in.readInt();
        popularMediaResponseLimit = in.readInt();
        recommendedMediaResponseLimit = in.readInt();
        maxRating = in.readInt();
        responseFields = in.readString();
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getContentType() {
        return contentType;
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getPairedSeatNumber() {
        return pairedSeatNumber;
    }

    public List<String> getMediaUris() {
        return mediaUris;
    }

    public List<String> getBlackListedMediaUris() {
        return blackListedMediaUris;
    }

    public int getMediaResponseLimit() {
        return mediaResponseLimit;
    }

    public int getPopularMediaResponseLimit() {
        return popularMediaResponseLimit;
    }

    public int getRecommendedMediaResponseLimit() {
        return recommendedMediaResponseLimit;
    }

    public int getMaxRating() {
        return maxRating;
    }

    public void setMaxRating(int maxRating) {
        this.maxRating = maxRating;
    }

    public String getResponseFields() {
        return responseFields;
    }

    public void setResponseFields(String responseFields) {
        this.responseFields = responseFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the wire layout read by the Parcel constructor; inserting a
        // field must be done at the same position in both.
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeString(contentType);
        dest.writeStringList(categories);
        dest.writeString(pairedSeatNumber);
        dest.writeStringList(mediaUris);
        dest.writeStringList(blackListedMediaUris);
        dest.writeInt(mediaResponseLimit);
        dest.writeInt(popularMediaResponseLimit);
        dest.writeInt(recommendedMediaResponseLimit);
        dest.writeInt(maxRating);
        dest.writeString(responseFields);
    }

    /**
     * IRecommendationService.Stub uses this to rebuild the request when the presence flag before
     * it is non-zero.
     */
    public static final Creator<RecommendationRequestParcelable> CREATOR = new Creator<RecommendationRequestParcelable>() {
        @Override
        public RecommendationRequestParcelable createFromParcel(Parcel in) {
            return new RecommendationRequestParcelable(in);
        }

        @Override
        public RecommendationRequestParcelable[] newArray(int size) {
            return new RecommendationRequestParcelable[size];
        }
    };
}
