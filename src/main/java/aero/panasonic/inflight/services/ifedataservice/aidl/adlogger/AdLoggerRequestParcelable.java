package aero.panasonic.inflight.services.ifedataservice.aidl.adlogger;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON (PANA): members to be written from the callers
public class AdLoggerRequestParcelable implements Parcelable {

    public static final Creator<AdLoggerRequestParcelable> CREATOR = new Creator<AdLoggerRequestParcelable>() {
        @Override
        public AdLoggerRequestParcelable createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public AdLoggerRequestParcelable[] newArray(int size) {
            return new AdLoggerRequestParcelable[size];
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
