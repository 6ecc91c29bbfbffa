/*
 * Nested adapter for one PNR card. It shows one row per distinct originDestinationOptionId in
 * segmentGroupsForSegment rather than one row per segment. Every VoucherFlightGroupVH receives the
 * full segment list and the full group-id list, along with the rph listener and the queue flag.
 * Every position uses the item_voucher_group layout.
 */
package com.weltatix.mobile.ui.voucher.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.databinding.ItemVoucherGroupBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.ui.voucher.SelectedRphListener
import com.weltatix.mobile.ui.voucher.viewholder.VoucherFlightGroupVH

class VoucherUpgradeGroupAdapter(
    private var context: Context,
    private var items: ArrayList<THYBookingFlightSegment>,
    private var segmentGroupsForSegment: List<Int>,
    private var rphListener: SelectedRphListener? = null,
    private var isQueueList: Boolean
) : RecyclerViewBaseAdapter<THYBookingFlightSegment, VoucherFlightGroupVH>(items) {
    /**
     * The row count comes from the group ids, not from items. For example, three segments with ids
     * 1, 1 and 2 give two rows.
     */
    override fun getItemCount(): Int {
        return segmentGroupsForSegment.size
    }

    override fun getViewHolder(
        binding: ViewDataBinding,
        position: Int,
    ): VoucherFlightGroupVH {
        // The cast holds only for bindings of item_voucher_group, the layout that getItemLayoutId
        // returns.
        return VoucherFlightGroupVH(
            binding as ItemVoucherGroupBinding,
            context,
            items,
            segmentGroupsForSegment,
            rphListener,
            isQueueList
        )
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_voucher_group
    }

    override fun getViewHolder(view: View, position: Int): VoucherFlightGroupVH? {
        return null
    }

    override fun isBindingEnable(): Boolean {
        return true
    }
}
