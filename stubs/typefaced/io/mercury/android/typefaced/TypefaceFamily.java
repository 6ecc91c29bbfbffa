/*
 * Stand-in for io.mercury.android.typefaced (not served): TypefaceFamily, here the style
 * constants that name each font file of a family.
 */
package io.mercury.android.typefaced;

public final class TypefaceFamily {
    public static final int STYLE_REGULAR = 0;
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    public static final int STYLE_BOLD_ITALIC = 3;
    public static final int STYLE_LIGHT = 4;
    public static final int STYLE_LIGHT_ITALIC = 5;
    public static final int STYLE_BLACK = 6;
    public static final int STYLE_BLACK_ITALIC = 7;
    public static final int STYLE_MEDIUM = 8;
    public static final int STYLE_MEDIUM_ITALIC = 9;
    public static final int STYLE_THIN = 10;
    public static final int STYLE_THIN_ITALIC = 11;

    private TypefaceFamily() {
    }
}
