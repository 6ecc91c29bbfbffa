/*
 * Drives a movie detail screen through one StateFlow of CompanionMovieDetailState. getMovieDetails
 * loads the movie and only then starts a favorite observer, which reads the movie's mediaUri from
 * state. Playback reads the soundtrack and subtitle selections stored in state by
 * updateSoundtrackSubtitleSelections. modifyFavorite writes the favorite flag into state only
 * after the request succeeds.
 */
package com.weltatix.companion.pages.movies.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.model.LanguageOption
import com.weltatix.companion.network.CompanionFavoriteListener
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.media.domain.ModifyFavorite
import com.weltatix.companion.pages.movies.domain.FetchMovieDetails
import com.weltatix.companion.pages.movies.domain.PlayMedia
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CompanionMovieDetailViewModel(
    private val fetchMovieDetails: FetchMovieDetails,
    private val playMedia: PlayMedia,
    private val modifyFavorite: ModifyFavorite,
    private val favoriteListener: CompanionFavoriteListener,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * At most one favorite observer runs at a time. It is replaced on each successful load and
     * cancelled in onCleared.
     */
    private var favoriteJob: Job? = null
    private val _state = MutableStateFlow(CompanionMovieDetailState())
    val state: StateFlow<CompanionMovieDetailState> = _state

    private fun initFavoriteListener() {
        // Cancelling first stops the previous movie's observer from overwriting the favorite flag
        // of the newly loaded movie.
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch {
            // Nothing is observed when no movie, or no mediaUri, is in state.
            val media = _state.value.movie ?: return@launch
            val mediaUri = media.mediaUri ?: return@launch
            // The movie is a favorite whenever the listener reports an item for it
            favoriteListener.observeByMediaUri(mediaUri).collect { favoriteItem ->
                _state.update { it.copy(movie = _state.value.movie?.copy(isFavorite = favoriteItem != null)) }
            }
        }
    }

    fun getMovieDetails(mediaUri: String) = viewModelScope.launch(ioDispatcher) {
        // isLoading is cleared on both outcomes. On error the previously loaded movie stays in
        // state.
        _state.update { it.copy(isLoading = true) }

        when (val response = fetchMovieDetails.invoke(mediaUri)) {
            is BaseResult.Error -> _state.update { it.copy(isLoading = false) }
            is BaseResult.Success -> {
                _state.update { it.copy(movie = response.data, isLoading = false) }
                // Runs after the movie is stored, because the listener takes its mediaUri from
                // state.
                initFavoriteListener()
            }
        }
    }

    /**
     * The language codes are null when no movie is loaded or nothing is selected. The mediaUri
     * argument, not the loaded movie's, is what gets played.
     */
    fun play(mediaUri: String) = viewModelScope.launch {
        playMedia.invoke(
            mediaUri = listOf(mediaUri),
            soundtrackCode = _state.value.movie?.selectedSoundtrackLanguage?.languageCode,
            subtitleCode = _state.value.movie?.selectedSubtitleLanguage?.languageCode
        )
    }

    fun playTrailer() = viewModelScope.launch {
        val trailerUrl = _state.value.movie?.trailerUrl
        // If the movie has no trailer, or none is loaded, nothing is played.
        if (trailerUrl != null) {
            playMedia.invoke(listOf(trailerUrl))
        }
    }

    fun updateSoundtrackSubtitleSelections(
        soundtrackLanguage: LanguageOption,
        subtitle: LanguageOption?
    ) {
        _state.update {
            // With no movie loaded, copy yields null, so the selections are dropped.
            val newMovie = it.movie?.copy(
                selectedSoundtrackLanguage = soundtrackLanguage,
                selectedSubtitleLanguage = subtitle
            )
            it.copy(movie = newMovie)
        }
    }

    fun modifyFavorite(isFavorite: Boolean) = viewModelScope.launch {
        val movie = _state.value.movie ?: return@launch
        when (
            val response = modifyFavorite.invoke(
                movie.mediaUri,
                movie.mediaType?.type,
                null,
                isFavorite
            )
        ) {
            is BaseResult.Error -> {}
            is BaseResult.Success -> {
                // A Success carrying false leaves the flag unchanged, as does an Error.
                if (response.data) {
                    _state.update {
                        // If a different movie was loaded while the request ran, the state is
                        // returned unchanged.
                        if (it.movie?.mediaUri != movie.mediaUri) it
                        else it.copy(movie = it.movie?.copy(isFavorite = isFavorite))
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the favorite observer together with the ViewModel.
        favoriteJob?.cancel()
    }
}
