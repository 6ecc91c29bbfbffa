/*
 * No-op Int callback that discards every value passed in.
 */
package com.weltatix.companion.pages.base.player

internal object PreviewIntHandler : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
