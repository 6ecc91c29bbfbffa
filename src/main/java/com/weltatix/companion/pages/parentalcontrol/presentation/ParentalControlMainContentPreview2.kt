/*
 * Singleton callback that accepts a ParentalControlOption and ignores it entirely.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

private object ParentalControlMainContentPreview2 : (ParentalControlOption) -> Unit {
    override fun invoke(it: ParentalControlOption) = Unit
}
