package com.weltatix.mobile.util;

import android.content.Context;
import android.graphics.Typeface;

import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.logger.L;

/**
 * Helper class to retrieve fonts.
 */
public class TypeFaces {
    private static final String FONT_ROOT_DIR = "fonts/";
    private static final String FONT_PATH_100 = FONT_ROOT_DIR + "MuseoSans_100.otf";
    private static final String FONT_PATH_300 = FONT_ROOT_DIR + "MuseoSans_300.otf";
    private static final String FONT_PATH_500 = FONT_ROOT_DIR + "MuseoSans_500.otf";
    private static final String FONT_PATH_700 = FONT_ROOT_DIR + "MuseoSans_700.otf";
    private static final String FONT_PATH_KATIBEH = FONT_ROOT_DIR + "Katibeh-Regular.ttf";

    /**
     * Bare file names without the fonts/ directory; the private paths add the directory for asset
     * loading.
     */
    public static final String FONT_100 = "MuseoSans_100.otf";
    public static final String FONT_300 = "MuseoSans_300.otf";
    public static final String FONT_500 = "MuseoSans_500.otf";
    public static final String FONT_700 = "MuseoSans_700.otf";
    private static final String FONT_KATIBEH = "Katibeh-Regular.ttf";

    /**
     * Get a font with the given font type.
     *
     * @param context  context instance.
     * @param fontType font type.
     * @return returns the retrieved font. If the given font type does not exist in resources,
     * returns default font.
     */
    public static Typeface getFont(Context context, FontType fontType) {
        // Null or unlisted font types fall back to the 300 weight file.
        return createTypeface(context, getFontPath(fontType));
    }

    public static Typeface getKatibehTypeface(Context context) {
       return createTypeface(context, FONT_PATH_KATIBEH);
    }

    /**
     * Creates {@link Typeface} object from given path.
     *
     * @param context  context instance.
     * @param fontPath font path to be used to create {@link Typeface}.
     * @return a {@link Typeface} object.
     */
    private static Typeface createTypeface(Context context, String fontPath) {
        // Returns null when the asset cannot be loaded; the error is only logged, so callers must
        // accept a null typeface.
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (Exception e) {
            L.e(e);
        }
        return typeface;
    }

    /**
     * Get the path of the given font type.
     *
     * @param fontType font type.
     * @return path of the given font type. If the given font type is
     * {@link FontType#LIGHT}, returns {@link #FONT_PATH_100}.
     * If the given font type is {@link FontType#BOLD}, returns {@link #FONT_PATH_500}.
     * If the given font type is {@link FontType#EXTRA_BOLD}, returns {@link #FONT_PATH_700}.
     * Otherwise, all other fonts are returned as {@link #FONT_PATH_300}
     */
    private static String getFontPath(FontType fontType) {
        // A null type maps to the 300 weight here, because switching on a null enum would throw.
        if (fontType == null) {
            return FONT_PATH_300;
        }

        switch (fontType) {
            case LIGHT: {
                return FONT_PATH_100;
            }
            // BOLD uses the 500 file, not 700; only EXTRA_BOLD uses 700.
            case BOLD: {
                return FONT_PATH_500;
            }
            case EXTRA_BOLD: {
                return FONT_PATH_700;
            }
            default: {
                return FONT_PATH_300;
            }
        }
    }
}
