package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON (PANA): members to be written from the callers
public class ComponentRequestParcelable implements Parcelable {

    public static final Creator<ComponentRequestParcelable> CREATOR = new Creator<ComponentRequestParcelable>() {
        @Override
        public ComponentRequestParcelable createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public ComponentRequestParcelable[] newArray(int size) {
            return new ComponentRequestParcelable[size];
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
