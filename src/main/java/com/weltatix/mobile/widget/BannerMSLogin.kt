/*
 * Card view that swaps its description text every five seconds on the main thread and fades each
 * new text in over half a second. Building the view inflates the layout and schedules the first
 * change. The runnable then reposts itself until stopAnimation removes it.
 */
package com.weltatix.mobile.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.BannerMsLoginBinding
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.orEmpty

class BannerMSLogin(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    companion object {
        private const val ANIMATION_DURATION: Long = 500
        private const val TEXT_CHANGE_DURATION: Long = 5000
    }

    private var descriptionTexts : List<String> = listOf(
        Strings.getString(R.string.MSLoginBannerDescFirstDefault),
        Strings.getString(R.string.MSLoginBannerDescSecond),
        Strings.getString(R.string.MSLoginBannerDescThird)
    )

    private var descriptionCount = 0

    private var handler: Handler? = null

    private val binding: BannerMsLoginBinding

    /**
     * Reposts through the current handler, so once stopAnimation nulls it the cycle ends.
     */
    private val runnable = object : Runnable {
        override fun run() {
            changeTextByCount()
            handler?.postDelayed(this, TEXT_CHANGE_DURATION)
        }
    }

    init {
        binding = BannerMsLoginBinding.inflate(LayoutInflater.from(context), this, true)
        startTextAnimation()
    }

    private fun startTextAnimation() {
        // Removes any pending runnable first, so a restart does not leave two cycles posted.
        stopAnimation()
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(runnable, TEXT_CHANGE_DURATION)
    }

    private fun changeTextByCount() {
        binding.bannerMSLoginIvLogo.contentDescription = Strings.getString(R.string.MilesAndSmilesCardTag)
        // Wrap around to the first text once the list is exhausted
        val newText = descriptionTexts.getOrNull(descriptionCount) ?: descriptionTexts.firstOrNull().apply { descriptionCount = 0 }
        // orEmpty covers an empty list, where firstOrNull gives null.
        binding.bannerMSLoginTvDescription.text = newText.orEmpty()
        ObjectAnimator.ofFloat(binding.bannerMSLoginTvDescription, View.ALPHA, 0f, 1f).apply {
            duration = ANIMATION_DURATION
            start()
        }
        // With three texts the indices shown run 0, 1, 2; at 3 getOrNull misses, text 0 is shown
        // and the count resets to 0, and this makes it 1.
        descriptionCount++
    }

    /**
     * A null or non-positive value falls back to the default first text. The new list is used from
     * the next tick and keeps the current count.
     */
    fun setFirstDescriptionText(integer: Int?) {
        descriptionTexts = listOf(
            if (integer != null && integer > 0){
                Strings.getString(R.string.MSLoginBannerDescFirstAnd, integer)
            } else {
                Strings.getString(R.string.MSLoginBannerDescFirstDefault)
            },
            Strings.getString(R.string.MSLoginBannerDescSecond),
            Strings.getString(R.string.MSLoginBannerDescThird)
        )
    }

    /**
     * Also called by startTextAnimation before it schedules a new cycle.
     */
    fun stopAnimation() {
        handler?.removeCallbacks(runnable)
        handler = null
    }
}
