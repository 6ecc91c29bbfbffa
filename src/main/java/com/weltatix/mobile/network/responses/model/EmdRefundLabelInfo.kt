/*
 * Serializable holder pairing an optional label with an optional list of EMD numbers.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class EmdRefundLabelInfo(
    val emdNumberList: ArrayList<String>? = null,
    val label: String? = null
) : Serializable
