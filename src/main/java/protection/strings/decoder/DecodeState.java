package protection.strings.decoder;

/**
 * State shared by the hidden-string routines of the in-flight SDK (GetBatchedMediaMetadataListRequest). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class DecodeState {
    public static final Object LOCK = new Object();
    public static int length;
    public static int position;

    private DecodeState() {
    }
}
