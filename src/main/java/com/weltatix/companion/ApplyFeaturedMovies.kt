/*
 * Replaces the featured movies in view-model state; a null list is ignored, while an empty list
 * still clears them.
 */
package com.weltatix.companion

import com.weltatix.companion.model.MediaInfoUIModel
import kotlinx.coroutines.flow.update

internal suspend fun CompanionRootViewModel.applyFeaturedMovies(featuredMovies: List<MediaInfoUIModel>?) {
  if (featuredMovies == null) return

  _state.update { currentState ->
    currentState
      .copy(
        featuredMovies = featuredMovies,
      )
  }
}
