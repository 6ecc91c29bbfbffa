package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * illegalCase starts true, so an instance whose flag is never set reads as illegal.
 */
class THYEmdPurchaseResultInfo : Serializable {

    var successList: List<THYEmdPurchaseDetail>? = null

    var partialSuccessList: List<THYEmdPurchaseDetail>? = null

    var failList: List<THYEmdPurchaseDetail>? = null

    /**
     * If this flag is true, it means Model cannot be parsed well or any code error
     */
    var illegalCase: Boolean = true

}
