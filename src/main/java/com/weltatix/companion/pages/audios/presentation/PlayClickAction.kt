/*
 * Zero-argument click handler that forwards to onPlayClicked, always passing index 0.
 */
package com.weltatix.companion.pages.audios.presentation

import kotlin.Unit

internal class PlayClickAction(
    private val onPlayClicked: (index: Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onPlayClicked(0)
    }
}
