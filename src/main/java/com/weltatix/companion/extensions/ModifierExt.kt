/*
 * Supplies Compose modifiers for ripple-free clicks, a moving shimmer placeholder and optional
 * blocking of leftover vertical scroll. The click and shimmer helpers use composed, so each
 * element gets its own remembered interaction source or infinite transition. The file-level opt-in
 * covers the experimental combinedClickable API.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.weltatix.companion.extensions

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import com.weltatix.companion.assets.companionShapes

/**
 * Setting indication to null drops the ripple. The remembered source keeps the same interaction
 * state across recompositions.
 */
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    val source = remember { MutableInteractionSource() }

    clickable(
        interactionSource = source,
        indication = null,
        enabled = enabled,
        onClick = { onClick() }
    )
}

/**
 * A long-press handler exists only when onLongClick is non-null, and otherwise the element
 * responds to plain taps alone.
 */
fun Modifier.noRippleCombinedClickable(
    enabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
): Modifier = composed {
    val source = remember { MutableInteractionSource() }

    combinedClickable(
        interactionSource = source,
        indication = null,
        enabled = enabled,
        onLongClick = onLongClick,
        onClick = onClick
    )
}

fun Modifier.shimmerLoadingAnimation(
    widthOfShadowBrush: Int = 1000,
    durationMillis: Int = 1000,
    color: Color = com.weltatix.companion.assets.white,
): Modifier = composed {
    val colors = listOf(
        color.copy(alpha = 0.3f),
        color.copy(alpha = 0.5f),
        color.copy(alpha = 1.0f),
        color.copy(alpha = 0.5f),
        color.copy(alpha = 0.3f),
    )

    val transition = rememberInfiniteTransition(label = "")

    // With the defaults, the value runs linearly from 0 to 2000 over 1000 ms and then restarts. At
    // 500 ms it is 1000, so the gradient spans x 0 to 1000.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = (widthOfShadowBrush + durationMillis).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing,
                delayMillis = 0
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // The gradient start trails its end by widthOfShadowBrush, so a band of that width, brightest
    // in the middle, slides to the right. The y values of 0 and 270 tilt the band diagonally.
    this.background(
        brush = Brush.linearGradient(
            colors,
            start = Offset(translateAnimation.value - widthOfShadowBrush, 0f),
            end = Offset(translateAnimation.value, 270f)
        ),
        shape = companionShapes.extraLarge,
    )
}

fun Modifier.sheetGestureModifier(allowScroll: Boolean = true): Modifier {
    return this then if (allowScroll) Modifier else Modifier.nestedScroll(object : NestedScrollConnection {
        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // Claims all leftover vertical scroll after the children have scrolled, so that scroll
            // is not passed on to parents. Leftover horizontal scroll still propagates.
            return available.copy(x = 0f)
        }

        override suspend fun onPostFling(
            consumed: Velocity,
            available: Velocity
        ): Velocity {
            // Fling velocity is handled the same way: remaining vertical velocity is consumed, and
            // horizontal velocity is left for the parent.
            return available.copy(x = 0f)
        }
    })
}
