/*
 * Callback that takes two strings, ignores both and does nothing.
 */
package com.weltatix.companion.pages.news.presentation

private class PreviewNoOpCallbackB : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
