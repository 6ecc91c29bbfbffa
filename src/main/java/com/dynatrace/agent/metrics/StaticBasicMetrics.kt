package com.dynatrace.agent.metrics

/**
 * Values of the device and app that do not change while the app runs.
 */
data class StaticBasicMetrics(
    val appVersion: String,
    val osVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String,
)
