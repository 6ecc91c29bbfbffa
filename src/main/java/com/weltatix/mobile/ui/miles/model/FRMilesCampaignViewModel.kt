/*
 * Holds the mutable screen state of a miles campaign flow in a ViewModel built around one fixed
 * PageDataMiles, which the nested factory passes in; every field is public and is read and written
 * by outside code.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.responses.GetCalculateDynamicMilePriceResponse
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType

class FRMilesCampaignViewModel(val pageData: PageDataMiles) : ViewModel() {
    class FRMilesCampaignViewModelFactory(private val pageData: PageDataMiles) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRMilesCampaignViewModel(pageData) as T
        }
    }

    var staticItemOfferId: String? = null
    /**
     * Keeps the enum constant's name rather than the enum, so checks against it must compare with
     * MileOperationType names.
     */
    var type: String = MileOperationType.BONUS.name
    var selectedRecyclerItem = -1
    var isHeaderSelected = false
    var response: GetCalculateDynamicMilePriceResponse? = null
    var confirmationMessage = ""
    var bonusAmount: String  = ""
    var mainAmount: String  = ""
    var bundleAmount: Int = 0
    var bundleTargetFfId: String? = null
    var memberNameDetail: MemberNameDetail? = null
}
