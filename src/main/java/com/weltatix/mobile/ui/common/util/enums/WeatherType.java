/*
 * Temperature units with one-letter codes; parse turns a code back into its unit.
 */
package com.weltatix.mobile.ui.common.util.enums;

import android.text.TextUtils;

public enum WeatherType{
	CELCIUS("C"),
	FAHRENHEIT("F");
	
	private String value;
	
	WeatherType(String value){
		this.value = value;
	}
	
	/**
	 * "C" gives CELCIUS, while lowercase input, null or any other code gives null.
	 */
	public static WeatherType parse(String weatherType){
		for(WeatherType type : values()){
			if(TextUtils.equals(type.getValue(), weatherType)){
				return type;
			}
		}
		return null;
	}

	public String getValue(){
		return value;
	}
}
