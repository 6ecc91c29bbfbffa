/*
 * Serializable per-flight model for the paid-meal screen. It adds four things to BaseFlightDetail:
 * an rph string, the list of per-passenger meal models, a layout mode and an info message. Each is
 * read and written through plain accessors, with no checks and no defaults.
 */
package com.weltatix.mobile.ui.paidmeal.viewmodel;

import android.view.View;

import com.weltatix.mobile.ui.common.util.model.BaseFlightDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightPaidMealSelectionVM extends BaseFlightDetail implements Serializable {

    private String rph;
    /**
     * Declared as ArrayList rather than List. The getter returns this same instance, so a caller
     * that edits the returned list edits this model.
     */
    private ArrayList<PassengerPaidMealVM> passengerPaidMealList;
    /**
     * One of SELECTION, INFO or EDIT, and null until setPaidMealLayoutMode is called.
     */
    private PaidMealLayoutMode paidMealLayoutMode;
    private String infoMessage;

    public ArrayList<PassengerPaidMealVM> getPassengerPaidMealList() {
        return passengerPaidMealList;
    }

    public void setPassengerPaidMealList(ArrayList<PassengerPaidMealVM> passengerPaidMealList) {
        this.passengerPaidMealList = passengerPaidMealList;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public String getRph() {
        return rph;
    }

    public PaidMealLayoutMode getPaidMealLayoutMode() {
        return paidMealLayoutMode;
    }

    public void setPaidMealLayoutMode(PaidMealLayoutMode paidMealLayoutMode) {
        this.paidMealLayoutMode = paidMealLayoutMode;
    }

    public void onClickEdit(View view){

    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }
}
