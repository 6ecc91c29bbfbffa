/*
 * Fixed table of the rating choices offered for parental control, each pairing a rating code with
 * a number and a string resource for its label.
 */
package com.weltatix.companion.pages.parentalcontrol

import com.weltatix.companion.R
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

object CompanionParentalControlConst {

    val parentalControlOptions = listOf(
        ParentalControlOption("G", 120, R.string.general_audience),
        ParentalControlOption("PG", 150, R.string.child_mode),
        ParentalControlOption("PG-13", 180, R.string.no_under_13),
        ParentalControlOption("R", 210, R.string.child_mode_with_parent)
    )
}
