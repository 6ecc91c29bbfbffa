/*
 * Renders the form for adding or changing a tracked flight: departure date, departure city,
 * arrival city and flight number, followed by an action button. The stateful screen collects the
 * view model's state, asks the model for validity and per-step enablement, and passes plain values
 * and callbacks to a stateless content composable, so the content can be previewed with fixed
 * values. The date row opens a dialog controlled by a flag in state. The city and flight-number
 * rows hand navigation to the caller through onSearchClicked with a localized title. Add and
 * remove run jobs on the model and report back through onFlightChanged once each job finishes.
 */
package com.weltatix.companion.pages.addflight.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.unit32
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.formatLocaleDateWithPattern
import com.weltatix.companion.model.CityCode
import com.weltatix.companion.navigation.AddFlightNavigation
import com.weltatix.companion.navigation.CompanionSearchScreenNavigation
import com.weltatix.companion.pages.addflight.FlightInputStep
import com.weltatix.companion.pages.addflight.viewmodel.CompanionAddFlightState
import com.weltatix.companion.pages.addflight.viewmodel.CompanionAddFlightViewModel
import com.weltatix.companion.pages.components.buttons.THYButton
import com.weltatix.companion.pages.components.pickers.DatePickerComponent
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState

import org.koin.androidx.compose.koinViewModel

/**
 * Stateful entry point that wires the view model to the content; the caller decides how search
 * destinations and flight changes are handled.
 */
@Composable
internal fun CompanionAddFlightScreen(
    model: CompanionAddFlightViewModel = koinViewModel(),
    onSearchClicked: (destination: CompanionSearchScreenNavigation, title: String) -> Unit,
    onFlightChanged: () -> Unit,
    onTopBarLaunched: (topBarState: TopBarState) -> Unit
) {
    val context = LocalContext.current
    // Reading state.value below makes this composable recompose whenever the model's state emits,
    // which keeps the dialog flag and the selected options current.
    val state = model.state.collectAsState()
    // These checks are plain calls rather than observed state, so they are re-evaluated only when
    // this composable recomposes, normally because the collected state changed.
    val isSelectedOptionsValid = model.isSelectedOptionValid()
    val isSavedOptionsValid = model.isSavedOptionValid()

    val canChangeFlight = model.canChangeFlight()
    val isDepartureCityEnabled = model.isStepEnabled(FlightInputStep.DEPARTURE)
    val isArrivalCityEnabled = model.isStepEnabled(FlightInputStep.ARRIVAL)
    val isFlightNumberEnabled = model.isStepEnabled(FlightInputStep.FLIGHT_NUMBER)

    val title = CompanionModule.keyToText(R.string.add_flight)

    // Companion topbar
    CompanionLaunchedTopBar(
        title = title,
        onTopBarLaunched = onTopBarLaunched
    )

    // Datepicker
    if (state.value.isDatePickerDialogShown) {
        // Shown only while isDatePickerDialogShown is true. Dismissing toggles the flag off. On
        // selection a null date is skipped, but the dialog is still toggled closed, so it never
        // stays open after a choice.
        DatePickerComponent(
            selectedDate = state.value.selectedOption.departureDate,
            onDismissRequest = model::toggleDatePickerDialog,
            onDateSelected = { value ->
                value?.let(model::updateFlightDate)
                model.toggleDatePickerDialog()
            }
        )
    }

    // Selection members, date
    CompanionAddFlightContent(
        state = state.value,
        formattedDate = state.value.selectedOption.departureDate?.formatLocaleDateWithPattern(
            locale = CompanionModule.appLocale
        ) ?: "",
        toggleDatePickerDialogVisibility = model::toggleDatePickerDialog,
        onSearchClicked = onSearchClicked,
        onAddFlightClicked = {
            model.addFlight().invokeOnCompletion {
                // invokeOnCompletion fires when the add job finishes, whether it succeeded, failed
                // or was cancelled, so the caller is told about a change in every case.
                onFlightChanged()
            }
        },
        onRemoveFlightClicked = {
            model.removeFlight().invokeOnCompletion {
                // Same completion rule as adding: onFlightChanged runs after the remove job ends,
                // whatever its outcome.
                onFlightChanged()
            }
        },
        isSelectedOptionValid = isSelectedOptionsValid,
        isSavedOptionValid = isSavedOptionsValid,
        canChangeFlight = canChangeFlight,
        isDepartureCityEnabled = isDepartureCityEnabled,
        isArrivalCityEnabled = isArrivalCityEnabled,
        isFlightNumberEnabled = isFlightNumberEnabled,
    )
}

/**
 * Stateless layout. Every value and action comes from parameters, so it holds no model reference
 * and can be rendered in the preview.
 */
@Composable
internal fun CompanionAddFlightContent(
    state: CompanionAddFlightState,
    formattedDate: String,
    toggleDatePickerDialogVisibility: () -> Unit,
    onSearchClicked: (destination: CompanionSearchScreenNavigation, title: String) -> Unit,
    onAddFlightClicked: () -> Unit,
    onRemoveFlightClicked: () -> Unit,
    isSelectedOptionValid: Boolean,
    isSavedOptionValid: Boolean,
    canChangeFlight: Boolean,
    isDepartureCityEnabled: Boolean,
    isArrivalCityEnabled: Boolean,
    isFlightNumberEnabled: Boolean,
) {

    // Titles are resolved here and sent with each search destination, so the search screen can
    // show the same label as the row that opened it.
    val departureCityTitle = CompanionModule.keyToText(R.string.departure_city)
    val arrivalCityTitle = CompanionModule.keyToText(R.string.arrival_city)
    val flightNumberTitle = CompanionModule.keyToText(R.string.flight_number)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(theme_primary),
    ) {
        item {
        }
        item {
            Column(
                modifier = Modifier.padding(
                    horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP,
                    vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The date row passes no isEnabled argument, so it uses the selector's default and
                // does not depend on step enablement.
                AddFlightOptionSelector(
                    optionTitle = R.string.departure_date,
                    stateValue = formattedDate,
                    hint = R.string.calendar_pattern,
                    icon = R.drawable.ic_gray_calender,
                    onOptionSelectorClicked = toggleDatePickerDialogVisibility
                )

                // formatCityWithCode turns a null or empty selection into "", which lets the
                // selector show its hint text instead.
                AddFlightOptionSelector(
                    optionTitle = R.string.departure_city,
                    stateValue = formatCityWithCode(cityCode = state.selectedOption.departureOption),
                    hint = R.string.select_city,
                    icon = R.drawable.ic_gray_search,
                    isEnabled = isDepartureCityEnabled,
                    onOptionSelectorClicked = { onSearchClicked(AddFlightNavigation.DepartureCitySearchScreen, departureCityTitle) }
                )

                AddFlightOptionSelector(
                    optionTitle = R.string.arrival_city,
                    stateValue = formatCityWithCode(cityCode = state.selectedOption.arrivalOption),
                    hint = R.string.select_city,
                    icon = R.drawable.ic_gray_search,
                    isEnabled = isArrivalCityEnabled,
                    onOptionSelectorClicked = { onSearchClicked(AddFlightNavigation.ArrivalCitySearchScreen, arrivalCityTitle) }
                )

                // The flight number is displayed as stored, with no formatting and no icon
                // argument.
                AddFlightOptionSelector(
                    optionTitle = R.string.flight_number,
                    stateValue = state.selectedOption.flightNumber,
                    hint = R.string.TK,
                    isEnabled = isFlightNumberEnabled,
                    onOptionSelectorClicked = { onSearchClicked(AddFlightNavigation.FlightNumberSearchScreen, flightNumberTitle) }
                )

                Spacer(modifier = Modifier.height(unit32))

                // Change mode enables the button from canChangeFlight, and add mode from
                // isSelectedOptionValid. For example, on the change page with canChangeFlight
                // false, the button stays disabled even when every field is filled in.
                val isAddButtonEnabled =
                    if (state.isChangeFlightPage) canChangeFlight else isSelectedOptionValid
                val buttonText =
                    if (state.isChangeFlightPage) R.string.change_flight else R.string.add_flight

                THYButton(
                    modifier = Modifier.fillMaxWidth(),
                    onButtonClick = onAddFlightClicked,
                    buttonText = CompanionModule.keyToText(buttonText),
                    isButtonEnable = isAddButtonEnabled
                )

                // The remove button exists only in change mode and is enabled by the validity of
                // the saved option, not of the current selection.
                if (state.isChangeFlightPage) {
                    Spacer(modifier = Modifier.height(unit32))

                    THYButton(
                        modifier = Modifier.fillMaxWidth(),
                        onButtonClick = onRemoveFlightClicked,
                        buttonText = CompanionModule.keyToText(R.string.remove_flight),
                        isButtonEnable = isSavedOptionValid
                    )
                }

            }
        }
    }
}

/**
 * Builds the city label from whichever parts are non-empty. City "Ankara" with code "ESB" gives
 * "Ankara (ESB)". City alone gives "Ankara", code alone gives "ESB". A null CityCode, or one with
 * both parts empty, gives "".
 */
private fun formatCityWithCode(cityCode: CityCode?): String {
    return cityCode?.let {
        if (it.city.isNotEmpty() && it.iataCode.isNotEmpty()) {
            "${it.city} (${it.iataCode})"
        } else if (it.city.isNotEmpty()) {
            it.city
        } else if (it.iataCode.isNotEmpty()) {
            it.iataCode
        } else {
            ""
        }
    } ?: ""
}

/**
 * Preview with default state and a fixed date string. Because isSelectedOptionValid and
 * canChangeFlight are both false, the main button renders disabled in either mode.
 */
@Preview
@Composable
internal fun CompanionAddFlightPreview() {
    CompanionAddFlightContent(
        state = CompanionAddFlightState(),
        formattedDate = "21 Ekim 2024",
        toggleDatePickerDialogVisibility = { },
        onSearchClicked = { _, _ -> },
        onAddFlightClicked = { },
        onRemoveFlightClicked = { },
        isSelectedOptionValid = false,
        isSavedOptionValid = true,
        canChangeFlight = false,
        isDepartureCityEnabled = true,
        isArrivalCityEnabled = true,
        isFlightNumberEnabled = true,
    )
}
