/*
 * Represents one sub-category's media list as idle, loading, failed or loaded, with only the
 * loaded case carrying media models.
 */
package com.weltatix.companion.pages.mediav2.state

import com.weltatix.companion.model.MediaInfoUIModel

sealed class SubMediaItemState {
    data object Idle : SubMediaItemState()

    data object Loading : SubMediaItemState()

    data object Failure : SubMediaItemState()

    data class Success(
        val mediaList: List<MediaInfoUIModel>
    ) : SubMediaItemState()
}
