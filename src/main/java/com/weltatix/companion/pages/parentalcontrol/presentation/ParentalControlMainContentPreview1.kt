/*
 * Singleton Boolean callback that discards the value and has no effect.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

private object ParentalControlMainContentPreview1 : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = Unit
}
