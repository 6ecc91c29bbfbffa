/*
 * Lists, as singleton states, the phases of root initialization, from Idle through air or ground
 * mode to local flight data changes.
 */
package com.weltatix.companion

sealed interface CompanionRootInitState {

    data object Idle : CompanionRootInitState
    data object AirModeInit : CompanionRootInitState
    data object GroundModeInit : CompanionRootInitState
    data object ConnectionLost : CompanionRootInitState
    data object AddLocalFlightData : CompanionRootInitState
    data object RemoveLocalFlightData : CompanionRootInitState
}
