package com.dynatrace.agent.metrics

/**
 * The metric sources the storage worker reads each cycle.
 */
interface AggregatedMetricsProviders {
    fun getBasicMetrics(): BasicMetricsProvider

    fun getNetworkMetrics(): NetworkMetricsProvider
}
