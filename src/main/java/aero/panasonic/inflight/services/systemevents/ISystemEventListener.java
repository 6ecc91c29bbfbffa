package aero.panasonic.inflight.services.systemevents;

import android.os.Parcelable;

/**
 * Told each subscribed system event, by its event name, with the event's data.
 */
interface ISystemEventListener {

    void onSystemEventUpdate(String key, Parcelable data);
}
