/*
 * Wraps one passenger's identity and package-offer services as an ancillary list item of type
 * PACKAGE_OFFER_SELECTION.
 */
package com.weltatix.mobile.ui.packageoffers.viewmodel

import com.weltatix.mobile.adapter.recycler.adapter.PackageOffersDetailInnerAdapter
import com.weltatix.mobile.network.responses.model.THYPacketViewService
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel

class PassengerPackageOfferViewModel(
    var passengerRPH: Int,
    var passengerShortName: String?,
    var passengerFullName: String?,
    var packetViewList: List<THYPacketViewService?>?
) : BaseAncillaryViewModel {

    override fun getAncillaryViewModelType(): AncillaryViewModelType {
        return AncillaryViewModelType.PACKAGE_OFFER_SELECTION
    }

    /**
     * Builds a new adapter over packetViewList on every call, always passing false.
     */
    fun getPacketViewAdapter(): PackageOffersDetailInnerAdapter {
        return PackageOffersDetailInnerAdapter(
            packetViewList,
            false
        )
    }

}
