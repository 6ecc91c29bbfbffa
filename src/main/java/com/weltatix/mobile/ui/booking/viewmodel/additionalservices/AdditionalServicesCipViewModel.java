/*
 * Adds a cipSelected flag to the base model and uses the offer-item constructor, so a fare may be
 * given and the catalog order follows the offer item, or stays 0 when the item is null.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.util.enums.CatalogType;

public class AdditionalServicesCipViewModel extends AdditionalServicesBaseViewModel {
    private boolean cipSelected;

    public AdditionalServicesCipViewModel(CatalogType catalogType, THYFare fareItem, THYQueryAncillary queryAncillary, boolean cipSelected, OfferItem offerItem) {
        super(catalogType, fareItem, queryAncillary, offerItem);
        this.cipSelected = cipSelected;
    }

    public boolean isCipSelected() {
        return cipSelected;
    }

    public void setCipSelected(boolean cipSelected) {
        this.cipSelected = cipSelected;
    }
}
