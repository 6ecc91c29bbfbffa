/*
 * Holds the detail state of one TV program and handles loading, playback, language choice and
 * favorite edits for it. getTvProgramsDetails fetches the details, stores them with a derived
 * parent favorite flag, then starts a collector that keeps the favorite flags in step with the
 * favorite listener. Favorite edits call ModifyFavorite and change state only when the result is
 * Success with data true. When sub-items exist, the parent flag is true only if every sub-item is
 * a favorite. Every state write goes through MutableStateFlow.update.
 */
package com.weltatix.companion.pages.tvprograms.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.model.LanguageOption
import com.weltatix.companion.model.MovieDetailsUIModel
import com.weltatix.companion.network.CompanionFavoriteListener
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.media.domain.ModifyFavorite
import com.weltatix.companion.pages.movies.domain.PlayMedia
import com.weltatix.companion.pages.musicplanet.domain.FetchAlbumDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanionTvProgramsViewModel(
    private val fetchTvProgramInfo: FetchAlbumDetails,
    private val playMedia: PlayMedia,
    private val modifyFavorite: ModifyFavorite,
    private val favoriteListener: CompanionFavoriteListener,
) : ViewModel() {

    private val _state = MutableStateFlow(CompanionTvProgramsState())
    val state: StateFlow<CompanionTvProgramsState>
        get() = _state

    /**
     * The single live favorite collector; it is replaced on each successful load and cancelled in
     * onCleared.
     */
    private var favoriteJob: Job? = null

    private fun initFavoriteListener() {
        // Cancelling first keeps a reload from leaving two collectors writing the same state.
        favoriteJob?.cancel()
        val currentTvProgram = _state.value.tvProgram ?: return
        // The URI order here fixes how results are matched: the collector reads favorites[index]
        // by position against this list.
        val mediaUris = if (currentTvProgram.subList.isNotEmpty()) {
            currentTvProgram.subList.map { it.mediaUri }
        } else {
            listOf(currentTvProgram.mediaUri)
        }
        favoriteJob = viewModelScope.launch {
            favoriteListener.observeByMediaUris(mediaUris).collect { favorites ->
                _state.update { state ->
                    val latestTvProgram = state.tvProgram ?: return@update state
                    val updatedTvProgram = if (latestTvProgram.subList.isNotEmpty()) {
                        // Matching is by index, so a favorites list of [X, null] over two
                        // sub-items gives true and false, and the parent becomes false.
                        val updatedSubList = latestTvProgram.subList.mapIndexed { index, subItem ->
                            subItem.copy(isFavorite = favorites[index] != null)
                        }
                        latestTvProgram.copy(
                            subList = updatedSubList,
                            isFavorite = updatedSubList.all { it.isFavorite }
                        )
                    } else {
                        latestTvProgram.copy(isFavorite = favorites.firstOrNull() != null)
                    }
                    state.copy(tvProgram = updatedTvProgram)
                }
            }
        }
    }

    /**
     * Sets isLoading first. An Error result or a thrown exception clears it here, and a Success
     * result clears it through updateProgramDetails.
     */
    fun getTvProgramsDetails(mediaUri: String): Job {
        return viewModelScope.launch {
            _state.update { state -> state.copy(isLoading = true) }
            try {
                val tvProgramInfo = fetchTvProgramInfo.invoke(mediaUri)
                if (tvProgramInfo is BaseResult.Error) {
                    _state.update { state -> state.copy(isLoading = false) }
                }
                if (tvProgramInfo is BaseResult.Success) {
                    updateProgramDetails(tvProgramInfo.data)
                    // This must run after updateProgramDetails because initFavoriteListener reads
                    // the URIs from the stored program.
                    initFavoriteListener()
                }
            } catch (_: Exception) {
                _state.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    /**
     * Plays only the given URI with the selected soundtrack and subtitle codes. It passes null
     * when no program is loaded or nothing is selected.
     */
    fun play(mediaUri: String): Job = viewModelScope.launch {
        val tvProgram = _state.value.tvProgram
        val mediaUris = listOf(mediaUri)
        playMedia.invoke(
            mediaUris,
            tvProgram?.selectedSoundtrackLanguage?.languageCode,
            tvProgram?.selectedSubtitleLanguage?.languageCode
        )
    }

    fun updateSoundtrackSubtitleSelections(
        soundtrackLanguage: LanguageOption,
        subtitleLanguage: LanguageOption?
    ) {
        // Has no effect when no program is loaded, because the copy is made on a nullable program.
        _state.update { state ->
            state.copy(
                tvProgram = state.tvProgram?.copy(
                    selectedSoundtrackLanguage = soundtrackLanguage,
                    selectedSubtitleLanguage = subtitleLanguage
                )
            )
        }
    }

    fun modifyFavorite(newFavoriteState: Boolean): Job {
        return viewModelScope.launch {
            val currentProgram = _state.value.tvProgram ?: return@launch
            // With sub-items, only those whose flag differs from the target are sent. Without
            // sub-items, the program's own URI is sent.
            val isSuccess = if (currentProgram.subList.isNotEmpty()) {
                updateAllSublistFavorites(currentProgram, newFavoriteState)
            } else {
                val liveResult = modifyFavorite.invoke(
                    mediaUri = currentProgram.mediaUri,
                    contentType = currentProgram.mediaType?.type,
                    contentSubType = currentProgram.contentSubType,
                    isFavorite = newFavoriteState
                )
                // Counts as success only for the Success variant carrying true; any other result
                // leaves state untouched.
                liveResult is BaseResult.Success && liveResult.data
            }

            if (isSuccess) {
                updateProgramState(currentProgram, newFavoriteState)
            }
        }
    }

    fun modifySubListFavorite(mediaUri: String?): Job {
        return viewModelScope.launch {
            // Ends without a call if no program is loaded, the URI is null or no sub-item has that
            // URI.
            val currentAlbum = _state.value.tvProgram ?: return@launch
            val uri = mediaUri ?: return@launch
            val subItem = currentAlbum.subList.firstOrNull { it.mediaUri == uri } ?: return@launch
            // The new flag is the inverse of the snapshot taken above, not of any later state.
            val newFavoriteState = !subItem.isFavorite

            val liveResult = modifyFavorite.invoke(
                mediaUri = uri,
                contentType = currentAlbum.mediaType?.type,
                contentSubType = currentAlbum.contentSubType,
                isFavorite = newFavoriteState
            )

            if (liveResult is BaseResult.Success && liveResult.data) {
                updateSublistItemState(currentAlbum, uri, newFavoriteState)
            }
        }
    }

    // Updates only the items whose state differs; stops at the first failed update.
    private suspend fun updateAllSublistFavorites(
        album: MovieDetailsUIModel,
        newFavoriteState: Boolean
    ): Boolean {
        val itemsToUpdate = album.subList.filter { it.isFavorite != newFavoriteState }
        var allSuccess = true

        // Nothing to change means every item already matches the target, which counts as success.
        if (itemsToUpdate.isEmpty()) return true

        for (item in itemsToUpdate) {
            val result = modifyFavorite.invoke(
                mediaUri = item.mediaUri,
                contentType = album.mediaType?.type,
                contentSubType = album.contentSubType,
                isFavorite = newFavoriteState
            )
            // Calls that already succeeded before a failure are not undone, and the caller then
            // skips the state update.
            if (result !is BaseResult.Success || !result.data) {
                allSuccess = false
                break
            }
        }
        return allSuccess
    }

    private fun updateProgramState(
        album: MovieDetailsUIModel,
        newFavoriteState: Boolean
    ) {
        // Writes to the latest stored program, not the album argument, setting every sub-item and
        // the parent to the same flag.
        _state.update { state ->
            val program = state.tvProgram ?: return@update state
            val updatedSubList = if (program.subList.isNotEmpty()) {
                program.subList.map { it.copy(isFavorite = newFavoriteState) }
            } else {
                program.subList
            }

            state.copy(
                tvProgram = program.copy(
                    subList = updatedSubList,
                    isFavorite = newFavoriteState
                )
            )
        }
    }

    private fun updateSublistItemState(
        album: MovieDetailsUIModel,
        mediaUri: String,
        newFavoriteState: Boolean
    ) {
        _state.update { state ->
            val program = state.tvProgram ?: return@update state
            val updatedSubList = program.subList.map { item ->
                if (item.mediaUri == mediaUri) item.copy(isFavorite = newFavoriteState) else item
            }
            // With three sub-items, two of them favorites, setting the third to true makes the
            // parent true. Setting any of them to false makes the parent false.
            val isParentFavorite = updatedSubList.all { it.isFavorite }
            state.copy(
                tvProgram = program.copy(
                    subList = updatedSubList,
                    isFavorite = isParentFavorite
                )
            )
        }
    }

    private fun updateProgramDetails(tvProgramDetails: MovieDetailsUIModel?) {
        // A null result clears tvProgram and ends loading. The following initFavoriteListener call
        // then cancels the old collector and returns early.
        _state.update { state ->
            state.copy(
                tvProgram = tvProgramDetails?.copy(
                    isFavorite = if (tvProgramDetails.subList.isNotEmpty()) {
                        tvProgramDetails.subList.all { it.isFavorite }
                    } else {
                        tvProgramDetails.isFavorite
                    }
                ),
                isLoading = false
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is also cancelled when the ViewModel is cleared, so this call only
        // repeats that for the favorite collector.
        favoriteJob?.cancel()
    }
}
