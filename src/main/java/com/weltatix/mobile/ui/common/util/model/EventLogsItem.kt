/*
 * Holds one logged event, with its name, JSON payload and time string.
 */
package com.weltatix.mobile.ui.common.util.model

import org.json.JSONObject

data class EventLogsItem(
    val eventName: String? = null,
    val jsonObject: JSONObject? = null,
    val time: String? = null
)
