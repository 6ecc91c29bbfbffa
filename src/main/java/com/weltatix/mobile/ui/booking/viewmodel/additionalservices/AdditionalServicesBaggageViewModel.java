/*
 * Adds no state of its own and forwards the fare, ancillary and offer item, so the catalog order
 * comes from the offer item when one is given and stays 0 otherwise.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.util.enums.CatalogType;

public class AdditionalServicesBaggageViewModel extends AdditionalServicesBaseViewModel {

    public AdditionalServicesBaggageViewModel(CatalogType catalogType, THYFare THYFare, THYQueryAncillary THYQueryAncillary, OfferItem offerItem) {
        super(catalogType, THYFare, THYQueryAncillary, offerItem);
    }

}
