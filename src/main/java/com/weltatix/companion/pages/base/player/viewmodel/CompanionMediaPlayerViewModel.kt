/*
 * Keeps the player screen state in one StateFlow, and every change goes through an atomic update
 * call. Setting media that has a URI restarts a coroutine that watches that URI's favorite record.
 * On each emission it sets the media's favorite flag, where a non-null item means favorited.
 * Language selections and seek position are copied into the current media and are dropped while no
 * media is set.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.weltatix.companion.pages.base.player.viewmodel

import androidx.compose.material3.SheetValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weltatix.companion.model.LanguageOption
import com.weltatix.companion.model.PlayingMediaUIModel
import com.weltatix.companion.network.CompanionFavoriteListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CompanionMediaPlayerViewModel(
    private val favoriteListener: CompanionFavoriteListener,
) : ViewModel() {
    private val _state = MutableStateFlow(CompanionMediaPlayerState())
    val state: StateFlow<CompanionMediaPlayerState> = _state

    /**
     * Only one favorite collector runs at a time; it is replaced for each new URI and cancelled
     * when cleared.
     */
    private var favoriteJob: Job? = null

    private fun initFavoriteListener(mediaUri: String) {
        // Cancelling the previous collector first stops an older URI's emissions from overwriting
        // the new media's favorite flag.
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch {
            favoriteListener.observeByMediaUri(mediaUri).collect { item ->
                _state.update {
                    it.copy(
                        playingMedia = it.playingMedia?.withUpdatedFavoriteStatus(item != null)
                    )
                }
            }
        }
    }


    fun setSheetValue(currentSheetValue: SheetValue) {
        _state.update { it.copy(currentSheetValue = currentSheetValue) }
    }

    fun setPlayingMedia(model: PlayingMediaUIModel?) {
        _state.update { it.copy(playingMedia = model) }
        model?.mediaUri?.let {
            initFavoriteListener(it)
        }
    }

    fun updateSoundtrackSubtitleSelections(
        soundtrackLanguage: LanguageOption,
        subtitleLanguage: LanguageOption?,
    ) {
        _state.update {
            it.copy(
                playingMedia = it.playingMedia?.copy(
                    selectedSoundtrackLanguage = soundtrackLanguage,
                    selectedSubtitleLanguage = subtitleLanguage
                )
            )
        }
    }

    /**
     * A null position is ignored; otherwise the Int becomes the elapsed seconds as a Float, so 90
     * becomes 90.0.
     */
    fun seekTo(position: Int?) {
        position?.let { pos ->
            _state.update { it.copy(playingMedia = it.playingMedia?.withUpdatedElapsedSeconds(pos.toFloat())) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        favoriteJob?.cancel()
    }
}
