/*
 * Four row kinds for a price breakdown list: title, price item, divider and expandable price item.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum PriceBreakDownItemType{
	TITLE,
	PRICE_ITEM,
	DIVIDER,
	EXPANDABLE_PRICE_ITEM;
}
