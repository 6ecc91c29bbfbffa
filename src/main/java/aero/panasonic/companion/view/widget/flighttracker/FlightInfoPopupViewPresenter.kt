/*
 * Subscribes to the flight info stream and pushes formatted values into an attached popup display.
 * Data moves from flightInfoProvider on an io thread to the main thread, then through
 * handleFlightInfo and updateFlightData into the view. Call attachView before present, because
 * updates that arrive with no view attached are dropped by the null-safe calls. detachView clears
 * the view and the subscriptions together.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.CurrentFlightInfo
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.view.formatting.TimeFormatter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.text.NumberFormat
import java.util.Locale

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FlightInfoPopupViewPresenter(
        private val timeFormatter: TimeFormatter,
        private val appConfiguration: AppConfiguration,
        private val flightInfoProvider: FlightInfoProvider) {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(FlightInfoPopupViewPresenter::class.java)
    }
    private var view: FlightInfoPopupDisplay? = null
    /**
     * The locale is fixed to US, so grouping uses commas regardless of device language, for
     * example 12345 becomes "12,345".
     */
    private val numberFormat = NumberFormat.getNumberInstance(Locale.US)
    /**
     * Holds every subscription that present starts, and detachView clears it. Calling present
     * twice adds a second subscription.
     */
    private val disposable = CompositeDisposable()

    fun attachView(view: FlightInfoPopupDisplay) {
        this.view = view
    }

    fun detachView() {
        this.view = null
        disposable.clear()
    }

    /**
     * Provider work runs on the io scheduler and results are delivered on the Android main thread,
     * so every view call happens on the UI thread.
     */
    fun present() {
        val observable = flightInfoProvider.flightInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposable.add(
            observable.subscribeBy(
                onError = { handleError(it) },
                onNext = { handleFlightInfo(it) }
        ))
    }

    private fun handleFlightInfo(flightInfo: FlightInfo) {
        // Only the Current case updates the view. Other FlightInfo cases are ignored, so whatever
        // was shown before stays on screen.
        when(flightInfo) {
            is FlightInfo.Current -> {
                updateFlightData(flightInfo.currentFlightInfo)
                flightInfo.currentFlightInfo.flight.let {
                    view?.displayFlightNumber(it.flightNumber)
                    view?.displayDepartureAndArrivalAirports(it.departureIata, it.arrivalIata)
                    view?.displayDepartureAndArrivalCities(it.departureCity, it.arrivalCity)
                    view?.displayUpcomingFlightEvents()
                }
            }
            else -> Unit
        }
    }

    /**
     * Errors are only logged, so the view keeps its last values. In RxJava, onError ends this
     * subscription.
     */
    private fun handleError(t: Throwable) {
        LOG.error("Error getting flight info", t)
    }

    private fun updateFlightData(flightInfo: CurrentFlightInfo) {
        // Altitude is treated as feet and distance as nautical miles, matching the conversions
        // below.
        val altitudeInFeet = flightInfo.altitude
        val distanceToDestinationInNauticalMiles = flightInfo.distanceToDestination
        val timeToDestinationInMinutes = flightInfo.timeToDestinationInMinutes

        view?.displayTimeToArrival(timeFormatter.formatMinutesToHM(timeToDestinationInMinutes))

        // nautical miles to statute miles and kilometres, feet to metres
        val nauticalMiles = distanceToDestinationInNauticalMiles.toFloat()
        // Example: 100 nautical miles gives round(115.078) = 115 miles and round(185.2) = 185 km.
        val miles = Math.round(nauticalMiles * 1.15078f)
        val kilometers = Math.round(nauticalMiles * 1.852f)
        // Example: 35000 ft gives round(10668.0) = 10668 m, which is shown as "10,668 m / 35,000
        // ft".
        val meters = Math.round(altitudeInFeet * 0.3048f)

        view?.displayDistanceToDestination(numberFormat.format(kilometers.toLong()), numberFormat.format(miles.toLong()))
        view?.displayAltitude("${numberFormat.format(meters.toLong())} m / ${numberFormat.format(altitudeInFeet.toLong())} ft")
        // The background is shown only when the configured tracker style is FLIGHT_TRACKER_MAP_BG,
        // and this is re-evaluated on each update.
        view?.setMapBgVisibility(appConfiguration.flightTrackerStyle == AppConfiguration.FlightTrackerStyle.FLIGHT_TRACKER_MAP_BG)
    }
}
