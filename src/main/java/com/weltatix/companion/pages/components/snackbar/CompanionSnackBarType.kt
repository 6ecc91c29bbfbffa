/*
 * Lists the three snackbar kinds, each pairing a border, background and text colour with an icon
 * drawable and icon colour.
 */
package com.weltatix.companion.pages.components.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.weltatix.companion.R
import com.weltatix.companion.assets.blue
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.emerald
import com.weltatix.companion.assets.hintOfGreen
import com.weltatix.companion.assets.iceBlue
import com.weltatix.companion.assets.pinkWhite
import com.weltatix.companion.assets.red

/**
 * Kind of a companion snackbar; each kind has the default colours and icon that
 * CompanionSnackBarVisuals fields override when set.
 */
enum class CompanionSnackBarType(
    val defaultBorderColor: Color,
    val defaultBackgroundColor: Color,
    val defaultTextColor: Color,
    @DrawableRes val defaultIconResId: Int,
    val defaultIconColor: Color,
) {
    /**
     * All three kinds share the dark_80 text and an untinted icon (Color.Unspecified). They differ
     * only in border colour, background colour and icon drawable.
     */
    SUCCESS(emerald, hintOfGreen, dark_80, R.drawable.ic_success, Color.Unspecified),
    ERROR(red, pinkWhite, dark_80, R.drawable.ic_error, Color.Unspecified),
    INFO(blue, iceBlue, dark_80, R.drawable.ic_snackbar_information, Color.Unspecified),
}
