/*
 * Changes a MaterialCardView's corner shapes and margins in place. Each shape method copies the
 * card's current shape model with toBuilder, swaps only the named corners and sets the rebuilt
 * model, so the other corners keep their earlier treatment.
 */
package com.weltatix.mobile.util

import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily

class MaterialCardViewUtil {
    companion object {
        fun setRoundingAllCorners(card: MaterialCardView, radius: Float){
            card.shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                .build()
        }
        /**
         * Only the top pair changes; the bottom corners stay as they were, for example still
         * rounded after setRoundingAllCorners.
         */
        fun setRoundingTopCorners(card: MaterialCardView, radius: Float){
            card.shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .build()
        }
        fun setRoundingBottomCorners(card: MaterialCardView, radius: Float){
            card.shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
                .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                .build()
        }

        fun setMargin(card: MaterialCardView, left:Int, top:Int, right:Int, bottom:Int){
            // The cast throws ClassCastException when the parent's layout params have no margins;
            // requestLayout applies the new margins.
            val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(left,top,right,bottom)
            card.requestLayout()
        }

        /**
         * ConcaveRoundedCornerTreatment is built with no arguments, so no radius is passed from
         * here, and the top corners are left untouched.
         */
        fun setConcaveBottomCorners(card: MaterialCardView) {
            card.shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
                .setBottomRightCorner(ConcaveRoundedCornerTreatment())
                .setBottomLeftCorner(ConcaveRoundedCornerTreatment())
                .build()
        }

        fun setConcaveTopCorners(card: MaterialCardView) {
            card.shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(ConcaveRoundedCornerTreatment())
                .setTopLeftCorner(ConcaveRoundedCornerTreatment())
                .build()
        }
    }
}
