/*
 * Lets the user pick a new route and departure date for one flight of a booking that is being
 * changed, before moving on to the second step. onViewCreated reads the shared PageDataReissue,
 * puts a marked deep copy of the chosen flight into updatedFlights and fills in the default ports.
 * It then builds the calendar and must do so before hidePassenger, which scrolls to departureDate.
 * Port picks come back through the Otto onCitySelected callback, with isFromClicked choosing which
 * side they fill. onClickedDateDone checks the choice, writes it into pageData and opens the
 * domestic or international second step.
 */
package com.weltatix.mobile.ui.reissue

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarPickerView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrReissueChangeFlightStep1Binding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.common.FRAirportSelection
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.reissue.util.IRRDateDecorator
import com.weltatix.mobile.ui.reissue.viewmodel.FRChangeFlightStep1ViewModel
import com.weltatix.mobile.ui.reissue.yus.FRDomesticChangeFlightStep2
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.TAnimatiorListener
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.Calendar
import java.util.Date

/**
 * Several fragments share the same PageDataReissue object, so the writes made here to
 * updatedFlights, brand fields, ports and dates are read by the second-step fragments.
 */
class FRChangeFlightStep1 : BindableBaseFragment<FrReissueChangeFlightStep1Binding>() {

    companion object {
        private const val BUNDLE_KEY_PAGE_INDEX = "bundleKeyPageIndex"

        /**
         * The page index chooses which entry of updatedFlightIndexs this screen edits;
         * pageIndexInBundle reads it back.
         */
        fun newInstance(pageIndex: Int): FRChangeFlightStep1 {
            val args = Bundle()
            args.putInt(BUNDLE_KEY_PAGE_INDEX, pageIndex)

            val fragment = FRChangeFlightStep1()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both indexes start at -1. flightIndex stays -1 unless updatedFlightIndexs has an entry for
     * pageIndex.
     */
    private var pageIndex: Int = -1
    private var flightIndex: Int = -1
    /**
     * Stays null until setupCalendar sets it to tomorrow at midnight. Calendar picks later
     * overwrite its time.
     */
    private var departureDate: Calendar? = null
    private val viewModel: FRChangeFlightStep1ViewModel by viewModels()

    /**
     * This is the option list passed to the view model. It is reassigned in onViewCreated from
     * either the suggested list or the current flights.
     */
    var options = arrayListOf<THYOriginDestinationOption>()
    private var selectedFrom: THYPort? = null
    private var selectedTo: THYPort? = null

    /**
     * True while the departure-port picker is open and false for the arrival picker.
     * onCitySelected reads it to decide which port the result fills.
     */
    private var isFromClicked: Boolean = false
    private var pageData: PageDataReissue? = null

    override fun getGAScreenName(): String {
        return getGAMainScreenKey()
    }

    override fun getGAMainScreenKey(): String {
        return "My_Trips_Pnr_Change_Flight_Selection"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_change_flight_step_1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the page data is not a PageDataReissue.
        pageData = getPageData() as PageDataReissue

        pageIndex = pageIndexInBundle

        // updatedFlightIndexs maps a page index to the position of the flight being changed in
        // currentFlights. For example, page 1 with entry "2" edits currentFlights[2].
        if (pageData?.updatedFlightIndexs != null && pageData?.updatedFlightIndexs?.get(
                pageIndex
            ) != null
        ) {
            flightIndex =
                pageData?.updatedFlightIndexs?.get(pageIndex)!!.toInt()
        }

        val oldOption = pageData?.currentFlights?.get(flightIndex)

        // The updatedFlights entry is replaced in place by removing it and inserting the copy at
        // the same index. The other flights keep their positions, and the original in
        // currentFlights is left unchanged.
        pageData?.updatedFlights?.removeAt(flightIndex)

        val updatedOption = Utils.deepClone(oldOption)!!
        updatedOption.isChangedFlight = true

        pageData?.updatedFlights?.add(flightIndex, updatedOption)

        pageData?.brandCode = oldOption?.brandCode
        pageData?.brandName = oldOption?.brandName

        // Records whether every segment of the flight was domestic before the change.
        checkSegmentsForReissueControl(updatedOption.flightSegments)

        val currentDate = oldOption?.flightSegments?.get(0)?.departureDate
        val dateWithoutHours = DateUtil.getDateWithoutTime(currentDate)
        val splitDateWithoutHours = dateWithoutHours.split("-").dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val calendarCurrentOption = Calendar.getInstance()

        calendarCurrentOption[Calendar.YEAR] = splitDateWithoutHours[2].toInt()
        calendarCurrentOption[Calendar.MONTH] = splitDateWithoutHours[1].toInt() - 1
        calendarCurrentOption[Calendar.DAY_OF_MONTH] = splitDateWithoutHours[0].toInt()

        // These null checks keep ports the user already picked. Otherwise the route defaults to
        // the first segment's departure airport and the last segment's arrival airport.
        if (selectedFrom == null) {
            selectedFrom = currentOption.flightSegments?.get(0)?.departureAirportObject
        }

        if (selectedTo == null) {
            selectedTo = currentOption.flightSegments[currentOption.flightSegments.size - 1].arrivalAirportObject
        }

        setFromText(selectedFrom)
        setToText(selectedTo)

        // An IRR type other than IRROPS_PURGE_OR_NOITIN offers the suggested flights as well. A
        // null type or that type uses only the booked flights.
        options =
            if (pageData?.irrType != null && pageData?.irrType != IRRType.IRROPS_PURGE_OR_NOITIN)
                pageData?.allFlightsWithSuggested!!
            else pageData?.currentFlights!!
        viewModel.initialize(
            options,
            selectedFrom,
            selectedTo,
            pageData?.irrType
        )
        val brandId = oldOption?.optionId
        // The option id is passed as the brand id for the waiver date lookup in setupCalendar.
        // setupCalendar must run before hidePassenger because it fills departureDate, which
        // hidePassenger dereferences.
        setupCalendar(brandId!!)
        pageData?.irrDepartureDate = currentOptionDepartureDate.time
        setUI(oldOption!!)
        hidePassenger()
    }

    /**
     * The getter parses the first segment's date string in day-month-year order. For example,
     * parts "07", "04" and a year give DAY_OF_MONTH 7 and MONTH 3, because Calendar months start
     * at 0. Fields not set here, such as the time of day, keep the current clock values.
     */
    private val currentOptionDepartureDate: Calendar
        get() {
            val currentDate = currentOption.flightSegments[0].departureDate
            val dateWithoutHours = DateUtil.getDateWithoutTime(currentDate)
            val splitDateWithoutHours = dateWithoutHours.split("-").dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val calendarCurrentOption = Calendar.getInstance()

            calendarCurrentOption[Calendar.YEAR] = splitDateWithoutHours[2].toInt()
            calendarCurrentOption[Calendar.MONTH] = splitDateWithoutHours[1].toInt() - 1
            calendarCurrentOption[Calendar.DAY_OF_MONTH] = splitDateWithoutHours[0].toInt()
            return calendarCurrentOption
        }

    private val currentOption: THYOriginDestinationOption
        get() = pageData?.currentFlights?.get(flightIndex)!!

    /**
     * Returns 0 when there are no arguments or the key is missing.
     */
    private val pageIndexInBundle: Int
        get() {
            if (arguments != null) {
                return requireArguments().getInt(BUNDLE_KEY_PAGE_INDEX, 0)
            }
            return 0
        }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setUseToolbarElevation(false)

        // pageData and pageIndex are loaded again here, so the title does not depend on
        // onViewCreated having run. The title receives a 1-based position and the total count; for
        // example, page index 1 of three flights gives 2 and 3.
        pageData = getPageData() as PageDataReissue

        pageIndex = pageIndexInBundle

        if ((getPageData() as PageDataReissue).updatedFlightIndexs != null) {
            toolbarProperties
                .setTitle(
                    getStrings(
                        R.string.ChangeFlightAnd,
                        pageIndex + 1,
                        (getPageData() as PageDataReissue).updatedFlightIndexs.size
                    )
                )
        }
        return toolbarProperties
    }

    /**
     * Hides all four underline indicators by setting their scale to 0, so the click animations can
     * grow them from nothing.
     */
    fun setUI(option: THYOriginDestinationOption) {

        binding!!.frChangeFlightBtnDone.isClickable = true

        binding!!.frChangeFlightViDeparture.scaleX = 0f

        binding!!.frChangeFlightViReturn.scaleX = 0f

        binding!!.frChangeFlightViDateDeparture.scaleX = 0f

        binding!!.frChangeFlightViDateReturn.scaleX = 0f


        // The old-flight card is shown read-only, with no checkbox and in a disabled state.
        binding!!.frChangeFlightCvcFlightOld.init(requireContext())
        binding!!.frChangeFlightCvcFlightOld.setCheckBoxVisibility(false)
        binding!!.frChangeFlightCvcFlightOld.setEnableState(false)

        // The card shows the first option of ReissueUtil's adjusted list. When that list is null,
        // the unmodified option is shown instead.
        val updatedList =
            ReissueUtil.getUpdatedOptionList(
                arrayListOf(option), pageData?.irrType,
                false
            )

        val shownOption: THYOriginDestinationOption? = updatedList?.get(0) ?: option
        binding!!.frChangeFlightCvcFlightOld.refreshViewContent(shownOption, 0)


        binding!!.frChangeFlightLlChangePort.setOnClickListener { onClickedPortChange() }

        binding!!.frChangeFlightIvExpand.setOnClickListener { expandOldList() }

        binding!!.frChangeFlightBtnDone.setOnClickListener { onClickedDateDone() }

        binding!!.frChangeFlightLlDates.setOnClickListener { onClickedDates() }

        binding!!.frChangeFlightLlFrom.setOnClickListener { onClickedFrom() }

        binding!!.frChangeFlightLlTo.setOnClickListener { onClickedTo() }
    }

    /**
     * Swaps departure and arrival by means of deep copies. When either port is missing, nothing is
     * swapped and the labels are not refreshed.
     */
    fun onClickedPortChange() {
        if (selectedFrom != null && selectedTo != null) {
            val tmpFrom: THYPort?
            val tmpTo: THYPort?
            tmpFrom = Utils.deepClone(selectedFrom)
            tmpTo = Utils.deepClone(selectedTo)
            selectedFrom = tmpTo
            selectedTo = tmpFrom
        }
        onClickedPortChange(selectedFrom, selectedTo)
    }

    private fun onClickedPortChange(from: THYPort?, to: THYPort?) {
        if (from != null && to != null) {
            setFromText(from)
            setToText(to)
        }
    }

    /**
     * A port flagged as multiple shows its city code, and a single airport shows its own code. A
     * null port resets the labels to the "Select" placeholder and does not call
     * controlSearchVisibility.
     */
    private fun setFromText(from: THYPort?) {
        if (from != null) {
            binding!!.frChangeFlightTvFromCode.setText(if (from.isMultiple) from.city.cityCode else from.code)
            binding!!.frChangeFlightTvFromAirport.setText(from.name)
            binding!!.frChangeFlightTvFrom.setTextAppearance(
                R.style.TextXSmall_Gray,
                FontType.NORMAL
            )
            binding!!.frChangeFlightTvFromCode.setTextAppearance(
                R.style.TextXXLarge_Blue,
                FontType.EXTRA_BOLD
            )
            binding!!.frChangeFlightTvFromAirport.setTextAppearance(
                R.style.TextXSmall_Gray,
                FontType.EXTRA_BOLD
            )
            controlSearchVisibility()
        } else {
            binding!!.frChangeFlightTvFromCode.setText(getStrings(R.string.Select))
            binding!!.frChangeFlightTvFromAirport.setText(null)
            binding!!.frChangeFlightTvFrom.setText(getStrings(R.string.From))
        }
    }

    private fun setToText(to: THYPort?) {
        if (to != null) {
            binding!!.frChangeFlightTvToCode.setText(if (to.isMultiple) to.city.cityCode else to.code)
            binding!!.frChangeFlightTvToAirport.setText(to.name)
            binding!!.frChangeFlightTvTo.setTextAppearance(
                R.style.TextXSmall_Gray,
                FontType.NORMAL
            )
            binding!!.frChangeFlightTvToCode.setTextAppearance(
                R.style.TextXXLarge_Blue,
                FontType.EXTRA_BOLD
            )
            binding!!.frChangeFlightTvToAirport.setTextAppearance(
                R.style.TextXSmall_Gray,
                FontType.EXTRA_BOLD
            )
            controlSearchVisibility()
        } else {
            binding!!.frChangeFlightTvToCode.setText(getStrings(R.string.Select))
            binding!!.frChangeFlightTvToAirport.setText(null)
            binding!!.frChangeFlightTvTo.setText(getStrings(R.string.To))
        }
    }

    /**
     * The arrow rotation depends on the state before toggle(). Expanded turns it from 180 to 360
     * degrees, and collapsed turns it from 0 to 180.
     */
    private fun expandOldList() {
        if (binding!!.frChangeFlightElOldFlightList.isExpanded) {
            Utils.rotateView(binding!!.frChangeFlightIvExpand, 180, 360)
        } else {
            Utils.rotateView(binding!!.frChangeFlightIvExpand, 0, 180)
        }
        binding!!.frChangeFlightElOldFlightList.toggle()
    }

    /**
     * Styles the done button as active only when both ports are set. Nothing here turns that style
     * back off.
     */
    private fun controlSearchVisibility() {
        if (selectedFrom != null && selectedTo != null) {
            binding!!.frChangeFlightBtnDone.setTextAppearance(
                R.style.TextNormal,
                FontType.BOLD
            )
            binding!!.frChangeFlightBtnDone.setBackgroundResource(R.drawable.button_red)
        }
    }

    /**
     * The result is true only if no segment is non-domestic, so an empty list also gives true. A
     * null list leaves isDomesticBeforeReissue as it was.
     */
    private fun checkSegmentsForReissueControl(segments: ArrayList<THYBookingFlightSegment>?) {
        if (segments != null) {
            var domestic = true
            for (s in segments) {
                if (!s.isDomestic) {
                    domestic = false
                    break
                }
            }

            pageData?.isDomesticBeforeReissue = domestic
        }
    }

    /**
     * A null date list becomes an empty one, so IRRDateDecorator always receives a list.
     */
    private fun getCalendarDecorator(
        ohalDates: ArrayList<Date>?
    ): MutableList<CalendarCellDecorator> =
        arrayListOf<CalendarCellDecorator>(
            IRRDateDecorator(
                baseActivity,
                ohalDates ?: arrayListOf()
            )
        )

    /**
     * Only reacts once both ports are chosen and the search panel is still visible.
     */
    private fun onClickedDates() {
        if (selectedFrom != null && selectedTo != null && binding!!.frChangeFlightRlSearch.visibility == View.VISIBLE) {
            hidePassenger()
        }
    }

    /**
     * Slides the search panel down by its own height over 300 ms. fillAfter keeps the moved
     * position, and the panel is then set to gone.
     */
    private fun hidePassenger() {
        val animate: Animation = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            0f,  // fromYDelta
            binding!!.frChangeFlightRlSearch.height.toFloat()
        ) // toYDelta

        animate.duration = 300
        animate.fillAfter = true
        binding!!.frChangeFlightRlSearch.startAnimation(animate)

        binding!!.frChangeFlightRlSearch.setClickable(false)
        binding!!.frChangeFlightRlSearch.gone()

        binding!!.frChangeFlightBtnDone.setClickable(true)
        binding!!.frChangeFlightBtnDone.visible()

        // Throws if departureDate is still null, so setupCalendar must have run first.
        binding!!.frChangeFlightCalendarPickerView.scrollToDate(departureDate!!.time)

        binding!!.frChangeFlightLlDates.elevation =
            resources.getDimensionPixelSize(R.dimen.unit12).toFloat()

        // Highlights the departure date field and its underline, and dims the return ones.
        binding!!.frChangeFlightFdvDeparture.setTextColor(resources.getColor(R.color.text_blue))
        binding!!.frChangeFlightFdvReturn.setTextColor(resources.getColor(R.color.text_black))

        binding!!.frChangeFlightViDateDeparture.animate().scaleX(1f).setDuration(200L)
        binding!!.frChangeFlightViDateReturn.animate().scaleX(0f).setDuration(200L)
    }

    private fun setupCalendar(brandId: String) {

        // The selectable range runs from now to 354 days ahead.
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DAY_OF_YEAR, 354)

        val minDate = Calendar.getInstance()

        if (departureDate == null) {
            departureDate = Calendar.getInstance()
            // With no earlier choice, the default date is tomorrow. setToMidnight then drops its
            // time of day.
            departureDate!!.add(Calendar.DAY_OF_MONTH, 1)
        }
        DateUtil.setToMidnight(departureDate)
        binding!!.frChangeFlightFdvDeparture.setCalendar(departureDate)

        // The decorator keeps this empty list instance. The later reassignments of ohalDates
        // create new lists, which only reach setSingleDateSelection.
        var ohalDates = arrayListOf<Date>()
        binding!!.frChangeFlightCalendarPickerView.setDecorators(
            getCalendarDecorator(ohalDates)
        )

        // For OHAL, the highlighted dates come from ohalInfo's effective period. Otherwise, they
        // come from the waiver date ranges for this brand, when those exist.
        if (pageData?.irrType == IRRType.OHAL && pageData?.ohalInfo != null) {
            val ohalStartDate: Date? = pageData?.ohalInfo?.effectiveStartDate
            val ohalEndDate: Date? = pageData?.ohalInfo?.effectiveEndDate

            if (ohalStartDate != null && ohalEndDate != null) {

                // Each bound outside the range is moved to the nearest end of the selectable
                // range, either minDate or maxDate. Setting time changes these Date objects in
                // place, and in this branch they are the ones held by pageData.ohalInfo.
                if (ohalStartDate.before(minDate.time) || ohalStartDate.after(maxDate.time)) {
                    ohalStartDate.time = minDate.timeInMillis
                }
                if (ohalEndDate.before(minDate.time) || ohalEndDate.after(maxDate.time)) {
                    ohalEndDate.time = maxDate.timeInMillis
                }

                ohalDates = DateUtil.getDatesBetweenInterval(ohalStartDate, ohalEndDate)
            }
        } else if (pageData?.waiverInfo != null && pageData?.waiverInfo?.segmentDateRangeInfoList != null) {

            // The boolean chooses the start (true) or end (false) of the IRR-delay window for the
            // given brand id.
            val ohalStartDate: Date? =
                viewModel.getDateForIRRDelay(pageData!!.waiverInfo, brandId, true)

            val ohalEndDate: Date? =
                viewModel.getDateForIRRDelay(pageData!!.waiverInfo, brandId, false)

            if (ohalStartDate != null && ohalEndDate != null) {
                if (ohalStartDate.before(minDate.time) || ohalStartDate.after(maxDate.time)) {
                    ohalStartDate.time = minDate.timeInMillis
                }
                if (ohalEndDate.before(minDate.time) || ohalEndDate.after(maxDate.time)) {
                    ohalEndDate.time = maxDate.timeInMillis
                }

                ohalDates = DateUtil.getDatesBetweenInterval(ohalStartDate, ohalEndDate)
            }
        }

        // Single selection within the range, starting at departureDate, with ohalDates passed on
        // and the locale taken from DateUtil.
        DateUtil.setSingleDateSelection(
            minDate.time,
            maxDate.time,
            departureDate?.time,
            binding!!.frChangeFlightCalendarPickerView,
            ohalDates,
            DateUtil.getDefaultLocaleArabicAsAr(),
            CalendarPickerView.SelectionMode.SINGLE
        )
        binding!!.frChangeFlightCalendarPickerView.setOnDateSelectedListener(
            object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateSelected(date: Date) {

                    // Copies the first selected date into departureDate and keeps the same
                    // Calendar instance. Because of this, the departure view and onClickedDateDone
                    // see the change.
                    departureDate?.time =
                        binding!!.frChangeFlightCalendarPickerView.selectedDates[0]

                    binding!!.frChangeFlightFdvDeparture.setCalendar(departureDate)

                    // In SINGLE mode exactly one date is selected, so the departure field is
                    // highlighted. More than one selection moves the highlight to the return
                    // field.
                    if (binding!!.frChangeFlightCalendarPickerView.selectedDates.size == 1) {

                        binding!!.frChangeFlightFdvDeparture.setTextColor(
                            resources.getColor(
                                R.color.text_blue
                            )
                        )
                        binding!!.frChangeFlightFdvReturn.setTextColor(
                            resources.getColor(
                                R.color.text_black
                            )
                        )

                        binding!!.frChangeFlightViDateDeparture.animate().scaleX(1f)
                            .setDuration(200L)
                        binding!!.frChangeFlightViDateReturn.animate().scaleX(0f)
                            .setDuration(200L)
                    } else {

                        binding!!.frChangeFlightFdvDeparture.setTextColor(
                            resources.getColor(
                                R.color.text_black
                            )
                        )
                        binding!!.frChangeFlightFdvReturn.setTextColor(
                            resources.getColor(
                                R.color.text_blue
                            )
                        )

                        binding!!.frChangeFlightViDateDeparture.animate().scaleX(0f)
                            .setDuration(200L)
                        binding!!.frChangeFlightViDateReturn.animate().scaleX(1f)
                            .setDuration(200L)
                    }
                }

                override fun onDateUnselected(date: Date) {}
            })
        binding!!.frChangeFlightCalendarPickerView.setTypeface(
            TypeFaces.getFont(context, FontType.NORMAL)
        )
    }


    /**
     * Receives a port chosen in the airport picker from the Otto bus. Results that arrive while
     * the activity is paused are ignored.
     */
    @Subscribe
    fun onCitySelected(selectedPort: THYPort?) {
        if (isActivityPaused) return
        // isFromClicked, set by onClickedFrom or onClickedTo, decides which side receives the
        // port. Once both sides are set, the calendar view is revealed through onClickedDates.
        if (isFromClicked) {
            selectedFrom = selectedPort
            setFromText(selectedPort)
            if (selectedTo != null) {
                onClickedDates()
            }
        } else {
            selectedTo = selectedPort
            setToText(selectedPort)
            binding!!.frChangeFlightCalendarPickerView.setVisibility(View.VISIBLE)
            if (selectedFrom != null) {
                onClickedDates()
            }
        }
    }

    /**
     * The IRR event log is sent first, whenever the flag is set, before and regardless of the port
     * checks below.
     */
    private fun onClickedDateDone() {
        if (pageData?.isSendIRREventLog == true) {
            enqueue(viewModel.sendIRREventLogRequest())
        }

        // A missing port only shows a toast. The let blocks below then skip navigation because of
        // the null.
        if (selectedFrom == null) {
            DialogUtils.showToast(
                context,
                getStrings(R.string.FlightStatusAlertFromCityNotSelected)
            )
        } else if (selectedTo == null) {
            DialogUtils.showToast(context, getStrings(R.string.FlightStatusAlertToCityNotSelected))
        } else if (selectedFrom?.code == selectedTo?.code) {
            DialogUtils.showMessageDialog(
                context, R.string.Error, R.string
                    .BookingAlert1, R.string.Ok
            )
            return
        } else if (selectedFrom?.code != selectedTo?.code && selectedFrom?.cityCode == selectedTo?.cityCode) {
            DialogUtils.showMessageDialog(
                context, R.string.Error, R.string
                    .SameCityAlert, R.string.Ok
            )
            return
        }

        // Only reached with both ports set. The choice is stored in pageData for the next step as
        // a one-way trip on the selected date.
        selectedFrom?.let {
            selectedTo?.let { to ->
                val flags = FlightItem()
                flags.selectedFrom = selectedFrom
                flags.selectedTo = selectedTo
                flags.departureDate = departureDate?.time
                pageData?.departureDate = departureDate?.time
                pageData?.departurePort = selectedFrom
                pageData?.arrivalPort = selectedTo
                pageData?.tripType = TripType.ONEWAY

                // The view model is reinitialized with the final ports, and its isSelectedDomestic
                // value is copied into pageData.isDomesticFlight while the view lifecycle is
                // active.
                viewModel.initialize(
                    options,
                    selectedFrom,
                    selectedTo,
                    pageData?.irrType
                )
                viewModel.isSelectedDomestic.observe(viewLifecycleOwner) { i ->
                    pageData?.isDomesticFlight = i
                }

                // if there is at-least one international flight of the trip then render International steps
                if (FlightUtil.hasInternationalFlight(
                        pageData?.currentFlights,
                        pageData?.updatedFlightIndexs?.get(pageIndex)
                            ?.toInt()!!
                    )
                ) {
                    // international
                    showFragment(FRChangeFlightStep2.newInstance(pageIndex))
                } else {
                    // domestic
                    showFragment(FRDomesticChangeFlightStep2.newInstance(pageIndex))
                }
            }
        }
    }

    /**
     * Grows the departure underline and opens the picker once the animation ends. The underline is
     * reset to scale 0 about 500 ms later.
     */
    private fun onClickedFrom() {
        isFromClicked = true
        binding!!.frChangeFlightViDeparture.animate()
            .scaleX(1f)
            .setDuration(200L)
            .setListener(object : TAnimatiorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // The picker is limited to domestic airports unless any segment of the flight
                    // being changed is international, which opens it to all airports.
                    var filterType: FRAirportSelection.FilterType =
                        FRAirportSelection.FilterType.DOMESTIC

                    for (segment in pageData!!.currentFlights[flightIndex]
                        .flightSegments) {
                        if (!segment.isDomestic) {
                            filterType = FRAirportSelection.FilterType.ALL
                            break
                        }
                    }

                    var ohalFromLocations: ArrayList<String?>? =
                        null
                    // For OHAL or DELAY, the picker receives ohalInfo's allowed departure
                    // locations. Otherwise it receives null.
                    if (pageData!!.irrType == IRRType.OHAL || pageData!!.irrType == IRRType.DELAY) {
                        if (pageData!!.ohalInfo != null) {
                            ohalFromLocations =
                                pageData!!.ohalInfo!!
                                    .fromLocations
                        }
                    }

                    showFragment(
                        FRAirportSelection.newInstance(
                            true,
                            selectedTo,
                            isFromClicked,
                            filterType,
                            true,
                            false,
                            ohalFromLocations,
                            true, null, true
                        )
                    )

                    binding!!.frChangeFlightViDeparture.postDelayed({
                        binding!!.frChangeFlightViDeparture.setScaleX(
                            0f
                        )
                    }, 500)
                }
            })
    }

    /**
     * Mirrors onClickedFrom for the arrival side.
     */
    fun onClickedTo() {
        isFromClicked = false
        binding!!.frChangeFlightViReturn.animate()
            .scaleX(1f)
            .setDuration(200L)
            .setListener(object : TAnimatiorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    var filterType: FRAirportSelection.FilterType =
                        FRAirportSelection.FilterType.DOMESTIC

                    for (segment in pageData!!.currentFlights[flightIndex]
                        .flightSegments) {
                        if (!segment.isDomestic) {
                            filterType = FRAirportSelection.FilterType.ALL
                            break
                        }
                    }

                    var ohalToLocations: ArrayList<String?>? =
                        null
                    // Unlike the departure side, allowed arrival locations are passed only for
                    // OHAL, not for DELAY.
                    if (pageData!!.irrType == IRRType.OHAL) {
                        if (pageData!!.ohalInfo != null) {
                            ohalToLocations =
                                pageData!!.ohalInfo!!.toLocations
                        }
                    }

                    showFragment(
                        FRAirportSelection.newInstance(
                            true,
                            selectedFrom,
                            isFromClicked,
                            filterType,
                            true,
                            false,
                            ohalToLocations,
                            true, null, true
                        )
                    )

                    binding!!.frChangeFlightViReturn.postDelayed({
                        binding!!.frChangeFlightViReturn.setScaleX(
                            0f
                        )
                    }, 500)
                }
            })
    }
}
