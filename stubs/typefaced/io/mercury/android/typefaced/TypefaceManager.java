/*
 * Stand-in for io.mercury.android.typefaced (not served): TypefaceManager, the registry of
 * typeface families the custom text views use.
 */
package io.mercury.android.typefaced;

public class TypefaceManager {
    public TypefaceManager() {
    }
}
