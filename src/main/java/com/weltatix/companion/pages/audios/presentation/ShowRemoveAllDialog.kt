/*
 * Asks for confirmation before a remove-all by writing a Show event into dialogState. The event
 * carries the title, message and yes/no labels, plus a RemoveAllConfirmed callback.
 */
package com.weltatix.companion.pages.audios.presentation

import androidx.compose.runtime.MutableState

import com.weltatix.companion.R
import com.weltatix.companion.model.DialogData
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent

internal class ShowRemoveAllDialog(
    private val dialogState: MutableState<CompanionDialogEvent>?,
    private val removeAll: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // When dialogState is null, the safe call skips the write, so nothing is posted and
        // removeAll is not reached through this path.
        dialogState?.value =
            CompanionDialogEvent.Show(
                DialogData(
                    title = R.string.remove_audio_playlist,
                    message = R.string.remove_audio_playlist_description,
                    actionPositive = R.string.companion_yes,
                    actionNegative = R.string.companion_no,
                ),
                RemoveAllConfirmed(removeAll),
            )
    }
}
