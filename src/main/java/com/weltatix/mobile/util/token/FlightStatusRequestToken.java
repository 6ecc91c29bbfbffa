/*
 * Flight status request token with three generic string parameters whose meaning depends on which
 * TokenUtil factory fills them: airline code, flight number and date; departure city, arrival city
 * and date; or airport code, start time and end time. Setters return this for chaining.
 */
package com.weltatix.mobile.util.token;

public class FlightStatusRequestToken extends BaseRequestToken
{
	private String flightParam1;
	private String flightParam2;
	private String flightParam3;

	public FlightStatusRequestToken(String token, String auth, String version, String language)
	{
		super(token, auth, version, language);
	}

	public String getFlightParam1()
	{
		return flightParam1;
	}

	public FlightStatusRequestToken setFlightParam1(String flightParam1)
	{
		this.flightParam1 = flightParam1;
		return this;
	}

	public String getFlightParam2()
	{
		return flightParam2;
	}

	public FlightStatusRequestToken setFlightParam2(String flightParam2)
	{
		this.flightParam2 = flightParam2;
		return this;
	}

	public String getFlightParam3()
	{
		return flightParam3;
	}

	public FlightStatusRequestToken setFlightParam3(String flightParam3)
	{
		this.flightParam3 = flightParam3;
		return this;
	}
}
