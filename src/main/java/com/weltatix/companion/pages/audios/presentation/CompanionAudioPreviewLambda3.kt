/*
 * Accepts a from and to position pair and discards both values.
 */
package com.weltatix.companion.pages.audios.presentation

internal object CompanionAudioPreviewLambda3 : (Int, Int) -> Unit {
  override fun invoke(
    from: Int,
    to: Int,
  ) {
  }
}
