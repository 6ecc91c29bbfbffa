/*
 * Suspending storage for event records, where metadata can be paged by grail flag and limit, and
 * full records can then be loaded or deleted by id.
 */
package com.dynatrace.agent.storage.db

interface EventDao {

    suspend fun put(record: EventRecord)

    suspend fun getAll(): List<EventRecord>

    suspend fun fetchEventMetadata(isGrailEvent: Boolean, limit: Int): List<EventMetadata>

    suspend fun fetchEventRecordByIds(ids: List<Long>): List<EventRecord>

    suspend fun delete(records: List<EventRecord>)

    suspend fun deleteById(ids: List<Long>)

    suspend fun deleteAll()

    suspend fun deleteOutdated(timestamp: Long, threshold: Long)
}
