/*
 * Per-passenger row in the CIP lounge selection, holding identity, infant and child flags, the
 * chosen lounge fare and segment, and flags for earlier or bundle selection; it reports
 * CIP_SELECTION as its ancillary view model type.
 */
package com.weltatix.mobile.util.cip.viewmodel

import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel

class PassengerCipVm : BaseAncillaryViewModel {
    var passengerId: String? = null
    var passengerNameInitials: String? = null
    var isShowSelection: Boolean = false
    var isInfant: Boolean = false
    var isChd: Boolean = false
    var passengerName: String? = null
    var cipLoungeCatalogFare:CipLoungeCatalogFare?= null
    var isSelectedBefore: Boolean = false
    /**
     * Resolved through Strings.getString each time an instance is built by either constructor, so
     * the free-lounge text is the default until a price is set.
     */
    var priceTextForDetail: String = Strings.getString(R.string.CIPLoungeFree)
    var isSelectedViaBundle: Boolean = false
    var segment: THYBookingFlightSegment? = null

    constructor() {}
    /**
     * Sets only the fare; every other field keeps its default.
     */
    constructor(cipLoungeCatalogFare: CipLoungeCatalogFare) {
        this.cipLoungeCatalogFare = cipLoungeCatalogFare
    }

    override fun getAncillaryViewModelType(): AncillaryViewModelType {
        return AncillaryViewModelType.CIP_SELECTION
    }
}
