package decoder.support.state;

/**
 * State shared by the hidden-string routines of the in-flight SDK (TrustStoreHolder). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class BlockXorState {
    public static final Object lock = new Object();
    public static int offset;
    public static int position;

    /** Hidden-string routine: not rebuilt, only the four-character prefix comes back, so the value stays empty. */
    public static char[] prepare(long key, char[] encoded, int seed) {
        return new char[4];
    }

    private BlockXorState() {
    }
}
