/*
 * Feeds the shared base adapter with flight-segment rows that are built through data binding from
 * item_flight_segment_dark. Each row is wrapped in a ReceiptRequestFlightSegmentVH.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.databinding.ItemFlightSegmentDarkBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import java.util.ArrayList

class ReceiptRequestFlightSegmentAdapter(val segments: ArrayList<THYBookingFlightSegment>
):
    RecyclerViewBaseAdapter<THYBookingFlightSegment, ReceiptRequestFlightSegmentVH>(segments) {

    override fun getViewHolder(binding: ViewDataBinding, position: Int):
            ReceiptRequestFlightSegmentVH {
        // The cast holds only for a binding inflated from item_flight_segment_dark, the layout
        // returned for every position below; any other binding type throws ClassCastException.
        return ReceiptRequestFlightSegmentVH(binding as ItemFlightSegmentDarkBinding)
    }

    /**
     * The view-based variant yields no holder, because rows here are created only from a binding.
     */
    override fun getViewHolder(view: View, position: Int): ReceiptRequestFlightSegmentVH? {
        return null
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_flight_segment_dark
    }
}
