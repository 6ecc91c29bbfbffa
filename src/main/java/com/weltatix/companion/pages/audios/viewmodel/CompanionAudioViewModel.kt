/*
 * Holds the audio favorites screen state in one StateFlow and updates it from user actions and
 * from a stream of favorite changes. syncData loads the full audio favorite list first, then
 * starts a listener that compares each emission of audio favorites with the current list by media
 * URI, dropping removed items and fetching only the added ones. Play, removal, reorder and seat
 * sync calls launch in viewModelScope, and every state change is a copy of the previous state. The
 * listener job is cancelled when it is restarted and when the view model is cleared.
 */
package com.weltatix.companion.pages.audios.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.network.CompanionFavoriteListener
import com.weltatix.companion.network.model.UserFavoriteMediaType
import com.weltatix.companion.network.model.isAudio
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.audios.domain.ReorderAudioFavorites
import com.weltatix.companion.pages.media.domain.FetchFavorites
import com.weltatix.companion.pages.media.domain.ModifyFavorite
import com.weltatix.companion.pages.media.domain.SyncAllFavoriteItemsWithSeat
import com.weltatix.companion.pages.movies.domain.PlayMedia
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompanionAudioViewModel(
    private val fetchFavorites: FetchFavorites,
    private val modifyFavorite: ModifyFavorite,
    private val reorderAudioFavorites: ReorderAudioFavorites,
    private val syncAllFavoriteItemsWithSeat: SyncAllFavoriteItemsWithSeat,
    private val favoriteListener: CompanionFavoriteListener,
    private val playMedia: PlayMedia,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Mutable backing state; callers only see the read-only state below, so all changes go through
     * this view model.
     */
    private val _state = MutableStateFlow(CompanionAudioState())
    val state: StateFlow<CompanionAudioState> get() = _state

    /**
     * Holds the running listener so that starting it again cancels the old collector instead of
     * leaving two collectors updating the same list.
     */
    private var favoriteJob: Job? = null

    // Keeps the list in sync with favorite changes: drops removed items, fetches added ones.
    private fun initFavoriteListener() {
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch {
            favoriteListener.observeAll().map {
                it.filter { item ->
                    item.isAudio()
                }
            }.collect { favorites ->
                val currentListUriSet = _state.value.audioList
                    .mapNotNull { it.mediaUri }
                    .toSet()

                val favoritesUriSet = favorites
                    .map { it.mediaUri }
                    .toSet()

                // Example: with current URIs {a, b} and favorite URIs {b, c}, removedItems is {a}
                // and addedItems below is {c}. List items whose mediaUri is null are left out of
                // both sets.
                val removedItems = currentListUriSet
                    .minus(favoritesUriSet)
                // Each removal launches its own coroutine, so it may land after the fetch for
                // added items has started.
                removedItems.forEach { removeMediaFromList(it) }

                val addedItems = favoritesUriSet
                    .minus(currentListUriSet)

                if (addedItems.isEmpty()) {
                    return@collect
                }

                // The loading flag is raised only for an empty list, so items already shown stay
                // visible while new ones are fetched.
                if (_state.value.audioList.isEmpty()) {
                    _state.update { it.copy(isLoading = true) }
                }

                // Only the added URIs are fetched, and the results are appended to the end of the
                // list as it stands when the update runs.
                val fetchedItems = fetchFavorites(addedItems.toList())
                _state.update {
                    it.copy(
                        isLoading = false,
                        audioList = it.audioList + fetchedItems
                    )
                }
            }
        }
    }

    fun onPlay(
        startIndex: Int?,
        shuffled: Boolean = false
    ) = viewModelScope.launch {
        val mediaUriList = _state.value.audioList.map { it.mediaUri!! }
        // startIndex is passed through unchanged, so it indexes into the shuffled order when
        // shuffling is on.
        val shuffledIfRequired = if (shuffled) mediaUriList.shuffled() else mediaUriList
        playMedia(
            mediaUri = shuffledIfRequired,
            startIndex = startIndex,
            isPlaylist = true
        )
    }

    /**
     * Leaving preview mode starts editing.
     */
    fun onEditClicked() = updatePreviewMode(false)

    /**
     * Returning to preview mode ends editing.
     */
    fun onDoneClicked() = updatePreviewMode(true)

    fun updatePreviewMode(isPreview: Boolean) {
        _state.update {
            it.copy(isPreviewModeEnabled = isPreview)
        }
    }

    /**
     * On an error result the previous list is kept and only the loading flag is cleared.
     */
    fun syncData() = viewModelScope.launch(ioDispatcher) {
        _state.update { it.copy(isLoading = true) }

        when (val result = fetchFavorites(UserFavoriteMediaType.AUDIO)) {
            is BaseResult.Success -> _state.update {
                it.copy(isLoading = false, audioList = result.data)
            }

            is BaseResult.Error -> _state.update {
                it.copy(isLoading = false)
            }
        }

        // Started after the initial load, so the first emission is diffed against the loaded list
        // instead of refetching every favorite. Runs on the main thread so favoriteJob is never
        // swapped concurrently.
        withContext(Dispatchers.Main.immediate) { initFavoriteListener() }
    }

    /**
     * A null URI changes nothing; otherwise every item with that URI is filtered out.
     */
    private fun removeMediaFromList(mediaUri: String?) = viewModelScope.launch {
        if (mediaUri != null) {
            _state.update {
                val updatedList = it.audioList.filter { movie -> movie.mediaUri != mediaUri }
                it.copy(audioList = updatedList)
            }
        }
    }

    fun modifyFavorite(mediaUri: String, contentType: String, contentSubType: String?) =
        viewModelScope.launch {
            // The list changes only on a successful result whose data is true; any other result
            // leaves the list as it is.
            when (val result = modifyFavorite.invoke(mediaUri, contentType, contentSubType, false)) {
                is BaseResult.Success -> if (result.data) removeMediaFromList(mediaUri)
                else -> {}
            }
        }

    /**
     * Example: for [a, b, c] with fromIndex 0 and toIndex 2, removeAt gives [b, c] and add gives
     * [b, c, a]. The copy is built before reorderAudioFavorites suspends and is written after it
     * returns.
     */
    fun onMove(fromIndex: Int, toIndex: Int) = viewModelScope.launch {
        val currentList = _state.value.audioList.toMutableList()
        val movedItem = currentList.removeAt(fromIndex)
        currentList.add(toIndex, movedItem)

        reorderAudioFavorites(fromIndex, toIndex)
        _state.update {
            it.copy(audioList = currentList)
        }
    }

    /**
     * Items without a URI are skipped, and each result is ignored. The list is cleared once the
     * loop ends, whatever the individual calls returned.
     */
    fun removeAll() = viewModelScope.launch {
        val mediaList = _state.value.audioList
        _state.update { it.copy(isLoading = true) }
        mediaList.forEach {
            val mediaUri = it.mediaUri
            if (mediaUri != null) {
                modifyFavorite.invoke(
                    mediaUri,
                    it.mediaType?.type ?: "",
                    it.contentSubType,
                    false
                )
            }
        }
        _state.update { it.copy(audioList = listOf(), isLoading = false) }
    }

    fun onRequestSyncAllFavoriteItemsWithSeat() = viewModelScope.launch {
        syncAllFavoriteItemsWithSeat.invoke()
    }

    /**
     * Stops the favorites listener together with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        favoriteJob?.cancel()
    }
}
