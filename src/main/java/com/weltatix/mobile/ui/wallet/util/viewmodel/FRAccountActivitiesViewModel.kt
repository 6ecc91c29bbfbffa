/*
 * Builds paged wallet-transaction requests and adds the returned pages to the transaction list
 * held in pageData. Unfiltered and filtered requests keep separate page counters. Each request
 * builder records in fromFilter which kind of request it built last. Neither builder advances its
 * counter, so the caller must do that.
 */
package com.weltatix.mobile.ui.wallet.util.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetWalletTransactionsRequest
import com.weltatix.mobile.network.responses.model.THYWalletTransactionInfo
import com.weltatix.mobile.ui.wallet.PageDataWallet
import com.weltatix.mobile.util.wallet.WalletFilterSelectionEvent

class FRAccountActivitiesViewModel(
    var pageData: PageDataWallet?, var walletId: String?
) : ViewModel() {

    /**
     * Page sent by the unfiltered request; filterPageNumber serves filtered requests.
     */
    var pageNumber = 0
    var filterPageNumber = 0
    var fromFilter = false
    var seeMoreClicked = false
    var filterEvent: WalletFilterSelectionEvent? = null

    var isFirstTimeCall = true
    var initialScreen = true

    fun getWalletTransactionsRequest(): GetWalletTransactionsRequest {
        val request = GetWalletTransactionsRequest(
            walletId,
            pageNumber
        )
        // Marks the last request as unfiltered, while the filtered builder sets this to true.
        fromFilter = false

        return request
    }

    fun getFilteredWalletTransactionsRequest(event: WalletFilterSelectionEvent): GetWalletTransactionsRequest {
        val request = GetWalletTransactionsRequest(
            walletId,
            event.filterList,
            event.startDate,
            event.endDate,
            filterPageNumber
        )
        fromFilter = true

        return request
    }

    /**
     * Appends to the list inside pageData and returns that same list. For example, 20 stored items
     * plus a page of 10 returns the list holding 30. A null page leaves both the list and
     * seeMoreClicked unchanged. The result is null when pageData or its list is null.
     */
    fun addItemsToCurrentList(list: ArrayList<THYWalletTransactionInfo>?): ArrayList<THYWalletTransactionInfo>? {
        list?.let {
            pageData?.walletTransactionInfoList?.addAll(it)

            seeMoreClicked = false
        }

        return pageData?.walletTransactionInfoList
    }

    class FRAccountActivitiesVMFactory(
        val pageData: PageDataWallet, var walletId: String?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return (FRAccountActivitiesViewModel(pageData, walletId) as T)
        }
    }
}
