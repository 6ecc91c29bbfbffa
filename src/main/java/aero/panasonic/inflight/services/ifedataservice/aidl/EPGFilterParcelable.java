package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON (PANA): members to be written from the callers
public class EPGFilterParcelable implements Parcelable {

    public static final Creator<EPGFilterParcelable> CREATOR = new Creator<EPGFilterParcelable>() {
        @Override
        public EPGFilterParcelable createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public EPGFilterParcelable[] newArray(int size) {
            return new EPGFilterParcelable[size];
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
