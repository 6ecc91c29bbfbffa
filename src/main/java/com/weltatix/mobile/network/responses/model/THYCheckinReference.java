/*
 * Pairs two state records for a booking, one for check-in state and one for boarding-pass state,
 * both read-only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYCheckinReference implements Serializable
{
	private THYStateInfo checkinStateInfo;
	private THYStateInfo boardingPassInfo;
	
	public THYStateInfo getBoardingPassInfo()
	{
		return boardingPassInfo;
	}
	
	public THYStateInfo getCheckinStateInfo()
	{
		return checkinStateInfo;
	}
}
