/*
 * Maps notice categories to string codes, each equal to its constant's name; fromValue turns a
 * received code back into its constant.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum AttentionsType{
	
	RESERVATION("RESERVATION"),
	EFT("EFT"),
	ONLINE_BOOKING("ONLINE_BOOKING"),
	CREDIT_CARD("CREDIT_CARD"),
	SOFORT("SOFORT"),
	ANOTHER_PAYMENT("ANOTHER_PAYMENT"),
	AWARD_TICKET("AWARD_TICKET"),
	REISSUE("REISSUE"),
	REFUND("REFUND"),
	RENTACAR("RENTACAR"),
	INSURANCE("INSURANCE"),
	CHECKIN_INFO("CHECKIN_INFO"),
	CHECKIN_REMIND("CHECKIN_REMIND"),
	UPGRADE("UPGRADE"),
	MS_MIL("MS_MIL"),
	DEPARTURE_ARRIVAL("DEPARTURE_ARRIVAL"),
	SEND_FLIGHT("SEND_FLIGHT");
	
	private final String value;

	AttentionsType(String value){
		this.value = value;
	}

	/**
	 * Matches exactly and case-sensitively through String.equals. An unmatched or null value
	 * throws IllegalArgumentException carrying that value, unlike the parse methods in this
	 * package that return null.
	 */
	public static AttentionsType fromValue(String value){
		for(AttentionsType attentionsType: values()){
			if(attentionsType.value.equals(value)){
				return attentionsType;
			}
		}
		throw new IllegalArgumentException(value);
	}

	public String value(){
		return value;
	}

}
