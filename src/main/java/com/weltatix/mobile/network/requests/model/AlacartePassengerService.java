/*
 * Plain serializable holder pairing a passenger Rph with a list of Service entries and an optional
 * reservation Rph.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;
import java.util.List;

public class AlacartePassengerService implements Serializable {
    /**
     * The primitive int reads 0 when unset, while passengerReservationRph is a boxed Integer that
     * stays null until it is set.
     */
    private int passengerRph;
    private List<Service> serviceList;
    private Integer passengerReservationRph;

    public int getPassengerRph() {
        return passengerRph;
    }

    public void setPassengerRph(int passengerRph) {
        this.passengerRph = passengerRph;
    }

    public List<Service> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<Service> serviceList) {
        this.serviceList = serviceList;
    }

    public Integer getPassengerReservationRph() {
        return passengerReservationRph;
    }

    public void setPassengerReservationRph(Integer passengerReservationRph) {
        this.passengerReservationRph = passengerReservationRph;
    }
}
