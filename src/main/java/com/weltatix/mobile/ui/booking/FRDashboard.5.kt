package com.weltatix.mobile.ui.booking

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrBookingDashboardBinding
import com.weltatix.mobile.network.responses.GetPriceCalendarResponse
import com.weltatix.mobile.network.responses.ValidatePortsResponse
import com.weltatix.mobile.ui.booking.multicity.FRMultiCity
import com.weltatix.mobile.ui.common.FRDashboardBase
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.CustomTextViewSpan
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getOrUndefined
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.updateTextAppearance
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.widget.calendarview.binder.DefaultCalendarViewBinder
import com.weltatix.mobile.widget.expriedate.CalendarSelectionListener
import java.util.Calendar

@Suppress("NullableBooleanElvis", "ConstantConditionIf")
class FRDashboard : FRDashboardBase<FrBookingDashboardBinding>(),
    DefaultCalendarViewBinder.OnDateSelectedListener, CalendarSelectionListener {

    /**
     * This must be assigned before any Otto event or setDomesticFlight reaches it. Reading a
     * lateinit property earlier throws.
     */
    private lateinit var calendarViewBinder: DefaultCalendarViewBinder

    private fun setUIForMultiCity(isStopoverSelected: Boolean) {
        updateTextAppearances(isStopoverSelected)
        viewModel.setTripType(TripType.MULTICITY)
        // The extra seat option is hidden for multi-city and stopover trips.
        binding.frDashboardClExtraSeatContainer.visibility = View.GONE

        if (isStopoverSelected) scaleAnimation(binding.frDashboardViStopover) else scaleAnimation(binding.frDashboardViMultiCity)

        showFragmentForMultiCity(isStopoverSelected)
    }

    private fun showFragmentForMultiCity(isStopoverSelected: Boolean) {
        /**
         *   setOnSendData method handles data coming back from FRMulticity
         */
        showFragment(
            FragmentFactory.Builder(FRMultiCity.newInstance(isStopoverSelected))
                .setAnimation(AnimationType.NO_ANIM)
                .setOnSendDataListener {
                    if (it.containsKey("tripType")) {
                        viewModel.setTripType(TripType.parse(it.getString("tripType")))
                        // Dates are copied back only when the multi-city view left flight items in
                        // the page data. If departureDate is null, the departure time is not set.
                        if (viewModel.pageData!!.flightItems != null) {
                            // Flights were restored from the multi-city view, so take the departure date from the page data.
                            viewModel.departureDate?.time = viewModel.pageData!!.departureDate

                            // The return date is recomputed only for a round trip. Other trip
                            // types keep whatever return date they had.
                            if (viewModel.tripType == TripType.ROUNDTRIP) {
                                viewModel.setReturnDate(getReturnDate())
                            }
                        }
                    }
                }.build()
        )
    }

    /**
     * If there is a return date, give it, otherwise give a date 3 days after departure.
     */
    private fun getReturnDate(): Calendar {
        // A stored return date wins. Otherwise the return is departure plus 3 days, and
        // Calendar.add rolls into the next month, so Jan 30 gives Feb 2. This needs a non-null
        // departureDate whenever pageData has no return date.
        return Calendar.getInstance().apply {
            if (viewModel.pageData!!.returnDate != null) {
                time = viewModel.pageData!!.returnDate
            } else {
                time = viewModel.departureDate!!.time
                add(Calendar.DAY_OF_MONTH, 3)
            }
        }
    }

    /**
     * All four tabs are reset to gray first, so only the chosen tab ends up blue.
     */
    private fun updateTextAppearances(isStopoverSelected: Boolean) {
        binding.frDashboardTvOneWay.updateTextAppearance(Pair(R.style.TextXSmall_Bold_Gray, FontType.BOLD))
        binding.frDashboardTvRoundTrip.updateTextAppearance(Pair(R.style.TextXSmall_Bold_Gray, FontType.BOLD))
        binding.frDashboardTvStopover.updateTextAppearance(Pair(R.style.TextXSmall_Bold_Gray, FontType.BOLD))
        binding.frDashboardTvMultiCity.updateTextAppearance(Pair(R.style.TextXSmall_Bold_Gray, FontType.BOLD))

        if (isStopoverSelected) binding.frDashboardTvStopover.updateTextAppearance(
            Pair(R.style.TextXSmall_Bold_Blue, FontType.BOLD)
        )
        else binding.frDashboardTvMultiCity.updateTextAppearance(
            Pair(R.style.TextXSmall_Bold_Blue, FontType.BOLD)
        )
    }

    private fun setDomesticFlight() {
        calendarViewBinder.setDomesticFlight(viewModel.isDomesticFlight)
    }

    /**
     * Enabled, clickable and background colour move together: red when a search is allowed, gray
     * when it is not.
     */
    private fun checkButtonSeach(clickable: Boolean) {
        binding.frDashboardBtnSearch.apply {
            isEnabled = clickable
            isClickable = clickable
            setBackgroundResource(if (clickable) R.color.red else R.color.gray)
        }
    }

    @Subscribe
    fun onResponse(e: GetPriceCalendarResponse?) {
        // A null event, a missing daily price map or a missing currency only hides the fare row.
        // The calendar and the view model are left as they were.
        if (e?.resultInfo?.dailyPriceMap == null || e.resultInfo?.currency == null) {
            binding.frDashboardLlTripFare.gone()
        } else {
            calendarViewBinder.handleResponse(true)
            binding.frDashboardBtnClearDates.visible()
            viewModel.onResponse(e)
            setTripFareUi()
        }
    }

    @Subscribe
    fun onResponse(e: ValidatePortsResponse?) {
        viewModel.validatePortsResponse(e)
        // Port validation changes whether a price calendar request is possible, so availability is
        // checked again here.
        viewModel.checkPriceCalendarRequestAvailable(false, false)
        // A missing validRoute counts as an invalid route.
        calendarViewBinder.setPortsValid(e?.resultInfo?.validRoute.getOrFalse())
    }

    private fun setTripFareUIForOneWay(fare: String?) {
        // The one-way fare row is shown only for non-domestic flights that use the price calendar.
        if (viewModel.isDomesticFlight || !viewModel.shouldSendPriceCalendarRequest) {
            binding.frDashboardLlTripFare.gone()
        } else {
            binding.frDashboardLlTripFare.visible()
            val frDashboardTvTripFare = binding.frDashboardTvTripFare
            val departureDateString = viewModel.formattedDateForDeparture

            // Only the part before the first space is kept. For a fare such as "1250 TRY" this
            // gives "1250".
            val price = fare?.split(" ")?.first()

            val tripFarePerAdult = when {
                viewModel.isClearedDates || price == null -> { // Show when user first time opens calendar view, or cancel selection
                    if (viewModel.currency != null) {
                        Strings.getString(
                            R.string.TotalFarePerAdultForOwNoSelectionAnd, viewModel.currency
                        )
                    } else {
                        Strings.getString(
                            R.string.TotalFarePerAdultForOwAndNoCurrency
                        )
                    }
                }
                else -> { // Show when user selects departure date
                    Strings.getString(
                        R.string.TotalFarePerAdultForOwAnd,
                        departureDateString, viewModel.currency, price
                    )
                }
            }

            val tripFarePerAdultSpannable =
                SpannableStringBuilder(tripFarePerAdult).apply {
                    // The price is bolded only if the final text contains the currency, a space
                    // and the price exactly as built here. If there is no match, indexOf gives -1
                    // and the text stays plain.
                    val spanString = "${viewModel.currency.orEmpty()} $price"
                    val start = tripFarePerAdult.indexOf(spanString)
                    if (start != -1) {
                        setSpan(
                            ForegroundColorSpan(
                                R.color.black.asColor(
                                    frDashboardTvTripFare.context
                                )
                            ), start, start + spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            start + spanString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

            frDashboardTvTripFare.text = tripFarePerAdultSpannable
            // Without LinkMovementMethod the TextView passes no touches to a ClickableSpan.
            frDashboardTvTripFare.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    internal fun setTripFareUIForRoundTrip(stayDuration: Int?) {
        if (!viewModel.isInternationalRoundTrip || !viewModel.shouldSendPriceCalendarRequest) { // Hide unless an international round trip needs the price calendar
            binding.frDashboardLlTripFare.gone()
        } else {

            var dayRoundTripRange = stayDuration.getOrUndefined()

            binding.frDashboardLlTripFare.visible()
            val frDashboardTvTripFare = binding.frDashboardTvTripFare
            val departureDateString = viewModel.formattedDateForDeparture
            val returnDateString = viewModel.formattedDateForArrival

            // The price is looked up for the return date if there is one, otherwise for the
            // departure date. With neither date set the text is empty.
            val tripFarePerAdult = if (viewModel.returnDate != null) {
                viewModel.getPriceForSelectedDate(DateUtil.getLocalDateFromCalendar(viewModel.returnDate))
            } else if (viewModel.departureDate != null) {
                viewModel.getPriceForSelectedDate(DateUtil.getLocalDateFromCalendar(viewModel.departureDate))
            } else {
                ""
            }

            // A value of -1 marks a missing stay duration, so the duration held by the view model
            // is used instead.
            if (dayRoundTripRange == -1) dayRoundTripRange = viewModel.selectedStayDuration

            val price = tripFarePerAdult?.split(" ")?.first()

            var underlineTextPadding: Int? = null
            var dayRoundTripUnderlineTextStartPosition: Int? = null

            val tripFarePerAdultAndReturn = when {
                // A departure date shown as "-" means none is selected yet, so the text only asks
                // for the stay duration.
                departureDateString == "-" -> {
                    underlineTextPadding = dayRoundTripRange
                    val s = "${Strings.getString(
                        R.string.TotalFarePerAdultFor
                    )}" + " ".repeat(2)
                    dayRoundTripUnderlineTextStartPosition = s.length // We will insert dayRoundTripRange after that point
                    "$s${Strings.getString(R.string.DayRoundTripAnd)}"
                }
                returnDateString == "-" -> { // Parameters: Currency, Stay duration, Departure Date => Ask for return Day
                    Strings.getString(
                        R.string.TotalFarePerAdultRtNoReturnDateAnd,
                        viewModel.currency, dayRoundTripRange, departureDateString
                    )
                }
                else -> {
                    when (price != null) {
                        true -> { // Parameters: Currency, Price, Stay duration, Departure Date, Arrival Date
                            Strings.getString(
                                R.string.TotalFarePerAdultRtAnd,
                                viewModel.currency,
                                price,
                                dayRoundTripRange,
                                departureDateString,
                                returnDateString
                            )
                        }
                        false -> { // Parameters: Departure Date, Arrival Date
                            Strings.getString(
                                R.string.RTDepartureReturnDateWithoutPriceAnd,
                                departureDateString, returnDateString
                            )
                        }
                    }
                }
            }

            val tripFarePerAdultSpannable =
                SpannableStringBuilder(tripFarePerAdultAndReturn).apply {
                    // The price is bolded only if the final text contains the currency, a space
                    // and the price exactly as built here. If there is no match, indexOf gives -1
                    // and the text stays plain.
                    val spanString = "${viewModel.currency.orEmpty()} $price"
                    val start = tripFarePerAdultAndReturn.indexOf(spanString)
                    if (start != -1) {
                        setSpan(
                            ForegroundColorSpan(
                                R.color.black.asColor(
                                    frDashboardTvTripFare.context
                                )
                            ), start, start + spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            start + spanString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // This is non-null only when no departure date is set. The day count is left
                    // out of the resource text and inserted here, at the gap after the prefix, so
                    // it can take its own spans.
                    if (dayRoundTripUnderlineTextStartPosition != null) {
                        // Add space to underlined text
                        insert(
                            dayRoundTripUnderlineTextStartPosition,
                            " $underlineTextPadding${" ".repeat(2)}"
                        )

                        // The inserted text is one space, the number, then two spaces, so _start
                        // is the first digit and _end is just past the last digit. With a prefix
                        // of length 20 and a stay of 7, the inserted text is " 7  ", _start is 21
                        // and _end is 22. The CustomTextViewSpan covers 20 to 23: the leading
                        // space, the digit and one trailing space.
                        val _start =
                            dayRoundTripUnderlineTextStartPosition + 1 // One space will be added to every lang
                        val _end = underlineTextPadding.toString().length + _start

                        // Mark the day round trip value to differ it from other text
                        setSpan(
                            CustomTextViewSpan(
                                frDashboardTvTripFare.context, dayRoundTripRange.toString()
                            ), _start - 1, _end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        if (underlineTextPadding == dayRoundTripRange) {
                            // Blue covers the digits plus one trailing space (_start to _end + 1).
                            setSpan(
                                ForegroundColorSpan(
                                    R.color.blue.asColor(
                                        frDashboardTvTripFare.context
                                    )
                                ),
                                _start,
                                _end + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            // The clickable range is the whole inserted text (_start - 1 to _end +
                            // 2): the leading space, the digits and both trailing spaces. A click
                            // redraws the row with the same stay duration.
                            setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        setTripFareUIForRoundTrip(dayRoundTripRange)
                                    }

                                    // ClickableSpan draws its text underlined in the link colour
                                    // by default. This turns the underline off and keeps the text
                                    // blue.
                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.isUnderlineText = false
                                        ds.color = R.color.blue.asColor(frDashboardTvTripFare.context)
                                    }
                                },
                                _start - 1,
                                _end + 2,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            setSpan(
                                ForegroundColorSpan(
                                    R.color.black.asColor(
                                        frDashboardTvTripFare.context
                                    )
                                ),
                                _start - 1,
                                _end - 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }

            // The stay duration is marked from the departure date only for international flights
            // with a known duration.
            if (viewModel.selectedStayDuration != -1 && viewModel.departureDate != null && viewModel.returnDate == null && !viewModel.isDomesticFlight) { // Do not mark date while returnDate is selected
                calendarViewBinder.setMarkedDate(
                    viewModel.departureDate, viewModel.selectedStayDuration
                )
            } else {
                calendarViewBinder.clearMarkedDate()
            }

            frDashboardTvTripFare.text = tripFarePerAdultSpannable
            // LinkMovementMethod is what lets the stay-duration ClickableSpan receive taps.
            frDashboardTvTripFare.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
