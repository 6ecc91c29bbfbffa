/*
 * Material shape corner that curves inward: the arc is centered on the corner point itself, so the
 * edge bends into the shape instead of rounding outward.
 */
package com.weltatix.mobile.util

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

class ConcaveRoundedCornerTreatment : CornerTreatment() {
    override fun getCornerPath(
        shapePath: ShapePath,
        angle: Float,
        interpolation: Float,
        radius: Float
    ) {

        // Interpolation scales the radius, e.g. radius 16 at 0.5 gives an arc of 8; at 0 there is
        // no curve.
        val interpolatedRadius = interpolation * radius

        shapePath.reset(
            0f, interpolatedRadius,
            ANGLE_LEFT, ANGLE_LEFT - angle
        )
        // Bounds of plus or minus the radius around the origin put the arc's center on the corner,
        // sweeping -angle from 90 degrees.
        shapePath.addArc(
            -interpolatedRadius, -interpolatedRadius,
            interpolatedRadius, interpolatedRadius,
            ANGLE_BOTTOM, -angle
        )
    }

    companion object {
        const val ANGLE_LEFT = 180f
        const val ANGLE_BOTTOM = 90f
    }
}
