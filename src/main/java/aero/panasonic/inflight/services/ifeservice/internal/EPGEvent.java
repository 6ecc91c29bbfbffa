package aero.panasonic.inflight.services.ifeservice.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Electronic program guide events pushed by the IFE core. The id sent to clients is the ordinal.
 */
public enum EPGEvent {

    EX_TV_DATA_CHANGE("core.extv.data_change"),

    INVALID("");

    private String mEventName;

    /**
     * Keyed by server event name. INVALID is left out.
     */
    private static final Map<String, EPGEvent> EVENT_MAP = new HashMap<String, EPGEvent>();

    static {
        EVENT_MAP.put(EX_TV_DATA_CHANGE.mEventName, EX_TV_DATA_CHANGE);
    }

    EPGEvent(final String eName) {
        mEventName = eName;
    }

    /**
     * All server event names that can be notified.
     */
    public static Set<String> getServerEventSet() {
        return EVENT_MAP.keySet();
    }

    /**
     * The server event name of this event.
     */
    public String getServerEvent() {
        return mEventName;
    }

    /**
     * Returns the event for a server event name, or {@link #INVALID} for unknown names.
     */
    public static EPGEvent getEPGEventByServerEvent(final String serverEvent) {
        EPGEvent event = EVENT_MAP.get(serverEvent);
        return (event != null) ? event : INVALID;
    }

    /**
     * Returns the event for an id (its ordinal), or {@link #INVALID} for unknown ids.
     */
    public static EPGEvent getEPGEventById(int id) {
        EPGEvent[] events = values();
        return (id >= 0 && id < events.length) ? events[id] : INVALID;
    }

    /**
     * Returns the id (the ordinal) of the event.
     */
    public static int getEPGEventId(EPGEvent event) {
        return event.ordinal();
    }
}
