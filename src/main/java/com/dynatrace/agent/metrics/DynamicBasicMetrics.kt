/*
 * Holds the device readings that can change while the app runs: screen size, orientation, battery
 * level and an optional location.
 */
package com.dynatrace.agent.metrics

import android.location.Location

data class DynamicBasicMetrics(
    val deviceScreenWidth: Int,
    val deviceScreenHeight: Int,
    val deviceOrientation: Int,
    val deviceBatteryLevel: Int,
    val geoLocation: Location?,
)
