/*
 * Binds one flight segment to its dark row layout. It sets the binding model, then the calendar
 * from the departure date, then the departure and arrival clock times. Last, it hides the row's
 * container for certain segment statuses.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.View
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ItemFlightSegmentDarkBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.enums.FlightIRRStatus
import com.weltatix.mobile.util.extensions.equalsIgnoreCase

class ReceiptRequestFlightSegmentVH(val itemBinding: ItemFlightSegmentDarkBinding):
    RecyclerViewBaseViewHolder<THYBookingFlightSegment>(itemBinding) {
    override fun bind(segment: THYBookingFlightSegment?, pos: Int) {
        super.bind(segment, pos)
        itemBinding.model = segment
        // The !! makes a null segment throw NullPointerException here, after super.bind and the
        // model assignment have already run; later lines rely on this smart-cast.
        itemBinding.itemFlightSegmentDarkFdvReissueFlightListView.setCalendar(
            DateUtil.getCalendarFromDate(segment!!.departureDate)
        )
        itemBinding.tvDepartureTime.text = DateUtil.getTimeWithoutDate(segment.departureDateTime)
        itemBinding.tvArrivalTime.text = DateUtil.getTimeWithoutDate(segment.arrivalDateTime)
        // Status is compared with the enum names SC and KK through equalsIgnoreCase. For example,
        // "SC" or "kk" give GONE, while "HK" or a status matching neither name gives VISIBLE.
        itemBinding.itemFlightSegmentDarkClContainer.visibility = if (FlightIRRStatus.SC.name.equalsIgnoreCase(segment.status)
            || FlightIRRStatus.KK.name.equalsIgnoreCase(segment.status)) View.GONE else View.VISIBLE
    }
}
