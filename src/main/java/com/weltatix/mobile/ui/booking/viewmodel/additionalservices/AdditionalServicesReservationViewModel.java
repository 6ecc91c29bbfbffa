/*
 * Holds two flags on top of the base model: whether the reservation entry is selected and whether
 * the other ancillaries have been unselected. Both are set only at construction or through their
 * setters, and they are not linked to each other or to cbState.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.util.enums.CatalogType;

public class AdditionalServicesReservationViewModel extends AdditionalServicesBaseViewModel {

    private boolean reservationSelected;
    private boolean otherAncillariesUnselected;

    public AdditionalServicesReservationViewModel(CatalogType catalogType, boolean reservationSelected, boolean otherAncillariesUnselected, THYQueryAncillary queryAncillary, OfferItem offerItem) {
        // The fare is null, so cbState starts false and the catalog order comes from the offer
        // item or stays 0.
        super(catalogType, null, queryAncillary, offerItem);
        this.reservationSelected = reservationSelected;
        this.otherAncillariesUnselected = otherAncillariesUnselected;
    }

    public boolean isReservationSelected() {
        return reservationSelected;
    }

    public void setReservationSelected(boolean reservationSelected) {
        this.reservationSelected = reservationSelected;
    }

    public boolean isOtherAncillariesUnselected() {
        return otherAncillariesUnselected;
    }

    public void setOtherAncillariesUnselected(boolean otherAncillariesUnselected) {
        this.otherAncillariesUnselected = otherAncillariesUnselected;
    }
}
