/*
 * No-op callback with no parameters that does nothing when invoked.
 */
package com.weltatix.companion.pages.base.player

internal object PreviewUnitHandler : () -> Unit {
    override fun invoke() = Unit
}
