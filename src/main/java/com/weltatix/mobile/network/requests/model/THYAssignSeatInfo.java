/*
 * Holds one passenger's seat assignment data: a passenger id, the current seat, an optional new
 * seat, whether the seat is chargeable, and a list of Specification entries. Three constructors
 * take different amounts of this data. Getters and setters let callers read or change any field
 * afterwards.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.Specification;

import java.io.Serializable;
import java.util.List;

public class THYAssignSeatInfo implements Serializable {

    private Integer passengerId;
    private String seatNumber;
    private String newSeatNumber;
    private boolean chargeable;
    private List<Specification> merchSpecificationList;

    /**
     * Leaves newSeatNumber and merchSpecificationList null; callers can set them later through the
     * setters.
     */
    public THYAssignSeatInfo(Integer passengerId, String seatNumber, boolean chargeable) {
        this.passengerId = passengerId;
        this.seatNumber = seatNumber;
        this.chargeable = chargeable;
    }

    /**
     * Stores the given list reference rather than a copy, so later edits the caller makes to that
     * list show through getMerchSpecificationList.
     */
    public THYAssignSeatInfo(Integer passengerId, String seatNumber, String newSeatNumber, boolean chargeable, List<Specification> merchSpecificationList) {
        this.passengerId = passengerId;
        this.seatNumber = seatNumber;
        this.newSeatNumber = newSeatNumber;
        this.chargeable = chargeable;
        this.merchSpecificationList = merchSpecificationList;
    }

    /**
     * Sets only the passenger id. Both seat fields stay null and chargeable stays false until a
     * setter is called.
     */
    public THYAssignSeatInfo(Integer passengerId) {
        this.passengerId = passengerId;
    }

    public Integer getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(Integer passengerId) {
        this.passengerId = passengerId;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getNewSeatNumber() {
        return newSeatNumber;
    }

    public void setNewSeatNumber(String newSeatNumber) {
        this.newSeatNumber = newSeatNumber;
    }

    public boolean isChargeable() {
        return chargeable;
    }

    public void setChargeable(boolean chargeable) {
        this.chargeable = chargeable;
    }

    public List<Specification> getMerchSpecificationList() {
        return merchSpecificationList;
    }

    public void setMerchSpecificationList(List<Specification> merchSpecificationList) {
        this.merchSpecificationList = merchSpecificationList;
    }
}
