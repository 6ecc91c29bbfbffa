/*
 * Holds everything needed to draw and handle one cell of a seat map: what kind of cell it is
 * (seat, corridor, seat-letter header, exit blank, left or right edge), how it is drawn, the
 * backing THYSeat with its fares and properties, and which passenger is assigned to or seated in
 * it. Most setters return this, so a caller can build a cell in one chained expression. The
 * exceptions are setThySeat, setRandomSelection and setSeatIdForTesting, which return void.
 * Because the class is Serializable, serializing it throws NotSerializableException unless the
 * THYSeat, THYFare, THYProperties and SeatInformation values it holds are serializable too.
 */
package com.weltatix.mobile.ui.checkin.viewmodel;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYProperties;
import com.weltatix.mobile.network.responses.model.THYSeat;
import com.weltatix.mobile.ui.checkin.util.enums.SeatInformation;

import java.io.Serializable;

public class SeatViewModel implements Serializable {
    private boolean isAssignedSeat;
    /**
     * Stored and returned unchanged; nothing in this class reads it.
     */
    private int drawableRes;
    private String text;
    private int edgeDrawableRes;
    private String extension;

    /**
     * These cell-type flags are independent booleans, and no setter clears the others. A caller
     * that reuses an instance must reset any flags it no longer wants.
     */
    private boolean isSeat;
    private boolean isExitBlank;

    private boolean isSelectable;
    private boolean isLeftEdge;
    private boolean isRightEdge;
    private boolean isSeatLetter;
    private boolean isCorridor;
    private boolean hasSeatedPassenger;

    /**
     * Null until setThySeat is called.
     */
    private THYSeat thySeat;
    private String passengerInitials;
    private THYFare seatFare;
    private THYFare seatFareMile;
    private SeatInformation seatInformation;
    private THYProperties seatProperties;
    /**
     * The initial base fares are kept apart from seatFare and seatFareMile; no setter derives one
     * pair from the other.
     */
    private THYFare initialBaseFare;
    private THYFare initialBaseFareMile;

    /**
     * Boxed, so null (the default) can be told apart from passenger index 0.
     */
    private Integer assignedPassengerIndex;
    private Integer seatedPassengerIndex;
    private String leftSeatNumber;
    private String rightSeatNumber;
    private boolean chargeable;
    /**
     * Three states: null until set, then true or false. Unboxing the result of getRandomSelection
     * in a boolean context throws NullPointerException while it is null.
     */
    private Boolean isRandomSelection;
    /**
     * No setter of its own; only setSeatProperties writes it.
     */
    private boolean notForExtraSeat;
    private boolean showSeatText;

    public THYSeat getThySeat() {
        return thySeat;
    }

    public void setThySeat(THYSeat thySeat) {
        this.thySeat = thySeat;
    }

    public Boolean getRandomSelection() {
        return isRandomSelection;
    }

    public void setRandomSelection(Boolean randomSelection) {
        isRandomSelection = randomSelection;
    }

    public Integer getAssignedPassengerIndex() {
        return assignedPassengerIndex;
    }

    public SeatViewModel setAssignedPassengerIndex(Integer assignedPassengerIndex) {
        this.assignedPassengerIndex = assignedPassengerIndex;
        return this;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public SeatViewModel setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
        return this;
    }

    public int getEdgeDrawableRes() {
        return edgeDrawableRes;
    }

    public SeatViewModel setEdgeDrawableRes(int edgeDrawableRes) {
        this.edgeDrawableRes = edgeDrawableRes;
        return this;
    }

    public String getExtension() {
        return extension;
    }

    public SeatViewModel setExtension(String extension) {
        this.extension = extension;
        return this;
    }

    public String getPassengerInitials() {
        return passengerInitials;
    }

    public SeatViewModel setPassengerInitials(String passengerInitials) {
        this.passengerInitials = passengerInitials;
        return this;
    }

    public THYFare getSeatFare() {
        return seatFare;
    }

    public SeatViewModel setSeatFare(THYFare seatFare) {
        this.seatFare = seatFare;
        return this;
    }

    public SeatInformation getSeatInformation() {
        return seatInformation;
    }

    public SeatViewModel setSeatInformation(SeatInformation seatInformation) {
        this.seatInformation = seatInformation;
        return this;
    }

    public THYProperties getSeatProperties() {
        return seatProperties;
    }

    /**
     * Copies the flag only for non-null properties. For example, setting properties whose
     * isNotForExtraSeat is true and then calling setSeatProperties(null) leaves getSeatProperties
     * null while isNotForExtraSeat stays true.
     */
    public SeatViewModel setSeatProperties(THYProperties seatProperties) {
        this.seatProperties = seatProperties;
        if (seatProperties != null) notForExtraSeat = seatProperties.isNotForExtraSeat();
        return this;
    }

    public Integer getSeatedPassengerIndex() {
        return seatedPassengerIndex;
    }

    public SeatViewModel setSeatedPassengerIndex(Integer seatedPassengerIndex) {
        this.seatedPassengerIndex = seatedPassengerIndex;
        return this;
    }

    public String getText() {
        return text;
    }

    public SeatViewModel setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Separate from seatedPassengerIndex. Setting one does not update the other, so callers must
     * keep the two consistent.
     */
    public boolean hasSeatedPassenger() {
        return hasSeatedPassenger;
    }

    public boolean isAssignedSeat() {
        return isAssignedSeat;
    }

    public SeatViewModel setAssignedSeat(boolean assignedSeat) {
        isAssignedSeat = assignedSeat;
        return this;
    }

    public boolean isChargeable() {
        return chargeable;
    }

    public SeatViewModel setChargeable(boolean chargeable) {
        this.chargeable = chargeable;
        return this;
    }

    public boolean isCorridor() {
        return isCorridor;
    }

    public SeatViewModel setCorridor(boolean corridor) {
        isCorridor = corridor;
        return this;
    }

    /**
     * Derived on each call rather than stored. For example, a cell with only setRightEdge(true)
     * reports isEdge true and isLeftEdge false.
     */
    public boolean isEdge() {
        return isLeftEdge || isRightEdge;
    }

    public boolean isExitBlank() {
        return isExitBlank;
    }

    public SeatViewModel setExitBlank(boolean exitBlank) {
        isExitBlank = exitBlank;
        return this;
    }

    public boolean isLeftEdge() {
        return isLeftEdge;
    }

    public SeatViewModel setLeftEdge(boolean leftEdge) {
        isLeftEdge = leftEdge;
        return this;
    }

    public boolean isRightEdge() {
        return isRightEdge;
    }

    public SeatViewModel setRightEdge(boolean rightEdge) {
        isRightEdge = rightEdge;
        return this;
    }

    public boolean isSeat() {
        return isSeat;
    }

    public SeatViewModel setSeat(boolean seat) {
        isSeat = seat;
        return this;
    }

    public boolean isSeatLetter() {
        return isSeatLetter;
    }

    public SeatViewModel setSeatLetter(boolean seatLetter) {
        isSeatLetter = seatLetter;
        return this;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public SeatViewModel setSelectable(boolean selectable) {
        isSelectable = selectable;
        return this;
    }

    public boolean isShowSeatText() {
        return showSeatText;
    }

    public SeatViewModel setShowSeatText(boolean showSeatText) {
        this.showSeatText = showSeatText;
        return this;
    }

    public SeatViewModel setHasSeatedPassenger(boolean hasSeatedPassenger) {
        this.hasSeatedPassenger = hasSeatedPassenger;
        return this;
    }

    private int seatIdForTesting;//only for testing
    public int getSeatIdForTesting() {
        return seatIdForTesting;
    }
    /**
     * Returns void, so it cannot be chained like the other setters.
     */
    public void setSeatIdForTesting(int seatIdForTesting) {
        this.seatIdForTesting = seatIdForTesting;
    }

    public String getRightSeatNumber() {
        return rightSeatNumber;
    }

    public SeatViewModel setRightSeatNumber(String rightSeatNumber) {
        this.rightSeatNumber = rightSeatNumber;
        return this;
    }

    public String getLeftSeatNumber() {
        return leftSeatNumber;
    }

    public SeatViewModel setLeftSeatNumber(String leftSeatNumber) {
        this.leftSeatNumber = leftSeatNumber;
        return this;
    }

    /**
     * False until setSeatProperties receives non-null properties.
     */
    public boolean isNotForExtraSeat() {
        return notForExtraSeat;
    }

    public THYFare getSeatFareMile() {
        return seatFareMile;
    }

    public SeatViewModel setSeatFareMile(THYFare seatFareMile) {
        this.seatFareMile = seatFareMile;
        return this;
    }

    public THYFare getInitialBaseFare() {
        return initialBaseFare;
    }

    public SeatViewModel setInitialBaseFare(THYFare initialBaseFare) {
        this.initialBaseFare = initialBaseFare;
        return this;
    }

    public THYFare getInitialBaseFareMile() {
        return initialBaseFareMile;
    }

    public SeatViewModel setInitialBaseFareMile(THYFare initialBaseFareMile) {
        this.initialBaseFareMile = initialBaseFareMile;
        return this;
    }
}
