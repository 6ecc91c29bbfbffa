package com.dynatrace.agent.storage.preference

/**
 * Keeps the last metrics snapshot for the events recorded after it.
 */
interface MetricsRepository {
    suspend fun setMetrics(metrics: MetricsDataModel)
}
