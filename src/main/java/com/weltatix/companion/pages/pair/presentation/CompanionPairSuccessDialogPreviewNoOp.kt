/*
 * A no-op function object that can fill an action slot without side effects.
 */
package com.weltatix.companion.pages.pair.presentation

private object CompanionPairSuccessDialogPreviewNoOp : () -> Unit {
    override fun invoke() = Unit
}
