package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON (PANA): members to be written from the callers
public class SurveyRequestParcelable implements Parcelable {

    public static final Creator<SurveyRequestParcelable> CREATOR = new Creator<SurveyRequestParcelable>() {
        @Override
        public SurveyRequestParcelable createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public SurveyRequestParcelable[] newArray(int size) {
            return new SurveyRequestParcelable[size];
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
