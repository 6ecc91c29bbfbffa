/*
 * Plain enum of seven sports categories; the constants hold no data.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum SortListSportsType{
	SWIMMING,
	DIVING,
	GOLF,
	SKIING,
	TREKKING,
	CLIMBING,
	EXTREME
}
