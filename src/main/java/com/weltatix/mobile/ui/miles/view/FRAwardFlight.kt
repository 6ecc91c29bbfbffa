/*
 * Drives the award-flight search screen: the user picks origin and destination airports, a single
 * date or a date range, and passenger counts, then starts a normal or flexible search paid with
 * miles. Choices live in FRAwardFlightViewModel, so they survive the view being rebuilt. Airport
 * picks arrive as Otto events in onCitySelected, and each change runs checkRestrictions. That
 * method loads route restrictions from the Room database, may shift the dates and lock calendar
 * days, and enqueues availability and passenger-type requests. The isRestricted observer rebuilds
 * the calendar through setupCalendar. A search goes through an optional KYC status check and
 * passenger validation before it opens the flight list or the flexible date matrix.
 */
package com.weltatix.mobile.ui.miles.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.squareup.timessquare.CalendarPickerView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrMilesAwardTicketBinding
import com.weltatix.mobile.db.THYRoomDatabase
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGMilesRules
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.CanDoKycVerificationRequest
import com.weltatix.mobile.network.responses.CanDoKycVerificationResponse
import com.weltatix.mobile.network.responses.CheckKycStatusResponse
import com.weltatix.mobile.network.responses.GetAvailabilityMatrixResponse
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse
import com.weltatix.mobile.network.responses.GetValidatePassengerResponse
import com.weltatix.mobile.network.responses.model.GetAvailabilityInfoByOndResponse
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.util.BookingPassengerController
import com.weltatix.mobile.ui.booking.util.model.FlightItem
import com.weltatix.mobile.ui.booking.view.CVPassengerRowView
import com.weltatix.mobile.ui.common.FRAirportSelection
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.kyc.view.ACKyc
import com.weltatix.mobile.ui.miles.ACMiles
import com.weltatix.mobile.ui.miles.model.FRAwardFlightViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.AirportFilterType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PassengerTypeUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.TAnimatiorListener
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

/**
 * Shares its selection state with FRAwardFlightViewModel. The binding views are only reshaped to
 * match that state, so any new input should be written to the ViewModel first and then rendered
 * from it.
 */
class FRAwardFlight : BindableBaseFragment<FrMilesAwardTicketBinding>() {
    private var pageData: PageDataMiles? = null
    private var viewModel: FRAwardFlightViewModel? = null
    /**
     * Holds the Room restriction subscriptions started by checkRestrictions. It is disposed only
     * in onDestroy, so it lives for the whole fragment, not for each view.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Starts from the base toolbar and sets a back icon, a black colour, no elevation and the
     * award-flight title.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setUseToolbarElevation(false)
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK)
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK)
        toolbarProperties.setTitle(getStrings(R.string.BookAwardFlight))
        return toolbarProperties
    }

    /**
     * The steps run in order. The database is attached before checkRestrictions, because the
     * restriction query reads it, and observers are registered before initUI starts changing
     * restriction state. The cast to ACMiles throws if the fragment is hosted by another activity.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (baseActivity as ACMiles).sendClearTokenRequest()
        // The `as` cast throws when the page data is null or of another type, and the ViewModel
        // factory below needs this value.
        pageData = getPageData() as PageDataMiles
        // The ViewModel is built only once per fragment instance, so selections already in it are
        // kept when the view is recreated.
        if (viewModel == null) {
            val pageDataMiles = pageData!!
            val viewModelFactory =
                FRAwardFlightViewModel.FRAwardFlightViewModelFactory(pageDataMiles, getModuleType())
            val viewModelProvider = ViewModelProvider(this, viewModelFactory)
            viewModel = viewModelProvider.get(FRAwardFlightViewModel::class.java)
        }
        // The restriction query in checkRestrictions reads the database through the ViewModel.
        // Until this is set, that query is skipped because the safe-call chain yields null.
        viewModel?.setThyRoomDatabase(THYRoomDatabase.getTHYDatabase(requireContext()))
        setObservers()
        initUI()
        initViewClickListener()
        checkRestrictions()
    }

    /**
     * Prepares the calendar, hides the underline indicators, restores dates, ports, trip type and
     * passengers from the ViewModel, and selects the trip-type tab, which in turn rebuilds the
     * calendar.
     */
    private fun initUI() {
        val maxDate = DateUtil.getNextYearDateForAwardCalendar()
        val minDate = Calendar.getInstance()

        // This first init only gives the calendar a valid range. onClickedRoundType, triggered
        // below, calls setupCalendar, which re-inits it with the proper mode and selection.
        binding.frAwardTicketCalendarPickerView.init(
            minDate.time, maxDate.time, DateUtil.getDefaultLocaleArabicAsAr()
        )
            .inMode(CalendarPickerView.SelectionMode.SINGLE)

        Utils.setColorFilterForDrawable(
            ContextCompat.getColor(requireContext(), R.color.gray),
            binding.frAwardTicketImDeparture
        )
        Utils.setColorFilterForDrawable(
            ContextCompat.getColor(requireContext(), R.color.gray),
            binding.frAwardTicketImArrival
        )

        // A scaleX of 0 collapses the four underline views. They are later animated to 1 to mark
        // the active port field or the active date.
        binding.frAwardTicketViDeparture.scaleX = 0f
        binding.frAwardTicketViReturn.scaleX = 0f
        binding.frAwardTicketViDateDeparture.scaleX = 0f
        binding.frAwardTicketViDateReturn.scaleX = 0f

        // This must run before the trip type is read, because it may copy ports and dates from
        // prefilled flight items into the ViewModel.
        setUpDates()

        val tripType = viewModel?.tripType?.value
        if (tripType == null) {
            viewModel?.tripType = pageData!!.tripType
        }

        // The click is posted so it runs after layout. performClick goes through
        // onClickedRoundType, which sets the tab styles and calls setupCalendar. Any stored type
        // other than ONEWAY selects round trip, and a missing value falls back to one way.
        binding.frAwardTicketTvOneWay.post {
            val tripType2 = viewModel?.tripType?.value
            if (tripType2 != null) {
                when (viewModel?.tripType) {
                    TripType.ONEWAY -> {
                        binding.frAwardTicketTvOneWay.performClick()
                    }

                    else -> {
                        binding.frAwardTicketTvRoundTrip.performClick()
                    }
                }
            } else {
                binding.frAwardTicketTvOneWay.performClick()
            }
        }
        // Both buttons start out not clickable. controlSearchVisibility or showPassenger switch
        // Search on once a destination and passengers are present.
        binding.frAwardTicketBtnSearch.isClickable = false
        binding.frAwardTicketBtnDone.isClickable = false

        val port = viewModel?.selectedFrom
        // setFromText handles a null origin by drawing the placeholder, so it is called
        // unconditionally. The destination text is set only when a destination exists.
        setFromText()

        if (viewModel?.selectedTo != null) {
            setToText()
        }

        setUpPassengerContainer()

        // Restores the passenger count shown when a controller survived in the ViewModel, for
        // example after coming back from airport selection.
        viewModel?.bookingPassengerController?.let {
            setPassengerCount(it.selectedTotalCount)
        }
    }

    /**
     * When a passenger-type response is already kept in the ViewModel, the rows are rebuilt from
     * the controller instead of being requested again. Otherwise, if a destination is set, a
     * posted dateSelectedAction(true) re-requests the passenger types.
     */
    private fun setUpPassengerContainer() {
        if (viewModel?.passengerTypeResponse != null && viewModel?.bookingPassengerController != null) {
            viewModel?.bookingPassengerController?.apply {
                // The item list is read before clearItems, and each entry is passed to a new
                // CVPassengerRowView together with the same controller.
                val passengerRowList = items

                clearItems()

                for (pri in passengerRowList) {
                    binding.frAwardTicketLlPassengerContainer.addView(
                        CVPassengerRowView(
                            context,
                            pri,
                            viewModel?.bookingPassengerController
                        )
                    )
                }

                setPassengerCount(viewModel?.bookingPassengerController!!.selectedTotalCount)
            }
            binding.frAwardTicketBtnSearch.isClickable = true

            // The early return keeps the branch below from sending a second passenger-type
            // request.
            return
        }

        val port = viewModel?.selectedFrom

        if (viewModel?.selectedTo != null) {
            // Posted to the calendar view so that it runs after layout, because dateSelectedAction
            // may animate the passenger panel by its measured height.
            binding.frAwardTicketCalendarPickerView.post {
                dateSelectedAction(true)
            }
        }

    }

    /**
     * Clears the departure and return information on every call. Only when the page data carries
     * at least one flight item are its ports and dates copied into the ViewModel. A null or empty
     * list leaves the ViewModel as it was.
     */
    private fun setUpDates() {
        viewModel?.pageData?.apply {
            departureInformation = null
            returnInformation = null

            if (this.flightItems == null || this.flightItems.isEmpty()) {
                return
            }
            viewModel?.selectedFrom = this.departurePort
            viewModel?.selectedTo = this.arrivalPort
            viewModel?.departureDate = this.departureDate?.let { DateUtil.getDateToCalender(it) }
            viewModel?.returnDate = this.returnDate?.let { DateUtil.getDateToCalender(it) }
        }
    }

    /**
     * Copies the logged-in member's details and personal info into the page data, and does nothing
     * when no login info is present.
     */
    private fun prepareMemberDetail() {
        val profileInfo = THYApp.getInstance()?.loginInfo ?: return

        viewModel?.pageData?.memberDetail = profileInfo
        viewModel?.pageData?.personalInfo = profileInfo.personalInfo
    }

    /**
     * The Search button and the flexible-search row share onClickedSearch, which tells them apart
     * by view id. Both trip-type tabs share onClickedRoundType.
     */
    private fun initViewClickListener() {
        binding.frAwardTicketLlDates.setOnClickListener {
            dateSelectedAction(false)
        }

        binding.frAwardTicketLlFrom.setOnClickListener {
            onClickedFrom()
        }

        binding.frAwardTicketLlPortChange.setOnClickListener {
            onClickedPortChange()
        }

        binding.frAwardTicketBtnSearch.setOnClickListener { view ->
            onClickedSearch(view)
        }
        binding.frAwardTicketLlFlexSearch.setOnClickListener { view ->
            onClickedSearch(view)
        }
        binding.frAwardTicketLlTo.setOnClickListener {
            onClickedTo()
        }
        binding.frAwardTicketBtnDone.setOnClickListener {
            onClickedDateDone()
        }

        binding.frAwardTicketTvOneWay.setOnClickListener { v: View ->
            onClickedRoundType(v)
        }

        binding.frAwardTicketTvRoundTrip.setOnClickListener { v: View ->
            onClickedRoundType(v)
        }
    }

    /**
     * Adds one CVPassengerRowView for each passenger type in the stored response. The !! throws if
     * it is called before onResponse(GetPassengerTypeResponse) has stored the response.
     */
    private fun addPassengerRows() {
        val thyPassengerTypeInfo = viewModel?.passengerTypeResponse?.passengerTypeInfo

        for (thyPassengerType in thyPassengerTypeInfo!!.passengerTypeList) {
            binding.frAwardTicketLlPassengerContainer.addView(
                CVPassengerRowView(
                    context, thyPassengerType, viewModel?.bookingPassengerController, true
                )
            )
        }
    }

    /**
     * Can only enable Search, never disable it. It needs a destination, at least one passenger and
     * no active restriction. For example, with a destination set, 2 passengers and isRestricted
     * false, the button turns red and clickable. With 0 passengers it is left untouched.
     */
    private fun controlSearchVisibility() {
        val port = viewModel?.selectedFrom

        if (viewModel?.selectedTo != null) {
            if (viewModel?.bookingPassengerController?.selectedTotalCount?.let {
                    it > 0
                } == true
            ) {
                // A null restriction state counts as unrestricted because of getOrFalse.
                if (viewModel?.isRestrictedValue().getOrFalse().not()) {
                    binding.frAwardTicketBtnSearch.isClickable = true
                    binding.frAwardTicketBtnSearch.setTextAppearance(
                        R.style.TextNormal, FontType.BOLD
                    )
                    binding.frAwardTicketBtnSearch.setBackgroundResource(R.drawable.button_red)
                }
            }
        }
    }

    /**
     * Runs the restriction check, then either requests passenger types, when called after a port
     * pick with both ports set, or toggles between the passenger panel and the calendar.
     */
    private fun dateSelectedAction(fromPortSelection: Boolean) {
        checkRestrictions()

        // After a port selection with both ports set, passenger types are requested.
        if (viewModel?.selectedFrom != null && viewModel?.selectedTo != null && fromPortSelection) {
            sendPassengerTypeRequest()
        } else if (binding.frAwardTicketRlPassenger.visibility == View.VISIBLE) {
            hidePassenger()
        } else {
            showPassenger()
        }
    }

    /**
     * Slides the passenger panel down by its own height over 300 ms and hides it, which reveals
     * the calendar. Search is replaced by Done, the calendar scrolls to departure, and the dates
     * bar is raised with departure highlighted as the active field.
     */
    private fun hidePassenger() {
        val ta = TranslateAnimation(
            0f, 0f, 0f, binding.frAwardTicketRlPassenger.height.toFloat()
        )
        ta.duration = 300
        // fillAfter keeps the panel at its end offset. Otherwise it would jump back before the
        // GONE state takes effect.
        ta.fillAfter = true
        binding.frAwardTicketRlPassenger.startAnimation(ta)

        binding.frAwardTicketSvPassengerContainer.isClickable = false
        binding.frAwardTicketSvPassengerContainer.visibility = View.GONE
        binding.frAwardTicketRlPassenger.isClickable = false
        binding.frAwardTicketRlPassenger.visibility = View.GONE

        binding.frAwardTicketBtnSearch.isClickable = false
        binding.frAwardTicketBtnSearch.visibility = View.GONE
        binding.frAwardTicketBtnDone.isClickable = true
        binding.frAwardTicketBtnDone.visibility = View.VISIBLE

        binding.frAwardTicketCalendarPickerView.scrollToDate(viewModel?.departureDate?.time)

        binding.frAwardTicketLlDates.elevation =
            resources.getDimensionPixelSize(R.dimen.unit12).toFloat()

        binding.frAwardTicketFdvDeparture.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.text_blue
            )
        )
        binding.frAwardTicketFdvReturn.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.text_black
            )
        )

        binding.frAwardTicketViDateDeparture.animate().scaleX(1f).setDuration(200)
        binding.frAwardTicketViDateReturn.animate().scaleX(0f).setDuration(200)
    }

    /**
     * Enqueues the passenger-type request for the current route and dates. A round trip sends the
     * return date, while a one-way trip sends the current moment in that slot. In both cases the
     * passenger panel is shown afterwards if it was hidden.
     */
    private fun sendPassengerTypeRequest() {
        if (viewModel != null && viewModel?.tripType != null) {
            val tripType = viewModel?.tripType

            // Example: a round trip from the 10th to the 13th sends both dates. A one-way trip on
            // the 10th sends the 10th and now.
            if (tripType == TripType.ROUNDTRIP) {
                enqueue(
                    PassengerTypeUtil.getPassengerTypeRequest(
                        viewModel?.departureDate?.time,
                        viewModel?.returnDate?.time,
                        viewModel?.selectedFrom,
                        viewModel?.selectedTo,
                        tripType,
                        TransactionType.AWARD_TICKET,
                        viewModel?.pageData?.memberDetail?.myMiles?.isHasAwardTicketBefore.getOrFalse()
                    )
                )
            } else {
                enqueue(
                    PassengerTypeUtil.getPassengerTypeRequest(
                        viewModel?.departureDate?.time,
                        Date(),
                        viewModel?.selectedFrom,
                        viewModel?.selectedTo,
                        tripType,
                        TransactionType.AWARD_TICKET,
                        viewModel?.pageData?.memberDetail?.myMiles?.isHasAwardTicketBefore.getOrFalse()
                    )
                )
            }
        }

        // Only a GONE panel is shown, so repeated requests do not restart the slide-in animation.
        if (binding.frAwardTicketRlPassenger.visibility == View.GONE) {
            showPassenger()
        }
    }

    /**
     * Renders the origin field. A chosen port shows the city code for a multi-airport city,
     * otherwise the airport code, in bold with a white icon, and then re-evaluates Search. No port
     * shows the gray Select/From placeholder.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun setFromText() {
        if (viewModel?.selectedFrom != null) {
            binding.frAwardTicketTvFromCode.text =
                if (viewModel?.selectedFrom?.isMultiple.getOrFalse()) {
                    viewModel?.selectedFrom?.city?.cityCode
                } else {
                    viewModel?.selectedFrom?.code
                }
            binding.frAwardTicketTvFromAirport.text = viewModel?.selectedFrom?.name

            binding.frAwardTicketTvFrom.setTextAppearance(R.style.TextNormal, FontType.NORMAL)
            binding.frAwardTicketTvFromCode.setTextAppearance(
                R.style.TextXLarge,
                FontType.EXTRA_BOLD
            )
            binding.frAwardTicketTvFromAirport.setTextAppearance(
                R.style.TextSmall,
                FontType.EXTRA_BOLD
            )

            Utils.setColorFilterForDrawable(
                ContextCompat.getColor(requireContext(), R.color.white),
                binding.frAwardTicketImDeparture
            )

            controlSearchVisibility()
        } else {
            binding.frAwardTicketTvFromCode.text = getStrings(R.string.Select)
            binding.frAwardTicketTvFromAirport.text = null
            binding.frAwardTicketTvFrom.text = getStrings(R.string.From)

            binding.frAwardTicketTvFrom.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            binding.frAwardTicketTvFromCode.setTextAppearance(R.style.TextXLarge, FontType.NORMAL)
            binding.frAwardTicketTvFromAirport.setTextAppearance(
                R.style.TextXXSmall,
                FontType.NORMAL
            )

            binding.frAwardTicketTvFrom.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(), R.color.selector_button_gray_text_color
                )
            )
            binding.frAwardTicketTvFromCode.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(), R.color.selector_button_gray_text_color
                )
            )

            Utils.setColorFilterForDrawable(
                ContextCompat.getColor(requireContext(), R.color.gray),
                binding.frAwardTicketImDeparture
            )

        }
    }

    /**
     * Shows the total passenger count with a matching icon and style, then re-evaluates Search.
     * For example, 0 shows a black number with the navy icon, 2 a blue number with the two-person
     * icon, and 5 the plus icon.
     */
    @SuppressLint("SetTextI18n")
    private fun setPassengerCount(passengerCount: Int) {
        binding.frAwardTicketTvPassengerCount.text = "" + passengerCount

        if (passengerCount == 0) {
            binding.frAwardTicketTvPassengerCount.setTextAppearance(
                R.style.TextXXXLarge_Black, FontType.EXTRA_BOLD
            )
        } else {
            binding.frAwardTicketTvPassengerCount.setTextAppearance(
                R.style.TextXXXLarge_Blue, FontType.EXTRA_BOLD
            )
        }
        // Set after the text appearance, so the final size is 42sp whichever style was applied.
        binding.frAwardTicketTvPassengerCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42f)

        if (passengerCount != 0) {
            when (passengerCount) {
                1 -> {
                    binding.frAwardTicketImPassenger.setImageResource(R.drawable.ic_man_blue)
                }

                2 -> {
                    binding.frAwardTicketImPassenger.setImageResource(R.drawable.ic_man_blue_2)
                }

                3 -> {
                    binding.frAwardTicketImPassenger.setImageResource(R.drawable.ic_man_blue_3)
                }

                else -> {
                    binding.frAwardTicketImPassenger.setImageResource(R.drawable.ic_man_blue_plus)
                }
            }
        } else {
            binding.frAwardTicketImPassenger.setImageResource(R.drawable.ic_man_navy)
        }

        controlSearchVisibility()
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun setToText() {
        if (viewModel?.selectedTo != null) {
            binding.frAwardTicketTvToCode.text = if (viewModel?.selectedTo!!.isMultiple) {
                viewModel?.selectedTo?.city!!.cityCode
            } else {
                viewModel?.selectedTo?.code
            }
            binding.frAwardTicketTvToAirport.text = viewModel?.selectedTo?.name

            binding.frAwardTicketTvTo.setTextAppearance(R.style.TextNormal, FontType.NORMAL)
            binding.frAwardTicketTvToCode.setTextAppearance(R.style.TextXLarge, FontType.EXTRA_BOLD)
            binding.frAwardTicketTvToAirport.setTextAppearance(R.style.TextSmall, FontType.EXTRA_BOLD)

            Utils.setColorFilterForDrawable(
                ContextCompat.getColor(requireContext(), R.color.white),
                binding.frAwardTicketImArrival
            )

            controlSearchVisibility()
        } else {
            binding.frAwardTicketTvToCode.text = getStrings(R.string.Select)
            binding.frAwardTicketTvToAirport.text = null
            binding.frAwardTicketTvTo.text = getStrings(R.string.To)

            binding.frAwardTicketTvTo.setTextAppearance(R.style.TextXXSmall, FontType.NORMAL)
            binding.frAwardTicketTvToCode.setTextAppearance(R.style.TextXLarge, FontType.NORMAL)
            binding.frAwardTicketTvToAirport.setTextAppearance(
                R.style.TextXXSmall,
                FontType.NORMAL
            )

            binding.frAwardTicketTvTo.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(), R.color.selector_button_gray_text_color
                )
            )
            binding.frAwardTicketTvToCode.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(), R.color.selector_button_gray_text_color
                )
            )

            Utils.setColorFilterForDrawable(
                ContextCompat.getColor(requireContext(), R.color.gray),
                binding.frAwardTicketImArrival
            )
        }
    }

    /**
     * Rebuilds the calendar from the ViewModel dates. minDate is today at midnight and is the
     * earliest selectable day. maxDate is the upper limit.
     */
    private fun setupCalendar() {
        val maxDate = DateUtil.getNextYearDateForAwardCalendar()
        val minDate = Calendar.getInstance()
        DateUtil.setToMidnight(minDate)

        // A missing departure defaults to tomorrow. If a departure already exists, a departure in
        // the page data overrides it. Example: opened on the 10th with no date, the departure
        // becomes the 11th.
        if (viewModel?.departureDate == null) {
            viewModel?.departureDate = Calendar.getInstance()
            viewModel?.departureDate?.add(Calendar.DATE, 1)
        } else if (pageData != null) {
            if (pageData!!.departureDate != null) {
                viewModel?.departureDate?.time = pageData!!.departureDate
            }
        }

        // The return date is always recreated here. It takes the page-data return date if there is
        // one, otherwise departure plus 3 days.
        viewModel?.returnDate = Calendar.getInstance()

        if (pageData != null && pageData!!.returnDate != null) {
            viewModel?.returnDate?.time = pageData!!.returnDate
        } else {
            viewModel?.returnDate?.time = viewModel?.departureDate!!.time
            viewModel?.returnDate?.add(Calendar.DATE, 3)

            // Example: a departure 2 days before the calendar limit would give a return past the
            // limit, so the return is set equal to the departure.
            if (viewModel?.returnDate != null && viewModel!!.returnDate!!.after(maxDate)) {
                viewModel?.returnDate?.time = Calendar.getInstance().time
                viewModel?.returnDate!!.time = viewModel?.departureDate?.time!!
            }
        }

        // Both dates are cut to midnight so they compare as whole days against minDate.
        DateUtil.setToMidnight(viewModel?.departureDate)
        DateUtil.setToMidnight(viewModel?.returnDate)

        // Clamps a past departure to today and repairs a round-trip return, before the date labels
        // and calendar selection are drawn.
        dateEdgeControl()

        binding.frAwardTicketFdvDeparture.setCalendar(viewModel?.departureDate)
        binding.frAwardTicketFdvReturn.setCalendar(viewModel?.returnDate)

        // One way uses single selection on the departure. Round trip uses range selection between
        // departure and return. Any other trip type leaves the calendar as it is.
        if (viewModel != null && viewModel?.tripType != null) {
            when (viewModel?.tripType) {
                TripType.ONEWAY -> {
                    // The !! throws if the departure is null, but the steps above always create
                    // it.
                    if (viewModel?.departureDate?.before(minDate)!!) {
                        viewModel?.departureDate?.timeInMillis = minDate.timeInMillis
                    }

                    binding.frAwardTicketCalendarPickerView.init(
                        minDate.time, maxDate.time, DateUtil.getDefaultLocaleArabicAsAr()
                    )
                        .inMode(CalendarPickerView.SelectionMode.SINGLE)
                        .withSelectedDate(viewModel?.departureDate?.time)
                }

                TripType.ROUNDTRIP -> {
                    val mDates: MutableList<Date> = ArrayList()
                    mDates.add(viewModel?.departureDate?.time!!)
                    mDates.add(viewModel?.returnDate?.time!!)
                    binding.frAwardTicketCalendarPickerView.init(
                        minDate.time, maxDate.time, DateUtil.getDefaultLocaleArabicAsAr()
                    )
                        .inMode(CalendarPickerView.SelectionMode.RANGE)
                        .withSelectedDates(mDates)
                }

                else -> {}
            }
        }

        // Copies the calendar selection back into the ViewModel. The first selected date is the
        // departure, and in range mode the last one is the return. After the first tap of a range,
        // both dates equal that day until the second tap completes the range.
        binding.frAwardTicketCalendarPickerView.setOnDateSelectedListener(object :
            CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                val tripType = viewModel?.tripType
                if (tripType != null) {
                    if (tripType == TripType.ONEWAY) {
                        viewModel?.departureDate?.time =
                            binding.frAwardTicketCalendarPickerView.selectedDates[0]
                        binding.frAwardTicketFdvDeparture.setCalendar(viewModel?.departureDate)
                    } else if (tripType == TripType.ROUNDTRIP) {
                        viewModel?.departureDate?.time =
                            binding.frAwardTicketCalendarPickerView.selectedDates[0]
                        viewModel?.returnDate?.time =
                            binding.frAwardTicketCalendarPickerView.selectedDates[binding.frAwardTicketCalendarPickerView.selectedDates.size - 1]

                        binding.frAwardTicketFdvDeparture.setCalendar(viewModel?.departureDate)
                        binding.frAwardTicketFdvReturn.setCalendar(viewModel?.returnDate)
                    }
                }

                // A single selected date means the departure is being chosen, so its label and
                // underline are highlighted. More dates mean a completed range, so the return is
                // highlighted instead.
                if (binding.frAwardTicketCalendarPickerView.selectedDates.size == 1) {
                    binding.frAwardTicketFdvDeparture.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.text_blue
                        )
                    )
                    binding.frAwardTicketFdvReturn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.text_black
                        )
                    )

                    binding.frAwardTicketViDateDeparture.animate().scaleX(1f).setDuration(200)
                    binding.frAwardTicketViDateReturn.animate().scaleX(0f).setDuration(200)
                } else {
                    binding.frAwardTicketFdvDeparture.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.text_black
                        )
                    )
                    binding.frAwardTicketFdvReturn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.text_blue
                        )
                    )

                    binding.frAwardTicketViDateDeparture.animate().scaleX(0f).setDuration(200)
                    binding.frAwardTicketViDateReturn.animate().scaleX(1f).setDuration(200)
                }
            }

            override fun onDateUnselected(date: Date) {}
        })

        binding.frAwardTicketCalendarPickerView.setTypeface(
            TypeFaces.getFont(context, FontType.NORMAL)
        )
    }

    /**
     * Slides the passenger panel up from its own height to its place, hides Done and shows Search.
     * Search is gray and not clickable only when a controller exists with 0 passengers, and with
     * no controller it is red and clickable. The date highlights are cleared.
     */
    private fun showPassenger() {
        val ta = TranslateAnimation(
            0f,
            0f,
            binding.frAwardTicketRlPassenger.height.toFloat(),
            0f
        )

        ta.duration = 300
        ta.fillAfter = true
        binding.frAwardTicketRlPassenger.startAnimation(ta)

        binding.frAwardTicketSvPassengerContainer.isClickable = true
        binding.frAwardTicketSvPassengerContainer.visibility = View.VISIBLE
        binding.frAwardTicketRlPassenger.isClickable = true
        binding.frAwardTicketRlPassenger.visibility = View.VISIBLE

        binding.frAwardTicketBtnDone.isClickable = false
        binding.frAwardTicketBtnDone.visibility = View.GONE

        if (viewModel?.bookingPassengerController != null && viewModel?.bookingPassengerController!!.selectedTotalCount == 0) {
            binding.frAwardTicketBtnSearch.isClickable = false
            binding.frAwardTicketBtnSearch.visibility = View.VISIBLE
            binding.frAwardTicketBtnSearch.setTextAppearance(
                R.style.TextNormal_Gray, FontType.BOLD
            )
            binding.frAwardTicketBtnSearch.setBackgroundResource(R.drawable.button_gray)
        } else {
            binding.frAwardTicketBtnSearch.isClickable = true
            binding.frAwardTicketBtnSearch.visibility = View.VISIBLE
            binding.frAwardTicketBtnSearch.setTextAppearance(R.style.TextNormal, FontType.BOLD)
            binding.frAwardTicketBtnSearch.setBackgroundResource(R.drawable.button_red)
        }

        binding.frAwardTicketLlDates.elevation = 0f

        binding.frAwardTicketFdvDeparture.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.text_black
            )
        )
        binding.frAwardTicketFdvReturn.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.text_black
            )
        )

        binding.frAwardTicketViDateDeparture.animate().scaleX(0f).setDuration(200)
        binding.frAwardTicketViDateReturn.animate().scaleX(0f).setDuration(200)

    }

    /**
     * Re-applies the route restrictions for the current ports, dates and trip type. It resets the
     * restriction list, starts the Room query, requests availability info, normalises the dates,
     * re-inits the calendar and may request passenger types.
     */
    private fun checkRestrictions() {
        // Nothing to check until both ports, the departure date and the trip type are set.
        if (viewModel?.selectedFrom == null || viewModel?.selectedTo == null || viewModel?.departureDate == null || viewModel?.tripType == null) {
            return
        }

        // The list is rebuilt by each check: the Room result adds its entry if it has a
        // description, and the availability response appends its messages.
        viewModel?.restrictionList = ArrayList()

        val maxDate = DateUtil.getNextYearDateForAwardCalendar()
        val minDate = Calendar.getInstance()

        // The query runs on the io scheduler and its callbacks are posted to the main thread, so
        // they run only after the rest of this method has finished. The code below therefore sees
        // the dates as they were before any restriction moved them.
        val disposable = viewModel?.thyRoomDataBase?.value?.routeRestrictionDao()
            ?.getRestrictionByTrip(
                viewModel?.selectedFrom?.code,
                viewModel?.selectedTo?.code,
                viewModel?.tripType
            )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ thyRouteRestriction ->
                if (!TextUtils.isEmpty(thyRouteRestriction.description)) {
                    viewModel?.restrictionList?.add(thyRouteRestriction)
                }
                // The range check includes both ends. Example: a restriction from the 1st to the
                // 10th with departure on the 5th marks the route restricted, moves departure to
                // the 11th and return to the 14th.
                if (viewModel?.departureDate!!.time
                        .compareTo(thyRouteRestriction.startDate) >= 0 && viewModel?.departureDate!!.time
                        .compareTo(thyRouteRestriction.endDate) <= 0
                ) {
                    // Setting the restricted state fires the isRestricted observer, which clears
                    // the selection and rebuilds the calendar from the moved dates.
                    viewModel?.setRestricted(true)
                    viewModel?.departureDate?.time = thyRouteRestriction.endDate
                    viewModel?.departureDate?.add(Calendar.DATE, 1)

                    viewModel?.returnDate?.time = viewModel?.departureDate!!.time
                    viewModel?.returnDate?.add(Calendar.DATE, 3)
                }

                // The filter returns true for selectable days, which are those strictly before the
                // start or after the end. With the 1st to the 10th restricted, the 1st through the
                // 10th cannot be picked.
                binding.frAwardTicketCalendarPickerView.setDateSelectableFilter { date ->
                    thyRouteRestriction.startDate.compareTo(date) > 0
                            || thyRouteRestriction.endDate.compareTo(date) < 0
                }

                // Tapping a blocked day inside the window shows the restriction's description as a
                // toast, but only when that description is not empty.
                binding.frAwardTicketCalendarPickerView.setOnInvalidDateSelectedListener { date ->
                    if (thyRouteRestriction.startDate.compareTo(date) <= 0 && thyRouteRestriction.endDate.compareTo(
                            date
                        ) >= 0 && StringsUtil.isNotEmpty(thyRouteRestriction.description)
                    ) {
                        DialogUtils.showToast(activity, thyRouteRestriction.description)
                    }
                }

                // A return date inside the restricted range or past the calendar limit falls back to the departure date.
                if ((viewModel?.returnDate!!.time.compareTo(thyRouteRestriction.startDate) >= 0 && viewModel?.returnDate!!.time.compareTo(
                        thyRouteRestriction.endDate
                    ) <= 0) || viewModel?.returnDate!!.time.compareTo(maxDate.time) >= 0
                ) {
                    viewModel?.returnDate?.time = viewModel?.departureDate?.time!!
                }
            }, {
                viewModel?.setRestricted(false)
                binding.frAwardTicketCalendarPickerView.setDateSelectableFilter(null)
                binding.frAwardTicketCalendarPickerView.setOnInvalidDateSelectedListener(null)
            })

        if (disposable != null) {
            compositeDisposable.add(disposable)
        }

        // Sends the availability request on every check. Its response adds server messages to
        // restrictionList and shows them.
        sendAvailabilityInfoByOndRequest()
        dateEdgeControl()

        binding.frAwardTicketFdvDeparture.setCalendar(viewModel?.departureDate)

        // A round trip needs a return date for the range selection below. If missing, it is
        // departure plus 3 days.
        if (viewModel?.tripType == TripType.ROUNDTRIP) {
            if (viewModel?.returnDate == null) {
                viewModel?.returnDate = Calendar.getInstance()
                viewModel?.returnDate?.time = viewModel?.departureDate!!.time

                viewModel?.returnDate?.add(Calendar.DATE, 3)
            }
        }
        if (viewModel?.tripType == TripType.ONEWAY) {
            binding.frAwardTicketCalendarPickerView.init(
                minDate.time, maxDate.time, DateUtil.getDefaultLocaleArabicAsAr()
            )
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(viewModel?.departureDate?.time)
        } else if (viewModel?.tripType == TripType.ROUNDTRIP) {
            val dates: MutableList<Date> = ArrayList()
            dates.add(viewModel?.departureDate!!.time)
            dates.add(viewModel?.returnDate!!.time)
            binding.frAwardTicketCalendarPickerView.init(
                minDate.time, maxDate.time, DateUtil.getDefaultLocaleArabicAsAr()
            ).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDates(dates)
            binding.frAwardTicketFdvReturn.setCalendar((viewModel?.returnDate))
        }

        // Passenger types are requested unless 2 or more passengers are already selected. Example:
        // a null controller or a count of 1 sends the request, while a count of 3 skips it.
        val count = viewModel?.bookingPassengerController?.selectedTotalCount
        if (!(count != null && count >= 2)) {
            sendPassengerTypeRequest()
        }
    }

    /**
     * Each change to the restriction state updates the calendar. Unrestricted removes the filter
     * and listener and enables the date buttons, restricted clears the selection, and in both
     * cases setupCalendar rebuilds from the ViewModel dates.
     */
    private fun setObservers() {
        viewModel?.isRestricted?.observe(viewLifecycleOwner) {
            if (it == false) {
                binding.frAwardTicketCalendarPickerView.setDateSelectableFilter(null)
                binding.frAwardTicketCalendarPickerView.setOnInvalidDateSelectedListener(null)

                binding.frAwardTicketViDateDeparture.visible()
                enableButtons()
            } else {
                clearSelectedDates()
            }

            setupCalendar()
        }
    }

    /**
     * Shows the return underline, enables Done with a red background and makes the flexible-search
     * row clickable again. disableButtons reverses each of these steps.
     */
    private fun enableButtons() {
        with(binding) {
            frAwardTicketViDateReturn.visible()

            frAwardTicketBtnDone.isEnabled = true
            frAwardTicketBtnDone.setBackgroundResource(R.color.red)

            frAwardTicketLlFlexSearch.isClickable = true
        }
    }

    private fun dateEdgeControl() {
        // A departure earlier than today is moved up to today. For a round trip, a missing return
        // or one before departure is set to departure + 3 days.
        val today = Calendar.getInstance()
        DateUtil.setToMidnight(today)
        if (viewModel?.departureDate?.before(today) == true) {
            viewModel?.departureDate?.timeInMillis = today.timeInMillis
        }

        if (viewModel?.tripType == TripType.ROUNDTRIP) {
            // Example: a departure on the 20th with a return on the 18th, or no return, gives a
            // return on the 23rd.
            if (viewModel?.returnDate == null || viewModel?.returnDate!!.before(viewModel?.departureDate)) {
                if (viewModel?.returnDate == null) {
                    viewModel?.returnDate = Calendar.getInstance()
                }

                viewModel?.returnDate?.time = viewModel?.departureDate!!.time
                viewModel?.returnDate?.add(Calendar.DATE, 3)
            }
        }
    }

    /**
     * Receives the port chosen in FRAirportSelection. isFromClicked, set by onClickedFrom or
     * onClickedTo before that screen opened, decides which side the port fills. When the other
     * side is already set, dateSelectedAction(true) runs the restriction check again and requests
     * passenger types for the completed route.
     */
    @Subscribe
    fun onCitySelected(port: THYPort?) {
        if (viewModel?.isFromClicked == true) {
            viewModel?.selectedFrom = port
            setFromText()

            checkRestrictions()

            if (viewModel?.selectedTo != null) {
                dateSelectedAction(true)
            }
        } else {
            viewModel?.selectedTo = port
            setToText()

            checkRestrictions()

            if (viewModel?.selectedFrom != null) {
                dateSelectedAction(true)
            }
        }
    }

    /**
     * Acts only while the route is restricted. It re-inits the calendar with no selected dates,
     * hides the departure underline and disables Done, flexible search and Search.
     */
    private fun clearSelectedDates() {
        if (viewModel?.isRestrictedValue().getOrFalse()) {
            // times-square 1.6.5 has no clearSelectedDates: re-initialising over the calendar's range drops the selection.
            binding.frAwardTicketCalendarPickerView.init(
                Calendar.getInstance().apply { DateUtil.setToMidnight(this) }.time,
                DateUtil.getNextYearDateForAwardCalendar().time, DateUtil.getDefaultLocaleArabicAsAr()
            )
            binding.frAwardTicketViDateDeparture.gone()
            disableButtons()
            disableSearchButton()

            if (viewModel?.returnDate != null) {
                // times-square 1.6.5 has no clearSelectedDates: re-initialising over the calendar's range drops the selection.
                binding.frAwardTicketCalendarPickerView.init(
                    Calendar.getInstance().apply { DateUtil.setToMidnight(this) }.time,
                    DateUtil.getNextYearDateForAwardCalendar().time, DateUtil.getDefaultLocaleArabicAsAr()
                )
                disableButtons()
                disableSearchButton()
            }
        }
    }

    /**
     * Makes Search gray and not clickable. controlSearchVisibility or showPassenger make it red
     * again.
     */
    private fun disableSearchButton() {
        with(binding) {
            frAwardTicketBtnSearch.isClickable = false
            frAwardTicketBtnSearch.setBackgroundResource(R.drawable.button_gray)
        }
    }

    /**
     * Hides the return underline with invisible, so the layout keeps its space, and disables Done
     * and flexible search.
     */
    private fun disableButtons() {
        with(binding) {
            frAwardTicketViDateReturn.invisible()

            frAwardTicketBtnDone.isEnabled = false
            frAwardTicketBtnDone.setBackgroundResource(R.color.gray)

            frAwardTicketLlFlexSearch.isClickable = false
        }
    }

    /**
     * Switches between one way and round trip. One way hides flexible search and fades out the
     * return column, round trip restores both. Each tab resets the flexible-search flag, stores
     * the trip type and rebuilds the calendar. initUI triggers it through performClick.
     */
    fun onClickedRoundType(view: View) {
        when (view.id) {
            R.id.frAwardTicket_tvOneWay -> {
                binding.frAwardTicketLlFlexSearch.visibility = View.GONE
                viewModel?.setIsClickedFlexSearch(false)
                binding.frAwardTicketTvOneWay.setTextAppearance(
                    R.style.TextNormal_ExtraBold_Blue, FontType.EXTRA_BOLD
                )
                binding.frAwardTicketTvRoundTrip.setTextAppearance(
                    R.style.TextNormal_ExtraBold_Gray, FontType.EXTRA_BOLD
                )

                binding.frAwardTicketRlReturn.isClickable = false
                binding.frAwardTicketRlReturn.animate().alpha((0f)).start()
                binding.frAwardTicketImArrival.animate().alpha((0f)).start()
                binding.frAwardTicketViDateLine.animate().alpha((0f)).start()

                viewModel?.tripType = TripType.ONEWAY
                setupCalendar()
            }

            R.id.frAwardTicket_tvRoundTrip -> {
                binding.frAwardTicketLlFlexSearch.visibility = View.VISIBLE
                viewModel?.setIsClickedFlexSearch(false)
                binding.frAwardTicketTvOneWay.setTextAppearance(
                    R.style.TextNormal_ExtraBold_Gray, FontType.EXTRA_BOLD
                )
                binding.frAwardTicketTvRoundTrip.setTextAppearance(
                    R.style.TextNormal_ExtraBold_Blue, FontType.EXTRA_BOLD
                )

                binding.frAwardTicketRlReturn.isClickable = true
                binding.frAwardTicketRlReturn.animate().alpha((1f)).start()
                binding.frAwardTicketImArrival.animate().alpha((1f)).start()
                binding.frAwardTicketViDateLine.animate().alpha((1f)).start()

                viewModel?.tripType = TripType.ROUNDTRIP

                setupCalendar()
            }

        }
    }

    /**
     * Done requires both ports and shows a toast naming the missing one. With both set, it
     * requests passenger types, which also slides the passenger panel back in.
     */
    fun onClickedDateDone() {
        if (viewModel?.selectedFrom == null) {
            DialogUtils.showToast(context, getStrings(R.string.FlightStatusAlertFromCityNotSelected))
        } else if (viewModel?.selectedTo == null) {
            DialogUtils.showToast(context, getStrings(R.string.FlightStatusAlertToCityNotSelected))
        } else {
            sendPassengerTypeRequest()
        }
    }

    /**
     * The flag is set before the selection screen opens, so onCitySelected fills the origin. The
     * current destination is passed to that screen. The underline animates in first, and 500 ms
     * after navigation it is collapsed again, so it is hidden when the user returns.
     */
    fun onClickedFrom() {
        viewModel?.setIsFromClicked(true)

        Utils.setColorFilterForDrawable(
            ContextCompat.getColor(requireContext(), R.color.blue),
            binding.frAwardTicketImDeparture
        )

        binding.frAwardTicketViDeparture.animate().scaleX(1f).setDuration(200).setListener(
            object : TAnimatiorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    showFragment(
                        FRAirportSelection.newInstance(
                            true,
                            viewModel?.selectedTo,
                            viewModel?.isFromClicked.getOrFalse(),
                            true,
                            AirportFilterType.AWARD_TICKET
                        )
                    )

                    binding.frAwardTicketViDeparture.postDelayed({
                        binding.frAwardTicketViDeparture.scaleX = 0f
                    }, 500)
                }
            })

    }

    /**
     * Swaps origin and destination through deep clones and runs only when both are set. If cloning
     * the old origin yields null, the destination is cleared. Both fields are redrawn and the
     * restriction check runs for the reversed route.
     */
    fun onClickedPortChange() {
        if (viewModel?.selectedFrom != null && viewModel?.selectedTo != null) {
            val oldFrom = Utils.deepClone(viewModel?.selectedFrom)
            viewModel?.selectedFrom = Utils.deepClone(viewModel?.selectedTo)

            if (oldFrom != null) {
                viewModel?.selectedTo = Utils.deepClone(oldFrom)
            } else {
                viewModel?.selectedTo = null
            }

            setFromText()
            setToText()

            checkRestrictions()
        }
    }

    private fun onClickedSearch(view: View) {
        // Any view other than the Search button, that is the flexible-search row, starts a
        // flexible search. The flag is read later in onResponse(GetValidatePassengerResponse).
        val isFlexSearch = view.id != R.id.frAwardTicket_btnSearch
        viewModel?.setIsClickedFlexSearch(isFlexSearch)

        // With no passenger controller yet, the click does nothing.
        val bookingPassengerController = viewModel?.bookingPassengerController ?: return

        if (bookingPassengerController.selectedTotalCount > 0) {
            val info = THYApp.getInstance().loginInfo

            val passengerCount = bookingPassengerController.selectedTotalCount

            // Logged-in members booking for 2 to 5 passengers go through the KYC status check first.
            val request: BaseRequest? = if ((info != null) && (passengerCount in 2..5)) {
                // Stored app-wide because CanDoKycVerificationRequest reads it when the status
                // check reports an unverified user.
                THYApp.getInstance().kycSourceType = "AWARD_TICKET"
                viewModel?.getCheckKycStatusRequest()
            } else {
                viewModel?.getValidatePassengerRequest()
            }
            enqueue(request)
        } else {
            DialogUtils.showToast(context, getStrings(R.string.PassengerAlert))
        }
    }

    /**
     * Mirrors onClickedFrom for the destination. The flag is cleared so onCitySelected fills the
     * destination, and the current origin is passed to the selection screen.
     */
    fun onClickedTo() {
        viewModel?.setIsFromClicked(false)

        Utils.setColorFilterForDrawable(
            ContextCompat.getColor(requireContext(), R.color.blue),
            binding.frAwardTicketImArrival
        )

        binding.frAwardTicketViReturn.animate().scaleX(1f).setDuration(200).setListener(
            object : TAnimatiorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    showFragment(
                        FRAirportSelection.newInstance(
                            true,
                            viewModel?.selectedFrom,
                            viewModel?.isFromClicked.getOrFalse(),
                            true,
                            AirportFilterType.AWARD_TICKET
                        )
                    )

                    binding.frAwardTicketViReturn.postDelayed({
                        binding.frAwardTicketViReturn.scaleX = 0f
                    }, 500)
                }
            })

    }


    /**
     * The request comes from the ViewModel. Its response is handled by
     * onResponse(GetAvailabilityInfoByOndResponse).
     */
    private fun sendAvailabilityInfoByOndRequest() {
        val request = viewModel?.availabilityInfoByOndRequest()
        enqueue(request)
    }

    /**
     * Opens the KYC activity with the from_profile extra set to true.
     */
    private fun startKycFlow() {
        val extras = Bundle()
        extras.putBoolean("from_profile", true)
        startActivity(ACKyc::class.java, extras)
    }

    @Subscribe
    fun onResponse(response: CheckKycStatusResponse?) {
        // A null response or a missing userVerified counts as verified, so passenger validation
        // follows. Otherwise it asks whether KYC verification can be done for the stored source
        // type.
        if (response?.resultInfo?.userVerified.getOrTrue()) {
            enqueue(viewModel?.getValidatePassengerRequest())
        } else {
            enqueue(CanDoKycVerificationRequest(THYApp.getInstance().kycSourceType))
        }
    }

    @Subscribe
    fun onResponse(response: CanDoKycVerificationResponse?) {
        response?.apply {
            // The !! calls throw if resultInfo or maxAttemptsCount is missing. The attempt limit
            // and transformation parameter are stored on the app before the user decides.
            THYApp.getInstance().setKycMaxErrorCount(resultInfo!!.maxAttemptsCount!!)

            THYApp.getInstance().setKycTransformationParam(response.resultInfo!!.transformationParam)

            DialogUtils.showMessageDialogWithButtons(activity,
                Strings.getString(R.string.Attentions),
                Strings.getString(R.string.AwardTicketKycStatusDesc),
                Strings.getString(R.string.Continue),
                Strings.getString(R.string.Cancel),
                object : DGBase.OnDialogListener() {
                    // Continue clears any stored verification code and then opens the KYC flow.
                    // Cancel has no handler here, so the search simply stops.
                    override fun onPositiveClicked() {
                        super.onPositiveClicked()

                        THYApp.getInstance().setVerificationCode("")
                        startKycFlow()
                    }
                })
        }
    }

    /**
     * Stores the response and replaces the passenger controller. The controller's callback updates
     * the count only while the fragment is added, so a late callback does not touch a detached
     * view. The rows are then rebuilt and the count is shown.
     */
    @Subscribe
    fun onResponse(response: GetPassengerTypeResponse) {
        viewModel?.passengerTypeResponse = response

        binding.frAwardTicketLlPassengerContainer.removeAllViews()

        viewModel?.bookingPassengerController = BookingPassengerController { passengerCount ->
            if (isAdded) {
                setPassengerCount(passengerCount)
            }
        }

        addPassengerRows()

        // The information text and icon are shown only when the returned passenger types include
        // no infant type.
        if (!PassengerTypeUtil.isInfantAvailable(response.passengerTypeInfo.passengerTypeList)) {
            binding.frAwardTicketTvInformation.visibility = View.VISIBLE
            binding.frAwardTicketTvInfoImage.visibility = View.VISIBLE
        } else {
            binding.frAwardTicketTvInformation.visibility = View.GONE
            binding.frAwardTicketTvInfoImage.visibility = View.GONE
        }

        val ind = viewModel?.bookingPassengerController?.selectedTotalCount ?: 0
        setPassengerCount(ind)
    }

    /**
     * The response body is not read. Success only means the stored selection may proceed, and the
     * error dialog also calls this with null. It fills the page data with a FlightItem, the
     * passengers and the trip type, with a return date only for a round trip. It then logs the
     * search event and opens either the flexible date matrix request or the flight search screen.
     */
    @Subscribe
    fun onResponse(response: GetValidatePassengerResponse?) {
        val flightItem = FlightItem()

        flightItem.selectedFrom = viewModel?.selectedFrom
        flightItem.selectedTo = viewModel?.selectedTo
        flightItem.departureDate = viewModel?.departureDate?.time

        if (viewModel?.tripType == TripType.ROUNDTRIP) {
            flightItem.returnDate = viewModel?.returnDate?.time
        } else {
            flightItem.returnDate = null
        }

        viewModel?.pageData?.setFlightItem(flightItem)
        viewModel?.pageData?.isAward = true

        viewModel?.pageData?.passengerTypes =
            viewModel?.bookingPassengerController?.passengerItems
        viewModel?.pageData?.tripType = viewModel?.tripType


        viewModel?.pageData?.let {
            GA4Util.sendHomePageFlightSearchEvent(
                baseContext, it, "homepage"
            )
        }

        if (viewModel?.isClickedFlexSearch.getOrFalse()) {
            enqueue(viewModel?.getAvailabilityRequest())
        } else {
            showFragment(FRFlightSearch.newInstance(false, null, null, null))
        }
    }

    /**
     * Refreshes both the page data and the app-wide login info from the returned member details,
     * and ignores a response without them.
     */
    @Subscribe
    fun onResponse(response: GetMemberDetailResponse?) {
        if (response?.memberDetailInfo != null) {
            val thyMemberDetailInfo = response.memberDetailInfo

            viewModel?.pageData?.memberDetail = thyMemberDetailInfo
            viewModel?.pageData?.personalInfo = thyMemberDetailInfo.personalInfo

            THYApp.getInstance().loginInfo = thyMemberDetailInfo
        }
    }

    /**
     * Opens the flexible date matrix with the returned date lists and daily offers, plus the
     * availability response kept in the ViewModel. It ignores a response without matrix info.
     */
    @Subscribe
    fun onResponse(response: GetAvailabilityMatrixResponse?) {
        if (response?.flightMatrixInfo != null) {
            showFragment(
                FRFlightMatrix.newInstance(
                    response.flightMatrixInfo.departureDateList,
                    response.flightMatrixInfo.arrivalDateList,
                    response.flightMatrixInfo.dailyOfferList,
                    true,
                    viewModel?.availabilityResponse
                )
            )
        }
    }

    @Subscribe
    fun onResponse(response: GetAvailabilityInfoByOndResponse?) {
        // Each server message becomes a RouteRestriction with the message as the third constructor
        // argument and the other fields null. It is appended to the list built since the last
        // checkRestrictions, and the whole list, database entries included, is shown.
        if (response != null && response.resultInfo != null && response.resultInfo.messages != null) {
            for (restriction in response.resultInfo.messages) {
                val thyRouteRestriction = RouteRestriction(
                    null, null, restriction, null, null
                )
                viewModel?.restrictionList?.add(thyRouteRestriction)
            }
            showRestrictions(viewModel?.restrictionList)
        }
    }

    @Subscribe
    fun onError(response: ErrorModel) {
        // Only the child-passenger status of passenger validation is handled, and every other
        // error is ignored here. Confirming the dialog continues as if validation had succeeded.
        if (response.serviceMethod == ServiceMethod.GET_VALIDATE_PASSENGER.methodId
            && response.statusCode == StatusCode.VALIDATE_PASSENGER_CHILD.code
        ) {
            DialogUtils.showDGMilesRulesDialog(requireContext(),
                Strings.getString(R.string.Attentions),
                Strings.getString(requireContext().getString(R.string.ValidatePassengerWarningAnd)),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        onResponse(null as GetValidatePassengerResponse?)
                    }
                },
                object : DGMilesRules.OnContentClickListener {
                    override fun onClickedContent() {
                        // The content link opens the web page stored under the
                        // UnaccompaniedChildren key. Nothing happens if no URL is configured.
                        val thyWebUrl = THYAppData.getInstance()
                            .getWebUrl("UnaccompaniedChildren")
                            ?: return

                        val appFactory = FragmentFactory.Builder(
                            FRWebPage.newInstance(
                                getStrings(R.string.TermsAndConditions), thyWebUrl.url, true
                            )
                        ).setAnimation(AnimationType.ENTER_FROM_RIGHT).build()
                        showFragment(appFactory)
                    }
                })
        }
    }

    override fun onDestroy() {
        // Stops any restriction query still running, so its callbacks cannot touch the ViewModel
        // or binding after the fragment is gone.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Creates the fragment with an empty argument bundle. The screen's inputs come from
         * getPageData, not from arguments.
         */
        fun newInstance(): FRAwardFlight {
            val fragment = FRAwardFlight()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_award_ticket
    }
}
