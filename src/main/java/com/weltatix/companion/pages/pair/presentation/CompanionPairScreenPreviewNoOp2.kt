/*
 * A singleton no-op action that returns Unit without side effects.
 */
package com.weltatix.companion.pages.pair.presentation

private object CompanionPairScreenPreviewNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
