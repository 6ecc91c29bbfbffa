/*
 * Lists flight segments in a RecyclerView, one row per entry of flightSegmentList. Each row shows
 * the route as departure and arrival codes, plus a received or not-received status. A segment
 * counts as not received when any entry of failedSegmentList has the same rph, so matching is by
 * rph alone. Each holder keeps the status view's inflated colors so that a recycled row can be put
 * back to them after a green "received" color was applied.
 */
package com.weltatix.mobile.ui.voucher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemVoucherQueueCompletedBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero

class QueueStatusAdapter(
    private val context: Context,
    private val failedSegmentList: ArrayList<THYBookingFlightSegment>?,
    private val flightSegmentList: ArrayList<THYBookingFlightSegment>?
) : RecyclerView.Adapter<QueueStatusAdapter.ViewHolder>() {

    inner class ViewHolder(val itemBinding: ItemVoucherQueueCompletedBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val defaultStatusColors = itemBinding.itemVoucherQueueTvStatus.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVoucherQueueCompletedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null segment list gives zero rows, so binding never reads from it while it is null.
        return flightSegmentList?.size.getOrZero()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val segment = flightSegmentList?.get(position)
        with(holder.itemBinding) {
            itemVoucherQueueTvFlight.text = getFlightText(segment)
            // A null failed list and a list with no match both give false, and the row then shows
            // as received; the comparison with true turns the nullable result into a plain
            // Boolean.
            val isNotReceived = failedSegmentList?.any {
                it.rph == segment?.rph
            } == true
            if (isNotReceived) {
                itemVoucherQueueTvStatus.text =
                    Strings.getString(R.string.VoucherUpgradeQueueNotReceived)
                itemVoucherQueueTvStatus.setTextColor(holder.defaultStatusColors)
            } else {
                itemVoucherQueueTvStatus.text =
                    Strings.getString(R.string.VoucherUpgradeQueueReceived)
                // The color resource id is turned into a color through asColor, using the context
                // passed to the constructor.
                itemVoucherQueueTvStatus.setTextColor(R.color.success_green.asColor(context))
            }
        }
    }

    /**
     * Missing codes become empty strings. "IST" and "ADB" give "IST - ADB", and a null segment
     * gives " - ".
     */
    private fun getFlightText(segment: THYBookingFlightSegment?): String {
        return StringBuilder()
            .append(segment?.departureAirportCode.orEmpty())
            .append(" - ")
            .append(segment?.arrivalAirportCode.orEmpty())
            .toString()
    }
}
