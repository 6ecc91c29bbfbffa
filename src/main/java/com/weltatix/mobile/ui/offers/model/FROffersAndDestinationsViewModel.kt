/*
 * Keeps the state of a paged promotions list across configuration changes and builds the list's
 * network requests. prepareData restores the fields from a Bundle, and onSaveInstanceState writes
 * the same keys back out. prepareDataWhenPromotionsOrTagsNull instead seeds promotions and tags
 * from pageData. preparePromotionRequest turns the selected airports, the filter event, the page
 * number and the loading flag into a GetPromotionRequest, and prepareDataWithPromotionResponse
 * merges the reply into promotions and copies it into pageData. The isFilledWithInitialData flag
 * links these two paths, so the first response replaces the seeded list instead of being appended
 * to it.
 */
package com.weltatix.mobile.ui.offers.model

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.google.gson.reflect.TypeToken
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetPromotionCityGuideWithPromotionRequest
import com.weltatix.mobile.network.requests.GetPromotionRequest
import com.weltatix.mobile.network.responses.GetPromotionResponse
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.network.responses.model.THYPromotion
import com.weltatix.mobile.network.responses.model.THYPromotionInfo
import com.weltatix.mobile.ui.offers.PageDataOffers
import com.weltatix.mobile.ui.offers.util.enums.Continent
import com.weltatix.mobile.ui.offers.util.enums.PromotionType
import com.weltatix.mobile.ui.offers.util.enums.SortType
import com.weltatix.mobile.ui.offers.util.model.OffersSortAndFilterSelectionEvent
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject

import java.util.ArrayList

class FROffersAndDestinationsViewModel(val pageData: PageDataOffers) : ViewModel() {

    /**
     * Starts as an empty event rather than null. preparePromotionRequest dereferences it with !!,
     * so it must be non-null whenever a request is built.
     */
    var filterSelectionEvent: OffersSortAndFilterSelectionEvent? = OffersSortAndFilterSelectionEvent()
        private set
    var selectedFrom: THYPort? = null
    var selectedTo: THYPort? = null
    var promotions: ArrayList<THYPromotion>? = null
    var allTags: MutableList<String>? = null
    /**
     * True while promotions holds the copy taken from pageData rather than fetched pages. The next
     * prepareDataWithPromotionResponse empties the list and clears this flag.
     */
    var isFilledWithInitialData = false
        private set
    var totalItemCount: Int = 0
    var pastVisibleItemIndex: Int = 0
        private set
    var visibleItemCount: Int = 0
    /**
     * Sent as the request's page and starts at 1. When restored from a Bundle that has no entry
     * for it, getInt gives 0.
     */
    var pageNumber = 1
    /**
     * Sent inverted as the request's async flag, so while this is true, requests go out with async
     * set to false.
     */
    var loading = true
        private set
    var isFromClicked: Boolean = false
        private set

    fun setastVisibleItemIndex(pastVisibleItemIndex: Int) {
        this.pastVisibleItemIndex = pastVisibleItemIndex
    }

    fun setOffersSortAndFilterSelectionEvent(event: OffersSortAndFilterSelectionEvent?) {
        filterSelectionEvent = event
    }

    fun setIsLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setIsFilledWithInitialData(isFilledWithInitialData: Boolean) {
        this.isFilledWithInitialData = isFilledWithInitialData
    }

    fun setIsFromClicked(isFromClicked: Boolean?) {
        // A null argument is treated the same as false.
        this.isFromClicked = if (isFromClicked == true) true else false
    }

    /**
     * Reads back each key written by onSaveInstanceState. allTags is parsed from a JSON string
     * through Gson, and a missing departure port falls back to the app's home airport.
     */
    fun prepareData(savedInstanceState: Bundle) {
        filterSelectionEvent = savedInstanceState.getSerializable(
            FILTER_SELECTION_EVENT
        ) as OffersSortAndFilterSelectionEvent?
        selectedFrom = savedInstanceState.getSerializable(SELECTED_FROM) as THYPort?
        selectedTo = savedInstanceState.getSerializable(SELECTED_TO) as THYPort?
        promotions =
            savedInstanceState.getSerializable(PROMOTIONS) as ArrayList<THYPromotion>?
        allTags =
            THYApp.getInstance().gson.fromJson<List<*>>(
                savedInstanceState.getString(ALL_TAGS),
                object : TypeToken<List<String?>?>() {}.type
            ) as MutableList<String>?
        pageNumber = savedInstanceState.getInt(PAGE_NUMBER)
        loading = savedInstanceState.getBoolean(LOADING)
        isFilledWithInitialData = savedInstanceState.getBoolean(IS_FILLED_WITH_INITIAL_DATA)

        if (selectedFrom == null) {
            selectedFrom = THYApp.getInstance().homeAirPort
        }
    }

    /**
     * Seeds the list from the promotion info already held in pageData. It sets the flag so that
     * the first fetched page replaces this data rather than extending it.
     */
    fun prepareDataWhenPromotionsOrTagsNull() {
        allTags = pageData.getThyPromotionInfo().getAllTag()
        promotions =
            pageData.getThyPromotionInfo().getPromotions()
        isFilledWithInitialData = true
    }

    /**
     * Stores allTags as JSON text rather than as a Serializable, which matches the Gson parse in
     * prepareData.
     */
    fun onSaveInstanceState(): LocalPersistenceObject {
        val builder = LocalPersistenceObject.Builder()
        builder.putSerializable(SELECTED_FROM, selectedFrom)
        builder.putSerializable(SELECTED_TO, selectedTo)
        builder.putSerializable(PROMOTIONS, promotions)
        builder.putSerializable(FILTER_SELECTION_EVENT, filterSelectionEvent)
        builder.putString(
            ALL_TAGS,
            THYApp.getInstance().gson.toJson(allTags)
        )
        builder.putInt(PAGE_NUMBER, pageNumber)
        builder.putBoolean(LOADING, loading)
        builder.putBoolean(IS_FILLED_WITH_INITIAL_DATA, isFilledWithInitialData)
        return builder.build()
    }

    /**
     * Needs selectedFrom to be set and position to be a valid index into promotions, or the !! or
     * the list access throws. The departure city comes from the selected port and the arrival city
     * from that promotion's arrival airport.
     */
    fun prepareGetPromotionCityGuideWithPromotionRequest(position: Int): GetPromotionCityGuideWithPromotionRequest {
        val getPromotionCityGuideWithPromotionRequest = GetPromotionCityGuideWithPromotionRequest()
        getPromotionCityGuideWithPromotionRequest.departureCityCode = selectedFrom!!.city.cityCode
        getPromotionCityGuideWithPromotionRequest.arrivalCityCode =
            promotions!![position].arrivalAirport.city.cityCode
        return getPromotionCityGuideWithPromotionRequest
    }

    fun prepareDataWithPromotionResponse(getPromotionResponse: GetPromotionResponse) {
        allTags = getPromotionResponse.getResultInfo().getAllTag()
        // Example: after seeding with 10 cached offers, a first response of 20 leaves 20 items,
        // not 30. Later responses append, so a second page of 20 brings the total to 40.
        if (isFilledWithInitialData) {
            isFilledWithInitialData = false
            promotions!!.clear()
        }
        // promotions must already be non-null here, set either by prepareData or by
        // prepareDataWhenPromotionsOrTagsNull.
        promotions!!.addAll(getPromotionResponse.getResultInfo().getPromotions())

        // Keeps pageData's promotion info in step with this list, and creates that info when
        // pageData has none yet.
        if (pageData.getThyPromotionInfo() != null) {
            pageData.getThyPromotionInfo().setAlltag(allTags)
            pageData.getThyPromotionInfo().setPromotions(promotions)
        } else {
            pageData.setThyPromotionInfo(THYPromotionInfo(allTags, promotions))
        }
        loading = true
    }

    /**
     * Builds a request from the current selection, falling back to the app's home airport for the
     * departure and the country when no from-port is chosen.
     */
    fun preparePromotionRequest(): GetPromotionRequest {
        val request = GetPromotionRequest()

        if (selectedFrom != null) {
            request.setDepartureAirport(selectedFrom!!.getCode())

            // Prefers the city's country code and uses the port's own country code only when the
            // city's is empty. pageData.countryCodeString below still takes the city value even
            // when it is empty.
            if (!StringsUtil.isEmpty(selectedFrom!!.getCity().getCountry().getCode())) {
                request.setCountry(selectedFrom!!.getCity().getCountry().getCode())
            } else {
                request.setCountry(selectedFrom!!.getCountryCode())
            }
            pageData.countryCodeString = selectedFrom!!.getCity().getCountry().getCode()
        } else {
            request.setCountry(THYApp.getInstance().homeAirPort.getCity().getCountry().getCode())
            request.setDepartureAirport(THYApp.getInstance().homeAirPort.getCode())
            pageData.countryCodeString = THYApp.getInstance().homeAirPort.getCity().getCountry().getCode()
        }
        if (selectedTo != null) {
            request.setArrivalAirport(selectedTo!!.getCode())
        }
        request.setPromotionType(PromotionType.ALL)
        // A null or empty tag list is sent as a new empty list, never as null.
        if (filterSelectionEvent!!.getTags() == null || filterSelectionEvent!!.getTags().isEmpty()) {
            request.setTags(ArrayList())
        } else {
            request.setTags(filterSelectionEvent!!.getTags())
        }

        request.setPage(pageNumber)

        // SortType.NONE and Continent.WORLD add no restriction, so in those cases the matching
        // request fields are left unset.
        if (filterSelectionEvent!!.getSortType() != null) {
            if (filterSelectionEvent!!.getSortType() !== SortType.NONE) request.setSortType(
                filterSelectionEvent!!.getSortType()
            )
        }

        if (filterSelectionEvent!!.getContinent() != null) {
            if (filterSelectionEvent!!.getContinent() !== Continent.WORLD) request.setArrivalContinent(
                filterSelectionEvent!!.getContinent().getName()
            )
        }

        request.setVisaRequired(filterSelectionEvent!!.isVisaRequired())
        request.setAsync(!loading)

        return request
    }

    /**
     * Keys shared by onSaveInstanceState and prepareData. Changing one of them stops earlier saved
     * state from being restored.
     */
    companion object {
        private const val SELECTED_FROM = "selectedFrom"
        private const val SELECTED_TO = "selectedTo"
        private const val PROMOTIONS = "promotions"
        private const val FILTER_SELECTION_EVENT = "filterSelectionEvent"
        private const val ALL_TAGS = "allTags"
        private const val PAGE_NUMBER = "pageNumber"
        private const val LOADING = "LOADING"
        private const val IS_FILLED_WITH_INITIAL_DATA = "isFilledWithInitialData"
    }
}
