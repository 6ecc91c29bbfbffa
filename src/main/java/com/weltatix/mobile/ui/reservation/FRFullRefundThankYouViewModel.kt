/*
 * Builds the display values for the thank-you screen shown after a full refund of a reservation,
 * all read from the shared pageDataReissue state held by the base reissue view model. The refund
 * total comes from the price summary components or, failing those, from the cancel price list, and
 * it combines the money and mile sums into one styled string. The payment list and the wallet flag
 * depend on whether a wallet refund offer exists and whether it was chosen. setFlightAdapter must
 * be called before flightAdapter has a value, and updateSavedReservation drops the refunded PNR
 * from locally saved reservations.
 */
package com.weltatix.mobile.ui.reservation

import android.text.SpannableString
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.ReissuePaymentDetailsFlightRecyclerAdapter
import com.weltatix.mobile.network.requests.IRREventLogRequest
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYPaymentItem
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.reissue.viewmodel.BaseReissueViewModel
import com.weltatix.mobile.util.PaymentTypeUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.IRREventLogType
import com.weltatix.mobile.util.enums.IRROperationLogType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.irr.IRREventLogUtil

class FRFullRefundThankYouViewModel : BaseReissueViewModel() {
    /**
     * Stays null until setFlightAdapter runs, so observers get nothing before that call.
     */
    private val _flightAdapter = MutableLiveData<ReissuePaymentDetailsFlightRecyclerAdapter?>()
    val flightAdapter: LiveData<ReissuePaymentDetailsFlightRecyclerAdapter?>
        get() =
            _flightAdapter

    fun updateSavedReservation(){
        // Nothing is written back unless this reservation is saved, so unsaved reservations leave
        // the stored list untouched.
        if (SavedReservationPreferencesUtil.isReservationSaved(reservationDetailInfo())) {
            val newValues = SavedReservationPreferencesUtil.getSavedReservations()
            val iter = newValues.iterator()
            while (iter.hasNext()) {
                // Every entry with the same PNR is removed, not only the first one, and the pruned
                // list is then saved in full.
                if (iter.next().pnr == reservationDetailInfo().pnr) {
                    iter.remove()
                }
            }
            SavedReservationPreferencesUtil.saveReservations(newValues)
        }
    }

    val refundTotal :SpannableString
        get(){
            pageDataReissue.validateCancelAllMethodsResponse.run {
                // The price summary list wins whenever it has entries; the cancel price list is
                // read only when the summary is empty or null.
                return if (info.priceSummaryComponentList.isNotNullAndEmpty()) {
                    val baseFareList = ArrayList<THYFare>()
                    val baseFareMileList = ArrayList<THYFare>()

                    // Money and miles are summed separately. For example, two components with base
                    // fares and one with a mile fare give two fares in the money sum and one in
                    // the mile sum.
                    info.priceSummaryComponentList.forEach {
                        if (it.passengerFare.baseFare != null) baseFareList.add(it.passengerFare.baseFare)
                        if (it.passengerFare.baseFareMile != null) baseFareMileList.add(it.passengerFare.baseFareMile)
                    }

                    PriceUtil.getSpannableAmountWithMile(
                        PriceUtil.sumPrices(baseFareList),
                        PriceUtil.sumPrices(baseFareMileList)
                    )
                } else if(info.cancelPriceList.isNotNullAndEmpty()){
                    val basefareList = ArrayList<THYFare>()
                    val baseFareMileList = ArrayList<THYFare>()
                    info.cancelPriceList.forEach {
                        if (it.refund != null) basefareList.add(it.refund)
                        if (it.refundMile != null) baseFareMileList.add(it.refundMile)
                    }

                    PriceUtil.getSpannableAmountWithMile(
                        PriceUtil.sumPrices(basefareList),
                        PriceUtil.sumPrices(baseFareMileList)
                    )
                }else {
                    // An empty string is returned rather than null when neither list has entries.
                    SpannableString.valueOf("")
                }
            }
        }

    val transactionTitle: String?
        get(){
            // Null when there is no transaction time, so callers must handle the missing title.
            return if(pageDataReissue.transactionTime != null){
                Strings.getString(R.string.PaymentSummaryDescAnd, pageDataReissue.transactionTime)
            } else{
                null
            }
        }

    val thankYouTitle :String?
        get() {
            // A null contact name gives no title, an empty name gives the plain thank-you text,
            // and any other name is put into the greeting.
            if(pageDataReissue.contactPassenger.contactName!= null) {
                return if (TextUtils.isEmpty(pageDataReissue.contactPassenger.contactName)) Strings.getString(
                    R.string.ThankYou
                ) else Strings.getString(
                    R.string.ThankYouNameAnd, pageDataReissue.contactPassenger.contactName
                )
            } else {
                return null
            }
        }

    val paymentItems :ArrayList<THYPaymentItem>?
        get() {
            return if(pageDataReissue.walletRefundOfferInfo != null && pageDataReissue.isWalletRefundOfferSelected) {
                // With a selected wallet offer, only wallet-type items are kept; this gives null
                // if paymentItems is null, while the other branch gives an empty list instead.
                pageDataReissue.paymentItems?.filter { it.paymentType == PaymentType.WALLET.type }
                    ?.let { ArrayList(it) }
            } else{
                pageDataReissue.paymentItems ?: ArrayList()
            }
        }

    fun getCardKey(paymentItem: THYPaymentItem): String{
        return PaymentTypeUtil.getCardKey(paymentItem)
    }

    fun shouldShowCardNumber(paymentItem: THYPaymentItem): Boolean {
        // Card numbers are hidden for six payment types and shown for every other type, including
        // unknown ones.
        return when {
            PaymentType.parse(paymentItem.paymentType) == PaymentType.SHETAB -> false
            PaymentType.parse(paymentItem.paymentType) == PaymentType.IDEALBANK -> false
            PaymentType.parse(paymentItem.paymentType) == PaymentType.SOFORT -> false
            PaymentType.parse(paymentItem.paymentType) == PaymentType.UNION -> false
            PaymentType.parse(paymentItem.paymentType) == PaymentType.KLARNA -> false
            PaymentType.parse(paymentItem.paymentType) == PaymentType.BKM -> false
            else -> true
        }
    }

    val walletRefundGrandTotalText: android.text.SpannableString?
        get() = PriceUtil.getSpannableAmount(pageDataReissue.walletRefundOfferInfo.totalAmount)

    fun sendIRREventLogRequest(): IRREventLogRequest?{
        // No request is built unless the base class allows event logging; otherwise the caller
        // gets null.
        return if(isSendIRREventLog()){
            IRREventLogUtil.createIRREventLogRequestWithActionType(IRROperationLogType.REFUND, IRREventLogType.CANCEL_TICKET_TY)
        } else{
            null
        }
    }

    fun getOnlyWalletPayment(): Boolean{
        // True whenever a wallet refund offer exists, whether or not it was selected; without an
        // offer it is true only for exactly one payment item of wallet type.
        return pageDataReissue.walletRefundOfferInfo != null ||
                pageDataReissue.walletRefundOfferInfo == null &&
                pageDataReissue.paymentItems != null &&
                pageDataReissue.paymentItems.size == 1 &&
                pageDataReissue.paymentItems[0].paymentType == PaymentType.WALLET.type
    }

    fun setFlightAdapter() {
        _flightAdapter.value =
            ReissuePaymentDetailsFlightRecyclerAdapter(
                if (isAward()) currentFlights() else cancelledFlightInfoList(),
                reissueType(), isTicketed(), isPurge()
            )
    }
}
