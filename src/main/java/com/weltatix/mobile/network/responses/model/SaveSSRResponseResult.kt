/*
 * Carries the result of saving an SSR: a success flag, module and status codes, a combined message
 * and a traveler record.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import java.io.Serializable

class SaveSSRResponseResult : Serializable {
    var success: Boolean = false
        private set
    val moduleCode: String? = ""
    val statusCode: String? = ""
    var airTraveler: THYTravelerPassenger? = null
        private set
    val combinedMessage: String? = ""
}
