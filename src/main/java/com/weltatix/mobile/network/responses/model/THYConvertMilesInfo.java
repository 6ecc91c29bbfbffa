/*
 * Holds the result of converting miles to an award: an integer approval code, the award's id and
 * definition, and the number of miles redeemed, all read-only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYConvertMilesInfo implements Serializable
{
	private int approvalCode;
	private String awardDefinition;
	private String awardId;
	private int redeemedMiles;
	
	public int getApprovalCode()
	{
		return approvalCode;
	}

	public String getAwardDefinition()
	{
		return awardDefinition;
	}

	public String getAwardId()
	{
		return awardId;
	}

	public int getRedeemedMiles()
	{
		return redeemedMiles;
	}
}
