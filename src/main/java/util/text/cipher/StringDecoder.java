package util.text.cipher;

/**
 * State shared by the hidden-string routines of the in-flight SDK (LogAdRequest). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class StringDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    /** Hidden-string routine: not rebuilt, only the four-character prefix comes back, so the value stays empty. */
    public static char[] decode(long key, char[] encoded, int seed) {
        return new char[4];
    }

    private StringDecoder() {
    }
}
