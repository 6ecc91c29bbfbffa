/*
 * Card brands, each with an integer case code from 0 to 5 in declaration order, read through
 * getCase.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum CreditCardType{
	AMEX(0),
	VISA(1),
	MASTER(2),
	UATP(3),
	DINNER(4),
	TROY(5);
	
	private int cardCase;
	
	CreditCardType(int cardCase){
		this.cardCase = cardCase;
	}
	
	public int getCase(){
		return cardCase;
	}
}
