/*
 * Tests whether a Long exceeds 5,000; exactly 5,000 returns false.
 */
package com.weltatix.mobile.ui.miles.view

object OptionalThreeDLimitPredicate: (Long) -> Boolean {
    override fun invoke(it: Long): Boolean {
        return it > 5_000L
    }
}
