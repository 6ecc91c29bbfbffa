/*
 * Request token for an availability search that adds a conversation id and one route leg
 * (departure port, arrival port, departure date) to the base token fields. Setters return this so
 * a factory can chain them, and any field left unset stays null.
 */
package com.weltatix.mobile.util.token;

public class AvailabilityRequestToken extends BaseRequestToken
{
	private String arrivalPort;
	private String convId;
	/**
	 * Held as text rather than a date; TokenUtil fills it from DateUtil.dateToStringAsEn.
	 */
	private String departureDate;
	private String departurePort;

	public AvailabilityRequestToken(String token, String auth, String version, String language)
	{
		super(token, auth, version, language);
	}

	public String getArrivalPort()
	{
		return arrivalPort;
	}

	public AvailabilityRequestToken setArrivalPort(String arrivalPort)
	{
		this.arrivalPort = arrivalPort;
		return this;
	}

	public String getConvId()
	{
		return convId;
	}

	public AvailabilityRequestToken setConvId(String convId)
	{
		this.convId = convId;
		return this;
	}

	public String getDepartureDate()
	{
		return departureDate;
	}

	public AvailabilityRequestToken setDepartureDate(String departureDate)
	{
		this.departureDate = departureDate;
		return this;
	}

	public String getDeparturePort()
	{
		return departurePort;
	}

	public AvailabilityRequestToken setDeparturePort(String departurePort)
	{
		this.departurePort = departurePort;
		return this;
	}
}
