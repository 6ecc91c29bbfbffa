/*
 * Forwards current-weather requests to the repository and wraps each result in a BaseResult
 * through safeRequest, with Throwable as the error type.
 */
package com.weltatix.companion.pages.weather.domain

import com.weltatix.companion.model.WeatherSummary
import com.weltatix.companion.network.data.weather.WeatherRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class GetCurrentWeather(
    private val repository: WeatherRepository
) {
    /**
     * The no-argument form yields a list of summaries rather than a single one.
     */
    suspend operator fun invoke(): BaseResult<List<WeatherSummary>, Throwable> = safeRequest {
        repository.getCurrentWeather()
    }
    /**
     * A null destinationIcao goes unchanged to the repository, which decides what it means.
     */
    suspend operator fun invoke(destinationIcao: String?): BaseResult<WeatherSummary, Throwable> = safeRequest {
        repository.getCurrentWeather(destinationIcao)
    }
}
