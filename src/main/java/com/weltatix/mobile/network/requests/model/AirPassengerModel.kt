/*
 * Serializable surname and e-ticket number, both defaulting to empty strings.
 */
package com.weltatix.mobile.network.requests.model

import java.io.Serializable

data class AirPassengerModel(
    var surname: String? = "",
    var eTicketNumber: String? = ""
) : Serializable
