package com.weltatix.mobile.util.busevent;

/**
 * BusEvent.CutOverEvent holds the one shared instance of this type.
 */
public class CutOverEvent {
    // This class is used as an empty marker event
}
