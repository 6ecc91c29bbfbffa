/*
 * Runs the wallet payment step on top of the installment payment fragment. A payment preferences
 * reply keeps the credit card and miles entries and shows them in a bottom sheet, or opens the new
 * card screen when none are left. Choosing a card stores it and fetches installment options.
 * Confirming a card runs the view model's exchange rate check, which can show a currency offer or
 * continue to address details. Paying sends a wallet pre-payment request, and when that does not
 * finish the payment, a purchase basket request built from it; both success paths open manage
 * booking. State is shared through FRBaseWalletPaymentViewModel, so the pre-payment request must
 * be stored before the basket request reuses it.
 */
package com.weltatix.mobile.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.FRFareRulesDomesticDialog
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGCurrencyOffer
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.TimeOutModel
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse
import com.weltatix.mobile.network.responses.CreditCardFraudCheckResponse
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep3Response
import com.weltatix.mobile.network.responses.GetWalletPaymentDetailResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse
import com.weltatix.mobile.network.responses.WalletPurchaseBasketResponse
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.common.FRFareRulesDialog
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.payment.FRAddAddressDetails
import com.weltatix.mobile.ui.payment.FRInstallmentBase
import com.weltatix.mobile.ui.payment.FRNewCreditCard
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType
import com.weltatix.mobile.ui.wallet.util.viewmodel.FRBaseWalletPaymentViewModel
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.payment.PaymentRequestInfo
import com.weltatix.mobile.util.wallet.WalletUtil
import java.util.ArrayList
import java.util.Locale

abstract class FRBaseWalletPayment : FRInstallmentBase() {
    /**
     * Fragment-scoped view model holding the state these methods share: page data, the card bottom
     * sheet, the filtered card list, the stored pre-payment request and the payment track id.
     */
    private val viewModel: FRBaseWalletPaymentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the fragment's page data and check-in flag into the view model, which the methods
        // below read from there.
        viewModel.pageData = pageData
        viewModel.isCheckInFlow = isCheckInFlow
    }

    /**
     * Needs walletCreditCardSelectionViewModel to be set first, as paymentPreferencesResponse
     * does. The position is reset to -1 and then passed in, so the sheet opens with no card
     * selected.
     */
    private fun showWalletCreditCardList() {
        viewModel.pageData?.walletSelectedPosition = -1
        viewModel.bsWalletCreditCard = BSWalletCreditCard(
            requireContext(),
            viewModel.walletCreditCardSelectionViewModel,
            viewModel.pageData!!.walletSelectedPosition,
            viewModel.pageData!!
        )
        viewModel.bsWalletCreditCard.setOnBottomSheetDialogListener(object :
            BSWalletCreditCard.OnBottomSheetDialogListener() {

            // Confirming a card stores it again and starts the exchange rate check, which decides
            // between a currency offer and continuing the payment.
            override fun onPositiveClicked(walletCreditCardInfo: THYPreferencesPaymentInfoItem?, selectedPosition: Int) {
                setCardInfo(walletCreditCardInfo?.creditCardInfo)
                exchangeRateControlInPaymentByCard()
            }

            // Selecting a card only records it and its position and asks for installment options;
            // no payment starts until the positive button.
            override fun onSelectedCard(walletCreditCardInfo: THYPreferencesPaymentInfoItem?, selectedPosition: Int) {
                setCardInfo(walletCreditCardInfo?.creditCardInfo)

                viewModel.pageData?.isWalletOtpRequired()
                viewModel.pageData?.walletSelectedPosition = selectedPosition
                sendGetCardInfo(walletCreditCardInfo)
            }
        })

        viewModel.bsWalletCreditCard.setOnAddNewCardLayoutClickListener(object :
            BSWalletCreditCard.OnAddNewCardLayoutClickListener() {

            // Flags page data so the new card screen treats the card as one for the wallet, then
            // closes the sheet behind it.
            override fun onClickedNewCreditCard() {
                viewModel.pageData?.isCreditCardForWallet = true
                showFragment(
                    FRNewCreditCard.newInstance(
                        paymentTransactionType,
                        flowStarterModule, selectedAncillaries
                    )
                )
                viewModel.bsWalletCreditCard.dismiss()
            }
        })
        // The sheet opens fully expanded and cannot be dragged, so it closes through its own
        // listeners rather than by a swipe.
        viewModel.bsWalletCreditCard.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.bsWalletCreditCard.behavior.isDraggable = false
        viewModel.bsWalletCreditCard.show()
    }

    private fun continuePayment() {
        viewModel.setContinuePayment()
        // The observer is removed before it is added again, so repeated calls do not stack
        // handlers; processPayment runs each time isDomesticCard emits true.
        viewModel.isDomesticCard.removeObservers(viewLifecycleOwner)
        viewModel.isDomesticCard.observe(viewLifecycleOwner) {
            if (it) {
                processPayment()
            }
        }

        // When the installment flag is set, the installment count is applied first, and then
        // address details open for the card at walletSelectedPosition in paymentInfoItems.
        if (viewModel.isSetInstallationCount.value.getOrFalse() == true) {
            setInstallationCount()
            showFragment(
                FRAddAddressDetails.newInstance(
                    viewModel.paymentInfoItems!![viewModel.pageData?.walletSelectedPosition!!],
                    paymentTransactionType, flowStarterModule, selectedAncillaries
                )
            )
        }
    }

    fun sendGetPaymentPreferences() {
        // Enqueues the request with no arguments; its reply is taken by
        // paymentPreferencesResponse.
        enqueue(
            GetPaymentPreferencesRequest()
        )
    }

    fun sendGetPaymentWalletInfo() {
        // The wallet flag is set on the fragment's page data even when no request is sent. The
        // request goes out only when pnr, lastName and totalPrice are all non-null; otherwise the
        // method does nothing more.
        pageData?.isWallet = true
        if (viewModel.pageData != null && viewModel.pageData?.pnr != null) {
            var pnr: String? = null
            if (viewModel.pageData?.lastName != null && totalPrice != null) {
                pnr = viewModel.pageData?.pnr
            }
            if (pnr != null) {
                enqueue(
                    WalletUtil.createWalletInfoRequest(
                        viewModel.pageData?.pnr!!, viewModel.pageData?.lastName!!, totalPrice!!, emdListByUserSelection, createSaleItemList()
                    )
                )
            }
        }
    }

    /**
     * With a null card, the installment index is left alone, but currentPaymentItem and the page
     * data's card data are still set to null.
     */
    private fun setCardInfo(cardInfo: THYCreditCardInfo?) {
        cardInfo?.let {
            currentInstallmentIndex = cardInfo.extPaymentCodeIndex
        }

        viewModel.currentPaymentItem = cardInfo

        viewModel.pageData?.setCreditCardData(viewModel.currentPaymentItem)
    }

    private fun sendGetCardInfo(walletCreditCardInfo: THYPreferencesPaymentInfoItem?) {
        // Passes the literal 2 and the chosen card's number; with no card, or no card info, the
        // number is null.
        getInstallmentOptions(
            2,
            walletCreditCardInfo?.creditCardInfo?.cardNo
        )
    }

    /**
     * A reply without resultInfo is ignored. A reply with no walletDetail opens the create-wallet
     * screen. Otherwise, the reply is stored in the view model and the wallet payment screen opens
     * with its result.
     */
    fun walletPaymentDetailResponse(response: GetWalletPaymentDetailResponse) {
        if (response.resultInfo == null) return
        if (response.resultInfo?.walletDetail == null) {
            showFragment(
                FRCreateWallet.newInstance(
                    paymentTransactionType,
                    flowStarterModule, null, selectedAncillaries
                ), true, false
            )
        } else {
            viewModel.setWalletPaymentDetailResponse(response)
            showFragment(
                FRPaymentWallet.newInstance(
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries,
                    response.resultInfo!!
                )
            )
        }
    }

    @Subscribe
    override fun onResponse(response: GetCardInfoResponse?) {
        // The parent handles the card info first; then the view model stores it, and the sheet's
        // list is redrawn so its rows show the new data.
        super.onResponse(response)
        viewModel.setGetCardInfoResponse(response)

        if (viewModel.paymentInfoItems != null) {
            val view =
                viewModel.bsWalletCreditCard.findViewById<View>(R.id.bsWalletCreditCard_rvItems)
            // The list view is looked up inside the bottom sheet, so a null result just skips the
            // refresh.
            if (view != null) {
                val mAdapter = (view as RecyclerView).adapter
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun exchangeRateControlInPaymentByCard() {
        viewModel.setExchangeRateControlInPaymentByCard()

        // These observers are bound to the fragment itself, not its view lifecycle. Removing them
        // first matters because showCurrencyOffer can call this method again, which would
        // otherwise register a second handler.
        viewModel.isShowCurrencyOffer.removeObservers(this)
        viewModel.isShowCurrencyOffer.observe(this) {
            if (it) {
                showCurrencyOffer()
            }
        }

        viewModel.isContinuePayment.removeObservers(this)
        viewModel.isContinuePayment.observe(this) {
            if (it) continuePayment()
        }
    }

    /**
     * The dialog receives both offer flags; on the positive button, isCurrencyOffer is checked
     * before isTryCurrencyOffer.
     */
    override fun showCurrencyOffer() {
        val dgCurrencyOffer = DGCurrencyOffer(
            context, viewModel.isCurrencyOffer, viewModel.isTryCurrencyOffer
        )

        dgCurrencyOffer.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                if (viewModel.isCurrencyOffer) {
                    // Accepting the offer switches the price to TRY: both the dialog and the card
                    // sheet close, fares are requested again in TRY, and page data records the
                    // currency change.
                    isForeinChangeTurkish = true
                    dgCurrencyOffer.dismiss()
                    viewModel.bsWalletCreditCard.dismiss()
                    // "try" uppercased gives the currency code "TRY".
                    sendFaresRequest("try".uppercase(Locale.getDefault()))
                    viewModel.pageData?.isCurrencyCodeChanged = true
                }else if (viewModel.isTryCurrencyOffer){
                    // The flag is cleared before the check is rerun.
                    viewModel.isTryCurrencyOffer = false
                    dgCurrencyOffer.dismiss()
                    exchangeRateControlInPaymentByCard()
                }
            }

            override fun onNegativeClicked() {
                super.onNegativeClicked()
                dgCurrencyOffer.dismiss()
            }
        })
        dgCurrencyOffer.show()
    }

    @Subscribe
    override fun onResponse(response: GetFaresResponse?) {
        // The reply is ignored if it is null, if any level of the chain down to passengerFares is
        // null, or if the list is empty.
        if (response == null || response.faresInfo == null || response.faresInfo.getFaresResponse == null || response.faresInfo.getFaresResponse.priceInfo == null || response.faresInfo.getFaresResponse.priceInfo.passengerFares == null || response.faresInfo.getFaresResponse.priceInfo.passengerFares!!.size <= 0) {
            return
        }
        // Stores the new fares with the current payment info and total, then returns to the
        // payment method selection page.
        viewModel.setGetFaresResponse(response, thyPaymentInfo, totalPrice)
        goToPage("FRPickPaymentMethodSelection")
    }

    fun paymentPreferencesResponse(response: GetPaymentPreferencesResponse) {
        if (response.resultInfo != null && response.resultInfo.paymentInfoList != null) {
            viewModel.paymentInfoItems = ArrayList()

            for (item in response.resultInfo.paymentInfoList) {
                // Only entries whose code parses to CREDIT_CARD or MILESANDSMILES are kept. The
                // code string goes through toInt, so a non-numeric code throws
                // NumberFormatException.
                if (PaymentType.parse(item.code.toInt()) === PaymentType.CREDIT_CARD ||
                    PaymentType.parse(item.code.toInt()) === PaymentType.MILESANDSMILES
                ) {
                    // Each kept card takes the entry's default flag.
                    item.creditCardInfo.setDefault(item.isDefault)
                    viewModel.paymentInfoItems!!.add(item)
                }
            }
            // Page data receives the full, unfiltered list, while paymentInfoItems holds only the
            // filtered entries.
            viewModel.pageData?.setPaymentInfoList(response.resultInfo.paymentInfoList)
            viewModel.pageData?.isCardListFull = response.resultInfo.isFullSaved
            if (viewModel.paymentInfoItems!!.size > 0) {
                viewModel.walletCreditCardSelectionViewModel = WalletUtil.createViewModelForCreditCardDetail(
                    viewModel.paymentInfoItems!!
                )
                showWalletCreditCardList()
            } else {
                // If no card or miles entries remain, the new card screen opens, flagged for the
                // wallet, just as when the reply has no list.
                viewModel.pageData?.isCreditCardForWallet = true
                showFragment(
                    FRNewCreditCard.newInstance(
                        paymentTransactionType,
                        flowStarterModule, selectedAncillaries
                    )
                )
            }
        } else {
            viewModel.pageData?.isCreditCardForWallet = true
            showFragment(
                FRNewCreditCard.newInstance(
                    paymentTransactionType,
                    flowStarterModule, selectedAncillaries
                )
            )
        }
    }

    @Subscribe
    override fun onResponse(event: AccessTokenCreditCardResponse?) {
        super.onResponse(event)
    }

    @Subscribe
    override fun onResponse(event: TokenizeCreditCardResponse?) {
        super.onResponse(event)
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse?) {
        // Only the WALLET action type is handled here; every other type goes to the parent's
        // handling.
        if (viewModel.pageData?.walletSelectedActionType == WalletPaymentActionType.WALLET) {
            // On success, the reservation is saved on the device and manage booking opens with the
            // reservation and EMD purchase results.
            if (response?.resultInfo != null && response.resultInfo.isPaymentSuccessful) {
                SavedReservationPreferencesUtil.saveReservationOnDevice(response.resultInfo.reservationDetailsInfo)
                showFragment(
                    FRManageBooking.newInstance(
                        response.resultInfo!!.reservationDetailsInfo,
                        paymentTransactionType,
                        flowStarterModule,
                        selectedAncillaries,
                        response.resultInfo.emdPurchaseResultInfo, null, 0
                    )
                )
            } else {
                // Any other outcome, including a null response, keeps the track id, which may be
                // null, and sends the purchase basket request built from the stored pre-payment
                // request.
                viewModel.walletPaymentTrackId = response?.resultInfo?.paymentTrackId

                sendPaymentRequestForPurchaseBasket(2)
            }
        } else {
            super.onPrePaymentResponse(response)
        }
    }

    @Subscribe
    override fun onFraudCheckResponse(response: CreditCardFraudCheckResponse?) {
        super.onFraudCheckResponse(response)
    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse?) {
        super.onPurchaseBasketResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep1Response?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep2Response?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep3Response?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onError(model: ErrorModel?) {
        super.onError(model)
    }

    @Subscribe
    override fun onEventReceived(event: PaymentThreeDEvent?) {
        super.onEventReceived(event)
    }

    @Subscribe
    override fun onTimeOutReceived(model: TimeOutModel?) {
        super.onTimeOutReceived(model)
    }

    @Subscribe
    fun onResponse(walletPurchaseBasketResponse: WalletPurchaseBasketResponse) {
        // Proceeds only when the result exists, the payment succeeded and reservation details are
        // present; otherwise this handler does nothing.
        if (walletPurchaseBasketResponse.resultInfo != null && walletPurchaseBasketResponse.resultInfo.isPaymentSuccessful &&
            walletPurchaseBasketResponse.resultInfo.reservationDetailsInfo != null
        ) {
            SavedReservationPreferencesUtil.saveReservationOnDevice(walletPurchaseBasketResponse.resultInfo.reservationDetailsInfo)
            showFragment(
                FRManageBooking.newInstance(
                    walletPurchaseBasketResponse.resultInfo.reservationDetailsInfo,
                    paymentTransactionType, flowStarterModule,
                    selectedAncillaries,
                    walletPurchaseBasketResponse.resultInfo.emdPurchaseResultInfo, null, 0
                )
            )
        }
    }

    fun goToPayment() {
        // These modules and flows skip the fare rules dialog and send the pre-payment request at
        // once. Because || short-circuits, the !! on the seat flags is reached only when all
        // earlier checks are false, and it throws if either flag is null.
        if (moduleType === ModuleType.EXTRA_BAGGAGE ||
            moduleType === ModuleType.PAID_MEAL ||
            moduleType === ModuleType.CHECK_IN || moduleType == ModuleType.SPEQ || moduleType == ModuleType.PETC_AVIH ||
            isReservationTicketingPayment || isMyTripsAncillaryPayment || moduleType === ModuleType.WALLET ||
            (pageData?.isExitSeatSelected!! && pageData?.isOnlySeatFlow!!)
        ) {
            sendPaymentRequestForPurchaseBasket(1)
        } else {
            // The fare rules dialog sends the same pre-payment request once it is confirmed.
            showFareRulesDialog()
        }
    }

    // 1 sends the wallet pre-payment request, any other value the purchase basket request
    private fun sendPaymentRequestForPurchaseBasket(key: Int) {
        val paymentInfo = createPaymentInfoForRequest()
        paymentInfo.setCardSubmissionNeeded(false).setCardSubmissionAccepted(false)

        // The PNR info supplies the EMD list, the passengers for the surname list and the seat
        // purchase transaction.
        val pnrInfo = createPnrInfoForRequest()

        if (key == 1) {
            // The request is kept in the view model because the later purchase basket request is
            // built from it.
            viewModel.walletPrePaymentRequest = (
                PaymentUtil.createWalletPrePaymentRequest(
                    viewModel.pageData?.pnr,
                    pnrInfo.emdInfoList,
                    viewModel.pageData?.countryCode,
                    viewModel.pageData?.tkWalletInfo,
                    PassengerUtil.getSurnameListFromPassengers(pnrInfo.passengers),
                    createSaleItemList(),
                    pnrInfo.seatPurchaseTransaction,
                    flowStarterModule,
                    transactionTypeByFlow, PaymentUtil.getStopOverInfo(
                        viewModel.pageData?.stopOverAdapterViewModels,
                        viewModel.pageData?.stopOverNumberOfDays
                    )
                )
            )

            enqueue(viewModel.walletPrePaymentRequest)

        } else {
            // Relies on an earlier key 1 call having stored walletPrePaymentRequest, and on the
            // track id taken from the pre-payment reply.
            enqueue(
                PaymentUtil.createWalletPurchaseBasketRequest(
                    viewModel.walletPrePaymentRequest,
                    viewModel.walletPaymentTrackId
                )
            )
        }
    }

    private fun createPaymentInfoForRequest(): PaymentRequestInfo {
        val paymentRequestInfo = PaymentRequestInfo()

        val paymentInfo = THYPaymentInfo()
        // The amount is sent as the string form of totalPriceForPayment.amount, with its currency
        // code and the WALLET payment type.
        paymentInfo.amount = totalPriceForPayment.amount.toString()
        paymentInfo.currency = totalPriceForPayment.currencyCode
        paymentInfo.paymentType = PaymentType.WALLET.type
        paymentRequestInfo.paymentInfo = paymentInfo

        // Browser details come from the page data's browser and WorldPay session ids.
        paymentRequestInfo.browserDetail = PaymentUtil.getClientBrowserDetail(
            baseContext, viewModel.pageData?.browserSessionId, viewModel.pageData?.worldPaySessionId
        )
        // setOrderId returns the request info, so the transaction type for the current flow is set
        // on the same object.
        paymentRequestInfo.setOrderId(viewModel.pageData?.orderId).transactionType =
            transactionTypeByFlow

        return paymentRequestInfo
    }

    private fun showFareRulesDialog() {
        // The third argument is true when the option list does not have multiple flights; domestic
        // status defaults to false when unknown.
        val fareRulesViewModel = BookingViewModelCreator.getFareRuleViewModel(
            -1, true, !FlightUtil.hasMultipleFlights(
                pageData?.optionList
            ), false, false, pageData?.isDomesticFlight.getOrFalse()
        )
        val paymentFlowInfo = FlowInfoManager.createFlowInfoKeyForValues(
            flowStarterModule, selectedAncillaries
        )

        // Domestic flights use the domestic fare rules dialog and others the general one; both
        // dialogs' callbacks send the wallet pre-payment request.
        if (pageData?.isDomesticFlight.getOrFalse()) {
            showFragment(FRFareRulesDomesticDialog.newInstance(
                fareRulesViewModel, paymentFlowInfo
            ) {
                sendPaymentRequestForPurchaseBasket(
                    1
                )
            })
        } else {
            showFragment(FRFareRulesDialog.newInstance(
                fareRulesViewModel, paymentFlowInfo
            ) {
                sendPaymentRequestForPurchaseBasket(
                    1
                )
            })
        }
    }
}
