/*
 * Bundles a request type with a RoutesFilterParcelable for a routes call. The type crosses as its
 * enum name. The filter is nested with writeParcelable, which records the filter's class name so
 * that readParcelable on the other side can locate RoutesFilterParcelable.CREATOR and call its
 * Parcel constructor.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An airline-routes request to the data service.
 */
public class RoutesInfoRequestParcelable implements Parcelable {

    private RequestType requestType;
    private RoutesFilterParcelable routesFilterParcelable;

    public RoutesInfoRequestParcelable(RequestType requestType, RoutesFilterParcelable routesFilterParcelable) {
        this.requestType = requestType;
        this.routesFilterParcelable = routesFilterParcelable;
    }

    protected RoutesInfoRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        // The class loader of RoutesFilterParcelable is passed so the nested class named in the
        // parcel can be resolved. A null filter written by writeParcelable comes back as null.
        routesFilterParcelable = in.readParcelable(RoutesFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public RoutesFilterParcelable getRoutesFilterParcelable() {
        return routesFilterParcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestType != null ? requestType.name() : null);
        // The flags are passed on unchanged, so the nested filter is written under the same
        // conditions as this request.
        dest.writeParcelable(routesFilterParcelable, flags);
    }

    public static final Creator<RoutesInfoRequestParcelable> CREATOR = new Creator<RoutesInfoRequestParcelable>() {
        @Override
        public RoutesInfoRequestParcelable createFromParcel(Parcel in) {
            return new RoutesInfoRequestParcelable(in);
        }

        @Override
        public RoutesInfoRequestParcelable[] newArray(int size) {
            return new RoutesInfoRequestParcelable[size];
        }
    };
}
