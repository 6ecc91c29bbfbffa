/*
 * Binds one group card per position in the voucher flight list. The position indexes
 * segmentGroupsForSegment to get an originDestinationOptionId, and all segments with that id are
 * shown in a nested VoucherFlightSegmentAdapter. That adapter reports checkbox changes as strings.
 * A leading "-" is removed and the rest goes to onDeleted; any other string goes to onSelected.
 */
package com.weltatix.mobile.ui.voucher.viewholder

import android.content.Context

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ItemVoucherGroupBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.ui.voucher.SelectedRphListener
import com.weltatix.mobile.ui.voucher.adapter.VoucherFlightSegmentAdapter
import com.weltatix.mobile.util.MaterialCardViewUtil

class VoucherFlightGroupVH(
    private val itemBinding: ItemVoucherGroupBinding,
    private val segmentContext: Context,
    private val items: ArrayList<THYBookingFlightSegment>,
    private val segmentGroupsForSegment: List<Int>,
    private val rphListener: SelectedRphListener?,
    private val isQueueList: Boolean
) : RecyclerViewBaseViewHolder<THYBookingFlightSegment>(itemBinding) {

    override fun bind(t: THYBookingFlightSegment?, position: Int) {
        super.bind(t, position)

        // The first row gets its top corners set differently from every later row, which gets all
        // corners rounded by the unit24 dimension.
        if (position == 0) {
            MaterialCardViewUtil.setConcaveTopCorners(itemBinding.itemVoucherCvInFlights)
        } else {
            MaterialCardViewUtil.setRoundingAllCorners(
                itemBinding.itemVoucherCvInFlights,
                itemBinding.root.resources.getDimension(R.dimen.unit24)
            )
        }

        // Filtering uses position, not t, so segmentGroupsForSegment needs an entry for every
        // bound position or this throws. Example: groups [5, 7] at position 1 keep only segments
        // whose id is 7.
        setSegmentAdapter(ArrayList(items.filter {
            it.originDestinationOptionId == segmentGroupsForSegment[position]
        }))

    }

    private fun setSegmentAdapter(filteredList: ArrayList<THYBookingFlightSegment>) {
        // A new nested adapter is built on every bind, so a recycled holder never shows the
        // previous group's segments.
        itemBinding.itemVoucherRvInSegments.adapter = VoucherFlightSegmentAdapter(
            segmentContext,
            filteredList,
            false,
            isQueueList
        ) { data: String? ->
            // A leading "-" marks an RPH that was deselected
            if (data?.startsWith("-") == true) {
                // substring(1) drops the marker, so "-12" is sent as "12". Neither listener call
                // runs when rphListener is null.
                rphListener?.onDeleted(data.substring(1))
            } else {
                rphListener?.onSelected(data)
            }
        }
    }
}
