package com.weltatix.mobile.ui.offers.util.model;

import java.io.Serializable;

/**
 * One row of a city's facts: a label and its value, which may be null.
 */
public class FactsListValue implements Serializable {
	private String key;
	private String value;

	public FactsListValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
