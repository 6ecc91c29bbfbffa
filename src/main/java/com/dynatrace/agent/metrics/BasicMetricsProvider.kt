package com.dynatrace.agent.metrics

/**
 * Source of the basic metrics. invalidateMetrics drops the cached dynamic values, so the next
 * obtainDynamicBasicMetrics reads them anew.
 */
interface BasicMetricsProvider {
    fun invalidateMetrics()

    fun obtainStaticBasicMetrics(): StaticBasicMetrics

    fun obtainDynamicBasicMetrics(): DynamicBasicMetrics

    fun getSessionForInternalEvent(): SessionInformationMetrics
}
