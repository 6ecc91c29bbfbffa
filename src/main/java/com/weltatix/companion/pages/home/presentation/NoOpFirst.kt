/*
 * A zero-argument callback that does nothing and returns Unit when invoked.
 */
package com.weltatix.companion.pages.home.presentation

object NoOpFirst : () -> Unit {
    override fun invoke() = Unit
}
