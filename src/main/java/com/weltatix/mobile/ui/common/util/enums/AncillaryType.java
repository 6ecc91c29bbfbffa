/*
 * Plain enum of ancillary kinds; the constants carry no fields, so only name() and ordinal()
 * identify them.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum AncillaryType{
	SEAT,
	SEAT_PACKAGE_OFFER,
	BAGGAGE,
	PAID_MEAL,
	INSURANCE,
	PROTECT_MILES,
	BUY_MILES,
	AWARD_TICKET,
	RESERVATION_OPTION,
	BUP,
	LOUNGE,
	SPEQ,
	PACKAGE_OFFER,
    PETC_AVIH
}
