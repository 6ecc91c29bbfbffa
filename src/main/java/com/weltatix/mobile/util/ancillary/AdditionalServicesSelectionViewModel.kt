/*
 * Open base row model for an additional-service list. It holds the display fields and an order
 * value, and it is Serializable.
 */
package com.weltatix.mobile.util.ancillary

import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.util.enums.CatalogType
import java.io.Serializable

open class AdditionalServicesSelectionViewModel(val catalogType: CatalogType?, val imageResource: Int?, val title: String?,
                                                val priceText: String?, val order: Int) :
        Serializable {

    /**
     * Posts a selection info event that carries only the catalog type. The TYP subclass adds an
     * SsrType overload that posts the same event type.
     */
    fun onItemInfoClicked(itemType: CatalogType) {
        BusProvider.post(AdditionalServicesSelectionInfoEvent(itemType))
    }
}
