package base.decode.common;

/**
 * State shared by the hidden-string routines of the in-flight SDK (IICoreFlightdataDataSource). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;

    private DecoderState() {
    }
}
