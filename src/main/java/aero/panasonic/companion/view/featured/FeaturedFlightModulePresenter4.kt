/*
 * Drives a flight card by merging the flight-info stream with the network-connected stream, then
 * showing the current flight, an upcoming flight or a no-flight state on the attached view.
 * attachView must come before present, because every update goes through the nullable view and is
 * dropped while none is attached. The flightNumber field remembers the flight last drawn, so
 * repeated current-flight emissions only refresh duration and ETA, while clearing it forces the
 * next current flight to be redrawn. detachView reverses attachView and disposes the subscription.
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

class FeaturedFlightModulePresenter4(
  private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
  private val appConfiguration: AppConfiguration,
  private val flightInfoProvider: FlightInfoProvider,
  private val networkDao: NetworkDao
) : Module.Presenter<FeaturedFlightModulePresenter4.FlightModuleView>, SatelliteConnectivityProvider.StatusChangeListener {

  private var view: FlightModuleView? = null
  private var flightNumber: String? = null
  /**
   * Holds the flight subscription made in present so that detachView can dispose it.
   */
  private val disposable = CompositeDisposable()

  override fun attachView(v: FlightModuleView) {
    this.view = v
    satelliteConnectivityProvider.registerListener(this)
  }

  override fun present() {
    // combineLatest waits until both sources have emitted once, then pairs the latest values on
    // every new emission; work runs on the IO scheduler and results are delivered on the Android
    // main thread.
    disposable.add(
        Observables.combineLatest(flightInfoProvider.flightInfo(), networkDao.connected())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = ::handleFlightInfo,
                onError = ::handleFlightInfoError
            )
    )
  }

  /**
   * The Boolean in the pair is the network-connected flag, and only the no-flight case reads it.
   */
  private fun handleFlightInfo(zippedResponse: Pair<FlightInfo, Boolean>) {
    val flightInfo = zippedResponse.first
    when (flightInfo) {
      is FlightInfo.Current -> onCurrentFlightInfoChange(flightInfo.currentFlightInfo)
      is FlightInfo.Upcoming -> showUpcomingFlight(flightInfo.upcomingFlight)
      is FlightInfo.None -> showNoFlight(zippedResponse.second)
    }
  }

  /**
   * An error ends the combined subscription, so after logging it falls back to a one-off ping and
   * shows the no-flight state with the ping result; no further updates arrive until present runs
   * again.
   */
  private fun handleFlightInfoError(throwable: Throwable) {
    LOG.error("Error getting flight info", throwable)
    flightNumber = ""
    networkDao.ping(object : NetworkDao.PingListener {
      override fun onConnectionReceived(connected: Boolean) {
        showNoFlight(connected)
      }
    })
  }

  private fun showUpcomingFlight(upcomingFlight: UpcomingFlight) {
    // Set to empty rather than null, so a later current flight with a non-empty number differs and
    // is redrawn.
    flightNumber = ""
    view?.showUpcomingFlight(upcomingFlight, appConfiguration.hideFlightNumber())
  }

  private fun showNoFlight(connectedToPlane: Boolean) {
    flightNumber = ""
    view?.showNoFlight(DateTime.now().toString(DATE_FORMAT), connectedToPlane)
  }

  override fun detachView() {
    this.view = null
    // Null, so the next attach redraws the current flight in full.
    flightNumber = null
    satelliteConnectivityProvider.unregisterListener(this)
    disposable.clear()
  }

  private fun onCurrentFlightInfoChange(flightInfo: CurrentFlightInfo) {
    view?.showDuration(flightInfo.timeToDestinationInMinutes)

    if (!flightInfo.estimatedArrivalTime.isNullOrEmpty()) {
      // Reads the ETA as 24-hour "HH:mm" and re-renders it as 24-hour "HH:mm" before getTime
      // formats it again.
      val estimatedTime = DateTimeFormat.forPattern("HH:mm").parseLocalTime(flightInfo.estimatedArrivalTime)
          .toString("HH:mm")

      val time = getTime(estimatedTime)
      view?.showETA(time)
    }

    // Only a change of flight number redraws the flight and re-requests connectivity; duration and
    // ETA update on every emission.
    if (flightInfo.flight.flightNumber != this.flightNumber) {
      this.flightNumber = flightInfo.flight.flightNumber
      view?.showFlight(flightInfo.flight, appConfiguration.hideFlightNumber())

      if (!appConfiguration.disableConnectivityStatus()) {
        onConnectivityStatusChange()
      }
    }
  }

  @SuppressLint("SimpleDateFormat")
  fun getTime(eta: String): String {
    var arrivalTime = eta
    try {
      val oldDateString = "HH:mm"
      val newDateString = "hh:mm a"
      val dateObj = SimpleDateFormat(oldDateString).parse(eta)
      val sdf = SimpleDateFormat(newDateString, Locale.getDefault())
      arrivalTime = sdf.format(dateObj)

    } catch (e: Exception) {
      // keeps the unformatted time when it cannot be parsed
    }

    return arrivalTime
  }

  override fun onConnectivityStatusChange() {
    // The first callback shows the reported availability, and the second shows connectivity as
    // unavailable.
    satelliteConnectivityProvider.requestConnectivity(
        { available -> view?.showConnectivity(available) },
        { view?.showConnectivity(false) }
    )
  }

  interface FlightModuleView {
    fun showFlight(flight: Flight, hideFlightNumber: Boolean)
    fun showUpcomingFlight(upcomingFlight: UpcomingFlight, hideFlightNumber: Boolean)
    fun showNoFlight(date: String?, onPlane: Boolean)
    fun showDuration(minutes: Int)
    fun showETA(arrivalTime: String?)
    fun showConnectivity(available: Boolean)
  }

  companion object {
    private val LOG = LoggerFactory.getLogger(FeaturedFlightModulePresenter4::class.java)
    /**
     * Joda pattern for the full month name followed by the four-digit year.
     */
    private const val DATE_FORMAT = "MMMM yyyy"
  }
}
