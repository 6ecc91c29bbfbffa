package aero.panasonic.companion.model.weather

import java.util.Comparator

/**
 * Comparator used to sort cities in alphabetical order by city name.
 */
class WeatherListCityNameComparator<T> : Comparator<T> {
    /**
     * Non-City items throw ClassCastException. Ordering is case-sensitive: "Zurich" precedes
     * "amsterdam".
     */
    override fun compare(first: T, second: T): Int = (first as City).name.compareTo((second as City).name)
}
