package com.weltatix.mobile.ui.offers.util.model;

import java.io.Serializable;

/**
 * A tag of the promotion filter and whether it is checked.
 */
public class SortAndFilterValue implements Serializable {
	private String value;
	private boolean check;

	public SortAndFilterValue(String value, boolean check) {
		this.value = value;
		this.check = check;
	}

	public String getValue() {
		return value;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
