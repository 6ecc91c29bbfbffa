/*
 * Builds analytics field values for a flight booking from one BasePage and a list of currency
 * conversion rates. Each getter reads the page on its own and reduces it to a lowercase label, a
 * count, a formatted date, a code string or an amount. Where the needed data is absent it returns
 * an empty string or zero instead. getReturnDate depends on the label that getTripType returns,
 * and convertPrice is the only method that reads the rate list.
 */
package com.weltatix.mobile.util.analytics

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.responses.model.CurrencyConversionRate
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.analytics.common.AnalyticsCabinType
import com.weltatix.mobile.util.analytics.common.AnalyticsRouteType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.orEmpty

import kotlin.math.roundToInt

class AnalyticsMetaData(
    private val basePage: BasePage,
    private val currencyConversionRateList: List<CurrencyConversionRate>,
) {

    /**
     * Reads only the first flight item's selected origin; a null or empty item list yields an
     * empty string.
     */
    fun getFirstOptionDepartureCityCode(): String {
        return basePage.flightItems?.firstOrNull()?.selectedFrom?.cityCode.orEmpty()
    }

    fun getFirstOptionArrivalCityCode(): String {
        return basePage.flightItems?.firstOrNull()?.selectedTo?.cityCode.orEmpty()
    }

    /**
     * Classifies by the first option's first departure airport and last arrival airport, so
     * domestic to foreign gives "international_outbound". It returns an empty string when there
     * are no options or when either airport object is missing.
     */
    fun getRouteType(): String {
        basePage.optionList.firstOrNull()?.apply {
            val origin =
                flightSegments.firstOrNull()?.departureAirportObject ?: return ""
            val destination =
                flightSegments.lastOrNull()?.arrivalAirportObject ?: return ""

            val rType: AnalyticsRouteType = when {
                origin.isDomestic && destination.isDomestic -> {
                    AnalyticsRouteType.Domestic
                }
                origin.isDomestic && destination.isDomestic.not() -> {
                    AnalyticsRouteType.International_OutBound
                }

                origin.isDomestic.not() && destination.isDomestic -> {
                    AnalyticsRouteType.International_InBound
                }
                else -> {
                    AnalyticsRouteType.Beyond
                }
            }

            return rType.name.lowercase()
        }
        return ""
    }

    fun getTripType(): String {
        if (basePage.isStopoverFlow) {
            return "Stopover".lowercase()
        }

        return when (basePage.tripType) {
            TripType.ONEWAY -> "Oneway".lowercase()
            TripType.ROUNDTRIP -> "RoundTrip".lowercase()
            TripType.MULTICITY -> "MultiCity".lowercase()
            else -> ""
        }
    }

    /**
     * Only options with a brand code are counted. Two economy options and one business option give
     * "mixed". No counted options at all also falls through to "mixed", because both counts are
     * then zero.
     */
    fun getCabinClass(): String {
        val cabinTypes = basePage.optionList
            .filter { it.brandCode != null }.groupingBy {
                it.cabinType.lowercase()
            }.eachCount()

        val economyCount = cabinTypes[AnalyticsCabinType.Economy.name.lowercase()] ?: 0
        val businessCount = cabinTypes[AnalyticsCabinType.Business.name.lowercase()] ?: 0

        return when {
            economyCount > 0 && businessCount == 0 -> AnalyticsCabinType.Economy.name.lowercase()
            businessCount > 0 && economyCount == 0 -> AnalyticsCabinType.Business.name.lowercase()
            else -> AnalyticsCabinType.Mixed.name.lowercase()
        }
    }

    /**
     * Takes only the first ADT entry, so any duplicate entries are ignored here, although
     * getTotalPassengerQuantity sums every entry.
     */
    fun getAdultPassengerQuantity(): Int {
        return basePage.passengerTypes.firstOrNull {
            it.passengerType == PassengerTypeCode.ADT
        }?.quantity ?: 0
    }

    fun getChildrenPassengerQuantity(): Int {
        return basePage.passengerTypes.firstOrNull {
            it.passengerType == PassengerTypeCode.CHD
        }?.quantity ?: 0
    }

    fun getInfantPassengerQuantity(): Int {
        return basePage.passengerTypes.firstOrNull {
            it.passengerType == PassengerTypeCode.INF
        }?.quantity ?: 0
    }

    fun getTotalPassengerQuantity(): Int {
        return basePage.passengerTypes?.sumOf { it.quantity } ?: 0
    }

    fun getDepartureDate(): String {
        return DateUtil.dateToString(basePage.departureDate, "yyyy-MM-dd").orEmpty()
    }

    /**
     * For a one-way trip the departure date is reused as the return date. It compares against
     * getTripType's lowercase output, so both labels must stay in step.
     */
    fun getReturnDate(): String {
        return DateUtil.dateToString(
            if (getTripType() == "Oneway".lowercase())
                basePage.departureDate else
                basePage.returnDate, "yyyy-MM-dd"
        ).orEmpty()
    }

    /**
     * Uses the rate whose target currency is ADJUST_CURRENCY; a missing or zero rate returns 0.0.
     * The result is rounded to cents, so a price of 100.0 at a rate of 0.0312 gives 312
     * hundredths, which is 3.12.
     */
    fun convertPrice(price: Double): Double {
        val inverseCurrencyRate =
            currencyConversionRateList.find { ADJUST_CURRENCY == it.targetCurrencyCode }

        val currencyRate = inverseCurrencyRate?.rate.getOrZero()
        if (currencyRate == 0.0) {
            return 0.0
        }

        val finalPrice = price.toString().replace(",", ".").toDoubleOrNull().getOrZero()
        return (finalPrice * currencyRate * 100).roundToInt() / 100.0
    }

    /**
     * Segments within an option and the options themselves share the same "|" separator, so the
     * result is one flat list such as "AB12|CD34|CD56".
     */
    fun getFlightNumber(): String {
        return basePage.optionList.joinToString("|") { option ->
            option.flightSegments.joinToString("|") { operation ->
                operation.operatingAirlineCode + operation.flightNumber
            }
        }
    }

    fun getDepartureAirportCode(): String {
        return basePage.flightItems?.firstOrNull()?.selectedFrom?.code.orEmpty()
    }

    fun getArrivalAirportCode(): String {
        return basePage.flightItems?.firstOrNull()?.selectedTo?.code.orEmpty()
    }

    /**
     * This and the following fare getters return 0.0 when the fare or its amount is null.
     */
    fun getExtraBaggageTotalPrice(): Double {
        return basePage.baggageFare?.amount.getOrZero()
    }

    fun getSpeqTotalPrice(): Double {
        return basePage.speqFare?.amount.getOrZero()

    }

    fun getTicketTotalPrice(): Double {
        return basePage.grandTotal?.amount.getOrZero()
    }

    fun getPetcAvihTotalPrice(): Double {
        return basePage.petcAvihFare?.amount.getOrZero()
    }

    companion object {
        const val FLIGHT_CONTENT_TYPE = "flight"
        const val ADJUST_CURRENCY = "USD"
    }
}
