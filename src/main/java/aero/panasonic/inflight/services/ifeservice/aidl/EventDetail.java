package aero.panasonic.inflight.services.ifeservice.aidl;

import aero.panasonic.inflight.services.systemevents.SystemV1Events;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Base of the system event details handed to ISystemEventCallback. Subclasses add their state as
 * plain fields; a detail crosses the binder as its serialized form, so the subclass and its state
 * arrive intact.
 */
public class EventDetail implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /** The system event this detail belongs to. */
    public SystemV1Events myEventId;

    public EventDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{myEventId=" + myEventId + "}";
    }

    public static final Creator<EventDetail> CREATOR = new Creator<EventDetail>() {
        @Override
        public EventDetail createFromParcel(Parcel in) {
            return (EventDetail) in.readSerializable();
        }

        @Override
        public EventDetail[] newArray(int size) {
            return new EventDetail[size];
        }
    };
}
