/*
 * Ignores all five arguments, matching the media-status callback shape that
 * CompanionMusicAlbumLazyContent expects.
 */
package com.weltatix.companion.pages.musicplanet.presentation

object LoadingPreviewNoOpMediaStatus: (String, String?, String, String?, Boolean) -> Unit {
    override fun invoke(
        p1: String,
        p2: String?,
        p3: String,
        p4: String?,
        p5: Boolean,
    ) {}

}
