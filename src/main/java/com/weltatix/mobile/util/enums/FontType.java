package com.weltatix.mobile.util.enums;

/**
 * Font weights of the app's typeface. The index is the value of the fontType attribute in the
 * layouts (BaseTextStyle), read by {@link #parse(int)}.
 */
public enum FontType {
    LIGHT(0),
    NORMAL(1),
    BOLD(2),
    EXTRA_BOLD(3);

    private final int index;

    FontType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The font type with the given index; NORMAL for an unknown index.
     */
    public static FontType parse(int index) {
        for (FontType type : values()) {
            if (type.index == index) {
                return type;
            }
        }
        return NORMAL;
    }
}
