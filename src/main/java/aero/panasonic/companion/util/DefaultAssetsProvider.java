/*
 * Serves bundled files from the app's own assets through the Android AssetManager; paths are
 * relative to the assets root.
 */
package aero.panasonic.companion.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the files from the app's own assets folder.
 */
public class DefaultAssetsProvider implements AssetsProvider {
    @Override
    public InputStream open(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }

    @Override
    public String[] list(Context context, String path) throws IOException {
        String[] names = context.getAssets().list(path);
        // A null listing becomes an empty array, so callers can loop over the result without
        // checking for null.
        return names != null ? names : new String[0];
    }
}
