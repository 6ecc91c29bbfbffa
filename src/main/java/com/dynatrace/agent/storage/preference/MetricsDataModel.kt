package com.dynatrace.agent.storage.preference

import com.dynatrace.agent.metrics.DynamicBasicMetrics
import com.dynatrace.agent.metrics.SessionInformationMetrics
import com.dynatrace.agent.metrics.StaticBasicMetrics

/**
 * One snapshot of the metrics as stored; data class equality lets the repository skip storing an
 * unchanged snapshot.
 */
data class MetricsDataModel(
    val staticMetrics: StaticBasicMetrics,
    val dynamicMetrics: DynamicBasicMetrics,
    val session: SessionInformationMetrics,
    val networkType: String,
)

/**
 * Puts the values read in one cycle together into the stored snapshot.
 */
fun mapToMetricsDataModel(
    staticMetrics: StaticBasicMetrics,
    dynamicMetrics: DynamicBasicMetrics,
    session: SessionInformationMetrics,
    networkType: String,
): MetricsDataModel = MetricsDataModel(staticMetrics, dynamicMetrics, session, networkType)
