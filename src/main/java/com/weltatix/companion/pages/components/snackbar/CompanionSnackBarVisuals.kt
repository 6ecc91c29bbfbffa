/*
 * Describes one snackbar for Material 3: the SnackbarVisuals overrides carry the text, action and
 * duration, while the extra fields add a CompanionSnackBarType, optional string resource ids and
 * optional colors and icon.
 */
package com.weltatix.companion.pages.components.snackbar

import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color

data class CompanionSnackBarVisuals(
    override val message: String,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    val type: CompanionSnackBarType,
    @StringRes val messageResource: Int? = null,
    @StringRes val actionLabelResource: Int? = null,
    val borderColor: Color? = null,
    val backgroundColor: Color? = null,
    val textColor: Color? = null,
    val iconResId: Int? = null,
    val iconColor: Color? = null
) : SnackbarVisuals {

    /**
     * The empty companion object lets extension factories such as forFavoriteAction be called on
     * the class name.
     */
    companion object
}
