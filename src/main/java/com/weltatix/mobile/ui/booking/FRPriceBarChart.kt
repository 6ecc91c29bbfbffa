/*
 * Shows daily fares as a horizontal bar chart of days, pages through the fare calendar, and shows
 * the price, sold-out, no-flight or passive-day state of the chosen day. onViewCreated hands the
 * booking page data to the view model, builds the layout manager and labels, then asks the view
 * model for a first price calendar request; the view model emits requests through
 * getPriceCalendarRequest, and this fragment enqueues them. Replies arrive through Otto bus
 * subscriptions: onResponse rebuilds the price scale, the adapter and the info card, while onError
 * handles only price calendar failures. Buttons, swipes at the first bar and scrolling to either
 * end send further requests with day offsets; the requestSent flag, shared by the touch and scroll
 * handlers, holds those back until a reply comes. For round trips a second bar marks the return
 * date, derived from the stay length chosen in a bottom dialog.
 */
package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrPriceBarChartBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetPriceCalendarResponse
import com.weltatix.mobile.network.responses.GetPriceCalendarResult
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.viewmodel.FRPriceBarChartViewModel
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.roundToNearestTens
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.HistogramDayAdapter
import com.weltatix.mobile.widget.TripFareDayListener
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Reads pageData as PageDataBooking. The view model holds the dates, prices, layout manager and
 * current selection, while this class keeps only view and paging state.
 */
class FRPriceBarChart : BindableBaseFragment<FrPriceBarChartBinding>() {

    companion object {
        /**
         * Day offset sent to sendPriceCalendarRequest when a swipe or scroll reaches either end of
         * the chart: -MAX_DAY_COUNT before the first bar and MAX_DAY_COUNT after the last.
         */
        private const val MAX_DAY_COUNT = 60
        fun newInstance() = FRPriceBarChart()
    }

    private val viewModel: FRPriceBarChartViewModel by viewModels()

    /**
     * Null until the first price calendar reply. setAdapter replaces it with a new instance on
     * every reply, so each click handler sees the result that built its adapter.
     */
    private var adapter: PriceBarChartAdapter? = null
    /**
     * Finger x positions from ACTION_DOWN and ACTION_UP on the chart. Their difference decides
     * whether a swipe toward earlier days asks for more data.
     */
    private var startX = 0f
    private var endX = 0f
    /**
     * Blocks repeat paging requests from scroll and touch events while one is pending. Every
     * price calendar response or error clears it.
     */
    private var requestSent = false
    /**
     * Kept so the previous listener can be removed before a new one is added. setAdapter runs on
     * every reply and would otherwise stack listeners that each send requests.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_price_bar_chart
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            iconType = ToolbarProperties.IconType.BACK
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
            toolbarLayoutId = R.layout.toolbar_histogram
            isToolbarSizeExtended = true
            isUseToolbarElevation = false
        }
    }

    private fun setToolbarTextViews() {
        val departurePort = viewModel.pageData.departurePort
        val arrivalPort = viewModel.pageData.arrivalPort
        populateAirportInfoForTextView(departurePort, R.id.toolbarBooking_tvDepartureAirportName, R.id.toolbarBooking_tvDepartureAirportCode)
        populateAirportInfoForTextView(arrivalPort, R.id.toolbarBooking_tvArrivalAirportName, R.id.toolbarBooking_tvArrivalAirportCode)
    }

    /**
     * Leaves both views untouched when port is null. The city name is written only when it is
     * non-empty. For a multiple port, the R.string.All text is appended in parentheses and the
     * code view shows the city code; otherwise it shows the port's own code. Empty codes keep
     * whatever text the views already had.
     */
    private fun populateAirportInfoForTextView(port: THYPort?, airportName: Int, airportCode: Int) {
        val airportNameTextView = findInToolbar(airportName) as TextView
        val airportCodeTextView = findInToolbar(airportCode) as TextView
        if (port?.cityName?.isNotEmpty() == true) {
            airportNameTextView.text = port.cityName
        }
        port?.let {
            if (it.isMultiple) {
                airportNameTextView.append("(" + getStrings(R.string.All) + ")")
                if (!it.city?.cityCode.isNullOrEmpty()) {
                    airportCodeTextView.text = it.city?.cityCode
                }
            } else if (!it.code.isNullOrEmpty()) {
                airportCodeTextView.text = it.code
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page data must reach the view model first, since setDates, setUI and the request below
        // read from it.
        viewModel.setPageDataBooking(pageData as PageDataBooking)
        viewModel.setDates()
        setUI()
        setOnClickListeners()
        // The observer is registered before the first request is sent, so the request the view
        // model emits gets enqueued.
        setObservers()
        // First load uses the offset from checkTodayDate and false as the second argument; every
        // paging call elsewhere passes true.
        viewModel.sendPriceCalendarRequest(viewModel.checkTodayDate(), false)
        setToolbarTextViews()
    }

    /**
     * Returns the result of setPreviousNextMonthsText. That result is null on this first call,
     * because no adapter exists until a reply arrives.
     */
    fun setUI(): Boolean? {
        val previousArrow = Strings.getString(R.string.HistogramPrevious)
        val nextArrow = Strings.getString(R.string.HistogramNext)
        binding.btnPrevious.text = previousArrow
        binding.btnNext.text = nextArrow
        // The layout manager lives in the view model, so the scroll listener and the month labels
        // read visible positions from the same instance.
        viewModel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBarChart.layoutManager = viewModel.layoutManager
        if (viewModel.pageData.tripType == TripType.ROUNDTRIP) {
            // The stay length starts as the days between the current date and the page's return
            // date.
            viewModel.daysDifference = DateUtil.daysBetween(viewModel.currentDate,viewModel.pageData.returnDate)
            binding.tvDaySelection.text = "${viewModel.daysDifference} ${getString(R.string.Day)}"
            binding.tvEndDate.text = DateUtil.formatDepartureDate(viewModel.pageData.returnDate.toString())
            binding.tvStartDate.text = DateUtil.formatDepartureDate(viewModel.currentDate.toString())
            binding.llStayDuration.visible()
            binding.llReturnFlight.visible()
            binding.tvDayRange.text=Strings.getString(R.string.StayDuration)
        } else {
            binding.tvDayRange.text=Strings.getString(R.string.OneWay)
            binding.tvStartDate.text = DateUtil.formatDepartureDate(viewModel.currentDate.toString())
        }
        return setPreviousNextMonthsText()
    }

    /**
     * Posts to the RecyclerView so visible positions are read after layout. Returns null when the
     * chart has no PriceBarChartAdapter or its list is null; otherwise returns whether post queued
     * the runnable. A null layout manager gives 0 through getOrZero, and a position of -1 skips
     * the labels.
     */
    private fun setPreviousNextMonthsText(): Boolean? {
        val adapter = binding.rvBarChart.adapter as? PriceBarChartAdapter
        return adapter?.list?.let { dataList ->
            binding.rvBarChart.post {
                val firstVisiblePosition = viewModel.layoutManager?.findFirstVisibleItemPosition().getOrZero()
                val lastVisiblePosition = viewModel.layoutManager?.findLastVisibleItemPosition().getOrZero()
                if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
                    setMonthText(dataList, firstVisiblePosition, lastVisiblePosition)
                }
            }
        }
    }

    /**
     * The left label shows the month of the first visible bar and the right label the month of the
     * last; a null date is passed as empty.
     */
    private fun setMonthText(list: List<PriceBarChartData>, firstVisiblePosition: Int, lastVisiblePosition: Int) {
        binding.tvPreviousMonth.text = viewModel.getMonthText(list[firstVisiblePosition].date.orEmpty())
        binding.tvNextMonth.text = viewModel.getMonthText(list[lastVisiblePosition].date.orEmpty())
    }

    private fun setOnClickListeners() {
        // Stay-length picker. The first space-separated token of the chosen text is the day count,
        // e.g. "7 ..." gives 7; a token that is not a number gives 0.
        binding.llStayDuration.setOnClickListener {
            HistogramDayAdapter(requireContext(), object : TripFareDayListener {
                override fun onDaySelected(day: String) {
                    binding.tvStartDate.text = DateUtil.formatDepartureDate(viewModel.currentDate.toString())
                    viewModel.daysDifference = day.split(" ")[0].toLongOrNull() ?: 0
                    binding.tvDaySelection.text = "${viewModel.daysDifference} ${getString(R.string.Day)}" //GÃœN EKLEMESI

                    // Only round trips move the return date and reload; one-way only updates the
                    // labels above.
                    if (viewModel.pageData.tripType == TripType.ROUNDTRIP) {
                        // The return date is the selected departure plus the chosen day count. It
                        // is marked as the second selected bar before the reload.
                        viewModel.returnDate = DateUtil.getDateAfterDays(viewModel.currentDate, viewModel.daysDifference?.toInt().getOrZero())
                        binding.tvEndDate.text = DateUtil.formatDepartureDate(viewModel.returnDate.toString())
                        (binding.rvBarChart.adapter as? PriceBarChartAdapter)?.setSecondSelectedByDate(DateUtil.dateToString(viewModel.returnDate, "yyyy-MM-dd"))
                        viewModel.sendPriceCalendarRequest(viewModel.days, true)
                    }
                }
            }).showAsBottomDialog()
        }
        setChangePageButton(false, binding.btnNext, binding.ivNext)
        setChangePageButton(true, binding.btnPrevious, binding.ivPrev)
    }

    /**
     * The text button and its icon get the same listener. The offset is -3 for previous and 3 for
     * next; unlike swipe and scroll paging, these clicks neither check nor set requestSent.
     */
    private fun setChangePageButton(isBack: Boolean, vararg view: View) {
        view.forEach {
            it.setOnClickListener {
                val newDateFrom = if (isBack) -3 else 3
                viewModel.sendPriceCalendarRequest(newDateFrom, true)
            }
        }
    }

    fun setObservers() {
        viewModel.getPriceCalendarRequest.observe(viewLifecycleOwner) { request ->
            request?.let {
                enqueue(it)
            }
        }
    }

    /**
     * Bus handler for price calendar replies. requestSent is cleared even when resultInfo is null,
     * and in that case the chart stays as it was. The view model processes the result first, and
     * the view work is posted after it. Order matters in the posted block: the scale labels, then
     * a new adapter, then updateUI, which reads the new adapter's selected date.
     */
    @Subscribe
    fun onResponse(priceCalendarResponse: GetPriceCalendarResponse) {

        val result = priceCalendarResponse.resultInfo
        requestSent = false
        result?.let {
            viewModel.handleResponse(result)
            binding.rvBarChart.post {
                updatePriceLabels(viewModel.priceList.map { it.price })
                setAdapter(result)
                updateUI(result)
            }
        }
    }

    /**
     * Builds the info card for the current date from the reply. The start date label never shows a
     * day before today's midnight in the system zone, though viewModel.currentDate itself is left
     * unchanged. Each flag below is looked up by the adapter's selected date, after
     * setSelectedByDate has marked the current date.
     */
    private fun updateUI(result: GetPriceCalendarResult) {
        val today = Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant())
        binding.tvStartDate.text = DateUtil.formatDepartureDate((if(viewModel.currentDate.before(today))today else viewModel.currentDate).toString())
        adapter?.setSelectedByDate(DateUtil.dateToString(viewModel.currentDate, "yyyy-MM-dd"))
        // A missing entry or amount gives 0.0, which counts as no price.
        val price = if (result.dailyPriceMap != null) {
            result.dailyPriceMap?.get((binding.rvBarChart.adapter as PriceBarChartAdapter).getSelectedDate())?.price?.amount ?: 0.0
        } else {
            0.0
        }
        val isPassiveDate = if (result.dailyPriceMap != null) {
            result.dailyPriceMap?.get(((binding.rvBarChart.adapter as PriceBarChartAdapter).getSelectedDate()))?.passiveDate.getOrFalse()
        } else {
            false
        }

        val isSoldOut = if (result.dailyPriceMap != null) {
            result.dailyPriceMap?.get((binding.rvBarChart.adapter as PriceBarChartAdapter).getSelectedDate())?.soldOut.getOrFalse()
        } else {
            false
        }

        // True when the selected day has no price entry.
        val isNoFlight = if (result.dailyPriceMap != null) {
            result.dailyPriceMap?.get((binding.rvBarChart.adapter as PriceBarChartAdapter).getSelectedDate())?.price == null
        } else {
            false
        }

        // A non-zero price wins unless the day is passive. The next branch needs sold-out with no
        // price entry, and the one after needs passive with no price entry.
        if (price != 0.0 && !isPassiveDate) {
            var builder = SpannableStringBuilder(viewModel.currencyCode + " ")
            builder.append(viewModel.formatPriceWithSuperscript(price))
            setPriceView(builder)
            if (viewModel.pageData.tripType == TripType.ROUNDTRIP) {
                handleReturnDate(result)
                binding.tvDayRange.text=Strings.getString(R.string.StayDuration)
            }else{
                binding.tvDayRange.text=Strings.getString(R.string.OneWay)
            }

        } else if (!isPassiveDate && isSoldOut && isNoFlight) {
            checkSoldOutFlight()
        } else if(isPassiveDate && isNoFlight){
            checkPassiveDates(isPassiveDate)
        }else{
            // Every other combination lands here, e.g. a price entry with a zero amount, a passive
            // day that still has a price entry, or a reply with no dailyPriceMap at all.
            checkNoFlight()
        }
        setPreviousNextMonthsText()
    }

    /**
     * Builds a new adapter over viewModel.ratelist, sized by the chart height at call time. The
     * click handler mirrors updateUI but takes its flags from the clicked item: sold-out is
     * checked before no-flight and ahead of the passive flag. An item that is not priced, sold-out
     * or no-flight ends in checkPassiveDates, which with a false flag only reshows the price
     * views. The touch and scroll listeners are then attached again.
     */
    private fun setAdapter(result: GetPriceCalendarResult) {
        adapter = PriceBarChartAdapter(
            viewModel.ratelist,
            binding.rvBarChart.height
        ) { clickedItem ->
            viewModel.currentDate = DateUtil.convertStringToDate(clickedItem.date)
            binding.tvStartDate.text = DateUtil.formatDepartureDate(viewModel.currentDate.toString())
            val price = result.dailyPriceMap?.get(clickedItem.date)?.price?.amount ?: 0.0

            if (price != 0.0 && !clickedItem.passiveDate) {
                var builder = SpannableStringBuilder(viewModel.currencyCode + " ")
                builder.append(viewModel.formatPriceWithSuperscript(price))
                setPriceView(builder)
                if (viewModel.pageData.tripType == TripType.ROUNDTRIP) {
                    handleReturnDate(result)
                    binding.tvDayRange.text=Strings.getString(R.string.StayDuration)
                }
                else{
                    binding.tvDayRange.text=Strings.getString(R.string.OneWay)
                }
            } else if (clickedItem.soldOutFlight) {
                checkSoldOutFlight()
            } else if (clickedItem.noFlight && !clickedItem.passiveDate ) {
                checkNoFlight()

            }else{
                checkPassiveDates(clickedItem.passiveDate)
            }
        }
        binding.rvBarChart.adapter = adapter
        setRecyclerViewScrollListener()
    }

    /**
     * getSafeReturnDate is called, and its return value, if any, is not used; the adapter then
     * marks returnDate as the second bar. The price shown is the departure day's amount, keyed as
     * yyyy-MM-dd. A zero or missing amount switches the card to the sold-out state. Both callers
     * shown reach this only for ROUNDTRIP.
     */
    private fun handleReturnDate(result: GetPriceCalendarResult) {
        viewModel.getSafeReturnDate()
        (binding.rvBarChart.adapter as PriceBarChartAdapter).setSecondSelectedByDate(DateUtil.dateToString(viewModel.returnDate, "yyyy-MM-dd"))
        val displayPrice = result.dailyPriceMap?.get(DateUtil.dateToString(viewModel.currentDate, "yyyy-MM-dd"))?.price?.amount ?: 0.0
        if (displayPrice != 0.0) {

            val builder = SpannableStringBuilder(viewModel.currencyCode + " ")
            builder.append(viewModel.formatPriceWithSuperscript(displayPrice))
            setPriceView(builder)
            if (viewModel.pageData.tripType == TripType.ROUNDTRIP) {
                binding.tvDayRange.text=Strings.getString(R.string.StayDuration)
            }
            else{
                binding.tvDayRange.text=Strings.getString(R.string.OneWay)
            }
        } else {
            checkSoldOutFlight()
        }

        binding.tvEndDate.text = DateUtil.formatDepartureDate(viewModel.returnDate.toString())
    }

    /**
     * Errors from other service methods are ignored. For a price calendar failure,
     * updateCurrentDate runs and paging is unblocked, so the next swipe or scroll can send again.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        errorModel?.let {
            if (it.serviceMethod == ServiceMethod.GET_PRICE_CALENDAR.getMethodId()) {
                viewModel.updateCurrentDate()
                requestSent = false
                binding.tvHistogramCardInfo.text = Strings.getString(R.string.HistogramFullAndNoFlightDesc)
            }
        }
    }

    /**
     * Scale labels for the chart: the highest price, truncated to Int and passed through
     * roundToNearestTens, then two thirds and one third of it using integer division. Example: a
     * rounded maximum of 440 gives the labels 440, 293 and 146.
     */
    private fun updatePriceLabels(prices: List<Double>) {
        val maxPrice = prices.max().toInt().roundToNearestTens()
        val medium = maxPrice * 2 / 3
        val low = maxPrice / 3

        binding.tvRefHigh.text = viewModel.formatPrice(maxPrice)
        binding.tvRefMid.text = viewModel.formatPrice(medium)
        binding.tvRefLow.text = viewModel.formatPrice(low)
    }

    /**
     * Sold-out card: hides the price, keeps the day range row, and shows the description shared
     * with the no-flight state.
     */
    private fun checkSoldOutFlight() {
        binding.tvLowestPrice.gone()
        binding.tvLowestPriceText.gone()
        binding.rlDayRange.visible()

        binding.tvDayRange.text = Strings.getString(R.string.HistogramFullFlight)
        binding.tvHistogramCardInfo.visible()
        binding.tvHistogramCardInfo.text = Strings.getString(R.string.HistogramFullAndNoFlightDesc)
    }

    /**
     * Same layout as the sold-out card, with the no-flight title.
     */
    private fun checkNoFlight() {
        binding.tvLowestPrice.gone()
        binding.tvLowestPriceText.gone()
        binding.rlDayRange.visible()

        binding.tvDayRange.text = Strings.getString(R.string.HistogramNoFlight)
        binding.tvHistogramCardInfo.visible()
        binding.tvHistogramCardInfo.text = Strings.getString(R.string.HistogramFullAndNoFlightDesc)

    }

    /**
     * Shows a price and hides the info text; callers then set tvDayRange for the trip type.
     */
    private fun setPriceView(priceText: SpannableStringBuilder) {
        binding.tvHistogramCardInfo.gone()
        binding.tvLowestPriceText.visible()
        binding.tvLowestPrice.visible()
        binding.rlDayRange.visible()
        binding.tvLowestPrice.text = priceText
    }


    /**
     * With true, hides the stay-duration row and the price and shows the passive-day texts. With
     * false, shows the price views again but sets no text and does not touch llStayDuration.
     */
    private fun checkPassiveDates(isPassiveDate: Boolean) {
        if (isPassiveDate) {
            binding.llStayDuration.gone()
            binding.tvLowestPriceText.gone()
            binding.tvLowestPrice.gone()
            binding.tvHistogramCardInfo.visible()
            binding.tvHistogramCardInfo.text = Strings.getString(R.string.PassiveDateNoPriceInfo)
            binding.tvDayRange.text = Strings.getString(R.string.PassiveDateNoPriceTitle)
        }else {
            binding.rlDayRange.visible()
            binding.tvLowestPrice.visible()
            binding.tvLowestPriceText.visible()
            binding.tvHistogramCardInfo.gone()
        }
    }

    /**
     * Runs on every adapter change. The touch listener returns false, so the RecyclerView still
     * handles its own scrolling and flings.
     */
    private fun setRecyclerViewScrollListener() {
        binding.rvBarChart.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startX = event.x
                MotionEvent.ACTION_UP -> {
                    endX = event.x
                    val diffX = startX - endX
                    val currentPosition = viewModel.layoutManager?.findFirstVisibleItemPosition() ?: 0
                    // A diffX below -10 means the finger moved right by more than 10 px, dragging
                    // toward earlier days. Only when the first bar is already at position 0 does
                    // this ask for the days before.
                    if (diffX < -10f && currentPosition == 0 && !requestSent) {
                        requestSent = true
                        viewModel.sendPriceCalendarRequest(-MAX_DAY_COUNT, true)
                    }

                    // performClick is called on the fragment's root view, not on the RecyclerView.
                    view?.performClick()
                }
            }
            false
        }

        scrollListener?.let { binding.rvBarChart.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Both checks return early before any adapter exists; the cast below expects a
                // PriceBarChartAdapter.
                val layoutManager = viewModel.layoutManager ?: return
                val adapter = recyclerView.adapter ?: return
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val totalItemCount = adapter.itemCount
                (adapter as PriceBarChartAdapter).list?.let {
                    setMonthText(it, firstVisiblePosition, lastVisiblePosition)
                }

                // A positive dx moves toward later bars, and reaching the last item loads forward.
                // Loading backward also needs a drag or settle in progress, so scroll callbacks
                // while idle do not trigger it.
                if (dx > 0) {
                    if (lastVisiblePosition >= totalItemCount - 1 && !requestSent) {
                        requestSent = true
                        viewModel.sendPriceCalendarRequest(MAX_DAY_COUNT, true)
                    }
                } else if (dx < 0) {
                    if (firstVisiblePosition <= 0 && !requestSent && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        requestSent = true
                        viewModel.sendPriceCalendarRequest(-MAX_DAY_COUNT, true)
                    }
                }
            }
        }
        scrollListener?.let { binding.rvBarChart.addOnScrollListener(it) }
    }
}
