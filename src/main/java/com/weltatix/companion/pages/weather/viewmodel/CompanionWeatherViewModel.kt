/*
 * Loads a weather screen's city list and a forecast for one city, and publishes both through a
 * single state flow. handleInitialLoad picks the city: a destination code that resolves to a valid
 * city gets its forecast and then the city list; an empty, unresolved or invalid one loads the
 * list and takes a default city from it. Cities and forecast have separate slots in the screen
 * state, each moving from Loading to Success or Error through copy-based updates that leave the
 * other slot untouched. getForecastInfo launches its own coroutine, so the forecast fetch runs
 * alongside the list fetch.
 */
package com.weltatix.companion.pages.weather.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.model.CityData
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.weather.domain.GetCurrentWeather
import com.weltatix.companion.pages.weather.domain.GetForecasts
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CompanionWeatherViewModel(
    private val getCurrentWeather: GetCurrentWeather,
    private val getForecasts: GetForecasts,
) : ViewModel() {

    private val _state: MutableStateFlow<CompanionWeatherScreenState> =
        MutableStateFlow(CompanionWeatherScreenState())
    val state: StateFlow<CompanionWeatherScreenState> = _state.asStateFlow()

    /**
     * Null and empty codes both take the default-city path.
     */
    fun handleInitialLoad(destinationIcao: String?) = viewModelScope.launch {
        if (destinationIcao.isNullOrEmpty()) {
            handleEmptyDestination()
        } else {
            handleSpecificDestination(destinationIcao)
        }
    }

    private suspend fun handleEmptyDestination() {
        val cities = getCityList()
        // Prefer Istanbul Airport, otherwise fall back to the first city
        val defaultCity = getCityList().find { it.cityIcaoCode == "LTFM" } ?: cities.firstOrNull()
        defaultCity?.let { getForecastInfo(it) }
    }

    private suspend fun handleSpecificDestination(destinationIcao: String) {
        val cityData = getSpecificCity(destinationIcao)
        // A failed lookup returns null, which fails this check the same way as an invalid city and
        // falls back to the default-city path.
        if (cityData?.isValid() == true) {
            // Only launches the forecast coroutine and does not wait for it, so the city list
            // request starts at once.
            getForecastInfo(cityData)
            getCityList()
        } else {
            handleEmptyDestination()
        }
    }

    private suspend fun getCityList(): List<CityData> {
        _state.update { it.copy(citiesState = CitiesScreenState.Loading) }

        return try {
            when (val citiesResult = getCurrentWeather()) {
                is BaseResult.Success -> {
                    // Keeps only the name and ICAO code from each result; any weather data in the
                    // results is dropped.
                    val cities = citiesResult.data.map {
                        CityData(
                            cityName = it.cityData.cityName,
                            cityIcaoCode = it.cityData.cityIcaoCode
                        )
                    }
                    _state.update { it.copy(citiesState = CitiesScreenState.Success(cities)) }
                    cities
                }

                is BaseResult.Error -> {
                    _state.update {
                        it.copy(citiesState = CitiesScreenState.Error("Failed to load cities"))
                    }
                    emptyList()
                }
            }
        } catch (e: Exception) {
            _state.update {
                it.copy(
                    citiesState = CitiesScreenState.Error(
                        e.message ?: "Unknown error occurred"
                    )
                )
            }
            emptyList()
        }
    }

    /**
     * Reports nothing to the state on failure; only the null result tells the caller the lookup
     * did not succeed.
     */
    private suspend fun getSpecificCity(destinationIcao: String?): CityData? {
        return try {
            when (val weatherResult = getCurrentWeather(destinationIcao)) {
                is BaseResult.Success -> {
                    with(weatherResult.data) {
                        CityData(
                            cityName = this.cityData.cityName,
                            cityIcaoCode = this.cityData.cityIcaoCode
                        )
                    }
                }

                is BaseResult.Error -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Public so a city can be picked later; each call launches a separate coroutine, so with
     * overlapping calls whichever finishes last sets the forecast state.
     */
    fun getForecastInfo(city: CityData) = viewModelScope.launch {
        _state.update { it.copy(forecastState = ForecastScreenState.Loading) }

        try {
            when (val forecastResult = getForecasts(city.cityIcaoCode)) {
                is BaseResult.Success -> {
                    _state.update {
                        it.copy(
                            forecastState = ForecastScreenState.Success(
                                selectedCity = city,
                                forecastList = forecastResult.data
                            )
                        )
                    }
                }

                is BaseResult.Error -> {
                    _state.update {
                        it.copy(forecastState = ForecastScreenState.Error("Failed to load forecast"))
                    }
                }
            }
        } catch (e: Exception) {
            _state.update {
                it.copy(
                    forecastState = ForecastScreenState.Error(
                        e.message ?: "Unknown error occurred"
                    )
                )
            }
        }
    }
}
