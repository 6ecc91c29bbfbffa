/*
 * Adds a package-offers selection flag to the base model. The fare is fixed to null, so cbState
 * starts false, and the catalog order is read from the offer item, defaulting to 0 when the item
 * is null.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.util.enums.CatalogType;

public class AdditionalServicesPackageOffersViewModel extends AdditionalServicesBaseViewModel {

    private boolean packageOffersSelected;

    public AdditionalServicesPackageOffersViewModel(CatalogType catalogType, THYQueryAncillary ancillary, boolean packageOffersSelected, OfferItem offerItem) {
        super(catalogType, null, ancillary, offerItem);
        this.packageOffersSelected = packageOffersSelected;
    }

    public boolean isPackageOffersSelected() {
        return packageOffersSelected;
    }

    public void setPackageOffersSelected(boolean packageOffersSelected) {
        this.packageOffersSelected = packageOffersSelected;
    }
}
