/*
 * Immutable state bundle of a loading flag, a list of media items and a preview flag, which
 * defaults to enabled.
 */
package com.weltatix.companion.pages.audios.viewmodel

import com.weltatix.companion.model.MediaInfoUIModel

data class CompanionAudioState(
    val isLoading: Boolean = false,
    val audioList: List<MediaInfoUIModel> = emptyList(),
    val isPreviewModeEnabled: Boolean = true
)
