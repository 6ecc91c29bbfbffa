/*
 * Carries a data-service request between processes as a Parcelable made of a RequestType, an int
 * size and a URL string. writeToParcel writes the type as its constant name, then size, then url.
 * The Parcel constructor reads the same three values back in that order, so the two must change
 * together. CREATOR is what Android uses to rebuild an instance from a parcel.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An external-TV metadata request to the data service; image requests also carry a size and the image URL.
 */
public class ExtvMetadataRequestParcelable implements Parcelable {

    private RequestType requestType;
    private int size;
    private String url;

    /**
     * Leaves size at 0 and url null, and both are still written to the parcel.
     */
    public ExtvMetadataRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    public ExtvMetadataRequestParcelable(RequestType requestType, int size, String url) {
        this.requestType = requestType;
        this.size = size;
        this.url = url;
    }

    protected ExtvMetadataRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        // A null name comes back as a null type; a name that matches no RequestType constant makes
        // valueOf throw.
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        size = in.readInt();
        url = in.readString();
    }

    public RequestType getRequestType() {
        return requestType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeInt(size);
        dest.writeString(url);
    }

    public static final Creator<ExtvMetadataRequestParcelable> CREATOR = new Creator<ExtvMetadataRequestParcelable>() {
        @Override
        public ExtvMetadataRequestParcelable createFromParcel(Parcel in) {
            return new ExtvMetadataRequestParcelable(in);
        }

        @Override
        public ExtvMetadataRequestParcelable[] newArray(int size) {
            return new ExtvMetadataRequestParcelable[size];
        }
    };
}
