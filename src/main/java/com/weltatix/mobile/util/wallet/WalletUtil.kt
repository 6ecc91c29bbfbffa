/*
 * Builds wallet view models and request objects from payment and page data. The credit card
 * helpers wrap payment items in selection view models, then mark one as selected with its
 * installment option, mutating the same list in place. The request helpers assemble a payment
 * detail request and a wallet payment info object. The country code comes from the first check-in
 * departure airport or from the page.
 */
package com.weltatix.mobile.util.wallet

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.GetWalletPaymentDetailRequest
import com.weltatix.mobile.network.requests.model.THYNonRefundableInfo
import com.weltatix.mobile.network.requests.model.THYTkWalletInfo
import com.weltatix.mobile.network.requests.model.THYWalletCashBackInfo
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYInstallmentOption
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.network.responses.model.THYSegment
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.util.enums.SaleItemType
import com.weltatix.mobile.util.wallet.wiewmodel.WalletCreditCardSelectionViewModel

class WalletUtil {
    companion object {
        /**
         * For Credit Card Descriptions
         */
        fun createViewModelForCreditCardDetail(paymentInfoItems: ArrayList<THYPreferencesPaymentInfoItem>): ArrayList<WalletCreditCardSelectionViewModel> {
            // Each payment item gets its own fresh view model, in input order. An empty input
            // yields an empty list.
            val list = paymentInfoItems

            val viewModelList = ArrayList<WalletCreditCardSelectionViewModel>()

            for (details in list) {
                val viewModel = WalletCreditCardSelectionViewModel()
                viewModel.paymentInfoItems = details

                viewModelList.add(viewModel)
            }

            return viewModelList
        }

        /**
         * For Credit Card Installment Action
         */
        fun getViewModelForInstallment(selected: Int, viewModel: ArrayList<WalletCreditCardSelectionViewModel>, installmentOption: THYInstallmentOption): ArrayList<WalletCreditCardSelectionViewModel> {
            // No copy is made: changes land in the caller's list, and that same list is returned.
            val viewModelList = viewModel

            // -1 means nothing is selected and leaves the list untouched. Any other value must be
            // a valid index. For example, selected 2 of 4 sets item 2's position to 2 and the
            // other three to -1.
            if (selected != -1) {
                viewModelList[selected].installmentItemList = installmentOption
                viewModelList[selected].selectPosition = selected

                for (model in viewModelList) {
                    // The test uses equals, so every model equal to the selected one keeps its
                    // position.
                    if (model != viewModelList[selected]) {
                        model.selectPosition = -1
                    }
                }
            }

            return viewModel
        }

        /**
         * For Wallet Payment Info Request
         */
        fun createWalletInfoRequest(pnr: String, surname: String, totalFare: THYFare,
                                    emdFareItemInfoInteraces: List<EmdFareItemInfoInterface>?,
                                    saleItemList: List<SaleItemType>): GetWalletPaymentDetailRequest {
            // Passes the arguments straight through in the constructor's positional order.
            return GetWalletPaymentDetailRequest(
                    pnr,
                    surname,
                    totalFare,
                    emdFareItemInfoInteraces,
                    saleItemList
            )
        }

        /**
         * For Wallet Payment Request
         * CForCheckin: True if comes from Checkin Payment or false else
         */
        fun createWalletPaymentInfoRequest(pageData: BasePage, cForCheckin: Boolean): THYTkWalletInfo {

            // Both wrappers take single values from the page's wallet info.
            val nonRefundableInfo = THYNonRefundableInfo(pageData.walletInfo.nonRefCredit)
            val walletCashbackInfo = THYWalletCashBackInfo(pageData.walletInfo.chargeableTkMoney)

            val countryCode: String

            if(cForCheckin){
                // Check-in callers must pass a PageDataCheckIn whose first flight has at least one
                // segment. Otherwise the cast or the index access throws.
                val segment0: THYSegment = (((pageData as PageDataCheckIn).checkInInfo.originDestinationFlightList[0]) as THYOriginDestinationFlight).segmentList[0] as THYSegment

                countryCode = segment0.departureInformation.airport.city.country.code
            } else {
                countryCode = pageData.countryCode
            }

            // The arguments are positional, so their order must match the THYTkWalletInfo
            // constructor.
            return THYTkWalletInfo(
                    countryCode,
                    pageData.walletPaymentPermission,
                    pageData.walletInfo.chargeableBalance,
                    pageData.walletInfo.masterOfferId,
                    pageData.walletId,
                    walletCashbackInfo,
                    pageData.walletInfo.splitOfferItem,
                    nonRefundableInfo)
        }
    }
}
