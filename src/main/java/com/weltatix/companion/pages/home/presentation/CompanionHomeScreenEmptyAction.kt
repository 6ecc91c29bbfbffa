/*
 * Defines a file-private singleton function object whose invocation does nothing at all.
 */
package com.weltatix.companion.pages.home.presentation

private object CompanionHomeScreenEmptyAction : () -> Unit {
    override fun invoke() {}
}
