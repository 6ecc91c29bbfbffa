package aero.panasonic.inflight.services.ifeservice.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The shopping-availability system events (used by SystemEventClient and EventNameMapper,
 * in the shape of ExConnectEvent). SystemEventClient subscribes "the first four constants together"; their server
 * event names are not in this tree, so they are CHOSEN here after the catalog-management requests (catalog / ordering
 * enabled and disabled), and the seat-back stand-in server has to send these names.
 */
public enum ShoppingEventType {

    CATALOG_ENABLED("cmi.shopping.catalog_enabled"),
    CATALOG_DISABLED("cmi.shopping.catalog_disabled"),
    ORDERING_ENABLED("cmi.shopping.ordering_enabled"),
    ORDERING_DISABLED("cmi.shopping.ordering_disabled"),

    INVALID("");

    private final String mEventName;

    private static final Map<String, ShoppingEventType> EVENT_MAP = new HashMap<String, ShoppingEventType>();

    static {
        for (ShoppingEventType t : values()) {
            if (t != INVALID) {
                EVENT_MAP.put(t.mEventName, t);
            }
        }
    }

    ShoppingEventType(final String eName) {
        mEventName = eName;
    }

    public static Set<String> getServerEventSet() {
        return EVENT_MAP.keySet();
    }

    public String getServerEvent() {
        return mEventName;
    }

    public static ShoppingEventType getShoppingEventByServerEvent(final String serverEvent) {
        ShoppingEventType event = EVENT_MAP.get(serverEvent);
        return (event != null) ? event : INVALID;
    }

    public static ShoppingEventType getShoppingEventById(int id) {
        ShoppingEventType[] events = values();
        return (id >= 0 && id < events.length) ? events[id] : INVALID;
    }
}
