/*
 * Plain enum of eleven package content kinds, such as seat, meal and baggage, with no fields.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum InternationalPackageContentType{
	SEAT,
	PREFERRED_SEAT,
	MEAL,
	CARRY_ON_BAGGAGE,
	BAGGAGE,
	FAST_TRACK,
	SAME_DAY_CHANGE,
	MILES_PERCENTAGE,
	REISSUE_RULE,
	REFUND_RULE,
	SNACK
}
