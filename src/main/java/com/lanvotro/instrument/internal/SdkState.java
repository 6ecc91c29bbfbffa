package com.lanvotro.instrument.internal;

/**
 * Process-wide switch of the instrumentation: once disabled, the monitors stop at their next
 * check and nothing more is recorded.
 */
public final class SdkState {
    private static volatile boolean disabled;

    private SdkState() {
    }

    public static boolean isDisabled() {
        return disabled;
    }

    public static void setDisabled(boolean value) {
        disabled = value;
    }
}
