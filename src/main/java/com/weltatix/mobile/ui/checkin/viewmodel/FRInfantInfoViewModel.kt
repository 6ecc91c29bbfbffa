/*
 * Holds the state of an infant's check-in info form. It reads the passenger and form type from the
 * fragment arguments when it is built, and keeps the birth and expiry calendars and the country
 * choices that the screen edits. The nested factory injects the page data, and the getters pass
 * through to it for APIS info, check-in info, the domestic flag, the scanner flag and infant
 * MERNIS data. The country list and the lookup-loaded flag are exposed as LiveData and fed by
 * setters that call setValue, so those setters belong on the main thread. readDataBundle runs in
 * init, so passenger is already set before any getter hands it to getApisInfo.
 */
package com.weltatix.mobile.ui.checkin.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.MernisInfoModel
import com.weltatix.mobile.network.responses.model.THYApisCheckinInfo
import com.weltatix.mobile.network.responses.model.THYCheckinInfo
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.util.enums.ApisFormTypeCode
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import java.util.Calendar

class FRInfantInfoViewModel(val pageDataCheckIn: PageDataCheckIn,val requireArguments: Bundle) :
    ViewModel() {

    // region Data
    var passenger: THYPassenger? = null
    var documentTypeCode: String? = null
    /**
     * Nothing seeds this in init, so observers receive nothing until setIsLoadedLookupRequest is
     * first called.
     */
    private var _isLoadedLookupRequest = MutableLiveData<Boolean>()
    /**
     * Both calendars start at the moment of construction until the screen replaces them.
     */
    var selectedBirthDateCalendar: Calendar = Calendar.getInstance()
    var selectedExpiryDateCalendar: Calendar = Calendar.getInstance()
    /**
     * These start as empty instances rather than null, but setCountryIssue can set countryOfIssue
     * to null when no APIS info is found.
     */
    var countryOfIssue: THYKeyValueCountry? = THYKeyValueCountry()
    var nationality: THYKeyValueCountry? = THYKeyValueCountry()
    private var _countryList = MutableLiveData<ArrayList<THYKeyValueCountry>>()
    var isScanned: Boolean = false
    var smartEngineOpened: Boolean = false
    var formTypeCode: ApisFormTypeCode? = null
    // endregion

    init {
        readDataBundle()
        _countryList.value = ArrayList()
    }

    /**
     * Both keys are optional, and a missing key leaves its field null. Before API 33 the safe cast
     * turns a value of another type into null instead of throwing.
     */
    private fun readDataBundle() {
        if (requireArguments.containsKey("bundleTagPassengers")) {
            // The typed getSerializable overload exists only from API 33 on
            passenger = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments.getSerializable("bundleTagPassengers", THYPassenger::class.java)
            } else {
                requireArguments.getSerializable("bundleTagPassengers") as? THYPassenger
            }
        }
        if (requireArguments.containsKey("formTypeCode")) {
            // The form type travels as an int in the bundle and is turned into the enum here.
            formTypeCode = ApisFormTypeCode.parse(requireArguments.getInt("formTypeCode"))
        }
    }

    // region Getters
    val pageDataApisInfo: THYApisCheckinInfo?
        get() {
            // The lookup runs again on every read, so it follows any later change to passenger.
            return pageDataCheckIn.getApisInfo(passenger)
        }

    val pageDataCheckinInfo: THYCheckinInfo?
        get() {
            return pageDataCheckIn.checkInInfo
        }

    val isLoadedLookupRequest: LiveData<Boolean>
        get() = _isLoadedLookupRequest

    val countryList: LiveData<ArrayList<THYKeyValueCountry>>
        get() = _countryList

    /**
     * Falls back to a new empty list when the LiveData holds null, for example after
     * setCountryList(null). That fallback list is not stored back.
     */
    val countryListAsArrayList: ArrayList<THYKeyValueCountry>
        get() = _countryList.value ?: ArrayList()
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

    fun isTurkishPassenger(): Boolean {
        // A tckn of "0" counts as no number, so the passenger must also pass isNotNullAndEmpty and
        // have any value other than "0".
        return passenger?.tckn.isNotNullAndEmpty() && passenger?.tckn != "0"
    }

    fun getPassengerGender(): GenderType {
        return GenderType.getGenderTypeByPrefix(passenger?.namePrefix)
    }

    fun getPassengerDateOfBirth() = passenger?.dateOfBirth

    fun setIsLoadedLookupRequest(isLoaded: Boolean) {
        _isLoadedLookupRequest.value = isLoaded
    }

    val isDomestic: Boolean
        get() = pageDataCheckIn.checkInInfo.isDomestic

    val mernisData: MernisInfoModel?
        get() = pageDataCheckIn.infantMernisInfo
    // endregion

    fun setEngineOpened(isOpened: Boolean) {
        smartEngineOpened = isOpened
    }

    val isOpenScanner: Boolean
        get() = pageDataCheckIn.checkInInfo?.isApisCaptureOpenCamera.getOrFalse()

    fun setCountryList(list: ArrayList<THYKeyValueCountry>?) {
        _countryList.value = list
    }

    /**
     * A factory is needed because the view model takes constructor arguments. The unchecked cast
     * assumes modelClass is FRInfantInfoViewModel.
     */
    class FRInfantInfoViewModelFactory(val pageDataCheckIn: PageDataCheckIn,val requireArguments: Bundle) : ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRInfantInfoViewModel(pageDataCheckIn,requireArguments) as T
        }
    }
}
