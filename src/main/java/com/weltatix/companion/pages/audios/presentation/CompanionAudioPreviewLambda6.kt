/*
 * Empty no-argument callback object; invoking it has no effect on any state.
 */
package com.weltatix.companion.pages.audios.presentation

internal object CompanionAudioPreviewLambda6 : () -> Unit {
  override fun invoke() {
  }
}
