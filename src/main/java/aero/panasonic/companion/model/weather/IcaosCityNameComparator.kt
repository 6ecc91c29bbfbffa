package aero.panasonic.companion.model.weather

import java.util.Comparator

/**
 * Comparator used to sort cities in alphabetical order by city name.
 */
class IcaosCityNameComparator<T> : Comparator<T> {
    /**
     * Non-City items throw ClassCastException. Comparison is case-sensitive, so "Zurich" sorts
     * before "amsterdam".
     */
    override fun compare(first: T, second: T): Int = (first as City).name.compareTo((second as City).name)
}
