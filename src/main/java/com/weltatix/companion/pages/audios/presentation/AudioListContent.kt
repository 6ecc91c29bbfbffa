/*
 * Fills a lazy list with two fixed items: the audio header, then the remove-all button row. The
 * class is the lambda given to a lazy column builder. Each time that builder runs, it wraps the
 * constructor values in new item content objects. CompanionAudioHeaderItem receives the playback,
 * sync and media list data. RemoveAllVisibilityItem receives the column scope, the audio state and
 * the dialog state.
 */
package com.weltatix.companion.pages.audios.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.pages.audios.viewmodel.CompanionAudioState
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent

internal class AudioListContent(
    private val onShuffleClicked: () -> Unit,
    private val dirty: Int,
    private val onPlayClicked: (audioIndex: Int) -> Unit,
    private val connectionState: CompanionConnectionState,
    private val onSynchronized: () -> Unit,
    private val details: List<MediaInfoUIModel>,
    private val duration: String,
    private val columnScope: ColumnScope,
    private val state: CompanionAudioState,
    private val changed: Int,
    private val dialogState: MutableState<CompanionDialogEvent>?,
    private val removeAll: () -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * The order of the calls sets the order on screen, so the header sits above the remove-all
     * row. Neither item is given a key, so each one is identified by its position.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(
            content =
                CompanionAudioHeaderItem(
                    onShuffleClicked,
                    dirty,
                    onPlayClicked,
                    connectionState,
                    onSynchronized,
                    details,
                    duration,
                ),
        )
        lazyColumn.item(
            content =
                RemoveAllVisibilityItem(
                    columnScope,
                    state,
                    changed,
                    dialogState,
                    removeAll,
                    dirty,
                ),
        )
    }
}
