/*
 * Takes flights from the DAO and tells the attached view to show the first one, or else to offer
 * adding flights. Calls made while no view is attached do nothing.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.FlightDao
import aero.panasonic.companion.view.config.Module

class FeaturedFlightModulePresenter1(private val flightDao: FlightDao)
    : Module.Presenter<FeaturedFlightModulePresenter1.FlightModuleView> {
    private var view: FlightModuleView? = null

    override fun attachView(v: FlightModuleView) {
        view = v
    }

    override fun present() {
        val flights = flightDao.flights
        // Both a null list and an empty list lead to the add-flights prompt. Only the element at
        // index 0 is ever shown.
        if (flights != null && !flights.isEmpty()) {
            view?.showFlight(flights[0])
        } else {
            view?.showAddFlights()
        }
    }

    override fun detachView() {
        view = null
    }

    override fun toString(): String {
        return "HomeFlightModulePresenter1{}"
    }

    interface FlightModuleView {
        fun showFlight(flight: Flight)

        fun showAddFlights()
    }
}
