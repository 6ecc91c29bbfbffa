/*
 * Plain enum of ten module identifiers; the constants hold no data.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum FlowStarterModule{
	BOOKING,
	REISSUE,
	MENU,
	BANNER,
	MANAGE_FLIGHT,
	CHECK_IN,
	MILES_AND_SMILES,
	PAY_AND_FLY,
	AWARD_TICKET,
	OUTBOUND
}
