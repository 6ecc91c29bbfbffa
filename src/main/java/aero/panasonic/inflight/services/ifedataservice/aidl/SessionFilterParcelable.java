/*
 * Wraps a Bundle of crew-session parameters so they can cross a Binder call as one value.
 * writeBundle and readBundle carry the Bundle, and CREATOR rebuilds the wrapper around it.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters of a crew session request, sent as the request's query parameters.
 */
public class SessionFilterParcelable implements Parcelable {

    private Bundle params;

    public SessionFilterParcelable(Bundle params) {
        this.params = params;
    }

    protected SessionFilterParcelable(Parcel in) {
        // The class's own loader is handed to readBundle so that any parcelable values inside the
        // Bundle whose classes come from this package can be resolved when the Bundle is unpacked.
        // A null Bundle written by the sender reads back as null.
        params = in.readBundle(getClass().getClassLoader());
    }

    public Bundle getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(params);
    }

    public static final Creator<SessionFilterParcelable> CREATOR = new Creator<SessionFilterParcelable>() {
        @Override
        public SessionFilterParcelable createFromParcel(Parcel in) {
            return new SessionFilterParcelable(in);
        }

        @Override
        public SessionFilterParcelable[] newArray(int size) {
            return new SessionFilterParcelable[size];
        }
    };
}
