/*
 * Requests a favorite change for a media URI and, on success, stores the returned status on the
 * currently playing media in state; nothing happens without a URI or playing media.
 */
package com.weltatix.companion

import com.weltatix.companion.network.utils.BaseResult
import kotlinx.coroutines.flow.update

internal suspend fun CompanionRootViewModel.applyFavoriteStatusByMediaUri(
  mediaUri: String?,
  isFavorite: Boolean,
) {
  if (mediaUri == null) return
  val currentMedia = _state.value.playingMedia ?: return

  val result = modifyFavorite(
    mediaUri,
    currentMedia.mediaType?.type.orEmpty(),
    currentMedia.contentSubType,
    isFavorite,
  )
  if (result is BaseResult.Success) {
    val updatedStatus = result.data
    _state.update {
      val playing = it.playingMedia
      // Rechecks the URI here because playing media may change before the result arrives, and a
      // mismatch leaves state untouched.
      if (playing == null || playing.mediaUri != mediaUri) it
      else it.copy(
        playingMedia = playing.withUpdatedFavoriteStatus(updatedStatus),
      )
    }
  }
}
