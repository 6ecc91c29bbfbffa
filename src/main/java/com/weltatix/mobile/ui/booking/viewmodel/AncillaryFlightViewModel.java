/*
 * Carries per-flight state for the ancillary screens on top of the route option held by the base
 * class: a display mode, several flow flags and a special-offer flag. Seat-sell text comes from
 * the option's first flight segment. Whether seat selection is free is read from the first segment
 * for domestic options, but from a caller-set flag for all others.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.util.CollectionUtil;

import java.io.Serializable;

public class AncillaryFlightViewModel extends FlightDetailBaseViewModel implements Serializable {
 
    private int mode;
    private boolean freeSeatVisible;
    private boolean isInternationalSeatFree;
    private boolean isMenuFlow;
    private boolean isLeftMenuSeatSellOpened;

    private boolean showSpecialOffer = false;

    public AncillaryFlightViewModel(THYOriginDestinationOption option) {
        super(option);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isFreeSeatVisible() {
        return freeSeatVisible;
    }

    public void setFreeSeatVisible(boolean freeSeatVisible) {
        this.freeSeatVisible = freeSeatVisible;
    }

    public boolean isInternationalSeatFree() {
        return isInternationalSeatFree;
    }

    public void setInternationalSeatFree(boolean internationalSeatFree) {
        this.isInternationalSeatFree = internationalSeatFree;
    }

    public boolean isMenuFlow() {
        return isMenuFlow;
    }

    public void setMenuFlow(boolean menuFlow) {
        isMenuFlow = menuFlow;
    }

    public boolean isLeftMenuSeatSellOpened() {
        return isLeftMenuSeatSellOpened;
    }

    public void setLeftMenuSeatSellOpened(boolean leftMenuSeatSellOpened) {
        isLeftMenuSeatSellOpened = leftMenuSeatSellOpened;
    }

    /**
     * Uses getFlightSegments and casts the first entry to THYBookingFlightSegment; a null or empty
     * list gives an empty string.
     */
    public String getSeatSellMessage(){
        return !(getOption().getFlightSegments() == null || getOption().getFlightSegments().isEmpty()) ?
                ((THYBookingFlightSegment) getOption().getFlightSegments().get(0)).getSeatSellMessage() : "";
    }

    /**
     * Domestic options read getSegments, a different list from the one used for the seat-sell
     * message, and return false when it is null or empty. Other options return whatever
     * setInternationalSeatFree last stored, which is false by default.
     */
    public boolean isSeatSelectionFree() {
        if (getOption().isDomesticOption()) {
            return CollectionUtil.isNullOrEmpty(getOption().getSegments()) ? false : ((THYBookingFlightSegment) getOption().getSegments().get(0)).isSeatSelection();
        } else {
            return isInternationalSeatFree;
        }
    }

    public boolean isShowSpecialOffer() {
        return showSpecialOffer;
    }

    public void setShowSpecialOffer(boolean showSpecialOffer) {
        this.showSpecialOffer = showSpecialOffer;
    }


}
