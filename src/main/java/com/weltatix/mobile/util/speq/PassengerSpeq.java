/*
 * Serializable holder for speq selection data: selected items keyed by string, passenger speq info
 * records, view models built for display, an offer item and a fare. It only stores and returns
 * references, so setters keep the passed list and map objects themselves. Serializing it succeeds
 * only if every object placed in these fields is itself serializable.
 */
package com.weltatix.mobile.util.speq;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYPassengerSpeqInfo;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PassengerSpeq  implements Serializable {

    /**
     * Null until setSelectedSpeqHashMap is called; the key's meaning is decided by callers.
     */
    private HashMap<String, SelectedSpeq> selectedSpeqHashMap;
    private ArrayList<THYPassengerSpeqInfo>passengerSpeqInfos;
    /**
     * Typed to the BaseAncillaryViewModel interface, so PassengerSpeqItemViewModel entries can sit
     * alongside other view model kinds.
     */
    private ArrayList<BaseAncillaryViewModel> speqDetailViewModels;
    private OfferItem offerItem;

    private THYFare speqFare;

    public THYFare getSpeqFare() {
        return speqFare;
    }

    public void setSpeqFare(THYFare speqFare) {
        this.speqFare = speqFare;
    }

    public ArrayList<BaseAncillaryViewModel> getSpeqDetailViewModels() {
        return speqDetailViewModels;
    }

    public void setSpeqDetailViewModels(ArrayList<BaseAncillaryViewModel> speqDetailViewModels) {
        this.speqDetailViewModels = speqDetailViewModels;
    }

    public ArrayList<THYPassengerSpeqInfo> getPassengerSpeqInfos() {
        return passengerSpeqInfos;
    }

    public void setPassengerSpeqInfos(ArrayList<THYPassengerSpeqInfo> passengerSpeqInfos) {
        this.passengerSpeqInfos = passengerSpeqInfos;
    }


    public HashMap<String, SelectedSpeq> getSelectedSpeqHashMap() {
        return selectedSpeqHashMap;
    }

    public void setSelectedSpeqHashMap(HashMap<String, SelectedSpeq> selectedSpeqHashMap) {
        this.selectedSpeqHashMap = selectedSpeqHashMap;
    }

    public OfferItem getOfferItem() {
        return offerItem;
    }

    public void setOfferItem(OfferItem offerItem) {
        this.offerItem = offerItem;
    }
}
