/*
 * Carries an airport-info request across a Binder call as a Parcel. writeToParcel sends the
 * request type by its enum constant name and then the ICAO code string, and the Parcel constructor
 * reads the two back in that same order through CREATOR.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An airport-info request to the data service: its type and the ICAO codes asked for.
 */
public class AirportInfoRequestParcelable implements Parcelable {

    private RequestType requestType;
    private String icaoCode;

    public AirportInfoRequestParcelable(RequestType requestType, String icaoCode) {
        this.requestType = requestType;
        this.icaoCode = icaoCode;
    }

    /**
     * Rebuilds the request from a Parcel. A null name gives a null type, while a name that matches
     * no RequestType constant makes valueOf throw IllegalArgumentException.
     */
    protected AirportInfoRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        icaoCode = in.readString();
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name rather than the ordinal, so a null type stays null on the receiving
        // side.
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeString(icaoCode);
    }

    public static final Creator<AirportInfoRequestParcelable> CREATOR = new Creator<AirportInfoRequestParcelable>() {
        @Override
        public AirportInfoRequestParcelable createFromParcel(Parcel in) {
            return new AirportInfoRequestParcelable(in);
        }

        @Override
        public AirportInfoRequestParcelable[] newArray(int size) {
            return new AirportInfoRequestParcelable[size];
        }
    };
}
