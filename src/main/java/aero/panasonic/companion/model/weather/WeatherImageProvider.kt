/*
 * Looks up the image id for a condition code, returning 0 for unmapped codes.
 */
package aero.panasonic.companion.model.weather

class WeatherImageProvider(private val map: Map<Int, Int>) {

    fun getImageId(conditionCode: Int) = if (map.containsKey(conditionCode)) map[conditionCode]!! else 0
}
