/*
 * Version check outcomes, each paired with an integer status from 0 for up to date to 3, read
 * through getStatus.
 */
package com.weltatix.mobile.util.enums;

public enum VersionStatus {
	VERSION_UP_TO_DATE(0),
	VERSION_CAN_UPDATE(1),
	VERSION_MUST_UPDATE(2),
	VERSION_SPECIAL_UPDATE(3);
	
	private int status;
	VersionStatus(int status){
		this.status = status;
	}
	public int getStatus() {
		return status;
	}
}
