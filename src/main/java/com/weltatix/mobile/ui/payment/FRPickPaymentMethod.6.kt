package com.weltatix.mobile.ui.payment

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrBookingPickPaymentMethodBinding
import com.weltatix.mobile.network.responses.ChangeOfferCurrencyResponse
import com.weltatix.mobile.network.responses.ChangeReservationOptionsCurrencyResponse
import com.weltatix.mobile.network.responses.GetCurrencyListResponse
import com.weltatix.mobile.network.responses.GetMilesLoginResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.GetPaymentTypeResponse
import com.weltatix.mobile.network.responses.PurchaseReservationResponse
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.util.BupUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.busevent.CurrencySelectionEvent
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.price.ParsedFare

class FRPickPaymentMethod : FRBaseBottomPrice() {
    private lateinit var binding: FrBookingPickPaymentMethodBinding

    @Subscribe
    fun onEvent(currencySelectionEvent: CurrencySelectionEvent) {
        // Cached fare notes belong to the old currency, so they are dropped only when the chosen
        // code differs. The currency-change request below is sent either way.
        if (getViewModel().pageData?.currencyCode != currencySelectionEvent.thyCurrency.code)
            getViewModel().pageData?.getFareNotesResponse = null
        // The selected currency must carry a code. A null code throws here.
        sendCurrencyChangeRequestByFlow(currencySelectionEvent.thyCurrency.code!!)
        // After a currency change, pricing starts again from cash, so the miles switch is turned
        // off.
        binding.frPickPaymentMethodSwitchMile.isChecked = false
    }

    @Subscribe
    fun onResponse(response: GetReservationOptionsMerchOfferResponse?) {
        getViewModel().pageData?.reservationOptionInfo = ReservationUtil.getReservationOptionOffer(response)
        getViewModel().pageData?.rhsToken = response?.thyReservationOptionResultInfo?.rhsToken

        val reservationOptions: HashSet<AncillaryType> = HashSet()
        reservationOptions.add(AncillaryType.RESERVATION_OPTION)

        showFragment(FRReservationOptions.newInstance(flowStarterModule, reservationOptions))

    }

    @Subscribe
    fun onPurchaseReservationResponse(response: PurchaseReservationResponse) {
        val resultInfo = response.resultInfo
        getViewModel().paymentTrackId = resultInfo.paymentTrackId
        resultInfo.reservationDetailsInfo
        pageData.hotelReservationInfo = resultInfo.reservationDetailsInfo.hotelReservationInfo

        pageData.orderId = resultInfo.orderId
        pageData.browserSessionId = resultInfo.browserSessionId

        showThankYouPage(response.resultInfo.reservationDetailsInfo,
            response.resultInfo.emdPurchaseResultInfo)
    }


    @Subscribe
    fun onResponse(response: ChangeReservationOptionsCurrencyResponse) {
        // A response without result info changes nothing: fares and payment types keep their
        // previous values.
        if (response.resultInfo == null) return
        val reservationOptionInfo = getViewModel().pageData?.reservationOptionInfo
        reservationOptionInfo?.itemList = getOfferFromResponse(response)
        getViewModel().pageData?.reservationOptionInfo = reservationOptionInfo
        // The first offer becomes the selection. The converted list must hold at least one item.
        getViewModel().pageData?.selectedReservationOption = reservationOptionInfo?.itemList?.get(0)
        getViewModel().pageData?.bundleOfferList = updateBundleOfferList(reservationOptionInfo!!)
        // Fares are refreshed before payment types are requested, so both use the new currency.
        setFares()
        sendPaymentTypeRequest(getCurrencyByFlow())
    }

    @Subscribe
    fun onResponse(response : ChangeOfferCurrencyResponse) {

        getViewModel().pageData?.offersInfo = response.resultInfo

        // Selected offers must already exist, and they are re-priced from the converted offer info
        // before totals are derived.
        updateSelectedOffers(getViewModel().pageData?.selectedOffers!!,response.resultInfo)

        val pricesForSelectedOffers: ParsedFare = BupUtil.getPricesForSelectedOffers(getViewModel().pageData?.selectedOffers)

        BupUtil.setFlowValues(pageData, pricesForSelectedOffers, getViewModel().pageData?.selectedOffers, response.resultInfo)

        setFares()
        sendPaymentTypeRequest(getCurrencyByFlow())

    }


    @Subscribe
    fun onResponse(response : GetCurrencyListResponse?) {

        response ?:return

        if (response.currencyListInfo != null && response.currencyListInfo.currencyList != null) {
            // Without loaded page information the currency picker is not opened.
            getViewModel().pageData?.allInformation ?: return

            var explanationText: String? = null

            // The warning is passed only for reservation-option payments. Other flows get a null
            // explanation.
            if (isReservationOptionPayment()) {
                explanationText = getStrings(R.string.CurrencySelectionChangeCurrencyWarning)
            }

            GA4Util.sendCustomButtonClickEvent(
                context,
                "currency_change", "payment method"
            )

            showFragment(
                FRCurrencySelection.newInstance(
                    setIRRCurrencyList(response.currencyListInfo.currencyList),
                    getCurrencyByFlow(), explanationText
                )
            )

        }
    }

    @Subscribe
    fun onResponse(response: GetPaymentPreferencesResponse) {

        // The IRR event log requires a reissue type. A null value throws.
        if (getViewModel().canIRREventLog()) {
            enqueue(
                getViewModel().sendIRREventLogRequest(
                    true,
                    null,
                    getViewModel().pageData?.reissueType!!
                )
            )
        }

        // The new-card screen is the fallback when there are no saved items or the selected type
        // is neither credit card nor miles.
        var selectedFragment: FRBaseBottomPrice = FRNewCreditCard.newInstance(
            paymentTransactionType, flowStarterModule, selectedAncillaries
        )


        if (!hasSavedPaymentItemForSelectedType(response)) {
            showFragment(selectedFragment, FRPickPaymentMethod.FRPickPaymentMethod_SEL_TAG_NAME)
            return
        }

        //remove null items
        response.resultInfo.paymentInfoList!!.removeAll(setOf(null))

        val newList = ArrayList<THYPreferencesPaymentInfoItem>()

        // Each card's default flag is copied from its item, so the default card is known on the
        // card itself.
        for (item in response.resultInfo.paymentInfoList) {
            if (item.creditCardInfo != null) {
                item.creditCardInfo.default = item.isDefault
            }
            newList += item
        }

        getViewModel().pageData?.paymentInfoList = response.resultInfo.paymentInfoList
        getViewModel().pageData?.cardListFull = response.resultInfo.isFullSaved

        // The list is counted only after null entries have been removed, so a list holding only
        // nulls opens the new-card screen.
        if (newList.size > 0) {
            if (getViewModel().selectedPaymentType == PaymentType.CREDIT_CARD) {
                selectedFragment = FRPickCreditCard.newInstance(
                    getStrings(R.string.PickCreditCard),
                    false,
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries
                )
            } else if (getViewModel().selectedPaymentType == PaymentType.MILESANDSMILES) {
                selectedFragment = FRPickCreditCard.newInstance(
                    getStrings(R.string.PickCreditCard),
                    true,
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries
                )
            }
        }

        showFragment(selectedFragment, FRPickPaymentMethod.FRPickPaymentMethod_SEL_TAG_NAME)
    }

    @Subscribe
    fun onResponse(response: GetMilesLoginResponse) {

        // Without login info no ancillary request is sent.
        response.loginInfo ?: return

        // With the miles switch on, ancillaries are requested in "MILE". With no flow currency, an
        // empty string is sent instead of null.
        val currency = when {
            binding.frPickPaymentMethodSwitchMile.isChecked -> "MILE"
            getCurrencyByFlow() == null -> ""
            else -> getCurrencyByFlow()
        }

        sendAncillaryRequest(currency)
    }

    @Subscribe
    fun onResponse(response: GetPaymentTypeResponse) {

        if (response.paymentTypeInfo != null && response.paymentTypeInfo.paymentTypeList != null) {
            getViewModel().paymentTypes = response.paymentTypeInfo.paymentTypeList
            getViewModel().pageData?.freePromoCode = response.paymentTypeInfo.promoCode

            // When the only payment type offered is credit card, the method list is skipped and
            // the card screen opens directly.
            if (getViewModel().paymentTypes!!.size == 1 && PaymentType.parse(
                    getViewModel().paymentTypes!![0].paymentTypeId
                ) == PaymentType.CREDIT_CARD
            ) {
                val paymentType = PaymentType.parse(getViewModel().paymentTypes!![0].paymentTypeId)
                getViewModel().pageData?.paymentType = paymentType
                getViewModel().pageData?.promoCodeAvailable =
                    getViewModel().paymentTypes!![0].isPromoCodeAvailable

                // Logged-in Miles&Smiles users can choose a saved card. Everyone else goes to
                // new-card entry.
                val selectedFragment: FRBaseBottomPrice? = when {
                    isMsUserLoggedIn() ->
                        if (PaymentType.parse(getViewModel().paymentTypes!![0].paymentTypeId) == PaymentType.MILESANDSMILES) {
                            FRPickCreditCard.newInstance(
                                getViewModel().paymentTypes!![0].paymentType,
                                true, paymentTransactionType, flowStarterModule, selectedAncillaries
                            )
                        } else {
                            FRPickCreditCard.newInstance(
                                getViewModel().paymentTypes!![0].paymentType,
                                false, paymentTransactionType, flowStarterModule, selectedAncillaries
                            )
                        }
                    else -> FRNewCreditCard.newInstance(
                        paymentTransactionType, flowStarterModule, selectedAncillaries
                    )
                }

                if (selectedFragment != null) {
                    showFragment(
                        selectedFragment, FRPickPaymentMethod.FRPickPaymentMethod_SEL_TAG_NAME
                    )
                }
            } else {
                // Several payment types, or one that is not a credit card, are shown as a list to
                // pick from.
                setAdapter()
            }


            // A banner from an earlier response is kept when this response has none. It is redrawn
            // either way.
            if (response.paymentTypeInfo.banner != null) {
                getViewModel().banner = response.paymentTypeInfo.banner
            }
            setBanner()

            if (isShetabCurrencyChangeAlertNeeded(getViewModel().paymentTypes)) {
                showShetabCurrencyChangeAlert()
            }

            // The warning card is never shown for GC or CM flows, and is hidden when the message
            // is null or empty.
            if (!getViewModel().isGC && !getViewModel().isCM && response.paymentTypeInfo.warningMessage.isNotNullAndEmpty()){
                binding.frPickPaymentMethodCvWarning.visible()
                binding.frPickPaymentMethodTvWarning.text = response.paymentTypeInfo.warningMessage.orEmpty()
            } else
                binding.frPickPaymentMethodCvWarning.gone()
        }


    }

    companion object {
        /**
         * Tag under which the chosen payment screen is shown.
         */
        private const val FRPickPaymentMethod_SEL_TAG_NAME = "FRPickPaymentMethodSelection"
    }
}
