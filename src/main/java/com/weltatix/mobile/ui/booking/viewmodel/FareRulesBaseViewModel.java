/*
 * Serializable base for fare rules screens that wraps a fare notes response and derives display
 * values from it: brand code and color, extra baggage text and whether miles are hidden.
 * setFareNote must be called before any derived getter, since they dereference fareNote directly.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;

import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYFareNotesResponse;

import java.io.Serializable;

public class FareRulesBaseViewModel implements Serializable {
    private THYFareNotesResponse fareNote;
    private boolean isAwardTicket;
    private boolean hasMultipleFlights;


    /**
     * Returns null when the fare note carries no mini rules, which getColorCode relies on to skip
     * color parsing.
     */
    public String getBrandCode() {
        if (getFareNote().getMiniRules() != null){
            return getFareNote().getMiniRules().getBrandFamily();
        }
        return null;
    }

    /**
     * The color is parsed only when a brand family exists, so a color without a family still
     * yields -1. The brand color must be a form Color.parseColor accepts, such as "#RRGGBB", or it
     * throws IllegalArgumentException.
     */
    public int getColorCode() {
        if (getBrandCode() != null){
            return Color.parseColor(getFareNote().getMiniRules().getBrandColor());
        }
        return -1;
    }

    /**
     * Gives "" both when no login info is present and when the note has no extra baggage text, so
     * callers cannot tell these cases apart.
     */
    public String getExtraBaggage() {
        return THYApp.getInstance().getLoginInfo() != null && !TextUtils.isEmpty(fareNote.getExtraBaggage()) ? fareNote.getExtraBaggage() : "";
    }

    public THYFareNotesResponse getFareNote() {
        return fareNote;
    }

    public void setFareNote(THYFareNotesResponse fareNote) {
        this.fareNote = fareNote;
    }

    public boolean isAwardTicket() {
        return isAwardTicket;
    }

    public void setAwardTicket(boolean awardTicket) {
        isAwardTicket = awardTicket;
    }

    public boolean isHasMultipleFlights() {
        return hasMultipleFlights;
    }

    public void setHasMultipleFlights(boolean hasMultipleFlights) {
        this.hasMultipleFlights = hasMultipleFlights;
    }

    /**
     * Hidden for null, empty or exactly "0"; a value such as "0.0" or "00" is not equal to "0" and
     * stays visible.
     */
    public boolean isMileInvisible(){
        return TextUtils.isEmpty(fareNote.getMilesAmount()) || TextUtils.equals(fareNote.getMilesAmount(), "0");
    }

}
