/*
 * Carries an advertising request across processes as a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, because the fields are read back by position. The
 * request type travels as its enum name, and the public constructor leaves it null.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An advertising request to the data service: origin airport, zone, wanted size (-1 for any) and extra data.
 */
public class AdvertisingRequestParcelable implements Parcelable {

    private RequestType requestType;
    private String originAirport;
    private String zoneId;
    private int width;
    private int height;
    private String extraData;

    public AdvertisingRequestParcelable(String originAirport, String zoneId, int width, int height, String extraData) {
        this.originAirport = originAirport;
        this.zoneId = zoneId;
        this.width = width;
        this.height = height;
        this.extraData = extraData;
    }

    protected AdvertisingRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        // A null name stays null; valueOf throws IllegalArgumentException for a name that
        // RequestType does not define.
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        originAirport = in.readString();
        zoneId = in.readString();
        width = in.readInt();
        height = in.readInt();
        extraData = in.readString();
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
        // Written first, as a name string or null, to match the first read in the Parcel
        // constructor.
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeString(originAirport);
        dest.writeString(zoneId);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(extraData);
    }

    /**
     * Used by Parcel to rebuild instances; newArray only allocates an array of nulls.
     */
    public static final Creator<AdvertisingRequestParcelable> CREATOR = new Creator<AdvertisingRequestParcelable>() {
        @Override
        public AdvertisingRequestParcelable createFromParcel(Parcel in) {
            return new AdvertisingRequestParcelable(in);
        }

        @Override
        public AdvertisingRequestParcelable[] newArray(int size) {
            return new AdvertisingRequestParcelable[size];
        }
    };
}
