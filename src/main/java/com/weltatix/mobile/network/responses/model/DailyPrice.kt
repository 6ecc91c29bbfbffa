/*
 * Holds one day's pricing as nullable flags, a rate string and a CalendarPriceInfo, all readable
 * but set only inside the class.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class DailyPrice : Serializable {
    /**
     * Null here means no value, which differs from false.
     */
    var soldOut: Boolean? = null
        private set

    var rate: String? = null
        private set

    var price: CalendarPriceInfo? = null
        private set

    var bestPrice: Boolean? = null
        private set

    var passiveDate: Boolean? = null
        private set
}
