package runtime.strings.decoder;

/**
 * State shared by the hidden-string routines of the in-flight SDK (ServerStatusCheckTask). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class BlockCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    /** Hidden-string routine: not rebuilt, the hidden values stay empty. */
    public static int roundFunction(int half) {
        return 0;
    }

    /** Hidden-string routine: not rebuilt, the hidden values stay empty. */
    public static void reverseKeySchedule(int[] keys) {
    }

    private BlockCipherState() {
    }
}
