/*
 * A single-string callback that discards its value and returns Unit every time.
 */
package com.weltatix.companion.pages.home.presentation

object IgnoreStringValue : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
