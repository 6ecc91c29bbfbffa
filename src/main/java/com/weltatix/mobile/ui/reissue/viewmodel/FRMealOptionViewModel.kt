/*
 * Builds the meal-update, meal-list, as-you-wish and web-URL requests for the selected flight, and
 * keeps the passenger's meal selection in step with the screen. The builders read pnr, last name,
 * `currentFlights` and `selectedFlightPos` from `pageData`, so that must be filled first. A single
 * meal goes through `selectedMeal`, `setUpdatePassengerMealRequest` and then
 * `setGetUpdateMealResponse`. Business as-you-wish meals are loaded by `setOnBusinessMealClicked`,
 * sent by `setUpdateBusinessMeals` and written back by `setBusinessMeals`. The two LiveData fields
 * are set with `postValue`, so observers receive the value later on the main thread.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.GetAsYouWishRequest
import com.weltatix.mobile.network.requests.GetMealListRequest
import com.weltatix.mobile.network.requests.GetWebUrlRequest
import com.weltatix.mobile.network.requests.UpdatePassengerMealRequest
import com.weltatix.mobile.network.requests.model.THYMealOption
import com.weltatix.mobile.network.requests.model.THYMealSegment
import com.weltatix.mobile.network.responses.GetAsYouWishResponse
import com.weltatix.mobile.network.responses.GetMealListResponse
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYBusinessMeal
import com.weltatix.mobile.network.responses.model.THYMealItem
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerMeal
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero

class FRMealOptionViewModel : ViewModel() {
    var pageData = BasePage()
    var mealListResponse: GetMealListResponse? = null
    var asYouWishResponse: GetAsYouWishResponse? = null
    var adapterPosition = 0

    var selectedMeal: THYMealItem? = null
    var selectedPassengerMeal: THYTravelerPassengerMeal? = null

    var selectedBusinessMeal1: THYBusinessMeal? = null
    var selectedBusinessMeal2: THYBusinessMeal? = null

    var isAsYouWishEligible = false
    var isAllDomestic = true
    var flightCount = 0
    var passengerCount = 0
    var flightIndex = 1

    /**
     * Fixed passenger index used only by `setUpdateBusinessMeals`; the single-meal builders take
     * the passenger rph as a parameter instead.
     */
    val passengerIndex = "1"

    /**
     * When `selectedMeal` has this code, `setUpdatePassengerMealRequest` adds segments regardless
     * of segment type; `deleteNoMeal` sends it as the old code.
     */
    val noMealCode = "NOML"
    /**
     * New meal code sent by `deleteNoMeal`.
     */
    val stdMealCode = "_SM_STD_MEAL"
    var urlRequestSent: Boolean = false

    private val _isUpdateBusinessMeals: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isUpdateBusinessMeals: LiveData<Boolean>
        get() = _isUpdateBusinessMeals

    private val _isTvAsYouWishMealVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isTvAsYouWishMealVisible: LiveData<Boolean>
        get() = _isTvAsYouWishMealVisible

    /**
     * Each call builds a new request. Only international, meal-selectable segments at the matching
     * position are added. For example, a wish segment index of 2 matches list index 1, the second
     * segment.
     */
    fun setUpdateBusinessMeals(): UpdatePassengerMealRequest {
        val updatePassengerMealRequest = UpdatePassengerMealRequest()
        val mealSegment = THYMealOption()
        val mealList = arrayListOf<String>()

        updatePassengerMealRequest.setPnrNumber(pageData.pnr)
        updatePassengerMealRequest.setLastName(pageData.lastName)
        updatePassengerMealRequest.setPassengerIndex(passengerIndex)

        val currentFlight = pageData.currentFlights[pageData.selectedFlightPos]
        currentFlight.flightSegments.forEachIndexed { index, thyBookingFlightSegment ->
            if (!thyBookingFlightSegment.isDomestic &&
                thyBookingFlightSegment.isMealSelectionAvailable &&
                index == selectedPassengerMeal?.segment?.index.getOrZero() - 1 // index is -1 than wishes segment index
            ) {
                val flightSegment = THYMealSegment().apply {
                    setRph(thyBookingFlightSegment.rph)
                    setCabinType(thyBookingFlightSegment.cabinType)
                }
                mealSegment.addFlightSegment(flightSegment)
            }
        }

        updatePassengerMealRequest.isAsYouWish = true

        updatePassengerMealRequest.setOriginDestinationOption(mealSegment)

        //there is more than one business class meal
        if (asYouWishResponse?.resultInfo != null && (asYouWishResponse?.resultInfo?.mealList?.size ?: 0) > 1 && selectedBusinessMeal1 != null && selectedBusinessMeal2 != null) {
            mealList.add(selectedBusinessMeal1!!.code)
            mealList.add(selectedBusinessMeal2!!.code)
            updatePassengerMealRequest.setMealList(mealList)
            return updatePassengerMealRequest
        } else if (selectedBusinessMeal1 != null) {
            mealList.add(selectedBusinessMeal1!!.code)
            updatePassengerMealRequest.setMealList(mealList)
            updatePassengerMealRequest.setOriginDestinationOption(mealSegment)
            return updatePassengerMealRequest
        }
        return updatePassengerMealRequest
    }

    /**
     * `selectedMeal` must be set before this call, because of the `!!` below. The old code is sent
     * only when the passenger already has a meal.
     */
    fun setUpdatePassengerMealRequest(
        passengerMeal: THYTravelerPassengerMeal,
        passengerRph: String
    ): UpdatePassengerMealRequest {
        val updatePassengerMealRequest = UpdatePassengerMealRequest()
        updatePassengerMealRequest.setPnrNumber(pageData.pnr)
        updatePassengerMealRequest.setLastName(pageData.lastName)
        if (passengerMeal.meal != null) {
            updatePassengerMealRequest.setOldMealCode(passengerMeal.meal.code)
        }

        updatePassengerMealRequest.setPassengerIndex(passengerRph)
        updatePassengerMealRequest.setNewMealCode(selectedMeal!!.code)

        // region - flight segments
        val mealSegment = THYMealOption()
        val currentFlight = pageData.currentFlights[pageData.selectedFlightPos]

        // Example: choosing NOML on a flight with a domestic and an international segment sends
        // both. Any other code sends only the international, meal-selectable segment whose rph
        // equals the passenger meal's segment rph.
        currentFlight.flightSegments.forEach { thyBookingFlightSegment ->
            if ((!thyBookingFlightSegment.isDomestic && // wishes are available only for international segments
                        thyBookingFlightSegment.isMealSelectionAvailable &&
                        thyBookingFlightSegment.rph == passengerMeal.segment.rph) || // only the selected segment is updated
                selectedMeal?.code == noMealCode // a no meal selection is sent for every segment
            ) {
                val flightSegment = THYMealSegment().apply {
                    setRph(thyBookingFlightSegment.rph)
                    setCabinType(thyBookingFlightSegment.cabinType)
                }
                mealSegment.addFlightSegment(flightSegment)
            }
        }
        // endregion

        updatePassengerMealRequest.setOriginDestinationOption(mealSegment)

        return updatePassengerMealRequest
    }

    /*
    Delete the user's selected NoMeal option from the order. With this request, the user no longer uses a NOML meal and gets Standard Meal
    instead.
    */
    fun deleteNoMeal(
        passengerMeal: THYTravelerPassengerMeal,
        passengerRph: String
    ): UpdatePassengerMealRequest {
        // Unlike `setUpdatePassengerMealRequest`, exactly one segment is sent, and its rph and
        // cabin type come from `passengerMeal.segment` rather than from the current flight.
        val updatePassengerMealRequest = UpdatePassengerMealRequest()
        updatePassengerMealRequest.setPnrNumber(pageData.pnr)
        updatePassengerMealRequest.setLastName(pageData.lastName)
        updatePassengerMealRequest.setOldMealCode(noMealCode)
        updatePassengerMealRequest.setPassengerIndex(passengerRph)
        updatePassengerMealRequest.setNewMealCode(stdMealCode)

        // region - flight segments
        val mealSegment = THYMealOption()
        val flightSegment = THYMealSegment().apply {
            setRph(passengerMeal.segment.rph)
            setCabinType(passengerMeal.segment.cabinType)
        }
        mealSegment.addFlightSegment(flightSegment)
        updatePassengerMealRequest.setOriginDestinationOption(mealSegment)

        // endregion
        return updatePassengerMealRequest
    }

    /**
     * The checked branch drops the regular meal; the other branch clears the as-you-wish list and
     * flag and stores `selectedMeal`. With a null `selectedPassengerMeal`, every safe call is
     * skipped and nothing changes.
     */
    fun setGetUpdateMealResponse() {
        if (selectedPassengerMeal?.isAsYouWishChecked.getOrFalse()) {
            selectedPassengerMeal?.meal = null
            selectedPassengerMeal?.isAsYouWish = true
        } else {
            selectedPassengerMeal?.asYouWishMealList = null
            selectedPassengerMeal?.isAsYouWishChecked = false
            selectedPassengerMeal?.meal = selectedMeal
            selectedPassengerMeal?.isAsYouWish = false
        }
    }

    /**
     * A null or empty list changes nothing and posts nothing, so earlier selections stay. A
     * one-entry list sets only meal 1 and clears meal 2. A two-entry list sets both. With three
     * entries, only the first is copied and meal 2 is cleared.
     */
    fun setOnBusinessMealClicked(passengerMeal: THYTravelerPassengerMeal) {
        if (!CollectionUtil.isNullOrEmpty(passengerMeal.asYouWishMealList)) {
            if (passengerMeal.asYouWishMealList.size >= 1) {
                // region - first business class meal option
                // New objects are created so that lists saved earlier keep their codes. The
                // second meal is cleared when the list now has one entry.
                selectedBusinessMeal1 = THYBusinessMeal()
                selectedBusinessMeal1?.code = passengerMeal.asYouWishMealList[0].code
                // endregion

                // a second meal option may also be present
                if (passengerMeal.asYouWishMealList.size == 2) {
                    // region - second business class meal option
                    selectedBusinessMeal2 = THYBusinessMeal()
                    selectedBusinessMeal2?.code = passengerMeal.asYouWishMealList[1].code
                    // endregion
                } else {
                    selectedBusinessMeal2 = null
                }
            }
            _isUpdateBusinessMeals.postValue(true)
        }
    }

    /**
     * Posts the current eligibility, so `isAsYouWishEligible` must be set before this call.
     */
    fun setTvAsYouWishMealVisible() {
        _isTvAsYouWishMealVisible.postValue(isAsYouWishEligible)
    }

    /**
     * The only field set on the request is the as-you-wish flag taken from `isAsYouWishEligible`.
     */
    fun setGetMealListRequest(): GetMealListRequest {
        val mealListRequest = GetMealListRequest()
        mealListRequest.setAsYouWish(isAsYouWishEligible)
        return mealListRequest
    }

    fun setGetAsYouWishRequest(segment: THYBookingFlightSegment): GetAsYouWishRequest {
        val asYouWishRequest = GetAsYouWishRequest()
        asYouWishRequest.async = true
        // Airline code and flight number are joined with no separator, e.g. "AB" and "123" give
        // "AB123".
        asYouWishRequest.flightNo = segment.flightCode.airlineCode + segment.flightCode.flightNumber
        asYouWishRequest.flightDate = DateUtil.dateToStringAsEnDateTimeFormat(segment.departureDate)
        return asYouWishRequest
    }

    /**
     * Returns a new request with no fields set here.
     */
    fun setGetWebUrlRequest(): GetWebUrlRequest {
        return GetWebUrlRequest()
    }

    /**
     * The list is replaced, not appended to, and both slots are added even when
     * `selectedBusinessMeal2` is null, so a non-null selection always ends with two entries.
     * Clearing `meal` matches the checked branch of `setGetUpdateMealResponse`.
     */
    fun setBusinessMeals(){
        selectedPassengerMeal?.isAsYouWish = true

        selectedPassengerMeal?.asYouWishMealList = arrayListOf()
        selectedPassengerMeal?.asYouWishMealList?.add(selectedBusinessMeal1)
        selectedPassengerMeal?.asYouWishMealList?.add(selectedBusinessMeal2)

        selectedPassengerMeal?.meal = null
    }
}
