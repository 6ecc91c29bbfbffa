/*
 * Values the presenter has already converted and formatted arrive as strings, with one method for
 * each item on the flight info popup.
 */
package aero.panasonic.companion.view.widget.flighttracker

interface FlightInfoPopupDisplay {
    fun displayFlightNumber(number: String)
    fun displayTimeToArrival(timeToDestination: String)
    /**
     * Both arguments arrive as digit strings that are already grouped, and the implementation adds
     * the unit labels.
     */
    fun displayDistanceToDestination(km: String, miles: String)
    fun displayAltitude(altitude: String)
    fun setMapBgVisibility(visible: Boolean)
    fun displayDepartureAndArrivalAirports(departureAirport: String, arrivalAirport: String)
    fun displayUpcomingFlightEvents()
    fun displayDepartureAndArrivalCities(departureCity: String, arrivalCity: String)
}
