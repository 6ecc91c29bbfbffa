/*
 * Singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

private object ParentalControlMainContentPreview3 : () -> Unit {
    override fun invoke() = Unit
}
