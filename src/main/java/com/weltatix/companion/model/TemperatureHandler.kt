/*
 * Converts whole-degree temperatures between units into display text, or "N/A" when missing.
 */
package com.weltatix.companion.model

object TemperatureHandler {
    fun convert(value: Int, from: TemperatureUnit, to: TemperatureUnit): String {
        // Int.MIN_VALUE and Int.MAX_VALUE count as missing readings.
        if (value == Int.MIN_VALUE || value == Int.MAX_VALUE) return "N/A"

        return when (from) {
            TemperatureUnit.CELSIUS -> when (to) {
                // Integer math truncates: 25 °C gives 225 / 5 + 32 = 77.
                TemperatureUnit.FAHRENHEIT -> ((value * 9) / 5 + 32).toString()
                TemperatureUnit.CELSIUS -> value.toString()
            }
            TemperatureUnit.FAHRENHEIT -> when (to) {
                // Truncates toward zero: 100 °F gives 68 * 5 / 9 = 37.
                TemperatureUnit.CELSIUS -> ((value - 32) * 5 / 9).toString()
                TemperatureUnit.FAHRENHEIT -> value.toString()
            }
        }
    }

    fun convertNullable(integer: Int?, from: TemperatureUnit, to: TemperatureUnit): String {
        return if (integer == null || integer == Int.MIN_VALUE || integer == Int.MAX_VALUE) {
            "N/A"
        } else {
            convert(integer, from, to)
        }
    }
}
