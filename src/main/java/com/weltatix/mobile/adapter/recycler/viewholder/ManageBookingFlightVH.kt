/*
 * Binds one FlightDetailViewModel into a flight row of a manage-booking list, filling date,
 * airports, times, stop, fare class, cabin type, fare notes and a live flight status badge. bind
 * runs a fixed series of setup steps, and each step sets text, visibility, colour or click
 * handlers for its own views on both branches, so a recycled holder keeps nothing from its
 * previous row. The status badge first picks the relevant segment with getCurrentSegment, then
 * maps that segment's status code to a label and to green or red styling. Clicks go to the
 * optional OnManageDetailListener with either the row position or the segment's flight number and
 * departure date. With a null listener, clicks do nothing.
 */
package com.weltatix.mobile.adapter.recycler.viewholder

import android.content.res.ColorStateList
import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ListAdapterReissueFlightDetailBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.ui.booking.viewmodel.FlightDetailViewModel
import com.weltatix.mobile.ui.flightstatus.util.enums.FlightStatusType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.toCamelCase
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.interfaces.OnManageDetailListener

class ManageBookingFlightVH(
    binding: ViewDataBinding, private val listener: OnManageDetailListener?
) : RecyclerViewBaseViewHolder<FlightDetailViewModel>(binding) {

    private val binding: ListAdapterReissueFlightDetailBinding
    /**
     * Holds the fare-class view's colours from the layout, read in init before any bind can change
     * them, so setupPriceTypeColor can restore them.
     */
    private val defaultFareClassColors: ColorStateList

    override fun bind(model: FlightDetailViewModel, position: Int) {
        super.bind(model, position)

        // Each step sets its views on every path, so the order only matters where two steps touch
        // the same view, which none here do.
        setupFlightInformation(model)
        setupPriceTypeText(model)
        setupPriceTypeColor(model)
        setupFlightDetailClickListener(model, position)
        setupFareNotesVisibility(model, position)
        setupFlightDetailText()
        setupFlightStatus()
        setupCabinTypeText(model)
        // The icon's visibility follows the same flag that setupFlightDetailClickListener uses to
        // attach or clear its handler.
        Utils.setViewVisibility(binding.listManageBookingIvFlightDetails, model.isEnableFlightDetail)
    }

    private fun setupFlightStatus() {
        val statusTextView = binding.listManageBookingTvStatus
        val currentFlightSegment = getCurrentSegment()

        // A null segment or status goes through getOrZero, and any code not matched below lands in
        // else.
        val flightStatus = currentFlightSegment?.flightStatus.getOrZero()
        binding.listManageBookingLlStatus.visible()

        // Late, cancelled, diverted and delayed codes use the red style, and on-time and
        // landed-on-time codes use green. Both taxi states share one label and differ only in
        // colour, for example TAXI_FOR_TAKEOFF_LATE shows the takeoff label in red.
        when (flightStatus) {
            FlightStatusType.DEPARTED_ONTIME.status -> {
                statusTextView.text = Strings.getString(R.string.DepartedTime).toCamelCase()
                setOnTime()
            }

            FlightStatusType.DEPARTED_LATE.status -> {
                statusTextView.text = Strings.getString(R.string.DepartedLate).toCamelCase()
                setDelayed()
            }

            FlightStatusType.LANDED_ONTIME.status -> {
                statusTextView.text = Strings.getString(R.string.LandedTime).toCamelCase()
                setOnTime()
            }

            FlightStatusType.LANDED_LATE.status -> {
                statusTextView.text = Strings.getString(R.string.LandedLate).toCamelCase()
                setDelayed()
            }

            FlightStatusType.ONTIME.status -> {
                statusTextView.text = Strings.getString(R.string.OnTime).toCamelCase()
                setOnTime()
            }

            FlightStatusType.CANCELLED.status -> {
                statusTextView.text =
                    Strings.getString(R.string.FlightStatusCancelled).toCamelCase()
                setDelayed()
            }

            FlightStatusType.DIVERTED.status -> {
                statusTextView.text =
                    Strings.getString(R.string.Diverted).toCamelCase()
                setDelayed()
            }

            FlightStatusType.DELAYED.status -> {
                statusTextView.text =
                    Strings.getString(R.string.Delayed).toCamelCase()
                setDelayed()
            }

            FlightStatusType.TAXI_FOR_TAKEOFF_ONTIME.status -> {
                statusTextView.text =
                    Strings.getString(R.string.TaxiForTakeoff).toCamelCase()
                setOnTime()
            }

            FlightStatusType.TAXI_FOR_TAKEOFF_LATE.status -> {
                statusTextView.text =
                    Strings.getString(R.string.TaxiForTakeoff).toCamelCase()
                setDelayed()
            }

            FlightStatusType.TAXI_FOR_DEBOARD_ONTIME.status -> {
                statusTextView.text =
                    Strings.getString(R.string.TaxiForDeboard).toCamelCase()
                setOnTime()
            }

            FlightStatusType.TAXI_FOR_DEBOARD_LATE.status -> {
                statusTextView.text =
                    Strings.getString(R.string.TaxiForDeboard).toCamelCase()
                setDelayed()
            }

            else -> binding.listManageBookingLlStatus.invisible()
        }

        // The segment is looked up again at click time, so the reported flight number and date
        // come from the model bound at that moment. If no segment is found, the click is ignored.
        binding.listManageBookingTvStatus.setOnClickListener {
            getCurrentSegment()?.let {
                listener?.onClickedFlightStatus(
                    it.flightNumber, DateUtil.getDateWithoutTime(it.departureDate)
                )
            }
        }
    }

    /**
     * Used for cancelled and diverted flights as well as late ones, so red means any non-normal
     * state rather than only delay.
     */
    private fun setDelayed() {
        binding.listManageBookingTvStatus.setTextColor(R.color.text_red.asColor(binding.root.context))
        binding.listManageBookingLlStatus.setBackgroundResource(R.drawable.bg_red_border)
        binding.listManageBookingIvStatusArrow.setImageResource(R.drawable.bg_arrow_right_red)
    }

    private fun setOnTime() {
        binding.listManageBookingTvStatus.setTextColor(R.color.text_green.asColor(binding.root.context))
        binding.listManageBookingLlStatus.setBackgroundResource(R.drawable.bg_green_border)
        binding.listManageBookingIvStatusArrow.setImageResource(R.drawable.bg_arrow_right_green)
    }

    // Once the first leg has landed, the next leg's status is the one shown
    private fun getCurrentSegment(): THYBookingFlightSegment? {
        // With segments [A, B] and A landed, B is returned. With only [A] landed, getOrNull(1)
        // gives null. A null segment list also gives null.
        return model.option.flightSegments?.let { flightSegments ->
            when {
                flightSegments.firstOrNull()?.flightStatus == FlightStatusType.LANDED_LATE.status -> flightSegments.getOrNull(
                    1
                )
                flightSegments.firstOrNull()?.flightStatus == FlightStatusType.LANDED_ONTIME.status -> flightSegments.getOrNull(
                    1
                )
                else -> flightSegments.firstOrNull()
            }
        }
    }

    private fun setupFlightDetailText() = with(binding.listManageBookingTvFlightDetails) {
        setUnderlineAndColor(
            Strings.getString(R.string.ManageBookingFlightDetails), R.color.text_gray.asColor(context)
        )

        // Reports the row's position to the listener rather than any segment data.
        setOnClickListener { listener?.onClickedFlightDetails(position) }
    }

    private fun setupFareNotesVisibility(model: FlightDetailViewModel, position: Int) =
        with(binding.listManageBookingTvFareNotes) {
            // An empty notes text hides the link with gone, so it takes no space and has no
            // handler to fire.
            if (model.getFareNotesText().isNotEmpty()) {
                setUnderlineAndColor(model.getFareNotesText(), R.color.text_blue.asColor(context))
                setOnClickListener { listener?.onClickedFareNotes(position) }
                visible()
            } else {
                gone()
            }
        }

    private fun setupFlightDetailClickListener(model: FlightDetailViewModel, position: Int) {
        // Handlers are cleared explicitly when details are disabled, because a recycled row could
        // still carry the click handlers from an enabled row.
        if (model.isEnableFlightDetail) {
            binding.listManageBookingRlFlightDetails.setOnClickListener { listener?.onClickedFlightDetail(position) }
            binding.listManageBookingIvFlightDetails.setOnClickListener { listener?.onClickedFlightDetail(position) }
        } else {
            binding.listManageBookingRlFlightDetails.setOnClickListener(null)
            binding.listManageBookingIvFlightDetails.setOnClickListener(null)
        }
    }

    /**
     * Taking the else branch matters when recycling, because a row that earlier had an override
     * would otherwise keep that colour.
     */
    private fun setupPriceTypeColor(model: FlightDetailViewModel) {
        // -1 means no colour override, so the layout's default text colour is used.
        if (model.priceColor != -1) binding.listManageBookingTvFareClass.setTextColor(
            model.priceColor.asColor(
                context
            )
        ) else binding.listManageBookingTvFareClass.setTextColor(defaultFareClassColors)
    }

    private fun setupPriceTypeText(model: FlightDetailViewModel) {
        binding.listManageBookingTvFareClass.run {
            // Visibility depends on the cabins text alone, while the shown text may also carry the
            // fare basis prefix from getFareClassText.
            if (model.getFlightCabinsText().isNotEmpty()) {
                visible()
                text = getFareClassText(model)
            } else gone()
        }
    }

    private fun setupCabinTypeText(model: FlightDetailViewModel) {
        binding.listManageBookingTvCabinType.run {
            // A null or empty cabinType hides the view entirely.
            if (getCabinTypeText(model).isNotEmpty()) {
                visible()
                text = getCabinTypeText(model)
            } else gone()
        }
    }

    private fun setupFlightInformation(model: FlightDetailViewModel) {
        binding.listManageBookingFDate.setCalendar(model.flightDate)
        binding.listManageBookingTvDepartureAirportCode.text = model.departurePortCode
        binding.listManageBookingTvDepartureAirportCity.text = model.departureCityName
        binding.listManageBookingTvArrivalAirportCode.text = model.arrivalPortCode
        binding.listManageBookingTvArrivalAirportCity.text = model.arrivalCityName
        binding.listManageBookingTvDepartureTime.text = model.option.departureTime
        // The arrival time shown is the last segment's, so a connecting trip shows its final
        // arrival.
        binding.listManageBookingTvArrivalTime.text = model.option.arrivalTimeLastSegment.ifEmpty { "" }

        model.option.flightSegments?.let {
            // A stop is shown only for two or more segments. For segments A→B then B→C, the stop
            // port is B, which is the first segment's arrival code.
            binding.listManageBookingIvStop.visibility = if (it.size >= 2) View.VISIBLE
            else View.GONE
            binding.listManageBookingTvStopPort.visibility = if (it.size >= 2) View.VISIBLE
            else View.GONE
            binding.listManageBookingTvStopPort.text = it.first().arrivalAirportCode
        }

        // dateDiffrenceForUI must be non-null, because the !! throws otherwise. An empty value
        // hides the day label with invisible, so the row layout keeps its space.
        model.dateDiffrenceForUI!!.run {
            if (isNotEmpty()) {
                binding.listManageBookingTvDays.visible()
                binding.listManageBookingTvDays.text = this
            } else binding.listManageBookingTvDays.invisible()
        }
    }

    private fun getFareClassText(model: FlightDetailViewModel): String {
        val fareClass = model.getFlightCabinsText()
        val segments = model.option.flightSegments
        // The prefix is added only when the first segment has a non-empty resBookDesigCode. For
        // example, fareBasisCode "X" and cabins text "Economy" give " (X) Economy", with a leading
        // space.
        return if (segments.isNotNullAndEmpty() && segments!!.first().resBookDesigCode.isNotNullAndEmpty()) {
            " (${segments.first().fareBasisCode}) $fareClass"
        } else fareClass
    }

    private fun getCabinTypeText(model: FlightDetailViewModel) = model.option?.cabinType.orEmpty()

    init {
        // The passed binding must be a ListAdapterReissueFlightDetailBinding, because the cast
        // throws for any other type.
        this.binding = binding as ListAdapterReissueFlightDetailBinding
        this.defaultFareClassColors = this.binding.listManageBookingTvFareClass.textColors
    }
}
