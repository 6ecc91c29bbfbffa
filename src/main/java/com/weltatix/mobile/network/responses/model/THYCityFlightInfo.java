/*
 * Wraps a list of arrival flights for a city, returned as the stored list itself.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCityFlightInfo implements Serializable
{
	private ArrayList<THYArrivalFlight> cityFlights;
	
	public ArrayList<THYArrivalFlight> getCityFlights()
	{
		return cityFlights;
	}
}
