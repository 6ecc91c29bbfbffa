/*
 * A fourth pair icon callback that ignores every call made to it.
 */
package com.weltatix.companion.pages.base

internal object PairIconNoOp4 : () -> Unit {
    override fun invoke() {}
}
