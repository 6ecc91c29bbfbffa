/*
 * Row for an additional service on a result page, with the same extra fields and constructors as
 * the check-in row. Its info tap posts the general selection info event instead of the check-in
 * one.
 */
package com.weltatix.mobile.util.ancillary

import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.payment.SsrType

class AdditionalServicesTYPViewModel(catalogType: CatalogType?, imageRes: Int?, name: String?, priceText: String?,
                                     order: Int,
                                     val typResultType: EmdResultType, val ssrType: SsrType,
                                     val isExtraItemSelected: Boolean) :
        AdditionalServicesSelectionViewModel(catalogType, imageRes, name, priceText, order) {

    /**
     * The secondary constructors pass null for catalog type, image and title, and they default
     * isExtraItemSelected to false unless it is passed in.
     */
    constructor(ssrType: SsrType, priceText: String?, order: Int, typResultType: EmdResultType) :
            this(null, null, null, priceText, order, typResultType, ssrType, false)

    constructor(ssrType: SsrType, order: Int, typResultType: EmdResultType) : this(null, null, null, null, order, typResultType, ssrType, false)
    constructor(ssrType: SsrType, priceText: String?, order: Int, typResultType: EmdResultType,
                isExtraItemSelected: Boolean) :
            this(null, null, null, priceText, order, typResultType, ssrType, isExtraItemSelected)

    /**
     * Overloads the base onItemInfoClicked(CatalogType). Both overloads post
     * AdditionalServicesSelectionInfoEvent, but this one sets itemSsrType and leaves
     * itemCatalogType null.
     */
    fun onItemInfoClicked(itemSsrType: SsrType) {
        BusProvider.post(AdditionalServicesSelectionInfoEvent(itemSsrType))
    }
}
