package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * List of THYArrivalFlight entries, returned as the stored ArrayList and null if never filled.
 */
public class THYAirportFlightInfo implements Serializable {
	private ArrayList<THYArrivalFlight> airportFlights;

	public ArrayList<THYArrivalFlight> getAirportFlights() {
		return airportFlights;
	}
}
