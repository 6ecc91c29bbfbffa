/*
 * Fills one city row through CityItemView: it sets the name, flags the current flight city and the
 * selected city, and sends row clicks to the listener with that city.
 */
package aero.panasonic.companion.view.weather

import aero.panasonic.companion.model.weather.City

class CityItemPresenter() {
    fun present(view: CityItemView, city: City, currentCity: City?, currentFlightCity: City?, listener: (City) -> Unit) {
        view.setName(city.name)
        // The flight flag uses City equality, while selection compares names ignoring case, so a
        // null currentCity selects nothing.
        view.setCurrentSelection(city == currentFlightCity, city.name.equals(currentCity?.name, ignoreCase = true))

        view.setClickListener { listener(city) }
    }

    interface CityItemView {
        fun setName(name: String)

        fun setCurrentSelection(currentDestination: Boolean, currentSelection: Boolean)

        fun setClickListener(clickListener: () -> Unit)
    }
}
