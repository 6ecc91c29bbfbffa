/*
 * Declares an empty class with no fields or methods.
 */
package com.weltatix.mobile.ui.flightstatus.util.model;

public class EventAirport {
}
