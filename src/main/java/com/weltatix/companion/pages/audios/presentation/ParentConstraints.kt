/*
 * Constraint block that pins a composable to the parent's top and links its start and end to the
 * parent's, centring it horizontally.
 */
package com.weltatix.companion.pages.audios.presentation

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal class ParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.apply {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
