/*
 * Lists the link targets an ad can open in and maps a server string to one of them.
 */
package aero.panasonic.inflight.services.advertising;

/**
 * Destination target type
 */
@SuppressWarnings("unused")
public enum Target {
    Blank,
    Parent,
    Self,
    Stop;

    public static Target getByName(String name) {
        // Underscores are removed and case is ignored, so "_self" gives Self; unknown or empty
        // text gives Blank, and a null name throws NullPointerException.
        switch (name.replace("_", "").toLowerCase()) {
            case "blank":
                return Blank;
            case "parent":
                return Parent;
            case "self":
                return Self;
            case "stop":
                return Stop;
            default:
                return Blank;
        }
    }
}
