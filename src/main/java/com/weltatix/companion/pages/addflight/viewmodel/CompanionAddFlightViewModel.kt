package com.weltatix.companion.pages.addflight.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.model.CityCode
import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.model.isFlightOptionValid
import com.weltatix.companion.navigation.AddFlightNavigation
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.addflight.FlightInputStep
import com.weltatix.companion.pages.addflight.domain.AddFlight
import com.weltatix.companion.pages.addflight.domain.FetchFlightOptions
import com.weltatix.companion.pages.addflight.domain.RemoveFlight
import com.weltatix.companion.pages.home.domain.GetLocalFlight
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Add-flight form: the saved local flight, the options to choose from and the selection being
 * edited. The airport search screens share this instance through the add-flight back stack entry.
 */
internal class CompanionAddFlightViewModel(
    private val fetchFlightOptions: FetchFlightOptions,
    private val addFlightUseCase: AddFlight,
    private val removeFlightUseCase: RemoveFlight,
    private val getLocalFlight: GetLocalFlight,
) : ViewModel() {

    private val _state = MutableStateFlow(CompanionAddFlightState())
    val state: StateFlow<CompanionAddFlightState> get() = _state

    init {
        loadData()
    }

    /**
     * A valid saved flight opens the page as a change-flight page, with that flight selected.
     */
    private fun loadData() = viewModelScope.launch {
        _state.update { it.copy(isLoading = true) }
        val savedFlight = (getLocalFlight() as? BaseResult.Success)?.data
            ?.takeIf { isFlightOptionValid(it) }
        val flightOptions = (fetchFlightOptions() as? BaseResult.Success)?.data.orEmpty()
        _state.update {
            it.copy(
                isLoading = false,
                isChangeFlightPage = savedFlight != null,
                savedFlightOption = savedFlight,
                selectedOption = savedFlight ?: it.selectedOption,
                flightOptions = flightOptions,
            )
        }
    }

    fun isSelectedOptionValid(): Boolean = isFlightOptionValid(_state.value.selectedOption)

    fun isSavedOptionValid(): Boolean =
        _state.value.savedFlightOption?.let { isFlightOptionValid(it) } == true

    /**
     * A change needs a complete selection that differs from the saved flight.
     */
    fun canChangeFlight(): Boolean =
        isSelectedOptionValid() && _state.value.selectedOption != _state.value.savedFlightOption

    /**
     * Each step opens once the step before it has a value; the date is always open.
     */
    fun isStepEnabled(step: FlightInputStep): Boolean {
        val selected = _state.value.selectedOption
        return when (step) {
            FlightInputStep.DATE -> true
            FlightInputStep.DEPARTURE -> selected.departureDate != null
            FlightInputStep.ARRIVAL -> selected.departureOption != null
            FlightInputStep.FLIGHT_NUMBER -> selected.arrivalOption != null
        }
    }

    fun toggleDatePickerDialog() {
        _state.update { it.copy(isDatePickerDialogShown = !it.isDatePickerDialogShown) }
    }

    fun updateFlightDate(date: Long) {
        _state.update { it.copy(selectedOption = it.selectedOption.copy(departureDate = date)) }
    }

    /**
     * A new departure clears the arrival and flight number, and a new arrival clears the flight
     * number, since the later choices are filtered by the earlier ones. The flight number picker
     * carries the number in the option's city field.
     */
    fun searchOptionSelected(screen: AddFlightNavigation, option: CityCode) {
        _state.update {
            val selected = it.selectedOption
            it.copy(
                selectedOption = when (screen) {
                    AddFlightNavigation.DepartureCitySearchScreen ->
                        selected.copy(departureOption = option, arrivalOption = null, flightNumber = null)
                    AddFlightNavigation.ArrivalCitySearchScreen ->
                        selected.copy(arrivalOption = option, flightNumber = null)
                    AddFlightNavigation.FlightNumberSearchScreen ->
                        selected.copy(flightNumber = option.city)
                }
            )
        }
    }

    fun addFlight(): Job = viewModelScope.launch {
        val selected = _state.value.selectedOption
        if (addFlightUseCase(selected) is BaseResult.Success) {
            _state.update { it.copy(savedFlightOption = selected, isChangeFlightPage = true) }
        }
    }

    fun removeFlight(): Job = viewModelScope.launch {
        if (removeFlightUseCase() is BaseResult.Success) {
            _state.update {
                it.copy(savedFlightOption = null, selectedOption = FlightOption(), isChangeFlightPage = false)
            }
        }
    }
}
