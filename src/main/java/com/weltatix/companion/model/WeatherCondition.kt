/*
 * Pairs optional condition text with the icon category it maps to.
 */
package com.weltatix.companion.model

data class WeatherCondition(
    val conditionText: String?,
    val conditionCode: WeatherConditionCode
)
