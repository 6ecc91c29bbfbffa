package com.weltatix.mobile.util.extensions

import android.os.SystemClock
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup

import com.weltatix.mobile.R
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.widget.AutofitTextView

class ViewExtensions {
    companion object {
        @JvmStatic
        fun AutofitTextView.setTextForMultiLine(text: SpannableString) {
            // Requires MarginLayoutParams; other layout params throw ClassCastException.
            val marginLayoutParams: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            val size: Float
            // A newline followed by "+ " selects the smaller two-line style and tighter margins.
            if (text.contains("\n$PLUS_STRING ")) {
                setTextAppearance(R.style.NewTextXXSmall, FontType.EXTRA_BOLD)
                marginLayoutParams.setMargins(
                    ZERO,
                    ZERO,
                    this.resources.getDimension(R.dimen.unit8).toInt(),
                    ZERO
                )
                size = this.resources.getDimension(R.dimen.unit32)
            } else {
                setTextAppearance(R.style.NewTextSmall, FontType.EXTRA_BOLD)
                marginLayoutParams.setMargins(
                    ZERO,
                    this.resources.getDimension(R.dimen.unit8).toInt(),
                    this.resources.getDimension(R.dimen.unit8).toInt(),
                    this.resources.getDimension(R.dimen.unit12).toInt()
                )
                size = this.resources.getDimension(R.dimen.unit36)
            }

            // Line height follows the chosen branch: unit32 for the two-line case, unit36
            // otherwise.
            lineHeight = size.toInt()
            setText(text)
        }

        @JvmStatic
        fun View.setIntervalClickListener(
            intervalTime: Long = 1200,
            action: () -> Unit
        ) {
            setOnClickListener(object : View.OnClickListener {
                // Kept per listener, so each view throttles on its own.
                private var lastClickTime: Long = 0

                override fun onClick(v: View) {
                    // Clicks within intervalTime ms of the last accepted click are dropped;
                    // elapsedRealtime keeps counting through wall-clock changes.
                    if ((SystemClock.elapsedRealtime() - lastClickTime <= intervalTime)) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    action()
                }
            })
        }
    }
}
