/*
 * Serializable bundle of sort and filter choices. It holds one SortListType, both a list and a
 * single value of FilterListType and of FlightByAirlineType, a list of BrandListType, and
 * departure and arrival FilterTime values. Every field has a plain getter and setter and starts
 * null, so any choice not set reads back as null.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.ui.booking.util.enums.BrandListType;
import com.weltatix.mobile.ui.booking.util.enums.FilterListType;
import com.weltatix.mobile.ui.booking.util.enums.FlightByAirlineType;
import com.weltatix.mobile.ui.booking.util.enums.SortListType;

import java.io.Serializable;
import java.util.ArrayList;

public class SortAndFilterSelectionEvent implements Serializable {
    private SortListType sortListType;
    /**
     * The list and the single filterListType are separate fields; setting one never updates the
     * other, so they can disagree.
     */
    private ArrayList<FilterListType> filterListTypes;
    private ArrayList<BrandListType> brandListTypes;
    private FilterListType filterListType;
    /**
     * As with the filter types, this list and the single flightByAirlineType are independent and
     * are not kept in sync.
     */
    private ArrayList<FlightByAirlineType> flightByAirlineTypes;
    private FlightByAirlineType flightByAirlineType;
    /**
     * The FilterTime values are held by reference; passing the same instance for departure and
     * arrival makes a change to one show in both.
     */
    private FilterTime departureTime;
    private FilterTime arrivalTime;

    public FilterTime getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(FilterTime arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public FilterTime getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(FilterTime departureTime) {
        this.departureTime = departureTime;
    }

    public FilterListType getFilterListType() {
        return filterListType;
    }

    public void setFilterListType(FilterListType filterListType) {
        this.filterListType = filterListType;
    }

    public ArrayList<FilterListType> getFilterListTypes() {
        return filterListTypes;
    }

    /**
     * Stores the caller's list as is, so later changes to that list change this event.
     */
    public void setFilterListTypes(ArrayList<FilterListType> filterListTypes) {
        this.filterListTypes = filterListTypes;
    }

    public FlightByAirlineType getFlightByAirlineType() {
        return flightByAirlineType;
    }

    public void setFlightByAirlineType(FlightByAirlineType flightByAirlineType) {
        this.flightByAirlineType = flightByAirlineType;
    }

    public ArrayList<FlightByAirlineType> getFlightByAirlineTypes() {
        return flightByAirlineTypes;
    }

    public void setFlightByAirlineTypes(ArrayList<FlightByAirlineType> flightByAirlineTypes) {
        this.flightByAirlineTypes = flightByAirlineTypes;
    }

    public SortListType getSortListType() {
        return sortListType;
    }

    public void setSortListType(SortListType sortListType) {
        this.sortListType = sortListType;
    }

    public ArrayList<BrandListType> getBrandListTypes() {
        return brandListTypes;
    }

    public void setBrandListTypes(ArrayList<BrandListType> brandListTypes) {
        this.brandListTypes = brandListTypes;
    }
}
