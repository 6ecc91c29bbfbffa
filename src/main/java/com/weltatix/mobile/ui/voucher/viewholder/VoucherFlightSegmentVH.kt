/*
 * Shows one flight segment row with its date, times, airport codes, queue tag and selection
 * checkbox. A row is greyed and its checkbox disabled in two cases: the segment is not eligible
 * for a voucher BUP outside the Typ and queue pages, or it is in the queue outside the queue page.
 * In every other case the text colors and backgrounds captured at construction are restored. This
 * matters because the holder is recycled and a greyed look would otherwise stay on the next
 * segment. Checking or unchecking reports the rph through the adapter's onSelected, and unchecking
 * adds a "-" prefix that the group holder decodes.
 */
package com.weltatix.mobile.ui.voucher.viewholder

import android.content.Context
import android.view.View

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ItemVoucherFlightSegmentBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.ui.voucher.adapter.VoucherFlightSegmentAdapter
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible

class VoucherFlightSegmentVH(
    val itemBinding: ItemVoucherFlightSegmentBinding,
    private var voucherFlightSegmentAdapter: VoucherFlightSegmentAdapter,
    private val segmentContext: Context,
    val size: Int?,
    private val isTypPage: Boolean,
    private val isQueuePage: Boolean
) : RecyclerViewBaseViewHolder<THYBookingFlightSegment>(itemBinding) {

    /**
     * The greyed branch recolors these views. The default lists below are captured once, at
     * construction, in the same order, and are restored by index, so both lists must keep matching
     * orders.
     */
    private val tintedTexts = listOf(
        itemBinding.tvDepartureTime, itemBinding.tvArrivalTime,
        itemBinding.tvArrivalAirportCode, itemBinding.tvDepartureAirportCode
    )
    private val defaultTextColors = tintedTexts.map { it.textColors }
    private val tintedBackgrounds = listOf(
        itemBinding.constraintLayout3, itemBinding.cvReissueFlightListViLine,
        itemBinding.view8, itemBinding.view9, itemBinding.view10
    )
    /**
     * Constant states are kept rather than drawables, so each restore builds a new drawable
     * through newDrawable. A view with no background gets none back.
     */
    private val defaultBackgrounds = tintedBackgrounds.map { it.background?.constantState }

    override fun bind(t: THYBookingFlightSegment?, position: Int) {
        super.bind(t, position)

        itemBinding.model = t

        // t!! makes bind throw if it is given a null segment.
        itemBinding.itemVoucherFdvReissueFlightListView.setCalendar(
            DateUtil.getCalendarFromDate(
                t!!.departureDate
            )
        )
        // The date view is reset to black on every bind because the greyed branch recolors it and
        // the else branch does not restore it.
        itemBinding.itemVoucherFdvReissueFlightListView.setTextColor(
            segmentContext.getColor(R.color.black)
        )


        // && binds tighter than ||, so the test is (not eligible, not Typ, not queue) or (not
        // queue page and in queue). Example: an eligible queued segment on the Typ page matches
        // the second clause and is greyed. On the queue page nothing is greyed.
        if (!t.isEligibleForVoucherBUP() && !isTypPage && !isQueuePage || !isQueuePage && t.isInQueue()) {
            val color = segmentContext.getColor(R.color.boarding_line_dashed)
            val d = R.drawable.rounded_gray_bottom_edge.asDrawable(segmentContext)
            val backgroundColor = segmentContext.getColor(R.color.bup_no_offer_background)

            itemBinding.constraintLayout3.setBackgroundColor(backgroundColor)
            itemBinding.itemVoucherFdvReissueFlightListView.setTextColor(color)
            itemBinding.tvDepartureTime.setTextColor(color)
            itemBinding.tvArrivalTime.setTextColor(color)
            itemBinding.tvArrivalAirportCode.setTextColor(color)
            itemBinding.tvDepartureAirportCode.setTextColor(color)
            itemBinding.cvReissueFlightListViLine.setBackgroundColor(color)
            itemBinding.view8.setBackgroundColor(color)
            itemBinding.view9.setBackgroundColor(color)
            itemBinding.view10.setBackgroundColor(color)
            itemBinding.itemVoucherCheckBox.isClickable = false
            itemBinding.itemVoucherCheckBox.isEnabled = false

            // Only the last item of a multi-item list gets the rounded bottom edge
            if (size != null && position == size - 1 && size != 1) {
                itemBinding.constraintLayout3.background = d
            }
        } else {
            // This restores the looks that the greyed branch changed, so a recycled row that was
            // disabled becomes selectable again.
            tintedTexts.forEachIndexed { i, v -> v.setTextColor(defaultTextColors[i]) }
            tintedBackgrounds.forEachIndexed { i, v -> v.background = defaultBackgrounds[i]?.newDrawable() }
            itemBinding.itemVoucherCheckBox.isClickable = true
            itemBinding.itemVoucherCheckBox.isEnabled = true
        }

        // Typ pages hide the checkbox and move the guideline to 32% to use the freed space.
        // isTypPage is fixed per holder, so no reset branch is needed.
        if (isTypPage) {
            itemBinding.itemVoucherCheckBox.visibility = View.GONE
            itemBinding.itemVoucherGuide1.setGuidelinePercent(0.32f)
        }

        val tag = itemBinding.itemVoucherQueueTag
        if (t.isInQueue())
            tag.visible()
        else
            tag.gone()


        // The listener is replaced on each bind, so it always reports the segment currently bound
        // rather than an earlier one.
        itemBinding.itemVoucherCheckBox.setOnCheckedChangeListener { _, isChecked ->
            // Unchecking reports the RPH with a leading "-"
            if (isChecked && t.rph != null) {
                voucherFlightSegmentAdapter.onSelected(t.rph)
            } else {
                // The "-" prefix tells the group holder to call onDeleted with the bare rph.
                voucherFlightSegmentAdapter.onSelected("-${t.rph}")
            }
        }
    }
}
