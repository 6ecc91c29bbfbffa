/*
 * A stateless function object whose invocation does nothing and returns Unit.
 */
package com.weltatix.companion.pages.pair.presentation

private object CompanionPairScreenPreviewNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
