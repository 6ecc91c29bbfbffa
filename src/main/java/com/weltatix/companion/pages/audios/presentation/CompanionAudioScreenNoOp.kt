/*
 * Singleton no-argument callback whose invocation does nothing at all.
 */
package com.weltatix.companion.pages.audios.presentation

internal object CompanionAudioScreenNoOp : () -> Unit {
    override fun invoke() {}
}
