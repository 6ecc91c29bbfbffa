package aero.panasonic.inflight.services.data.fs.event;

/**
 * One event pushed by the IFE file server: its name (e.g. "core.connecting_gate.data_update") and
 * its data as JSON text.
 */
public class Event {

    private final String eventName;
    private final String data;

    public Event(String eventName, String data) {
        this.eventName = eventName;
        this.data = data;
    }

    public String getEventName() {
        return eventName;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Event{" + eventName + ", " + data + "}";
    }
}
