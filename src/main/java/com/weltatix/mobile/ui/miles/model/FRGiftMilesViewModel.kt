/*
 * Holds the state of the gift miles screen and builds the request objects that screen sends: a
 * member name lookup by member number, a sell status check of type BONUS, and mile calculation
 * requests of type GIFT. The remaining fields are plain flags and values that callers read and
 * set. amountMileTotal turns a stored status response into display text.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.CalculateDynamicMilePriceRequest
import com.weltatix.mobile.network.requests.GetMemberNameRequest
import com.weltatix.mobile.network.requests.GetMileSellStatusRequest
import com.weltatix.mobile.network.requests.RedirectToCalculateMileServiceRequest
import com.weltatix.mobile.network.responses.GetMileSellStatusResponse
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.util.Utils

class FRGiftMilesViewModel(
    val pageData: PageDataMiles
) : ViewModel() {
    var amount: String = ""
    /**
     * Default limits that stand until a caller replaces them; minMile is also the fallback used by
     * amountMileTotal.
     */
    var maxMile: Long? = 36000
    var minMile: Long? = 1000
    var calculateAmount: String = ""
    var milesStatusResponse: GetMileSellStatusResponse? = null
    var memberNameDetail: MemberNameDetail? = null

    var isCalculated: Boolean = false
    var isCalculateOperationCompleted: Boolean = false
    var sendGiftActionActive: Boolean = false
    var purchasingType: Int = 0
    var tkNumberListenerIsPrepared = false

    class FRGiftMilesViewModelFactory(private val pageData: PageDataMiles) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FRGiftMilesViewModel(pageData) as T
    }

    fun prepareMemberNameRequest(tkNumber: String): GetMemberNameRequest {
        val memberNameRequest = GetMemberNameRequest()
        memberNameRequest.setMemberFfID(tkNumber)
        return memberNameRequest
    }

    fun prepareCheckStatusMiles(onlyNumbers: String): GetMileSellStatusRequest {
        val request = GetMileSellStatusRequest()
        request.setMileType(MileOperationType.BONUS)
        request.setFfIDNumber(onlyNumbers)
        return request
    }

    /**
     * amountValue.toInt() throws NumberFormatException on empty or non-integer text, so "5000"
     * works but "5.000" fails.
     */
    fun calculateMiles(amountValue: String, ffId: String): RedirectToCalculateMileServiceRequest {
        val req = RedirectToCalculateMileServiceRequest()
        req.mileType = MileOperationType.GIFT.type
        req.amount = amountValue.toInt()
        req.targetFfId = ffId
        return req
    }

    /**
     * Uses the mile value of the first sell option. It falls back to minMile when there is no
     * response, when the option list is null or empty, or when that option's mile is null.
     */
    fun amountMileTotal(): String {
        return Utils.getDotedString("${milesStatusResponse?.resultInfo?.mileSellOptionList?.getOrNull(0)?.mile ?: minMile}")
    }

    fun prepareDynamicMilePrice(amount: Int, type: String, bundleTargetFfId: String): CalculateDynamicMilePriceRequest {
        val calculateDynamicMilePriceRequest = CalculateDynamicMilePriceRequest()
        calculateDynamicMilePriceRequest.amount = amount
        calculateDynamicMilePriceRequest.mileType = type
        calculateDynamicMilePriceRequest.targetFfId = bundleTargetFfId
        return calculateDynamicMilePriceRequest
    }

    /**
     * Only plain spaces are removed, and only the length is checked: "TK 123 456 789" becomes
     * "TK123456789", which has 11 characters, so it passes.
     */
    fun controlMemberNumber(number: String): Boolean {
        val withoutBlankSpaces = number.replace(" ", "")
        return withoutBlankSpaces.length >= 11
    }
}
