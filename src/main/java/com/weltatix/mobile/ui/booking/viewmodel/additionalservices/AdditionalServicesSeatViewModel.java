/*
 * Describes the seat entry with several independent flags (seat selected, seat fee, chosen through
 * a package offer, chosen a la carte) and two trip lists: the selected flight seats and extra
 * origin-destination information. Both lists are stored as given, without copying, so changes the
 * caller makes through the same references show up here. It uses the offer-item constructor, so a
 * fare may be present and the catalog order follows the offer item.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.util.enums.CatalogType;

import java.util.ArrayList;

public class AdditionalServicesSeatViewModel extends AdditionalServicesBaseViewModel {

    private boolean seatSelected;
    /**
     * Defaults to false and is not set by the constructor; only setSeatFee changes it.
     */
    private boolean seatFee = false;
    /**
     * Neither this flag nor seatAlacarteSelected is set by the constructor, so both start false,
     * and nothing here keeps them mutually exclusive.
     */
    private boolean seatPackageOfferSelected;
    private boolean seatAlacarteSelected;

    private ArrayList<THYOriginDestinationOption> selectedFlightSeats;
    private ArrayList<THYOriginDestinationInformation> additionalInformation;

    public AdditionalServicesSeatViewModel(CatalogType catalogType, boolean seatSelected, ArrayList<THYOriginDestinationInformation> additionalInformation, ArrayList<THYOriginDestinationOption> selectedFlightSeats, THYFare fareItem, THYQueryAncillary queryAncillary, OfferItem offerItem) {
        super(catalogType, fareItem, queryAncillary, offerItem);
        this.seatSelected = seatSelected;
        this.additionalInformation = additionalInformation;
        this.selectedFlightSeats = selectedFlightSeats;
    }

    public boolean isSeatSelected() {
        return seatSelected;
    }

    public void setSeatSelected(boolean seatSelected) {
        this.seatSelected = seatSelected;
    }

    public boolean isSeatFee() {
        return seatFee;
    }

    public void setSeatFee(boolean seatFee) {
        this.seatFee = seatFee;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this model's state.
     */
    public ArrayList<THYOriginDestinationOption> getSelectedFlightSeats() {
        return selectedFlightSeats;
    }

    public void setSelectedFlightSeats(ArrayList<THYOriginDestinationOption> selectedFlightSeats) {
        this.selectedFlightSeats = selectedFlightSeats;
    }

    public ArrayList<THYOriginDestinationInformation> getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(ArrayList<THYOriginDestinationInformation> additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setSeatPackageOfferSelected(boolean seatPackageOfferSelected){
        this.seatPackageOfferSelected = seatPackageOfferSelected;
    }

    public boolean getSeatPackageOfferSelected() {
        return seatPackageOfferSelected;
    }

    public boolean isSeatAlacarteSelected() {
        return seatAlacarteSelected;
    }

    public void setSeatAlacarteSelected(boolean seatAlacarteSelected) {
        this.seatAlacarteSelected = seatAlacarteSelected;
    }
}
