/*
 * Does nothing when invoked and fits any parameterless callback, such as onShuffleClicked.
 */
package com.weltatix.companion.pages.musicplanet.presentation

object LoadingPreviewNoOpShuffle: () -> Unit {
    override fun invoke() {}
}
