/*
 * Pairs a request type with an EPGFilterParcelable so that a program guide request travels as one
 * Parcel. The type's constant name goes first and the filter follows through writeParcelable. The
 * Parcel constructor reads them back in that order for CREATOR.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Program guide request handed to the data service.
 */
public class EPGRequestParcelable implements Parcelable {

    private RequestType requestType;
    private EPGFilterParcelable epgFilterParcelable;

    public EPGRequestParcelable(RequestType requestType, EPGFilterParcelable epgFilterParcelable) {
        this.requestType = requestType;
        this.epgFilterParcelable = epgFilterParcelable;
    }

    protected EPGRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        // A null name leaves the type null, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        // The filter class's loader lets readParcelable find the CREATOR of EPGFilterParcelable in
        // the receiving process.
        epgFilterParcelable = in.readParcelable(EPGFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public EPGFilterParcelable getEPGFilterParcelable() {
        return epgFilterParcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeParcelable(epgFilterParcelable, flags);
    }

    public static final Creator<EPGRequestParcelable> CREATOR = new Creator<EPGRequestParcelable>() {
        @Override
        public EPGRequestParcelable createFromParcel(Parcel in) {
            return new EPGRequestParcelable(in);
        }

        @Override
        public EPGRequestParcelable[] newArray(int size) {
            return new EPGRequestParcelable[size];
        }
    };
}
