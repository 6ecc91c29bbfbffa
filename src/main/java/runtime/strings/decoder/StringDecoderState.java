package runtime.strings.decoder;

/**
 * State shared by the hidden-string routines of the in-flight SDK (ServiceDiscoveryController). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static int index;

    private StringDecoderState() {
    }
}
