/*
 * Holds three private nullable strings, each defaulting to an empty string.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class WkScInfoItem(
    private val chainNumber: String? = "",
    private val chainOrder: String? = "",
    private val rph: String? = ""
) : Serializable
