package com.dynatrace.agent.storage.db

/**
 * A recorded event as kept until it is sent.
 * @property id row id, 0 until stored.
 * @property timestamp when the event was recorded, in milliseconds.
 * @property event the event's JSON text.
 * @property isGrailEvent whether the event goes to the Grail events endpoint.
 */
data class EventRecord(
    val id: Long = 0,
    val timestamp: Long,
    val event: String,
    val isGrailEvent: Boolean,
)
