/*
 * Singleton callback that takes a String and does nothing with it.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

private object ParentalControlForgotPasswordScreenPreview1 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
