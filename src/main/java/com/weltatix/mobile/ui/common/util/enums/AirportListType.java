/*
 * Lists the four airport list sections. Each pairs an integer code with a header-enabled flag and
 * the string resource for its title, and parse maps a stored code back to its constant.
 */
package com.weltatix.mobile.ui.common.util.enums;

import com.weltatix.mobile.R;

public enum AirportListType{
	NEARBY(0, true, R.string.NearbyAirports),
	RECENT(1, true, R.string.RecentAirports),
	FAVORITE(2, true, R.string.FavoriteAirports),
	ALL(3, true, R.string.AllAirports);

	private int type;
	private int stringResource;
	private boolean isHeaderEnable;
	
	AirportListType(int type, boolean enable, int stringResource){
		this.type = type;
		this.stringResource = stringResource;
		this.isHeaderEnable = enable;
	}
	
	/**
	 * Scans values() in order and returns the first constant whose code matches. An unknown code
	 * such as 4 returns null, so callers must check the result.
	 */
	public static AirportListType parse(int type){
		for(AirportListType listType: values()){
			if(listType.getType() == type){
				return listType;
			}
		}
		return null;
	}

	public int getStringResource() {
		return stringResource;
	}

	public int getType() {
		return type;
	}

	public boolean isHeaderEnable() {
		return isHeaderEnable;
	}
}
