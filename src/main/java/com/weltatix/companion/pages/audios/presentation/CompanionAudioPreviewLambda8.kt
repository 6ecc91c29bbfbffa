/*
 * Takes a MediaInfoUIModel and leaves it unused, so an item callback has no effect.
 */
package com.weltatix.companion.pages.audios.presentation

import com.weltatix.companion.model.MediaInfoUIModel

internal object CompanionAudioPreviewLambda8 : (MediaInfoUIModel) -> Unit {
  override fun invoke(it: MediaInfoUIModel) {
  }
}
