/*
 * Declares suspending operations for fetching flight information and options, keeping a local copy
 * of a flight, switching between ground and air states, setting flight identifier attributes and
 * applying parental control options.
 */
package com.weltatix.companion.network.data.flight

import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs
import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

interface FlightRepository {

    suspend fun getFlightInfoIfWifiConnected(): FlightOption?

    suspend fun removeLocalFlight()

    suspend fun saveLocalFlightDetails(flightOption: FlightOption)

    suspend fun getLocalFlightDetails(): FlightOption?

    suspend fun setGroundFlightAttributes()

    suspend fun setGroundInitState()

    suspend fun fetchFlightOptions(): List<FlightOption>

    suspend fun setGroundMetadataFlightAttributes(flightIdentifierAttrs: FlightIdentifierAttrs)

    suspend fun fetchDefaultFlightAttributes(): FlightIdentifierAttrs?

    suspend fun setAirInitState()

    suspend fun setParentalControl(parentalControls: ParentalControlOption)
}
