/*
 * Carries the boarding-pass details for one passenger on one flight: identity, seat and cabin,
 * loyalty data, a flight code with departure and arrival blocks, and flags that enable features
 * such as the airport map, bag drop and baggage tracking. Identity is a composite key built by
 * getBoardingPassId. Both equals and hashCode use only that key, so two objects with the same
 * booking reference, flight, passenger index and infant-seat flag count as one pass in sets and
 * maps. A few setters let values change after loading.
 */
package com.weltatix.mobile.network.responses.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

public class THYBoardingFlight implements Serializable {

    private THYFlightCode flightCode;
    private THYDepartureInformation departureInformation;
    private THYArrivalInformation arrivalInformation;
    private String name;
    private String qrCode;
    private String surname;
    private String ticketNumber;
    private String cabin;
    private String seat;
    private String formattedTicketNumber;
    private String group;
    private String apiText;
    private String ffNumber;
    private String ffTier;
    private String securityNo;
    private String medicalStatus;
    private String boardingPassURL;
    private String flightId;
    private String pnr;
    private String couponCode;
    private String exitSeatVariable;
    private boolean isSMSSendingSuccess;
    private boolean isEmailSendingSuccess;
    private boolean extraSecurityCheckFlight;
    private String tripDuration;
    private int passengerId;
    /**
     * Not part of getBoardingPassId; there, infant status comes from whether the seat text equals
     * INF.
     */
    private boolean isInfant;
    private boolean fastTrack;
    private boolean airPortMapButtonActive;
    private boolean baggageTrackingButtonActive;
    private boolean bagDropButtonActive;
    private boolean mbpPrintable;
    private String mbpMessage;
    private boolean followingDayVisible;
    private String boardingPassUUID;
    private Date savedDate;
    private String boardingPassBarcode;
    private boolean apisCapture;

    public boolean isFastTrack() {
        return fastTrack;
    }

    /**
     * Joins pnr, flightId, passengerId and whether seat is exactly INF, with underscores between
     * them. Concatenation turns a null pnr or flightId into the text null, and TextUtils.equals
     * gives false for a null seat. Example: pnr AB12CD, flightId 77, passengerId 2 and seat INF
     * give AB12CD_77_2_true, while seat 12A gives AB12CD_77_2_false.
     */
    public String getBoardingPassId() {
        return pnr + "_" + flightId + "_" + passengerId + "_" + TextUtils.equals("INF", seat);
    }

    /**
     * Equality rests only on the composite pass id, and a null o returns false before the cast.
     * Because getClass is compared, a subclass instance never equals a base instance, even when
     * their ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        THYBoardingFlight that = (THYBoardingFlight) o;

        return TextUtils.equals(this.getBoardingPassId(), that.getBoardingPassId());
    }

    /**
     * Hashes the same id that equals compares, which keeps the two consistent; the id is never
     * null, since concatenation always yields text.
     */
    @Override
    public int hashCode() {
        return getBoardingPassId().hashCode();
    }

    public String getApiText() {
        return apiText;
    }

    public THYArrivalInformation getArrivalInformation() {
        return arrivalInformation;
    }

    public String getCabin() {
        return cabin;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public THYDepartureInformation getDepartureInformation() {
        return departureInformation;
    }

    public String getExitSeatVariable() {
        return exitSeatVariable;
    }

    public String getFfNumber() {
        return ffNumber;
    }

    public String getFfTier() {
        return ffTier;
    }

    public THYFlightCode getFlightCode() {
        return flightCode;
    }

    /**
     * Reads through departureInformation with no null check, so that block must be present; if it
     * is null, a NullPointerException is thrown.
     */
    public Date getFlightDate() {
        return departureInformation.getDepartureDate();
    }

    /**
     * Same precondition as getFlightDate, applied to arrivalInformation.
     */
    public Date getArrivalDate() {
        return arrivalInformation.getArrivalDate();
    }

    public String getFlightId() {
        return flightId;
    }

    public String getFormattedTicketNumber() {
        return formattedTicketNumber;
    }

    public String getGroup() {
        return group;
    }

    public String getMbpMessage() {
        return mbpMessage;
    }

    public String getName() {
        return name;
    }

    public String getPnr() {
        return pnr;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSeat() {
        return seat;
    }

    public String getSecurityNo() {
        return securityNo;
    }

    public String getSurname() {
        return surname;
    }

    /**
     * Surname is outside the pass id, as are the fields of the other setters here, so changing it
     * leaves equals and hashCode unchanged and the object stays findable in hashed collections.
     */
    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    /**
     * Returns passengerId, the same number used as the third part of the pass id.
     */
    public int getpIndex() {
        return passengerId;
    }

    public boolean isBoardingPassPrintable() {
        return mbpPrintable;
    }

    public String getMedicalStatus() {
        return medicalStatus;
    }

    public void setMedicalStatus(String medicalStatus) {
        this.medicalStatus = medicalStatus;
    }

    public String getTripDuration() {
        return tripDuration;
    }

    public boolean getFollowingDayVisible() {
        return followingDayVisible;
    }

    public String getBoardingPassUUID() {
        return boardingPassUUID;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(Date savedDate) {
        this.savedDate = savedDate;
    }

    public boolean isBagDropButtonActive() {
        return bagDropButtonActive;
    }

    public boolean isAirPortMapButtonActive() {
        return airPortMapButtonActive;
    }

    public boolean isBaggageTrackingButtonActive() {
        return baggageTrackingButtonActive;
    }

    public boolean isExtraSecurityCheckFlight() {
        return extraSecurityCheckFlight;
    }

    public boolean isApisCapture() {
        return apisCapture;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBoardingPassBarcode() {
        return boardingPassBarcode;
    }

    public void setBoardingPassBarcode(String boardingPassBarcode) {
        this.boardingPassBarcode = boardingPassBarcode;
    }
}
