/*
 * Presents the current, upcoming or absent flight together with satellite connectivity. present()
 * combines the flight-info stream with the plane-network connection stream, so once both have
 * emitted, each new value from either one re-runs handleFlightInfo on the main thread. A current
 * flight updates the duration and ETA every time, but shows flight details and requests
 * connectivity only when the flight number changes; upcoming and no-flight states reset that
 * number. attachView() registers the presenter as a connectivity listener and detachView()
 * unregisters it, clears the view and number, and cancels the subscription, so the two calls must
 * be paired.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.CurrentFlightInfo
import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.flight.UpcomingFlight
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.config.Module
import android.annotation.SuppressLint
import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.slf4j.LoggerFactory

class FeaturedFlightModulePresenter3(private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
                                     private val appConfiguration: AppConfiguration,
                                     private val flightInfoProvider: FlightInfoProvider,
                                     private val networkDao: NetworkDao) : Module.Presenter<FeaturedFlightModulePresenter3.FlightModuleView>, SatelliteConnectivityProvider.StatusChangeListener {

    companion object {
        private val LOG = LoggerFactory.getLogger(FeaturedFlightModulePresenter3::class.java)

        /**
         * Joda pattern for the no-flight screen: full month name followed by the four-digit year.
         */
        private const val DATE_FORMAT = "MMMM yyyy"
    }

    /**
     * Last flight number shown. It is null after detach and cleared on upcoming or no-flight
     * states, so a later current flight is shown again and its connectivity re-requested.
     */
    private var flightNumber: String? = null
    private var view: FlightModuleView? = null
    private val disposable = CompositeDisposable()

    override fun attachView(v: FlightModuleView) {
        this.view = v
        satelliteConnectivityProvider.registerListener(this)
    }

    override fun present() {
        val observable = Observables.combineLatest(flightInfoProvider.flightInfo(), networkDao.connected())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposable.add(observable.subscribeBy(onError = this::handleFlightInfoError, onNext = this::handleFlightInfo))
    }

    override fun detachView() {
        view = null
        flightNumber = null
        satelliteConnectivityProvider.unregisterListener(this)
        disposable.clear()
    }

    /**
     * The Boolean from the network stream is used only in the no-flight case, and a FlightInfo of
     * any subtype other than the three checked below is ignored.
     */
    private fun handleFlightInfo(zippedResponse: Pair<FlightInfo, Boolean>) {
        val flightInfo = zippedResponse.first
        if (flightInfo is FlightInfo.Current) {
            onCurrentFlightInfoChange(flightInfo.currentFlightInfo)
        } else if (flightInfo is FlightInfo.Upcoming) {
            handleUpcomingFlight(flightInfo)
        } else if (flightInfo is FlightInfo.None) {
            showNoFlight(zippedResponse.second)
        }
    }

    private fun handleFlightInfoError(error: Throwable) {
        LOG.error("Error getting flight info", error)
        // After a stream error the subscription has ended and no more flight updates arrive, so a
        // one-off ping decides whether the no-flight view reports the device as on the plane.
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connectedToPlane: Boolean) {
                showNoFlight(connectedToPlane)
            }
        })
    }

    private fun handleUpcomingFlight(flightInfo: FlightInfo.Upcoming) {
        flightNumber = ""
        view?.showUpcomingFlight(flightInfo.upcomingFlight, appConfiguration.hideFlightNumber())
    }

    private fun showNoFlight(isConnectedToPlane: Boolean) {
        flightNumber = ""
        view?.showNoFlight(DateTime.now().toString(DATE_FORMAT), isConnectedToPlane)
    }

    private fun onCurrentFlightInfoChange(flightInfo: CurrentFlightInfo) {
        view?.showDuration(flightInfo.timeToDestinationInMinutes)
        // showETA is skipped when the ETA is null or empty; a present value is parsed and
        // re-printed as "HH:mm" before getTime converts it to 12-hour form.
        if (!TextUtils.isEmpty(flightInfo.estimatedArrivalTime)) {
            // Input is 24-hour "HH:mm". It is normalised to 24-hour "HH:mm" before
            // getTime().
            val eta = DateTimeFormat.forPattern("HH:mm").parseLocalTime(flightInfo.estimatedArrivalTime).toString("HH:mm")
            // Example: "17:05" becomes "05:05 PM" when the default locale is English; the AM/PM
            // marker follows the default locale.
            val time = getTime(eta)
            view?.showETA(time)
        }
        if (flightInfo.flight.flightNumber != flightNumber) {
            flightNumber = flightInfo.flight.flightNumber
            view?.showFlight(flightInfo.flight, appConfiguration.hideFlightNumber())
            // Connectivity is requested here only when the flight changes; later changes come
            // through onConnectivityStatusChange from the listener registered in attachView.
            if (!appConfiguration.disableConnectivityStatus()) {
                onConnectivityStatusChange()
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getTime(eta: String): String {
        return try {
            val initialDateFormat = SimpleDateFormat("HH:mm")
            val date = initialDateFormat.parse(eta)
            val finalDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
            finalDateFormat.format(date)
        } catch (e: Exception) {
            // falls back to the unformatted time
            eta
        }
    }

    /**
     * The first callback forwards the reported connection state, and the second callback sends
     * false, so the view always gets a definite value.
     */
    override fun onConnectivityStatusChange() {
        satelliteConnectivityProvider.requestConnectivity({ connected -> view?.showConnectivity(connected) }, { view?.showConnectivity(false) })
    }

    interface FlightModuleView {
        fun showUpcomingFlight(upcomingFlight: UpcomingFlight, hideFlightNumber: Boolean)
        fun showFlight(flight: Flight, hideFlightNumber: Boolean)
        fun showConnectivity(available: Boolean)
        fun showDuration(minutes: Int)
        fun showETA(arrivalTime: String)
        fun showNoFlight(date: String, onPlane: Boolean)
    }
}
