/*
 * Sends a connecting-gate request as a Parcel that holds only its request type. writeToParcel
 * writes the enum constant name, and the Parcel constructor turns it back into the enum through
 * CREATOR.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A connecting-gate request to the data service.
 */
public class ConnectingGateRequestParcelable implements Parcelable {

    private RequestType requestType;

    public ConnectingGateRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    protected ConnectingGateRequestParcelable(Parcel in) {
        // A null name gives a null type. A name with no matching RequestType constant makes
        // valueOf throw IllegalArgumentException.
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
        // Sending the name rather than the enum object keeps the Parcel to a single string.
        dest.writeString(requestType != null ? requestType.name() : null);
    }

    public static final Creator<ConnectingGateRequestParcelable> CREATOR = new Creator<ConnectingGateRequestParcelable>() {
        @Override
        public ConnectingGateRequestParcelable createFromParcel(Parcel in) {
            return new ConnectingGateRequestParcelable(in);
        }

        @Override
        public ConnectingGateRequestParcelable[] newArray(int size) {
            return new ConnectingGateRequestParcelable[size];
        }
    };
}
