package aero.panasonic.companion.model.weather

import java.util.Comparator

internal open class CityNameComparator<T> : Comparator<T> {
  override fun compare(city1: T,
                       city2: T): Int {
    // Both arguments are cast to City, so any other element type throws. compareValues puts a null
    // name first.
    return compareValues((city1 as City).name,
                         (city2 as City).name)
  }
}
