package com.weltatix.mobile.ui.offers.util.enums;

/**
 * Order of the promotion list. NONE means no order was chosen and none is sent; the other names
 * go to the server as they are.
 */
public enum SortType {
	NONE,
	PRICE_L2H,
	PRICE_H2L,
	POPULARITY,
	AZ,
	ZA
}
