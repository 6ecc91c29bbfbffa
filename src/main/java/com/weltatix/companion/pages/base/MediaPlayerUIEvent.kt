/*
 * Describes the user actions a media player screen can report, as a closed set of values that a
 * handler can match case by case.
 */
package com.weltatix.companion.pages.base

import com.weltatix.companion.model.MediaInfoUIModel

/**
 * Sealed, so every subtype is declared here and a when over them needs no else branch; adding a
 * subtype breaks such matches until it is handled.
 */
sealed interface MediaPlayerUIEvent {
    data class OnPlay(val mediaUri: String) : MediaPlayerUIEvent
    /**
     * Events that carry no data are singletons.
     */
    data object OnNextClicked : MediaPlayerUIEvent
    data object OnPreviousClicked : MediaPlayerUIEvent
    data object OnStartPauseClicked : MediaPlayerUIEvent
    data object OnStopMediaClicked : MediaPlayerUIEvent
    data class OnFavoriteClicked(val mediaUri: String, val isFavorite: Boolean) : MediaPlayerUIEvent
    data class OnTimeChangeRequested(val time: Int) : MediaPlayerUIEvent
    data class OnVolumeChangeRequested(val volume: Int) : MediaPlayerUIEvent

    data class OnSoundtrackSubtitleSelected(val selectedSoundtrack: String?, val selectedSubtitle: String?) :
        MediaPlayerUIEvent

    data class OnFeaturedMoviesUpdated(val featuredMovies: List<MediaInfoUIModel>?) : MediaPlayerUIEvent
}
