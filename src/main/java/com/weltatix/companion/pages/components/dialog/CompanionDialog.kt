/*
 * Shows a modal dialog driven by a shared MutableState of CompanionDialogEvent: a Show event that
 * carries data draws it, and any other value draws nothing. The icon, title, message and up to two
 * buttons each appear only when their field in the event data is non-null, and text fields are
 * resolved through CompanionModule.keyToText. Whether an icon is present changes the alignment,
 * weight, divider and padding of the rest. Every way of closing the dialog writes Dismiss back
 * into the same state before running the event's callback, so the caller reads the outcome from
 * both the state and the callback.
 */
package com.weltatix.companion.pages.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit90
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_PADDING_DP
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
import com.weltatix.companion.pages.components.buttons.PopupButton
import com.weltatix.companion.pages.components.icons.CompanionIcon

/**
 * The caller owns dialogState and opens the dialog by setting it to a Show event; this composable
 * only ever writes Dismiss into it.
 */
@Composable
fun CompanionDialog(dialogState: MutableState<CompanionDialogEvent>?) {
    // A null dialogState makes the subject null, so control reaches the empty else branch and
    // nothing is shown.
    when (val dialogEvent = dialogState?.value) {
        is CompanionDialogEvent.Show -> {
            // A Show event whose data is null renders nothing and leaves the state unchanged.
            dialogEvent.data?.let { dialogData ->
                Box(
                    modifier = Modifier.padding(COMPANION_GRID_SPLIT_PADDING_DP),
                ) {
                    // Back press and outside taps go through onDismissRequest, which acts like the
                    // negative button: state becomes Dismiss first, then onActionNegative runs.
                    // With usePlatformDefaultWidth off, the content is not limited to the
                    // platform's default dialog width.
                    Dialog(
                        onDismissRequest = {
                            dialogState.value = CompanionDialogEvent.Dismiss
                            dialogEvent.onActionNegative()
                        },
                        properties = DialogProperties(
                            dismissOnBackPress = true,
                            dismissOnClickOutside = true,
                            usePlatformDefaultWidth = false
                        ),
                    ) {
                        // Padding comes before background in the chain, so the padding stays
                        // outside the white panel as a clear margin around it.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = COMPANION_GRID_PADDING_DP,
                                    vertical = COMPANION_GRID_PADDING_DP
                                )
                                .background(color = white)
                                .wrapContentHeight(),
                            verticalArrangement = dialogData.drawable?.let {
                                // With an icon the column centres its children vertically; without
                                // one it stacks them from the top.
                                Arrangement.Center
                            } ?: run {
                                Arrangement.Top
                            },
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The drawable is passed to CompanionIcon after toInt(). It is centred
                            // horizontally even though the column aligns children to the start.
                            dialogData.drawable?.let { icon ->
                                CompanionIcon(
                                    modifier = Modifier
                                        .padding(horizontal = COMPANION_GRID_SPLIT_PADDING_DP)
                                        .padding(top = COMPANION_GRID_PADDING_DP)
                                        .align(Alignment.CenterHorizontally),
                                    icon = icon.toInt(),
                                    tint = dark_80
                                )
                            }
                            // When there is an icon, the title is centred and drawn in Black
                            // weight. When there is none, textAlign is null and the plain
                            // titleMedium style is used.
                            dialogData.title?.let { title ->
                                Text(
                                    text = CompanionModule.keyToText(title.toInt()),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = COMPANION_GRID_SPLIT_PADDING_DP,
                                            vertical = COMPANION_GRID_PADDING_DP
                                        ),
                                    textAlign = dialogData.drawable?.let { TextAlign.Center },
                                    style = dialogData.drawable?.let {
                                        companionTypography.titleMedium.copy(fontWeight = FontWeight.Black)
                                    } ?: companionTypography.titleMedium
                                )
                                // The divider under the title appears only in the layout without
                                // an icon, and only if a title exists.
                                if (dialogData.drawable == null) {
                                    HorizontalDivider()
                                }
                            }
                            // The top padding is COMPANION_GRID_SPLIT_PADDING_DP when there is an
                            // icon and unit90 when there is none. The bottom padding is always
                            // unit90, and the text is centred only alongside an icon.
                            dialogData.message?.let { description ->
                                Text(
                                    text = CompanionModule.keyToText(description.toInt()),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = COMPANION_GRID_SPLIT_PADDING_DP,
                                            top = dialogData.drawable?.let { COMPANION_GRID_SPLIT_PADDING_DP }
                                                ?: unit90,
                                            end = COMPANION_GRID_SPLIT_PADDING_DP,
                                            bottom = unit90,
                                        ),
                                    textAlign = dialogData.drawable?.let { TextAlign.Center },
                                    style = companionTypography.bodyMedium
                                )
                            }
                            // The button row's height comes from its width at a 7:1 ratio, so a
                            // 350dp-wide row is 50dp tall. It keeps that height even if both
                            // buttons are absent.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(
                                        7f,
                                        false
                                    ), horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Each button takes weight 1f, so two buttons split the row evenly
                                // and a single button fills it. The negative button is placed
                                // first, at the start.
                                dialogData.actionNegative?.let { dismiss ->
                                    PopupButton(
                                        modifier = Modifier
                                            .weight(1f)
                                            .fillMaxHeight(),
                                        text = CompanionModule.keyToText(dismiss.toInt()),
                                        isPrimary = false,
                                        onButtonClick = {
                                            dialogState.value = CompanionDialogEvent.Dismiss
                                            dialogEvent.onActionNegative()
                                        }
                                    )
                                }
                                // The positive button follows the same order as the negative one:
                                // state becomes Dismiss, then onActionPositive runs.
                                dialogData.actionPositive?.let { accept ->
                                    PopupButton(
                                        modifier = Modifier
                                            .weight(1f)
                                            .fillMaxHeight(),
                                        text = CompanionModule.keyToText(accept.toInt()),
                                        isPrimary = true,
                                        onButtonClick = {
                                            dialogState.value = CompanionDialogEvent.Dismiss
                                            dialogEvent.onActionPositive()
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        is CompanionDialogEvent.Dismiss -> {
            // A Dismiss event draws no dialog and writes Dismiss into the state again.
            dialogState.value = CompanionDialogEvent.Dismiss
        }

        else -> {
        }
    }
}
