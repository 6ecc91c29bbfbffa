/*
 * Supplies VoucherFlightSegmentVH holders over the segments list, using the
 * item_voucher_flight_segment layout for every position. isBindingEnable returns true and the
 * view-based getViewHolder returns null. Each holder receives this adapter, the context, the list
 * size and both page flags. Holders report a selection back through onSelected, which forwards it
 * to onSegmentSelected.
 */
package com.weltatix.mobile.ui.voucher.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.databinding.ItemVoucherFlightSegmentBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.ui.voucher.viewholder.VoucherFlightSegmentVH

class VoucherFlightSegmentAdapter(
    val context: Context,
    val segments: ArrayList<THYBookingFlightSegment>?,
    private val isTypPage: Boolean,
    private val isQueuePage: Boolean,
    var onSegmentSelected: (String) -> Unit
) : RecyclerViewBaseAdapter<THYBookingFlightSegment, VoucherFlightSegmentVH>(segments) {

    override fun getViewHolder(
        binding: ViewDataBinding,
        position: Int
    ): VoucherFlightSegmentVH {
        // The cast holds only for bindings of the layout that getItemLayoutId returns; any other
        // binding throws ClassCastException. The size passed is null when segments is null.
        return VoucherFlightSegmentVH(
            binding as ItemVoucherFlightSegmentBinding,
            this,
            context,
            segments?.size,
            isTypPage,
            isQueuePage
        )
    }

    /**
     * Holders get this adapter in their constructor so they can call this method.
     * onSegmentSelected is a var, so reassigning it redirects later selections.
     */
    fun onSelected(selected: String) {
        onSegmentSelected.invoke(selected)
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_voucher_flight_segment
    }

    override fun getViewHolder(view: View, position: Int): VoucherFlightSegmentVH? {
        return null
    }

    override fun isBindingEnable(): Boolean {
        return true
    }
}
