/*
 * Constraint block that pins a composable's bottom to the bottom of a given reference and links
 * its start and end to the parent's, which centres it horizontally.
 */
package com.weltatix.companion.pages.audios.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

internal class BoxBottomConstraints(
    private val box: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.apply {
            bottom.linkTo(box.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
