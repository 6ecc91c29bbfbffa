/*
 * Turns preview mode off on the captured view model each time it is invoked, usable wherever a
 * no-argument callback fits.
 */
package com.weltatix.companion.pages.audios.presentation

import com.weltatix.companion.pages.audios.viewmodel.CompanionAudioViewModel

internal class CompanionAudioScreenDisablePreview(
    private val vm: CompanionAudioViewModel
) : () -> Unit {
    override fun invoke() {
        vm.updatePreviewMode(false)
    }
}
