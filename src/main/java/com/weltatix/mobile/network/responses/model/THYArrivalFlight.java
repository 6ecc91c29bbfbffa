/*
 * Adapts a list of flight-status segments to FlightWrapper, deriving route airport codes, the
 * first departure and last arrival times, and first-segment details such as flight code, date and
 * day difference. Every method reads the single arrivalFlights list in order, treating index 0 as
 * the start and the last index as the end.
 */
package com.weltatix.mobile.network.responses.model;

import android.text.TextUtils;

import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.util.interfaces.FlightWrapper;

import java.io.Serializable;
import java.util.ArrayList;

public class THYArrivalFlight implements Serializable, FlightWrapper {
    private ArrayList<THYFlightStatus> arrivalFlights;

    public ArrayList<THYFlightStatus> getArrivalFlights() {
        return arrivalFlights;
    }

    @Override
    public ArrayList<String> getPorts() {
        ArrayList<String> ports = new ArrayList<>();

        if (arrivalFlights == null) return null;

        for (int i = 0; i < arrivalFlights.size(); i++) {
            THYFlightStatus flightStatus = arrivalFlights.get(i);

            if (flightStatus.getScheduledDepartureAirport() != null
                    && ports.contains(flightStatus.getScheduledDepartureAirport().getCode()) == false)
                ports.add(flightStatus.getScheduledDepartureAirport().getCode());

            if (i == arrivalFlights.size() - 1) {
                THYPort arrivalAirport = flightStatus.getScheduledArrivalAirport();
                if (arrivalAirport != null
                        && !TextUtils.isEmpty(arrivalAirport.getCode())
                        && ports.contains(arrivalAirport.getCode()) == false)
                    ports.add(arrivalAirport.getCode());
            }
        }
        return ports;
    }

    @Override
    public String getArrivalTime() {
        String scheduledArrivalTime = "";
        for (THYFlightStatus flightStatus : arrivalFlights) {
            scheduledArrivalTime = flightStatus.getScheduledArrivalTime();
        }
        return scheduledArrivalTime;
    }

    @Override
    public String getDepartureTime() {
        String scheduledDepartureTime = "";
        for (THYFlightStatus flightStatus : arrivalFlights) {
            if (TextUtils.isEmpty(scheduledDepartureTime))
                scheduledDepartureTime = flightStatus.getScheduledDepartureTime();

        }
        return scheduledDepartureTime;
    }

    @Override
    public ArrayList<? extends FlightDetailSegment> getSegments() {
        return arrivalFlights;
    }

    public int getDiffDay() {
        if (arrivalFlights != null && !arrivalFlights.isEmpty()) {
            return arrivalFlights.get(0).getDayDifference();
        }
        return 0;
    }

    /**
     * Joins the first segment's airline code and flight number, so XX and 123 become XX123;
     * returns null when there are no segments.
     */
    public String getFlightCode() {
        if (arrivalFlights != null && !arrivalFlights.isEmpty()) {
            return arrivalFlights.get(0).getFlightCode().getAirlineCode() + arrivalFlights.get(0).getFlightNumber();
        }
        return null;
    }

    public String getFlightDate() {
        if (arrivalFlights != null && !arrivalFlights.isEmpty()) {
            return arrivalFlights.get(0).getFlightDate();
        }
        return null;
    }

    /**
     * Both duration values are a fixed -1, whatever the segments hold.
     */
    @Override
    public long getDateDiffrence() {
        return -1;
    }

    @Override
    public long getTotalDuration() {
        return -1;
    }
}
