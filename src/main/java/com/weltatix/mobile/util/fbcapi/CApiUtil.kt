/*
 * Sends Facebook App Events for the booking flow: flight searches, viewing a flight option,
 * starting checkout, purchases, adding payment info and completing registration. Each public event
 * method first creates a new AppEventsLogger from its Context and stores it in the shared logger
 * field. It then fills a Bundle with route, dates, travel class, passenger counts and content
 * type, and logs it. Viewed-content, checkout and purchase events also carry the total fare,
 * converted to USD with a rate from currencyConversionRateList. That list must be filled before
 * those calls, or the value is 0.0.
 */
package com.weltatix.mobile.util.fbcapi

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.responses.model.CurrencyConversionRate
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.getOrZero
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The class holds only a companion object, so callers use every member through the class name and
 * never create an instance.
 */
class CApiUtil {
    companion object Factory {
        /**
         * Set at the start of every event method before it is read, so within this class it is
         * never read uninitialised; each call replaces the previous logger.
         */
        lateinit var logger: AppEventsLogger
        /**
         * Shared rate table read by getTargetCurrencyRate; entries may be null and are skipped.
         * Only the first entry with a matching target code counts.
         */
        var currencyConversionRateList: List<CurrencyConversionRate?> = ArrayList()

        /**
         * Logs a plain searched event with no value to sum, because a search has no fare yet;
         * every field comes from the booking form data.
         */
        fun logSearchedEvent(pageDataBooking: PageDataBooking, context: Context) {
            logger = AppEventsLogger.newLogger(context)

            val parameters = Bundle()

            // A missing departure or arrival port is stored as an empty string, not null, so the
            // key is always present.
            parameters.putString(
                Events.FB_ORIGIN_CITY.toString(),
                pageDataBooking.departurePort?.code.orEmpty()
            )
            parameters.putString(
                Events.FB_DESTINATION_CITY.toString(),
                pageDataBooking.arrivalPort?.code.orEmpty()
            )

            parameters.putString(
                Events.FB_DEPARTING_DEPARTURE_DATE.toString(), DateUtil.getDateWithoutTimeAsDefaultEn(
                    pageDataBooking.departureDate,
                    "yyyy-MM-dd"
                )
            )

            parameters.putString(
                Events.FB_RETURNING_DEPARTURE_DATE.toString(),
                DateUtil.getDateWithoutTimeAsDefaultEn(
                    pageDataBooking.returnDate,
                    "yyyy-MM-dd"
                )
            )

            // The boolean flag gives either "business" or "economy", the lower-cased enum names;
            // no other class value can be sent from a search.
            parameters.putString(
                Events.FB_TRAVEL_CLASS.toString(),
                if (pageDataBooking.isBusinessSelected) FareFamilyType.BUSINESS.name.lowercase() else FareFamilyType.ECONOMY.name.lowercase()
            )

            // A null total count is sent as 0. This total is a separate field, so it is not
            // checked against the sum of the per-type counts below.
            parameters.putInt(
                Events.FB_NUM_PASSENGERS.toString(),
                pageDataBooking.totalPassengerCount.getOrZero()
            )

            // Each per-type count is the sum of quantities over all matching entries in the
            // passenger type list, so repeated entries for one type add up.
            parameters.putInt(
                Events.FB_NUM_ADULTS.toString(),
                getSelectedPassengerCountByTypeCode(
                    pageDataBooking.passengerTypes,
                    PassengerTypeCode.ADT
                )
            )
            parameters.putInt(
                Events.FB_NUM_CHILDREN.toString(),
                getSelectedPassengerCountByTypeCode(
                    pageDataBooking.passengerTypes,
                    PassengerTypeCode.CHD
                )
            )
            parameters.putInt(
                Events.FB_NUM_INFANTS.toString(),
                getSelectedPassengerCountByTypeCode(
                    pageDataBooking.passengerTypes,
                    PassengerTypeCode.INF
                )
            )

            parameters.putString(
                Events.FB_CONTENT_TYPE.toString(),
                context.getString(R.string.facebook_content_type)
            )

            logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters)
        }

        /**
         * Sends a viewed-content event for the flight option the user picked, with the fare
         * converted to USD as the value to sum. Route, dates and passengers come from basePage and
         * the class comes from the option's price type.
         */
        fun logViewedContentEvent(
            selectedOption: FlightSearchViewModel,
            basePage: BasePage,
            context: Context
        ) {
            logger = AppEventsLogger.newLogger(context)

            val parameters = Bundle()

            parameters.putString(
                Events.FB_ORIGIN_CITY.toString(),
                basePage.departurePort?.code.orEmpty()
            )
            parameters.putString(
                Events.FB_DESTINATION_CITY.toString(),
                basePage.arrivalPort?.code.orEmpty()
            )

            parameters.putString(
                Events.FB_DEPARTING_DEPARTURE_DATE.toString(), DateUtil.getDateWithoutTimeAsDefaultEn(
                    basePage.departureDate,
                    "yyyy-MM-dd"
                )
            )

            parameters.putString(
                Events.FB_RETURNING_DEPARTURE_DATE.toString(),
                DateUtil.getDateWithoutTimeAsDefaultEn(
                    basePage.returnDate,
                    "yyyy-MM-dd"
                )
            )

            // Only the first segment of the option is used, so a connecting itinerary reports its
            // first flight. With no segments, both the flight-number and content-id keys are left
            // out.
            selectedOption.option.flightSegments.firstOrNull()?.let { flightSegment ->
                parameters.putString(
                    Events.FB_FLIGHT_NUMBER.toString(),
                    getFlightNumber(flightSegment)
                )
                parameters.putString(
                    Events.FB_CONTENT_ID.toString(),
                    getFlightNumber(flightSegment)
                )
            }

            // The price type is compared with "BUSINESS" ignoring case; any other value is
            // reported as economy.
            parameters.putString(
                Events.FB_TRAVEL_CLASS.toString(),
                if (selectedOption.priceType.equals(FareFamilyType.BUSINESS.name, true)) FareFamilyType.BUSINESS.name.lowercase() else FareFamilyType.ECONOMY.name.lowercase()
            )

            parameters.putInt(Events.FB_NUM_PASSENGERS.toString(), basePage.totalPassengerCount)

            parameters.putInt(
                Events.FB_NUM_ADULTS.toString(),
                getSelectedPassengerCountByTypeCode(basePage.passengerTypes, PassengerTypeCode.ADT)
            )
            parameters.putInt(
                Events.FB_NUM_CHILDREN.toString(),
                getSelectedPassengerCountByTypeCode(basePage.passengerTypes, PassengerTypeCode.CHD)
            )
            parameters.putInt(
                Events.FB_NUM_INFANTS.toString(),
                getSelectedPassengerCountByTypeCode(basePage.passengerTypes, PassengerTypeCode.INF)
            )

            // This key is written as a literal, not through Events; its value is the enum name
            // "USD", which matches the unit of the converted value.
            parameters.putString("fb_currency", CurrencyRateCode.USD.toString())
            parameters.putString(
                Events.FB_CONTENT_TYPE.toString(),
                context.getString(R.string.facebook_content_type)
            )

            // With no total fare, no event is logged at all. When the USD rate is absent, the
            // event is still logged with a value of 0.0.
            basePage.totalFare?.let { totalFare ->
                logger.logEvent(
                    AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                    calculateCurrencyRate(
                        totalFare.amount,
                        getTargetCurrencyRate(CurrencyRateCode.USD.toString())
                    ),
                    parameters
                )
            }
        }

        /**
         * Works like logViewedContentEvent, but the flight number and travel class come from the
         * booking's first additional-information entry and its first origin-destination option.
         */
        fun logInitiatedCheckoutEvent(basePage: BasePage, context: Context) {
            logger = AppEventsLogger.newLogger(context)

            val parameters = Bundle()

            parameters.putString(
                Events.FB_ORIGIN_CITY.toString(),
                basePage.departurePort?.code.orEmpty()
            )
            parameters.putString(
                Events.FB_DESTINATION_CITY.toString(),
                basePage.arrivalPort?.code.orEmpty()
            )

            parameters.putString(
                Events.FB_DEPARTING_DEPARTURE_DATE.toString(),
                DateUtil.getDateWithoutTimeAsDefaultEn(
                    basePage.departureDate,
                    "yyyy-MM-dd"
                )
            )

            parameters.putString(
                Events.FB_RETURNING_DEPARTURE_DATE.toString(),
                DateUtil.getDateWithoutTimeAsDefaultEn(
                    basePage.returnDate,
                    "yyyy-MM-dd"
                )
            )

            // Any null or empty level in this chain skips the flight number, content id and travel
            // class together, and the event is sent without them.
            basePage.additionalInformation?.firstOrNull()
                ?.originDestinationOptions?.firstOrNull()
                ?.let { originDestinationOption ->
                    originDestinationOption.flightSegments?.firstOrNull()
                        ?.let { flightSegment ->
                            parameters.putString(
                                Events.FB_FLIGHT_NUMBER.toString(),
                                getFlightNumber(flightSegment)
                            )
                            parameters.putString(
                                Events.FB_CONTENT_ID.toString(),
                                getFlightNumber(flightSegment)
                            )
                        }

                    // The first price info marked as selected supplies the class in lower case. If
                    // none is selected or its type string is null, no travel-class key is written.
                    originDestinationOption.bookingPriceInfos?.find { it.isSelectedPrice }
                        ?.apply {
                            bookingPriceTypeAsString?.let {
                                parameters.putString(
                                    Events.FB_TRAVEL_CLASS.toString(),
                                    it.lowercase()
                                )
                            }
                        }
                }

            parameters.putInt(Events.FB_NUM_PASSENGERS.toString(), basePage.totalPassengerCount)

            parameters.putInt(
                Events.FB_NUM_ADULTS.toString(),
                getSelectedPassengerCountByTypeCode(basePage.passengerTypes, PassengerTypeCode.ADT)
            )
            parameters.putInt(
                Events.FB_NUM_CHILDREN.toString(),
                getSelectedPassengerCountByTypeCode(basePage.passengerTypes, PassengerTypeCode.CHD)
            )
            parameters.putInt(
                Events.FB_NUM_INFANTS.toString(),
                getSelectedPassengerCountByTypeCode(basePage.passengerTypes, PassengerTypeCode.INF)
            )

            parameters.putString("fb_currency", CurrencyRateCode.USD.toString())
            parameters.putString(
                Events.FB_CONTENT_TYPE.toString(),
                context.getString(R.string.facebook_content_type)
            )

            basePage.totalFare?.let { totalFare ->
                logger.logEvent(
                    AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
                    calculateCurrencyRate(
                        totalFare.amount,
                        getTargetCurrencyRate(CurrencyRateCode.USD.toString())
                    ),
                    parameters
                )
            }
        }

        /**
         * Sends a purchase event through logPurchase, with the converted fare both as the purchase
         * amount and as the fb_value parameter.
         */
        fun logPurchasedEvent(basePage: BasePage, context: Context) {
            logger = AppEventsLogger.newLogger(context)

            val parameters = Bundle()

            // The port code goes in as is here, so a missing port stores a null value under the
            // key rather than an empty string.
            parameters.putString(
                Events.FB_ORIGIN_CITY.toString(),
                basePage.departurePort?.code
            )
            parameters.putString(
                Events.FB_DESTINATION_CITY.toString(),
                basePage.arrivalPort?.code
            )

            parameters.putString(
                Events.FB_DEPARTING_DEPARTURE_DATE.toString(),
                DateUtil.getDateWithoutTimeAsDefaultEn(
                    basePage.departureDate,
                    "yyyy-MM-dd"
                )
            )

            parameters.putString(
                Events.FB_RETURNING_DEPARTURE_DATE.toString(),
                DateUtil.getDateWithoutTimeAsDefaultEn(
                    basePage.returnDate,
                    "yyyy-MM-dd"
                )
            )

            basePage.additionalInformation?.firstOrNull()
                ?.originDestinationOptions?.firstOrNull()
                ?.let { originDestinationOption ->
                    originDestinationOption.flightSegments?.firstOrNull()
                        ?.let { flightSegment ->
                            parameters.putString(
                                Events.FB_FLIGHT_NUMBER.toString(),
                                getFlightNumber(flightSegment)
                            )
                            parameters.putString(
                                Events.FB_CONTENT_ID.toString(),
                                getFlightNumber(flightSegment)
                            )
                        }

                    originDestinationOption.bookingPriceInfos?.find { it.isSelectedPrice }
                        ?.apply {
                            bookingPriceTypeAsString?.let {
                                parameters.putString(
                                    Events.FB_TRAVEL_CLASS.toString(),
                                    it.lowercase()
                                )
                            }
                        }
                }

            parameters.putInt(Events.FB_NUM_PASSENGERS.toString(), basePage.totalPassengerCount)

            parameters.putInt(
                Events.FB_NUM_ADULTS.toString(),
                getSelectedPassengerCountByTypeCode(basePage.passengerTypes, PassengerTypeCode.ADT)
            )
            parameters.putInt(
                Events.FB_NUM_CHILDREN.toString(),
                getSelectedPassengerCountByTypeCode(basePage.passengerTypes, PassengerTypeCode.CHD)
            )
            parameters.putInt(
                Events.FB_NUM_INFANTS.toString(),
                getSelectedPassengerCountByTypeCode(basePage.passengerTypes, PassengerTypeCode.INF)
            )

            parameters.putString("fb_currency", CurrencyRateCode.USD.toString())
            parameters.putString(
                Events.FB_CONTENT_TYPE.toString(),
                context.getString(R.string.facebook_content_type)
            )

            // The conversion runs once and its result is used for both the fb_value parameter and
            // the purchase amount, so the two always agree.
            basePage.totalFare?.let { totalFare ->

                calculateCurrencyRate(
                    totalFare.amount,
                    getTargetCurrencyRate(CurrencyRateCode.USD.toString())
                ).run {
                    parameters.putDouble(Events.FB_VALUE.toString(), this)

                    // The BigDecimal is built from the Double's string form, so 61.73 becomes
                    // exactly 61.73 rather than the longer binary expansion that
                    // BigDecimal(Double) would give.
                    logger.logPurchase(
                        BigDecimal(this.toString()),
                        Currency.getInstance(CurrencyRateCode.USD.toString()),
                        parameters
                    )
                }

            }
        }

        /**
         * Returns the rate of the first entry whose target code equals the given code. When no
         * entry matches, or the list is empty, it returns 0.0, and calculateCurrencyRate treats
         * that as no conversion.
         */
        private fun getTargetCurrencyRate(currency: String): Double {
            val filteredFareList =
                currencyConversionRateList.firstOrNull { it?.targetCurrencyCode == currency }

            return filteredFareList?.rate ?: 0.0
        }

        /**
         * Logs whether adding payment info worked, with the outcome as the standard success
         * parameter and no value to sum.
         */
        fun logAddedPaymentInfoEvent(succeed: Boolean, context: Context) {
            logger = AppEventsLogger.newLogger(context)

            val parameters = Bundle()

            // The SDK success parameter takes an int here: 1 for success and 0 for failure.
            parameters.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, if (succeed) 1 else 0)
            parameters.putString(
                Events.FB_CONTENT_TYPE.toString(),
                context.getString(R.string.facebook_content_type)
            )

            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, parameters)
        }

        /**
         * Same pattern as logAddedPaymentInfoEvent, for the completed-registration event, with the
         * register flag as success 1 or 0.
         */
        fun completeRegistrationEvent(context: Context, register: Boolean) {
            logger = AppEventsLogger.newLogger(context)

            val parameters = Bundle()

            parameters.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, if (register) 1 else 0)
            parameters.putString(
                Events.FB_CONTENT_TYPE.toString(),
                context.getString(R.string.facebook_content_type)
            )

            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters)
        }

        /**
         * Adds up the quantity of every entry whose type equals the given code. For example,
         * entries ADT×2, CHD×1 and ADT×1 give 3 for ADT.
         */
        private fun getSelectedPassengerCountByTypeCode(
            list: ArrayList<THYPassengerTypeReq>?,
            passengerTypeCode: PassengerTypeCode
        ): Int {
            // A null or empty list counts as zero passengers of every type.
            if (CollectionUtil.isNullOrEmpty(list)) {
                return 0
            }

            var passengerCount = 0
            // The non-null assertion relies on the check above having returned for a null list.
            list!!.forEach {
                if (it.passengerType == passengerTypeCode) {
                    passengerCount += it.quantity
                }
            }
            return passengerCount
        }

        /**
         * Joins the airline code and flight number with no separator, so "XX" and "123" give
         * "XX123"; the same string serves as both flight number and content id.
         */
        private fun getFlightNumber(flightSegment: THYBookingFlightSegment): String {
            flightSegment.apply {
                val airlineCode = flightCode.airlineCode
                val flightNumber = flightCode.flightNumber

                return "$airlineCode$flightNumber"
            }
        }

        // Converts the amount with the given rate, rounded to two decimals
        private fun calculateCurrencyRate(amount: Double, rate: Double): Double {
            // A zero rate returns 0.0 instead of a product. Otherwise the result is rounded half
            // up to cents: amount 123.456 at rate 0.5 gives 6172.8, rounded to 6173, then 61.73.
            return if (rate != 0.0) {
                (amount * rate * 100.0).roundToInt() / 100.0
            } else {
                0.0
            }
        }

        /**
         * Replaces the list with a new empty one, so every conversion gives 0.0 until the rates
         * are set again.
         */
        fun cleanCurrencyConversionRateList() {
            currencyConversionRateList = ArrayList()
        }

        /**
         * The enum's default toString yields "USD", which is a valid ISO 4217 code for
         * Currency.getInstance and the value used in the fb_currency parameter.
         */
        enum class CurrencyRateCode {
            USD,
        }

        /**
         * Bundle keys for the event parameters; each constant's lower-cased name is the key sent,
         * for example FB_NUM_ADULTS becomes "fb_num_adults".
         */
        enum class Events {
            FB_DEPARTING_DEPARTURE_DATE,
            FB_RETURNING_DEPARTURE_DATE,
            FB_ORIGIN_CITY,
            FB_DESTINATION_CITY,
            FB_NUM_PASSENGERS,
            FB_NUM_ADULTS,
            FB_NUM_CHILDREN,
            FB_NUM_INFANTS,
            FB_TRAVEL_CLASS,
            FB_FLIGHT_NUMBER,
            FB_CONTENT_ID,
            FB_CONTENT_TYPE,
            FB_VALUE;

            override fun toString(): String {
                return this.name.lowercase(Locale.ROOT)
            }
        }
    }
}
