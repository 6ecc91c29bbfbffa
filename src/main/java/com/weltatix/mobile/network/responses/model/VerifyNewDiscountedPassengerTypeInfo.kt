/*
 * Holds an immutable, serializable verification result. The async, embeddedError and resultInfo
 * values must be passed, while trxId and type default to empty strings.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.responses.THYResultInfo
import java.io.Serializable

data class VerifyNewDiscountedPassengerTypeInfo (
    val async: Boolean,
    val embeddedError: Boolean,
    val trxId: String = "",
    val type: String = "",
    val resultInfo: THYResultInfo
): Serializable
