/*
 * Binds one booked flight segment row: the date widget, departure and arrival times and the
 * container visibility. The layout's text colours, tints and backgrounds are snapshotted once when
 * the holder is built, before any bind, so later binds can undo greying left by an earlier
 * segment. The greying is applied before the visibility is set, and the two do not depend on each
 * other.
 */
package com.weltatix.mobile.adapter.recycler.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ItemFlightSegmentBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.enums.FlightIRRStatus
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.equalsIgnoreCase

/**
 * Binds one booked flight segment; segments with an irregularity status also get the grey style
 * from setIRRUI, and the others get the layout's own colours back.
 */
class MyTripsFlightSegmentVH(val itemBinding: ItemFlightSegmentBinding) :
    RecyclerViewBaseViewHolder<THYBookingFlightSegment>(itemBinding) {

    /**
     * The three date texts live inside the date widget, so they are looked up there by id;
     * setIRRUI greys them through the widget's setColor but restores them here one by one.
     */
    private val greyedTexts = listOf(
        itemBinding.tvDepartureTime, itemBinding.tvArrivalTime,
        itemBinding.tvArrivalAirportCode, itemBinding.tvDepartureAirportCode
    ) + listOf(R.id.dateWidget_tvDateDay, R.id.dateWidget_tvDateMonth, R.id.dateWidget_tvDateDayName)
        .map { itemBinding.itemFlightSegmentFdvReissueFlightListView.findViewById<TextView>(it) }
    /**
     * Index-aligned with greyedTexts: entry i is the colour state of text i as inflated.
     */
    private val defaultTextColors = greyedTexts.map { it.textColors }
    private val greyedTints = listOf(
        itemBinding.itemFlightSegmentViLine, itemBinding.itemFlightSegmentSeparator,
        itemBinding.itemFlightSegmentDepartureAirportDot, itemBinding.itemFlightSegmentArrivalAirportDot
    )
    /**
     * An entry is null when the layout gives that view no tint, and restoring null removes any
     * tint set later.
     */
    private val defaultTints = greyedTints.map { it.backgroundTintList }
    private val greyedBackgrounds = listOf(itemBinding.itemFlightSegmentClContainer, itemBinding.itemFlightSegmentViLine)
    /**
     * The constant state is kept rather than the drawable so that each restore builds a fresh
     * drawable with newDrawable; a null entry restores no background.
     */
    private val defaultBackgrounds = greyedBackgrounds.map { it.background?.constantState }

    override fun bind(model: THYBookingFlightSegment?, position: Int) {
        super.bind(model, position)

        itemBinding.model = model
        // The model is asserted non-null here, so binding a null model throws
        // NullPointerException.
        itemBinding.itemFlightSegmentFdvReissueFlightListView.setCalendar(
            DateUtil.getCalendarFromDate(model!!.departureDate))
        itemBinding.tvDepartureTime.text = DateUtil.getTimeWithoutDate(model.departureDateTime)
        itemBinding.tvArrivalTime.text = DateUtil.getTimeWithoutDate(model.arrivalDateTime)
        setIRRUI(model)
        // A status of SC or KK, in any letter case, hides the whole container. VISIBLE is set
        // explicitly in every other case because a recycled holder may still be GONE from an
        // earlier segment.
        itemBinding.itemFlightSegmentClContainer.visibility =
            if (FlightIRRStatus.SC.name.equalsIgnoreCase(model.status)
                || FlightIRRStatus.KK.name.equalsIgnoreCase(model.status)
            )
                View.GONE
            else
                View.VISIBLE
    }

    private fun setIRRUI(model: THYBookingFlightSegment?) {
        // Segments with an irregularity status are greyed here; for the rest the colours a recycled
        // holder may carry from a greyed segment are put back to the layout's.
        if (model?.myFlightsIRRStatus != null) {
            val context = itemBinding.itemFlightSegmentClContainer.context
            val textColor = R.color.gray_dark_light.asColor(context)
            val dottedLineColor =
                ColorStateList.valueOf(R.color.boarding_line_dashed.asColor(context))
            val backgroundColor = R.color.white_ghost.asColor(context)
            itemBinding.itemFlightSegmentClContainer.setBackgroundColor(backgroundColor)
            itemBinding.itemFlightSegmentViLine.backgroundTintList = dottedLineColor
            itemBinding.itemFlightSegmentSeparator.backgroundTintList = dottedLineColor
            itemBinding.itemFlightSegmentDepartureAirportDot.backgroundTintList = dottedLineColor
            itemBinding.itemFlightSegmentArrivalAirportDot.backgroundTintList = dottedLineColor
            itemBinding.itemFlightSegmentFdvReissueFlightListView.setColor(textColor)
            itemBinding.tvDepartureTime.setTextColor(textColor)
            itemBinding.tvArrivalTime.setTextColor(textColor)
            itemBinding.tvArrivalAirportCode.setTextColor(textColor)
            itemBinding.tvDepartureAirportCode.setTextColor(textColor)
            // This replaces the line's drawable with a flat colour after its tint was set, which
            // is why the else branch rebuilds its background from defaultBackgrounds.
            itemBinding.itemFlightSegmentViLine.setBackgroundColor(textColor)
        } else {
            // Each list is restored by index from the snapshot taken at construction.
            greyedTexts.forEachIndexed { i, v -> v.setTextColor(defaultTextColors[i]) }
            greyedBackgrounds.forEachIndexed { i, v -> v.background = defaultBackgrounds[i]?.newDrawable() }
            greyedTints.forEachIndexed { i, v -> v.backgroundTintList = defaultTints[i] }
        }
    }

}
