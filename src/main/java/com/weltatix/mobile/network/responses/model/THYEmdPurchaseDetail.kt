package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYEmdPurchaseDetail : Serializable {

    /**
     * Null by default, not an empty list; both package flags below start as false.
     */
    var emdItems: List<THYEmdSaleInfo>? = null

    /**
     * True if purchased package offer. All items are mandatory in this package.
     */
    var packageOffer: Boolean = false

    /**
     * True if purchased package offer. user can choose the product in group in this package.
     */
    var mixPackageOffer: Boolean = false

}
