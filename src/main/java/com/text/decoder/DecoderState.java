package com.text.decoder;

/**
 * State shared by the hidden-string routines of the in-flight SDK (WasabiDrmProvider). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class DecoderState {
    public static final Object LOCK = new Object();
    public static int index;

    private DecoderState() {
    }
}
