/*
 * Carries the data for a wallet prepayment: the wallet info, the sale items, optional fare items,
 * surnames, the payment and transaction types, the booking reference and an optional seat
 * transaction and stopover. getCall hands this whole object to the provider's walletPrePayment,
 * and getServiceMethod tags it WALLET_PREPAYMENT.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYTkWalletInfo
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction
import com.weltatix.mobile.ui.booking.util.model.StopOverInfo
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.enums.SaleItemType
import retrofit2.Call

class WalletPrePaymentRequest(
    val countryCode: String?,
    val tkWalletInfo: THYTkWalletInfo,
    val saleItemList : List<SaleItemType>,
    val emdFareItems : List<EmdFareItemInfoInterface>?,
    val sourceType: String,
    val moduleType: String,
    val surnameList: List<String>,
    val paymentType: Int,
    val seatPurchaseTransaction: THYSeatPurchaseTransaction?,
    val transactionType: TransactionType,
    val pnr: String,
    val stopOverInfo: StopOverInfo?,
) : BaseRequest() {
    /**
     * Builds a fresh Call on each invocation from whatever the immutable fields hold; nothing is
     * validated here.
     */
    override fun getCall(): Call<PrePaymentResponse> {
        return ServiceProvider.getProvider().walletPrePayment(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.WALLET_PREPAYMENT
    }
}
