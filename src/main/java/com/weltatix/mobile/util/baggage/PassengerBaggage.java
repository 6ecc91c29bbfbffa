/*
 * Serializable holder grouping extra-baggage data: a map of selected options, a list of row view
 * models, a THYFare, a list of extra-baggage infos, a fare map and an OfferItem. It has no logic;
 * every field starts null until its setter runs, and setters and getters pass references straight
 * through, so a map or list read from here is the same object that was stored.
 */
package com.weltatix.mobile.util.baggage;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYExtraBaggageFareMap;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Default Java serialization writes every field, so serializing fails with
 * NotSerializableException if a stored value, such as an OfferItem or a SelectedExtraBaggage, is
 * not itself serializable.
 */
public class PassengerBaggage implements Serializable {

    public HashMap<String, SelectedExtraBaggage> getSelectedExtraBaggageHashMap() {
        return selectedExtraBaggageHashMap;
    }

    public void setSelectedExtraBaggageHashMap(HashMap<String, SelectedExtraBaggage> selectedExtraBaggageHashMap) {
        this.selectedExtraBaggageHashMap = selectedExtraBaggageHashMap;
    }

    /**
     * Keys are plain strings that nothing here creates or checks; changes made through the
     * returned map change this object.
     */
    private HashMap<String, SelectedExtraBaggage> selectedExtraBaggageHashMap;

    public ArrayList<BaseAncillaryViewModel> getBaggageDetailViewModels() {
        return baggageDetailViewModels;
    }

    public void setBaggageDetailViewModels(ArrayList<BaseAncillaryViewModel> baggageDetailViewModels) {
        this.baggageDetailViewModels = baggageDetailViewModels;
    }

    /**
     * Accepts any BaseAncillaryViewModel, so rows of different kinds share one list and are told
     * apart by getAncillaryViewModelType.
     */
    private ArrayList<BaseAncillaryViewModel> baggageDetailViewModels;

    public THYFare getBaggageFare() {
        return baggageFare;
    }

    public void setBaggageFare(THYFare baggageFare) {
        this.baggageFare = baggageFare;
    }

    private THYFare baggageFare;

    public ArrayList<THYPassengerExtraBaggageInfo> getPassengerExtraBaggageInfos() {
        return passengerExtraBaggageInfos;
    }

    public void setPassengerExtraBaggageInfos(ArrayList<THYPassengerExtraBaggageInfo> passengerExtraBaggageInfos) {
        this.passengerExtraBaggageInfos = passengerExtraBaggageInfos;
    }

    public THYExtraBaggageFareMap getThyExtraBaggageFareMapExtraBaggageFare() {
        return thyExtraBaggageFareMapExtraBaggageFare;
    }

    public void setThyExtraBaggageFareMapExtraBaggageFare(THYExtraBaggageFareMap thyExtraBaggageFareMapExtraBaggageFare) {
        this.thyExtraBaggageFareMapExtraBaggageFare = thyExtraBaggageFareMapExtraBaggageFare;
    }

    private ArrayList<THYPassengerExtraBaggageInfo> passengerExtraBaggageInfos;

    private THYExtraBaggageFareMap thyExtraBaggageFareMapExtraBaggageFare;

    public OfferItem getOfferItem() {
        return offerItem;
    }

    public void setOfferItem(OfferItem offerItem) {
        this.offerItem = offerItem;
    }

    private OfferItem offerItem;
}
