package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON (PANA): members to be written from the callers
public class CatalogManagementRequestParcelable implements Parcelable {

    public static final Creator<CatalogManagementRequestParcelable> CREATOR = new Creator<CatalogManagementRequestParcelable>() {
        @Override
        public CatalogManagementRequestParcelable createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public CatalogManagementRequestParcelable[] newArray(int size) {
            return new CatalogManagementRequestParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
