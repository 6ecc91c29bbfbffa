/*
 * Serializable holder for one passenger's CIP lounge order, bundling the offer item, chosen fares,
 * the fare list, a total fare and detail rows; every field starts null.
 */
package com.weltatix.mobile.util.cip

import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel
import java.io.Serializable

class PassengerCip: Serializable {
    var offerItem: OfferItem? = null
    /**
     * A key may map to null, so a present key does not prove a fare was chosen.
     */
    var selectedCipMap: HashMap<String, CipLoungeCatalogFare?>? = null
    var passengerCipInfos: ArrayList<CipLoungeCatalogFare>? = null
    var cipFare: THYFare? = null
    var cipDetailViewModels: ArrayList<BaseAncillaryViewModel>? = null
}
