package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetCityListRequest
import com.weltatix.mobile.network.requests.GetDistrictListRequest
import com.weltatix.mobile.network.requests.UpdateMemberRequest
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueBool
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYPersonalInfo
import com.weltatix.mobile.ui.profile.model.enums.AddressType

class FREditAddressViewModel(val pageData: PageDataMiles) : ViewModel() {

    /**
     * The member's personal info the form is filled from and the edits are written into.
     */
    var thyPersonalInfo: THYPersonalInfo? = null

    /**
     * The page's personal info. Setting it (from the page or from an update response) also
     * refreshes the form's copy and, when not null, the page data.
     */
    var personalInfo: THYPersonalInfo?
        get() = thyPersonalInfo
        set(value) {
            thyPersonalInfo = value
            if (value != null) {
                pageData.personalInfo = value
            }
        }

    private var selectedCountry: THYKeyValueCountry? = null
    private var selectedCity: THYKeyValue? = null
    private var selectedArea: THYKeyValueBool? = null

    fun prepareGetCityListRequest(countryCode: String?): GetCityListRequest =
        GetCityListRequest().also {
            it.setCountryCode(countryCode)
        }

    fun prepareGetDistrictListRequest(cityCode: String?): GetDistrictListRequest =
        GetDistrictListRequest().also {
            it.setCityCode(cityCode)
        }

    /**
     * A country is required; a chosen country needs a city, and a chosen city needs an area. The
     * selection is kept for prepareMemberDetailInfo.
     */
    fun isValid(country: THYKeyValueCountry?, city: THYKeyValue?, area: THYKeyValueBool?): Boolean {
        selectedCountry = country
        selectedCity = city
        selectedArea = area
        return country != null && city != null && area != null
    }

    /**
     * Writes the form into the personal info. Index 0 is home; any other index, -1 included, is work.
     */
    fun prepareMemberDetailInfo(address: String, selectedAddressType: Int, zipCode: String) {
        val info = thyPersonalInfo ?: return
        info.setModified(true)
        info.address = address
        if (selectedAddressType == 0) {
            info.addressType = AddressType.HOME.type
        } else {
            info.addressType = AddressType.WORK.type
        }
        // A missing phone country code is sent as "0".
        if (info.phoneCountryCode == null) {
            info.phoneCountryCode = "0"
        }
        selectedArea?.let { info.area = it }
        selectedCity?.let { info.city = it }
        selectedCountry?.let { info.country = it }
        info.zipCode = zipCode
    }

    fun prepareUpdateMemberRequest(): UpdateMemberRequest =
        UpdateMemberRequest().also {
            val memberDetailInfo = THYMemberDetailInfo()
            memberDetailInfo.personalInfo = thyPersonalInfo
            it.memberDetailInfo = memberDetailInfo
        }

    class FREditAddressViewModelFactory(private val pageData: PageDataMiles) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FREditAddressViewModel(pageData) as T
        }
    }
}
