/*
 * A third pair icon callback whose invoke has an empty body.
 */
package com.weltatix.companion.pages.base

internal object PairIconNoOp3 : () -> Unit {
    override fun invoke() {}
}
