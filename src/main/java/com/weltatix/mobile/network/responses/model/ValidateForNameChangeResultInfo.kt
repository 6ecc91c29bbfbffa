/*
 * Holds a serializable name-change validation result. The four var fields with private setters can
 * only be changed from inside the class, and both lists start empty rather than null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class ValidateForNameChangeResultInfo : Serializable {
    var passengerIndex: Int? = null
        private set
    var name: THYName? = null
        private set
    var success = false
        private set
    var offload = false
        private set
    /**
     * These vals have no setter, so Kotlin code cannot reassign them from the empty string.
     */
    val combinedMessage = ""
    val moduleCode = ""
    val statusCode = ""
    val ticketNumber = ""
    val pnr = ""
    var messagelist: ArrayList<String> = arrayListOf()
    var successReason: ArrayList<String> = arrayListOf()
}
