package aero.panasonic.inflight.services.utils;

/**
 * Extras and event names of the remote-sync intents (favorites sync). The extras carry their key
 * through {@link #getKeyName()}; the request and event entries travel as serializable values.
 */
public enum RemoteSyncIntentExtras {
    EVENT_NAME("event_name"),
    EVENT_DATA("event_data"),
    EVENT_RECEIVER("event_receiver"),
    OPERATION_TYPE("operation_type"),
    PROPERTY_OWNER("property_owner"),
    JSON_LIST("json_list"),
    REQUEST_ADD("request_add"),
    REQUEST_ADD_ALL("request_add_all"),
    REQUEST_REMOVE("request_remove"),
    REQUEST_REMOVE_ALL("request_remove_all"),
    REQUEST_GET_ALL("request_get_all"),
    EVENT_DATA_UPDATE_FAVORITES_LIST("event_data_update_favorites_list");

    private final String keyName;

    RemoteSyncIntentExtras(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
