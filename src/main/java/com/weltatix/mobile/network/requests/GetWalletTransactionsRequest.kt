/*
 * Describes one page of a wallet's transaction history and passes itself to the provider's
 * getWalletTransactions, tagged GET_WALLET_TRANSACTIONS.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetWalletTransactionsResponse

class GetWalletTransactionsRequest(
    var walletId: String?,
    var filterList: ArrayList<String>?, var startDate: String, var endDate: String,
    var pageNumber: Int
) : BaseRequest() {

    /**
     * A short form for an unfiltered page. For example, (walletId, 2) becomes an empty filter
     * list, empty start and end dates, and page 2.
     */
    constructor(walletId: String?, pageNumber: Int) : this(walletId, ArrayList(), "", "", pageNumber)

    override fun getCall() = ServiceProvider.getProvider().getWalletTransactions(this)

    override fun getServiceMethod() = ServiceMethod.GET_WALLET_TRANSACTIONS

}
