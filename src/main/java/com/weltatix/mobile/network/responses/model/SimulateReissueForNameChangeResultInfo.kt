/*
 * Mirrors ReissueForNameChangeResultInfo field for field, but has no changeType, fareSummary or
 * statusList; it holds flags, status and message text, PNR, ticket number and travelers.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import java.io.Serializable

class SimulateReissueForNameChangeResultInfo : Serializable {
    var name: THYName? = null
        private set
    var success: Boolean = false
        private set
    val moduleCode: String? = ""
    val combinedMessage: String? = ""
    val statusCode: String? = ""
    var offload: Boolean = false
        private set
    val pnr: String? = ""
    /**
     * Starts as an empty list, not null.
     */
    var messagelist = ArrayList<String?>()
    var successReason = ArrayList<String?>()
    var airTravelerList: java.util.ArrayList<THYTravelerPassenger>? = null
    val ticketNumber: String? = ""
    var passengerIndex: Int? = null
        private set
}
