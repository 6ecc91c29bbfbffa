/*
 * Draws the outlined trash-icon button that starts removing the whole audio playlist. It serves as
 * the content of an AnimatedVisibility. Clicking it does not remove anything directly: it runs
 * ShowRemoveAllDialog, which posts a confirmation dialog event carrying a callback that calls
 * removeAll.
 */
package com.weltatix.companion.pages.audios.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.values.unit1
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.pages.components.buttons.TransparentButton
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent

internal class RemoveAllButton(
    private val dialogState: MutableState<CompanionDialogEvent>?,
    private val removeAll: () -> Unit,
    private val dirty: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * remember, keyed on dialogState and removeAll, keeps the same click handler object across
     * recompositions. It builds a new one only when either key changes.
     */
    @Composable
    override fun invoke(
        p1: AnimatedVisibilityScope,
    ) {
        // The label comes from CompanionModule.keyToText applied to a string resource. Text,
        // border and icon tint all use the same black_30 color.
        TransparentButton(
            text = CompanionModule.keyToText(R.string.remove_all_from_audio_playlist),
            modifier = Modifier.padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
            contentColor = black_30,
            contentTextStyle = companionTypography.headlineMedium,
            borderStroke = BorderStroke(unit1, black_30),
            tint = black_30,
            icon = R.drawable.ic_companion_trash,
            onClick =
                remember(
                    dialogState,
                    removeAll,
                ) { ShowRemoveAllDialog(dialogState, removeAll) },
        )
    }
}
