/*
 * Passes a non-null subtitle code to setSubtitleCode; null does nothing.
 */
package com.weltatix.companion

internal suspend fun CompanionRootViewModel.applySubtitleCode(subtitleCode: String?) {
  if (subtitleCode == null) return

  setSubtitleCode(subtitleCode)
}
