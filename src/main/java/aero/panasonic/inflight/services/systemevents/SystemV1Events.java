package aero.panasonic.inflight.services.systemevents;

/**
 * Enum class for System Events.
 */
public enum SystemV1Events {

    /** Represents PA Event. */
    PA,

    /** Represents Decompression Event. */
    DECOMPRESSION,

    /** Represents Local Network Availability. */
    LOCAL_NETWORK_AVAILABILITY,

    /** Event that takes place when there is no change in state. */
    NO_OP,

    /** Represents Weight on wheel status. */
    WEIGHT_ON_WHEELS,

    /** ZonalPa Status. */
    ZONAL_PA;

    /** Enum class for event names. */
    public enum EventName {
        /**
         * Each string equals its SystemV1Events constant name, so getSystemV1EventName returns the
         * same text whether a case uses EventName or name().
         */
        S_PA("PA"),
        S_DECOMPRESSION("DECOMPRESSION"),
        S_LOCAL_NETWORK_AVAILABILITY("LOCAL_NETWORK_AVAILABILITY"),
        S_NO_OP("NO_OP"),
        S_WEIGHT_ON_WHEELS("WEIGHT_ON_WHEELS"),
        S_ZONAL_PA("ZONAL_PA");

        private String mEventName;

        EventName(String name) {
            mEventName = name;
        }

        @Override
        public final String toString() {
            return mEventName;
        }
    }

    /**
     * Get the event name for ENUM type.
     *
     * @param event the event.
     * @return the name of the event.
     */
    public static String getSystemV1EventName(SystemV1Events event) {
        // A null event throws NullPointerException at the switch. The default branch is only
        // reached by a constant added without its own case.
        switch (event) {
            case PA:
                return EventName.S_PA.toString();
            case DECOMPRESSION:
                return EventName.S_DECOMPRESSION.toString();
            case LOCAL_NETWORK_AVAILABILITY:
                return LOCAL_NETWORK_AVAILABILITY.name();
            case NO_OP:
                return NO_OP.name();
            case WEIGHT_ON_WHEELS:
                return WEIGHT_ON_WHEELS.name();
            case ZONAL_PA:
                return ZONAL_PA.name();
            default:
                return null;
        }
    }

    /**
     * Get the event number for ENUM type.
     *
     * @param event the event.
     * @return the ordinal of the event.
     */
    public static int getSystemV1EventNum(SystemV1Events event) {
        // The result is the declaration position: PA 0, DECOMPRESSION 1,
        // LOCAL_NETWORK_AVAILABILITY 2, NO_OP 3, WEIGHT_ON_WHEELS 4, ZONAL_PA 5. Reordering or
        // inserting constants changes these numbers. The default 0 equals PA's number.
        switch (event) {
            case PA:
                return PA.ordinal();
            case DECOMPRESSION:
                return DECOMPRESSION.ordinal();
            case LOCAL_NETWORK_AVAILABILITY:
                return LOCAL_NETWORK_AVAILABILITY.ordinal();
            case NO_OP:
                return NO_OP.ordinal();
            case WEIGHT_ON_WHEELS:
                return WEIGHT_ON_WHEELS.ordinal();
            case ZONAL_PA:
                return ZONAL_PA.ordinal();
            default:
                return 0;
        }
    }
}
