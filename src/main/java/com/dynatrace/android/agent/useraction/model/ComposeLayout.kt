/*
 * Holds an element's id, optional role, bounds rectangle and clickability as a value.
 */
package com.dynatrace.android.agent.useraction.model

import android.graphics.Rect

data class ComposeLayout(
    val id: Int,
    val role: String?,
    val area: Rect,
    val isClickable: Boolean,
)
