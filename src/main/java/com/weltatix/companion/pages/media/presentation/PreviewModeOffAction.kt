/*
 * Parameterless callback that switches preview mode off through the view model each time it runs.
 */
package com.weltatix.companion.pages.media.presentation

import com.weltatix.companion.pages.media.viewmodel.CompanionMediaViewModel

class PreviewModeOffAction(
    private val vm: CompanionMediaViewModel
) : () -> Unit {

    override fun invoke() {
        vm.updatePreviewMode(false)
    }

}
