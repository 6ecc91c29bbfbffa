/*
 * Holds one pet or animal-in-hold EMD fare item: init fixes ssrType to the PETC_AVIH name, and
 * each setter returns this typed as PetcAvihEmdFareItemInfo so calls chain without casts. The
 * passenger type code is written only through its setter.
 */
package com.weltatix.mobile.network.requests.model.emd

import com.weltatix.mobile.network.responses.model.Specification
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.payment.SsrType

class PetcAvihEmdFareItemInfo : BaseEmdFareItemInfo() {
    private var passengerTypeCode: PassengerTypeCode? = null
    var specificationList: List<Specification>? = null

    init {
        ssrType = SsrType.PETC_AVIH.name
    }

    /**
     * Calls the base setter, then returns this so that subclass setters stay reachable in a chain.
     */
    override fun setPassengerIndex(passengerIndex: Int): PetcAvihEmdFareItemInfo {
        super.setPassengerIndex(passengerIndex)
        return this
    }

    override fun setAncillaryItemType(ancillaryItemType: String): PetcAvihEmdFareItemInfo {
        super.setAncillaryItemType(ancillaryItemType)
        return this
    }

    override fun setBaseFare(baseFare: THYFare): PetcAvihEmdFareItemInfo {
        super.setBaseFare(baseFare)
        return this
    }

    fun setPassengerTypeCode(passengerTypeCode: PassengerTypeCode?): PetcAvihEmdFareItemInfo {
        this.passengerTypeCode = passengerTypeCode
        return this
    }
}
