/*
 * Fetches forecast data from the repository inside safeRequest, returning a BaseResult whose error
 * type is Throwable.
 */
package com.weltatix.companion.pages.weather.domain

import com.weltatix.companion.model.WeatherForecastData
import com.weltatix.companion.network.data.weather.WeatherRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class GetForecasts(
    private val repository: WeatherRepository
) {
    /**
     * The null default lets callers omit the airport code; it reaches getForecasts unchanged.
     */
    suspend operator fun invoke(
        destinationIcao: String? = null
    ): BaseResult<List<WeatherForecastData>, Throwable> = safeRequest {
        repository.getForecasts(destinationIcao)
    }
}
