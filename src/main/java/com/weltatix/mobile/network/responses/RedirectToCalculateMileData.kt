/*
 * Immutable, Serializable result holder with base fare, tax and status fields; every property may
 * be null.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.BaseFare
import java.io.Serializable

data class RedirectToCalculateMileData(
    val baseFare: BaseFare?,
    val combinedMessage: String?,
    val moduleCode: String?,
    val statusCode: String?,
    val success: Boolean?,
    val tax: Double?
) : Serializable
