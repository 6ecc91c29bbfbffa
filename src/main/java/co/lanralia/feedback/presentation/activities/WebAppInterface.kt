/*
 * Bridges calls from the feedback widget's web page into the hosting activity. resize takes a
 * height reported by the page and animates the WebView's layout height on the UI thread.
 * receiveMessage parses a JSON widget event. On a close or a submission it records the action in
 * ActivityName, cancels any runnable pending on the handler shared through ActivityInstanceClass,
 * clears both shared fields and finishes the activity.
 */
package co.lanralia.feedback.presentation.activities

import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import co.lanralia.feedback.data.helper.ActivityName
import co.lanralia.feedback.data.helper.LoggerHelper
import co.lanralia.feedback.data.helper.LanraliaActions
import co.lanralia.feedback.data.model.WidgetEvent
import co.lanralia.feedback.presentation.activities.LanraliaActivity.ActivityInstanceClass
import com.google.gson.Gson

internal class WebAppInterface(private var mContext: Activity, internal var webView: WebView) {

    /**
     * Returns without effect unless height parses as a float; the parsed value is then scaled by
     * the system display density.
     */
    @JavascriptInterface
    fun resize(height: String) {
        try {
            height.toFloat()
        } catch (e: Exception) {
            return
        }

        mContext.runOnUiThread(object : Runnable {
            override fun run() {
                val displayMetrics = Resources.getSystem().displayMetrics
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                val density = displayMetrics.density

                val layoutParams: android.view.ViewGroup.LayoutParams? = webView.layoutParams

                // Worked example: height "100" at density 2 gives (100*2+2) + 400 = 602 px; a
                // value such as "100.5" passes the float check but toInt throws here and is only
                // logged.
                try {
                    // Animate the web view towards the reported content height, staying 300px below the screen height
                    val animator = ValueAnimator.ofInt(
                        layoutParams!!.height,
                        (height.toInt() * density + 2).toInt() + 400
                    )
                    animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            val h = animation.animatedValue as Int
                            // Frames at or above screenHeight - 300 are skipped, so the view keeps
                            // the last smaller height applied.
                            if (h < screenHeight - 300) {
                                layoutParams.height = h
                                webView.layoutParams = layoutParams
                            }
                        }
                    })
                    animator.duration = 200
                    animator.start()
                } catch (e: Exception) {
                    LoggerHelper.log(TAG, e.message.toString())
                }
            }
        })
    }

    /**
     * Returns true for every event it parses, including events with no type.
     */
    @JavascriptInterface
    fun receiveMessage(data: String): Boolean {
        // The event arrives as a quoted JSON string with escaped characters
        val newMsg = data.substring(1, data.length - 1)
        // Removes every backslash, so {\"type\":\"X\"} becomes {"type":"X"} before Gson reads it.
        val jsonString = newMsg.replace("\\", "")

        val event = Gson().fromJson(jsonString, WidgetEvent::class.java)

        when (event.type) {
            null -> {
                // events without a type are ignored
            }
            "PSN_WEB_WIDGET_CLOSED" -> {
                ActivityName.action = LanraliaActions.CLOSED
                // Cancels any runnable still pending on the shared handler before both fields are
                // cleared, so it cannot run after finish.
                if (ActivityInstanceClass.handler != null && ActivityInstanceClass.runnable != null)
                    ActivityInstanceClass.handler?.removeCallbacks(ActivityInstanceClass.runnable!!)
                ActivityInstanceClass.handler = null
                ActivityInstanceClass.runnable = null
                mContext.finish()
            }
            "PSN_FEEDBACK_SUBMITTED" -> {
                // With chat, only the pending runnable is cancelled; the activity stays open and
                // the shared fields stay set.
                if (event.hasChat != null && event.hasChat!!) {
                    if (ActivityInstanceClass.handler != null && ActivityInstanceClass.runnable != null)
                        ActivityInstanceClass.handler?.removeCallbacks(ActivityInstanceClass.runnable!!)
                } else {
                    // Without chat, the close cleanup runs after 3000 ms on the main looper and
                    // records SEND_FEEDBACK instead of CLOSED.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            if (ActivityInstanceClass.handler != null && ActivityInstanceClass.runnable != null)
                                ActivityInstanceClass.handler?.removeCallbacks(ActivityInstanceClass.runnable!!)

                            ActivityName.action = LanraliaActions.SEND_FEEDBACK

                            ActivityInstanceClass.handler = null
                            ActivityInstanceClass.runnable = null

                            mContext.finish()
                        }
                    }, 3000)
                }
            }

            else -> LoggerHelper.log(TAG, "Undefined Event")
        }

        return true
    }

    companion object {
        private const val TAG = "LanraliaWebInterface"
    }
}
