/*
 * Caches an airline's route list and answers linked lookups over it: which departure airports,
 * arrival airports or flight numbers fit whichever of the other two are already chosen. loadRoutes
 * must finish first. It gets the routes service through requestSDKService, which initializes and
 * caches the service on first use, and stores the received items in allRouteItems. Each request
 * method filters that shared list on the background executor, drops routes whose airports have no
 * city name, removes duplicates, sorts, and hands the result to the listener on the UI executor.
 * Until a load succeeds, every request yields an empty list.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airlineinfo.AirlineRoutesV1
import aero.panasonic.inflight.services.airlineinfo.RouteItem
import aero.panasonic.inflight.services.airlineinfo.RoutesFilter

import android.content.Context

import java.util.concurrent.Executor

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Implementation of [AirlineRoutesProvider] using the [AirlineRoutesV1] service.
 */
class AirlineRoutesProviderV1(private val context: Context,
                              private val inFlight: InFlight,
                              private val cityNameProvider: CityNameProvider,
                              private val backgroundExecutor: Executor,
                              private val uiExecutor: UiExecutor
): AirlineRoutesProvider {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(AirlineRoutesProviderV1::class.java)
    }

    /**
     * Set only by the init callback in requestSDKService; it stays null if initialization fails or
     * returns a service of another type.
     */
    private var airlineRoutesV1: AirlineRoutesV1? = null
    /**
     * Replaced as a whole by a successful load and read by all three request methods; a failed
     * load keeps the previous list.
     */
    private var allRouteItems: List<RouteItem> = emptyList()

    override fun loadRoutes(completeListener: () -> Unit, errorListener: () -> Unit) {
        requestSDKService({
            it.getRoutes(RoutesFilter(), object : AirlineRoutesV1.RoutesListener {
                override fun onRouteItemsReceived(routeItems: MutableList<RouteItem>?) {
                    // A null list counts as a failure, while an empty list is stored and reported
                    // as complete.
                    if (routeItems != null) {
                        allRouteItems = routeItems
                        completeListener()
                    } else {
                        errorListener()
                    }
                }

                override fun onError(error: AirlineRoutesV1.Error?) {
                    LOG.error("error requesting all airline routes={}", error?.name)
                    errorListener()
                }
            })
        }, errorListener)
    }

    override fun requestDepartureAirports(arrivalIata: String?, flightNumber: String?, listener: (List<Airport>) -> Unit, errorListener: () -> Unit) {
        backgroundExecutor.execute {
            // A null arrivalIata or flightNumber places no constraint. For example, with arrival
            // "B" and routes A→B, A→B, C→B, the result holds airports A and C once each, as far as
            // Airport's equals treats equal codes and names as the same.
            val uniqueList = allRouteItems
                .filter { shouldIncludeDepartureItem(it, arrivalIata, flightNumber) }
                .map {
                    val iata = it.departureAirport.iataCode
                    val cityName = cityNameProvider.getCityName(iata)
                    Airport(iata, cityName)
                }
                .distinct()
                .sortedBy { it.airportName }
            // The list is built off the UI thread, but the listener is only ever called on the UI
            // executor.
            uiExecutor.execute { listener(uniqueList) }
        }
    }

    private fun shouldIncludeDepartureItem(routeItem: RouteItem,
                                           arrivalIata: String?,
                                           flightNumber: String?): Boolean {

        if (routeItem.departureAirport.iataCode.isNullOrEmpty()) {
            return false
        }
        // Routes whose departure code has no known city are hidden, so every listed airport has a
        // name to sort and show.
        if (cityNameProvider.getCityName(routeItem.departureAirport.iataCode).isNullOrEmpty()) {
            return false
        }
        if (arrivalIata != null && routeItem.arrivalAirport.iataCode != arrivalIata) {
            return false
        }
        if (flightNumber != null && routeItem.flightNumber != flightNumber) {
            return false
        }
        return true
    }

    /**
     * Mirrors requestDepartureAirports with the roles of the two airports swapped.
     */
    override fun requestArrivalAirports(departureIata: String?, flightNumber: String?, listener: (List<Airport>) -> Unit, errorListener: () -> Unit) {
        backgroundExecutor.execute {
            val uniqueList = allRouteItems
                .filter { shouldIncludeArrivalItem(it, departureIata, flightNumber) }
                .map {
                    val iata = it.arrivalAirport.iataCode
                    val cityName = cityNameProvider.getCityName(iata)
                    Airport(iata, cityName)
                }
                .distinct()
                .sortedBy { it.airportName }
            uiExecutor.execute { listener(uniqueList) }
        }
    }

    private fun shouldIncludeArrivalItem(routeItem: RouteItem,
                                           departureIata: String?,
                                           flightNumber: String?): Boolean {

        if (routeItem.arrivalAirport.iataCode.isNullOrEmpty()) {
            return false
        }
        if (cityNameProvider.getCityName(routeItem.arrivalAirport.iataCode).isNullOrEmpty()) {
            return false
        }
        if (departureIata != null && routeItem.departureAirport.iataCode != departureIata) {
            return false
        }
        if (flightNumber != null && routeItem.flightNumber != flightNumber) {
            return false
        }
        return true
    }

    override fun requestFlightNumbers(departureIata: String?, arrivalIata: String?, listener: (List<String>) -> Unit, errorListener: () -> Unit) {
        backgroundExecutor.execute {
            val uniqueList = allRouteItems
                .filter { shouldIncludeFlightNumberItem(it, departureIata, arrivalIata) }
                .map {
                    it.flightNumber
                }
                .distinct()
                .sortedBy { it }
            uiExecutor.execute { listener(uniqueList) }
        }
    }

    private fun shouldIncludeFlightNumberItem(routeItem: RouteItem,
                                         departureIata: String?,
                                         arrivalIata: String?): Boolean {

        if (routeItem.flightNumber.isNullOrEmpty()) {
            return false
        }
        if (departureIata != null && routeItem.departureAirport.iataCode != departureIata) {
            return false
        }
        if (arrivalIata != null && routeItem.arrivalAirport.iataCode != arrivalIata) {
            return false
        }
        // Unlike the airport filters, only a null city name excludes a route here; an empty name
        // still passes.
        if (cityNameProvider.getCityName(routeItem.departureAirport.iataCode) == null ||
            cityNameProvider.getCityName(routeItem.arrivalAirport.iataCode) == null) {
            return false
        }
        return true
    }

    // Uses the cached service when available, otherwise initializes it first.
    private fun requestSDKService(listener: (AirlineRoutesV1) -> Unit,
                                  errorListener: () -> Unit) {

        val airlineRoutesV1 = this.airlineRoutesV1
        // A cached service is passed to the listener inside the condition itself. Initialization
        // runs only when no service is cached yet.
        if (airlineRoutesV1 == null || listener.invoke(airlineRoutesV1) == null) {

            AirlineRoutesV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, serviceVersion: String?) {
                    // The cast with as? turns a service of any other type into null, which then
                    // leads to errorListener below.
                    this@AirlineRoutesProviderV1.airlineRoutesV1 = service as? AirlineRoutesV1
                    this@AirlineRoutesProviderV1.airlineRoutesV1?.let {
                        listener.invoke(it)
                    } ?: errorListener.invoke()
                }

                override fun onInitServiceFailed(serviceVersion: String?, error: InFlight.Error?) {
                    // Both failure paths in this callback end in errorListener, so the caller of
                    // loadRoutes always gets one of its two callbacks.
                    LOG.debug("error initializing AirlineRoutesV1={}", error?.name)
                    errorListener.invoke()
                }
            }, inFlight)
        }
    }

}
