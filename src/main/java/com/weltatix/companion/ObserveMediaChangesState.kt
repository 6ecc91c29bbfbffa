/*
 * Turns a playing-media report into the view model's playingMedia, fetching album details only
 * when the media URI differs from the cached one. A null report or a failed fetch clears
 * playingMedia; otherwise the details and the live playback fields are merged into one
 * PlayingMediaUIModel.
 */
package com.weltatix.companion

import com.weltatix.companion.model.PlayingMediaUIModel
import com.weltatix.companion.network.model.PlayingMedia
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.timeStringToSeconds

import kotlinx.coroutines.flow.update

suspend fun CompanionRootViewModel.observeMediaChangesState(media: PlayingMedia?) {
    // Reuse the cached details while the same media is still playing; fetch them otherwise
    val mediaDetailsUIModel = when {
        media != null
                && _state.value.playingMedia?.mediaDetails != null
                && media.mediaUri == _state.value.playingMedia?.mediaDetails?.mediaUri -> {
            _state.value.playingMedia?.mediaDetails
        }
        media != null -> {
            // An Error result yields null, which clears playingMedia below rather than keeping the
            // earlier details.
            when (val result = fetchAlbumDetails(media.mediaUri)) {
                is BaseResult.Success -> result.data
                is BaseResult.Error -> null
            }
        }
        else -> null
    }

    // Both checks also smart-cast media and mediaDetailsUIModel to non-null for the model built
    // below.
    if (media == null || mediaDetailsUIModel == null) {
        _state.update { it.copy(playingMedia = null) }
        return
    }

    // totalSeconds is derived from the details' duration string via timeStringToSeconds, while
    // elapsedSeconds comes from the live report.
    _state.update {
        it.copy(playingMedia = PlayingMediaUIModel(
            mediaUri = mediaDetailsUIModel.mediaUri,
            parentMediaUri = mediaDetailsUIModel.parentMediaUri,
            mediaName = mediaDetailsUIModel.title,
            mediaType = mediaDetailsUIModel.mediaType,
            contentSubType = mediaDetailsUIModel.contentSubType,
            customFetcher = mediaDetailsUIModel.customFetcher,
            isPlaying = media.isPlaying,
            volumeLevel = media.volumeLevel,
            totalDuration = mediaDetailsUIModel.duration,
            totalSeconds = timeStringToSeconds(mediaDetailsUIModel.duration),
            elapsedSeconds = media.elapsedSeconds,
            isFavorite = mediaDetailsUIModel.isFavorite,
            categoryId = mediaDetailsUIModel.categoryId,
            soundtrackLanguages = mediaDetailsUIModel.soundtrackLanguages.orEmpty(),
            subtitleLanguages = mediaDetailsUIModel.subtitleLanguages.orEmpty(),
            selectedSoundtrackLanguage = mediaDetailsUIModel.soundtrackLanguages?.firstOrNull {
                // The selection is matched by languageCode; no match or a null language list
                // leaves the selection null.
                it.languageCode == media.selectedSoundtrackLanguage
            },
            selectedSubtitleLanguage = mediaDetailsUIModel.subtitleLanguages?.firstOrNull {
                it.languageCode == media.selectedSubtitleLanguage
            },
            mediaDetails = mediaDetailsUIModel
        ))
    }
}
