/*
 * Runs a media search for each typed query and publishes loading, query and grouped results
 * through a state flow. Each search runs in viewModelScope, and the latest qualifying job is kept
 * so a newer query cancels an older one. Successful results are regrouped so video entertainment
 * groups come first.
 */
package com.weltatix.companion.pages.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.search.domain.SearchMedia
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanionHomeSearchViewModel(
    private val searchMedia: SearchMedia
) : ViewModel() {
    private val _state = MutableStateFlow(HomeSearchState())
    val state: StateFlow<HomeSearchState>
        get() = _state

    companion object {
        private const val QUERY_MINIMUM_LENGTH = 2
    }

    private var searchJob: Job? = null

    fun onQueryChanged(query: String): Job {
        // Only a query of at least two characters cancels the previous search; shorter queries
        // leave it running and keep the stored job.
        if (query.length >= QUERY_MINIMUM_LENGTH) searchJob?.cancel()
        return viewModelScope.launch {
        if (query.length < QUERY_MINIMUM_LENGTH) return@launch
        _state.update {
            it.copy(isLoading = true, contentList = it.contentList)
        }

        // On error, isLoading clears but the previous list and query stay shown.
        when (val data = searchMedia.invoke(query)) {
            is BaseResult.Error -> {
                _state.update {
                    it.copy(isLoading = false, contentList = it.contentList)
                }
            }

            is BaseResult.Success -> {
                // Group results by media type, video entertainment groups listed first
                val group = data.data.groupBy { it.mediaType }
                    .values
                    .toList()
                    .partition { it.first().mediaType?.isVideoEntertainment() == true }

                // Groups keep first-appearance order, and a null mediaType fails the check and
                // goes last; e.g. types audio, video, audio give [[video], [audio, audio]].
                val videoContent = group.first
                val audioContent = group.second

                _state.update {
                    it.copy(
                        isLoading = false,
                        query = query,
                        contentList = videoContent + audioContent
                    )
                }
            }
        }
    }.also { if (query.length >= QUERY_MINIMUM_LENGTH) searchJob = it }
    }
}
