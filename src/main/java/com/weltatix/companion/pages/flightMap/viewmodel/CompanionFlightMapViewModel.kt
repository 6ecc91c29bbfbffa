/*
 * Exposes the flight map screen state as a read-only StateFlow and fills it by fetching a map
 * image on the view model's scope. Each fetch sets the loading flag, waits for the poster fetcher,
 * then clears the flag and stores the image in a single update.
 */
package com.weltatix.companion.pages.flightMap.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanionFlightMapViewModel(
    private val fetchPoster: IFetchPoster,
) : ViewModel() {

    private val _state = MutableStateFlow(CompanionFlightMapState())
    val state: StateFlow<CompanionFlightMapState> get() = _state

    /**
     * A null argument gives a job that changes nothing. Calls are never cancelled, so if two
     * overlap, whichever finishes last sets the image.
     */
    fun fetchMapImage(flightMap: String?): Job = viewModelScope.launch {
        flightMap?.let { url ->
            _state.update {
                it.copy(isLoading = true)
            }
            fetchPoster(url, false).let { image ->
                _state.update {
                    it.copy(isLoading = false, flightMapImage = image)
                }
            }
        }
    }
}
