/*
 * Serializable token result with status, message and success flag; the token is optional and
 * nullable.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class AccessTokenFromETicketPortal(
    val statusCode: String,
    val combinedMessage: String,
    val success: Boolean,
    val token: String? = ""
) : Serializable {
}
