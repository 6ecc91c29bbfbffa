package aero.panasonic.inflight.services.user.v2.utils;

/**
 * Helpers shared by the user data (v2) classes.
 */
public class Utils {

    /**
     * The time of a local change in milliseconds since the epoch, as stored in the "ts" field and
     * read back through {@code new Date(timestamp)}.
     */
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
