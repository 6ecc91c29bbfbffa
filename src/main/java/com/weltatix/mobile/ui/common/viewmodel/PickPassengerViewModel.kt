/*
 * Keeps the passenger-picking state for a booking page: a working list of travelers, the list
 * items that pair each traveler with a requested passenger type, and a subset set aside for an
 * identity check. Passengers come from local storage or from the caller, are sorted with the
 * logged-in member first, are numbered, and then get type codes from the list items. The check
 * methods write into shared flags and lists that the caller reads afterwards. The fare-notes
 * method compares a request built from pageData with the one stored there, and exposes the new
 * request only when they differ.
 */
package com.weltatix.mobile.ui.common.viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetFareNotesRequest
import com.weltatix.mobile.network.requests.GetUpdateCompanionRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.common.util.enums.PassengerProviderType
import com.weltatix.mobile.ui.common.util.model.PassengerListItem
import com.weltatix.mobile.ui.profile.model.enums.CitizienType
import com.weltatix.mobile.util.SavedPassengerUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.flight.FlightUtil

class PickPassengerViewModel : ViewModel() {
    var pageData: BasePage? = null
    var moduleType: ModuleType? = null
    val loginInfo: THYMemberDetailInfo?
        get() = THYApp.getInstance().loginInfo
    val isUserLoggedIn: Boolean
        get() = loginInfo != null

    val hasDiscountedPassengerType: Boolean
        get() = pageData?.hasDiscountedPassengerType().getOrFalse()
    /**
     * Stays null until createFareNotesCache finds a changed request, and nothing here sets it back
     * to null.
     */
    var getBrandFareNotesReq: GetFareNotesRequest? = null
        private set
    val isBrandFareNotesClientCacheActive: Boolean
        get() = THYApp.getInstance().brandFareNotesClientCacheActive.getOrFalse()

    var skyScannerSr: String?
        get() = THYApp.getInstance().skyScannerSr
        set(skyScannerSr) {
            THYApp.getInstance().skyScannerSr = skyScannerSr
        }

    val flightList: List<THYOriginDestinationOption>
        get() = pageData?.selectedFlights.orEmpty()

    val passengers: MutableList<THYTravelerPassenger> = ArrayList()
    val passengerListItems: MutableList<PassengerListItem> = ArrayList()
    /**
     * Only setIsPassengerHasFfid adds to this list, and nothing here clears it, so entries build
     * up across calls.
     */
    val travelerPassengersForMernisCheck = ArrayList<THYTravelerPassenger>()

    /**
     * Set to true by setIsPassengerContainsSameFields and never reset to false in this class.
     */
    var isPassengerContainsSameFields = false
    var isPassengerCompareDialogShowed = false
    var groupPosition = 0

    fun loadStoredPassengers() {
        passengers.clear()
        passengers.addAll(SavedPassengerUtil.getLocalStoredPassengers())
    }

    fun setPassengers(items: List<THYTravelerPassenger>) {
        passengers.clear()
        passengers.addAll(items)
    }

    fun setPassengerListItems(list: List<PassengerListItem>?) {
        // A null list leaves the current items in place instead of emptying them.
        list ?: return
        passengerListItems.clear()
        passengerListItems.addAll(list)
    }

    fun setPassengerIndexes() {
        // Numbering continues from the stored passengers' next index with a pre-increment, so a
        // next index of 3 numbers the non-local passengers 4, 5 and so on, while LOCAL passengers
        // keep their index.
        var counter = SavedPassengerUtil.getNextPassengerIndex(SavedPassengerUtil.getLocalStoredPassengers())
        passengers.forEach {
            if (it.passengerProviderType != PassengerProviderType.LOCAL) {
                it.passengerIndex = ++counter
            }
        }
    }

    fun setPassengerTypeCodes(): List<THYTravelerPassenger> {
        return mutableListOf<THYTravelerPassenger>().apply {
            passengerListItems.forEach {
                // This changes the passenger objects held by the list items, so the returned list
                // holds those same instances with their type codes overwritten.
                it.headerItem.thyTravelerPassenger.passengerTypeCode = it.thyPassengerTypeReq.typeCode
                add(it.headerItem.thyTravelerPassenger)
            }
        }
    }

    fun sortPassengers() {
        if (isUserLoggedIn) {
            // The logged-in member goes first, the rest are sorted by name
            val selectedPassenger =
                passengers.find { loginInfo?.name?.fullName == it.fullName }
            val remainingPassengers = passengers.filterNot {
                loginInfo?.name?.fullName == it.fullName
            }.sortedWith { p1, p2 ->
                p1.fullName.compareTo(p2.fullName, ignoreCase = true)
            }.toMutableList()
            selectedPassenger?.let { remainingPassengers.add(0, it) }
            // The sorted result is a new list, so it replaces the contents of passengers through
            // setPassengers.
            setPassengers(remainingPassengers)
        } else {
            passengers.sortWith { p1, p2 ->
                p1.fullName.compareTo(p2.fullName, ignoreCase = true)
            }
        }
    }

    fun setIsPassengerContainsSameFields(travelerPassengers: ArrayList<THYTravelerPassenger>) {
        travelerPassengers.forEachIndexed { index, thyTravelerPassenger ->
            for (i in index + 1 until travelerPassengers.size) {
                // Whitespace is removed and the comparison ignores case, so "Ann Lee" and "annlee"
                // count as the same name. Each pair is checked once, with i above index.
                val firstPassenger = thyTravelerPassenger.fullName.replace("\\s".toRegex(), "")
                val secondPassenger = travelerPassengers[i].fullName.replace("\\s".toRegex(), "")
                if (firstPassenger.equals(secondPassenger, true)) {
                    isPassengerContainsSameFields = true
                }
            }
        }
    }

    fun setIsPassengerHasFfid(travelerPassengers: ArrayList<THYTravelerPassenger>) {
        travelerPassengers.forEach {
            // A passenger is set aside if the document type is TC with no ffNumber, or if the
            // passenger type code is CD, whatever the document.
            val citizienId = it.docType == CitizienType.TC.getName() && it.ffNumber.isNullOrEmpty()
            val childPassenger = it.passengerTypeCode == PassengerTypeCode.CD

            if (citizienId || childPassenger) {
                travelerPassengersForMernisCheck.add(it)
            }
        }
    }

    fun createFareNotesCache() {
        val gson = Gson()
        // pageData must already be set, because the !! throws when it is null.
        val requestPage = gson.toJson(pageData!!.getFareNotesRequest)
        val cachedPage = if (requestPage != null && pageData!!.getFareNotesRequest != null) {
            // The tag field is removed from both requests so that it plays no part in the
            // comparison at the cached-versus-new check.
            gson.fromJson(requestPage, JsonObject::class.java).apply { remove(JSON_TAG) }
        } else {
            null
        }

        val fareNotesViewModel = FlightUtil.createFareViewModel(
            pageData?.optionList,
            pageData?.isDomesticFlight.getOrFalse()
        )
        val getFareNotesReq = FlightUtil.createFareNotesReq(
            pageData,
            fareNotesViewModel,
            null,
            moduleType
        )
        val getFareNotesReqs = gson.toJson(getFareNotesReq)
        val clientCache = if (getFareNotesReqs != null && getFareNotesReq != null) {
            gson.fromJson(getFareNotesReqs, JsonObject::class.java).apply { remove(JSON_TAG) }
        } else {
            null
        }

        // The new request is published when no stored request exists or when any field other than
        // tag differs. Equal requests leave getBrandFareNotesReq as it was.
        if (cachedPage == null || cachedPage != clientCache) {
            getBrandFareNotesReq = getFareNotesReq
        }
        // A copy made by Utils.deepClone becomes the stored request that the next call compares
        // against.
        pageData?.getFareNotesRequest = Utils.deepClone(getFareNotesReq)
    }

    fun getCompanionUpdateReq(thyTravelerPassenger: THYTravelerPassenger): GetUpdateCompanionRequest {
        val companionUpdateRequest = GetUpdateCompanionRequest()
        // The request always has addSelf set to true and carries the given passenger as the air
        // traveler.
        companionUpdateRequest.setAddSelf(true)
        companionUpdateRequest.setAirTraveler(thyTravelerPassenger)

        return companionUpdateRequest
    }

    companion object {
        private const val JSON_TAG = "tag"
    }
}
