/*
 * Plain enum of the action kinds a push notification can name, parsed from their exact constant
 * names.
 */
package com.weltatix.mobile.ui.common.util.enums;

import android.text.TextUtils;

public enum PushNotificationActionType{
	MY_TRIPS,
	CHECKIN,
	BUP,
	XBAG,
	SEAT,
	BOOKER,
	WEBVIEW,
	BROWSER,
	STORYLY,
	VOUCHER;
	
	/**
	 * Compares against name() with TextUtils.equals, which is case-sensitive. Null, or input such
	 * as "checkin", returns null.
	 */
	public static PushNotificationActionType parse(String type){
		for(PushNotificationActionType actionType : values()){
			if(TextUtils.equals(type, actionType.name())){
				return actionType;
			}
		}
		return null;
	}
}
