/*
 * Plain enum of six interest categories; the constants hold no data.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum SortListInterestsType{
	WELLNESS,
	HISTORY,
	ROMANTIC,
	CULINARY,
	ENTERTAINMENT,
	NATURE
}
