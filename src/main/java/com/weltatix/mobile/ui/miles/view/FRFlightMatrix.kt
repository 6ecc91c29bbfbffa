/*
 * Shows a grid of daily offers laid out by departure date and arrival date, lets the user shift
 * either date window forwards or backwards, and opens a flight search when a cell is tapped.
 * onCreate builds the view model from the page data, module type and the arguments written by
 * newInstance; onViewCreated then fills the toolbar, sets up the arrows and builds the grid. Each
 * arrow click rewrites the dates of the first flight item in the page data and enqueues a matrix
 * request. The matching subscriber replaces the view model's date and offer lists, re-checks the
 * previous arrows and rebuilds the adapter. A cell click enqueues an availability request, whose
 * subscriber stores session values in the page data and shows FRFlightSearch.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.MatrixRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingFlightMatrixBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.GetAvailabilityMatrixResponse
import com.weltatix.mobile.network.responses.GetAvailabilityResponse
import com.weltatix.mobile.network.responses.model.THYMatrix
import com.weltatix.mobile.ui.miles.model.FRFlightMatrixViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Screens dates and offers come only from the view model, so they survive view re-creation; the
 * binding is rebuilt with each view.
 */
class FRFlightMatrix : BindableBaseFragment<FrBookingFlightMatrixBinding>() {

    /**
     * Set once in onCreate and read through safe calls everywhere, so a missing value shows as an
     * empty label, zero span count or skipped request rather than a crash.
     */
    private var viewModel: FRFlightMatrixViewModel? = null

    override fun getLayoutId(): Int = R.layout.fr_booking_flight_matrix

    /**
     * Loads toolbar_histogram, which supplies the airport name and code views that
     * setToolbarTextViews fills.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.iconType = ToolbarProperties.IconType.BACK
        properties.color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
        properties.toolbarLayoutId = R.layout.toolbar_histogram
        return properties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The casts throw ClassCastException if the page data is not a PageDataMiles or the module
        // type is missing.
        val factory = FRFlightMatrixViewModel.FRFlightMatrixVMFactory(
            pageData as PageDataMiles,
            moduleType as ModuleType,
            arguments)

        // Scoped to this fragment, so each matrix fragment gets its own view model, which
        // outlives this view. The factory is used only if no instance exists yet.
        viewModel = ViewModelProvider(this, factory)[FRFlightMatrixViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUI runs before setAdapter, and both read the view model, so onCreate must already
        // have created it.
        setUI()
        setClickListeners()
        setAdapter()
    }

    private fun setUI() {
        // Each departure arrow gets a quarter of the screen width, e.g. 1080 px gives 270 px; the
        // arrival arrows keep their layout width.
        binding.llDepartureNext.updateLayoutParams<RelativeLayout.LayoutParams> {
            width = (DeviceUtil.getScreenSize(context)[0] / 4)
        }
        binding.llDeparturePrev.updateLayoutParams<RelativeLayout.LayoutParams> {
            width = (DeviceUtil.getScreenSize(context)[0] / 4)
        }

        setToolbarTextViews()
        setDeparturePrevEnable()
        setArrivalPrevEnable()

        // Flex search shows the flexible-matrix text; otherwise the not-found message from the
        // stored availability response is shown with its icon.
        if (viewModel?.isFlexSearch.getOrFalse()) {
            binding.imDescription.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE
            binding.tvWeaklyFlightTable.visibility = View.VISIBLE
            binding.tvWeaklyFlightTable.text = Strings.getString(R.string.FlexibleMatrixDesc)
        } else {
            binding.imDescription.visibility = View.VISIBLE
            binding.tvWeaklyFlightTable.visibility = View.GONE
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text =
                viewModel?.response?.availabilityInfo?.flightNotFoundMessage
        }
    }

    private fun setAdapter() {
        // One column more than the arrival dates, e.g. 5 arrival dates give 6 columns; with no
        // arrival dates getOrZero yields a single column.
        binding.rvMatrix.layoutManager = GridLayoutManager(context, viewModel?.arrivalDates?.size.getOrZero() + 1)
        binding.rvMatrix.adapter = MatrixRecyclerAdapter(
            context,
            viewModel?.departureDates,
            viewModel?.arrivalDates,
            viewModel?.matrixList,
            object : MatrixRecyclerAdapter.OnItemClickListener {
                override fun onItemClicked(matrix: THYMatrix) {
                    // The answer arrives in onResponse(GetAvailabilityResponse), not here.
                    enqueue(viewModel?.getAvailableRequest(matrix))
                }
            })
    }

    private fun setClickListeners() {
        binding.llArrivalNext.setOnClickListener {
            // Moves the return date 3 days past the second arrival date, e.g. 10 Mar becomes 13
            // Mar; with fewer than two dates it counts from now.
            val cal = DateUtil.getCalendarFromDate(viewModel?.arrivalDates?.getOrNull(1) ?: Date())
            cal.add(Calendar.DAY_OF_MONTH, 3)
            viewModel?.pageData?.flightItems?.getOrNull(0)?.returnDate = cal.time

            val departureCal = DateUtil.getCalendarFromDate(viewModel?.departureDates?.getOrNull(2) ?: Date())
            // Keeps departure no later than return by pulling the departure date back to the new
            // return date when the third departure date is later.
            if (departureCal > cal) {
                viewModel?.pageData?.flightItems?.getOrNull(0)?.departureDate = cal.time
            }
            // Moving forward always leaves an earlier window, so the arrival previous arrow is
            // re-enabled and drawn blue.
            binding.llArrivalPrev.isClickable = true

            binding.imArrivalPrev.setImageResource(R.drawable.rtl_support_ic_arrow_blue_left)
            binding.tvArrivalPrev.setTextAppearance(R.style.TextSmall_Blue, FontType.NORMAL)
            // The new lists arrive in onResponse(GetAvailabilityMatrixResponse), which redraws the
            // grid.
            enqueue(viewModel?.getMatrixRequest())
        }

        binding.llDepartureNext.setOnClickListener {
            // Moves the departure date 5 days past the third departure date, e.g. 12 Mar becomes
            // 17 Mar; with fewer than three dates it counts from now.
            val cal = DateUtil.getCalendarFromDate(viewModel?.departureDates?.getOrNull(2) ?: Date())
            cal.add(Calendar.DAY_OF_MONTH, 5)
            viewModel?.pageData?.flightItems?.getOrNull(0)?.departureDate = cal.time

            val arrivalCal = DateUtil.getCalendarFromDate(viewModel?.arrivalDates?.getOrNull(1) ?: Date())
            // Pushes the return date forward to the new departure date when departure would
            // otherwise come after the second arrival date.
            if (cal > arrivalCal) {
                viewModel?.pageData?.flightItems?.getOrNull(0)?.returnDate = cal.time
            }
            binding.llDeparturePrev.isClickable = true

            binding.imDeparturePrev.setImageResource(R.drawable.ic_arrow_blue_up)
            binding.tvDeparturePrev.setTextAppearance(R.style.TextSmall_Blue, FontType.NORMAL)
            enqueue(viewModel?.getMatrixRequest())
        }

        binding.llArrivalPrev.setOnClickListener {
            // Steps back 3 days from the second arrival date; a result at or before now is
            // replaced by tomorrow at midnight, e.g. now 5 Mar 14:00 and 7 Mar gives 4 Mar,
            // clamped to 6 Mar 00:00.
            var cal = DateUtil.getCalendarFromDate(viewModel?.arrivalDates?.getOrNull(1) ?: Date())
            cal.add(Calendar.DAY_OF_MONTH, -3)
            if (cal <= Calendar.getInstance()) {
                cal = Calendar.getInstance()
                cal.add(Calendar.DAY_OF_MONTH, 1)
                cal[Calendar.HOUR_OF_DAY] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
            }
            viewModel?.pageData?.flightItems?.getOrNull(0)?.returnDate = cal.time

            val departureCal = DateUtil.getCalendarFromDate(viewModel?.departureDates?.getOrNull(2) ?: Date())
            // Same ordering rule as the next arrow: departure is pulled back to the return date
            // when it would be later.
            if (departureCal > cal) {
                viewModel?.pageData?.flightItems?.getOrNull(0)?.departureDate = cal.time
            }

            enqueue(viewModel?.getMatrixRequest())
        }

        binding.llDeparturePrev.setOnClickListener {
            // Steps back 5 days from the third departure date; a result at or before now becomes
            // two days ahead at midnight, e.g. now 5 Mar gives 7 Mar 00:00.
            var cal = DateUtil.getCalendarFromDate(viewModel?.departureDates?.getOrNull(2) ?: Date())
            cal.add(Calendar.DAY_OF_MONTH, -5)

            if (cal <= Calendar.getInstance()) {
                cal = Calendar.getInstance()
                cal.add(Calendar.DAY_OF_MONTH, 2)
                cal[Calendar.HOUR_OF_DAY] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
            }

            val calendar = cal.time
            val date = viewModel?.pageData?.flightItems?.getOrNull(0)?.returnDate
            // Compared with the return date as it stood before this click; a negative result greys
            // the arrow and makes it unclickable until departure next or setDeparturePrevEnable
            // restores it.
            if (DateUtil.getCompareDates(calendar, date) < 0) {
                binding.llDeparturePrev.isClickable = false

                binding.imDeparturePrev.setImageResource(R.drawable.ic_arrow_grey_up)
                binding.tvDeparturePrev.setTextAppearance(R.style.TextSmall_Gray, FontType.NORMAL)
            }
            // Written before the return-date check so both dates in the request come from this
            // click.
            viewModel?.pageData?.flightItems?.getOrNull(0)?.departureDate = cal.time

            val arrivalCal = DateUtil.getCalendarFromDate(viewModel?.arrivalDates?.getOrNull(1) ?: Date())
            // Keeps return no earlier than departure by moving it to the new departure date when
            // needed.
            if (cal > arrivalCal) {
                viewModel?.pageData?.flightItems?.getOrNull(0)?.returnDate = cal.time
            }

            enqueue(viewModel?.getMatrixRequest())
        }
    }

    /**
     * The return inside forEach leaves the whole method, so the first arrival date whose
     * comparison with now is zero or more disables the arrow; only if no date matches does it stay
     * enabled. An empty list changes nothing.
     */
    private fun setArrivalPrevEnable() {
        viewModel?.arrivalDates.orEmpty().forEach {
            if (DateUtil.getCompareDates(it, Calendar.getInstance().time) >= 0) {
                binding.llArrivalPrev.isClickable = false
                binding.imArrivalPrev.setImageResource(R.drawable.rtl_support_ic_arrow_grey_left)
                binding.tvArrivalPrev.setTextAppearance(R.style.TextSmall_Gray, FontType.NORMAL)
                return
            } else {
                binding.llArrivalPrev.isClickable = true

                binding.imArrivalPrev.setImageResource(R.drawable.rtl_support_ic_arrow_blue_left)
                binding.tvArrivalPrev.setTextAppearance(R.style.TextSmall_Blue, FontType.NORMAL)
            }
        }
    }

    /**
     * Same rule as setArrivalPrevEnable applied to the departure dates and the up-arrow icons.
     */
    private fun setDeparturePrevEnable() {
        viewModel?.departureDates.orEmpty().forEach {
            if (DateUtil.getCompareDates(it, Calendar.getInstance().time) >= 0) {
                binding.llDeparturePrev.isClickable = false
                binding.imDeparturePrev.setImageResource(R.drawable.ic_arrow_grey_up)
                binding.tvDeparturePrev.setTextAppearance(R.style.TextSmall_Gray, FontType.NORMAL)
                return
            } else {
                binding.llDeparturePrev.isClickable = true

                binding.imDeparturePrev.setImageResource(R.drawable.ic_arrow_blue_up)
                binding.tvDeparturePrev.setTextAppearance(R.style.TextSmall_Blue, FontType.NORMAL)
            }
        }
    }

    /**
     * Fills the toolbar labels from the page data ports; the views come from the layout chosen in
     * getToolbarProperties.
     */
    private fun setToolbarTextViews() {
        (findInToolbar(R.id.toolbarBooking_tvDepartureAirportName) as TextView).text =
            viewModel?.pageData?.departurePort?.cityName
        (findInToolbar(R.id.toolbarBooking_tvArrivalAirportName) as TextView).text =
            viewModel?.pageData?.arrivalPort?.cityName

        // A multiple-airport port appends the translated All text to its city name and shows the
        // city code instead of the airport code.
        if (viewModel?.pageData?.departurePort?.isMultiple.getOrFalse()) {
            (findInToolbar(R.id.toolbarBooking_tvDepartureAirportName) as TextView).append(
                "(" + getStrings(R.string.All) + ")")
            (findInToolbar(R.id.toolbarBooking_tvDepartureAirportCode) as TextView).text =
                viewModel?.pageData?.departurePort?.city?.cityCode.orEmpty()
        } else {
            (findInToolbar(R.id.toolbarBooking_tvDepartureAirportCode) as TextView).text =
                viewModel?.pageData?.departurePort?.code.orEmpty()
        }

        if (viewModel?.pageData?.arrivalPort?.isMultiple.getOrFalse()) {
            (findInToolbar(R.id.toolbarBooking_tvArrivalAirportName) as TextView).append(
                "(" + getStrings(R.string.All) + ")")
            (findInToolbar(R.id.toolbarBooking_tvArrivalAirportCode) as TextView).text =
                viewModel?.pageData?.arrivalPort?.city?.cityCode.orEmpty()
        } else {
            (findInToolbar(R.id.toolbarBooking_tvArrivalAirportCode) as TextView).text =
                viewModel?.pageData?.arrivalPort?.code.orEmpty()
        }
    }

    @Suppress("Unused")
    @Subscribe fun onResponse(response: GetAvailabilityResponse?) {
        // A response without availability info shows only the generic error dialog and does not
        // navigate.
        if (response?.availabilityInfo != null) {
            // The warning dialog does not stop the flow; session values are still stored and the
            // search screen may still open.
            if (viewModel?.isShowError(response).getOrFalse()) {
                DialogUtils.showMessageDialogWithOKButton(
                    context,
                    Strings.getString(R.string.Warning),
                    response.availabilityInfo.flightNotFoundMessage,
                    Strings.getString(R.string.Ok),
                    object : DGBase.OnDialogListener() {})
            }

            // Domestic flag, session id and page ticket are copied into the page data shared with
            // the view model.
            viewModel?.pageData?.isDomesticFlight = response.availabilityInfo.isDomestic
            viewModel?.pageData?.jsessionId = response.availabilityInfo.getjSessionId()
            viewModel?.pageData?.pageTicket = response.availabilityInfo.pageTicket

            val informationList = response.availabilityInfo?.originDestinationInformations
            // The first entry and, if present, the second go to FRFlightSearch; entries after the
            // second are ignored.
            if (!informationList.isNullOrEmpty()) {
                val firstItem = informationList[0]
                val secondItem = if (informationList.size > 1) informationList[1] else null
                showFragment(FRFlightSearch.newInstance(false, firstItem, secondItem, null))
            }
        } else {
            DialogUtils.showMessageDialogWithOKButton(
                context,
                Strings.getString(R.string.Warning),
                Strings.getString(R.string.error_something_wrong),
                Strings.getString(R.string.Ok),
                object : DGBase.OnDialogListener() {})
        }
    }

    @Subscribe
    @Suppress("Unused") fun onResponse(response: GetAvailabilityMatrixResponse?) {
        // A null response is ignored, so the grid keeps its previous dates and offers.
        if (response != null) {
            val info = response.flightMatrixInfo
            viewModel?.departureDates = info.departureDateList
            viewModel?.arrivalDates = info.arrivalDateList
            viewModel?.matrixList = info.dailyOfferList
            // The arrows are re-checked against the new dates before setAdapter rebuilds the grid
            // with the new column count.
            setDeparturePrevEnable()
            setArrivalPrevEnable()
            setAdapter()
        }
    }

    companion object {
        /**
         * The bundle keys written here are what the view model factory receives through arguments
         * in onCreate.
         */
        fun newInstance(
            departureList: List<Date>?,
            arrivalList: List<Date>?,
            matrixList: List<THYMatrix>?,
            isFlexSearch: Boolean,
            response: GetAvailabilityResponse?
        ): FRFlightMatrix {

            val args = Bundle()
            args.putBoolean("isFlexSearch", isFlexSearch)
            // The lists are cast to Serializable; a list type that is not Serializable throws
            // ClassCastException here.
            args.putSerializable("departureList", departureList as Serializable?)
            args.putSerializable("arrivalList", arrivalList as Serializable?)
            args.putSerializable("matrixList", matrixList as Serializable?)
            args.putSerializable("response", response)

            return FRFlightMatrix().apply {
                arguments = args
            }
        }
    }
}
