package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON (PANA): members to be written from the callers
public class EPGRequestParcelable implements Parcelable {

    public static final Creator<EPGRequestParcelable> CREATOR = new Creator<EPGRequestParcelable>() {
        @Override
        public EPGRequestParcelable createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public EPGRequestParcelable[] newArray(int size) {
            return new EPGRequestParcelable[size];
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
