/*
 * Builds the Material 3 Shapes set passed to CompanionTheme. Each of the four size slots gets a
 * rounded-corner shape whose radius comes from the unit8, unit10, unit12 and unit16 dimensions.
 */
package com.weltatix.companion.assets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit12
import com.weltatix.companion.assets.values.unit16
import com.weltatix.companion.assets.values.unit8

val companionShapes = Shapes(
    small = RoundedCornerShape(size = unit8),
    medium = RoundedCornerShape(size = unit10),
    large = RoundedCornerShape(size = unit12),
    extraLarge = RoundedCornerShape(size = unit16)
)
