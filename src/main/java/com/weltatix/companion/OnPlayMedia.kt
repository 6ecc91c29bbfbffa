/*
 * Plays one non-null URI as a one-item list; null skips playback.
 */
package com.weltatix.companion

internal suspend fun CompanionRootViewModel.onPlayMedia(
  mediaUri: String?,
  subtitleCode: String?,
  soundtrackCode: String?,
) {
  mediaUri?.let { uri ->
    playMedia(listOf(uri), soundtrackCode, subtitleCode)
  }
}
