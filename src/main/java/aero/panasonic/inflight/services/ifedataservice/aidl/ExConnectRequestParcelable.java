/*
 * Sends an ExConnect request as a Parcel that holds only the request type. The type is written as
 * its enum constant name and turned back into the enum by the Parcel constructor when CREATOR
 * rebuilds the request.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ExConnect request to the data service.
 */
public class ExConnectRequestParcelable implements Parcelable {

    private RequestType requestType;

    public ExConnectRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    protected ExConnectRequestParcelable(Parcel in) {
        // A null name gives a null type. A name that matches no RequestType constant makes valueOf
        // throw IllegalArgumentException.
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestType != null ? requestType.name() : null);
    }

    public static final Creator<ExConnectRequestParcelable> CREATOR = new Creator<ExConnectRequestParcelable>() {
        @Override
        public ExConnectRequestParcelable createFromParcel(Parcel in) {
            return new ExConnectRequestParcelable(in);
        }

        @Override
        public ExConnectRequestParcelable[] newArray(int size) {
            return new ExConnectRequestParcelable[size];
        }
    };
}
