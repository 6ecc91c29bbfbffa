/*
 * Supplies a RecyclerView for a seat refund summary that mixes three row kinds: section headers,
 * fare rows and passenger seat rows. getItemViewType picks the kind from each item's isHeader and
 * isFare flags, getItemLayoutId maps that kind to a layout, and getViewHolder wraps the layout's
 * data binding in the matching holder. isBindingEnable returns true, so holders come from the
 * binding overload of getViewHolder, while the View overload always returns null.
 */
package com.weltatix.mobile.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.viewholder.BaseSeatDetailVH
import com.weltatix.mobile.adapter.recycler.viewholder.PassengerSeatDetailManageVH
import com.weltatix.mobile.adapter.recycler.viewholder.SeatOptionManageFareVH
import com.weltatix.mobile.adapter.recycler.viewholder.SeatSummaryManageTitleVH
import com.weltatix.mobile.databinding.ItemSeatDetailFareBinding
import com.weltatix.mobile.databinding.ItemSeatFlightManageBinding
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem

class SeatRefundSummaryAdapter(items: List<FlightDetailSeatItem>) :
    RecyclerViewBaseAdapter<FlightDetailSeatItem, BaseSeatDetailVH>(items) {

    /**
     * These three values only need to differ from each other and from -1, which marks an
     * out-of-range position.
     */
    private val VIEW_TYPE_PASSENGER_SEAT_REFUND = 1
    private val VIEW_TYPE_SEAT_REFUND_HEADER = 2
    private val VIEW_TYPE_SEAT_REFUND_FARE = 3


    /**
     * The header flag is checked before the fare flag, so an item with both set becomes a header
     * row. A position at or past items.size yields -1, which the other two methods turn into
     * layout -1 and a null holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size > position) {
            when {
                items[position].isHeader -> {
                    VIEW_TYPE_SEAT_REFUND_HEADER
                }
                items[position].isFare -> {
                    VIEW_TYPE_SEAT_REFUND_FARE
                }
                else -> VIEW_TYPE_PASSENGER_SEAT_REFUND
            }
        } else {
            -1
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_SEAT_REFUND_FARE -> R.layout.item_seat_detail_fare
            VIEW_TYPE_SEAT_REFUND_HEADER -> R.layout.item_seat_summary_flight_header
            VIEW_TYPE_PASSENGER_SEAT_REFUND -> R.layout.item_seat_flight_manage
            else -> -1
        }
    }

    override fun getViewHolder(
        binding: ViewDataBinding?,
        viewType: Int
    ): BaseSeatDetailVH? {
        // Only the header branch tolerates a null binding and yields null. The passenger and fare
        // branches cast the binding directly, so they need a non-null binding of the generated
        // type for their own layout.
        return if (viewType == VIEW_TYPE_SEAT_REFUND_HEADER)
            binding?.let {
                SeatSummaryManageTitleVH(it, false)
            }
        else if (viewType == VIEW_TYPE_PASSENGER_SEAT_REFUND)
            PassengerSeatDetailManageVH(binding as ItemSeatFlightManageBinding)
        else if (viewType == VIEW_TYPE_SEAT_REFUND_FARE)
            SeatOptionManageFareVH(binding as ItemSeatDetailFareBinding)
        else null
    }

    override fun getViewHolder(view: View?, viewType: Int): BaseSeatDetailVH? {
        return null
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

}
