/*
 * A zero-argument callback that does nothing and returns Unit when invoked.
 */
package com.weltatix.companion.pages.home.presentation

object NoOpThird : () -> Unit {
    override fun invoke() = Unit
}
