/*
 * Binds a seat summary flight header: it hands the item to the layout, optionally rounds all card
 * corners and builds the calendar shown by the date view from the departure date.
 */
package com.weltatix.mobile.adapter.recycler.viewholder

import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemSeatSummaryFlightHeaderBinding
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.MaterialCardViewUtil
import java.util.Calendar

class SeatSummaryManageTitleVH(
    binding: ViewDataBinding,
    private val isRounding: Boolean
) : BaseSeatDetailVH(binding) {
    /**
     * The cast throws ClassCastException for any other binding type.
     */
    private val binding: ItemSeatSummaryFlightHeaderBinding =
        binding as ItemSeatSummaryFlightHeaderBinding

    override fun bind(model: FlightDetailSeatItem, position: Int) {
        super.bind(model, position)
        binding.flightDetail = model
        if (isRounding) {
            // getDimension returns the unit24 dimension converted to pixels, and that value is
            // used as the radius of every corner.
            val roundingRate = binding.root.resources.getDimension(R.dimen.unit24)
            MaterialCardViewUtil.setRoundingAllCorners(
                binding.itemSeatOptionFlightCvContainer,
                roundingRate
            )
        }
        // The calendar starts from the current instant, and only year, month and day are
        // overwritten, so its time-of-day fields keep the current time.
        val calendar = Calendar.getInstance().apply {
            val dateStr = DateUtil.getDateWithoutTime(model.departureDate)!!
            // The string is read as day-month-year split on "-": part 0 is the day, part 1 the
            // month and part 2 the year. For example, a month part of "11" becomes 10, because
            // Calendar months count from 0. The !! above throws if no date string is returned.
            val splitDateArray = dateStr.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            set(Calendar.YEAR, splitDateArray[2].toInt())
            set(Calendar.MONTH, splitDateArray[1].toInt() - 1)
            set(Calendar.DAY_OF_MONTH, splitDateArray.first().toInt())
        }
        binding.itemSeatOptionFlightFDate.setCalendar(calendar)
    }
}
