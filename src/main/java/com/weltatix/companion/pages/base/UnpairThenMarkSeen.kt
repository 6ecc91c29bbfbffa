/*
 * Runs the given unpair callback first, then sets the shared static flag. If the callback throws,
 * the flag stays unset.
 */
package com.weltatix.companion.pages.base

import com.weltatix.companion.CompanionRootViewModel

internal class UnpairThenMarkSeen(
    private val onUnpairClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUnpairClicked.invoke()
        CompanionRootViewModel.IS_WELCOME_PAIR_SEEN = true
    }
}
