/*
 * Feeds a RecyclerView on the seat refund confirmation screen, where every in-range item is drawn
 * as the same passenger row, with one layout and one data-bound holder.
 */
package com.weltatix.mobile.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.viewholder.BaseSeatDetailVH
import com.weltatix.mobile.adapter.recycler.viewholder.SeatRefundThankYouPassengerVH
import com.weltatix.mobile.databinding.ItemSeatRefundThankYouPassengerBinding
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem

class SeatRefundThankYouAdapter(items: List<FlightDetailSeatItem>) :
    RecyclerViewBaseAdapter<FlightDetailSeatItem, BaseSeatDetailVH>(items) {

    private val VIEW_TYPE_PASSENGER_SEAT_REFUND = 1

    /**
     * Item content plays no part in the choice: any position below items.size gets the single
     * type, and anything beyond gets -1, which maps to layout -1 and a null holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size > position)
            VIEW_TYPE_PASSENGER_SEAT_REFUND
        else
            -1
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_PASSENGER_SEAT_REFUND -> R.layout.item_seat_refund_thank_you_passenger
            else -> -1
        }
    }

    override fun getViewHolder(
        binding: ViewDataBinding?,
        viewType: Int
    ): BaseSeatDetailVH? {
        return if (viewType == VIEW_TYPE_PASSENGER_SEAT_REFUND)
            // The cast requires a binding generated for item_seat_refund_thank_you_passenger; any
            // other binding type, or null, fails here.
            SeatRefundThankYouPassengerVH(binding as ItemSeatRefundThankYouPassengerBinding)
        else null
    }

    override fun getViewHolder(view: View?, viewType: Int): BaseSeatDetailVH? {
        return null
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

}
