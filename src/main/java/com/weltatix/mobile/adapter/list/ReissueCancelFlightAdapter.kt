/*
 * Drives a RecyclerView of origin-destination options that the user marks for cancelling or
 * changing in a reissue flow. Each bind runs a fixed chain of rules (forced, upgrade, toggle,
 * locked, segment inequality, divert), and a later rule overrides the view status set by an
 * earlier one. Choices are kept in two maps, one by position and one by option, and are reported
 * through OnFlightSelectionListener so the host can enable its continue action. allSelectedFlight
 * rewrites the stored choices and then rebinds the whole list.
 */
package com.weltatix.mobile.adapter.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.ListAdapterReissueFlightSelectionBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.common.util.model.OnFlightSelectionListener
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.interfaces.OnManageDetailListener

class ReissueCancelFlightAdapter(
    val items: ArrayList<THYOriginDestinationOption>?,
    var reissueType: ReissueType?,
    val isAward: Boolean,
    private val forceSelectAll: Boolean,
    private val isIRR: Boolean,
    private val isSegmentInequality: Boolean,
    private val isMultiCurrency: Boolean,
    private val isDivert: Boolean,
    private val divertRphList: List<String>?,
    var listener: OnFlightSelectionListener?,
    var onManageDetailListener: OnManageDetailListener?,
) : RecyclerView.Adapter<ReissueCancelFlightAdapter.ViewHolder>() {


    /**
     * Keyed by adapter position and read by controlAllEnabled; a position gets an entry only once
     * it has been bound or toggled.
     */
    var selections = hashMapOf<Int, Boolean>()
    /**
     * Keyed by the option itself; whether an option has an entry decides, at the end of each bind,
     * if its checkbox is restored or reset to unchecked.
     */
    var selectedFlight = hashMapOf<THYOriginDestinationOption, Boolean>()

    class ViewHolder(val itemBinding: ListAdapterReissueFlightSelectionBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListAdapterReissueFlightSelectionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size.getOrZero()
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") i: Int) {
        if (items?.get(i) == null) return

        val item = items[i]
        holder.itemBinding.cVCancelFlightListItem.refreshViewContent(item, i)

        // Forced options are preselected unless disabled for change, and because this runs on
        // every bind the listener callbacks fire again each time the row is rebound.
        if ((forceSelectAll || item.hasCancelledIRRSegment()) && !item.isDisableForChangeFlight) {
            selections[i] = true
            selectedFlight[item] = true
            holder.itemBinding.cVCancelFlightListItem.setStatus(true, true, false)
            listener?.changeEnableContinueState(true)
            listener?.onDataChanged(i, true)
            listener?.onAllEnabled(isAllItemsSelectable())
        } else if (reissueType == ReissueType.BUSSINESS_UPGRADE) {
            if (item.isBusinessUpgrade) {
                listener?.changeEnableContinueState(true)
            }
            holder.itemBinding.cVCancelFlightListItem.setStatus(false, item.isBusinessUpgrade, false)
        } else {
            // Default rows are enabled and take their check from isChangedFlight; a toggle updates
            // both maps and the item flag, and continue stays enabled while any option maps to
            // true.
            holder.itemBinding.cVCancelFlightListItem.setStatus(false, item.isChangedFlight, true)
            holder.itemBinding.cVCancelFlightListItem.setOnCheckInFlightSelectListener { _, checked ->
                selections[i] = checked
                selectedFlight[item] = checked
                listener?.onDataChanged(i, checked)
                items[i].isChangedFlight = checked
                listener?.changeEnableContinueState(selectedFlight.containsValue(true))

                if (!checked) {
                    listener?.onCheckBoxUnChecked()
                }

                // Reported only when no bound position maps to false, e.g. with three bound rows,
                // checking the last unchecked one leaves every value true.
                if (checked && controlAllEnabled()) {
                    listener?.onAllEnabled(isAllItemsSelectable())
                }
            }
        }

        // Only fare notes are forwarded to the outer listener; the other callbacks do nothing, and
        // passing null clears a listener left on a recycled view.
        if (onManageDetailListener != null) {
            holder.itemBinding.cVCancelFlightListItem.setOnManageDetailListener(object : OnManageDetailListener {
                override fun onClickedFlightStatus(depDate: String?, depCode: String?) {
                }

                override fun onClickedFareNotes(semanticCodeId: Int) {
                    onManageDetailListener?.onClickedFareNotes(semanticCodeId)
                }

                override fun onClickedFlightDetail(position: Int) {
                }

                override fun onClickedFlightDetails(position: Int) {
                }
            })
        } else {
            holder.itemBinding.cVCancelFlightListItem.setOnManageDetailListener(null)
        }

        // Options disabled for change are locked unchecked when not IRR, or when ReissueUtil
        // reports them shown or lifted.
        if (item.isDisableForChangeFlight && (ReissueUtil.checkHasShownOrLifted(item) || !isIRR)) {
            holder.itemBinding.cVCancelFlightListItem.setNotSelectable()
            holder.itemBinding.cVCancelFlightListItem.setStatus(false, false, false)
        }

        // With segment inequality every row is shown checked; ticket options are force-selected
        // and disabled, the rest stay enabled, overriding any lock above.
        if (isSegmentInequality) {
            holder.itemBinding.cVCancelFlightListItem.setStatus(
                item.isFromTicket, true, !item.isFromTicket
            )
        }

        // In a divert change flight, options whose optionId is in divertRphList are preselected
        // like forced ones, and the other enabled options are shown unchecked but enabled.
        if (!item.isDisableForChangeFlight && isDivert && reissueType == ReissueType.CHANGE_FLIGHT && divertRphList?.contains(
                item.optionId
            ).getOrFalse()
        ) {
            selections[i] = true
            selectedFlight[item] = true
            holder.itemBinding.cVCancelFlightListItem.setStatus(true, true, false)
            listener?.changeEnableContinueState(true)
            listener?.onDataChanged(i, true)
            listener?.onAllEnabled(isAllItemsSelectable())
        } else if (!item.isDisableForChangeFlight && isDivert && reissueType == ReissueType.CHANGE_FLIGHT) {
            holder.itemBinding.cVCancelFlightListItem.setStatus(false, false, true)
        }

        // This last step replaces the check given to setStatus above: an option bound for the
        // first time is stored as false and unchecked, e.g. an upgradeable row on its first bind
        // ends up unchecked.
        if (!selectedFlight.containsKey(item)) {
            selections[i] = false
            selectedFlight[item] = false
            holder.itemBinding.cVCancelFlightListItem.setChecked(false)
        } else {
            holder.itemBinding.cVCancelFlightListItem.setChecked(
                selectedFlight[item].getOrFalse()
            )
        }

        // A click on the row itself, not the checkbox, asks the host to show that position's
        // detail.
        holder.itemBinding.cVCancelFlightListItem.setOnClickListener {
            listener?.onClickedFlightDetail(i)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Sets the check, then the enabled state, then passes the same check to setForceSelected.
     */
    private fun CVCancelFlightListItem.setStatus(
        forceSelected: Boolean, checked: Boolean,
        enable: Boolean
    ) {
        setChecked(checked)
        setEnableState(enable)
        setForceSelected(forceSelected, checked)
    }

    /**
     * True when no position maps to false, which includes an empty map.
     */
    private fun controlAllEnabled(): Boolean {
        return selections.containsValue(false).not()
    }

    /**
     * Looks only at the first segment of each option; a null list gives false, an empty one true.
     */
    private fun isAllItemsSelectable(): Boolean {
        return items?.all {
            (it.flightSegments[0] as THYBookingFlightSegment).isSelectable
        } ?: false
    }

    /**
     * Only options already bound, and so present in selectedFlight, get the new value, while every
     * item gets isChangedFlight; selections by position is left as it was.
     */
    fun allSelectedFlight(checked: Boolean) {
        for (key in selectedFlight.keys) {
            selectedFlight[key] = checked
        }

        items?.forEach {
            it.isChangedFlight = checked
        }

        notifyDataSetChanged()
    }
}
