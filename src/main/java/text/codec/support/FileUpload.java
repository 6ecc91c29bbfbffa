package text.codec.support;

/**
 * State shared by the hidden-string routines of the in-flight SDK (data.fs.volley.RequestQueue). A plain holder of the
 * static members those routines touch; it holds no decoding logic and no hidden values.
 */
public final class FileUpload {
    public static final Object getImages = new Object();
    public static int Image;
    public static int getPrevious;

    /** Hidden-string routine: not rebuilt, only the four-character prefix comes back, so the value stays empty. */
    public static char[] TestHelper(long key, char[] encoded, int seed) {
        return new char[4];
    }

    private FileUpload() {
    }
}
