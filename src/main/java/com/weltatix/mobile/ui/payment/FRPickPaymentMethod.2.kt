package com.weltatix.mobile.ui.payment

import android.view.View
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingPickPaymentMethodBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.requests.GetCurrencyListRequest
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.klarna.FRKlarna
import com.weltatix.mobile.ui.payment.paypal.FRPayPal
import com.weltatix.mobile.ui.wallet.FRWalletPaymentMethod
import com.weltatix.mobile.util.PaymentTypeUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.enums.Currency
import com.weltatix.mobile.util.extensions.orFalse

/**
 * Fragment where the user picks a payment method and is routed to the matching payment screen.
 */
class FRPickPaymentMethod : FRBaseBottomPrice() {

    private lateinit var binding: FrBookingPickPaymentMethodBinding

    private fun setClPayWithMileVisibility() {
        if (Preferences.getBoolean(
                Preferences.Keys.IS_SELLABLE_ADDITIONAL_SERVICES_WITH_MILE,
                false
            )
        ) {
            // The mile block needs a logged-in user, no PETC or AVIH selection, and at least one
            // payable item: a reservation with a positive fare, baggage outside the overweight
            // purchase flow, SPEQ, CIP, a package offer, a seat package offer that is present in
            // page data, or a seat with a seat fare.
            if (isMsUserLoggedIn() && !hasSelectedPetcAvih() && (isReservationSelectedWithFare()
                        || (hasSelectedBaggage() && !ExtraBaggageUtil.isOverWeightPurchaseFlow(
                    this.pageData.getPassengerBaggageList(), false
                )) || hasSelectedSpeq() || hasSelectedCip()
                        || hasSelectedPackageOffer() || (hasSelectedSeatPackageOffer()
                        && getViewModel().pageData?.selectedSeatPackageOffer != null)
                        || (hasSelectedSeat() && getViewModel().pageData?.seatFare != null))
            ) {
                binding.frPickPaymentMethodClPayWithMile.visibility = View.VISIBLE

                // The texts are replaced only for a reservation. Otherwise the header and
                // description keep whatever they already hold.
                if (getViewModel().pageData?.isReservationSelected.orFalse) {
                    binding.frPickPaymentMethodTvMileHeader.text = Strings.getString(
                        com.weltatix.mobile.R.string.PayReservationWithMile
                    )
                    binding.frPickPaymentMethodTvMileDescripton.text = Strings.getString(
                        com.weltatix.mobile.R.string.PayingReservationWithMileInfoMessage
                    )
                }
            } else {
                binding.frPickPaymentMethodClPayWithMile.visibility = View.GONE
            }
        } else {
            binding.frPickPaymentMethodClPayWithMile.visibility = View.GONE
        }
    }

    // True when a reservation is selected and its option has a positive fare
    private fun isReservationSelectedWithFare(): Boolean {
        // A missing fare or an amount of zero or less does not count, so a free reservation option
        // never shows the mile block by itself.
        return getViewModel().pageData?.isReservationSelected.orFalse
                && (getViewModel().pageData?.selectedReservationOption?.fare != null
                && getViewModel().pageData?.selectedReservationOption?.fare!!.amount > 0)
    }

    internal fun getCurrencyList() {
        enqueue(GetCurrencyListRequest(getViewModel().pageData?.starterCurrency))
    }

    private fun getNewCreditCardFragment(): BaseFragment? {
        // Logged-in users get no fragment from this call. Only the preferences request is sent, so
        // proceedByPaymentType shows nothing.
        return if (isMsUserLoggedIn()) {
            sendPaymentPreferencesRequest()
            null
        } else {
            FRNewCreditCard.newInstance(paymentTransactionType, flowStarterModule, selectedAncillaries)
        }
    }

    private fun hasSavedPaymentItemForSelectedType(response: GetPaymentPreferencesResponse): Boolean {
        return PaymentTypeUtil.hasPaymentItemByType(response, getViewModel().selectedPaymentType)
    }

    /**
     * True in the check-in flow when the seat has to be paid for.
     */
    private fun isCheckInSeatSellFlow(): Boolean {
        // Page data of any other type counts as not needing a seat payment.
        return if (getViewModel().pageData is PageDataCheckIn) {
            getViewModel().pageData!!.let {
                (it as PageDataCheckIn).isSeatPaymentRequired
            }
        } else false
    }

    /**
     * Whether a currency change alert is needed for Shetab: the flow currency is IRR,
     * Shetab is offered and no payment type other than Shetab or reservation is offered.
     *
     * @param paymentTypes offered payment types
     */
    private fun isShetabCurrencyChangeAlertNeeded(paymentTypes: ArrayList<THYPaymentTypeItem>?): Boolean {
        var isShetabWarningNeeded = false
        var isFloatinPayPaymentInList = false
        // A null list throws here. Ids that PaymentType.parse cannot map are ignored. For example,
        // with IRR as the flow currency, [SHETAB, RESERVATION] gives true, while [SHETAB,
        // NEW_CREDIT_CARD] gives false.
        for (paymentTypeItem in paymentTypes!!) {
            val paymentType = PaymentType.parse(paymentTypeItem.paymentTypeId)
            if (paymentType != null) {
                if (paymentType === PaymentType.SHETAB) {
                    isShetabWarningNeeded = true
                }
                if (paymentType !== PaymentType.SHETAB && paymentType !== PaymentType.RESERVATION) {
                    isFloatinPayPaymentInList = true
                }
            }
        }
        // The currency is compared by enum name against the flow currency string.
        return Currency.IRR.name == getCurrencyByFlow()
                && isShetabWarningNeeded && !isFloatinPayPaymentInList
    }

    private fun paymentTypeSelected(paymentItem: THYPaymentTypeItem) {
        // Without page data the selection is dropped entirely, and no analytics events are sent.
        if (this.pageData == null) {
            return
        }

        // parse may return null. proceedByPaymentType then stops early, but the GA4 events below
        // are still sent.
        getViewModel().selectedPaymentType = PaymentType.parse(paymentItem.paymentTypeId)
        getViewModel().pageData?.paymentType = getViewModel().selectedPaymentType
        getViewModel().pageData?.isPromoCodeAvailable = paymentItem.isPromoCodeAvailable
        val additionalServicesTypes = selectedAncillaries

        sendGa4RhsPaymentMethodSelectEvent()
        // A null ancillary set throws here, before any navigation or analytics.
        proceedByPaymentType(additionalServicesTypes!!)

        GA4Util.sendAddPaymentInfoManageBookingEvent(
            context, pageData, totalPrice,
            additionalServicesTypes, "add_payment_info"
        )

        sendCheckInAddPayment(paymentItem)
    }

    private fun sendCheckInAddPayment(paymentItem: THYPaymentTypeItem) {
        val pageData = getViewModel().pageData
        // The event is sent only in the check-in flow and only when the page data is
        // PageDataCheckIn.
        if (pageData != null && getViewModel().isCheckInFlow && pageData is PageDataCheckIn) {
            GA4Util.sendCheckInAddPaymentInfoEvent(context, pageData, paymentItem)
        }
    }

    private fun sendGa4RhsPaymentMethodSelectEvent() {
        getViewModel().pageData?.run {
            // The hold-flow event fires only when a reservation is selected and a payment type was
            // parsed.
            if (isReservationSelected && getViewModel().selectedPaymentType != null) {
                GA4Util.sendRhsPaymentMethodSelectEvent(
                    context, this, THYApp.getInstance().getLoginInfo(),
                    "payment"
                )
            }
        }
    }

    private fun proceedByPaymentType(additionalServicesTypes: HashSet<AncillaryType>) {
        // The starter module is copied into page data before the null-type check, so it is written
        // even when no screen opens.
        getViewModel().pageData?.run {
            flowStarterModule = this@FRPickPaymentMethod.flowStarterModule
        }

        if (getViewModel().selectedPaymentType == null) {
            return
        }

        val fragment: BaseFragment? = when (getViewModel().selectedPaymentType) {
            PaymentType.CASH_AND_MILES -> FRCashAndMiles.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.FLOYA -> FRGiftCard.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.INTERNET_BANKING -> FRInternetBanking.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.NEW_CREDIT_CARD, PaymentType.SAVED_CREDIT_CARD -> getNewCreditCardFragment()

            PaymentType.RESERVATION -> {
                GA4Util.sendRhsHoldButtonClickEvent(
                    context,
                    getViewModel().pageData,
                    "payment",
                    "Payment Method",
                    loginUserInfo,
                    getViewModel().pageData?.selectedReservationOption?.fare
                )
                // A reservation opens a screen only in the MILES module. Elsewhere a warning may
                // be shown and navigation stops.
                if (moduleType == ModuleType.MILES) {
                    FRReservation.newInstance(
                        FlowStarterModule.MILES_AND_SMILES, additionalServicesTypes
                    )
                } else {
                    showReservationWarningIfNecessary()
                    null
                }
            }

            PaymentType.ALIPAY -> FRAliPay.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.BKM_EXPRESS -> FRBkmExpressNew.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.EFT -> FREft.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.IDEAL_BANK -> FRIdealBank.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.KLARNA -> FRKlarna.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.KNET -> FRKNet.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.PAYPAL -> {
                getViewModel().pageData?.paymentType = PaymentType.PAYPAL
                FRPayPal.newInstance(
                    paymentTransactionType, flowStarterModule, additionalServicesTypes
                )
            }

            PaymentType.SADAD -> FRSadad.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.UNION_PAY -> FRUnionPay.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.SOFORT -> FRSofort.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.SHETAB -> FRShetab.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.GOOGLEPAY -> FRGooglePay.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            // The BOOKING starter module is always passed here, whatever module started the flow.
            PaymentType.FLYNOWPAYLATER -> FRFlyNowPayLater.newInstance(
                paymentTransactionType, FlowStarterModule.BOOKING, additionalServicesTypes
            )

            PaymentType.WALLET -> FRWalletPaymentMethod.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.FREETICKET -> {
                // Nothing opens yet. Payment continues only if the user confirms the dialog.
                showFreeTicketWarning()
                null
            }

            else -> null
        }

        // A null fragment skips both the IRR event log and navigation.
        fragment?.let {
            if (getViewModel().canIRREventLog()) {
                // When IRR logging is allowed, a null reissueType throws here, before the fragment
                // is shown.
                getViewModel().sendIRREventLogRequest(
                    false,
                    null,
                    getViewModel().pageData?.reissueType!!
                ).let { request ->
                    enqueue(request)
                }
            }

            // Cash and miles uses this class's simple name as the tag. Every other method shares
            // the "FRPickPaymentMethodSelection" tag.
            if (getViewModel().selectedPaymentType == PaymentType.CASH_AND_MILES) {
                showFragment(fragment, FRPickPaymentMethod::class.java.simpleName)
            } else {
                showFragment(fragment, "FRPickPaymentMethodSelection")
            }
        }
    }

    private fun showFreeTicketWarning() {
        DGWarning(context).apply {
            setTitle(Strings.getString(com.weltatix.mobile.R.string.Warning))
            setContentText(Strings.getStringHtml(com.weltatix.mobile.R.string.FreeTicketConfirmation))
            setNegativeButtonText(Strings.getString(com.weltatix.mobile.R.string.No))
            setPositiveButtonText(Strings.getString(com.weltatix.mobile.R.string.Yes))
            setOnDialogListener(object : DGBase.OnDialogListener {
                // Only the positive button is handled. Choosing No closes the dialog without
                // starting payment.
                override fun onPositiveClicked() {
                    proceedWithFreeTicketPayment()
                }
            })
        }.show()
    }

}
