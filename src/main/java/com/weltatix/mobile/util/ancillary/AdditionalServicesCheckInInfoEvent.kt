/*
 * Bus event that names which check-in additional-service item had its info requested.
 */
package com.weltatix.mobile.util.ancillary

import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.payment.SsrType
import java.io.Serializable

/**
 * The no-argument constructor leaves both fields null, and each secondary constructor fills
 * exactly one of them, so a receiver must check which field is non-null.
 */
class AdditionalServicesCheckInInfoEvent() : Serializable {
    constructor(ssrType: SsrType) : this() {
        itemSsrType = ssrType
    }

    constructor(catalogType: CatalogType) : this() {
        itemCatalogType = catalogType
    }

    var itemCatalogType: CatalogType? = null
    var itemSsrType: SsrType? = null
}
