/*
 * Two language option kinds, each carrying a string resource for display.
 */
package com.weltatix.companion.model

import com.weltatix.companion.R

enum class SoundtrackSubtitleOptionType(val displayName: Int) {

    SOUNDTRACK(R.string.languages),

    SUBTITLE(R.string.subtitles);
}
