/*
 * Binds a seat refund warning row: it passes the item to the layout, forwards clicks on the refund
 * button, with the clicked view, to the item's onRefundClicked, and shows the dash view when the
 * constructor flag is set.
 */
package com.weltatix.mobile.adapter.recycler.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.databinding.ItemSeatFlightManageWarningBinding
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem

class SeatOptionRefundWarningVH(
    binding: ViewDataBinding,
    var isDashViewVisible: Boolean
) : BaseSeatDetailVH(binding) {
    /**
     * The cast throws ClassCastException unless the holder is given this exact binding type.
     */
    var binding: ItemSeatFlightManageWarningBinding = binding as ItemSeatFlightManageWarningBinding

    override fun bind(model: FlightDetailSeatItem?, position: Int) {
        super.bind(model, position)
        binding.flightDetail = model
        binding.itemAccessibilityFlightWarningBtnRefund.setOnClickListener { v ->
            model?.onRefundClicked(
                v
            )
        }
        // The flag only ever turns the dash view on; when it is false, the view keeps the
        // visibility it already has.
        if (isDashViewVisible) binding.roundedDashView.visibility = View.VISIBLE
    }
}
