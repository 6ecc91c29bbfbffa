package aero.panasonic.companion.view.typeface;

import io.mercury.android.typefaced.TypefaceManager;

import java.util.Set;

/**
 * Loads the configured typeface families once. The module's screens wait for
 * {@link #isLoaded()} before they build their views.
 */
public class TypefaceLoader {

    private final TypefaceManager typefaceManager;
    private final Set<TypefaceFamily> typefaceFamilies;
    private volatile boolean loaded;

    public TypefaceLoader(TypefaceManager typefaceManager, Set<TypefaceFamily> typefaceFamilies) {
        this.typefaceManager = typefaceManager;
        this.typefaceFamilies = typefaceFamilies;
    }

    public synchronized void load() {
        if (loaded) {
            return;
        }
        for (TypefaceFamily family : typefaceFamilies) {
            family.load();
        }
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
