package com.weltatix.companion.navigation

/**
 * Represents the navigation options within the "Add Flight" screen of the application.
 *
 * This enum is used to manage navigation sub-screens or fragments specifically
 * related to the flight addition process, such as searching for departure cities,
 * arrival cities, or specifying flight numbers. Each constant encapsulates
 * a title for quick identification, making it easy to refer to during navigation.
 *
 * @property title A unique string representing the title of the respective addition screen.
 */
enum class AddFlightNavigation(override val title: String): CompanionSearchScreenNavigation {
    DepartureCitySearchScreen("departure"),
    ArrivalCitySearchScreen("arrival"),
    FlightNumberSearchScreen("flightNumber");

    companion object{
        /**
         * Returns null when no entry's title matches exactly (case-sensitive). Titles must stay
         * unique, because find returns only the first match.
         */
        fun fromTitle(title: String): AddFlightNavigation? {
            return entries.find { it.title == title}
        }
    }
}
