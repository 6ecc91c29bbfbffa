/*
 * Renders the audio list's header by wrapping CompanionAudioLayout in a ConstraintLayout with a
 * transparent background. An instance is passed as the content of a lazy list item. It holds the
 * values it was built with and forwards them unchanged to CompanionAudioLayout on each
 * composition.
 */
package com.weltatix.companion.pages.audios.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import com.weltatix.companion.assets.transparent
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.CompanionConnectionState

internal class CompanionAudioHeaderItem(
    private val onShuffleClicked: () -> Unit,
    private val dirty: Int,
    private val onPlayClicked: (audioIndex: Int) -> Unit,
    private val connectionState: CompanionConnectionState,
    private val onSynchronized: () -> Unit,
    private val details: List<MediaInfoUIModel>,
    private val duration: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
    ) {
        // The transparent background lets whatever lies behind the header show through.
        val constraintLayoutModifier =
            Modifier
                .background(transparent)

        // The public ConstraintLayout keeps its own measurer, scope and remeasure flag across
        // recompositions and attaches its design info to the node's semantics.
        ConstraintLayout(
            modifier = constraintLayoutModifier,
        ) {
            // The literal 6 and the empty lambda are passed as given. The remaining arguments
            // follow the constructor's order, so reordering either list changes which parameter
            // each value binds to.
            CompanionAudioLayout(
                6,
                {},
                onShuffleClicked,
                dirty,
                onPlayClicked,
                connectionState,
                onSynchronized,
                details,
                duration,
            )
        }
    }
}
