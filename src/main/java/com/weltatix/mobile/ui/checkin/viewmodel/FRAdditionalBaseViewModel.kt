/*
 * Holds the check-in state behind a form for additional travel documents, wrapping a
 * PageDataCheckIn that supplies segments, APIS documents and flight info. It builds the
 * state-list, document-type and country-list requests. Three LiveData flags report which of the
 * state-list, document-type and lookup requests have loaded. Fields such as docTypeList,
 * countryInfo and countries are filled in from outside, and canSetFlights checks them before
 * flights are set. Segment and document getters read through to pageData on each access, so they
 * reflect its current contents.
 */
package com.weltatix.mobile.ui.checkin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.CountryResponseModel
import com.weltatix.mobile.network.requests.GetCountryListRequest
import com.weltatix.mobile.network.responses.model.THYApisDocumentData
import com.weltatix.mobile.network.responses.model.THYDocTypeItem
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.network.responses.model.THYSegment
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.DocumentType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

import java.util.Calendar
import java.util.Date

class FRAdditionalBaseViewModel(private val pageData: PageDataCheckIn) : ViewModel() {

    private val _area = MutableLiveData<THYKeyValue>()
    val area: LiveData<THYKeyValue>
        get() = _area

    private val _isLoadedLookupRequest = MutableLiveData<Boolean>()
    val isLoadedLookupRequest: LiveData<Boolean>
        get() = _isLoadedLookupRequest

    private val _isLoadedApisDocumentTypesRequest = MutableLiveData<Boolean>()
    val isLoadedApisDocumentTypesRequest: LiveData<Boolean>
        get() = _isLoadedApisDocumentTypesRequest

    private val _isLoadedStateListRequest = MutableLiveData<Boolean>()
    val isLoadedStateListRequest: LiveData<Boolean>
        get() = _isLoadedStateListRequest

    /**
     * Delegates to CheckInUtil and adds no state of its own.
     */
    fun getStateListRequest() = CheckInUtil.getStateListRequest()

    /**
     * Document types are requested for the current flight's segments with the ADDITIONAL document
     * type, so the list matches this flight.
     */
    fun getDocumentTypeRequest() = CheckInUtil.getApisDocumentTypesRequest(
        pageData.flight.segmentList,
        DocumentType.ADDITIONAL
    )

    /**
     * Defaults to the moment the ViewModel was built until a caller assigns the real departure
     * date.
     */
    var lastDepartureDate: Date = Calendar.getInstance().time

    var docTypeList: List<THYDocTypeItem> = ArrayList<THYDocTypeItem>()

    /**
     * Returns a new request object on each call, so callers never share an instance.
     */
    fun getCountryListRequest(): GetCountryListRequest {
        return GetCountryListRequest()
    }

    fun getApisInfo(passenger: THYPassenger?) = pageData.getApisInfo(passenger)

    /**
     * Starts with an empty country list and a null success flag, so it never needs a null check
     * before a response is stored.
     */
    var countryInfo: CountryResponseModel = CountryResponseModel(
        success = null,
        countryList = arrayListOf<THYKeyValueCountry>()
    )

    /**
     * Uses the LiveData value setter, so it must be called on the main thread.
     */
    fun setArea(value: THYKeyValue) {
        _area.value = value
    }

    /**
     * Returns null until setArea has been called.
     */
    fun getAreaValue(): THYKeyValue? = area.value

    val apisDocList: ArrayList<THYApisDocumentData>
        get() = pageData.apisDocumentList

    val countries = ArrayList<THYKeyValueCountry>()

    /**
     * Appends without any duplicate check, so repeated calls grow the list.
     */
    fun addToCountries(country: THYKeyValueCountry) {
        countries.add(country)
    }

    var country = THYKeyValueCountry()
    /**
     * Mutates the existing country object in place rather than replacing it, so any holder of that
     * reference sees the uppercased fixed code, APIS code and name.
     */
    fun setCountryInfo() {

        country.apply {
            apisCode = "usa".uppercase()
            code = "us".uppercase()
            name = "usa".uppercase()
        }

    }

    /**
     * Initialised to the current time at construction.
     */
    var selectedExpiryDateCalendar: Calendar = Calendar.getInstance()


    /**
     * Depends only on docTypeList passing isNotNullAndEmpty, because countryInfo has a non-null
     * type.
     */
    fun canSetFlights(): Boolean {
        return countryInfo != null && docTypeList.isNotNullAndEmpty()
    }

    val currentSegments: ArrayList<THYSegment>
        get() = pageData.flight.segmentList

    /**
     * Recomputed from the check-in's origin-destination flight list on each read.
     */
    val isAmericaArrivalFlight: Boolean
        get() = CheckInUtil.isAmericaArrivalFlight(pageData.checkInInfo.originDestinationFlightList)

    fun setIsLoadedLookupRequest(value: Boolean) {
        _isLoadedLookupRequest.value = value
    }

    fun setIsLoadedApisDocumentTypesRequest(value: Boolean) {
        _isLoadedApisDocumentTypesRequest.value = value
    }

    fun setIsLoadedStateListRequest(value: Boolean) {
        _isLoadedStateListRequest.value = value
    }
}
