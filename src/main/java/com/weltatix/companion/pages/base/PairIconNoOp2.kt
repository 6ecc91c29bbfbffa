/*
 * A second do-nothing pair icon callback, kept as its own object.
 */
package com.weltatix.companion.pages.base

internal object PairIconNoOp2 : () -> Unit {
    override fun invoke() {}
}
