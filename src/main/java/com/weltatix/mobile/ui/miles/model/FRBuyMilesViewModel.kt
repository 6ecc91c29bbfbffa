/*
 * Holds the state of the buy-miles screen and builds its network requests. The status, member name
 * and mile calculation requests read the member number from the app's login info, so they need a
 * logged-in member. calculateMiles also sets transferType. amountMileTotal reads
 * milesStatusResponse, which the caller assigns after the status call.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.CalculateDynamicMilePriceRequest
import com.weltatix.mobile.network.requests.GetMemberNameRequest
import com.weltatix.mobile.network.requests.GetMileSellStatusRequest
import com.weltatix.mobile.network.requests.RedirectToCalculateMileServiceRequest
import com.weltatix.mobile.network.responses.GetMileSellStatusResponse
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.util.Utils

class FRBuyMilesViewModel(val pageData: PageDataMiles) : ViewModel() {

    var milesStatusResponse: GetMileSellStatusResponse? = null
    var purchasingType: Int = 0
    var transferType: MileOperationType? = null
    var maxMile: Long? = 999999
    /**
     * The default minimum is the fallback shown by amountMileTotal when no sell option exists.
     */
    var minMile: Long? = 1000
    var memberNameDetail: MemberNameDetail? = null
    var isCalculate: Boolean = true
    fun prepareCheckStatusMiles(): GetMileSellStatusRequest {
        val request = GetMileSellStatusRequest()
        // The sell status is always checked for the BONUS mile type.
        request.setMileType(MileOperationType.BONUS)
        request.setFfIDNumber(THYApp.getInstance().loginInfo.msNumber)
        return request
    }

    fun prepareMemberNameRequest(): GetMemberNameRequest {
        val getMemberNameRequest = GetMemberNameRequest()
        getMemberNameRequest.setMemberFfID(THYApp.getInstance().loginInfo.msNumber)
        return getMemberNameRequest
    }

    fun calculateMiles(amountValue: String): RedirectToCalculateMileServiceRequest {
        val getMemberNameRequest = RedirectToCalculateMileServiceRequest()
        // parseInt throws NumberFormatException on text that is not a plain integer, such as "" or
        // "1.5".
        getMemberNameRequest.amount = Integer.parseInt(amountValue)
        getMemberNameRequest.targetFfId = THYApp.getInstance().loginInfo.msNumber
        // transferType is assigned just before the !! on the next line, so that dereference cannot
        // fail here.
        transferType = MileOperationType.BONUS
        getMemberNameRequest.mileType = transferType!!.name
        return getMemberNameRequest
    }

    fun amountMileTotal(): String {
        // Falls back to the minimum mile amount when no sell option is available
        val option = milesStatusResponse?.getResultInfo()?.mileSellOptionList?.getOrNull(0)
        // With no response or an empty option list, the minimum of 1000 is formatted. If minMile
        // were set to null, the string "null" would be formatted instead.
        val mile = if (option != null) option.mile else minMile
        return Utils.getDotedString(mile.toString())
    }

    fun prepareDynamicMilePrice(
        amount: Int,
        type: String,
        bundleTargetFfId: String
    ): CalculateDynamicMilePriceRequest {
        // The values are copied as given, with no range check against minMile or maxMile.
        val calculateDynamicMilePriceRequest = CalculateDynamicMilePriceRequest().apply {
            this.amount = amount
            this.mileType = type
            this.targetFfId = bundleTargetFfId
        }

        return calculateDynamicMilePriceRequest
    }

    class FRBuyMilesViewModelFactory(private val pageData: PageDataMiles) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Like the other factories, this ignores modelClass and relies on an unchecked cast.
            return FRBuyMilesViewModel(pageData) as T
        }
    }
}
