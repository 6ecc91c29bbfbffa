/*
 * Two modes for the flight screen: add or change.
 */
package aero.panasonic.companion.view.flights

enum class FlightSelectionMode {
    ADD_FLIGHT,
    CHANGE_FLIGHT
}
