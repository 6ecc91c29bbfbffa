/*
 * Drives a price bar chart in a booking flow. It builds a price-calendar request around a centre
 * date, and it turns the daily prices that come back into bar heights and price entries. Callers
 * set pageData through setPageDataBooking and call setDates before sending a request. The request
 * is published through getPriceCalendarRequest, and handleResponse then refills ratelist and
 * priceList. currentDate, requestDate and days are shared state: swipes move currentDate, and
 * handleResponse uses requestDate as the first day to pad from.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetPriceCalendarRequest
import com.weltatix.mobile.network.requests.model.PriceCalendarOriginDestinationInformationReq
import com.weltatix.mobile.network.responses.GetPriceCalendarResult
import com.weltatix.mobile.network.responses.model.DailyPrice
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.PriceBarChartData
import com.weltatix.mobile.ui.booking.PriceBarChartPriceData
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.roundToNearestTens
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FRPriceBarChartViewModel : ViewModel() {

    /**
     * Must be assigned through setPageDataBooking before any method that reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pageData: PageDataBooking
    /**
     * Sent as stayDuration for round trips and added to the departure in getSafeReturnDate.
     */
    var daysDifference: Long? = null
    /**
     * Offset of the last swipe, kept so updateCurrentDate can move currentDate back by the same
     * amount.
     */
    var days: Int = 0
    var currentDate = Date()
    /**
     * First day of the requested window, normally one day before currentDate, and the start point
     * for padding in handleResponse.
     */
    private var requestDate = Date()
    var returnDate = Date()
    var currencyCode: String = ""
    var currencySign: String = ""
    private val priceDisplayDecimalFormat = "#,##0.00"
    /**
     * This is a var because handleResponse replaces it with the padded list, so a reference taken
     * before a response stays on the old list.
     */
    var ratelist = arrayListOf<PriceBarChartData>()
    val priceList = arrayListOf<PriceBarChartPriceData>()
    var layoutManager: LinearLayoutManager? = null
    fun setPageDataBooking(pageDataBooking: PageDataBooking) {
        pageData = pageDataBooking
    }

    private val _getPriceCalendarRequest = MutableLiveData<GetPriceCalendarRequest>()
    val getPriceCalendarRequest: LiveData<GetPriceCalendarRequest>
        get() = _getPriceCalendarRequest

    fun sendPriceCalendarRequest(days: Int, isDateSwipe: Boolean) {
        val pageData = pageData

        val originDestinationInformationReqList =
            arrayListOf<PriceCalendarOriginDestinationInformationReq>()
        val isRoundTrip = pageData.tripType == TripType.ROUNDTRIP

        // The window starts one day before the centre date, so 10 May as currentDate gives a
        // requestDate of 9 May.
        requestDate = DateUtil.getDateAfterDays(currentDate, -1)

        // With a swipe of days = 7, currentDate moves from 10 May to 17 May and requestDate
        // becomes 16 May.
        if (isDateSwipe) {
            this.days = days
            currentDate = DateUtil.getDateAfterDays(currentDate, days)
            requestDate = DateUtil.getDateAfterDays(currentDate, -1)
        }

        val todayDate = LocalDate.now()
        val todayStartOfDay = Date.from(
            todayDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
        )

        // No past days are requested: the window is clamped to today's local midnight and the
        // centre moves to tomorrow.
        if (requestDate.before(todayStartOfDay)) {
            requestDate = todayStartOfDay
            currentDate = DateUtil.getDateAfterDays(todayStartOfDay, 1)
        }

        originDestinationInformationReqList.add(
            createPriceCalendarRequest(
                DateUtil.getCalendarFromDate(requestDate),
                pageData.departurePort,
                pageData.arrivalPort,
            )
        )

        // Setting value on LiveData must happen on the main thread.
        _getPriceCalendarRequest.value = GetPriceCalendarRequest().apply {
            this.originDestinationInformationList = originDestinationInformationReqList
            passengerTypeList = Utils.getListWithAdultPassenger()
            selectedBookerSearch = pageData.tripType?.value
            selectedCabinClass = getCabinType()
            inbound = false

            // Stay duration is only sent for round trips and stays unset otherwise.
            if (isRoundTrip) {
                stayDuration = daysDifference?.toInt()
            }
        }
    }

    /**
     * Return date is the later of currentDate and today's midnight, plus daysDifference, passed
     * through getOrZero when null.
     */
    fun getSafeReturnDate() {
        val todayDate = LocalDate.now()
        val todayStartOfDay = Date.from(
            todayDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
        )
        val safeDepartureDate = if (!currentDate.before(todayStartOfDay)) {
            currentDate
        } else {
            todayStartOfDay
        }
        returnDate = DateUtil.getDateAfterDays(safeDepartureDate, daysDifference?.toInt().getOrZero())
    }

    /**
     * Example: 1234.5 formats to 1,234.50, which becomes 1.234.50. The last dot is at index 5 and
     * 5 + 2 < 8, so ".50" is raised and drawn at 60% size.
     */
    fun formatPriceWithSuperscript(price: Double): SpannableStringBuilder {
        val decimalFormat = DecimalFormat(priceDisplayDecimalFormat)
        val formattedString = decimalFormat.format(price)
        // Grouping commas become dots, so the lastIndexOf below finds the decimal point and not a
        // grouping mark.
        val formattedStringWithDot = formattedString.replace(",", ".")
        val spannableStringBuilder = SpannableStringBuilder(formattedStringWithDot)
        val dotIndex = formattedStringWithDot.lastIndexOf(".")
        // When there is no dot, the text is returned with no styling.
        if (dotIndex != -1 && dotIndex + 2 < formattedStringWithDot.length) {
            spannableStringBuilder.setSpan(
                SuperscriptSpan(),
                dotIndex,
                formattedStringWithDot.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(0.6f),
                dotIndex,
                formattedStringWithDot.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    fun handleResponse(response: GetPriceCalendarResult) {
        ratelist.clear()
        priceList.clear()

        // Takes the first non-empty currency code found among the daily prices and falls back
        // through orEmpty when there is none.
        currencyCode = response.dailyPriceMap?.values
            ?.firstNotNullOfOrNull { priceItem ->
                priceItem.price?.currencyCode.takeIf { it.isNotNullAndEmpty() }
            }.orEmpty()

        currencySign = response.dailyPriceMap?.values
            ?.firstNotNullOfOrNull { priceItem ->
                priceItem.price?.currencySign.takeIf { it.isNotNullAndEmpty() }
            }.orEmpty()

        // Days with no amount count through getOrZero. The maximum is cut to an Int and then
        // rounded with roundToNearestTens, so bars scale against a rounded top value.
        val maxPrice = response.dailyPriceMap?.values
            ?.map { it.price?.amount }
            ?.maxOfOrNull { it.getOrZero() }
            ?.toInt()
            ?.roundToNearestTens()

        response.dailyPriceMap?.forEach { (date, dailyPrice) ->
            val priceAmount = dailyPrice.price?.amount
            // Decimals are dropped here, so priceList holds whole amounts.
            val actualPrice = priceAmount?.toInt().getOrZero()

            // Bar height is the day's amount divided by the rounded maximum. A day with no amount
            // gets 0.
            val barHeight = priceAmount?.let {
                it.toFloat() / maxPrice?.toFloat().getOrZero()
            } ?: 0f

            ratelist.add(
                PriceBarChartData(
                    rate = barHeight,
                    date = date,
                    passiveDate = dailyPrice.passiveDate.getOrFalse(),
                    noFlight = dailyPrice.checkNoFlight(),
                    soldOutFlight = dailyPrice.soldOut.getOrFalse()
                )
            )

            priceList.add(
                PriceBarChartPriceData(
                    actualPrice.toDouble(),
                    date
                )
            )
        }

        // Only ratelist is padded, so priceList can have fewer entries than ratelist.
        val requestStartDate = DateUtil.dateToString(requestDate, "yyyy-MM-dd")
        ratelist = completeMissingDates(ratelist, requestStartDate)
    }

    private fun createPriceCalendarRequest(
        calendar: Calendar,
        departurePort: THYPort?,
        arrivalPort: THYPort?,
    ) = PriceCalendarOriginDestinationInformationReq().apply {
        // Only the date part of the calendar is sent. A null port sends a null code and a false
        // multi-port flag.
        departureDate = DateUtil.getDateWithoutTime(calendar)
        originAirportCode = departurePort?.code
        originMultiPort = departurePort?.isMultiple.getOrFalse()

        destinationAirportCode = arrivalPort?.code
        destinationMultiPort = arrivalPort?.isMultiple.getOrFalse()
    }

    fun getCabinType(): String {
        // The cabin class is sent as the localized title string from resources.
        return if (pageData.isBusinessSelected.getOrFalse()) Strings.getString(R.string.BusinessTitle)
        else {
            Strings.getString(R.string.EconomyTitle)
        }
    }

    fun setDates() {
        currentDate = pageData.departureDate
        // Only round trips copy the return date, so for other trips returnDate keeps its earlier
        // value.
        if (pageData.tripType == TripType.ROUNDTRIP) {
            returnDate = pageData.returnDate
        }
    }

    fun checkTodayDate(): Int {
        val departureDate = pageData.departureDate
        val today = LocalDate.now()
        val convertedDate: LocalDate =
            departureDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // Compares the calendar day in the device time zone and returns 0 when the departure is
        // today, otherwise -1.
        return if (convertedDate.isEqual(today)) 0 else -1
    }

    fun updateCurrentDate() {
        // Moves currentDate back by the last swipe offset stored in days.
        currentDate = DateUtil.getDateAfterDays(currentDate, -days)
    }

    fun formatPrice(price: Int): String {
        // Uses suffix "B" when the app language code is "tr" and "K" for every other language.
        val suffix = if (THYApp.getInstance().languageItem.languageCode == "tr") "B" else "K"

        // Example with sign "$": 2500 gives "$2.5K" and 800 gives "$800.0". String.format uses the
        // default locale, so the decimal separator can be a comma.
        return if (price >= 1000) {
            String.format("%s%.1f%s", currencySign, price / 1000f, suffix)
        } else {
            String.format("%s%.1f", currencySign, price.toFloat())
        }
    }

    /**
     * True only when there is no price and both flags are explicitly false. A null flag makes the
     * result false.
     */
    private fun DailyPrice.checkNoFlight(): Boolean {
        return price == null &&
                this.passiveDate?.not().getOrFalse() &&
                this.soldOut?.not().getOrFalse()
    }

    // Fills every day from the request start up to the latest returned date, adding empty entries for missing days
    private fun completeMissingDates(
        flightData: List<PriceBarChartData>,
        requestStartDate: String,
    ): ArrayList<PriceBarChartData> {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val result = arrayListOf<PriceBarChartData>()
        // An empty input returns an empty list, so a response with no prices leaves ratelist
        // empty.
        if (flightData.isEmpty()) return result

        // Both parsing and keys depend on the exact yyyy-MM-dd text, because lookup below is by
        // formatted string.
        val requestStart = formatter.parse(requestStartDate)
        // Padding stops at the latest returned date, and no days after it are added.
        val actualEndDate = flightData.maxOfOrNull { formatter.parse(it.date) } ?: return result

        // If a date appears twice, associateBy keeps the last entry for it.
        val flightDataMap = flightData.associateBy {
            it.date
        }

        val calendar = Calendar.getInstance().apply {
            time = requestStart
        }

        // Example: start 9 May with data for 9 and 11 May gives three entries, and 10 May gets a
        // zero-rate noFlight entry.
        while (calendar.time <= actualEndDate) {
            val currentDate = formatter.format(calendar.time)

            val dailyFlightData = flightDataMap[currentDate] ?: PriceBarChartData(
                rate = 0f,
                date = currentDate,
                passiveDate = false,
                noFlight = true,
                soldOutFlight = false
            )

            result.add(dailyFlightData)

            calendar.add(Calendar.DATE, 1)
        }

        return result
    }

    /**
     * Returns the full month name from default-locale DateFormatSymbols. Calendar.MONTH is
     * zero-based, which matches the months array.
     */
    fun getMonthText(dateString: String): String {
        val date = DateUtil.stringToDate(dateString, "yyyy-MM-dd")
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        val monthFormatter = DateFormatSymbols()
        return monthFormatter.months[calendar.get(Calendar.MONTH)]
    }
}
