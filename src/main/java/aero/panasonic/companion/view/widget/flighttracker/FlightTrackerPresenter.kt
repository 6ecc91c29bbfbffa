/*
 * Drives a flight tracker display from two combined streams: the current flight info and whether
 * the network reports a connection. present subscribes on an io thread and delivers each pair on
 * the main thread to handleFlightInfo, which sends current, upcoming and absent flights to the
 * matching view calls. Errors are logged and answered with a ping that picks which "no flight"
 * message to show. The presenter listens for connectivity changes from construction and
 * resubscribes on each one, while attachView and detachView hold the view reference that every
 * display call goes through. flightNumber remembers the flight last displayed, so its details are
 * redrawn only when it changes.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.formatting.TimeFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

class FlightTrackerPresenter(private val timeFormatter: TimeFormatter,
                             private val appConfiguration: AppConfiguration,
                             private val flightInfoProvider: FlightInfoProvider,
                             private val networkDao: NetworkDao,
                             private val ifeConnectivityHelper: IFEConnectivityHelper) : IFEConnectivityHelper.OnConnectionStatusChangedListener {

    /**
     * Last flight number passed to displayFlight; set to "" whenever no current flight is shown,
     * so the next current flight counts as new and is displayed again.
     */
    private var flightNumber: String? = null
    /**
     * Nullable, so updates that arrive while no view is attached are dropped by the safe calls.
     */
    private var view: FlightTrackerDisplay? = null
    /**
     * Holds the combined subscription; it is cleared on detach and on every connectivity change.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private val LOG = LoggerFactory.getLogger(FlightTrackerPresenter::class.java)

        // Lives in the companion, so it is shared by every presenter; only the LOCAL_ONLY branch
        // of handleFlightInfo moves it away from UNKNOWN.
        var flightTrackerDisplayStatus = FlightTrackerDisplayStatus.UNKNOWN
    }

    init {
        // Registered at construction, so connectivity changes call present even before any view is
        // attached.
        ifeConnectivityHelper.addListener(this)
    }

    fun attachView(view: FlightTrackerDisplay) {
        this.view = view
        // detachView removes the listener, so a view attached again (the tracker shown again)
        // gets it back, once.
        ifeConnectivityHelper.removeListener(this)
        ifeConnectivityHelper.addListener(this)
    }

    fun detachView() {
        view = null
        ifeConnectivityHelper.removeListener(this)
        disposable.clear()
    }

    fun present() {
        // combineLatest emits only after both sources have emitted once, then again on each new
        // value from either, pairing the latest flight info with the latest connection flag.
        disposable.add(Observables.combineLatest(flightInfoProvider.flightInfo(), networkDao.connected())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = this::handleError,
                        onNext = this::handleFlightInfo
                ))
    }

    private fun handleFlightInfo(zippedResponse: Pair<FlightInfo, Boolean>) {
        val response = zippedResponse.first

        when (response) {
            is FlightInfo.Current -> {
                // On a LOCAL_ONLY flight, only show the flight tracker once
                // both flight altitude and progress are >= 0
                if (appConfiguration.playbackMode == AppConfiguration.PlaybackMode.LOCAL_ONLY) {
                    if (response.currentFlightInfo.altitude >= 0 && response.currentFlightInfo.progress >= 0) {
                        flightTrackerDisplayStatus = FlightTrackerDisplayStatus.SHOW
                        showCurrentFlight(response)
                    } else {
                        // Hide the flight tracker
                        flightTrackerDisplayStatus = FlightTrackerDisplayStatus.HIDE
                        view?.hide()
                    }
                } else {
                    showCurrentFlight(response)
                }
            }
            is FlightInfo.Upcoming -> showUpcomingFlight(response)
            is FlightInfo.None -> showNoFlight(zippedResponse.second)
        }
    }

    /**
     * An error ends the Rx subscription, so no more flight data arrives until a connectivity
     * change calls present again.
     */
    private fun handleError(t: Throwable) {
        LOG.error("Error getting flight data", t)
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                showNoFlight(connected)
                flightNumber = ""
            }
        })
    }

    private fun showCurrentFlight(currentFlight: FlightInfo.Current) {
        // When the flight is the same, only progress and time to arrival are refreshed.
        if (flightNumber != currentFlight.currentFlightInfo.flight.flightNumber) {
            // We are on a new flight!
            flightNumber = currentFlight.currentFlightInfo.flight.flightNumber
            view?.displayFlight(currentFlight.currentFlightInfo.flight)
        }
        // A NaN progress is replaced by a fixed value, so the view never receives NaN.
        view?.displayFlightProgress(
                if (currentFlight.currentFlightInfo.progress.isNaN()) {
                    0.0450f
                } else {
                    currentFlight.currentFlightInfo.progress
                })
        view?.displayFlightTimeToArrival(currentFlight.currentFlightInfo,
                timeFormatter.formatMinutesToHM(currentFlight.currentFlightInfo.timeToDestinationInMinutes))
    }

    private fun showUpcomingFlight(upcomingFlight: FlightInfo.Upcoming) {
        flightNumber = ""
        if (appConfiguration.flightTrackerMode == AppConfiguration.FlightTrackerMode.CURRENT_ONLY) {
            view?.hide()
        } else {
            view?.showUpcomingFlight(upcomingFlight.upcomingFlight)
        }
    }

    private fun showNoFlight(connectedToPlane: Boolean) {
        flightNumber = ""
        val time = DateTime.now()
        // CURRENT_ONLY hides the tracker both here and for upcoming flights.
        if (appConfiguration.flightTrackerMode == AppConfiguration.FlightTrackerMode.CURRENT_ONLY) {
            view?.hide()
        } else if (connectedToPlane) {
            view?.showNoCurrentFlightOnPlane()
        } else {
            // "MMMM yyyy" gives the full month name followed by the four-digit year of the current
            // time.
            view?.showNoCurrentFlight(time.toString("MMMM yyyy"))
        }
    }

    override fun onConnectionStatusChanged(status: IFEConnectivityHelper.Status) {
        // Every connectivity change resubscribes to the flight data, replacing earlier subscriptions.
        disposable.clear()
        present()
    }
}
