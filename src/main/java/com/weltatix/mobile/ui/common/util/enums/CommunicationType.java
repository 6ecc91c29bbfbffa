/*
 * Pairs each way of sending, mail or SMS, with an integer code (0 or 1) and the string resource
 * for its label.
 */
package com.weltatix.mobile.ui.common.util.enums;

import com.weltatix.mobile.R;

public enum CommunicationType{
	EMAIL(0, R.string.SendViaMail),
	SMS(1, R.string.SendViaSms);

	private int type;
	private int stringRes;

	CommunicationType(int type, int stringRes){
		this.type = type;
		this.stringRes = stringRes;
	}
	
	public int getStringRes() {
		return stringRes;
	}
	
	public int getType() {
		return type;
	}
}
