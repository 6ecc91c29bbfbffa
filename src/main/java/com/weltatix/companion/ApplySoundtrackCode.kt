/*
 * Passes a non-null soundtrack code to setSoundtrackCode; null does nothing.
 */
package com.weltatix.companion

internal suspend fun CompanionRootViewModel.applySoundtrackCode(soundtrackCode: String?) {
  if (soundtrackCode == null) return

  setSoundtrackCode(soundtrackCode)
}
