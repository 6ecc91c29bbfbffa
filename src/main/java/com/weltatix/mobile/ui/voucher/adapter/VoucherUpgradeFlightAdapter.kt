/*
 * Shows one card per THYOriginDestinationOption, with a checkbox that selects at most one PNR.
 * Inside each card, a nested VoucherUpgradeGroupAdapter lists that option's segments grouped by
 * originDestinationOptionId. selectedPosition is the single piece of selection state. Checking a
 * box or calling selectItem stores the position, reports the option through onPnrSelectedOption
 * and redraws every row, which unchecks the others. In queue mode the checkbox is hidden and the
 * segment card stays open. setOnRphSelectedListener takes effect only for rows bound after the
 * call, because the listener is read at bind time.
 */
package com.weltatix.mobile.ui.voucher.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemVoucherFlightBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.voucher.SelectedRphListener
import com.weltatix.mobile.util.MaterialCardViewUtil
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible

class VoucherUpgradeFlightAdapter(
    private var context: Context,
    private var items: ArrayList<THYOriginDestinationOption>,
    private var isQueueList: Boolean,
    private var onPnrSelectedOption: (THYOriginDestinationOption?) -> Unit,
) : RecyclerView.Adapter<VoucherUpgradeFlightAdapter.ViewHolder>() {
    inner class ViewHolder(val itemBinding: ItemVoucherFlightBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * NO_POSITION (-1) never equals a real position, so while it is set every checkbox binds
     * unchecked.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    private var rphListener: SelectedRphListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVoucherFlightBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = items[position]
        // The listener is removed before isChecked is set. Otherwise, setting the state of a
        // recycled view would fire the previous binding's listener and change the selection during
        // binding.
        holder.itemBinding.itemVoucherCheckBox.setOnCheckedChangeListener(null)
        holder.itemBinding.apply {
            itemVoucherCheckBox.isChecked = position == selectedPosition

            // When expanded, the two cards get concave corners where they meet. When collapsed,
            // the segment card is hidden and both cards are rounded by unit24.
            if (itemVoucherCheckBox.isChecked || isQueueList) {
                MaterialCardViewUtil.setConcaveBottomCorners(itemVoucherCvPNR)
                MaterialCardViewUtil.setConcaveTopCorners(itemVoucherCvFlights)
                itemVoucherCvFlights.visible()
            } else {
                itemVoucherCvFlights.gone()
                val radius = root.resources.getDimension(R.dimen.unit24)
                MaterialCardViewUtil.setRoundingAllCorners(itemVoucherCvPNR, radius)
                MaterialCardViewUtil.setRoundingAllCorners(itemVoucherCvFlights, radius)

            }
            itemVoucherTvPnr.text = option.getPnr()

            // A new nested adapter is built on each bind, with whatever rphListener is set at that
            // moment.
            itemVoucherRvGroups.adapter = VoucherUpgradeGroupAdapter(
                context,
                option.flightSegments,
                getSegmentGroupsForSegment(option.flightSegments),
                rphListener,
                isQueueList
            )
            itemVoucherCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The position is read when the click happens rather than taken from the
                    // bind-time position, which can be stale after the list changes.
                    selectedPosition = holder.absoluteAdapterPosition
                    onPnrSelectedOption.invoke(items[selectedPosition])
                } else {
                    selectedPosition = RecyclerView.NO_POSITION
                    onPnrSelectedOption.invoke(null)
                }
                // Rebinding every row unchecks the previously selected one. Because each bind
                // detaches the listener before setting isChecked, this does not trigger the
                // listener again.
                notifyDataSetChanged()
            }
            // This runs after the branch above, so in queue mode the checkbox is hidden whatever
            // the selection state.
            if (isQueueList) {
                itemVoucherCheckBox.gone()
                itemVoucherCvFlights.visible()
            }
        }
    }

    private fun getSegmentGroupsForSegment(list: ArrayList<THYBookingFlightSegment>): List<Int> {
        // Group ids keep their first-seen order. For example, ids [1, 1, 2] become [1, 2].
        return list.map { it.originDestinationOptionId }.distinct()
    }

    private fun findIndexByPnr(pnr: String): Int {
        // Returns -1 when no option has that PNR.
        return items.indexOfFirst { it.getPnr() == pnr }
    }

    /**
     * Nothing changes when pnr is null, when no option has that PNR, when rphs is null or when no
     * segment matches. For each rph, only the first segment that matches is marked ineligible. The
     * same row is refreshed once per match.
     */
    fun updateOption(rphs: ArrayList<String>?, pnr: String?) {
        findIndexByPnr(pnr ?: return).let {
            if (it != -1) {
                items[it].flightSegments.apply {
                    rphs?.forEach { rph ->
                        indexOfFirst { segment -> segment.rph == rph }.let { idx ->
                            if (idx != -1) {
                                this[idx].setEligibleForVoucherBUP(false)
                                notifyItemChanged(it)
                            }
                        }
                    }
                }
            }
        }
    }

    fun setOnRphSelectedListener(rphListener: SelectedRphListener) {
        this.rphListener = rphListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(selectedPosition: Int) {
        // Out-of-range positions, including NO_POSITION, are ignored, so this method can select an
        // item but never clear the selection.
        if (selectedPosition in 0 until items.size) {
            this.selectedPosition = selectedPosition
            onPnrSelectedOption.invoke(items[selectedPosition])
            notifyDataSetChanged()
        }
    }
}
