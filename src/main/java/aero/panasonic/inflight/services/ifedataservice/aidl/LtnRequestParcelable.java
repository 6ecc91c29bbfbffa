/*
 * Carries a live-text-news request (type plus three optional strings) across a Binder call.
 * writeToParcel emits four strings, and the Parcel constructor reads them back in the same order.
 * The request type travels as its enum constant name.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live text news (news, weather) request to the data service.
 */
public class LtnRequestParcelable implements Parcelable {

    /**
     * May be null; it is sent as a null string and read back as null.
     */
    private RequestType requestType;
    private String icaoCode;
    private String providerId;
    private String articleId;

    public LtnRequestParcelable() {
    }

    protected LtnRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        // valueOf throws IllegalArgumentException if the receiving side's RequestType has no
        // constant with the sent name.
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        icaoCode = in.readString();
        providerId = in.readString();
        articleId = in.readString();
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must stay in step with the Parcel constructor, or values land in
        // the wrong fields.
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeString(icaoCode);
        dest.writeString(providerId);
        dest.writeString(articleId);
    }

    /**
     * Lets the Parcel framework rebuild instances through the Parcel constructor.
     */
    public static final Creator<LtnRequestParcelable> CREATOR = new Creator<LtnRequestParcelable>() {
        @Override
        public LtnRequestParcelable createFromParcel(Parcel in) {
            return new LtnRequestParcelable(in);
        }

        @Override
        public LtnRequestParcelable[] newArray(int size) {
            return new LtnRequestParcelable[size];
        }
    };
}
