/*
 * Carries the result of a reissue for a name change as one Serializable object: success and
 * offload flags, module, status and message text, PNR, ticket number, travelers, fare summary and
 * per-passenger statuses.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import java.io.Serializable

class ReissueForNameChangeResultInfo : Serializable {
    /**
     * Private setters let code outside this class read these properties but not assign them.
     */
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
    var messagelist = ArrayList<String?>()
    var successReason = ArrayList<String?>()
    var airTravelerList: java.util.ArrayList<THYTravelerPassenger>? = null
    val ticketNumber: String? = ""
    var changeType: String? = null
    var passengerIndex: Int? = null
        private set

    var fareSummary: THYFareSummary? = null
    var statusList: ArrayList<PassengerNameChangeStatusModel>? = null
}
