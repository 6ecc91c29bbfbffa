/*
 * Describes one airport stop with its boarding time, gate, terminal, city, country and location
 * strings, and resolves the airport code to a THYPort on demand.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.AirportUtil;

import java.io.Serializable;

public class THYTerminalInformation implements Serializable{

    private String airportCode;
    private String boardingTime;
    private String cityName;
    private String countryCode;
    private String gate;
    private String locationCode;
    private String terminal;

    /**
     * Looks the code up through AirportUtil on every call rather than caching the result, so a
     * value set by setAirportCode is used on the next call.
     */
    public THYPort getAirport() {
        return AirportUtil.getAirportNonMultiple(airportCode);
    }

    public String getBoardingTime() {
        return boardingTime;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getGate() {
        return gate;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode){
        this.airportCode = airportCode;
    }

}
