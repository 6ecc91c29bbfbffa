/*
 * Builds the network request objects for the profile's personal-information screen and keeps the
 * screen's editing state for as long as the ViewModel lives. Each prepare method creates a new
 * request from its arguments, the shared pageData and the fields on this class. The update request
 * also reads otp and otpSeq, so these must be set before prepareUpdateMemberRequest is called for
 * the one-time password to be sent. The nested factory passes pageData into the constructor.
 */
package com.weltatix.mobile.ui.profile.model

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetCityListMSRequest
import com.weltatix.mobile.network.requests.GetCityListRequest
import com.weltatix.mobile.network.requests.GetCountryPhoneRequest
import com.weltatix.mobile.network.requests.GetDistrictListRequest
import com.weltatix.mobile.network.requests.GetFFProgramDetailRequest
import com.weltatix.mobile.network.requests.GetOneTimeAwardPasswordRequest
import com.weltatix.mobile.network.requests.GetStateListMSRequest
import com.weltatix.mobile.network.requests.UpdateMemberRequest
import com.weltatix.mobile.network.requests.model.ConfirmationInfo
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYKeyValueBool
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYPersonalInfo
import com.weltatix.mobile.ui.common.util.model.PreferencesItem
import com.weltatix.mobile.ui.profile.PageDataProfile
import com.weltatix.mobile.ui.profile.model.enums.PreferencesType
import com.weltatix.mobile.util.CountryUtil

class FrPersonalViewModel(val pageData: PageDataProfile?) : ViewModel() {

    var oldMobilePhoneCode: String? = null
    var oldMobilePhone: String? = null
    var selectedPreferencesItem: PreferencesItem? = null
    var countryPhoneCodes = arrayListOf<THYCountryPhone>()
    var isUpdateMemberRequest: Boolean = false
    var oldEmail: String? = null
    var firstSet: Boolean = false

    fun prepareFFProgramDetailRequest(ffId: String) =
        GetFFProgramDetailRequest().also {
            it.setFfId(ffId)
        }

    fun prepareClickCominicationType(title: String): PreferencesItem {
        return PreferencesItem().also {
            // pageData is asserted non-null here, so calling this with a null pageData throws.
            // allItems receives the full preference list, and selectedItems receives a new list
            // holding only the entries whose isValue is true. For example, preferences [A=true,
            // B=false, C=true] give selectedItems [A, C].
            it.allItems = pageData!!.memberDetail.personalInfo.communicationPreference
            it.preferencesType = PreferencesType.COMMUNICATION_TYPE
            it.title = title
            it.selectedItems = arrayListOf<THYKeyValueBool>().also { selectedList ->
                pageData.memberDetail?.personalInfo?.communicationPreference
                    ?.filter { item -> item.isValue }
                    ?.let { selected -> selectedList.addAll(selected) }
            }
        }
    }

    fun prepareOneTimePasswordRequest() =
        GetOneTimeAwardPasswordRequest().also {
            // The flyer ID comes from the current login's msNumber, not from pageData.
            it.flyerID = THYApp.getInstance().loginInfo.msNumber
        }


    /**
     * Both fields start empty, so update requests carry no one-time password until a caller sets
     * them.
     */
    var otp: String = ""
    var otpSeq: String = ""

    var mailConfirmationSendWithText: Boolean = false

    var previousPage: String? = null

    var personalInfo: THYPersonalInfo? = null


    fun prepareUpdateMemberRequest(memberDetailInfoPersonalInfo: THYPersonalInfo?) =
        UpdateMemberRequest().also {
            val thyMemberDetailInfo = THYMemberDetailInfo()
            thyMemberDetailInfo.personalInfo = memberDetailInfoPersonalInfo
            // Every update request carries a confirmation with all three flags set to true,
            // whatever the caller passes.
            thyMemberDetailInfo.confirmationInfo =
                ConfirmationInfo(true, true, true)
            // Communication permissions are passed through unchanged from the loaded member
            // detail, and are null when pageData or its memberDetail is null.
            thyMemberDetailInfo.communicationsPermissionsInfo =
                pageData?.memberDetail?.communicationsPermissionsInfo
            // TextUtils.isEmpty treats null and "" as empty. The password and its sequence are
            // attached only as a pair; if either is missing, neither is sent.
            if (!TextUtils.isEmpty(otp) && !TextUtils.isEmpty(otpSeq)) {
                thyMemberDetailInfo.setOneTimePasswordSeq(otpSeq)
                thyMemberDetailInfo.setOneTimePassword(otp)
            }
            it.memberDetailInfo = thyMemberDetailInfo
        }

    fun prepareStateListMSRequest(countryCode: String) =
        GetStateListMSRequest().also {
            it.setCountryCode(countryCode)
        }


    fun prepareCityListRequest(countryCode: String?): GetCityListRequest =
        GetCityListRequest().also {
            it.setCountryCode(countryCode)
        }

    fun prepareCityListMSRequest(countryCode: String?, stateCode: String?): GetCityListMSRequest =
        GetCityListMSRequest().also {
            it.countryCode = countryCode
            it.stateCode = stateCode
        }

    fun prepareDistrictListRequest(cityCode: String?): GetDistrictListRequest =
        GetDistrictListRequest().also {
            it.setCityCode(cityCode)
        }

    /**
     * Builds the country phone-code request through CountryUtil. Its result can populate
     * countryPhoneCodes.
     */
    fun prepareCountryPhoneRequest(): GetCountryPhoneRequest = CountryUtil.getFlagWithPhoneRequest()

    class FrPersonalViewModelFactory(private val pageData: PageDataProfile?) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always returns an FrPersonalViewModel, so it fits only
            // requests for that class.
            return FrPersonalViewModel(pageData) as T
        }
    }
}
