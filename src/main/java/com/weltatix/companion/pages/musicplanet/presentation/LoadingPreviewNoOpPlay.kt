/*
 * Discards the index it receives, matching the onPlayClicked callback shape.
 */
package com.weltatix.companion.pages.musicplanet.presentation

object LoadingPreviewNoOpPlay: (Int) -> Unit {
    override fun invoke(p1: Int) {}

}
