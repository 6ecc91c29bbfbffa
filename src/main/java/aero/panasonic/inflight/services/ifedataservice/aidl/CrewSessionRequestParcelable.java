/*
 * Pairs a request type with a SessionFilterParcelable so that a crew session request crosses
 * processes as one Parcel. The type's constant name is written first and the filter follows
 * through writeParcelable. The Parcel constructor reads them in that same order for CREATOR.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Crew session (authentication) request handed to the data service.
 */
public class CrewSessionRequestParcelable implements Parcelable {

    private RequestType requestType;
    private SessionFilterParcelable sessionFilterParcelable;

    public CrewSessionRequestParcelable(RequestType requestType, SessionFilterParcelable sessionFilterParcelable) {
        this.requestType = requestType;
        this.sessionFilterParcelable = sessionFilterParcelable;
    }

    protected CrewSessionRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        // Passing the class loader of SessionFilterParcelable lets readParcelable find that class
        // and its CREATOR on the receiving side.
        sessionFilterParcelable = in.readParcelable(SessionFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public SessionFilterParcelable getSessionFilterParcelable() {
        return sessionFilterParcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type goes out as a null string and comes back as a null type instead of failing
        // in valueOf.
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeParcelable(sessionFilterParcelable, flags);
    }

    public static final Creator<CrewSessionRequestParcelable> CREATOR = new Creator<CrewSessionRequestParcelable>() {
        @Override
        public CrewSessionRequestParcelable createFromParcel(Parcel in) {
            return new CrewSessionRequestParcelable(in);
        }

        @Override
        public CrewSessionRequestParcelable[] newArray(int size) {
            return new CrewSessionRequestParcelable[size];
        }
    };
}
