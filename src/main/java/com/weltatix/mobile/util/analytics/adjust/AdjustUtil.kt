/*
 * Reports flight search, flight purchase, ancillary purchase and menu click events to Adjust. Each
 * send method builds an AnalyticsMetaData from the given page and the stored conversion-rate list.
 * It then fills an AdjustEvent with partner parameters from a private map builder, adds revenue
 * for purchases, and tracks the event. The rate list is the only shared state in this singleton.
 * setCurrencyConversionRateList replaces it, cleanAdjustData empties it, and every send reads
 * whatever it holds at call time.
 */
package com.weltatix.mobile.util.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.responses.model.CurrencyConversionRate
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.util.analytics.AnalyticsMetaData
import com.weltatix.mobile.util.analytics.adjust.data.AdditionalServicesDetails
import com.weltatix.mobile.util.analytics.adjust.enums.AdjustCustomParameter
import com.weltatix.mobile.util.analytics.adjust.enums.AdjustEventType
import com.weltatix.mobile.util.extensions.isNotNullAndBlank

object AdjustUtil {
    /**
     * The setter copies the caller's list through toMutableList, so a later clear() here empties
     * only this copy and never the caller's list.
     */
    private var currencyConversionRateList: MutableList<CurrencyConversionRate> = mutableListOf()

    fun setCurrencyConversionRateList(currencyConversionRateList: List<CurrencyConversionRate>) {
        this.currencyConversionRateList = currencyConversionRateList.toMutableList()
    }

    private fun cleanCurrencyConversionRateList() {
        this.currencyConversionRateList.clear()
    }

    /**
     * This resets only the rate list; sends made afterwards still run, with an empty list handed
     * to AnalyticsMetaData.
     */
    fun cleanAdjustData() {
        cleanCurrencyConversionRateList()
    }

    fun sendPurchaseEvent(basePage: BasePage) {
        val purchaseEvent = AdjustEvent(AdjustEventType.PURCHASE.id)
        val data = AnalyticsMetaData(basePage, currencyConversionRateList)
        // Revenue is the ticket total passed through convertPrice. The "USD" label is fixed, so
        // the amount is reported as USD whatever convertPrice returns.
        purchaseEvent.setRevenue(data.convertPrice(data.getTicketTotalPrice()), "USD")

        // Keys are unique in the map, so each parameter is added once, but HashMap iteration order
        // is unspecified.
        preparePurchaseEventValue(data).forEach {
            purchaseEvent.addPartnerParameter(it.key, it.value)
        }
        Adjust.trackEvent(purchaseEvent)
    }

    /**
     * Search events carry partner parameters only and never set a revenue.
     */
    fun sendSearchEvent(basePage: BasePage) {
        val searchEvent = AdjustEvent(AdjustEventType.SEARCH.id)
        val data = AnalyticsMetaData(basePage, currencyConversionRateList)

        prepareSearchEvent(data).forEach {
            searchEvent.addPartnerParameter(it.key, it.value)
        }
        Adjust.trackEvent(searchEvent)
    }

    /**
     * Purchase parameters are a superset of the search ones. They add route and trip type, a fixed
     * USD currency, flight number, infant count and both airport codes.
     */
    private fun preparePurchaseEventValue(data: AnalyticsMetaData): HashMap<String, String> {
        val parameters = hashMapOf<String, String>()
        parameters[AdjustCustomParameter.ORIGIN_CITY.key] = data.getFirstOptionDepartureCityCode()
        parameters[AdjustCustomParameter.DESTINATION_CITY.key] = data.getFirstOptionArrivalCityCode()
        parameters[AdjustCustomParameter.CONTENT_TYPE.key] = "flight"
        parameters[AdjustCustomParameter.ROUTE_TYPE.key] = data.getRouteType()
        parameters[AdjustCustomParameter.TRIP_TYPE.key] = data.getTripType()
        parameters[AdjustCustomParameter.CURRENCY.key] = "USD"
        parameters[AdjustCustomParameter.CABIN_CLASS.key] = data.getCabinClass()
        parameters[AdjustCustomParameter.FLIGHT_NUMBER.key] = data.getFlightNumber()

        parameters[AdjustCustomParameter.NUMBER_OF_ADULTS.key] = data.getAdultPassengerQuantity().toString()
        parameters[AdjustCustomParameter.NUMBER_OF_CHILDREN.key] = data.getChildrenPassengerQuantity().toString()
        parameters[AdjustCustomParameter.NUMBER_OF_INFANTS.key] = data.getInfantPassengerQuantity().toString()
        parameters[AdjustCustomParameter.NUMBER_OF_PASSENGERS.key] = data.getTotalPassengerQuantity().toString()

        parameters[AdjustCustomParameter.DEPARTING_DEPARTURE_DATE.key] = data.getDepartureDate()

        parameters[AdjustCustomParameter.RETURNING_DEPARTURE_DATE.key] = data.getReturnDate()

        parameters[AdjustCustomParameter.DESTINATION_AIRPORT.key] = data.getArrivalAirportCode()

        parameters[AdjustCustomParameter.ORIGIN_AIRPORT.key] = data.getDepartureAirportCode()

        return parameters
    }

    /**
     * Unlike the purchase map, this one has no infant count, route or trip type, currency, flight
     * number or airport codes.
     */
    private fun prepareSearchEvent(data: AnalyticsMetaData): HashMap<String, String> {
        val parameters = hashMapOf<String, String>()
        parameters[AdjustCustomParameter.ORIGIN_CITY.key] = data.getFirstOptionDepartureCityCode()
        parameters[AdjustCustomParameter.DESTINATION_CITY.key] = data.getFirstOptionArrivalCityCode()
        parameters[AdjustCustomParameter.CONTENT_TYPE.key] = "flight"
        parameters[AdjustCustomParameter.CABIN_CLASS.key] = data.getCabinClass()

        parameters[AdjustCustomParameter.NUMBER_OF_ADULTS.key] = data.getAdultPassengerQuantity().toString()
        parameters[AdjustCustomParameter.NUMBER_OF_CHILDREN.key] = data.getChildrenPassengerQuantity().toString()
        parameters[AdjustCustomParameter.NUMBER_OF_PASSENGERS.key] = data.getTotalPassengerQuantity().toString()

        parameters[AdjustCustomParameter.DEPARTING_DEPARTURE_DATE.key] = data.getDepartureDate()
        parameters[AdjustCustomParameter.RETURNING_DEPARTURE_DATE.key] = data.getReturnDate()

        return parameters
    }

    /* Revenue is converted to USD before being sent
     */
    fun sendAdditionalServicesPurchase(pageData: BasePage) {
        val data = AnalyticsMetaData(pageData, currencyConversionRateList)
        // One event is tracked per non-null entry, and null entries are skipped by ?.let. For
        // example, selected [BAGGAGE, some other type, PETC_AVIH] yields [baggage details, null,
        // pet details], so two events are tracked.
        getAdditionalServicesEventDetails(pageData, data).forEach { details ->
            details?.let {
                val additionalServicesPurchaseEvent = AdjustEvent(it.eventId)
                additionalServicesPurchaseEvent.setRevenue(
                    data.convertPrice(it.revenue),
                    "USD"
                )
                // Inside this lambda, data is the map entry and shadows the AnalyticsMetaData
                // named data above.
                prepareAdditionalServicesPurchaseEventValue(it.ancillaryType).forEach { data ->
                    additionalServicesPurchaseEvent.addPartnerParameter(data.key, data.value)
                }
                Adjust.trackEvent(additionalServicesPurchaseEvent)
            }

        }
    }

    private fun getAdditionalServicesEventDetails(
        page: BasePage,
        data: AnalyticsMetaData
    ): ArrayList<AdditionalServicesDetails?> {
        // A null selectedAncillary falls through to the empty list at the end, so no event is
        // sent.
        page.selectedAncillary?.let {
            val list = arrayListOf<AdditionalServicesDetails?>()
            // Each AncillaryType maps to its own event id and total-price getter, and the type is
            // kept so the item-type parameter can be chosen later.
            it.forEach { type ->
                when (type) {
                    AncillaryType.BAGGAGE -> {
                        list.add(
                            AdditionalServicesDetails(
                                AdjustEventType.EXTRA_BAGGAGE_PURCHASE.id,
                                data.getExtraBaggageTotalPrice(), type
                            )
                        )

                    }

                    AncillaryType.SPEQ -> {
                        list.add(
                            AdditionalServicesDetails(
                                AdjustEventType.SPEQ_PURCHASE.id,
                                data.getSpeqTotalPrice(), type
                            )
                        )
                    }

                    AncillaryType.PETC_AVIH -> {
                        list.add(
                            AdditionalServicesDetails(
                                AdjustEventType.PETC_AVIH_PURCHASE.id,
                                data.getPetcAvihTotalPrice(), type
                            )
                        )
                    }

                    else -> {
                        // Types without an event id still get a slot, as null, which the caller
                        // skips.
                        list.add(null)
                    }
                }
            }
            return list
        }
        return arrayListOf()
    }

    private fun prepareAdditionalServicesPurchaseEventValue(type: AncillaryType): HashMap<String, String> {
        val parameters = hashMapOf<String, String>()
        // Only BAGGAGE, SPEQ and PETC_AVIH ever reach this method from
        // sendAdditionalServicesPurchase, so the "none" branch is not hit on that path.
        parameters[AdjustCustomParameter.CD_ITEM_TYPE.key] = when (type) {
            AncillaryType.BAGGAGE -> "Extra Baggage"
            AncillaryType.SPEQ -> "Sports Equipment"
            AncillaryType.PETC_AVIH -> "Pet"
            else -> "none"
        }
        return parameters
    }

    fun sendHamburgerMenuClickEvent(eventId: String? = null) {
        // The event is built and tracked only when isNotNullAndBlank(eventId) returns true;
        // otherwise the call does nothing.
        if (eventId.isNotNullAndBlank()) Adjust.trackEvent(AdjustEvent(eventId))
    }
}
