/*
 * Operations a flight tracker view exposes: the current or upcoming flight, the no-flight states,
 * time to arrival and progress, or hiding itself.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.model.flight.CurrentFlightInfo
import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.UpcomingFlight

interface FlightTrackerDisplay {
    fun displayFlight(currentFlight: Flight)
    fun showUpcomingFlight(upcomingFlight: UpcomingFlight)
    fun showNoCurrentFlightOnPlane()
    /**
     * The date arrives as an already formatted string.
     */
    fun showNoCurrentFlight(date: String)
    fun displayFlightTimeToArrival(flightInfo: CurrentFlightInfo, timeToArrival: String)
    fun displayFlightProgress(percentComplete: Float)
    fun hide()
}
