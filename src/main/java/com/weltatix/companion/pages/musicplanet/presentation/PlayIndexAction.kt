/*
 * Binds a fixed index to a play callback, giving a no-argument click handler.
 */
package com.weltatix.companion.pages.musicplanet.presentation

class PlayIndexAction(
    private val onPlayClicked: (itemIndex: Int) -> Unit,
    private val index: Int
): () -> Unit {
    override fun invoke() {
        onPlayClicked(index)
    }
}
