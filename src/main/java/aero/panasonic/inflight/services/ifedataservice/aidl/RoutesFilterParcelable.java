/*
 * Holds the filter values of a routes request and moves them across a Binder call: a language, a
 * flight number, departure and arrival codes, and a ground flag. writeToParcel and the Parcel
 * constructor use the same field order, four strings and then one int. RoutesInfoRequestParcelable
 * nests this object, and its readParcelable call finds CREATOR here to rebuild it.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The filter of an airline-routes request.
 */
public class RoutesFilterParcelable implements Parcelable {

    private String language;
    private String flightNumber;
    private String departureIataCode;
    private String arrivalIataCode;
    /**
     * Any int is accepted by the constructor and sent unchanged. getIsGround describes what 1 and
     * 0 mean.
     */
    private int groundMode;

    public RoutesFilterParcelable(String language, String flightNumber, String departureIataCode, String arrivalIataCode, int groundMode) {
        this.language = language;
        this.flightNumber = flightNumber;
        this.departureIataCode = departureIataCode;
        this.arrivalIataCode = arrivalIataCode;
        this.groundMode = groundMode;
    }

    protected RoutesFilterParcelable(Parcel in) {
        language = in.readString();
        flightNumber = in.readString();
        departureIataCode = in.readString();
        arrivalIataCode = in.readString();
        // The int is read last because writeToParcel writes it after the four strings. Reading the
        // fields in any other order would shift every later value.
        groundMode = in.readInt();
    }

    public String getLanguage() {
        return language;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getDepartureIataCode() {
        return departureIataCode;
    }

    public String getArrivalIataCode() {
        return arrivalIataCode;
    }

    /** 1 = the request goes to the ground server, 0 = to the aircraft server. */
    public int getIsGround() {
        return groundMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(flightNumber);
        dest.writeString(departureIataCode);
        dest.writeString(arrivalIataCode);
        dest.writeInt(groundMode);
    }

    public static final Creator<RoutesFilterParcelable> CREATOR = new Creator<RoutesFilterParcelable>() {
        @Override
        public RoutesFilterParcelable createFromParcel(Parcel in) {
            return new RoutesFilterParcelable(in);
        }

        @Override
        public RoutesFilterParcelable[] newArray(int size) {
            return new RoutesFilterParcelable[size];
        }
    };
}
