/*
 * Holds the state of the personal info check-in form, with no constructor arguments. The screen
 * has to call readDataBundle and setPageData after creating it, and until then every page-data
 * getter reads an empty PageDataCheckIn made at construction. Compared with the infant form it
 * adds purpose of visit, country of residence and a loaded flag for document types. It also builds
 * the APIS document-type and country-list requests through CheckInUtil. setLastFlightDeparture
 * stores the departure date of the last segment of the last origin-destination flight for the
 * screen to use.
 */
package com.weltatix.mobile.ui.checkin.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.MernisInfoModel
import com.weltatix.mobile.network.requests.GetApisDocumentTypesRequest
import com.weltatix.mobile.network.requests.GetCountryListRequest
import com.weltatix.mobile.network.responses.model.THYApisCheckinInfo
import com.weltatix.mobile.network.responses.model.THYCheckinInfo
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.util.enums.ApisFormTypeCode
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.DocumentType
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import java.util.Calendar
import java.util.Date

class FRPersonalInfoViewModel : ViewModel() {

    // region Data
    var passenger: THYPassenger? = null
    var documentTypeCode: String? = null
    private var _isLoadedLookupRequest = MutableLiveData<Boolean>()
    var selectedBirthDateCalendar: Calendar = Calendar.getInstance()
    var selectedExpiryDateCalendar: Calendar = Calendar.getInstance()
    private var _isLoadedApisDocumentTypesRequest = MutableLiveData<Boolean>()
    var countryOfIssue: THYKeyValueCountry? = THYKeyValueCountry()
    var nationality: THYKeyValueCountry? = THYKeyValueCountry()
    var purposeOfVisit: THYKeyValue? = THYKeyValue()
    var countryOfResidence: THYKeyValueCountry? = THYKeyValueCountry()
    /**
     * Changed only through setApisCall. Nothing in this class reads it.
     */
    var firstSetApisCall = false
    private var _countryList = MutableLiveData<ArrayList<THYKeyValueCountry>>()
    /**
     * Replaced by setPageData. Reads made before that call see a blank PageDataCheckIn.
     */
    private var mutablePageData = PageDataCheckIn()
    var isScanned: Boolean = false
    var smartEngineOpened: Boolean = false
    var formTypeCode:ApisFormTypeCode? = null
    var lastFlightDepartureDate: Date? = null
    // endregion

    init {
        // Both flags start false, so observers get a "not loaded" value as soon as they subscribe.
        _isLoadedLookupRequest.value = false
        _isLoadedApisDocumentTypesRequest.value = false
        _countryList.value = ArrayList()
    }

    /**
     * The screen must call this itself. Until it does, passenger is null and pageDataApisInfo
     * passes null to getApisInfo.
     */
    fun readDataBundle(requireArguments: Bundle) {
        if (requireArguments.containsKey("bundleTagPassengers")) {
            // The typed getSerializable overload exists only from API 33 on
            passenger = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments.getSerializable("bundleTagPassengers", THYPassenger::class.java)
            } else {
                requireArguments.getSerializable("bundleTagPassengers") as? THYPassenger
            }
        }
        if (requireArguments.containsKey("formTypeCode")) {
            formTypeCode = ApisFormTypeCode.parse(requireArguments.getInt("formTypeCode"))
        }
    }

    // region Getters
    val pageDataCheckIn: PageDataCheckIn
        get() = mutablePageData

    fun setPageData(pageData: PageDataCheckIn) {
        mutablePageData = pageData
    }

    val pageDataCheckinInfo: THYCheckinInfo?
        get() = pageDataCheckIn.checkInInfo

    fun setLastFlightDeparture(){
        val originDestinationFlightList = pageDataCheckinInfo?.originDestinationFlightList
        // Takes the last origin-destination flight. With three flights, for example, it picks
        // index 2 and then that flight's segment list.
        val segmentList = originDestinationFlightList?.get(originDestinationFlightList.size - 1)?.segmentList
        // The !! throws NullPointerException if checkInInfo, the flight list or the segment list
        // was null along the way. The last segment's departure date is stored.
        lastFlightDepartureDate = segmentList!![segmentList.size - 1].departureDate
    }

    val pageDataApisInfo: THYApisCheckinInfo?
        get() {
            return pageDataCheckIn.getApisInfo(passenger)
        }

    // endregion

    // region SharedFunctionArea
    fun setIsScanned(isScanned: Boolean) {
        this.isScanned = isScanned
    }

    fun isInfant(): Boolean {
        return passenger?.passengerTypeCode == PassengerTypeCode.INF
    }

    fun setCountryIssue() {
        countryOfIssue = pageDataApisInfo?.countryOfIssuance
    }

    val documentTypeRequest: GetApisDocumentTypesRequest
        get() = CheckInUtil.getApisDocumentTypesRequest(pageDataCheckIn.flight.segmentList, DocumentType.PRIMARY)

    val countryListRequest: GetCountryListRequest
        get() = CheckInUtil.getCountryListRequest()

    fun isTurkishPassenger(): Boolean {
        return passenger?.tckn.isNotNullAndEmpty() && passenger?.tckn != "0"
    }

    fun getPassengerGender(): GenderType {
        return GenderType.getGenderTypeByPrefix(passenger?.namePrefix)
    }

    fun getPassengerDateOfBirth() = passenger?.dateOfBirth

    fun setIsLoadedLookupRequest(isLoaded: Boolean) {
        _isLoadedLookupRequest.value = isLoaded
    }

    fun setIsLoadedApisDocumentTypesRequest(isLoaded: Boolean) {
        _isLoadedApisDocumentTypesRequest.value = isLoaded
    }

    val isAmericaDepartureFlight: Boolean
        get() {
            // Worked out again on every read from the origin-destination flight list.
            return CheckInUtil.isAmericaDepartureFlight(pageDataCheckIn.checkInInfo.originDestinationFlightList)
        }

    val isDomestic: Boolean
        get() = pageDataCheckIn.checkInInfo.isDomestic

    val mernisData: MernisInfoModel?
        get() = pageDataCheckIn.adultMernisInfo
    // endregion

    fun setCountryList(list: ArrayList<THYKeyValueCountry>?) {
        _countryList.value = list
    }

    fun setEngineOpened(isOpened: Boolean) {
        smartEngineOpened = isOpened
    }

    val isOpenScanner: Boolean
        get() = pageDataCheckIn.checkInInfo?.isApisCaptureOpenCamera.getOrFalse()

    fun setApisCall(flag: Boolean) {
        firstSetApisCall = flag
    }

    val isLoadedLookupRequest : LiveData<Boolean>
        get() = _isLoadedLookupRequest

    val isLoadedApisDocumentTypesRequest : LiveData<Boolean>
        get() = _isLoadedApisDocumentTypesRequest

    val countryList: LiveData<ArrayList<THYKeyValueCountry>>
        get() = _countryList

    val countryListAsArrayList: ArrayList<THYKeyValueCountry>
        get() = _countryList.value ?: ArrayList()
}
