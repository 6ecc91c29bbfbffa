/*
 * Connects the app's flight selection to the inflight SDK services for route lists, live flight
 * data, ground metadata, parental control and a local flight store. Callback-based SDK calls
 * become suspend functions via suspendCancellableCoroutine, and errors resolve to an empty list or
 * blank attributes rather than throwing. Saving or removing the local flight re-pushes ground
 * metadata flight attributes, using the stored flight or else defaults fetched once and cached on
 * the ground metadata service, then reports new root init data to the SDK listener.
 */
package com.weltatix.companion.network.data.flight

import aero.panasonic.inflight.services.airlineinfo.AirlineRoutesV1
import aero.panasonic.inflight.services.airlineinfo.RouteItem
import aero.panasonic.inflight.services.airlineinfo.RoutesFilter
import aero.panasonic.inflight.services.flightdata.v2.FlightData
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs
import aero.panasonic.inflight.services.metadata.v2.Category
import aero.panasonic.inflight.services.metadata.v2.GroundMetadata
import aero.panasonic.inflight.services.metadata.v2.Metadata
import aero.panasonic.inflight.services.metadata.v2.Request
import aero.panasonic.inflight.services.user.v2.preferences.Preferences

import android.util.Log

import com.weltatix.companion.CompanionAppModule
import com.weltatix.companion.CompanionFlightModeState
import com.weltatix.companion.CompanionRootInitData
import com.weltatix.companion.CompanionRootInitState
import com.weltatix.companion.extensions.rawData
import com.weltatix.companion.model.CityCode
import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.model.toFlightAttributes
import com.weltatix.companion.model.toFlightOption
import com.weltatix.companion.network.CompanionSdkListener
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

import java.util.Date

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.firstOrNull

class FlightRepositoryImpl(
    private val sdkManager: CompanionSdkManagerV2,
    private val sdkListener: CompanionSdkListener,
    private val localStorage: FlightDetailsLocalRepository
) : FlightRepository {


    override suspend fun fetchFlightOptions(): List<FlightOption> {
        // The cast throws ClassCastException if the service is not an AirlineRoutesV1 instance.
        val airlineSvc = sdkManager.airlineRoutesService.getService() as AirlineRoutesV1
        return suspendCancellableCoroutine { continuation ->
            val filter = RoutesFilter()
            airlineSvc.getRoutes(filter, object : AirlineRoutesV1.RoutesListener {
                override fun onRouteItemsReceived(items: List<RouteItem>?) {
                    // Resumes only while the caller is still waiting, so a cancelled fetch does
                    // not deliver routes.
                    if (continuation.isActive) {
                        continuation.resume(flightOptions(items))
                    }
                }

                // Errors produce an empty list, so callers see the same result for a failure and
                // for an airline with no routes.
                override fun onError(error: AirlineRoutesV1.Error) {
                    continuation.resume(emptyList())
                }
            })
        }
    }

    override suspend fun getFlightInfoIfWifiConnected(): FlightOption? {
        val flightSvc = sdkManager.flightDataService.getService() as FlightData

        // A null or empty flight number counts as not being connected to the aircraft, and no
        // FlightOption is built.
        if (flightSvc.flightNumber.isNullOrEmpty()) {
            return null
        }

        Log.d("PacSdk", "destination : ${flightSvc.destinationIata}, departure : ${flightSvc.departureIata}, flight no : ${flightSvc.flightNumber}")

        return flightSvc.toFlightOption()
    }

    override suspend fun setParentalControl(parentalControlOption: ParentalControlOption) {
        val userPrefsSvc = sdkManager.userPreferencesService.getService() as Preferences
        // The SDK takes the rating as the string form of the option's code.
        userPrefsSvc.setParentalControlRating(parentalControlOption.code.toString())
        sdkListener.onParentalControlChanged(parentalControlOption)
    }

    /**
     * A null route list maps to an empty list; each city name is the first value of the airport's
     * cityName map, or an empty string when any part of that chain is null.
     */
    private fun flightOptions(items: List<RouteItem>?): List<FlightOption> {
        if (items == null) return emptyList()
        return items.map {
            FlightOption(
                arrivalOption = CityCode(it.arrivalAirport?.cityName?.values?.firstOrNull() ?: "", it.arrivalAirport.iataCode),
                departureOption = CityCode(it.departureAirport?.cityName?.values?.firstOrNull() ?: "", it.departureAirport.iataCode),
                flightNumber = it.flightNumber
            )
        }
    }

    override suspend fun fetchDefaultFlightAttributes(): FlightIdentifierAttrs {
        val svc = sdkManager.groundMetadataService
        // Once cached on the service, defaults are returned without another metadata request.
        val cached = svc.defaultFlightAttributes
        cached?.let { return it }

        val metadata = svc.getService() as GroundMetadata
        return suspendCancellableCoroutine { cont ->
            metadata
                .getCategoriesWithRootCategory(
                    CompanionAppModule.DEFAULT_SEAT_CLASS,
                    "ped_mainmenu",
                    object : Metadata.OnCategoryListReceivedListener {

                        override fun onCategoryListReceived(
                            categories: List<Category>?,
                            request: Request<*, *>?
                        ) {
                            // All three defaults come from the first category's attributes only; a
                            // missing category or attribute leaves that field null.
                            val origin = categories?.firstOrNull()?.attributes?.get("default_route_origin")?.rawData()
                            val destination = categories?.firstOrNull()?.attributes?.get("default_route_destination")?.rawData()
                            val flightNumber = categories?.firstOrNull()?.attributes?.get("default_route_flightnumber")?.rawData()
                            // Built with the current date and empty strings, then the three route
                            // fields are overwritten with the values read above.
                            val attrs = FlightIdentifierAttrs(Date(), "", "", "", "", "")
                            attrs.origin = origin
                            attrs.destination = destination
                            attrs.aircraftFlightNumber = flightNumber
                            // Only a successful lookup is cached, so after an error the next call
                            // queries the metadata again.
                            svc.defaultFlightAttributes = attrs
                            cont.resume(attrs)
                        }

                        override fun onMetadataError(error: Metadata.Error) {
                            Log.e("PacSdk", "Cannot set default flight attributes!")
                            // The error result is a blank attribute set that is not cached.
                            cont.resume(FlightIdentifierAttrs(Date(), "", "", "", "", ""))
                        }

                    }

                )
                .executeAsync()
        }
    }

    override suspend fun setGroundMetadataFlightAttributes(flightIdentifierAttrs: FlightIdentifierAttrs) {
        // When the ground metadata service is not initialized, the attributes are silently
        // dropped.
        if (sdkManager.groundMetadataService.isInitialized()) {
            (sdkManager.groundMetadataService.getService() as GroundMetadata).setFlightIdentifierAttributes(flightIdentifierAttrs)
        }
    }

    override suspend fun saveLocalFlightDetails(data: FlightOption) {
        // Stored first so that setGroundFlightAttributes reads this flight rather than the
        // previous one.
        localStorage.saveFlightDetails(data)
        setGroundFlightAttributes()
        sdkListener.onRootInitDataChanged(CompanionRootInitData(data, CompanionRootInitState.AddLocalFlightData))
    }

    override suspend fun removeLocalFlight() {
        localStorage.removeFlightDetails()
        // With the stored flight gone, ground attributes fall back to the default route.
        setGroundFlightAttributes()
        sdkListener.onRootInitDataChanged(CompanionRootInitData(null, CompanionRootInitState.RemoveLocalFlightData))
    }

    override suspend fun getLocalFlightDetails(): FlightOption? {
        // Takes the flow's first emission, or null if it completes without emitting.
        return localStorage.getFlightDetails().firstOrNull()
    }

    override suspend fun setGroundInitState() {
        val state = getLocalFlightDetails()
        sdkListener.onRootInitDataChanged(CompanionRootInitData(state, CompanionRootInitState.GroundModeInit , CompanionFlightModeState.GroundMode))
    }

    override suspend fun setAirInitState() {
        // Air mode discards any ground-selected flight and reports the aircraft's live flight,
        // which is null when no flight number is available.
        localStorage.removeFlightDetails()
        val flight: FlightOption? = getFlightInfoIfWifiConnected()
        sdkListener.onRootInitDataChanged(CompanionRootInitData(flight, CompanionRootInitState.AirModeInit, CompanionFlightModeState.AirMode))
    }

    override suspend fun setGroundFlightAttributes() {
        val localFlight = getLocalFlightDetails()
        // For example, after saveLocalFlightDetails the stored flight's attributes are pushed;
        // after removeLocalFlight the cached or freshly fetched defaults are pushed instead.
        if(localFlight != null){
            setGroundMetadataFlightAttributes(localFlight.toFlightAttributes())
        }else {
            val defaultFlight = fetchDefaultFlightAttributes()
            setGroundMetadataFlightAttributes(defaultFlight)
        }
    }


}
