package decoder.shared.state;

/**
 * State shared by the hidden-string routines of the in-flight SDK (HostNameManager, RequestQueueManager). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index;
    public static int rotation;
    public static char currentChar;
    public static char lastValue;

    private DecoderState() {
    }
}
