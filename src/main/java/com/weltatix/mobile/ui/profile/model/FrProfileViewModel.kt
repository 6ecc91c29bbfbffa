/*
 * Builds the profile screen's section cards from the member detail and payment list in pageData,
 * and publishes them through preferencesItemList. setMemberDetailResponse stores a fetched member
 * detail in pageData and copies the email and KYC status into the THYApp singleton. It does not
 * rebuild the cards, so prepareAdapterItems has to run afterwards. Each helper it calls rereads
 * pageData and replaces its own private list. The KYC status and a stored preference decide
 * whether two of the cards appear.
 */
package com.weltatix.mobile.ui.profile.model

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYPreferencesInfo
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.common.util.model.PreferencesItem
import com.weltatix.mobile.ui.kyc.util.model.KycProfilePageItemStatus
import com.weltatix.mobile.ui.profile.PageDataProfile
import com.weltatix.mobile.ui.profile.model.enums.ProfileSelectionType
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.MissingConfirmationFlow
import com.weltatix.mobile.util.enums.StatusCode

class FrProfileViewModel(val pageData: PageDataProfile?) : ViewModel() {

    private var _preferencesItemList = MutableLiveData<ArrayList<PreferencesItem>>()
    val preferencesItemList: LiveData<ArrayList<PreferencesItem>> get() = _preferencesItemList

    private var _paymentList: ArrayList<THYKeyValue> = ArrayList<THYKeyValue>()
    private var _wishList: ArrayList<THYKeyValue> = ArrayList<THYKeyValue>()
    private var _personalInfo: ArrayList<THYKeyValue> = ArrayList<THYKeyValue>()
    private var _preferencesList: ArrayList<THYKeyValue> = ArrayList<THYKeyValue>()

    var missingInfoList: ArrayList<String>? = null
    var missingSize: Int = 0
    var toBiometrics: Boolean = false

    init {
        // This is set synchronously so the LiveData is never null. The list posted below is
        // delivered later, so until then observers see this empty list.
        this._preferencesItemList.value = ArrayList()
        prepareAdapterItems()
    }

    fun setMemberDetailResponse(getMemberDetailResponse: GetMemberDetailResponse?) {
        if (getMemberDetailResponse != null) {
            // This status only switches the flow to CONTINUE; the member detail is still read from
            // the same response.
            if (getMemberDetailResponse.statusCode == StatusCode.REDIRECT_PROFILE_CONFIRMATION.code) {
                pageData?.missingConfirmationFlow = MissingConfirmationFlow.CONTINUE
            }
            val memberResponse = getMemberDetailResponse.memberDetailInfo
            if (memberResponse != null) {
                // The app-wide flag is the inverse of isEmailConfirmed.
                THYApp.getInstance().isEmailConfirmationNeeded = !memberResponse.personalInfo.isEmailConfirmed()
                THYApp.getInstance().emailConfirmationStatus = memberResponse.personalInfo.emailAddressStatus
                THYApp.getInstance().loginInfo.isKycProfilePageItemStatus = memberResponse.isKycProfilePageItemStatus
                pageData?.memberDetail = memberResponse
            }


        }
    }

    /**
     * The helpers run first because createPreferencesItem reads their lists. The cards then follow
     * a fixed order: info, preferences, payment, travel, and then verification and wishlist when
     * they are enabled.
     */
    fun prepareAdapterItems() {
        setPaymentList()
        setPersonalInfo()
        setWishList()
        setPreferencesList()

        val preferencesItems = ArrayList<PreferencesItem>()

        preferencesItems.add(
            createPreferencesItem(
                R.string.MyInfo,
                R.string.MyInfoContent,
                _personalInfo,
                ProfileSelectionType.INFO
            )
        )

        preferencesItems.add(
            createPreferencesItem(
                R.string.MyPreferences,
                R.string.MyPreferencesContent,
                _preferencesList,
                ProfileSelectionType.PREFERENCES
            )
        )

        preferencesItems.add(
            createPreferencesItem(
                R.string.MyPaymentDetails,
                R.string.MyPaymentDetailsContent,
                _paymentList,
                ProfileSelectionType.PAYMENT
            )
        )

        // No list is passed here, so the travel card always shows its description text.
        preferencesItems.add(
            createPreferencesItem(
                R.string.MyTravellingCompanions,
                R.string.MyTravellingCompanionsContent,
                null,
                ProfileSelectionType.TRAVEL
            )
        )

        // The verification card appears whenever loginInfo exists and its KYC status is anything
        // other than HIDDEN. That null check also covers the loginInfo read inside
        // createPreferencesItem.
        if (THYApp.getInstance().loginInfo != null && THYApp.getInstance().loginInfo.isKycProfilePageItemStatus != KycProfilePageItemStatus.HIDDEN) {
            preferencesItems.add(
                createPreferencesItem(
                    R.string.IdVerificationProfileTitle,
                    R.string.IdVerificationProfileDesc,
                    null,
                    ProfileSelectionType.VERIFICATION
                )
            )
        }

        // The wishlist card is shown by default when the preference has never been stored.
        if (Preferences.getBoolean(Preferences.Keys.IS_FAVORITE_CITIES_ACTIVE, true)) {
            preferencesItems.add(
                createPreferencesItem(
                    R.string.MyWishlist,
                    R.string.MyWishlistContent,
                    _wishList,
                    ProfileSelectionType.WISHLIST
                )
            )
        }

        // postValue works from any thread. If it is called twice before delivery, only the last
        // list reaches observers.
        this._preferencesItemList.postValue(preferencesItems)
    }

    private fun createPreferencesItem(
        titleId: Int,
        descriptionId: Int,
        list: ArrayList<THYKeyValue>?,
        type: ProfileSelectionType
    ): PreferencesItem {
        return PreferencesItem().apply {
            title = Strings.getString(titleId)
            // A card shows either its description (when the list is null or empty) or its summary
            // items, never both. Example: a member with no job title gets the MyInfoContent text
            // on the info card.
            if (list.isNullOrEmpty()) {
                description = Strings.getString(descriptionId)
            } else {
                selectedItems = list
            }
            profileSelectionType = type
            if (type == ProfileSelectionType.VERIFICATION) {
                kycProfilePageItemStatus = THYApp.getInstance().loginInfo.isKycProfilePageItemStatus
            }
        }
    }

    private fun setWishList() {
        val wishItems: ArrayList<THYKeyValue> = ArrayList<THYKeyValue>()
        // Each wishing city becomes an entry that carries only its name. Without wishing cities,
        // the list is replaced by an empty one.
        if (pageData?.memberDetail?.wishingCities != null) {
            for (city in pageData.memberDetail.wishingCities.cityList) {
                wishItems.add(
                    THYKeyValue(
                        "",
                        city.name
                    )
                )
            }
        }
        this._wishList = wishItems
    }

    private fun setPreferencesList() {
        val preferenceItems: ArrayList<THYKeyValue> = ArrayList<THYKeyValue>()
        val memberDetailInfo: THYMemberDetailInfo? = pageData?.memberDetail

        // personalInfo must be present too, even though it is not read here; otherwise the
        // preferences card falls back to its description.
        if (memberDetailInfo != null && memberDetailInfo.personalInfo != null && memberDetailInfo.preferencesInfo != null) {
            val preferencesInfo: THYPreferencesInfo = memberDetailInfo.preferencesInfo

            if (preferencesInfo.loginPreferences != null) {
                // All login options are added whatever their isValue, followed by the meal and
                // then the seat preference.
                preferenceItems.addAll(preferencesInfo.loginPreferences)
            }

            if (preferencesInfo.mealPreference != null) {
                preferenceItems.add(preferencesInfo.mealPreference)
            }

            if (preferencesInfo.seatPreferences != null) {
                preferenceItems.add(preferencesInfo.seatPreferences)
            }
        }

        this._preferencesList = preferenceItems
    }

    private fun setPersonalInfo() {
        val personalInfoItems: ArrayList<THYKeyValue> = ArrayList<THYKeyValue>()
        val memberDetailInfo: THYMemberDetailInfo? = pageData?.memberDetail
        // The info card summarises only the job title, so it has at most one entry, and only when
        // the name is non-empty.
        if ((memberDetailInfo != null) && (memberDetailInfo.interestInfo != null) &&
            (memberDetailInfo.interestInfo.jobTitle != null) &&
            !TextUtils.isEmpty(memberDetailInfo.interestInfo.jobTitle.name)
        ) {
            personalInfoItems.add(
                THYKeyValue(
                    "",
                    memberDetailInfo.interestInfo.jobTitle.name
                )
            )
        }
        this._personalInfo = personalInfoItems
    }

    private fun setPaymentList() {

        // A missing list yields an empty one, so the payment card shows its description.
        if (pageData?.paymentInfoList == null) {
            _paymentList = ArrayList<THYKeyValue>()
        } else {
            val paymentInfoItems: ArrayList<THYKeyValue> = ArrayList<THYKeyValue>()
            val paymentListDetail: List<THYPreferencesPaymentInfoItem> =
                pageData?.paymentInfoList ?: emptyList()
            for (paymentInfoItem in paymentListDetail) {
                paymentInfoItems.add(
                    THYKeyValue(
                        paymentInfoItem.code,
                        paymentInfoItem.name
                    )
                )
            }
            this._paymentList = paymentInfoItems
        }
    }

    fun setUsccPopUpIsShown() {
        // The stored key is the enum's key with a fixed suffix appended, so any reader must build
        // the same key. The value written is false.
        Preferences.setBoolean(
            Preferences.Keys.USCC_POPUP_IS_SHOWN.key + "1.41.3",
            false
        )
    }

    fun setAdvanziaPopUpIsShown() {
        Preferences.setBoolean(
            Preferences.Keys.ADVANZIA_POPUP_IS_SHOWN.key + "1.41.3",
            false
        )
    }

    class FRProfileViewModelFactory(val pageData: PageDataProfile) :
        ViewModelProvider.Factory {
        /**
         * This factory requires a non-null pageData, although the constructor also accepts null.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FrProfileViewModel(pageData) as T
        }
    }
}
