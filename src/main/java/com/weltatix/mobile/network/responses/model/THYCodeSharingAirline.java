/*
 * Holds a code-sharing airline's code and name in public fields that the getters simply return.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYCodeSharingAirline implements Serializable
{
	public String airlineCode;
	public String airlineName;

	public String getAirlineCode()
	{
		return airlineCode;
	}

	public String getAirlineName()
	{
		return airlineName;
	}
}
