package aero.panasonic.companion.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where the module reads its bundled files (configuration, metadata samples, fonts) from. An app
 * can supply its own through {@code AppConfiguration.Builder.assetsProvider}, for example to read
 * them from a download folder.
 */
public interface AssetsProvider {
    /** Opens the file at this path; the caller closes the stream. */
    InputStream open(Context context, String path) throws IOException;

    /** The names of the files in this folder ("" for the root). */
    String[] list(Context context, String path) throws IOException;
}
