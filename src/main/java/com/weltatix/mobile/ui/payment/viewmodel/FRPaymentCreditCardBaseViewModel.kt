/*
 * Turns the card details and page state of a payment screen into request objects and reads the
 * first payment-step response back into flags. The nullable Boolean flags are set to true to tell
 * the screen which step comes next. pageData, the price fields, skipTokenization,
 * cardSubmissionNeeded and request are shared by the methods, so the caller must fill them first.
 * getPaymentInfoForCreditCard builds the card and mile payment info, and setPaymentRequest calls
 * it before copying flow-specific fields onto the request. setFraudCheckRequest and
 * setProcessPaymentStep1Response pick the next step by setting flags.
 */
package com.weltatix.mobile.ui.payment.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGLottieLoading
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.requests.CreditCardFraudCheckRequest
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.requests.model.payment.BasePaymentInfo
import com.weltatix.mobile.network.requests.model.payment.MilePaymentInfo
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.model.THYContactInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.ui.baggage.PageDataExtraBaggage
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.paidmeal.PageDataPaidMeal
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PnrInfo
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.paidmeal.PaidMealUtil
import com.weltatix.mobile.util.payment.PaymentRequestInfo

import java.util.ArrayList

/**
 * isAwardTicketFlow is dereferenced with !! whenever pageData has an ancillary total fare, so it
 * must be non-null in that case. transactionTypeByFlow picks the wallet top-up price and decides
 * whether mile info is attached.
 */
class FRPaymentCreditCardBaseViewModel(
    private val isAwardTicketFlow: Boolean?,
    private val transactionTypeByFlow: TransactionType?,
) : ViewModel() {
    var lottieLoading: DGLottieLoading? = null

    /**
     * Set to true, together with isCheckSdkStatusBooking, when the step-1 response asks for no
     * WorldPay, 3D or card check step.
     */
    var isContinuePayment: Boolean? = null
    /**
     * Set when the step-1 response has isCheckRes and has neither isThreeDSecurePopup nor
     * isThreeDRes.
     */
    var isShowCardPresentationDialog: Boolean? = null

    var threeDSecureDialog: DGWarning? = null
    /**
     * isOptional3D comes from isThreeDSecurePopup and isMandatory3D from isThreeDRes. The popup
     * case is checked first, so both are never set by one response.
     */
    var isOptional3D: Boolean? = null
    var isMandatory3D: Boolean? = null

    /**
     * Set when the response carries a WorldPay JWT whose nested payload is present and the 3DS
     * version is null or starts with "2".
     */
    var isExecuteWorldPay3D: Boolean? = null
    /**
     * The only flag here that is also set to false, on every response that is not a full cancel
     * refund.
     */
    var isFullCancelRefundPayment: Boolean? = null

    /**
     * The SDK-status flags are set when pspTypeInfo names an SDK payment. The cash-and-miles, gift
     * card, outbound and non-outbound branches each set their own flag. isCheckSdkStatusBooking is
     * also set by the step-1 continue path.
     */
    var isCheckSdkStatusBooking: Boolean? = null
    var isCheckSdkStatusForOutbound: Boolean? = null
    var isCheckSdkStatusNotForOutbound: Boolean? = null
    var isCheckSdkStatusForGC: Boolean? = null
    /**
     * The send flags are the non-SDK counterparts of the SDK-status flags above. Each
     * setFraudCheckRequest call sets exactly one flag from the two groups to true and leaves the
     * others as they were.
     */
    var isSendRequestForOutbound: Boolean? = null
    var isSendRequestWithFraudCheck: Boolean? = null
    var isSendRequest: Boolean? = null

    /**
     * Copied to the payment request only when setPaymentRequest passes its go-to-payment check.
     */
    var cardSubmissionNeeded: Boolean = false
    /**
     * When true, the card number is used as paymentId. When false, paymentId is cleared and the
     * stored payment token is attached instead.
     */
    var skipTokenization: Boolean = false

    /**
     * Assigned only in the cash-and-miles and gift card branches of setFraudCheckRequest; other
     * branches keep whatever value it already holds.
     */
    var request: CreditCardFraudCheckRequest? = null

    /**
     * Fallback mile amount for award-flow ancillary totals, used when pageData.grandMile is null.
     */
    var totalMilePrice: THYFare? = null
    /**
     * getPaymentInfoForCreditCard has a parameter with this name. The property is still read there
     * for the MILE currency check, through the qualified this.
     */
    var totalPrice: THYFare? = null
    /**
     * Used only when transactionTypeByFlow is WALLET_TOP_UP; if it is null, the passed total price
     * is used instead.
     */
    var walletTopUpFare: THYFare? = null

    /**
     * Starts as a plain BasePage. Its runtime subclass (reissue, extra baggage, paid meal) selects
     * the branches in setPaymentRequest.
     */
    var pageData: BasePage = BasePage()

    /**
     * Unchecked cast that throws ClassCastException for other page types. Each caller first checks
     * pageData is PageDataReissue, either directly or through the same condition.
     */
    private fun getPageDataReissue(): PageDataReissue {
        return pageData as PageDataReissue
    }

    /**
     * Creates payment information required for credit card transactions.
     *
     * @param totalPrice The total price of the payment.
     * @return The payment information for credit card transactions.
     */
    fun getPaymentInfoForCreditCard(
        totalPrice: THYFare?
    ): THYPaymentInfo {

        /**
         * Initialize paymentInfo
         */
        var paymentInfo: BasePaymentInfo? = null
        // Stays null unless an ancillary fare or a positive grand mile amount is found below.
        var milePaymentInfo: MilePaymentInfo? = null

        // If an ancillary fare with mile exists, the price is built in the ancillary fare's
        // currency. In the award flow the grand mile amount is added to it: grandMile 20000 plus
        // ancillary 5000 gives 25000. Outside the award flow the ancillary amount stays 5000. The
        // getter is called again with !!, which relies on it still returning a fare.
        val ancillaryPrice = pageData.getAncillaryTotalFareWithMile()?.let { fare ->
            paymentInfo = BasePaymentInfo()
            // Throws NullPointerException if isAwardTicketFlow is null.
            val totalAmount = if (isAwardTicketFlow!!) {
                pageData.grandMile?.amount ?: totalMilePrice?.amount ?: 0.0
            } else 0.0
            paymentInfo!!.setPrice(
                THYFare(
                    fare.currencyCode,
                    fare.currencySign,
                    totalAmount.plus(pageData.getAncillaryTotalFareWithMile()!!.amount),
                )
            )
            fare
        }

        /**
         * Set milePaymentInfo
         */
        if (ancillaryPrice != null) {
            // Business upgrade payments keep the priced paymentInfo but get no MilePaymentInfo
            // wrapper.
            if (!pageData.isBusinessUpgradePayment) {
                milePaymentInfo = MilePaymentInfo(paymentInfo)
            }
        } else {
            // With no ancillary fare, a null or zero grand mile leaves milePaymentInfo null. Only
            // the amount and currency code are copied, not the currency sign.
            if (pageData.grandMile != null && pageData.grandMile.amount > 0) {
                paymentInfo = BasePaymentInfo().apply {
                    setPrice(
                        THYFare().apply {
                            this.amount = pageData.grandMile.amount
                            this.currencyCode = pageData.grandMile.currencyCode
                        },
                    )
                }
                milePaymentInfo = MilePaymentInfo(paymentInfo)
            }
        }

        /**
         * Set creditCardInfo
         */
        val creditCardInfo = pageData.creditCardData
        // If creditCardData is null, both branches do nothing and the result carries null card
        // info.
        if (skipTokenization) {
            creditCardInfo?.paymentId = creditCardInfo?.cardNo
        } else {
            creditCardInfo?.paymentId = null
            creditCardInfo?.setPaymentToken(pageData.creditCardPaymentToken)
        }

        // The result always gets the credit card payment type, the card info and the tax id; price
        // and mile info are conditional.
        return THYPaymentInfo().apply {

            // walletTopUpFare varsa set et yoksa totalPrice ı set et.
            val finalPrice = if (transactionTypeByFlow == TransactionType.WALLET_TOP_UP) {
                // Example: for WALLET_TOP_UP with walletTopUpFare null, the totalPrice argument is
                // used.
                walletTopUpFare ?: totalPrice
            } else {
                totalPrice
            }

            // If there is no final price, amount and currency stay unset. Otherwise the Double is
            // stringified, so 150 becomes "150.0".
            finalPrice?.let {
                amount = finalPrice.amount.toString()
                currency = finalPrice.currencyCode
            }

            this.paymentType = PaymentType.CREDIT_CARD.type
            this.creditCardInfo = creditCardInfo
            this.setTaxId(pageData.taxId)
            // The mile info built above is attached only for a MILE currency on the totalPrice
            // property or an AWARD_TICKET flow; otherwise it is dropped.
            if (this@FRPaymentCreditCardBaseViewModel.totalPrice?.currencyCode?.contains("MILE") == true || transactionTypeByFlow == TransactionType.AWARD_TICKET) {
                this.milePaymentInfo = milePaymentInfo
            }

        }
    }

    /**
     * Fills the given request in place. The reissue PNR-divide case is handled first and returns
     * early; every other flow goes through the general path below. payFly is dereferenced with !!
     * on both paths, so it must be non-null.
     */
    fun setPaymentRequest(
        request: GetPaymentBaseRequest,
        checkGoToPayment: Boolean,
        baseContext: Context,
        paymentCase: PaymentCaseType,
        paymentTrackId: String?,
        payParamList: ArrayList<THYThreeDParam>?,
        currentOptionList: ArrayList<THYOriginDestinationOption>?,
        payFly: Boolean?,
        moduleType: ModuleType?,
        multiplePaymentFlag: Boolean?,
        flowStarterModule: FlowStarterModule?,
        totalPriceForPayment: THYFare
    ) {
        // Computed even when the go-to-payment block is skipped, because its cardType is read on
        // both paths.
        val paymentInfoForCreditCard = getPaymentInfoForCreditCard(totalPrice = totalPriceForPayment)

        // && binds tighter than ||. If checkGoToPayment is false the block always runs; if it is
        // true the block runs only when pageData.isGoToPayment is set.
        if (checkGoToPayment && pageData.isGoToPayment || !checkGoToPayment) {
            request.clientBrowserDetail =
                PaymentUtil.getClientBrowserDetail(
                    baseContext,
                    pageData.browserSessionId, pageData.worldPaySessionId
                )

            request.setCardSubmissionNeeded(cardSubmissionNeeded)

            request.setPaymentCase(paymentCase.case)

            request.setPaymentTrackId(paymentTrackId)

            request.setPayParamList(payParamList)

            request.setPaymentInfo(paymentInfoForCreditCard)

        }

        // For a divided PNR, the identity, award, ticketed and traveler data come from newPnrInfo
        // rather than pageData. The early return skips order id, contact info, baggage, meals,
        // mile info, divert data and itinTotalFareList.
        if (pageData is PageDataReissue && moduleType == ModuleType.REISSUE && getPageDataReissue().isPnrDivideFlow) {
            request.setPnrNo(getPageDataReissue().newPnrInfo.pnr)
            request.setSurname(getPageDataReissue().newPnrInfo.surname)
            request.isAward = getPageDataReissue().newPnrInfo.isAward
            request.isTicketed = getPageDataReissue().newPnrInfo.isTicketed
            request.setLastName(getPageDataReissue().newPnrInfo.surname)
            request.setAction(pageData.reissueActionType)
            request.setAddedOptionList(pageData.addedOptions)
            request.setRemovedOptionList(pageData.removedOptions)
            request.setCurrentOptionList(currentOptionList)
            request.setReissuePassengerStatusList(pageData.reissuePassengerStatusList)
            request.setCountryCode(pageData.countryCode)
            // Falls back to the installment option's card type when the payment info has none.
            request.cardType = if (paymentInfoForCreditCard.cardType == null && pageData.installmentOption != null) {
                pageData.installmentOption.cardType
            } else {
                paymentInfoForCreditCard.cardType
            }

            // The exit flow sends the divided PNR's EMD list; the general path sends allEMDinfo
            // instead.
            if (pageData.isReissueExitFlow) {
                request.isIrr = getPageDataReissue().irrType != null
                request.setAcceptedFlights(getPageDataReissue().isAcceptedFlights)
                request.setEmdInfos(getPageDataReissue().newPnrInfo.dividedPnrEmdInfoList)
                request.setAllocatePayback(getPageDataReissue().allocatePayback)
                // When the flights are not accepted, this recomputed list replaces the removed
                // options set a few lines above.
                if (!getPageDataReissue().isAcceptedFlights) {
                    request.removedOptionList = ReissueUtil.getRemovedOptionList(
                        pageData.removedOptions,
                        getPageDataReissue().irrType,
                        getPageDataReissue().isAcceptedFlights,
                        getPageDataReissue().allFlightsWithSuggested,
                    )
                }
            }
            request.setAirTravelerList(getPageDataReissue().newPnrInfo.airTravelerList)

            // payFly takes priority over the reissue exit flow, which in turn takes priority over
            // the module's own call type.
            if (payFly!!) {
                request.paymentCallType = PaymentUtil.getPaymentCall(ModuleType.BOOKING)
                request.setTransactionType(TransactionType.PAY_FLY)
            } else if (pageData.isReissueExitFlow) {
                request.paymentCallType = PaymentUtil.getPaymentCall(ModuleType.REISSUE)
                request.setTransactionType(
                    ReissueUtil.getTransactionTypeByReissueType(
                        pageData.reissueType,
                        pageData.isTicketed,
                        pageData.isAward
                    ))
                request.isMultiplePayment = pageData.hasPaymentAncillary()
            } else {
                request.paymentCallType =
                    PaymentUtil.getPaymentCall(moduleType)
                // Pay-and-fly overrides the call type just set. On this path, no other case sets a
                // transaction type.
                if (pageData.isPayAndFly) {
                    request.paymentCallType = PaymentUtil.getPaymentCall(ModuleType.BOOKING)
                    request.setTransactionType(TransactionType.PAY_FLY)
                }
            }

            request.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule))
            request.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))

            if (pageData.reissueType === ReissueType.CANCEL_FLIGHT || pageData.reissueType === ReissueType.CHANGE_FLIGHT) {
                request.setMessageExistPaymentType(pageData.messageExistPaymentType)
            }

            // The tax id also travels inside the payment info built above.
            request.setTaxId(pageData.taxId)

            return
        }

        // General path, used by every flow except the divided-PNR reissue.
        request.setOrderId(pageData.orderId)
        request.isAward = pageData.isAward
        request.setCancelPriceList(pageData.cancelPricesItem)
        request.setPspTypeInfo(pageData.pspTypeInfo)
        request.setPnrNo(pageData.pnr)
        request.setSurname(pageData.lastName)
        request.setCountryCode(pageData.countryCode)
        request.cardType = if (paymentInfoForCreditCard.cardType == null && pageData.installmentOption != null) {
            pageData.installmentOption?.cardType
        } else {
            paymentInfoForCreditCard.cardType
        }
        request.setAction(pageData.reissueActionType)
        request.setAddedOptionList(pageData.addedOptions)
        request.setRemovedOptionList(pageData.removedOptions)
        request.setCurrentOptionList(currentOptionList)
        request.isTicketed = pageData.isTicketed
        request.setLastName(pageData.getLastName())
        request.setReissuePassengerStatusList(pageData.reissuePassengerStatusList)
        // Only the email is copied unless a contact phone exists, in which case the phone and its
        // country code are added as well.
        if (pageData.contactPassenger != null) {
            val contactInfo = THYContactInfo()
            contactInfo.email = pageData.contactPassenger?.contactEmail
            if (pageData.contactPassenger?.contactPhonePassenger != null) {
                contactInfo.phone = pageData.contactPassenger?.contactPhonePassenger?.phone
                contactInfo.phoneCountryCode =
                    pageData.contactPassenger?.contactPhonePassenger?.phoneCountryCode
            }
            request.setContactInfo(contactInfo)
        }

        // A reissue page adds IRR, accepted-flight, EMD and payback data. A recomputed
        // removed-option list replaces the one set above when the flights are not accepted.
        if (pageData is PageDataReissue) {
            request.isIrr = getPageDataReissue().irrType != null
            request.setAcceptedFlights(getPageDataReissue().isAcceptedFlights)
            request.setEmdInfos(getPageDataReissue().allEMDinfo)
            request.setAllocatePayback(getPageDataReissue().allocatePayback)
            if (!(pageData as PageDataReissue).isAcceptedFlights) {
                request.removedOptionList = ReissueUtil.getRemovedOptionList(
                    pageData.removedOptions,
                    getPageDataReissue().irrType,
                    getPageDataReissue().isAcceptedFlights,
                    getPageDataReissue().allFlightsWithSuggested,
                )
            }
        }

        // Added passengers, when present, replace the traveler list.
        if (pageData.addedPassengers == null) {
            request.setAirTravelerList(pageData.travelerPassengers)
        } else {
            request.setAirTravelerList(pageData.addedPassengers)
        }

        // Same priority as the divided-PNR path. In the fallback, BOOKING sets TICKETING and marks
        // a multiple payment if there are paid ancillaries or the flag is true; a null flag counts
        // as false.
        if (payFly!!) {
            request.paymentCallType = PaymentUtil.getPaymentCall(ModuleType.BOOKING)
            request.setTransactionType(TransactionType.PAY_FLY)
        } else if (pageData.isReissueExitFlow) {
            request.paymentCallType = PaymentUtil.getPaymentCall(ModuleType.REISSUE)
            request.setTransactionType(
                ReissueUtil.getTransactionTypeByReissueType(
                    pageData.reissueType,
                    pageData.isTicketed,
                    pageData.isAward
                ))
            request.isMultiplePayment = pageData.hasPaymentAncillary()
        } else {
            request.paymentCallType =
                PaymentUtil.getPaymentCall(moduleType)
            if (moduleType == ModuleType.BOOKING) {
                request.isMultiplePayment =
                    pageData.hasPaymentAncillary() || multiplePaymentFlag == true
                request.setTransactionType(TransactionType.TICKETING)
            } else if (moduleType == ModuleType.REISSUE && pageData.isPayAndFly) {
                request.paymentCallType = PaymentUtil.getPaymentCall(ModuleType.BOOKING)
                request.setTransactionType(TransactionType.PAY_FLY)
            } else if (moduleType == ModuleType.MILES) {
                request.setTransactionType(TransactionType.AWARD_TICKET)
            }
        }

        // Baggage and meal payments send their own passenger lists and clear the current option
        // list set earlier.
        if (pageData is PageDataExtraBaggage) {
            request.setPassengerBaggageList((pageData as PageDataExtraBaggage).getPassengerBaggageList())
            request.setCurrentOptionList(null)
        }

        if (pageData is PageDataPaidMeal) {
            request.passengerPaidMealList = PaidMealUtil.getPaidMealInfosFromSelectedPaidMealMap(
                (pageData as PageDataPaidMeal).selectedPaidMealMap
            )
            request.setCurrentOptionList(null)
        }

        request.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule))
        request.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule))

        // On this path, the message type and tax id are sent only for the REISSUE module.
        if (moduleType == ModuleType.REISSUE) {
            if (pageData.reissueType === ReissueType.CANCEL_FLIGHT || pageData.reissueType === ReissueType.CHANGE_FLIGHT) {
                request.setMessageExistPaymentType(pageData.messageExistPaymentType)
            }
            request.setTaxId(pageData.taxId)
        }

        // The as? cast yields null for non-reissue pages. For a reissue with an updated mile price
        // that is not a cancellation, the grand mile is sent as a separate cash-and-miles payment
        // info.
        if ((pageData as? PageDataReissue)?.isMilePriceUpdated.getOrFalse() && pageData.reissueType != ReissueType.CANCEL_FLIGHT) {
            pageData.grandMile?.let {
                val milePaymentInfo = THYPaymentInfo()
                milePaymentInfo.amount = it.amount.toString()
                milePaymentInfo.currency = it.currencyCode
                milePaymentInfo.paymentType = PaymentType.CASH_AND_MILES.type
                request.milePaymentInfo = milePaymentInfo
            }
        }
        // Divert data is sent only for reissue pages.
        if (pageData is PageDataReissue) {
            request.isDivert = (pageData as PageDataReissue).isDivert
            request.setDivertedRphList((pageData as PageDataReissue).divertedRphList)
        }
        // Always set on the general path, but never on the divided-PNR path.
        request.itinTotalFareList = pageData.itinTotalFareList
    }

    /**
     * A wallet page first switches the payment info type to WALLET. Then exactly one of three
     * branches runs: cash and miles, gift card, or plain card. Only the first two build request;
     * the last one just picks the outbound or fraud-check flag.
     */
    fun setFraudCheckRequest(
        paymentRequestInfo: PaymentRequestInfo,
        isCashAndMilesRequest: Boolean,
        pnrInfo: PnrInfo,
        flowStarterModule: FlowStarterModule,
        isWalletFlow: Boolean,
        moduleType: ModuleType,
        isOutbound: Boolean,
    ) {
        if (pageData.isWallet) {
            paymentRequestInfo.paymentInfo.setPaymentType(PaymentType.WALLET.type)
        }

        // The cash-and-miles branch needs both the page's CM state and the caller's
        // isCashAndMilesRequest; otherwise a gift card page or the plain card branch is chosen.
        if (pageData.isCM && isCashAndMilesRequest) {
            // Cash and Miles
            request = PaymentUtil.createFraudCheckRequest(
                paymentRequestInfo,
                pnrInfo,
                flowStarterModule,
                true,
                pageData.cashAndMilesInfo,
                pageData.milePaymentInfo,
                false,
                false,
                null,
                pageData.requestTYSCurrencyForMile,
                pageData.walletId,
                pageData.walletSelectedActionType,
                pageData.tkWalletInfo,
                isWalletFlow,
                PaymentUtil.getStopOverInfo(pageData.stopOverAdapterViewModels, pageData.stopOverNumberOfDays)
            )
            // Overrides whatever type the built request carries, including the WALLET type set
            // above.
            request!!.setPaymentType(PaymentType.CASH_AND_MILES.type)

            // An SDK payment provider needs a status check before sending; any other provider
            // sends directly.
            if (pageData.pspTypeInfo != null && Utils.isSDKPayment(pageData.pspTypeInfo.pspType)) {
                isCheckSdkStatusBooking = true
            } else {
                isSendRequest = true
            }
        } else if (pageData.isGC) {
            // GC with fraud check
            request = PaymentUtil.createFraudCheckRequest(
                paymentRequestInfo,
                pnrInfo,
                flowStarterModule,
                false,
                null,
                null,
                true,
                true,
                pageData.giftCardInfo,
                pageData.requestTYSCurrencyForMile,
                pageData.walletId,
                pageData.walletSelectedActionType,
                pageData.tkWalletInfo,
                isWalletFlow,
                PaymentUtil.getStopOverInfo(pageData.stopOverAdapterViewModels, pageData.stopOverNumberOfDays)
            )

            request!!.setPaymentType(PaymentType.GIFT_CARD.type)
            // Replaces the card price with a new THYFare that has the same currency code, sign and
            // amount.
            request!!.creditCardInfo.price =
                request!!.creditCardInfo.price.let {
                    THYFare(
                        it.currencyCode,
                        it.currencySign,
                        it.amount,
                    )
                }

            if (pageData.pspTypeInfo != null && Utils.isSDKPayment(pageData.pspTypeInfo.pspType)) {
                isCheckSdkStatusForGC = true
            } else {
                isSendRequest = true
            }
        } else {
            // isOutbound selects between the outbound and fraud-check flags, each split by SDK
            // provider as above.
            if (isOutbound) {
                if (pageData.pspTypeInfo != null && Utils.isSDKPayment(pageData.pspTypeInfo.pspType)) {
                    isCheckSdkStatusForOutbound = true
                } else {
                    isSendRequestForOutbound = true
                }
            } else {
                //nonOutbound
                if (pageData.pspTypeInfo != null && Utils.isSDKPayment(pageData.pspTypeInfo.pspType)) {
                    isCheckSdkStatusNotForOutbound = true
                } else {
                    isSendRequestWithFraudCheck = true
                }
            }
        }
    }

    /**
     * Fullcancelrefund icin basla..
     */
    fun setProcessPaymentStep1Response(responseData: GetProcessPaymentStep1Response?, isFullCancelRefund: Boolean) {
        // Throws NullPointerException on a null response.
        val processPaymentInfo = responseData!!.processPaymentInfo

        // Stored before the refund check, so a full cancel refund also keeps the order id.
        pageData.orderId = responseData.processPaymentInfo.orderId

        if (isFullCancelRefund) {
            isFullCancelRefundPayment = true
            return
        }

        isFullCancelRefundPayment = false

        // Later read by setPaymentRequest when it builds the client browser detail.
        pageData.browserSessionId = responseData.processPaymentInfo.browserSessionId

        // If a JWT is present but the version is set and does not start with "2" (for example
        // "1.0.2"), control falls through to the 3D checks below.
        if (processPaymentInfo.worldPayJwtToken != null
            && processPaymentInfo.worldPayJwtToken.payload != null
            && processPaymentInfo.worldPayJwtToken.payload.payload != null) {

            // threeDSVersion null ise ya da 2 ile başlıyorsa direk worldpay işlemleri devreye giriyor.
            if (processPaymentInfo.threeDSVersion == null) {
                isExecuteWorldPay3D = true
                return
            }

            if (processPaymentInfo.threeDSVersion != null && processPaymentInfo.threeDSVersion.startsWith("2")) {
                isExecuteWorldPay3D = true
                return
            }
        }

        // The checks run in order: popup, then mandatory 3D, then card check. The first match sets
        // one flag and returns.
        if (responseData.processPaymentInfo.isThreeDSecurePopup) {
            isOptional3D = true
            return
        } else if (responseData.processPaymentInfo.isThreeDRes) {
            isMandatory3D = true
            return
        } else if (responseData.processPaymentInfo.isCheckRes) {
            isShowCardPresentationDialog = true
            return
        }
        // Reached only when no 3D, WorldPay or card check step applies.
        isCheckSdkStatusBooking = true
        isContinuePayment = true
    }

}
