/*
 * Serializable route leg from an origin to a destination: times, airport codes, location texts, an
 * outbound flight ID, a list of THYOriginDestinationOption choices, an rph string, flags and a
 * String-to-Integer order map. Options can be added one at a time through
 * addOriginDestinationOption, which creates the list on first use, or replaced all at once through
 * the setter. The copying constructor builds a new options list, so adding to a copy leaves the
 * source's list untouched.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class THYOriginDestinationInformation implements Serializable {
    private Date arrivalDateTime;
    private Date departureDateTime;
    private String destinationAirportCode;
    private String originAirportCode;
    private String originLocation;
    private String destinationLocation;
    private int outboundFlightId;
    private ArrayList<THYOriginDestinationOption> originDestinationOptions;
    private String rph;
    private boolean isInternationalSeatFree;
    private boolean beyond;
    private HashMap<String, Integer> comparingPopupRightsOrderMap;

    public THYOriginDestinationInformation() {

    }

    /**
     * Dereferences other straight away, so a null argument throws NullPointerException. Dates are
     * copied by reference, so both objects share the same mutable Date instances.
     */
    public THYOriginDestinationInformation(THYOriginDestinationInformation other) {
        this.departureDateTime = other.departureDateTime;
        this.rph = other.rph;
        this.arrivalDateTime = other.arrivalDateTime;
        this.originAirportCode = other.originAirportCode;
        this.destinationAirportCode = other.destinationAirportCode;
        this.originLocation = other.originLocation;
        this.destinationLocation = other.destinationLocation;
        this.isInternationalSeatFree = other.isInternationalSeatFree;
        this.beyond = other.beyond;
        // Always a fresh list, empty when the source has none, so this constructor never leaves
        // the options list null. Each element is passed to the
        // THYOriginDestinationOption(THYOriginDestinationOption) constructor, which gives a new
        // option object per entry.
        this.originDestinationOptions = new ArrayList<>();
        if (other.getOriginDestinationOptions() != null) {
            for (THYOriginDestinationOption option : other.getOriginDestinationOptions()) {
                this.originDestinationOptions.add(new THYOriginDestinationOption(option));
            }
        }
    }

    public boolean isBeyond() {
        return this.beyond;
    }

    public String getOriginLocation() {
        return this.originLocation;
    }

    public String getDestinationLocation() {
        return this.destinationLocation;
    }

    public void addOriginDestinationOption(THYOriginDestinationOption option) {
        // Lazy creation covers objects made with the no-argument constructor, or filled without
        // options, whose list is still null.
        if (this.originDestinationOptions == null) {
            this.originDestinationOptions = new ArrayList<>();
        }
        this.originDestinationOptions.add(option);
    }

    public Date getArrivalDateTime() {
        return this.arrivalDateTime;
    }

    public void setArrivalDateTime(Date arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public Date getDepartureDateTime() {
        return this.departureDateTime;
    }

    public void setDepartureDateTime(Date departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public ArrayList<THYOriginDestinationOption> getOriginDestinationOptions() {
        return this.originDestinationOptions;
    }

    /**
     * Stores the given list itself, null included; a later addOriginDestinationOption call then
     * creates a new list if it is null.
     */
    public void setOriginDestinationOptions(ArrayList<THYOriginDestinationOption> originDestinationOptions) {
        this.originDestinationOptions = originDestinationOptions;
    }

    public String getRph() {
        return this.rph;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setDestinationLocation(String location) {
        this.destinationLocation = location;
    }

    public void setOriginLocation(String location) {
        this.originLocation = location;
    }

    public void setInternationalSeatFree(boolean isInternationalSeatFree) {
        this.isInternationalSeatFree = isInternationalSeatFree;
    }

    public int getOutboundFlightId() {
        return outboundFlightId;
    }

    /**
     * Returns the live map; this class never assigns its entries.
     */
    public HashMap<String, Integer> getComparingPopupRightsOrderMap() {
        return comparingPopupRightsOrderMap;
    }
}
