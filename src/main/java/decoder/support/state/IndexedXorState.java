package decoder.support.state;

/**
 * State shared by the hidden-string routines of the in-flight SDK (TrustStoreHolder). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class IndexedXorState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;

    private IndexedXorState() {
    }
}
