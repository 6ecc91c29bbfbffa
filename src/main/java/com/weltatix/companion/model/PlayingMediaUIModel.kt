/*
 * Describes a playing media item as an immutable value: its identity, playback state, timing,
 * favourite flag and language choices. Changes are made through copy, so each update yields a new
 * instance. equals and hashCode are overridden together so that instances differing only in the
 * excluded fields compare and hash alike.
 */
package com.weltatix.companion.model

import android.net.Uri
import coil.fetch.Fetcher
import java.util.Objects

data class PlayingMediaUIModel(
    val mediaUri: String,
    val parentMediaUri: String,
    val mediaName: String? = null,
    val mediaType: MediaType? = null,
    val contentSubType: String? = null,
    val customFetcher: Fetcher.Factory<Uri>?,
    val isPlaying: Boolean? = null,
    val volumeLevel: Float? = null,
    val totalDuration: String? = null,
    val totalSeconds: Float? = null,
    val elapsedSeconds: Float? = null,
    val isFavorite: Boolean? = null,
    val categoryId: String? = null,
    val soundtrackLanguages: List<LanguageOption> = emptyList(),
    val subtitleLanguages: List<LanguageOption> = emptyList(),
    val selectedSoundtrackLanguage: LanguageOption? = null,
    val selectedSubtitleLanguage: LanguageOption? = null,
    val mediaDetails: MovieDetailsUIModel? = null
) {
    /**
     * Returns a copy with only elapsedSeconds replaced and leaves the receiver unchanged, so
     * callers must keep the returned value.
     */
    fun withUpdatedElapsedSeconds(newElapsedSeconds: Float): PlayingMediaUIModel {
        return this.copy(elapsedSeconds = newElapsedSeconds)
    }
    
    /**
     * Works like withUpdatedElapsedSeconds but for isFavorite; passing null stores null, which
     * equals treats as different from false.
     */
    fun withUpdatedFavoriteStatus(isFavorite: Boolean?): PlayingMediaUIModel {
        return this.copy(isFavorite = isFavorite)
    }

    // Equality ignores parentMediaUri, customFetcher and categoryId.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here because other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false
        other as PlayingMediaUIModel
        if (mediaUri != other.mediaUri) return false
        if (mediaName != other.mediaName) return false
        if (mediaType != other.mediaType) return false
        if (contentSubType != other.contentSubType) return false
        if (isPlaying != other.isPlaying) return false
        if (volumeLevel != other.volumeLevel) return false
        if (totalDuration != other.totalDuration) return false
        if (totalSeconds != other.totalSeconds) return false
        if (elapsedSeconds != other.elapsedSeconds) return false
        if (isFavorite != other.isFavorite) return false
        // List equality checks elements in order, so the same languages in a different order make
        // two models unequal.
        if (soundtrackLanguages != other.soundtrackLanguages) return false
        if (subtitleLanguages != other.subtitleLanguages) return false
        if (selectedSoundtrackLanguage != other.selectedSoundtrackLanguage) return false
        if (selectedSubtitleLanguage != other.selectedSubtitleLanguage) return false
        if (mediaDetails != other.mediaDetails) return false
        return true
    }

    /**
     * Hashes exactly the fifteen fields that equals compares, so equal models share a hash; any
     * field added to or dropped from one must change the other too.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            mediaUri, mediaName, mediaType, contentSubType, isPlaying, volumeLevel, totalDuration,
            totalSeconds, elapsedSeconds, isFavorite, soundtrackLanguages, subtitleLanguages,
            selectedSoundtrackLanguage, selectedSubtitleLanguage, mediaDetails
        )
    }
}
