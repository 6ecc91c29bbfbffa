/*
 * Keeps the member data and display text behind the miles screen. handleMemberDetailResponse
 * copies a member-detail response into the shared pageData and saves voucher eligibility to
 * Preferences. setPageInfo then derives the missing-profile-field list from that stored detail, so
 * it only gives fresh results after the handler has run. Both card builders write to one shared
 * StringBuilder, and prepareTokenRequest maps a direction to a token-check flow type.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.network.requests.CheckTokenRequest
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.network.responses.model.THYMiles
import com.weltatix.mobile.ui.common.util.model.PreferencesItem
import com.weltatix.mobile.ui.miles.model.enums.MilesDirectionType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.getOrZero
import java.util.Locale

class FRMilesViewModel(var pageData: PageDataMiles?) : ViewModel() {

    class FRMilesViewModelFactory(var pageData: PageDataMiles) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRMilesViewModel(pageData) as T
        }
    }


    var missingInfoList: ArrayList<String> = arrayListOf()
    var missingSize: Int = 0
    var isVisibleToUser: Boolean = false
    var neededMiles = 0
    var cardCode: String? = null
    var miles: THYMiles? = null
    var preferencesItems: ArrayList<PreferencesItem> = arrayListOf()
    var fragmentToOpen: BaseFragment? = null
    private var cardBuilder: StringBuilder = java.lang.StringBuilder()

    /**
     * A null response changes nothing, and if pageData is null only the preference is written.
     */
    fun handleMemberDetailResponse(response: GetMemberDetailResponse?) {
        response?.let {
            pageData?.memberDetail = response.memberDetailInfo
            pageData?.personalInfo = response.memberDetailInfo.personalInfo
            Preferences.setBoolean(
                Preferences.Keys.ELIGIBLE_FOR_VOUCHER,
                response.memberDetailInfo.eligibleForVoucherUpgrade
            )
        }
    }

    /**
     * Both values are reset first, so repeated calls do not pile up duplicates; with no detail or
     * an empty list they stay at zero and empty.
     */
    fun setPageInfo() {
        missingSize = 0
        missingInfoList.clear()
        pageData?.memberDetail?.let { memberDetail ->
            if (memberDetail.profileStatusInfo?.emptyFiledList?.isNotEmpty() == true) {
                missingSize = memberDetail.profileStatusInfo?.emptyFiledList?.size ?: 0
                missingInfoList.addAll(memberDetail.profileStatusInfo?.emptyFiledList ?: arrayListOf())
            }
        }
    }

    /**
     * Replaces the shared builder and returns it, so the result holds the formatted upgrade-status
     * miles, a newline, then the card label uppercased in the device locale.
     */
    fun cardBuilderForCard1(card1: String): CharSequence {
        cardBuilder = StringBuilder().append(
            Utils.getDotedString(
                miles?.statusMilesForUpgrade.getOrZero()
            )
        )
            .append("\n")
            .append(
                card1.uppercase(
                    Locale.getDefault()
                )
            )
        return cardBuilder
    }

    /**
     * Clears and reuses the same builder that cardBuilderForCard1 returned, so card1 text needed
     * afterwards must be copied before this call.
     */
    fun cardBuilderForCard2(card2: String): CharSequence {
        cardBuilder.setLength(0)
        return cardBuilder.append(Utils.getDotedString(miles?.upgradeCriteria.getOrZero()))
            .append("\n")
            .append(card2.uppercase(Locale.getDefault()))
    }
    /**
     * Only TRANSACTION gives MILES_OPERATIONS; every other direction falls through to
     * AWARD_TICKET, and either is stored as the enum name string.
     */
    fun prepareTokenRequest(milesDirectionType: MilesDirectionType): CheckTokenRequest {
        return CheckTokenRequest().apply {
            if (milesDirectionType == MilesDirectionType.TRANSACTION) {
                this.flowType = TransactionType.MILES_OPERATIONS.name
            } else {
                this.flowType = TransactionType.AWARD_TICKET.name
            }
        }
    }
}
