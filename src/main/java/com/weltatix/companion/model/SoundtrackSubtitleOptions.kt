/*
 * Pairs an optional soundtrack choice with an optional subtitle choice.
 */
package com.weltatix.companion.model

data class SoundtrackSubtitleOptions(
    val soundtrack: LanguageOption?,
    val subtitle: LanguageOption?,
)
