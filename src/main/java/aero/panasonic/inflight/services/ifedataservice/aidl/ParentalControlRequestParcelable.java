/*
 * Carries a single parental-control RequestType across a Binder call as the enum constant's name,
 * with null allowed.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parental control request handed to the data service.
 */
public class ParentalControlRequestParcelable implements Parcelable {

    private RequestType requestType;

    public ParentalControlRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    protected ParentalControlRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        // A null name becomes a null type. A name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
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
        // Only the constant name is sent, so the receiving side must have a RequestType constant
        // of the same name.
        dest.writeString(requestType != null ? requestType.name() : null);
    }

    /**
     * Rebuilds requests from a Parcel through the protected constructor.
     */
    public static final Creator<ParentalControlRequestParcelable> CREATOR = new Creator<ParentalControlRequestParcelable>() {
        @Override
        public ParentalControlRequestParcelable createFromParcel(Parcel in) {
            return new ParentalControlRequestParcelable(in);
        }

        @Override
        public ParentalControlRequestParcelable[] newArray(int size) {
            return new ParentalControlRequestParcelable[size];
        }
    };
}
