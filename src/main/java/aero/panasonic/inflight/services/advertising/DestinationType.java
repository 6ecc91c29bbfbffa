/*
 * Lists where a clicked ad leads and converts server values into constants either by name or by
 * position, falling back to None for anything not recognised.
 */
package aero.panasonic.inflight.services.advertising;

/**
 * Destination type
 */
@SuppressWarnings("unused")
public enum DestinationType {
    None,
    Url,
    Media_url,
    Image,
    Custom;

    public static DestinationType getByName(String name) {
        // Names match regardless of case; the string "Media_uri" selects Media_url, and null,
        // empty or other text gives None.
        if ("Url".equalsIgnoreCase(name)) {
            return Url;
        }
        if ("Media_uri".equalsIgnoreCase(name)) {
            return Media_url;
        }
        if ("Image".equalsIgnoreCase(name)) {
            return Image;
        }
        if ("Custom".equalsIgnoreCase(name)) {
            return Custom;
        }
        return None;
    }

    public static DestinationType getById(int id) {
        // Position lookup, e.g. 2 gives Media_url, while -1 or any value of 5 and above gives
        // None; the order of the constants therefore fixes the ids.
        if (id < 0 || id >= DestinationType.values().length) {
            return None;
        }

        return DestinationType.values()[id];
    }
}
