/*
 * Carries one RequestType across a Binder call by writing the enum's name as a string, and CREATOR
 * rebuilds it through the Parcel constructor on the receiving side. The constructor reads back
 * exactly what writeToParcel writes, so a null type survives the round trip as null.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A passenger-data request to the data service.
 */
public class PassengerDataRequestParcelable implements Parcelable {

    private RequestType requestType;

    public PassengerDataRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    protected PassengerDataRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        // If the name is not null but no constant of that name exists on the receiving side,
        // Enum.valueOf throws IllegalArgumentException, so both processes need the same
        // RequestType constants.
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
        dest.writeString(requestType != null ? requestType.name() : null);
    }

    public static final Creator<PassengerDataRequestParcelable> CREATOR = new Creator<PassengerDataRequestParcelable>() {
        @Override
        public PassengerDataRequestParcelable createFromParcel(Parcel in) {
            return new PassengerDataRequestParcelable(in);
        }

        @Override
        public PassengerDataRequestParcelable[] newArray(int size) {
            return new PassengerDataRequestParcelable[size];
        }
    };
}
