/*
 * A callback that receives a TopBarState, ignores it and returns Unit.
 */
package com.weltatix.companion.pages.home.presentation

import com.weltatix.companion.pages.components.topbar.TopBarState

object IgnoreTopBarState : (TopBarState) -> Unit {
    override fun invoke(it: TopBarState) = Unit
}
