/*
 * Describes one component upload request for the data service: its type, an id, a total size in
 * bytes and the nested file list. writeToParcel sends them in that order, with the type as its
 * constant name, the size as a long and the file list through writeParcelable. The Parcel
 * constructor reads them back the same way for CREATOR.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Component (file upload) request handed to the data service.
 */
public class ComponentRequestParcelable implements Parcelable {

    private RequestType requestType;
    private String requestId;
    /**
     * The byte size is held as a long, so sizes beyond the int range fit.
     */
    private long requestSizeInBytes;
    private ComponentFilterParcelable componentFilterParcelable;

    public ComponentRequestParcelable(RequestType requestType, String requestId, long requestSizeInBytes, ComponentFilterParcelable componentFilterParcelable) {
        this.requestType = requestType;
        this.requestId = requestId;
        this.requestSizeInBytes = requestSizeInBytes;
        this.componentFilterParcelable = componentFilterParcelable;
    }

    /**
     * Reads in the order name, id, size, nested filter. An unknown type name makes valueOf throw
     * IllegalArgumentException, and a null name leaves the type null.
     */
    protected ComponentRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        requestId = in.readString();
        requestSizeInBytes = in.readLong();
        // The nested filter's class loader lets readParcelable reach the CREATOR of
        // ComponentFilterParcelable.
        componentFilterParcelable = in.readParcelable(ComponentFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getRequestSizeInBytes() {
        return requestSizeInBytes;
    }

    public ComponentFilterParcelable getComponentFilterParcelable() {
        return componentFilterParcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeString(requestId);
        dest.writeLong(requestSizeInBytes);
        dest.writeParcelable(componentFilterParcelable, flags);
    }

    public static final Creator<ComponentRequestParcelable> CREATOR = new Creator<ComponentRequestParcelable>() {
        @Override
        public ComponentRequestParcelable createFromParcel(Parcel in) {
            return new ComponentRequestParcelable(in);
        }

        @Override
        public ComponentRequestParcelable[] newArray(int size) {
            return new ComponentRequestParcelable[size];
        }
    };
}
