/*
 * Sends a crew order request as a Parcel whose only content is the request type. The type is
 * stored as its enum constant name and mapped back to the enum when CREATOR rebuilds the request.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A crew order request to the data service.
 */
public class CrewOrderRequestParcelable implements Parcelable {

    private RequestType requestType;

    public CrewOrderRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    protected CrewOrderRequestParcelable(Parcel in) {
        // A null name becomes a null type, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        String requestTypeName = in.readString();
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
        // The name is the whole payload, so sender and receiver must share the RequestType
        // constant names.
        dest.writeString(requestType != null ? requestType.name() : null);
    }

    public static final Creator<CrewOrderRequestParcelable> CREATOR = new Creator<CrewOrderRequestParcelable>() {
        @Override
        public CrewOrderRequestParcelable createFromParcel(Parcel in) {
            return new CrewOrderRequestParcelable(in);
        }

        @Override
        public CrewOrderRequestParcelable[] newArray(int size) {
            return new CrewOrderRequestParcelable[size];
        }
    };
}
