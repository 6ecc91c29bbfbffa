/*
 * Reacts to an expandable payment-details section opening and closing. It turns an arrow, shows or
 * hides a divider line and, on expand, scrolls the payment fragment's scroll view to the bottom.
 */
package com.weltatix.mobile.ui.reissue

import android.view.View
import android.widget.ImageView
import com.weltatix.mobile.databinding.FrReissuePaymentDetailsBinding
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.widget.ExpandableLayout

class FRPaymentDetailsExpandableListener(
     private val arrow: ImageView,
     private val line: View,
     private val paymentDetails: FRPaymentDetails
) : ExpandableLayout.OnStateChanged() {

    override fun onCollapsedClicked() {
        arrow.apply {
            // Turns the arrow from 180 to 360 degrees, back to its resting position after a half
            // turn.
            Utils.rotateView(this, 180, 360)
        }
        line.visibility = View.GONE
    }

    override fun onExpandedClicked() {
         arrow.apply {
             // Turns the arrow a half turn, from 0 to 180 degrees, to show the expanded state.
             Utils.rotateView(this, 0, 180)
         }
        line.visibility = View.VISIBLE

        // Waits 250 ms before scrolling down, so the expanded content has time to be laid out and
        // fullScroll reaches the new bottom.
        paymentDetails.binding.frPaymentDetailsNsRoot.postDelayed({
            paymentDetails.binding.frPaymentDetailsNsRoot?.fullScroll(View.FOCUS_DOWN)
        }, 250)
    }
}
