/*
 * A no-argument callback that does nothing and returns Unit.
 */
package com.weltatix.companion.pages.livetv.presentation

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
