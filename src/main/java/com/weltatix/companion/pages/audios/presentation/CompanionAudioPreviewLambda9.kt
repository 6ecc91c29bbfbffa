/*
 * Takes three nullable strings, mediaAction, seats and ids, and ignores all of them.
 */
package com.weltatix.companion.pages.audios.presentation

internal object CompanionAudioPreviewLambda9 : (String?, String?, String?) -> Unit {
  override fun invoke(
    mediaAction: String?,
    seats: String?,
    ids: String?,
  ) {
  }
}
