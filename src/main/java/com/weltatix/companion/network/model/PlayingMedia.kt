/*
 * Holds one immutable snapshot of seat media playback in which only the URI is required and every
 * other field may be left null or empty.
 */
package com.weltatix.companion.network.model

import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController
import com.weltatix.companion.model.LanguageOption

/**
 * As a data class, updates are made with copy and named fields, and equality compares every
 * property.
 */
data class PlayingMedia(
    val mediaUri: String,
    val isPlaying: Boolean? = null,
    val volumeLevel: Float? = null,
    val totalDuration: String? = null,
    val totalSeconds: Float? = null,
    val elapsedSeconds: Float? = null,
    val soundtrackLanguages: List<LanguageOption> = emptyList(),
    val subtitleLanguages: List<LanguageOption> = emptyList(),
    val selectedSoundtrackLanguage: String? = "",
    val selectedSubtitleLanguage: String? = "",
    val mediaPlaybackState: SeatMediaRemoteController.MediaPlaybackState? = null,
)
