/*
 * Plain, non-cancelable dialog whose view binding is inflated in init and set as the content view
 * in onCreate. showBoardingPassWarning then reveals the description through that same binding.
 */
package com.weltatix.mobile.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.DgNoInternetBinding

class DGNoInternet(context: Context) : Dialog(context) {
    var binding: DgNoInternetBinding? = null

    init {
        binding =
            DgNoInternetBinding.inflate(LayoutInflater.from(context))
        // Back presses and outside taps do not close the dialog, so it has to be dismissed from
        // code.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Show the binding's own views so later changes through the binding are visible
        binding?.root?.let { setContentView(it) } ?: setContentView(R.layout.dg_no_internet)
    }

    /**
     * Has a visible effect only when the binding's root is the view being shown.
     */
    fun showBoardingPassWarning() {
        binding?.apply {
            tvNoInternetDesc?.visibility = View.VISIBLE
        }
    }
}
