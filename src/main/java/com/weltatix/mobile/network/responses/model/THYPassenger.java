/*
 * Holds one passenger's check-in data as a PassengerDetail subtype: frequent-flyer number,
 * programme and tier, index values, check-in and completion flags, date of birth, APIS info and
 * the per-flight records in passengerFlightList. Most overrides read or write a field kept here,
 * but the email setter writes into the contact info held by the superclass. Equality rests on the
 * runtime class and the index.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.ui.checkin.util.model.PassengerDetail;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class THYPassenger extends PassengerDetail {

    /**
     * adultIndex, reservationIndex and index have getters but no setters in this class, so they
     * keep whatever value the instance was filled with.
     */
    private Integer reservationIndex;
    /**
     * Sole key used by equals: two instances with the same index compare equal, and so do two
     * whose index is null.
     */
    private Integer index;
    private String ffNumber;
    private String ffProgramme;
    /**
     * Backs the superclass's card-type pair: getFFProgramCardType reads it and
     * setFFPProgramCardType writes it, so tier and card type are one value here.
     */
    private String ffTier;
    private int adultIndex;
    private int apisFormType;
    private boolean isCheckedIn;
    private boolean travellingWithInfant;
    private boolean isCompleted;
    private Date dateOfBirth;

    private THYApisCheckinInfo apiInfo;
    private List<THYPassengerFlight> passengerFlightList;

    public THYPassenger() {
    }

    @Override
    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    @Override
    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public void setDocType(String docType) {

    }

    @Override
    public String getDocType() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getFFNumber() {
        return ffNumber;
    }

    @Override
    public void setFFNumber(String ffNumber) {
        this.ffNumber = ffNumber;
    }

    @Override
    public String getFFProgramCardType() {
        return ffTier;
    }

    @Override
    public String getFFProgramme() {
        return ffProgramme;
    }

    @Override
    public void setFFProgramme(String ffpProgramme) {
        this.ffProgramme = ffpProgramme;
    }

    @Override
    public Integer getIndex() {
        return index;
    }

    @Override
    public boolean isTravellingWithInfant() {
        return travellingWithInfant;
    }

    @Override
    public void setFFPProgramCardType(String ffpProgramCardType) {
        this.ffTier = ffpProgramCardType;
    }

    @Override
    public void setEmail(String email) {
        // Writes through getContactInfo() from PassengerDetail rather than a field of this class;
        // if that returns null, the call throws NullPointerException.
        this.getContactInfo().setEmail(email);
    }

    @Override
    public boolean equals(Object o) {
        // Comparing getClass() rather than using instanceof means a subclass instance is never
        // equal to a THYPassenger; a null argument returns false before the cast.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final THYPassenger that = (THYPassenger) o;
        // this == that settles the self case first; otherwise Objects.equals compares the boxed
        // indexes, e.g. 3 and 3 give true, 3 and null give false, and null and null give true.
        return (this == that || Objects.equals(this.index, that.getIndex()));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public int getAdultIndex() {
        return adultIndex;
    }

    public int getApisFormType() {
        return apisFormType;
    }

    public void setApisFormType(int apisFormType) {
        this.apisFormType = apisFormType;
    }

    public List<THYPassengerFlight> getPassengerFlightList() {
        return passengerFlightList;
    }

    public Integer getReservationIndex() {
        return reservationIndex;
    }

    public boolean isCheckedIn() {
        return isCheckedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        isCheckedIn = checkedIn;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public THYApisCheckinInfo getApiInfo() {
        return apiInfo;
    }

}
