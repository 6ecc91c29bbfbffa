package com.weltatix.companion.pages.audios.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import com.weltatix.companion.assets.transparent
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.CompanionConnectionState

/**
 * Lazy-list item that lays out the audio header with ConstraintLayout. It holds no state of its
 * own; everything shown comes from the constructor fields.
 */
internal class CompanionAudioHeaderItem(
    private val onShuffleClicked: () -> Unit,
    private val dirty: Int,
    private val onPlayClicked: (audioIndex: Int) -> Unit,
    private val connectionState: CompanionConnectionState?,
    private val onSynchronized: () -> Unit,
    private val details: List<MediaInfoUIModel>,
    private val duration: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
    ) {
        val constraintLayoutModifier =
            Modifier
                .background(transparent)

        // Measurer, scope and remeasure flag are remembered so they survive recomposition;
        // rebuilding them each pass would discard the measurer's solved layout.
        val measurer = remember { Measurer() }

        val scope = remember { ConstraintLayoutScope() }

        // Flipping this flag is how the measure policy requests a remeasure when the content's
        // constraints change.
        val remeasureRequesterState = remember { mutableStateOf(false) }

        // 257 is the optimization level handed to the constraint solver
        val (measurePolicy, reset) = rememberConstraintLayoutMeasurePolicy(257, scope, remeasureRequesterState, measurer)

        // Descendants are not merged, so each header child keeps its own accessibility node.
        MultiMeasureLayout(
            modifier = (constraintLayoutModifier.semantics(mergeDescendants = false, properties = ConstraintLayoutSemantics(measurer))),
            content =
                ConstraintLayoutContent(
                    scope,
                    6,
                    reset,
                    onShuffleClicked,
                    dirty,
                    onPlayClicked,
                    connectionState,
                    onSynchronized,
                    details,
                    duration,
                ),
            measurePolicy = measurePolicy,
        )
    }
}
