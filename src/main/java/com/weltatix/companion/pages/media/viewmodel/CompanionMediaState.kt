/*
 * Immutable state holder whose defaults start idle, with preview and pagination enabled, an empty
 * category and an empty stack of media lists.
 */
package com.weltatix.companion.pages.media.viewmodel

import com.weltatix.companion.model.MediaInfoUIModel

data class CompanionMediaState(
    val isLoading: Boolean = false,
    val isHiddenLoading: Boolean = false,
    val category: String = "",
    val isPreviewModeEnabled: Boolean = true,
    val isPaginationAvailable: Boolean = true,
    val mediaStack: List<List<MediaInfoUIModel>> = emptyList()
)
