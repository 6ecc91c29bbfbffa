/*
 * Pairs a city name with an ICAO code; isValid needs either one non-empty.
 */
package com.weltatix.companion.model

data class CityData(val cityName: String, val cityIcaoCode: String) {

    fun isValid(): Boolean {
        return this.cityName.isNotEmpty() || this.cityIcaoCode.isNotEmpty()
    }
}
