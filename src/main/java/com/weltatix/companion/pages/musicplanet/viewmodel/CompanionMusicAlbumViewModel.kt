/*
 * Loads an album's details into a state flow, keeps track and album favorite flags in step with a
 * live favorite stream, and changes favorites or starts playback on request. getAlbumDetails
 * fetches on the IO dispatcher, rewrites audiobook tracks, derives the album flag from its tracks,
 * publishes the album and only then starts the listener, which reads the album back from state.
 * Favorite changes go through modifyFavorite and touch state only when the call returns Success
 * with true. Wherever the album flag is derived, it is true only when every track is a favorite,
 * so an empty track list counts as favorite.
 */
package com.weltatix.companion.pages.musicplanet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.model.Media
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.model.MovieDetailsUIModel
import com.weltatix.companion.network.CompanionFavoriteListener
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.media.domain.ModifyFavorite
import com.weltatix.companion.pages.movies.domain.PlayMedia
import com.weltatix.companion.pages.musicplanet.domain.FetchAlbumDetails
import kotlin.collections.shuffled
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanionMusicAlbumViewModel(
    private val fetchAlbumDetails: FetchAlbumDetails,
    private val playMedia: PlayMedia,
    private val modifyFavorite: ModifyFavorite,
    private val favoriteListener: CompanionFavoriteListener,
    private val ioDispatcher: CoroutineDispatcher
    ) : ViewModel() {

    private val _state = MutableStateFlow(
        CompanionMusicAlbumState()
    )

    val state: StateFlow<CompanionMusicAlbumState>
        get() = _state

    /**
     * Holds the single running listener; it is cancelled before a new one starts and when the
     * model is cleared, so only one collector writes track flags.
     */
    private var favoriteJob: Job? = null

    /**
     * Error results and thrown exceptions only clear isLoading and keep any album already in
     * state; the listener is restarted after every result that does not throw, using whatever
     * album state then holds.
     */
    fun getAlbumDetails(mediaUri: String) = viewModelScope.launch(ioDispatcher) {
        _state.update { it.copy(isLoading = true) }
        try {
            when (val result = fetchAlbumDetails.invoke(mediaUri)) {
                is BaseResult.Error -> {
                    _state.update {
                        it.copy(isLoading = false)
                    }
                }
                is BaseResult.Success -> {
                    // For audiobooks, each track takes the audiobook's mediaUri, type and sub type
                    val processedAlbum = if (result.data?.contentSubType == MediaType.AUDIOBOOKS.type) {
                        // Every chapter takes the audiobook's own uri, e.g. three chapters of
                        // album "A" all become uri "A", and contentType falls back to an empty
                        // string when mediaType is null.
                        result.data?.copy(
                            subList = result.data?.subList?.map { media ->
                                media.copy(
                                    mediaUri = result.data!!.mediaUri,
                                    contentType = result.data!!.mediaType?.type ?: "",
                                    contentSubType = result.data!!.contentSubType
                                )
                            } ?: emptyList()
                        )
                    } else {
                        result.data
                    }

                    // Initial favorite check: if all tracks are favorites, mark album as favorite
                    val isAlbumFavorite = processedAlbum?.subList?.all { it.isFavorite } == true
                    val albumWithFavorite = processedAlbum?.copy(isFavorite = isAlbumFavorite)

                    _state.update {
                        it.copy(isLoading = false, album = albumWithFavorite)
                    }
                }
                else -> {}
            }

            // Initialize favorite listener after album loads
            initFavoriteListener()
        } catch (e: Exception) {
            _state.update { it.copy(isLoading = false) }
        }
    }

    private fun initFavoriteListener() {
        favoriteJob?.cancel()

        // The previous job is already cancelled, so with no album loaded no listener runs until
        // the next successful load.
        val album = state.value.album ?: return
        val uris = album.subList.map { it.mediaUri }

        // Start listener for real-time updates
        favoriteJob = viewModelScope.launch {
            // Entries are read by position and assumed to line up with uris; a non-null entry
            // means favorite. Each emission rebuilds from the album captured when the listener
            // started, so track changes made since are replaced by that snapshot plus the emitted
            // flags.
            favoriteListener.observeByMediaUris(uris).collect { favList ->
                // Update all tracks with their current favorite status
                val updatedSubList = album.subList.mapIndexed { index, track ->
                    track.copy(isFavorite = favList[index] != null)
                }

                // If all tracks are favorites, mark album as favorite
                val isAlbumFavorite = updatedSubList.all { it.isFavorite }

                _state.update {
                    it.copy(album = album.copy(subList = updatedSubList, isFavorite = isAlbumFavorite))
                }
            }
        }
    }

    fun modifyFavorite(
        newFavoriteState: Boolean,
        contentType: String?,
        contentSubType: String?
    ) = viewModelScope.launch {
        val album = state.value.album ?: return@launch
        // The branch follows the contentSubType argument, not the album's stored sub type.
        val success = if (contentSubType != MediaType.AUDIOBOOKS.type) {
            // Music album: modify all tracks that don't match the desired favorite state
            updateAllSongsFavorites(album, contentSubType, newFavoriteState)
        } else {
            // Audiobook album: modify album directly
            val result = modifyFavorite.invoke(album.mediaUri, contentType ?: "", contentSubType, newFavoriteState)
            // An Error result, or Success carrying false, leaves state untouched.
            result is BaseResult.Success && result.data
        }

        if (success) {
            // Sets the album and every track to the new value, built from the album read at the
            // start of this call.
            updateAlbumState(album, newFavoriteState)
        }
    }

    private suspend fun updateAllSongsFavorites(
        album: MovieDetailsUIModel,
        contentSubType: String?,
        newFavoriteState: Boolean
    ): Boolean {
        // Only tracks that differ are sent, e.g. ten tracks with seven favorites and a target of
        // true gives three calls.
        val tracksToModify = album.subList.filter { it.isFavorite != newFavoriteState }
        // Returns true so the caller still writes the album flag, which may itself differ.
        if (tracksToModify.isEmpty()) return true // Already in desired state

        // all stops at the first failed call, so later tracks are not attempted and earlier
        // changes are not undone; false then skips the state update.
        return tracksToModify.all { song ->
            val result = modifyFavorite.invoke(
                song.mediaUri,
                song.contentType,
                contentSubType,
                newFavoriteState
            )
            result is BaseResult.Success && result.data
        }
    }

    private fun updateAlbumState(album: MovieDetailsUIModel, newFavoriteState: Boolean) {
        _state.update {
            it.copy(
                album = album.copy(
                    isFavorite = newFavoriteState,
                    subList = album.subList.map { media -> media.copy(isFavorite = newFavoriteState) }
                )
            )
        }
    }

    fun modifySubListFavorite(
        mediaUri: String?,
        contentType: String?,
        contentSubType: String?,
        isFavorite: Boolean
    ) = viewModelScope.launch {
        val album = state.value.album ?: return@launch
        // A null uri ends the call before any request is made.
        val targetUri = mediaUri ?: return@launch

        val result = modifyFavorite.invoke(
            targetUri,
            contentType ?: "",
            contentSubType,
            isFavorite
        )

        if (result is BaseResult.Success && result.data) {
            // The new list is built from currentState.album, so changes made meanwhile are kept.
            _state.update { currentState ->
                val currentAlbum = currentState.album ?: return@update currentState
                // Matching is by uri, so for an audiobook, whose tracks all share the album uri,
                // every track flips together.
                val updatedSubList = currentAlbum.subList.map { media ->
                    if (media.mediaUri == targetUri) {
                        media.copy(isFavorite = isFavorite)
                    } else {
                        media
                    }
                }

                // If all tracks are favorites, mark album as favorite
                val isAlbumFavorite = updatedSubList.all { it.isFavorite }

                currentState.copy(
                    album = currentAlbum.copy(
                        subList = updatedSubList,
                        isFavorite = isAlbumFavorite
                    )
                )
            }
        }
    }

    fun onPlay(startIndex: Int?, shuffled: Boolean = false) = viewModelScope.launch {
        // startIndex is passed unchanged, so with shuffling it points into the shuffled order
        // rather than the album order.
        val medias = state.value.album?.subList?.map { it.mediaUri }
        playMedia.invoke(
            mediaUri = (if (shuffled) medias?.shuffled() else medias)!!,
            startIndex = startIndex,
            isPlaylist = true
        )
    }

    public override fun onCleared() {
        super.onCleared()
        // Stops the favorite listener so it no longer updates state.
        favoriteJob?.cancel()
    }
}
