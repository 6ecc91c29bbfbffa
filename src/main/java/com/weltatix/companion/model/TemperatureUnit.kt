/*
 * Lists the two supported temperature units with their display symbols.
 */
package com.weltatix.companion.model

enum class TemperatureUnit(val symbol: String) {
    CELSIUS("°C"),
    FAHRENHEIT("°F")
}
