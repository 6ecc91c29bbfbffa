/*
 * Serializable holder that carries paid-meal state between screens inside a Bundle: server meal
 * infos, the total fare, detail view models and the selection map.
 * PaidMealUtil.getPassengerPaidMealBundle fills it and getPassengerPaidMeal reads it back from an
 * intent.
 */
package com.weltatix.mobile.util.paidmeal;

import com.weltatix.mobile.network.requests.model.SelectedPaidMeal;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PassengerPaidMeal implements Serializable {

    private ArrayList<THYPassengerPaidMealInfo> passengerPaidMealInfos;
    private THYFare paidMealFare;
    private ArrayList<BaseAncillaryViewModel> paidMealDetailViewModels;
    /**
     * Keyed by "segmentRph,passengerRph" as built by PaidMealUtil; the setters store the given
     * references directly.
     */
    private HashMap<String, SelectedPaidMeal> selectedPaidMealMap;

    public ArrayList<THYPassengerPaidMealInfo> getPassengerPaidMealInfos() {
        return passengerPaidMealInfos;
    }

    public void setPassengerPaidMealInfos(ArrayList<THYPassengerPaidMealInfo> passengerPaidMealInfos) {
        this.passengerPaidMealInfos = passengerPaidMealInfos;
    }

    public THYFare getPaidMealFare() {
        return paidMealFare;
    }

    public void setPaidMealFare(THYFare paidMealFare) {
        this.paidMealFare = paidMealFare;
    }

    public ArrayList<BaseAncillaryViewModel> getPaidMealDetailViewModels() {
        return paidMealDetailViewModels;
    }

    public void setPaidMealDetailViewModels(ArrayList<BaseAncillaryViewModel> passengerPaidMealDetailViewModels) {
        this.paidMealDetailViewModels = passengerPaidMealDetailViewModels;
    }

    public HashMap<String, SelectedPaidMeal> getSelectedPaidMealMap() {
        return selectedPaidMealMap;
    }

    public void setSelectedPaidMealMap(HashMap<String, SelectedPaidMeal> selectedPaidMealMap) {
        this.selectedPaidMealMap = selectedPaidMealMap;
    }
}
