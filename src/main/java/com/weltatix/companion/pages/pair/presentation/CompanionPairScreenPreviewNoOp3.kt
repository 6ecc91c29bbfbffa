/*
 * A do-nothing function object, shared as a single instance wherever it is passed.
 */
package com.weltatix.companion.pages.pair.presentation

private object CompanionPairScreenPreviewNoOp3 : () -> Unit {
    override fun invoke() = Unit
}
