/*
 * Holds one add-on entry's selected flag on top of the shared base state; the fare is always null
 * here and the catalog order is passed in directly.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.util.enums.CatalogType;

public class AdditionalServicesBaeVisaViewModel extends AdditionalServicesBaseViewModel {

    private boolean baeVisaSelected;

    public AdditionalServicesBaeVisaViewModel(CatalogType catalogType, THYQueryAncillary ancillary, boolean baeVisaSelected, int catalogOrder) {
        // A null fare leaves cbState false until setFare is later called with a non-null fare.
        super(catalogType, null, ancillary, catalogOrder);
        this.baeVisaSelected = baeVisaSelected;
    }

    public boolean isBaeVisaSelected() {
        return baeVisaSelected;
    }

    public void setBaeVisaSelected(boolean baeVisaSelected) {
        this.baeVisaSelected = baeVisaSelected;
    }
}
