package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON (PANA): members to be written from the callers
public class CrewSessionRequestParcelable implements Parcelable {

    public static final Creator<CrewSessionRequestParcelable> CREATOR = new Creator<CrewSessionRequestParcelable>() {
        @Override
        public CrewSessionRequestParcelable createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public CrewSessionRequestParcelable[] newArray(int size) {
            return new CrewSessionRequestParcelable[size];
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
