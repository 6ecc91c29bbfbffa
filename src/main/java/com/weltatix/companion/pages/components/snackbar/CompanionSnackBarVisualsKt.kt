/*
 * Builds a snackbar for a favorite toggle, where isAdd picks the type, label resource and icon
 * from either the add or the remove argument.
 */
@file:JvmName("CompanionSnackBarVisualsKt")

package com.weltatix.companion.pages.components.snackbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.weltatix.companion.R

fun CompanionSnackBarVisuals.Companion.forFavoriteAction(
    message: String,
    isAdd: Boolean,
    @StringRes addResource: Int,
    @StringRes removeResource: Int,
    addType: CompanionSnackBarType = CompanionSnackBarType.SUCCESS,
    removeType: CompanionSnackBarType = CompanionSnackBarType.ERROR,
    @DrawableRes addIconResId: Int? = null,
    @DrawableRes removeIconResId: Int? = R.drawable.ic_remove
): CompanionSnackBarVisuals {
    // For example, isAdd false with the defaults gives ERROR, removeResource and ic_remove;
    // actionLabel stays null, duration Short, and iconColor is Color.Unspecified rather than null.
    return CompanionSnackBarVisuals(
        message = message,
        type = if (isAdd) addType else removeType,
        actionLabelResource = if (isAdd) addResource else removeResource,
        iconResId = if (isAdd) addIconResId else removeIconResId,
        iconColor = Color.Unspecified
    )
}
