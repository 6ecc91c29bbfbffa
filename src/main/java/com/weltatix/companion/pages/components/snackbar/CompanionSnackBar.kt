/*
 * Draws a custom snackbar from Material3 SnackbarData, but only when its visuals are
 * CompanionSnackBarVisuals. Each color and the icon come from an explicit value in the visuals, or
 * from the visuals' type default when that value is null. The layout is a row with a leading icon,
 * a column holding an optional heading and a message, and a close icon that dismisses the
 * snackbar. The preview feeds it through a SnackbarHost whose state receives one snackbar from a
 * LaunchedEffect.
 */
package com.weltatix.companion.pages.components.snackbar

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.assets.values.unit24
import com.weltatix.companion.assets.values.unit32
import com.weltatix.companion.assets.values.unit8
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable

@Composable
fun CompanionSnackBar(snackBarData: SnackbarData) {
    // If the host passes visuals of any other type, the function returns at once and nothing is
    // drawn.
    val visuals = snackBarData.visuals as? CompanionSnackBarVisuals ?: return

    // Each of these five values is chosen separately. For example, visuals with a custom textColor
    // but a null borderColor get that text color and the type's default border color.
    val borderColor = visuals.borderColor ?: visuals.type.defaultBorderColor
    val backgroundColor = visuals.backgroundColor ?: visuals.type.defaultBackgroundColor
    val textColor = visuals.textColor ?: visuals.type.defaultTextColor
    val iconResId = visuals.iconResId ?: visuals.type.defaultIconResId
    val iconColor = visuals.iconColor ?: visuals.type.defaultIconColor

    Snackbar(
        modifier = Modifier
            .padding(CompanionConstants.COMPANION_GRID_PADDING_DP)
            .border(unit2, borderColor, companionShapes.extraSmall)
            .shadow(unit8),
        backgroundColor = backgroundColor,
        contentColor = backgroundColor
    ) {
        Row(
            modifier = Modifier.padding(vertical = unit24),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // ICON
            Icon(
                imageVector = ImageVector.vectorResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier.size(unit32),
                tint = iconColor
            )

            // LABELS
            Column(
                modifier = Modifier
                    .padding(start = unit24)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The action label appears as a heading above the message and has no click
                // handler. A literal label takes priority, and the resource key is resolved
                // through CompanionModule.keyToText only when the literal label is null. When both
                // are null, no heading is drawn.
                val actionLabel = visuals.actionLabel ?: visuals.actionLabelResource?.let { CompanionModule.keyToText(it) }
                actionLabel?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(bottom = unit8),
                        color = textColor,
                        style = companionTypography.displaySmall
                    )
                }
                // An empty message string counts as missing, so messageResource is used instead.
                // In the preview, the message text is non-empty, so R.string.edit is never
                // resolved.
                val message = visuals.message.takeIf { it.isNotEmpty() } ?: visuals.messageResource?.let { CompanionModule.keyToText(it) }
                message?.let {
                    Text(
                        text = it,
                        color = textColor,
                        style = companionTypography.bodySmall
                    )
                }
            }

            // CLOSE ICON
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_companion_close),
                contentDescription = null,
                modifier = Modifier
                    .size(unit32)
                    .noRippleClickable {
                        // The close icon is the only control on this snackbar that dismisses it.
                        // dismiss() makes the pending showSnackbar call return
                        // SnackbarResult.Dismissed.
                        snackBarData.dismiss()
                    },
                tint = Color.Unspecified
            )
        }
    }
}

@Preview
@Composable
fun CompanionSnackbarDefaultPreview() {
    // The same state object is given to the host and to the effect below, so the snackbar the
    // effect shows is the one this host draws.
    val hostState = SnackbarHostState()
    SnackbarHost(
        hostState = hostState,
        snackbar = { CompanionSnackBar(snackBarData = it) }
    )
    // The Unit key makes the effect start once when it enters composition. Because the duration is
    // Indefinite, showSnackbar stays suspended until the close icon dismisses the snackbar.
    LaunchedEffect(Unit) {
        hostState.showSnackbar(
            CompanionSnackBarVisuals(
                message = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                duration = SnackbarDuration.Indefinite,
                type = CompanionSnackBarType.INFO,
                messageResource = R.string.edit
            )
        )
    }
}
