/*
 * Shows a warning dialog with top and bottom texts and an optional image or Lottie animation. All
 * four views are looked up in property initializers, so they are resolved when the object is
 * constructed.
 */
package com.weltatix.mobile.dialog

import android.content.Context
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.weltatix.mobile.R
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.widget.TTextView

class DGWarningIRR(context: Context) : DGBase(context) {

    private val tvTop: TTextView = findViewById(R.id.dgWarningIRR_tvTop)
    private val tvBottom: TTextView = findViewById(R.id.dgWarningIRR_tvBottom)
    private val ivView:ImageView = findViewById(R.id.dgWarningIRR_ivView)
    private val lottie: LottieAnimationView = findViewById(R.id.dgWarningIRR_lottie)

    override fun getContentLayoutId(): Int = R.layout.dg_warning_irr

    fun setTopText(contentTop: String) { tvTop.text = contentTop }

    fun setBottomText(contentBottom: String) { tvBottom.text = contentBottom }

    /**
     * The icon is set as the view background, so it is scaled to the view's bounds. Calling this
     * also makes the image view visible.
     */
    fun setView(icon: Int) {
        ivView.visible()
        ivView.setBackgroundResource(icon)
    }

    /**
     * Makes the animation view visible and loads the given raw resource id into it.
     */
    fun setLottie(lottieId: Int) {
        lottie.visible()
        lottie.setAnimation(lottieId)
    }
}
