/*
 * Turns preview mode on through the captured view model on every call, packaged as a reusable
 * no-argument callback.
 */
package com.weltatix.companion.pages.audios.presentation

import com.weltatix.companion.pages.audios.viewmodel.CompanionAudioViewModel

internal class CompanionAudioScreenEnablePreview(
    private val vm: CompanionAudioViewModel
) : () -> Unit {
    override fun invoke() {
        vm.updatePreviewMode(true)
    }
}
