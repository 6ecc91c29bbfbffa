/*
 * Holds the input and progress flags of a mile-transfer screen and builds its three service
 * requests: member-name lookup, mile calculation and dynamic mile price. The flags are plain
 * mutable fields that the screen sets, and calculateMiles converts the typed amount to an Int, so
 * the amount must be a plain integer string.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.CalculateDynamicMilePriceRequest
import com.weltatix.mobile.network.requests.GetMemberNameRequest
import com.weltatix.mobile.network.requests.RedirectToCalculateMileServiceRequest
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType

class FRMileTransferViewModel (
    val pageDataMiles: PageDataMiles
): ViewModel(){

    var isCalculated = false
    var calculateAmount: String = ""
    var isCalculateOperationCompleted = false
    var sendTransferActionActive = false
    var memberNameDetail: MemberNameDetail? = null
    var tkNumberListenerIsPrepared = false

    /**
     * Default bounds of 1000 to 999999 miles; both are nullable and mutable, and no method here
     * reads them.
     */
    var minMile : Long? = 1000L
    var maxMile : Long? = 999999

    /**
     * Controls member number
     * @param number member number, spaces are ignored
     * @return true when the number has at least 11 characters
     */
    fun controlMemberNumber(number: String): Boolean {
        // Only spaces are removed before counting: "123 456 789 01" becomes 11 characters and
        // passes, while dashes or letters still count toward the length.
        return number.replace(" ", "").length >= 11
    }

    /**
     * Method to prepare get member name request
     * @param tkNumber member number
     * @return GetMemberNameRequest
     */
    fun prepareMemberNameRequest(tkNumber: String): GetMemberNameRequest {
        val getMemberNameRequest = GetMemberNameRequest()
        getMemberNameRequest.setMemberFfID(tkNumber)
        return getMemberNameRequest
    }

    /**
     * Prepare calculate mile request
     * @param amountValue mile amount
     * @param ffId target member number
     * @return RedirectToCalculateMileServiceRequest
     */
    fun calculateMiles(amountValue: String, ffId: String): RedirectToCalculateMileServiceRequest {
        val request = RedirectToCalculateMileServiceRequest()
        // The type is fixed to the transfer type's string, whereas prepareDynamicMilePrice takes
        // its type from the caller.
        request.mileType = MileOperationType.MILE_TRANSFER.getType()
        // toInt throws NumberFormatException on empty, non-numeric or out-of-Int-range text, for
        // example "" or "1,000".
        request.amount = amountValue.toInt()
        request.targetFfId = ffId
        return request
    }

    fun prepareDynamicMilePrice(amount:Int,
                                type:String,
                                bundleTargetFfId:String
    ): CalculateDynamicMilePriceRequest {
        val request = CalculateDynamicMilePriceRequest()
        request.amount = amount
        request.mileType = type
        request.targetFfId = bundleTargetFfId
        return request
    }

    /**
     * Factory
     */
    class FRMileTransferViewModelFactory(
        private val pageData: PageDataMiles
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass, so the unchecked cast holds only when FRMileTransferViewModel is
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FRMileTransferViewModel(pageData) as T
        }
    }
}
