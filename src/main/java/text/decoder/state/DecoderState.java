package text.decoder.state;

/**
 * State shared by the hidden-string routines of the in-flight SDK (AdLoggerRequestConstants). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static char current;
    public static char previous;
    public static int count;
    public static int position;

    private DecoderState() {
    }
}
