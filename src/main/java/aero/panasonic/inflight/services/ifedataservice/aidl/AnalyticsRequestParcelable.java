/*
 * Wraps an AnalyticsFilterParcelable with a request type so that an analytics event can be sent as
 * one Parcel. The type goes first as its constant name, and the nested event follows through
 * writeParcelable.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An analytics request to the data service.
 */
public class AnalyticsRequestParcelable implements Parcelable {

    private RequestType requestType;
    private AnalyticsFilterParcelable analyticsFilterParcelable;

    public AnalyticsRequestParcelable(RequestType requestType, AnalyticsFilterParcelable analyticsFilterParcelable) {
        this.requestType = requestType;
        this.analyticsFilterParcelable = analyticsFilterParcelable;
    }

    /**
     * Reads the type name before the nested event, matching writeToParcel. An unknown name makes
     * valueOf throw IllegalArgumentException.
     */
    protected AnalyticsRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        // Passing the class loader of AnalyticsFilterParcelable lets readParcelable find that
        // class and its CREATOR in the receiving process.
        analyticsFilterParcelable = in.readParcelable(AnalyticsFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public AnalyticsFilterParcelable getAnalyticsFilterParcelable() {
        return analyticsFilterParcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestType != null ? requestType.name() : null);
        // writeParcelable stores the nested object's class name ahead of its fields, and the
        // matching readParcelable uses that name to rebuild it.
        dest.writeParcelable(analyticsFilterParcelable, flags);
    }

    public static final Creator<AnalyticsRequestParcelable> CREATOR = new Creator<AnalyticsRequestParcelable>() {
        @Override
        public AnalyticsRequestParcelable createFromParcel(Parcel in) {
            return new AnalyticsRequestParcelable(in);
        }

        @Override
        public AnalyticsRequestParcelable[] newArray(int size) {
            return new AnalyticsRequestParcelable[size];
        }
    };
}
