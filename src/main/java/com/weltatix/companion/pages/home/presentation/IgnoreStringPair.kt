/*
 * A callback taking two nullable strings that ignores both and returns Unit.
 */
package com.weltatix.companion.pages.home.presentation

object IgnoreStringPair : (String?, String?) -> Unit {
    override fun invoke(first: String?, second: String?) = Unit
}
