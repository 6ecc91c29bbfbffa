/*
 * Wraps a numeric request type id, a nested filter and an optional ICAO code for a Binder call.
 * The filter is written as a nested Parcelable. The numeric id becomes a RequestType only when
 * getRequestType is called.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A metadata request to the data service: the request type's id and the filter.
 */
public class MetadataRequestParcelable implements Parcelable {

    /**
     * Kept as the raw id. Each getRequestType call maps it through RequestType.fromRequestTypeId.
     */
    private int requestTypeId;
    private MetadataFilterParcelable metadataFilterParcelable;
    /**
     * Not set by the public constructor; null until setIcaoCode is called.
     */
    private String icaoCode;

    public MetadataRequestParcelable(int requestTypeId, MetadataFilterParcelable metadataFilterParcelable) {
        this.requestTypeId = requestTypeId;
        this.metadataFilterParcelable = metadataFilterParcelable;
    }

    protected MetadataRequestParcelable(Parcel in) {
        requestTypeId = in.readInt();
        // Passing the filter's class loader lets readParcelable find the filter class while
        // unparceling.
        metadataFilterParcelable = in.readParcelable(MetadataFilterParcelable.class.getClassLoader());
        icaoCode = in.readString();
    }

    public MetadataFilterParcelable getMetadataFilterParcelable() {
        return metadataFilterParcelable;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public RequestType getRequestType() {
        return RequestType.fromRequestTypeId(requestTypeId);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestTypeId);
        // writeParcelable records the filter's class with its data, so a null filter reads back as
        // null.
        dest.writeParcelable(metadataFilterParcelable, flags);
        // The order id, filter, ICAO code must match the Parcel constructor.
        dest.writeString(icaoCode);
    }

    /**
     * Rebuilds requests from a Parcel through the protected constructor.
     */
    public static final Creator<MetadataRequestParcelable> CREATOR = new Creator<MetadataRequestParcelable>() {
        @Override
        public MetadataRequestParcelable createFromParcel(Parcel in) {
            return new MetadataRequestParcelable(in);
        }

        @Override
        public MetadataRequestParcelable[] newArray(int size) {
            return new MetadataRequestParcelable[size];
        }
    };
}
