/*
 * View helpers for visibility, keyboard control, click throttling, text and images, fades and
 * accessibility state. The two companion functions are @JvmStatic so they can be called as static
 * methods on ViewExtensions. Keyboard helpers swallow their exceptions, and the keyboard listener
 * tracks state across layout passes.
 */
package com.weltatix.mobile.util.extensions

import android.os.SystemClock
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup

import com.weltatix.mobile.R
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.widget.AutofitTextView
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.viewbinding.ViewBinding
import com.weltatix.mobile.widget.TTextView

class ViewExtensions {
    companion object {
        @JvmStatic
        fun AutofitTextView.setTextForMultiLine(text: SpannableString) {
            // The cast throws unless the parent gave MarginLayoutParams, and the margins are
            // changed on that same params object.
            val marginLayoutParams: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            val size: Float
            // A newline followed by "+ " picks the smaller style with only a right margin. Any
            // other text gets top, right and bottom margins and a taller line height.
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

            lineHeight = size.toInt()
            // The text is set last, after the style, margins and line height are in place.
            setText(text)
        }

        @JvmStatic
        fun View.setIntervalClickListener(
            intervalTime: Long = 1200,
            action: () -> Unit
        ) {
            setOnClickListener(object : View.OnClickListener {
                // Each call creates its own listener, so every view keeps a separate timer.
                private var lastClickTime: Long = 0

                override fun onClick(v: View) {
                    // Ignored clicks do not restart the timer: if a click is accepted at 5000 ms,
                    // clicks at 6000 ms are dropped (1000 <= 1200) and clicks at 6300 ms are
                    // accepted.
                    if ((SystemClock.elapsedRealtime() - lastClickTime <= intervalTime)) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    action()
                }
            })
        }
    }
}

inline fun <T : ViewBinding> ViewGroup.inflate(fx: (LayoutInflater, ViewGroup, Boolean) -> T): T {
    val layoutInflater = LayoutInflater.from(this.context)
    // attachToParent is false, so the parent only supplies layout params and the caller must add
    // the root view.
    return fx.invoke(layoutInflater, this, false)
}

fun View.setVisibility(visibility: Boolean) {
    // False maps to GONE, not INVISIBLE, so the view also gives up its layout space.
    if (visibility) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

const val ANIM_180 = 180

const val ANIM_360 = 360

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/** Keeps the field's text on screen but read-only: it can be neither focused nor edited. */
fun EditText.setDisabledView() {
    isEnabled = false
    isFocusable = false
}

fun View.hideKeyboard() {
    // runCatching discards any exception, so failures are silent.
    runCatching {
        val imm: InputMethodManager =
            this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }
}

fun View.showKeyboard() {
    runCatching {
        val inputMethodManager =
            this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it; the input method may decline,
        // for example when the view lacks focus.
        inputMethodManager.showSoftInput(
            this,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}

fun TTextView.updateTextAppearance(textAppearance: Pair<Int, FontType>) {
    this.setTextAppearance(textAppearance.first, textAppearance.second)
}

fun TextView.setConditionalText(condition: Boolean, onTrue: String?) {
    // When condition is false the current text is left unchanged.
    if (condition) {
        // A null onTrue is shown as empty text.
        text = onTrue.orEmpty()
    }
}

fun TextView.setConditionalText(condition: Boolean, onTrue: String?, onFalse: String?) {
    if (condition) {
        text = onTrue.orEmpty()
    } else {
        text = onFalse.orEmpty()
    }
}

fun TextView.setTextColorRes(@ColorRes resId: Int) {
    setTextColor(resId.asColor(context))
}

fun ImageView.setPassengerCountImage(count: Int) {
    // Counts 0 to 3 have their own images; any other value, including negatives, shows the plus
    // image.
    when (count) {
        0 -> {
            setImageResource(R.drawable.ic_man_navy)
        }

        1 -> {
            setImageResource(R.drawable.ic_man_blue)

        }

        2 -> {
            setImageResource(R.drawable.ic_man_blue_2)
        }

        3 -> {
            setImageResource(R.drawable.ic_man_blue_3)
        }

        else -> {
            setImageResource(R.drawable.ic_man_blue_plus)
        }
    }
}

fun View.doOnKeyboardVisibilityChange(action: (isVisible: Boolean) -> Unit) {
    val rootView = this.rootView
    val rect = Rect()

    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Starts false, so action runs only on changes: first when the keyboard opens, never for
        // an initially hidden keyboard.
        private var isKeyboardVisible = false

        override fun onGlobalLayout() {
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.height
            // With a root height of 2000 and a visible frame bottom of 1200, this is 800, above
            // the 300 threshold, so the keyboard counts as shown.
            val keypadHeight = screenHeight - rect.bottom

            // The keyboard counts as shown once it covers more than 15% of the root view
            if (keypadHeight > screenHeight * 0.15) {
                if (!isKeyboardVisible) {
                    isKeyboardVisible = true
                    action(true)
                }
            } else {
                if (isKeyboardVisible) {
                    isKeyboardVisible = false
                    action(false)
                }
            }
        }
    }

    // The listener is never removed here, so it keeps firing for as long as the root view's tree
    // observer lives.
    rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
}

fun View.fadeIn(duration: Long = 1000) {
    // Skipped when already VISIBLE; the view becomes visible at once while the alpha animation
    // runs.
    if (this.visibility != View.VISIBLE) {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = duration
        startAnimation(animation)
        visible()
    }
}

fun View.fadeOut(duration: Long = 1000) {
    // Skipped only when already GONE, so an INVISIBLE view is still animated and then set GONE.
    // The visibility change happens right after the animation starts.
    if (this.visibility != View.GONE) {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = duration
        startAnimation(animation)
        gone()
    }
}

@RequiresApi(Build.VERSION_CODES.R)
fun View.assignStateDescription(description: String){
    // This runtime check repeats the annotation's API level, so callers on older releases get a
    // no-op rather than a crash.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
        stateDescription = description
    }
}
