/*
 * Tracker visibility states, each carrying its own name as a string value.
 */
package aero.panasonic.companion.view.widget.flighttracker

enum class FlightTrackerDisplayStatus(val status: String) {
    SHOW("SHOW"),
    HIDE("HIDE"),
    UNKNOWN("UNKNOWN")
}
