/*
 * Per-passenger seat row model that extends BaseFlightDetail and is Serializable. Boolean flags
 * set by the owner drive three visibility getters that return View.VISIBLE or View.GONE. The click
 * handlers forward the rph, exit sell message and passenger index to an edit listener, or the rph
 * and message to a refund listener. Each handler does nothing while its listener is null, so
 * listeners and flags need setting before the row takes clicks.
 */
package com.weltatix.mobile.ui.reissue.util.model;

import android.text.Spanned;
import android.view.View;

import com.weltatix.mobile.network.responses.model.THYSeatEmd;
import com.weltatix.mobile.ui.common.util.model.BaseFlightDetail;
import com.weltatix.mobile.util.interfaces.OnPassengerSeatEditListener;
import com.weltatix.mobile.util.interfaces.OnPassengerSeatRefundListener;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightDetailSeatItem extends BaseFlightDetail implements Serializable {
    private boolean canBuySeat;
    private boolean businessUpgraded;
    /**
     * Gates onInfoClicked and the info visibility, and makes onSeatNumberClicked pass a null
     * message.
     */
    private boolean isWarning; // isEditWarningVisible
    private boolean isEditVisible;
    /**
     * Flags such as isTicketed, isFare, isInfant and isManageBooking are only exposed through
     * getters and affect none of the visibility or click logic here.
     */
    private boolean isTicketed;
    private boolean isFare;

    /**
     * The seat EMD object is only stored and returned; nothing in this class reads it.
     */
    private THYSeatEmd thySeatEmd;

    public OnPassengerSeatEditListener getListener() {
        return listener;
    }

    public void setListener(OnPassengerSeatEditListener listener) {
        this.listener = listener;
    }

    private boolean isHeader;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    private String fullName;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    private String shortName;
    private String seatNumber;
    private String seatTypeName;
    private String exitSellMessage;
    private String price;
    private int order;
    private String rph;
    private int passengerIndex;
    private boolean isInfant;
    private boolean isManageBooking;
    private OnPassengerSeatEditListener listener;
    private OnPassengerSeatRefundListener refundListener;
    /**
     * Spanned so the title keeps text styling; it is exposed through getSeatEditTitle and
     * setSeatEditTitle.
     */
    private Spanned editSeatTitle;

    private ArrayList<String> seatProperties;

    private boolean isRefundWarning;

    /**
     * Returns the order as text, so the default 0 gives "0" and setOrder(3) gives "3".
     */
    public String getOrder() {
        return String.valueOf(order);
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRph() {
        return rph;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public Spanned getSeatEditTitle() {
        return editSeatTitle;
    }

    public void setSeatEditTitle(Spanned seatEditTitle) {
        this.editSeatTitle = seatEditTitle;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getSeatTypeName() {
        return seatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        this.seatTypeName = seatTypeName;
    }

    /**
     * Visible only after setBusinessUpgraded(true); gone by default.
     */
    public int isBupVisible() {
        return businessUpgraded ? View.VISIBLE : View.GONE;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isInfant() {
        return isInfant;
    }

    public void setInfant(boolean infant) {
        isInfant = infant;
    }

    /**
     * Mirrors isWarning, so the info shows exactly when onInfoClicked would act, given a listener.
     */
    public int isInfoVisible() {
        return isWarning ? View.VISIBLE : View.GONE;

    }

    public boolean isManageBooking() {
        return isManageBooking;
    }

    public void setManageBooking(boolean manageBooking) {
        isManageBooking = manageBooking;
    }

    /**
     * Needs both canBuySeat and isEditVisible; with only one of them true, the edit control is
     * gone.
     */
    public int isSeatEditVisible() {
        return canBuySeat && isEditVisible ? View.VISIBLE : View.GONE;
    }

    public boolean isTicketed() {
        return isTicketed;
    }

    public void setTicketed(boolean ticketed) {
        isTicketed = ticketed;
    }

    /**
     * Fires the edit callback with the exit sell message only when a listener exists and the
     * warning flag is set.
     */
    public void onInfoClicked(View view) {
        if (listener != null && isWarning) {
            listener.onSeatEditClicked(rph, exitSellMessage, passengerIndex);
        }
    }

    /**
     * Requires a listener and isEditVisible; canBuySeat is not consulted here.
     */
    public void onSeatNumberClicked(View view) {
        if (listener != null && isEditVisible) {
            if (isWarning) {
                //warning olan bir seatsa normal seat edit işlemini yapmasın
                listener.onSeatEditClicked(rph, null, passengerIndex);
            } else {
                // Only the non-warning path passes exitSellMessage; a warning seat sends null in
                // its place.
                listener.onSeatEditClicked(rph, exitSellMessage, passengerIndex);
            }
        }
    }

    public void setBusinessUpgraded(boolean businessUpgraded) {
        this.businessUpgraded = businessUpgraded;
    }

    public void setCanBuySeat(boolean canBuySeat) {
        this.canBuySeat = canBuySeat;
    }

    public void setEditVisible(boolean editVisible) {
        isEditVisible = editVisible;
    }

    /**
     * The same stored message goes to the edit listener and to onRefundClicked.
     */
    public void setExitSellMessage(String refundMessage) {
        this.exitSellMessage = refundMessage;
    }

    public void setWarning(boolean warning) {
        isWarning = warning;
    }

    public ArrayList<String> getSeatProperties() {
        return seatProperties;
    }

    public void setSeatProperties(ArrayList<String> seatProperties) {
        this.seatProperties = seatProperties;
    }

    /**
     * Calls the refund listener whenever one is set, without checking isRefundWarning or any other
     * flag.
     */
    public void onRefundClicked(View v) {
        if (refundListener != null) {
            refundListener.onRefundClicked(rph, exitSellMessage);
        }
    }

    public boolean isRefundWarning() {
        return isRefundWarning;
    }

    public void setRefundWarning(boolean refundWarning) {
        isRefundWarning = refundWarning;
    }

    public boolean isFare() {
        return isFare;
    }

    public void setFare(boolean fare) {
        isFare = fare;
    }

    public THYSeatEmd getThySeatEmd() {
        return thySeatEmd;
    }

    public void setThySeatEmd(THYSeatEmd thySeatEmd) {
        this.thySeatEmd = thySeatEmd;
    }

    public OnPassengerSeatRefundListener getRefundListener() {
        return refundListener;
    }

    public void setRefundListener(OnPassengerSeatRefundListener refundListener) {
        this.refundListener = refundListener;
    }
}
