/*
 * Wraps a back callback as a function object that forwards every call unchanged.
 */
package com.weltatix.companion.pages.pair.presentation

private class CompanionPairBackAction(
    private val onBackPressed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackPressed.invoke()
    }
}
