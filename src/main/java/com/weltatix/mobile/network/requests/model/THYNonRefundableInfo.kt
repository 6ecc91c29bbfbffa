/*
 * Serializable holder of an optional fare that defaults to null when omitted.
 */
package com.weltatix.mobile.network.requests.model

import com.weltatix.mobile.network.responses.model.THYFare

import java.io.Serializable

data class THYNonRefundableInfo(var price: THYFare? = null): Serializable
