/*
 * Describes one additional-service row shown at check-in, adding a result type, an SSR type and a
 * selection flag to the base row fields. When the row's info is tapped, it posts a check-in info
 * event on the shared bus.
 */
package com.weltatix.mobile.util.ancillary

import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.payment.SsrType

class AdditionalServicesCheckInViewModel(catalogType: CatalogType?, imageRes: Int?, name: String?, priceText: String?,
                                         order: Int,
                                         val typResultType: EmdResultType, val ssrType: SsrType,
                                         val isExtraItemSelected: Boolean) :
        AdditionalServicesSelectionViewModel(catalogType, imageRes, name, priceText, order) {

    /**
     * The secondary constructors pass null for catalog type, image and title, so rows built this
     * way rely on ssrType. isExtraItemSelected is false unless it is given.
     */
    constructor(ssrType: SsrType, priceText: String?, order: Int, typResultType: EmdResultType) :
            this(null, null, null, priceText, order, typResultType, ssrType, false)

    constructor(ssrType: SsrType, order: Int, typResultType: EmdResultType) : this(null, null, null, null, order, typResultType, ssrType, false)
    constructor(ssrType: SsrType, priceText: String?, order: Int, typResultType: EmdResultType,
                isExtraItemSelected: Boolean) :
            this(null, null, null, priceText, order, typResultType, ssrType, isExtraItemSelected)

    /**
     * Posts the SsrType passed as the argument, not this row's own ssrType field.
     */
    fun onCheckInSummaryInfoClicked(itemSsrType: SsrType) {
        BusProvider.post(AdditionalServicesCheckInInfoEvent(itemSsrType))
    }

}
