package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON (PANA): members to be written from the callers
public class AbstractAnswerParcelable implements Parcelable {

    public static final Creator<AbstractAnswerParcelable> CREATOR = new Creator<AbstractAnswerParcelable>() {
        @Override
        public AbstractAnswerParcelable createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public AbstractAnswerParcelable[] newArray(int size) {
            return new AbstractAnswerParcelable[size];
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
