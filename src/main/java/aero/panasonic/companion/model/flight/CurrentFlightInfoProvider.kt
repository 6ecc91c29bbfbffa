/*
 * Gets flight data from the in-flight SDK, caches it and turns each update into a FlightInfo that
 * is pushed through a replaying subject. Callers that arrive while the SDK is initializing are
 * queued, and a single initService call serves all of them with the data or an error. After a
 * successful init the provider subscribes to field changes, so later updates flow through
 * handleFlightData into the subject. Each open-flight update also stores the flight number in
 * preferences and resets the initial pair prompt when that number changes.
 * handleNetworkDisconnected drops the cache, so the next caller initializes again.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.flightdata.FlightDataV1
import aero.panasonic.inflight.services.flightdata.FlightDataV1Info
import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * This class turns the SDK flight data into flight info.
 * This class should allow the app to create a  flight info Observable that will emit the latest model when
 * observed. If the flight data cannot be obtained, the observable emits FlightInfo.None instead of an error.
 *
 * It also gives access to single flight data values such as the tail number and the flight number.
 */

class CurrentFlightInfoProvider constructor(
        private val context: Context, private val inFlight: InFlight,
        private val cityNameProvider: CityNameProvider,
        private val userDataStore: UserDataStore
) {
    /**
     * Cached SDK object, null until init succeeds and again after handleNetworkDisconnected; init
     * reads and writes it while holding the initListeners lock.
     */
    private var flightData: FlightDataV1? = null

    private val preferences = context.getSharedPreferences("WelcomeScreenPreferences", Context.MODE_PRIVATE)
    /**
     * Replays the latest FlightInfo to each new subscriber, so late observers get the current
     * state without a new SDK call.
     */
    private val flightInfoSubject = BehaviorSubject.create<FlightInfo>()
    /**
     * Never decremented here, so only the first subscription over the provider's lifetime pushes
     * the initial data.
     */
    private val subscriberCount = AtomicInteger(0)

    /**
     * Success callbacks waiting for init, also used as the lock object; a non-empty list means an
     * initService call is pending.
     */
    internal var initListeners = ArrayList<(FlightDataV1) -> Unit>()
    private val initErrorListeners = ArrayList<(Throwable) -> Unit>()

    /**
     * Each subscription runs init, then switches to the subject; any init error becomes a single
     * FlightInfo.None.
     */
    fun flightInfo(): Observable<FlightInfo> = flightData()
            .flatMapObservable { flightData ->
                flightInfoSubject.doOnSubscribe {
                    // For example, the first subscriber reads 0 and pushes the data into the
                    // subject; a second reads 1 and gets only the replayed value.
                    if (subscriberCount.andIncrement == 0) {
                        handleFlightData(flightData) }}
            }.onErrorReturnItem(FlightInfo.None())


    /**
     * Handles raw flight data from Panasonic.
     * @param v flight data
     */
    internal fun handleFlightData(v: FlightDataV1) {

            // A plain string comparison with "close"; any other state, including unexpected ones,
            // is handled as an open flight.
            if (v.flightState == CLOSED_FLIGHT_STATUS) {
                flightInfoSubject.onNext(FlightInfo.None())
            } else {
                handleOpenFlightData(v)
            }
    }

    private fun handleOpenFlightData(v: FlightDataV1) {
        // Both city names are looked up by IATA code before the Flight is built.
        val originCity = cityNameProvider.getCityName(v.originIata)
        val destinationCity = cityNameProvider.getCityName(v.destinationIata)

        handleCityNames(v, originCity, destinationCity)
    }

    private fun handleCityNames(v: FlightDataV1, originCity: String, destinationCity: String) {
        val flight = Flight(
                flightNumber = v.flightNumber,
                departureIata = v.originIata,
                arrivalIata = v.destinationIata,
                departureCity = originCity,
                arrivalCity = destinationCity,
                departureDateTime = v.timeAtTakeOff,
                departureIcao = v.originIcao,
                arrivalIcao = v.destinationIcao,
                distanceCovered = v.distanceCoveredPercentage
        )

        val info = CurrentFlightInfo(
                flight,
                v.distanceToOrigin,
                v.distanceToDestination,
                v.timeToDestination,
                v.altitude,
                v.estimatedArrivalTime,
                v.distanceCoveredPercentage
        )

        // Always update the flightInfo value so that it stays current

        flightInfoSubject.onNext(FlightInfo.Current(info))

        // If the flight number is different from the one saved in the preferences,
        // save the new one and reset the initial pair prompt
        if (v.flightNumber.length > 0 && !preferences.getString("flightNumber", "0").equals(v.flightNumber, false)) {
            // The stored default "0" means the first non-empty flight number always differs, is
            // saved, and resets the prompt; an empty flight number skips this block.
            with(preferences.edit()) {
                putString("flightNumber", v.flightNumber)
                userDataStore.setShownInitialPairPrompt(false)
                // commit writes synchronously on the calling thread, which may be the SDK callback
                // thread.
                commit()
            }
        }
    }

    /**
     * This method retrieves the flight data from SDK
     *
     */
    private fun flightData(): Maybe<FlightDataV1> {
        // Bridges the callback-based init to Rx: the first callback fires onSuccess or onError
        // once.
        return Maybe.create { emitter ->
            init(
                    listener = { emitter.onSuccess(it) },
                    errorListener = { emitter.onError(it) }
            )
        }
    }

    /**
     * Initialize the Panasonic SDK to gain access to flight data
     * @param listener to be called on successful init
     * @param errorListener to be called when an exception occurs
     */
    private fun init(listener: (FlightDataV1) -> Unit, errorListener: (Throwable) -> Unit) {
        // Holding the lock keeps the cache check and the queue add atomic, so concurrent callers
        // cannot start two initService calls.
        synchronized(initListeners) {
            val flightData = this.flightData

            // With cached data the listener runs at once, on the caller's thread and still under
            // the lock.
            if (flightData != null) {
                listener(flightData)
            } else {
                initListeners.add(listener)
                initErrorListeners.add(errorListener)
                // Only the caller that makes the queue size 1 starts the SDK init; later callers
                // just wait in the queue.
                if (initListeners.size == 1) {
                    FlightDataV1.initService(context, object: IInFlightCallback {
                        override fun onInitServiceComplete(data: Any?, message: String?) {
                            synchronized(initListeners) {
                                // A null result or a non-FlightDataV1 result leaves the cache null
                                // and goes to the error branch.
                                this@CurrentFlightInfoProvider.flightData = data as? FlightDataV1
                                val flightData = this@CurrentFlightInfoProvider.flightData
                                if (flightData != null) {
                                    initListeners.forEach { it(flightData) }
                                    initListeners.clear()
                                    initErrorListeners.clear()
                                    // Registers for the fields in subscribeList; each reported
                                    // change goes through handleFlightData on the SDK's callback.
                                    flightData.subscribe(subscribeList, object: FlightDataV1.FlightDataListener {
                                        override fun onFlightDataChanged(flightDataV1: FlightDataV1, flightDataV1Info: FlightDataV1Info) {
                                            handleFlightData(flightDataV1)
                                        }
                                    })
                                } else {
                                    // Copied before clearing so the queues are empty before any
                                    // error callback runs.
                                    val errorListeners = initErrorListeners.toList()
                                    initListeners.clear()
                                    initErrorListeners.clear()
                                    errorListeners.forEach { it(IllegalStateException("Error initializing FlightDataV1")) }
                                }
                            }
                        }

                        override fun onInitServiceFailed(message: String?, error: InFlight.Error?) {
                            // The queues are cleared under the lock, but the errors are delivered
                            // outside it.
                            val errorListeners = synchronized(initListeners) {
                                initListeners.clear()
                                initErrorListeners.toList().also { initErrorListeners.clear() }
                            }
                            errorListeners.forEach { it(IllegalStateException("Error initializing FlightDataV1=${error?.name}")) }
                        }
                    }, inFlight)
                }
            }
        }
    }
    /**
     * Delivers the tail number from cached or newly initialized data, or forwards init errors.
     */
    fun getTailNumber(listener: (String) -> Unit, errorListener: (Throwable) -> Unit) {
        init({ listener(it.tailNumber) }, errorListener)
    }

    fun getFlightNumber(listener: (String) -> Unit, errorListener: (Throwable) -> Unit) {
        init({ listener(it.flightNumber) }, errorListener)
    }

    /**
     * Unsubscribes from updates and clears the cache without taking the lock; the next init call
     * starts the SDK again.
     */
    fun handleNetworkDisconnected() {
        flightData?.unsubscribe(subscribeList)
        flightData = null
    }

    companion object {

        /**
         * Fields requested from the SDK when subscribing for change notifications.
         */
        internal val subscribeList = arrayListOf(
                FlightDataV1Info.FLIGHT_NUMBER,
                FlightDataV1Info.TIME_TO_DESTINATION,
                FlightDataV1Info.DISTANCE_FROM_DEPARTURE,
                FlightDataV1Info.DISTANCE_TO_DESTINATION,
                FlightDataV1Info.ALTITUDE,
                FlightDataV1Info.CURRENT_COORDINATES,
                FlightDataV1Info.OPEN_FLIGHT,
                FlightDataV1Info.CLOSE_FLIGHT,
                FlightDataV1Info.DEPARTURE_ICAO,
                FlightDataV1Info.DESTINATION_ICAO,
                FlightDataV1Info.DEPARTURE_IATA,
                FlightDataV1Info.DESTINATION_IATA,
                FlightDataV1Info.ESTIMATED_ARRIVAL_TIME,
                FlightDataV1Info.TAIL_NUMBER)

        /**
         * The flightState value that marks a closed flight and maps to FlightInfo.None.
         */
        private const val CLOSED_FLIGHT_STATUS = "close"
    }
}
