package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * Airline name and logo URL, read-only with no setters.
 */
public class THYAirline implements Serializable {
	private String airlineName;
	private String logoUrl;


	public String getAirlineName() {
		return airlineName;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

}
