/*
 * Maps fare price-type codes to string resource ids for their display labels. parse turns a code
 * string into a constant, and the label getters read the stored id, with a domestic/international
 * variant for two codes. Several codes share a label; for example, ER and EP both give
 * R.string.EcoPromo.
 */
package com.weltatix.mobile.ui.booking.util.enums;

import android.text.TextUtils;

import com.weltatix.mobile.R;

public enum BookingPriceType {

	STUPEX(R.string.Student),
	EU(R.string.EcoFlex),
	BU(R.string.Business),
	ER(R.string.EcoPromo),
	PF(R.string.PrimeFly),
	EF(R.string.EcoFly),
	EP(R.string.EcoPromo),
	BR(R.string.InternationalBR),
	BP(R.string.InternationalBP),
	BG(R.string.Business),
    CL(R.string.EcoFly),
    LG(R.string.ExtraFly),
    JR(R.string.EcoJet),
    JS(R.string.ExtraJet),
    FL(R.string.PrimeFly),
    GN(R.string.FlexFly);

    private int typeName;

	BookingPriceType(int typeName) {
		this.typeName = typeName;
	}

	/**
	 * Does a linear, case-sensitive match on constant names. An unknown code or a null input
	 * returns null, so callers must check the result.
	 */
	public static BookingPriceType parse(String priceTypeValue) {

		for (BookingPriceType bookingPriceType : BookingPriceType.values()) {
			if (TextUtils.equals(priceTypeValue, bookingPriceType.name()))
				return bookingPriceType;
		}
		return null;
	}

	public int getBookDesigStatusCodeType() {
		return typeName;
	}

    /**
     * Only ER and BU change here: when the flight is not domestic, ER gives InternationalER and BU
     * gives BusFlex. EP, BG and every other code return their stored id whatever the flag is.
     */
    public int getBookDesigStatusCodeType(boolean isFlightTypeDomestic) {

	    if(TextUtils.equals(name(), BookingPriceType.ER.name()) && !isFlightTypeDomestic)
	        return R.string.InternationalER;
	    else if (TextUtils.equals(name(), BookingPriceType.BU.name()) && !isFlightTypeDomestic)
	        return R.string.BusFlex;

	    return typeName;
    }
}
