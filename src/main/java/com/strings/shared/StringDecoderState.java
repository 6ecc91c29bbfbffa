package com.strings.shared;

/**
 * State shared by the hidden-string routines of the in-flight SDK (MediaManagerClient). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class StringDecoderState {
    public static final Object LOCK = new Object();
    public static int position;

    private StringDecoderState() {
    }
}
