/*
 * Holds the state of a payment-method picking screen and turns the page data it is given into
 * observable flags. The caller first sets the public vars (`pageData`, `bundle`,
 * `paymentTransactionType`, `isCheckInFlow`), then calls `setFlowMethod`. That call publishes the
 * seats to drop and the package-offer, seat-package-offer and CIP flags, and reads two booleans
 * from `bundle`. Separately, `sendIRREventLogRequest` builds a log request from the preference
 * flag and reissue type, and `canIRREventLog` tells whether such logging applies.
 */
package com.weltatix.mobile.ui.payment.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.GetAncillaryAskResponse
import com.weltatix.mobile.network.requests.IRREventLogRequest
import com.weltatix.mobile.network.responses.model.ServiceRequestTypeList
import com.weltatix.mobile.network.responses.model.THYBanner
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.enums.IRREventLogType
import com.weltatix.mobile.util.enums.IRROperationLogType
import com.weltatix.mobile.util.irr.IRREventLogUtil

class PickPaymentMethodVM : ViewModel() {

    var isCheckInFlow: Boolean = false
    var selectedPaymentType: PaymentType? = null
    var banner: THYBanner? = null
    var isCM = false
    var queryParams: ArrayList<THYThreeDParam>? = null
    var paymentTypes: ArrayList<THYPaymentTypeItem>? = null
    var getAncillaryAskResponse: GetAncillaryAskResponse? = null
    /**
     * Starts as an empty `BasePage`, so the derived flags come out false rather than null until
     * the caller replaces it.
     */
    var pageData: BasePage? = BasePage()
    var paymentTrackId: String? = null
    var paymentTransactionType: PaymentTransactionType = PaymentTransactionType.NONE
    var bundle: Bundle? = Bundle()

    private val _selectedSeatsToDrop = MutableLiveData<List<ServiceRequestTypeList>?>()
    val selectedSeatsToDrop: LiveData<List<ServiceRequestTypeList>?> = _selectedSeatsToDrop

    private val _hasPaymentForPackageOffer = MutableLiveData<Boolean>()
    val hasPaymentForPackageOffer: LiveData<Boolean> = _hasPaymentForPackageOffer

    private val _hasPaymentForSeatPackageOffer = MutableLiveData<Boolean>()
    val hasPaymentForSeatPackageOffer: LiveData<Boolean> = _hasPaymentForSeatPackageOffer

    private val _hasPaymentCip = MutableLiveData<Boolean>()
    val hasPaymentCip: LiveData<Boolean> = _hasPaymentCip

    var isGC = false
    var isBackEnable = true
    var isPayOnlyWithMile = false
    /**
     * Reads the vars above, so call it only after they are set. `bundle` must be non-null here,
     * since `!!` throws otherwise.
     */
    fun setFlowMethod () {
        hasSelectedSeatToDrop(
            isCheckInFlow, pageData?.selectedFlightSeats, paymentTransactionType
        )
        setHasPaymentForPackageOffer()
        setHasPaymentForSeatPackageOffer()
        setHasPaymentForCip()
        // `Bundle.getBoolean` returns false for a missing key, so an absent entry leaves `isCM`
        // and `isGC` false.
        isCM = bundle!!.getBoolean("bundleIsCm")
        isGC = bundle!!.getBoolean("bundleIsGc")
    }

    private fun hasSelectedSeatToDrop(
        isCheckInFlow: Boolean, selectedFlightSeats: ArrayList<THYOriginDestinationOption>?,
        paymentTransactionType: PaymentTransactionType
    ) {
        // A null list and an empty list both count as "no seats".
        val selectedFlightSeatsNotEmpty = selectedFlightSeats != null && selectedFlightSeats.isNotEmpty()
        // Seats are published only outside check-in and only for `MY_TRIPS_ANCILLARY` or
        // `BOOKING`. In every other case `_selectedSeatsToDrop` is not written, so observers keep
        // whatever value it already had.
        if (!isCheckInFlow && selectedFlightSeatsNotEmpty && (paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY || paymentTransactionType == PaymentTransactionType.BOOKING)) {
            val seatToDrop = PetcAvihUtil.createDropSeatRequestList(
                selectedFlightSeats,
                pageData?.seatRequestList
            )
            _selectedSeatsToDrop.value = seatToDrop
        }
    }

    private fun setHasPaymentForPackageOffer() {
        _hasPaymentForPackageOffer.value = pageData?.selectedPackageOffer != null
    }

    private fun setHasPaymentForSeatPackageOffer() {
        _hasPaymentForSeatPackageOffer.value = pageData?.selectedSeatPackageOffer != null
    }

    private fun setHasPaymentForCip() {
        // When `pageData` is null the safe call yields null, so observers of `hasPaymentCip`
        // receive null instead of false.
        _hasPaymentCip.value = pageData?.hasPaymentForCip()
    }

    /**
     * Picks the operation and event types as follows. Preferences with `CANCEL_FLIGHT` gives
     * `REFUND`/`CANCEL_PAYMENT_PREFERENCES`. Preferences with `CHANGE_FLIGHT` gives
     * `REISSUE`/`CHANGE_PAYMENT_PREFERENCES`. Non-preferences with `CHANGE_FLIGHT` gives
     * `REISSUE`/`CHANGE_PAYMENT_TYPE`. Every other combination gives
     * `REFUND`/`CANCEL_PAYMENT_TYPE`.
     */
    fun sendIRREventLogRequest(
        isPreferences: Boolean, errorMessage: String?,
        reissueType: ReissueType
    ): IRREventLogRequest? {
        val request: IRREventLogRequest?
        if (isPreferences && reissueType == ReissueType.CANCEL_FLIGHT) {
            request = IRREventLogUtil.createIRREventLogRequestWithActionType(
                IRROperationLogType.REFUND,
                IRREventLogType.CANCEL_PAYMENT_PREFERENCES
            )
        } else if (isPreferences && reissueType == ReissueType.CHANGE_FLIGHT) {
            request = IRREventLogUtil.createIRREventLogRequestWithActionType(
                IRROperationLogType.REISSUE,
                IRREventLogType.CHANGE_PAYMENT_PREFERENCES
            )
        } else {
            request = if (!isPreferences && reissueType == ReissueType.CHANGE_FLIGHT) {
                IRREventLogUtil.createIRREventLogRequestWithActionType(
                    IRROperationLogType.REISSUE,
                    IRREventLogType.CHANGE_PAYMENT_TYPE
                )
            } else {
                // Fallback case: `isPreferences=true` with a reissue type other than cancel or
                // change also lands here, not only `!isPreferences` with `CANCEL_FLIGHT`.
                IRREventLogUtil.createIRREventLogRequestWithActionType(
                    IRROperationLogType.REFUND,
                    IRREventLogType.CANCEL_PAYMENT_TYPE
                )
            }
        }
        // The error text is copied only when present. If `irrLogInfo` is null the assignment is
        // silently skipped, while a null `request` throws at `!!`.
        if (errorMessage != null) {
            request!!.irrLogInfo?.errorMessage = errorMessage
        }
        return request
    }

    fun canIRREventLog(): Boolean {
       // The explicit cast is needed because `pageData` is a mutable var and cannot be smart-cast.
       // Logging is allowed only when all three conditions hold: the page data is a
       // `PageDataReissue`, its `isSendIRREventLog` flag is set, and `reissueType` is non-null.
       return if(pageData is PageDataReissue && (pageData as PageDataReissue).isSendIRREventLog && pageData?.reissueType != null){
                    true
                }else{
                   false
                }
    }
}
