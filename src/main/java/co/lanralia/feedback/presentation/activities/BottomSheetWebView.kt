/*
 * Shows a feedback layout in a non-cancelable bottom sheet dialog over a host activity and ties
 * the sheet's lifetime to that activity. The init block builds the dialog, wires the close button,
 * dismiss listener and state callback, and puts a main-thread handler into
 * LanraliaActivity.ActivityInstanceClass. Every close path leads to close(), which clears that
 * shared handler and runnable and finishes the activity. Touch handling reports taps outside the
 * web view to the SDK listener.
 */
package co.lanralia.feedback.presentation.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import co.lanralia.feedback.R
import co.lanralia.feedback.data.helper.ActivityName
import co.lanralia.feedback.data.helper.LanraliaActions
import co.lanralia.feedback.managers.LanraliaSDK

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetWebView(context: Context, activity: Activity, bottom_sheet_title: String?) : FrameLayout(context) {
    var mContext: Context? = null
    /**
     * Built from the constructor context before init runs, so init can use it straight away.
     */
    var mBottomSheetDialog: BottomSheetDialog =
        BottomSheetDialog(context)
    private lateinit var mActivity: Activity
    private var titleText: String?

    companion object {
        private const val TAG = "BottomSheet"
    }

    init {

        mActivity = activity
        titleText = bottom_sheet_title
        inflate(context, R.layout.bottom_sheet_webview, this)
        Log.d(TAG, "inflateLayout: $mBottomSheetDialog")

        mBottomSheetDialog.setContentView(this)
        // With cancel off and isHideable false below, back presses and swipes do not dismiss the
        // sheet, so the close button is the usual way out.
        mBottomSheetDialog.setCancelable(false)
        findViewById<ImageButton>(R.id.closeButton).setOnClickListener { close() }
        setupBottomSheetBehaviour()
        // This handler replaces any handler already in the shared holder, and close() later clears
        // it.
        LanraliaActivity.ActivityInstanceClass.handler = Handler(Looper.getMainLooper())
        mBottomSheetDialog.behavior.isHideable = false
        mBottomSheetDialog.setOnDismissListener {
            close()
        }
        mBottomSheetDialog.behavior.state =
            BottomSheetBehavior.STATE_EXPANDED

    }

    fun bottomSheetTitle(
        text: String?,
        textSize: Float?,
        textStyle: Int?,
        textColor: Int?,
        backgroundColor: Int?,
        fontStyle: Typeface?
    ) {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val title: TextView = toolbar.findViewById(R.id.toolbar_title)
        val closeBtn: ImageButton = toolbar.findViewById(R.id.closeButton)
        title.text = text
        // The four non-null assertions make every style argument required, and any null one throws
        // before the toolbar changes.
        title.textSize = textSize!!
        title.setTypeface(fontStyle, textStyle!!)
        title.setTextColor(textColor!!)
        toolbar.setBackgroundColor(backgroundColor!!)
        closeBtn.setBackgroundColor(backgroundColor)

        this.titleText = text;
        // A null or blank title such as "  " hides the whole toolbar, including its close button,
        // after it has been styled.
        if (this.titleText.isNullOrBlank()) {
            toolbar.visibility = View.GONE;
        }
    }

    @SuppressLint("PrivateResource")
    private fun setupBottomSheetBehaviour() {
        (parent as? View)?.let { parentView ->
            val bottomSheetBehaviour = BottomSheetBehavior.from(parentView)
            with(bottomSheetBehaviour) {
                addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // NO OP
                    }

                    @SuppressLint("SwitchIntDef")
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A hidden sheet first runs close() and then asks the dialog behavior to
                        // expand again.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            close()
                        }
                        when(newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                mBottomSheetDialog.behavior.state =
                                    BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                })
            }
        }
    }

    // Dismisses the sheet, drops pending callbacks and finishes the host activity
    fun close() {

        mBottomSheetDialog.dismiss()
        ActivityName.action = LanraliaActions.CLOSED

        // Removing the pending runnable before clearing both shared fields stops it from running
        // after the activity finishes.
        val h = LanraliaActivity.ActivityInstanceClass.handler
        if (h != null) {
            val r = LanraliaActivity.ActivityInstanceClass.runnable
            if (r != null) {
                h.removeCallbacks(r)
            }
        }
        LanraliaActivity.ActivityInstanceClass.handler = null
        LanraliaActivity.ActivityInstanceClass.runnable = null
        mActivity.finish()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.d(TAG, "onTouchEvent: " + event.action + " ")
        // ACTION_OUTSIDE is handled here before normal processing, which still runs afterward.
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            close()
        }
        return super.onTouchEvent(event)
    }

    // Reports a touch outside the web view as an outside action
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Log.d(TAG, "dispatchTouchEvent:  " + ev!!.action)
        val outRect = Rect()
        // The web view's bounds are converted into this view's coordinates. If the web view is
        // missing, the rect stays empty and every tap counts as outside.
        findViewById<WebView>(R.id.webView)?.let { it.getDrawingRect(outRect); offsetDescendantRectToMyCoords(it, outRect) }
        try {
            // Only ACTION_DOWN is checked. If the web view spans y 120 to 800, a tap at y 50
            // reports OUTSIDE.
            if (ev.action == MotionEvent.ACTION_DOWN && !outRect.contains(
                    ev.x.toInt(),
                    ev.y.toInt()
                )
            ) {
                LanraliaSDK.manager?.let {
                    it.closeStatusActionListener?.action(LanraliaActions.OUTSIDE)
                }
                ActivityName.action = LanraliaActions.OUTSIDE
            }
        } catch (e: Exception) {

        }
        // The event is always passed on, so an outside report does not block the touch.
        return super.dispatchTouchEvent(ev)
    }

    class ActivityInstanceClass() {
        companion object {
            var handler: Handler? = null;
            var runnable: Runnable? = null
        }
    }

}
