package com.dynatrace.agent.metrics

/**
 * Source of the network metrics: the type of the active connection ("wifi", "mobile",
 * "offline"...).
 */
interface NetworkMetricsProvider {
    fun obtainNetworkType(): String
}
