package aero.panasonic.inflight.services.ifeservice.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * ExConnect (satellite connectivity) events pushed by the IFE core. The id sent to clients is the ordinal.
 */
public enum ExConnectEvent {

    GLOBAL_CONNECTIVITY_STATUS("core.exconnect.global_conn_enabled_change"),
    TOTAL_COVERAGE_REMAINING("core.exconnect.total_coverage_remaining_change"),
    TIME_UNTIL_COVERAGE_CHANGE("core.exconnect.time_until_coverage_change_change"),

    INVALID("");

    private String mEventName;

    /**
     * Keyed by server event name. INVALID is left out.
     */
    private static final Map<String, ExConnectEvent> EVENT_MAP = new HashMap<String, ExConnectEvent>();

    static {
        EVENT_MAP.put(GLOBAL_CONNECTIVITY_STATUS.mEventName, GLOBAL_CONNECTIVITY_STATUS);
        EVENT_MAP.put(TOTAL_COVERAGE_REMAINING.mEventName, TOTAL_COVERAGE_REMAINING);
        EVENT_MAP.put(TIME_UNTIL_COVERAGE_CHANGE.mEventName, TIME_UNTIL_COVERAGE_CHANGE);
    }

    ExConnectEvent(final String eName) {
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
    public static ExConnectEvent getExConnectionEventByServerEvent(final String serverEvent) {
        ExConnectEvent event = EVENT_MAP.get(serverEvent);
        return (event != null) ? event : INVALID;
    }

    /**
     * Returns the event for an id (its ordinal), or {@link #INVALID} for unknown ids.
     */
    public static ExConnectEvent getExConnectEventById(int id) {
        ExConnectEvent[] events = values();
        return (id >= 0 && id < events.length) ? events[id] : INVALID;
    }

    /**
     * Returns the id (the ordinal) of the event.
     */
    public static int getExConnectEventId(ExConnectEvent event) {
        return event.ordinal();
    }
}
