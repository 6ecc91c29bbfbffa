/*
 * Extends THYOhalInfo with a refund-override flag that defaults to false, an optional description
 * and a required list of segment date-range items.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYOhalInfo
import com.weltatix.mobile.network.responses.model.THYWaiverInfoFlightItem

data class THYWaiverInfo(

        val overrideRefund: Boolean = false,
        val waiverDescription: String? = null,
        val segmentDateRangeInfoList: ArrayList<THYWaiverInfoFlightItem>

) : THYOhalInfo()
