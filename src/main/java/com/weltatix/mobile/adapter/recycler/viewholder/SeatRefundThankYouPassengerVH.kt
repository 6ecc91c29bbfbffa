/*
 * Binds a passenger row of the seat refund confirmation by handing the seat item to the layout's
 * data binding.
 */
package com.weltatix.mobile.adapter.recycler.viewholder

import com.weltatix.mobile.databinding.ItemSeatRefundThankYouPassengerBinding
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem

class SeatRefundThankYouPassengerVH(val binding: ItemSeatRefundThankYouPassengerBinding) :
    BaseSeatDetailVH(binding) {
    override fun bind(model: FlightDetailSeatItem?, position: Int) {
        super.bind(model, position)
        binding.flightDetailSeatItem = model
    }
}
