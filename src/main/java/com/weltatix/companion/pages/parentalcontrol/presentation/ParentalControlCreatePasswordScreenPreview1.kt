/*
 * A singleton String callback that ignores its argument and returns Unit.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

private object ParentalControlCreatePasswordScreenPreview1 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
