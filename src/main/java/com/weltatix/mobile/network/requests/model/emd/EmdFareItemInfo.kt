/*
 * Holds one CIP lounge EMD fare item for a request: init fixes ssrType to the CIP_LOUNGE name, and
 * every setter returns this typed as EmdFareItemInfo so calls can be chained. Quantity, passenger
 * type code and baggage segments can be written only through their setters, while
 * specificationList is a public var. All fields start as null until set.
 */
package com.weltatix.mobile.network.requests.model.emd

import com.weltatix.mobile.network.responses.model.Specification
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.payment.SsrType

class EmdFareItemInfo : BaseEmdFareItemInfo() {
    var requestedQuantity: Int? = null
        private set
    private var passengerTypeCode: PassengerTypeCode? = null
    var specificationList: List<Specification>? = null
    private var baggageSegmentList: List<String>? = null

    init {
        // Runs at construction, so each instance carries the lounge SSR name before any setter is
        // called.
        ssrType = SsrType.CIP_LOUNGE.name
    }

    /**
     * These overrides only narrow the return type, so
     * EmdFareItemInfo().setPassengerIndex(0).setRequestedQuantity(2) still reaches the subclass
     * setters.
     */
    override fun setPassengerIndex(passengerIndex: Int): EmdFareItemInfo {
        super.setPassengerIndex(passengerIndex)
        return this
    }

    override fun setAncillaryItemType(ancillaryItemType: String): EmdFareItemInfo {
        super.setAncillaryItemType(ancillaryItemType)
        return this
    }

    override fun setBaseFare(baseFare: THYFare): EmdFareItemInfo {
        super.setBaseFare(baseFare)
        return this
    }

    fun setRequestedQuantity(requestedQuantity: Int?): EmdFareItemInfo {
        this.requestedQuantity = requestedQuantity
        return this
    }

    fun setPassengerTypeCode(passengerTypeCode: PassengerTypeCode?): EmdFareItemInfo {
        this.passengerTypeCode = passengerTypeCode
        return this
    }

    fun setBaggageSegmentList(baggageSegmentList: List<String>?): EmdFareItemInfo {
        this.baggageSegmentList = baggageSegmentList
        return this
    }
}
