/*
 * Holds the state for buying status miles: the sell status response, the protect and upgrade
 * options, the calculated fare and the allowed mile range, 1000 to 36000 by default. Both request
 * builders read the logged-in member's msNumber from the THYApp singleton, so login info must
 * exist before they run.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetCalculatePurchasingMileRequest
import com.weltatix.mobile.network.requests.GetMileSellStatusRequest
import com.weltatix.mobile.network.responses.GetMileSellStatusResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYMileSellOption
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType

class FRStatusMilesViewModel(val pageData: PageDataMiles) : ViewModel() {
    var milesStatusResponse: GetMileSellStatusResponse? = null
    var optionProtect: THYMileSellOption? = null
    var optionUpgrade: THYMileSellOption? = null
    var purchasingType = 0
    var statusFare: THYFare? = null
    var maxMile: Long? = 36000
    var minMile: Long? = 1000
    var isCalculate = true
    var transferType: MileOperationType? = null

    class FRStatusMilesViewModelFactory(private val pageData: PageDataMiles) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRStatusMilesViewModel(pageData) as T
        }
    }

    /**
     * Asks for the sell status of STATU miles for the current member.
     */
    fun prepareCheckStatusMiles() = GetMileSellStatusRequest().apply {
        setMileType(MileOperationType.STATU)
        setFfIDNumber(THYApp.getInstance().loginInfo.msNumber)
    }

    /**
     * Sends the amount as the raw string and mileType as the enum name in upper case. Building
     * this request also sets this view model's transferType to STATU, through the qualified this.
     */
    fun prepareCalculateMilePrice(mile: String) = GetCalculatePurchasingMileRequest().apply {
        amount = mile
        targetFfId = THYApp.getInstance().loginInfo.msNumber
        mileType = MileOperationType.STATU.name.uppercase()
        this@FRStatusMilesViewModel.transferType = MileOperationType.STATU
    }
}
