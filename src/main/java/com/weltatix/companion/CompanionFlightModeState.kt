package com.weltatix.companion

/**
 * Flight mode state of the companion app: idle, in the air or on the ground.
 */
sealed interface CompanionFlightModeState {

	/**
	 * Data objects give readable toString output and keep when over this interface exhaustive.
	 */
	data object Idle : CompanionFlightModeState

	data object AirMode : CompanionFlightModeState

	data object GroundMode : CompanionFlightModeState
}
