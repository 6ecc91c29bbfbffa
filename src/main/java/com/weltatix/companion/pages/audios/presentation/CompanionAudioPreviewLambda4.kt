/*
 * Accepts a nullable index and ignores it, whether it is null or not.
 */
package com.weltatix.companion.pages.audios.presentation

internal object CompanionAudioPreviewLambda4 : (Int?) -> Unit {
  override fun invoke(index: Int?) {
  }
}
