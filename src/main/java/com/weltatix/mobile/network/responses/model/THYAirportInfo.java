package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * List of THYPort airports, returned as the stored ArrayList and null if never filled.
 */
public class THYAirportInfo implements Serializable {
	private ArrayList<THYPort> airportList;

	public ArrayList<THYPort> getAirportList() {
		return airportList;
	}
}
