/*
 * Shows booking flight segments in a RecyclerView, with every row built through data binding. The
 * segment list goes to the base adapter, and this subclass picks the row layout and wraps each
 * binding in a segment view holder.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.View

import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.viewholder.MyTripsFlightSegmentVH
import com.weltatix.mobile.databinding.ItemFlightSegmentBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment

import java.util.ArrayList

class MyTripsFlightSegmentAdapter(val segments: List<THYBookingFlightSegment>) :
    RecyclerViewBaseAdapter<THYBookingFlightSegment, MyTripsFlightSegmentVH>(segments) {

    /**
     * Returning true selects the binding overload of getViewHolder below.
     */
    override fun isBindingEnable(): Boolean = true

    // Only the data-binding path creates view holders
    override fun getViewHolder(view: View?, viewType: Int): MyTripsFlightSegmentVH? = null

    /**
     * The cast assumes an item_flight_segment binding, and any other binding type throws
     * ClassCastException.
     */
    override fun getViewHolder(binding: ViewDataBinding, position: Int): MyTripsFlightSegmentVH =
        MyTripsFlightSegmentVH(binding as ItemFlightSegmentBinding)

    /**
     * Every position uses the same layout, whatever its index.
     */
    override fun getItemLayoutId(position: Int): Int = R.layout.item_flight_segment
}
