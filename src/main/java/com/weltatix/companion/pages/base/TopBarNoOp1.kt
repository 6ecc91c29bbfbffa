/*
 * Top bar callback that does nothing when it is invoked.
 */
package com.weltatix.companion.pages.base

internal object TopBarNoOp1 : () -> Unit {
    override fun invoke() {}
}
