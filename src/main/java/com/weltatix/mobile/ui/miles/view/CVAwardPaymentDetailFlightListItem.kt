/*
 * A LinearLayout row that inflates its binding once and fills it from one origin-destination
 * option each time refreshViewContent runs. The first segment's departure date is parsed into a
 * Calendar for the flight list view. Brand and cabin details are delegated to BrandViewUtil when a
 * selected booking price info exists. Codes, times and the stop or direct indicator come from the
 * segment list. The info icon forwards taps to the listener set through setListener, which must be
 * set before that icon is tapped.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.CvAwardPaymentDetailFlightlistRowBinding
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.booking.BrandViewUtil
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.logger.L
import java.util.Calendar

class CVAwardPaymentDetailFlightListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The info-icon click handler dereferences this with !!, so it must be non-null whenever that
     * icon is tapped.
     */
    private var listener: OnFlightClickListener? = null

    private var binding: CvAwardPaymentDetailFlightlistRowBinding? = null

    init {
        // Inflated without a parent and then added as this layout's only child.
        binding = CvAwardPaymentDetailFlightlistRowBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
    }

    @SuppressLint("SetTextI18n")
    fun refreshViewContent(flight: THYOriginDestinationOption) {
        val calendar = Calendar.getInstance()
        val flightSegments = flight.flightSegments

        val depDate = flightSegments?.get(0)?.departureDate
        val depDateWithoutTime = DateUtil.getDateWithoutTime(depDate)!!
        // Date comes as day-month-year
        val singleDate = depDateWithoutTime.split("-").toTypedArray()
        val selectedBookingPriceInfo =
            FlightUtil.getSelectedBookingPriceInfo(flight.bookingPriceInfos)
        // Calendar months are 0-based, so a month part of "03" becomes 2. Fields not set here,
        // such as time of day, keep the values from getInstance.
        calendar[Calendar.YEAR] = singleDate[2].toInt()
        calendar[Calendar.MONTH] = singleDate[1].toInt() - 1
        calendar[Calendar.DAY_OF_MONTH] = singleDate[0].toInt()

        binding?.cvAwardFlightListFdvFlightListView?.setCalendar(calendar)

        // The first fare class keys the mini rules lookup. When no price info is selected, the
        // brand views are not touched and keep their previous content.
        if (selectedBookingPriceInfo != null) {
            BrandViewUtil.setAwardSummaryBrandAttribute(
                binding?.brandItem,
                binding?.cvAwardFlightListTvBrandName,
                binding?.cvAwardFlightListTvCabinType,
                flight.miniRulesInfoMap?.get(selectedBookingPriceInfo.fareClassList[0]),
                selectedBookingPriceInfo.fareClassList[0],
                selectedBookingPriceInfo,
                binding?.cvAwardFlightListTvBrandClass,
                selectedBookingPriceInfo.fareClassVisibleName
            )
        }

        // With 3 segments, the row shows segment 0's departure, segment 2's arrival, and a label
        // of "2" followed by the Stop string.
        if (flightSegments?.size!! > 1) {
            // Any exception while filling codes and times is logged, and the stop visibility below
            // is still applied.
            try {
                binding?.cvAwardFlightListTvDepAirPortCode?.text =
                    flightSegments[0]?.departureAirportCode
                binding?.cvAwardFlightListTvArrivalAirPortCode?.text =
                    flightSegments[flightSegments.size - 1]?.arrivalAirportCode
                binding?.cvAwardFlightListTvDepAirPortTime?.text =
                    DateUtil.getTimeWithoutDate(flightSegments[0]?.departureDateTime)
                binding?.cvAwardFlightListTvArrivalAirPortTime?.text =
                    DateUtil.getTimeWithoutDate(
                        flightSegments[flightSegments.size - 1]?.arrivalDateTime
                    )
            } catch (e: Exception) {
                L.e(e)
            }
            binding?.cvAwardFlightListIvStop?.visibility = View.VISIBLE
            binding?.cvAwardFlightListTvNumberOfStop?.visibility = View.VISIBLE
            binding?.cvAwardFlightListTvDirect?.visibility = View.GONE
            // The count and the localized string are joined with no separator.
            binding?.cvAwardFlightListTvNumberOfStop?.text =
                (flightSegments.size - 1).toString() + Strings.getString(R.string.Stop)
        } else {
            try {
                binding?.cvAwardFlightListTvDepAirPortCode?.text =
                    flightSegments[0]?.departureAirportCode
                binding?.cvAwardFlightListTvArrivalAirPortCode?.text =
                    flightSegments[0]?.arrivalAirportCode
                binding?.cvAwardFlightListTvDepAirPortTime?.text =
                    DateUtil.getTimeWithoutDate(flightSegments[0]?.departureDateTime)
                binding?.cvAwardFlightListTvArrivalAirPortTime?.text =
                    DateUtil.getTimeWithoutDate(flightSegments[0]?.arrivalDateTime)
            } catch (e: Exception) {
                L.e(e)
            }
            binding?.cvAwardFlightListIvStop?.visibility = View.GONE
            binding?.cvAwardFlightListTvNumberOfStop?.visibility = View.GONE
            binding?.cvAwardFlightListTvDirect?.visibility = View.VISIBLE
        }
        // Registered again on every refresh, replacing the earlier handler.
        binding?.cvAwardFlightListIvInfo?.setOnClickListener { listener!!.onClickedFlightDetail() }
    }

    fun setListener(listener: OnFlightClickListener?) {
        this.listener = listener
    }

    interface OnFlightClickListener {

        fun onClickedFlightDetail()
    }
}
