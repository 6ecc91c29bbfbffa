/*
 * A parameterless callback whose invocation has no effect at all.
 */
package com.weltatix.companion.pages.musicplanet.presentation

object PreviewNoOpShuffle : () -> Unit {
    override fun invoke() {
    }
}
