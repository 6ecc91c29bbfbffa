package aero.panasonic.inflight.crew.services.creworder.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Enum for Crew IFE Core events.
 */
public enum CrewEvents {

    // events pushed by crew ife server for crew apps
    /* package */ ORDER_STATUS_CHANGE("core.cmi.shopping.orders.status_change"),
    /* package */ NEW_ORDER_ADDED("core.cmi.shopping.orders.new_order"),
    /* package */ ORDER_UPDATED("core.cmi.shopping.orders.update"),

    /* package */ INVALID("");

    private String mEventName;

    /**
     * Keyed by server event name. INVALID is left out, so an empty or unknown name reaches INVALID
     * only through the fallback in getCrewOrderEventByServerEvent.
     */
    public static Map<String, CrewEvents> EVENT_MAP = new HashMap<String, CrewEvents>();

    static {
        EVENT_MAP.put(ORDER_STATUS_CHANGE.mEventName, ORDER_STATUS_CHANGE);
        EVENT_MAP.put(NEW_ORDER_ADDED.mEventName, NEW_ORDER_ADDED);
        EVENT_MAP.put(ORDER_UPDATED.mEventName, ORDER_UPDATED);
    }

    /**
     * All event types that can be notified.
     *
     * @return Registered Server events set.
     */
    public static Set<String> getServerEventSet() {
        // Returns a live view of the map's keys, not a copy. It holds only the three server
        // events.
        return EVENT_MAP.keySet();
    }

    /**
     * Constructor for the Event Enum.
     *
     * @param eName event name string.
     */
    private CrewEvents(final String eName) {
        mEventName = eName;
    }

    @Override
    public final String toString() {
        return mEventName;
    }

    /**
     * Returns the CrewEvents for a server event.
     *
     * @param serverEvent {@link String} representing server event.
     * @return {@link CrewEvents} for server events or {@link #INVALID} for unknown events
     */
    public static CrewEvents getCrewOrderEventByServerEvent(final String serverEvent) {
        CrewEvents crewEvent = EVENT_MAP.get(serverEvent);
        // A null or unknown name yields INVALID rather than null.
        return (crewEvent != null) ? crewEvent : INVALID;
    }

    /**
     * Returns the crewEvent for the passed id.
     *
     * @param id CrewEvents id.
     * @return crewEvent <code>CrewEvents</code> object .
     */
    public static CrewEvents getCrewEventsById(int id) {
        // Ids must match ordinal(), which is what getCrewEventsId returns. Reordering the
        // constants breaks this pairing. INVALID's ordinal 3 is unlisted but still maps to INVALID
        // through the default.
        switch (id) {
            case 0:
                return ORDER_STATUS_CHANGE;
            case 1:
                return NEW_ORDER_ADDED;
            case 2:
                return ORDER_UPDATED;
            default:
                return INVALID;
        }
    }

    /**
     * Returns the unique id for the passed crewEvent.
     *
     * @param crewEvent <code>CrewEvents</code> object.
     * @return Event ID identified with the crewEvent.
     */
    public static int getCrewEventsId(CrewEvents crewEvent) {
        // Throws NullPointerException on a null argument.
        return crewEvent.ordinal();
    }
}
