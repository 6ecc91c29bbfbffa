/*
 * Fixes a list position so that a click handler taking no arguments can call onPlayClicked with
 * it.
 */
package com.weltatix.companion.pages.audios.presentation

internal class PlayItemAction(
    private val onPlayClicked: (audioIndex: Int) -> Unit,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        onPlayClicked.invoke(index)
    }
}
