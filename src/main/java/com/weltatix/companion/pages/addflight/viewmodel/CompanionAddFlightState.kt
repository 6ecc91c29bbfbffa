/*
 * Holds the add-flight screen's UI state as immutable values with defaults.
 */
package com.weltatix.companion.pages.addflight.viewmodel

import com.weltatix.companion.model.FlightOption

/**
 * selectedOption always has a value, unlike the nullable savedFlightOption.
 */
data class CompanionAddFlightState(
    val isLoading: Boolean = false,
    val isChangeFlightPage: Boolean = false,
    val isDatePickerDialogShown: Boolean = false,
    val savedFlightOption: FlightOption? = null,
    val selectedOption: FlightOption = FlightOption(),
    val flightOptions: List<FlightOption> = listOf(),
)
