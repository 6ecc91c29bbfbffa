/*
 * Serializable read-only contract for one flight segment, exposing terminals, dates, airports,
 * cabin, operator, stopover, duration and flight code. Most values come back as strings, so
 * implementations decide their formatting.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.network.responses.model.THYFlightCode;
import com.weltatix.mobile.network.responses.model.THYPort;

import java.io.Serializable;
import java.util.Date;

public interface FlightDetailSegment extends Serializable{
	String getArrivalTerminal();
	String getDepartureTerminal();
	String getStandByTime();
	String getAircraftModel();
	Date getArrivalDate();
	Date getDepartureDate();
	String getOperatedBy();
	THYFlightCode getFlightCode();
	String getCabinType();
	String getArrivalCity();
	String getDepartureCity();
	/**
	 * This is a boxed Integer rather than an int, so callers must allow for null.
	 */
	Integer getFlightDayDifference();
	THYPort getStopOver();
	String getStopOverTime();
	boolean hasTechnicalStops();
	String getFlightNumber();
	String getFlightDuration();
	String getDepartureAirportCode();
	String getArrivalAirportCode();
	String getArrivalAirport();
	String getDepartureAirport();
	String getDepartureAirportName();
	String getArrivalAirportName();
	String getRph();
}
