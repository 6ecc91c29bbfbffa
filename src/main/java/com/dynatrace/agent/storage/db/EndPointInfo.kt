package com.dynatrace.agent.storage.db

/**
 * Where recorded events are sent; an empty url means none is configured yet.
 */
data class EndPointInfo(
    val url: String = "",
    val applicationId: String = "",
)
