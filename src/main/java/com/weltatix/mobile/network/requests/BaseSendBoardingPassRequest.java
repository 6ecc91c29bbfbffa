/*
 * Describes one passenger's boarding pass for sending: PNR, passenger id, surname, departure and
 * arrival ports, departure date and flight code. Every setter returns this so the fields can be
 * filled in one chain, and the class keeps BaseRequest's null call and service method unless a
 * subclass overrides them.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.responses.model.THYFlightCode;

import java.util.Date;

public class BaseSendBoardingPassRequest extends BaseRequest
{
	private String pnr;

	/**
	 * An int, so it reads 0 when setPassengerId is never called.
	 */
	private int passengerId;

	private String surname;

	private String departurePort;

	private String arrivalPort;

	private Date departureDate;

	private THYFlightCode flightCode;

	/**
	 * Returns the BaseSendBoardingPassRequest type, so in a chain on a subclass, subclass-only
	 * methods must be called before these setters.
	 */
	public BaseSendBoardingPassRequest setPnr(String pnr)
	{
		this.pnr = pnr;
		return this;
	}

	public BaseSendBoardingPassRequest setPassengerId(int passengerId)
	{
		this.passengerId = passengerId;
		return this;
	}

	public BaseSendBoardingPassRequest setSurname(String surname)
	{
		this.surname = surname;
		return this;
	}

	public BaseSendBoardingPassRequest setDeparturePort(String departurePort)
	{
		this.departurePort = departurePort;
		return this;
	}

	public BaseSendBoardingPassRequest setArrivalPort(String arrivalPort)
	{
		this.arrivalPort = arrivalPort;
		return this;
	}

	public BaseSendBoardingPassRequest setDepartureDate(Date departureDate)
	{
		this.departureDate = departureDate;
		return this;
	}

	public BaseSendBoardingPassRequest setFlightCode(THYFlightCode flightCode)
	{
		this.flightCode = flightCode;
		return this;
	}
}
