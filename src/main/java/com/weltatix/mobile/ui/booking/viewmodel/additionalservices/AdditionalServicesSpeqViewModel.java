/*
 * Adds a speqSelected flag to the base model and uses the offer-item constructor, so a fare may be
 * passed and the catalog order follows the offer item, or stays 0 when it is null.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.util.enums.CatalogType;

public class AdditionalServicesSpeqViewModel extends AdditionalServicesBaseViewModel {

    private boolean speqSelected;

    public AdditionalServicesSpeqViewModel(CatalogType catalogType, THYFare fareItem, THYQueryAncillary queryAncillary, boolean speqSelected, OfferItem offerItem) {
        super(catalogType, fareItem, queryAncillary, offerItem);
        this.speqSelected = speqSelected;
    }

    public boolean isSpeqSelected() {
        return speqSelected;
    }

    public void setSpeqSelected(boolean speqSelected) {
        this.speqSelected = speqSelected;
    }
}
