package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * Both fields default to empty strings, but their types still allow null.
 */
data class CarbonOffsetInfo(
    val carbonOffsetUrl: String? = "",
    val carbonOffsetBanner: String? = ""
) : Serializable
