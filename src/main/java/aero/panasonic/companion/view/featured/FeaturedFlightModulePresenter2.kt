/*
 * Drives a flight summary view from a stream of flight updates. present() subscribes to the
 * provider on an IO thread and delivers each update on the Android main thread. There a current
 * flight becomes a series of view calls, while any other update or an error switches the view to
 * its no-data state. The handlers share the attached view and the last flight number shown, and
 * detachView() drops both and cancels the subscription.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.flight.CurrentFlightInfo
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.formatting.TimeFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.slf4j.LoggerFactory

class FeaturedFlightModulePresenter2(private val timeFormatter: TimeFormatter, private val flightInfoProvider: FlightInfoProvider) : Module.Presenter<FeaturedFlightModulePresenter2.FlightInfoView> {

    companion object {
        private val LOG = LoggerFactory.getLogger(FeaturedFlightModulePresenter2::class.java)
    }

    private var view: FlightInfoView? = null
    private val disposable = CompositeDisposable()
    /**
     * Last flight number pushed to the view, compared on each current-flight update so
     * displayFlightNumber runs only when the number changes.
     */
    private var flightNumber: String = ""

    override fun attachView(v: FlightInfoView) {
        this.view = v
    }

    override fun detachView() {
        this.view = null
        // clear() disposes the running subscription but, unlike dispose(), keeps the container
        // usable, so a later present() can subscribe again.
        disposable.clear()
        flightNumber = ""
    }

    override fun present() {
        // The view is null-checked at every call, so calling present() before attachView() still
        // subscribes but shows nothing until a view is attached.
        view?.showLoading()
        val flightInfo = flightInfoProvider.flightInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposable.add(flightInfo.subscribeBy(onError = this::handleError, onNext = this::handleFlightInfo))
    }

    private fun handleFlightInfo(flightInfo: FlightInfo) {
        if (flightInfo is FlightInfo.Current) {
            onCurrentFlightInfoChange(flightInfo.currentFlightInfo)
        } else {
            handleNoFlight()
        }
    }

    private fun handleError(error: Throwable) {
        LOG.error("Error getting flight info", error)
        view?.showNoFlightData()
        // Reset together with the no-data state, as handleNoFlight does, so the number is not
        // treated as still on screen.
        flightNumber = ""
    }

    private fun onCurrentFlightInfoChange(flightInfo: CurrentFlightInfo) {
        view?.displayTimeToDestination(timeFormatter.formatMinutesToHM(flightInfo.timeToDestinationInMinutes))
        // Time, airports and cities are sent on every update and only the flight number is
        // deduplicated, so a reset from detach, error or no-flight makes the next current flight's
        // number be sent again.
        if (flightInfo.flight.flightNumber != flightNumber) {
            flightNumber = flightInfo.flight.flightNumber
            view?.displayFlightNumber(flightInfo.flight.flightNumber)
        }
        view?.displayDepartureAndArrivalAirports(flightInfo.flight.departureIata, flightInfo.flight.arrivalIata)
        view?.displayDepartureAndArrivalCities(flightInfo.flight.departureCity, flightInfo.flight.arrivalCity)
        view?.showFlightInfo()
    }

    private fun handleNoFlight() {
        flightNumber = ""
        view?.showNoFlightData()
    }

    override fun toString(): String {
        return "HomeFlightModulePresenter2{}"
    }

    interface FlightInfoView {
        fun displayTimeToDestination(timeToDestination: String)
        fun displayFlightNumber(flightNumber: String)
        fun displayDepartureAndArrivalAirports(departureAirport: String, arrivalAirport: String)
        fun displayDepartureAndArrivalCities(departureCity: String, arrivalCity: String)
        fun showFlightInfo()
        fun showNoFlightData()
        fun showLoading()
    }
}
