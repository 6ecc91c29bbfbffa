/*
 * Holds one flight's status from the response, with scheduled, estimated and actual times kept as
 * raw strings and airports as THYPort objects. It implements FlightDetailSegment by mapping the
 * interface getters onto the scheduled airports, the flight code and the airline. Members this
 * response has no data for return null or an empty string. The integer flightStatus is compared
 * against FlightStatusType codes to tell whether the flight has departed or landed.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.ui.flightstatus.util.enums.FlightStatusType;
import com.weltatix.mobile.util.DateUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class THYFlightStatus implements Serializable, FlightDetailSegment
{

    private boolean codeShare;
    private boolean hasTechnicalStops;
    /**
     * Raw status code. isDeparted and isLanded match it against FlightStatusType.getStatus()
     * values; if the field is never set it stays 0.
     */
    private int flightStatus;
    private int dayDifference;
    /**
     * Filled from the JSON key gateLocationIcon rather than from the field's own name.
     */
    @SerializedName("gateLocationIcon")
    private boolean showLocationIcon;
    private THYFlightCode flightCode;
    private THYAirline airline;
    private THYPort scheduledDepartureAirport;
    private THYPort scheduledArrivalAirport;
    private THYPort actualArrivalAirport;
    private String airlineLogo;
    private String flightDate;
    private String scheduledDepartureTime;
    private String scheduledArrivalTime;
    private String actualArrivalTime;
    private String actualDepartureTime;
    private String estimatedArrivalTime;
    private String estimatedDepartureTime;
    private String gate;
    private String departureTerminalInfo;
    private String arrivalTerminalInfo;
    private String aircraftType;
    private String operatingAirline;
    private String updateTime;
    private String flightDuration;
    private String flightDistance;
    private String carousel;
    private String arrivalDateTime;

    private String popupMessage;
    private double progress;

    public String getCarousel() {
        return carousel;
    }
    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    /**
     * Returns the same code as getArrivalAirportCode. Both need scheduledArrivalAirport to be
     * non-null, or a NullPointerException is thrown.
     */
    @Override
    public String getArrivalAirport(){
        return scheduledArrivalAirport.getCode();
    }
    @Override
    public String getArrivalAirportCode(){
        return scheduledArrivalAirport.getCode();
    }

    /**
     * Returns null; the aircraft text from the response is reachable only through getAircraftType.
     */
    @Override
    public String getAircraftModel() {
        return null;
    }

    @Override
    public Date getArrivalDate() {
        return null;
    }

    @Override
    public String getArrivalAirportName(){
        return scheduledArrivalAirport.getName();
    }


    /**
     * Two calls deep, so both the airport and its city must be present.
     */
    @Override
    public String getArrivalCity(){
        return scheduledArrivalAirport.getCity().getCityCode();
    }

    @Override
    public Integer getFlightDayDifference()
    {
        // The response's day difference. The scheduled times hold only the time of day, and
        // getArrivalDate is always null here.
        return dayDifference;
    }

    /**
     * Always empty; the terminal text from the response is read through getDepartureTerminalInfo
     * and getArrivalTerminalInfo instead.
     */
    @Override
    public String getArrivalTerminal() {
        return "";
    }

    @Override
    public String getCabinType() {
        return null;
    }

    @Override
    public String getDepartureAirport(){
        return scheduledDepartureAirport.getCode();
    }
    @Override
    public String getDepartureAirportCode(){
        return scheduledDepartureAirport.getCode();
    }

    @Override
    public String getDepartureAirportName(){
        return scheduledDepartureAirport.getName();
    }

    @Override
    public String getDepartureCity(){
        return scheduledDepartureAirport.getCity().getCityCode();
    }
    /**
     * Date.parse reads scheduledDepartureTime in the default time zone when the text names none,
     * and throws IllegalArgumentException for text it cannot parse. The resulting milliseconds are
     * wrapped in a new Date.
     */
    @Override
    public Date getDepartureDate() {
        long unixTime = Date.parse(scheduledDepartureTime);
        return new Date(unixTime);
    }

    /**
     * Reads flightDate rather than scheduledDepartureTime and leaves the parsing to
     * DateUtil.getDateTime.
     */
    public Date getFlightDepartureDate(){
        return DateUtil.getDateTime(flightDate);
    }

    @Override
    public String getDepartureTerminal() {
        return "";
    }

    @Override
    public THYFlightCode getFlightCode(){
        return flightCode;
    }

    @Override
    public String getFlightDuration(){
        return flightDuration;
    }

    public String getPopupMessage()
    {
        return popupMessage;
    }

    /**
     * Needs flightCode to be non-null.
     */
    @Override
    public String getFlightNumber(){
        return flightCode.getFlightNumber();
    }

    /**
     * Takes the name from the airline object, not from the operatingAirline string.
     */
    @Override
    public String getOperatedBy(){
        return airline.getAirlineName();
    }


    /**
     * The members from here through getStopOverTime have no data in this response and return null
     * or an empty string.
     */
    @Override
    public String getRph() {
        return null;
    }

    @Override
    public String getStandByTime() {
        return null;
    }

    @Override
    public THYPort getStopOver() {
        return null;
    }

    @Override
    public String getStopOverTime() {
        return "";
    }

    @Override
    public boolean hasTechnicalStops()
    {
        return hasTechnicalStops;
    }


    public THYPort getActualArrivalAirport()
    {
        return actualArrivalAirport;
    }

    public String getActualArrivalTime()
    {
        return actualArrivalTime;
    }

    public String getActualDepartureTime()
    {
        return actualDepartureTime;
    }

    public String getAircraftType()
    {
        return aircraftType;
    }

    public THYAirline getAirline()
    {
        return airline;
    }

    public String getAirlineLogo()
    {
        return airlineLogo;
    }

    public String getArrivalTerminalInfo()
    {
        return arrivalTerminalInfo;
    }

    public int getDayDifference()
    {
        return dayDifference;
    }

    public String getDepartureTerminalInfo()
    {
        return departureTerminalInfo;
    }

    public String getEstimatedArrivalTime()
    {
        return estimatedArrivalTime;
    }

    public String getEstimatedDepartureTime()
    {
        return estimatedDepartureTime;
    }

    public String getFlightDate()
    {
        return flightDate;
    }

    /**
     * Starts from a calendar for the current moment, then overwrites its time with flightDate as
     * parsed by DateUtil.getDateWithoutTime. Despite the local variable name, the calendar holds
     * the flight date.
     */
    public Calendar getFlightDateCal()
    {
        Calendar today = Calendar.getInstance();
        today.setTime(DateUtil.getDateWithoutTime(getFlightDate()));
        return today;
    }


    public String getFlightDistance()
    {
        return flightDistance;
    }

    public int getFlightStatus()
    {
        return flightStatus;
    }

    public String getOperatingAirline()
    {
        return operatingAirline;
    }

    public String getGate()
    {
        return gate;
    }

    public double getProgress()
    {
        return progress;
    }

    public THYPort getScheduledArrivalAirport()
    {
        return scheduledArrivalAirport;
    }

    public String getScheduledArrivalTime()
    {
        return scheduledArrivalTime;
    }

    public THYPort getScheduledDepartureAirport()
    {
        return scheduledDepartureAirport;
    }

    public String getScheduledDepartureTime()
    {
        return scheduledDepartureTime;
    }

    public String getUpdateTime()
    {
        return updateTime;
    }

    public boolean isCodeShare(){
        return codeShare;
    }

    /**
     * True only for the on-time and late departed codes. A landed flight gives false here and true
     * from isLanded.
     */
    public boolean isDeparted()
    {
        return flightStatus == FlightStatusType.DEPARTED_ONTIME.getStatus()
               || flightStatus == FlightStatusType.DEPARTED_LATE.getStatus();
    }

    public boolean isShowLocationIcon()
    {
        return showLocationIcon;
    }

    public boolean isLanded(){
        return flightStatus == FlightStatusType.LANDED_ONTIME.getStatus()
               || flightStatus == FlightStatusType.LANDED_LATE.getStatus();
    }
}
