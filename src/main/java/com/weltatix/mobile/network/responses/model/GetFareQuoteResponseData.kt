/*
 * Serializable fare-quote payload with a call time, a user count and two private THYFareInfo
 * fields reachable only through the two accessor methods.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class GetFareQuoteResponseData : Serializable {
    var timeCalledFares: String? = null
        private set
    var totalNumberOfUser: Int? = null
        private set
    private var faresWithTax: THYFareInfo? = null
    private var faresWithoutTax: THYFareInfo? = null

    fun faresWithMoney(): THYFareInfo? {
        return faresWithTax
    }

    /**
     * The mil view maps to faresWithoutTax, while the money view maps to faresWithTax.
     */
    fun faresWithMil(): THYFareInfo? {
        return faresWithoutTax
    }
}
