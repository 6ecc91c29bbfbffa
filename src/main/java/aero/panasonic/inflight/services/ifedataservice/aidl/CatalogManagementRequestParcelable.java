/*
 * Sends a catalog management request, made of a request type plus the id of the catalog it acts
 * on, across processes. writeToParcel puts the type's constant name first and the id second, and
 * the Parcel constructor reads them back in that order for CREATOR.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Catalog management (enable/disable catalog or ordering, catalog status) request.
 */
public class CatalogManagementRequestParcelable implements Parcelable {

    private RequestType requestType;
    private String catalogId;

    public CatalogManagementRequestParcelable(RequestType requestType, String catalogId) {
        this.requestType = requestType;
        this.catalogId = catalogId;
    }

    /**
     * A null type name yields a null type. Any name that is not one of RequestType's constants
     * makes valueOf throw IllegalArgumentException.
     */
    protected CatalogManagementRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        catalogId = in.readString();
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getCatalogId() {
        return catalogId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum travels by name, so the receiver needs a RequestType with the same constant
        // names.
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeString(catalogId);
    }

    public static final Creator<CatalogManagementRequestParcelable> CREATOR = new Creator<CatalogManagementRequestParcelable>() {
        @Override
        public CatalogManagementRequestParcelable createFromParcel(Parcel in) {
            return new CatalogManagementRequestParcelable(in);
        }

        @Override
        public CatalogManagementRequestParcelable[] newArray(int size) {
            return new CatalogManagementRequestParcelable[size];
        }
    };
}
