/*
 * Holds letter-spacing values in sp, grouped by sign. They are visible only within this module.
 */
package com.weltatix.companion.assets.values

import androidx.compose.ui.unit.sp

internal object LetterSpacings {
    internal object Negative {
        val sp04 = -0.4.sp
    }

    internal object Positive {
        val sp04 = 0.4.sp
        val sp05 = 0.5.sp
    }
}
