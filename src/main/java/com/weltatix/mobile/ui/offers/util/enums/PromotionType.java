/*
 * Two promotion kinds, each holding a string equal to its constant name.
 */
package com.weltatix.mobile.ui.offers.util.enums;

public enum PromotionType {
	ALL("ALL"),
	MAIN("MAIN");

	private String type;

	PromotionType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
