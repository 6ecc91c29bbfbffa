/*
 * Mutable data holder for the wallet screens, extending BasePage. It keeps the wallet detail, card
 * and payment data, transaction list, currency, lookup info and two flags. Every property is
 * nullable and starts unset or false until callers assign it.
 */
package com.weltatix.mobile.ui.wallet

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYLookupInfo
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.network.responses.model.THYWalletDetail
import com.weltatix.mobile.network.responses.model.THYWalletPassengerCard
import com.weltatix.mobile.network.responses.model.THYWalletPaymentOptions
import com.weltatix.mobile.network.responses.model.THYWalletTransactionInfo
import java.util.ArrayList

class PageDataWallet : BasePage() {
    var walletDetail: THYWalletDetail? = null
    var cardOrigin: String? = null
    var maximumWalletTopUp: THYFare? = null
    var totalEarnedTkMoney: THYFare? = null
    var walletUserAddedCardInfo: THYWalletPassengerCard? = null
    var walletPaymentOptions: THYWalletPaymentOptions? = null
    /**
     * Null until assigned, which callers can tell apart from an empty list.
     */
    var walletTransactionInfoList: ArrayList<THYWalletTransactionInfo>? = null
    var walletCurrency: String? = null
    /**
     * Starts false instead of null, though the type allows null.
     */
    var moreDataExist: Boolean? = false
    /**
     * Copies moreDataExist once at construction, so it starts false and does not follow later
     * changes to moreDataExist.
     */
    var cardInfoFilled: Boolean? = moreDataExist
    var lookup: THYLookupInfo? = null
    var enteredCardInfo: THYPreferencesPaymentInfoItem? = null
}
