/*
 * Adds no state and passes the fare and catalog order straight to the base; unlike setFare, a
 * non-null fare here does not tick the checkbox.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.util.enums.CatalogType;

public class AdditionalServicesPaidMealViewModel extends AdditionalServicesBaseViewModel {

    public AdditionalServicesPaidMealViewModel(CatalogType catalogType, THYFare THYFare, THYQueryAncillary THYQueryAncillary, int catalogOrder) {
        super(catalogType, THYFare, THYQueryAncillary, catalogOrder);
    }

}
