package com.dynatrace.agent.storage.db

/**
 * What the sender needs to pick events before loading them: the row id and the event's size.
 */
data class EventMetadata(
    val id: Long,
    val size: Int,
)
