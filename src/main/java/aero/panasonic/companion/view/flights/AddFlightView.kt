/*
 * Declares the screen contract for adding or changing a flight. The caller switches it between
 * loading, error, success and content states, fills in the flight number, airports and date, and
 * marks whether the entered flight is valid. Dropdown and date-dialog choices come back through
 * the callbacks passed in.
 */
package aero.panasonic.companion.view.flights

import aero.panasonic.companion.model.flight.Airport
import org.joda.time.DateTime

interface AddFlightView {

    fun showLoading()

    fun showSuccessFlightLookup()

    fun showError()

    fun showContent()

    /**
     * Each field setter takes a callback along with the value.
     */
    fun setFlightNumber(flightNumber: String, clearListener: () -> Unit)

    fun setFlightNumberFocusListener(listener: () -> Unit)

    fun setDepartureAirport(airport: Airport, clearListener: () -> Unit)

    fun setDepartureFocusListener(listener: () -> Unit)

    fun setArrivalAirport(airport: Airport, clearListener: () -> Unit)

    fun setArrivalFocusListener(listener: () -> Unit)

    fun setDate(date: DateTime)

    fun setDateClickListener(listener: () -> Unit)

    fun showFlightNumberDropdown(
        flightNumbers: List<String>,
        listener: (String) -> Unit
    )

    fun showDepartureDropdown(
        airports: List<Airport>,
        listener: (Airport) -> Unit
    )

    fun showArrivalDropdown(
        airports: List<Airport>,
        listener: (Airport) -> Unit
    )

    fun showDateSelectionDialog(listener : (DateTime) -> Unit)

    fun setValidFlight(valid: Boolean)

    fun clearAllFields()

    /**
     * The title is chosen from a FlightSelectionMode, not from a string.
     */
    fun setTitle(mode: FlightSelectionMode)

}
