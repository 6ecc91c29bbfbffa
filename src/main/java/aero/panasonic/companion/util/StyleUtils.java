package aero.panasonic.companion.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import java.util.Locale;

/**
 * Reads values out of styles, and text casing helpers.
 */
public final class StyleUtils {

    private StyleUtils() {
    }

    /**
     * The color the style gives the attribute (for example android.R.attr.textColor), black when
     * the style does not set it.
     */
    public static int getColor(Context context, int styleResId, int attr) {
        TypedArray array = context.obtainStyledAttributes(styleResId, new int[]{attr});
        try {
            return array.getColor(0, Color.BLACK);
        } finally {
            array.recycle();
        }
    }

    /**
     * Upper-cases the first letter of every word and lower-cases the rest: "partly CLOUDY" gives
     * "Partly Cloudy".
     */
    public static String toTitleCase(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toLowerCase(Locale.getDefault()).toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                builder.append(c);
            } else if (startOfWord) {
                builder.append(Character.toTitleCase(c));
                startOfWord = false;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
