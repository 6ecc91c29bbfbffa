/*
 * Takes a play index and ignores it, fitting the onPlayClicked shape.
 */
package com.weltatix.companion.pages.musicplanet.presentation

object PreviewNoOpPlay : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
