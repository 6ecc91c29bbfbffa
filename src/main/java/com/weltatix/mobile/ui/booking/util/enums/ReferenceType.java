/*
 * Reference kinds whose toString returns a stored string equal to the constant's name, so printing
 * a constant yields "PNR", "RECORDKEY" or "REFERENCE".
 */
package com.weltatix.mobile.ui.booking.util.enums;

public enum ReferenceType {

	PNR("PNR"), RECORDKEY("RECORDKEY"), REFERENCE("REFERENCE");

	private String referenceType;

	ReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	@Override
	public String toString() {
		return referenceType;
	}

}
