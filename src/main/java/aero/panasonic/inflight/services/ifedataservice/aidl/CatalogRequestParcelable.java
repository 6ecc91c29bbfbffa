/*
 * Pairs a request type with a CatalogFilterParcelable so that a catalog query travels as one
 * Parcel. The type's constant name is written first and the filter follows, nested through
 * writeParcelable, and the Parcel constructor reads them in that order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A catalog request to the data service.
 */
public class CatalogRequestParcelable implements Parcelable {

    private RequestType requestType;
    /**
     * The catalog criteria. Only the reference is stored, so changes made to the filter through
     * its setters after this request was built are still seen here.
     */
    private CatalogFilterParcelable shoppingFilterParcelable;

    public CatalogRequestParcelable(RequestType requestType, CatalogFilterParcelable shoppingFilterParcelable) {
        this.requestType = requestType;
        this.shoppingFilterParcelable = shoppingFilterParcelable;
    }

    protected CatalogRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        // The filter class's own loader lets readParcelable resolve its CREATOR on the receiving
        // side.
        shoppingFilterParcelable = in.readParcelable(CatalogFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public CatalogFilterParcelable getShoppingFilterParcelable() {
        return shoppingFilterParcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name first and then the nested filter, matching the order in the Parcel
        // constructor.
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeParcelable(shoppingFilterParcelable, flags);
    }

    public static final Creator<CatalogRequestParcelable> CREATOR = new Creator<CatalogRequestParcelable>() {
        @Override
        public CatalogRequestParcelable createFromParcel(Parcel in) {
            return new CatalogRequestParcelable(in);
        }

        @Override
        public CatalogRequestParcelable[] newArray(int size) {
            return new CatalogRequestParcelable[size];
        }
    };
}
