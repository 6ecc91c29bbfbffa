/*
 * Pairs a numeric fare-rule type with a text style and an icon resource, and parse looks up a
 * constant by that number. NONE and FREE use the one-argument constructor, so their style and
 * image ids stay 0.
 */
package com.weltatix.mobile.ui.booking.util.enums;

import com.weltatix.mobile.R;

public enum FareRulesType {

	TICK(1, R.style.TextNormal_Bold_Black, R.drawable.ic_faretick_green), DOLAR(2, R.style.TextNormal_Bold_Black, R.drawable.ic_faretick_green), CROSS(3, R.style.TextNormal_Bold_Red, R.drawable.ic_fareclose_red), NONE(4), FREE(5);

    private int type;
    private int styleResource;
    private int imageResource;

    FareRulesType(int type, int styleResource, int imageResource) {
        this.type = type;
        this.styleResource = styleResource;
        this.imageResource = imageResource;
    }

    FareRulesType(int type) {
        this.type = type;
    }

	/**
	 * Compares getType with the argument across values(). The numbers 1 to 5 map to TICK through
	 * FREE, and any other number returns null.
	 */
	public static FareRulesType parse(int type) {

		for (FareRulesType bookingPriceType : FareRulesType.values()) {
            if(bookingPriceType.getType() == type)
                return bookingPriceType;
		}
		return null;
	}

    public int getImageResource() {
        return imageResource;
    }

    public int getStyleResource() {
        return styleResource;
    }

    public int getType() {
        return type;
    }
}
