/*
 * Bundles an optional flight option with the root-init and flight-mode states, both starting at
 * Idle.
 */
package com.weltatix.companion

import com.weltatix.companion.model.FlightOption

data class CompanionRootInitData(
    val flightOption: FlightOption? = FlightOption(),
    val rootInitState: CompanionRootInitState = CompanionRootInitState.Idle,
    val flightModeState: CompanionFlightModeState = CompanionFlightModeState.Idle
)
