/*
 * Base bottom-sheet dialog that shows at the bottom of the screen with a dimmed background and can
 * be cancelled by tapping outside. It joins the event bus in onStart and leaves it in onStop or on
 * detaching from the window. It also logs its class name to Crashlytics on each start. Built from
 * a fragment, it can pass requests to that fragment; built from a plain context, enqueue does
 * nothing.
 */
package com.weltatix.mobile.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.network.requests.BaseRequest

abstract class BSCommonBase : BottomSheetDialog {

    private var mContext: Context? = null
    private var fragmentRef: BaseFragment? = null
    private var crashlytics: FirebaseCrashlytics? = null

    /**
     * Keeps the fragment so that enqueue can delegate to it.
     */
    constructor(baseFragment: BaseFragment) : super(
        baseFragment.requireContext(),
        R.style.Dialog_Fragment_EnableDim
    ) {
        fragmentRef = baseFragment
    }

    /**
     * Leaves fragmentRef null, so later enqueue calls are dropped.
     */
    constructor(context: Context) : super(context, R.style.Dialog_Fragment_EnableDim) {
        mContext = context
    }

    private fun setBottomDialogConfig() {
        // Skips all window styling when the dialog has no window yet.
        val window = window ?: return
        window.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val windowParams = window.attributes
        windowParams.dimAmount = 0.4f
        window.attributes = windowParams
        window.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBottomDialogConfig()
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
    }

    override fun onStop() {
        super.onStop()
        // Stopping and detaching both unregister, so the dialog leaves the bus whichever of them
        // happens.
        BusProvider.unregister(this)
    }

    override fun onDetachedFromWindow() {
        BusProvider.unregister(this)
        super.onDetachedFromWindow()
    }

    override fun onStart() {
        super.onStart()
        BusProvider.register(this)
        crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics?.log(javaClass.simpleName)
    }

    /**
     * Opens the sheet fully and, if makeDraggable is false, locks it against dragging. If
     * makeDraggable is true, the current drag setting is left as it is. Returns silently when the
     * sheet container view is not found.
     */
    fun setDialogExpanded(dialog: DialogInterface, makeDraggable: Boolean = true) {
        val layout =
            (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?: return
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(layout)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (!makeDraggable) {
            behavior.isDraggable = false
        }
    }

    fun enqueue(request: BaseRequest?) {
        fragmentRef?.enqueue(request)
    }

}
