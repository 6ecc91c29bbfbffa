package com.weltatix.mobile.ui.offers.util.enums;

/**
 * Continent filter of the promotion list. WORLD means no continent and is not sent; the other
 * names go to the server as they are.
 */
public enum Continent {
	ASIA("ASIA"),
	AFRICA("AFRICA"),
	EUROPE("EUROPE"),
	NORTHAMERICA("NORTHAMERICA"),
	SOUTHAMERICA("SOUTHAMERICA"),
	AUSTRALIA("AUSTRALIA"),
	WORLD("WORLD");

	private String name;

	Continent(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
