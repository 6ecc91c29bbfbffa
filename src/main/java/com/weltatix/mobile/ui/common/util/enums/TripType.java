/*
 * Trip kinds, each with a one-letter code and a readable name. parse maps a code back to its kind,
 * and the is methods test identity against a single constant.
 */
package com.weltatix.mobile.ui.common.util.enums;

import android.text.TextUtils;

public enum TripType{
	ONEWAY("O", "OneWay"),
	ROUNDTRIP("R", "RoundTrip"),
	MULTICITY("M", "MultiCity");

	private String value;
	private String readableName;
	
	TripType(String value, String name){
		this.value = value;
		this.readableName = name;
	}
	
	/**
	 * Matches the code case-sensitively, so "R" gives ROUNDTRIP while "r", null or an unknown
	 * letter give null.
	 */
	public static TripType parse(String tripType){
		for(TripType type : values()){
			if(TextUtils.equals(type.getValue(), tripType)){
				return type;
			}
		}
		return null;
	}

	public String getReadableName(){
		return readableName;
	}

	public String getValue(){
		return value;
	}
	
	public boolean isOneWay(){
		return this == ONEWAY;
	} 
	
	public boolean isMultiCity(){
		return this == MULTICITY;
	}

	public boolean isRoundTrip(){
		return this == ROUNDTRIP;
	}
}
