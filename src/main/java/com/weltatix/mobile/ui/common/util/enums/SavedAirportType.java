/*
 * Plain enum of three saved airport roles: home, previous departure and previous arrival.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum SavedAirportType{
	HOME_AIRPORT,
	PREVIOUS_DEPARTURE_AIRPORT,
	PREVIOUS_ARRIVAL_AIRPORT
}
