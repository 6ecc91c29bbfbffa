/*
 * Parameterless callback that switches preview mode on through the view model each time it runs.
 */
package com.weltatix.companion.pages.media.presentation

import com.weltatix.companion.pages.media.viewmodel.CompanionMediaViewModel

class PreviewModeOnAction(
    private val vm: CompanionMediaViewModel
) : () -> Unit {

    override fun invoke() {
        vm.updatePreviewMode(true)
    }

}
