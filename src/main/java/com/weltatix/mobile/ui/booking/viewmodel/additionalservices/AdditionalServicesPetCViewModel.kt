/*
 * Passes the catalog type, fare, ancillary and list position unchanged to
 * AdditionalServicesBaseViewModel and adds no members of its own.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices

import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYQueryAncillary
import com.weltatix.mobile.util.enums.CatalogType

class AdditionalServicesPetCViewModel(type: CatalogType?, fare: THYFare?, ancillary: THYQueryAncillary?, position:Int) : AdditionalServicesBaseViewModel(type, fare, ancillary, position) {
}
