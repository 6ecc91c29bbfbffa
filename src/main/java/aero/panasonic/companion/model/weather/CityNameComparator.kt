/*
 * Orders City objects alphabetically by name, casting each compared value to City.
 */
package aero.panasonic.companion.model.weather

import java.util.Comparator

import kotlin.comparisons.compareValues

class CityNameComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues(
      (a as City).name,
      (b as City).name
    )
  }
}
