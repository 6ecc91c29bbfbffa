/*
 * Binds a seat fare row by passing the seat item to the layout and, when an item is present,
 * formatting the fare of its seat EMD as a spannable amount for the refundFare variable.
 */
package com.weltatix.mobile.adapter.recycler.viewholder

import com.weltatix.mobile.databinding.ItemSeatDetailFareBinding
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem
import com.weltatix.mobile.util.PriceUtil

class SeatOptionManageFareVH(val binding: ItemSeatDetailFareBinding) : BaseSeatDetailVH(binding) {

    override fun bind(model: FlightDetailSeatItem?, position: Int) {
        super.bind(model, position)
        binding.flightDetailSeatItem = model
        model?.let {
            binding.refundFare = PriceUtil.getSpannableAmount(model.thySeatEmd.seatFare)
        }
    }
}
