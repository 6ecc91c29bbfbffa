/*
 * Carries the data for a wallet basket purchase and has almost the same fields as the prepayment
 * request. It takes a non-null paymentTrackId in place of the country code. getCall passes the
 * object to the provider's purchaseBasketWallet, and getServiceMethod returns
 * WALLET_PURCHASE_BASKET.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYTkWalletInfo
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface
import com.weltatix.mobile.network.responses.WalletPurchaseBasketResponse
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction
import com.weltatix.mobile.ui.booking.util.model.StopOverInfo
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.enums.SaleItemType
import retrofit2.Call

class WalletPurchaseBasketRequest(
    val tkWalletInfo: THYTkWalletInfo,
    val paymentTrackId: String,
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
     * The request object itself is the call argument, so every constructor value goes through to
     * the provider unchanged.
     */
    override fun getCall(): Call<WalletPurchaseBasketResponse> {
        return ServiceProvider.getProvider().purchaseBasketWallet(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.WALLET_PURCHASE_BASKET
    }
}
