/*
 * Holds per-passenger state for the check-in screens, extending BasePassengerViewModel with what
 * the UI shows for each passenger: boarding pass text and status, seat and exit-seat charge flags,
 * baggage allowance, seat selection and purchase allowances, member-info and security-details
 * badges, prevention messages and warning flags. It holds data only. Most setters return this so a
 * new instance can be set up in one chained expression, while the map setters and a few flags
 * return void. The Integer-keyed maps are stored and returned as given, so callers share them with
 * this object.
 */
package com.weltatix.mobile.ui.checkin.viewmodel;

import com.weltatix.mobile.network.responses.model.THYExtraBaggage;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;

import java.util.HashMap;

public class CheckInPassengerViewModel extends BasePassengerViewModel {
    /**
     * Set from the passenger in the THYPassenger constructor; the boolean constructor leaves it
     * null, so unboxing it needs a null check.
     */
    private Integer reservationIndex;
    private String boardingPassText;
    /**
     * These Integer-keyed maps are null until their setters are called, so any lookup on them
     * needs a null check first.
     */
    private HashMap<Integer, Boolean> chargeableSeatInfo;
    private HashMap<Integer, Boolean> chargeableExitSeatInfo;
    private HashMap<Integer, THYExtraBaggage> baggageAllowanceInfo;
    private boolean seatsVisible;
    /**
     * The drawable and color fields are plain ints and stay 0 until set.
     */
    private int securityDetailsDrawable;
    private int securityDetailsBackgroundColor;
    private String securityDetailsText;
    private boolean memberInfoVisible;
    private boolean memberInfoCompleted;
    private int memberInfoDrawable;
    private int memberInfoBackgroundColor;

    /**
     * The only map created up front, so getOldSeats returns an empty map rather than null until it
     * is replaced; the field is public, so other code can also change it directly, and setOldSeats
     * accepts null.
     */
    public HashMap<Integer, String> oldSeats = new HashMap<>();
    private String memberInfoText;
    private boolean securityDetailsCompleted;
    private boolean securityDetailsVisible;
    private boolean boardingPassPrinted;
    private boolean showPreventionText;
    private boolean showBoardingPassButton;
    private String preventionText;
    private boolean checkedIn;
    private HashMap<Integer, Boolean> seatSelectionAllowance;
    private HashMap<Integer, Boolean> seatPurchasingAllowance;
    private String preventionTitle;
    private boolean showUnCheckPassengerWarning;
    private boolean showSeatCannotChangeWarning;
    /**
     * Separate from reservationIndex; both are nullable Integers with their own setters, and no
     * constructor sets this one.
     */
    private Integer bookingIndex;
    private String documentType;

    /**
     * Copies only the reservation index here; every other field of this class starts at its
     * default.
     */
    public CheckInPassengerViewModel(THYPassenger passenger, int drawable) {
        super(passenger, drawable);
        this.reservationIndex = passenger.getReservationIndex();
    }

    /**
     * Sets only the base class's selection flag; reservationIndex and every other field here keep
     * their defaults.
     */
    public CheckInPassengerViewModel(boolean isSelected) {
        super(isSelected);
    }

    public void setOldSeats(HashMap<Integer, String> oldSeats) {
        this.oldSeats = oldSeats;
    }

    public HashMap<Integer, String> getOldSeats() {
        return oldSeats;
    }

    /**
     * Overrides only to narrow the return type, so a chain begun on this class keeps access to its
     * own setters after setSeats.
     */
    @Override
    public CheckInPassengerViewModel setSeats(HashMap<Integer, String> seats) {
        super.setSeats(seats);

        return this;
    }

    /**
     * Same covariant override as setSeats, keeping the chain typed to this class.
     */
    @Override
    public CheckInPassengerViewModel setWithInfant(boolean withInfant) {
        super.setWithInfant(withInfant);

        return this;
    }

    public String getBoardingPassText() {
        return boardingPassText;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public CheckInPassengerViewModel setBoardingPassText(String boardingPassText) {
        this.boardingPassText = boardingPassText;

        return this;
    }

    public HashMap<Integer, Boolean> getChargeableExitSeatInfo() {
        return chargeableExitSeatInfo;
    }

    public void setChargeableExitSeatInfo(HashMap<Integer, Boolean> chargeableExitSeatInfo) {
        this.chargeableExitSeatInfo = chargeableExitSeatInfo;
    }

    public HashMap<Integer, Boolean> getChargeableSeatInfo() {
        return chargeableSeatInfo;
    }

    public void setChargeableSeatInfo(HashMap<Integer, Boolean> chargeableSeatInfo) {
        this.chargeableSeatInfo = chargeableSeatInfo;
    }

    /**
     * drawable, isSelectable and isSelected are base class fields; the accessors here read and
     * write them directly.
     */
    public int getDrawable() {
        return drawable;
    }

    /**
     * Returns void, unlike most setters in this class, so it cannot sit inside a chain.
     */
    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public CheckInPassengerViewModel setDrawable(int drawable) {
        this.drawable = drawable;

        return this;
    }

    public int getMemberInfoBackgroundColor() {
        return memberInfoBackgroundColor;
    }

    public CheckInPassengerViewModel setMemberInfoBackgroundColor(int memberInfoBackgroundColor) {
        this.memberInfoBackgroundColor = memberInfoBackgroundColor;

        return this;
    }

    public int getMemberInfoDrawable() {
        return memberInfoDrawable;
    }

    public CheckInPassengerViewModel setMemberInfoDrawable(int memberInfoDrawable) {
        this.memberInfoDrawable = memberInfoDrawable;

        return this;
    }

    public String getMemberInfoText() {
        return memberInfoText;
    }

    public CheckInPassengerViewModel setMemberInfoText(String memberInfoText) {
        this.memberInfoText = memberInfoText;

        return this;
    }

    public String getPreventionText() {
        return preventionText;
    }

    public CheckInPassengerViewModel setPreventionText(String preventionText) {
        this.preventionText = preventionText;

        return this;
    }

    public Integer getReservationIndex() {
        return reservationIndex;
    }

    public CheckInPassengerViewModel setReservationIndex(Integer reservationIndex) {
        this.reservationIndex = reservationIndex;

        return this;
    }

    /**
     * Returns the stored map itself, so changes made through the result are seen by this object.
     */
    public HashMap<Integer, Boolean> getSeatPurchasingAllowance() {
        return seatPurchasingAllowance;
    }

    public void setSeatPurchasingAllowance(HashMap<Integer, Boolean> seatPurchasingAllowance) {
        this.seatPurchasingAllowance = seatPurchasingAllowance;
    }

    public HashMap<Integer, Boolean> getSeatSelectionAllowance() {
        return seatSelectionAllowance;
    }

    public void setSeatSelectionAllowance(HashMap<Integer, Boolean> seatSelectionAllowence) {
        this.seatSelectionAllowance = seatSelectionAllowence;
    }

    public int getSecurityDetailsBackgroundColor() {
        return securityDetailsBackgroundColor;
    }

    public CheckInPassengerViewModel setSecurityDetailsBackgroundColor(int securityDetailsBackgroundColor) {
        this.securityDetailsBackgroundColor = securityDetailsBackgroundColor;

        return this;
    }

    public int getSecurityDetailsDrawable() {
        return securityDetailsDrawable;
    }

    public CheckInPassengerViewModel setSecurityDetailsDrawable(int securityDetailsDrawable) {
        this.securityDetailsDrawable = securityDetailsDrawable;

        return this;
    }

    public String getPreventionTitle() {
        return preventionTitle;
    }

    public void setPreventionTitle(String preventionTitle) {
        this.preventionTitle = preventionTitle;
    }

    public String getSecurityDetailsText() {
        return securityDetailsText;
    }

    public CheckInPassengerViewModel setSecurityDetailsText(String securityDetailsText) {
        this.securityDetailsText = securityDetailsText;

        return this;
    }

    public boolean isBoardingPassPrinted() {
        return boardingPassPrinted;
    }

    public CheckInPassengerViewModel setBoardingPassPrinted(boolean boardingPassPrinted) {
        this.boardingPassPrinted = boardingPassPrinted;

        return this;
    }

    public boolean isMemberInfoCompleted() {
        return memberInfoCompleted;
    }

    public CheckInPassengerViewModel setMemberInfoCompleted(boolean memberInfoCompleted) {
        this.memberInfoCompleted = memberInfoCompleted;

        return this;
    }

    public boolean isMemberInfoVisible() {
        return memberInfoVisible;
    }

    public CheckInPassengerViewModel setMemberInfoVisible(boolean memberInfoVisible) {
        this.memberInfoVisible = memberInfoVisible;

        return this;
    }

    public boolean isSeatsVisible() {
        return seatsVisible;
    }

    public CheckInPassengerViewModel setSeatsVisible(boolean seatsVisible) {
        this.seatsVisible = seatsVisible;

        return this;
    }

    public boolean isSecurityDetailsCompleted() {
        return securityDetailsCompleted;
    }

    public CheckInPassengerViewModel setSecurityDetailsCompleted(boolean securityDetailsCompleted) {
        this.securityDetailsCompleted = securityDetailsCompleted;

        return this;
    }

    public boolean isSecurityDetailsVisible() {
        return securityDetailsVisible;
    }

    public CheckInPassengerViewModel setSecurityDetailsVisible(boolean securityDetailsVisible) {
        this.securityDetailsVisible = securityDetailsVisible;

        return this;
    }

    public boolean isShowBoardingPassButton() {
        return showBoardingPassButton;
    }

    public CheckInPassengerViewModel setShowBoardingPassButton(boolean showBoardingPassButton) {
        this.showBoardingPassButton = showBoardingPassButton;

        return this;
    }

    public boolean isShowPreventionText() {
        return showPreventionText;
    }

    public CheckInPassengerViewModel setShowPreventionText(boolean showPreventionText) {
        this.showPreventionText = showPreventionText;

        return this;
    }

    public CheckInPassengerViewModel setSelectable(boolean selectable) {
        isSelectable = selectable;

        return this;
    }

    /**
     * Writes the inherited isSelected field directly and returns this for chaining.
     */
    public CheckInPassengerViewModel setSelected(boolean selected) {
        isSelected = selected;

        return this;
    }

    /**
     * Keeps a reference to the caller's map without copying it, so later changes through either
     * reference are seen by both.
     */
    public void setBaggageAllowanceInfo(HashMap<Integer, THYExtraBaggage> baggageAllowanceInfo) {
        this.baggageAllowanceInfo = baggageAllowanceInfo;
    }

    public HashMap<Integer, THYExtraBaggage> getBaggageAllowanceInfo() {
        return baggageAllowanceInfo;
    }

    public boolean isShowUnCheckPassengerWarning() {
        return showUnCheckPassengerWarning;
    }

    /**
     * The warning-flag setters return void, so they must be called as separate statements.
     */
    public void setShowUnCheckPassengerWarning(boolean showUnCheckPassengerWarning) {
        this.showUnCheckPassengerWarning = showUnCheckPassengerWarning;
    }

    public boolean isShowSeatCannotChangeWarning() {
        return showSeatCannotChangeWarning;
    }

    public void setShowSeatCannotChangeWarning(boolean showSeatCannotChangeWarning) {
        this.showSeatCannotChangeWarning = showSeatCannotChangeWarning;
    }

    public Integer getBookingIndex() {
        return bookingIndex;
    }

    public void setBookingIndex(Integer bookingIndex) {
        this.bookingIndex = bookingIndex;
    }

    /**
     * null until setDocumentType is called; neither constructor sets it.
     */
    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }
}
