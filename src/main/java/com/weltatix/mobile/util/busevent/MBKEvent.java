package com.weltatix.mobile.util.busevent;

/**
 * An empty event class for MBK operations.
 * It does not carry any data and is used solely for event notification purposes.
 */
public class MBKEvent {

    /**
     * BusEvent.MBKEvent holds the one instance made through this constructor.
     */
    public MBKEvent() {
        // Empty constructor - this event doesn't carry any data
    }
}
