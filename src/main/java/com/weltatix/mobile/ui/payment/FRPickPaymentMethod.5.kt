package com.weltatix.mobile.ui.payment

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingPickPaymentMethodBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.ChangeReservationOptionCurrencyRequest
import com.weltatix.mobile.network.responses.ChangeReservationOptionsCurrencyResponse
import com.weltatix.mobile.network.responses.model.BundleOffer
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYCurrency
import com.weltatix.mobile.network.responses.model.THYOffer
import com.weltatix.mobile.network.responses.model.THYOffersInfo
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo
import com.weltatix.mobile.ui.baggage.PageDataExtraBaggage
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.cip.PageDataCip
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.paidmeal.PageDataPaidMeal
import com.weltatix.mobile.ui.petc.PageDataPetcAvih
import com.weltatix.mobile.ui.seat.PageDataSeat
import com.weltatix.mobile.ui.speq.PageDataSpeq
import com.weltatix.mobile.util.BupUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.Currency
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.flight.FlightUtil

class FRPickPaymentMethod : FRBaseBottomPrice() {

    private lateinit var binding: FrBookingPickPaymentMethodBinding

    /**
     * On OK, ancillaries are cleared before paymentTypeSelected runs, so the chosen method goes on
     * without them. Cancel leaves the current selection as it was.
     */
    private fun popUpForRemoveAncillaries(selectedPaymentType: THYPaymentTypeItem) {
        val dgWarning = DGWarning(requireContext())
        dgWarning.setTitle(getStrings(R.string.InternetBankingCancelEmdAlertTitle))
        // Internet banking and reservation each have their own message; every other type gets the
        // EFT text.
        if (selectedPaymentType.paymentTypeId == PaymentType.INTERNET_BANKING.type) {
            dgWarning.setContentText(getStrings(R.string.InternetBankingCancelEmdAlertDesc))
        } else if (selectedPaymentType.paymentTypeId == PaymentType.RESERVATION.type) {
            dgWarning.setContentText(getStrings(R.string.PaymentReservationOptionSelectionWarning))
        } else {
            dgWarning.setContentText(getStrings(R.string.EFTCancelEmdAlertDesc))
        }

        dgWarning.setNegativeButtonText(getStrings(R.string.Cancel))
        dgWarning.setPositiveButtonText(getStrings(R.string.Ok))
        dgWarning.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                viewModel.pageData?.clearAncillary()
                removeBaseAncillariesForPreTicket()
                paymentTypeSelected(selectedPaymentType)
            }

            override fun onNegativeClicked() {
                super.onNegativeClicked()
            }
        })
        dgWarning.show()
    }

    /**
     * Nothing is shown without a banner URL. An empty title or content leaves the layout's own
     * text in place.
     */
    private fun setBanner() {
        viewModel.banner?.let {
            if (!TextUtils.isEmpty(it.url)) {
                Glide.with(binding.frPickPaymentMethodImSignInMSLogo)
                    .load(viewModel.banner?.url)
                    .into(binding.frPickPaymentMethodImSignInMSLogo)

                if (!TextUtils.isEmpty(it.title)) {
                    binding.frPickPaymentMethodTvTitle.text = viewModel.banner?.title
                }

                if (!TextUtils.isEmpty(it.content)) {
                    binding.frPickPaymentMethodTvContent.text = viewModel.banner?.content
                }
            }
        }
    }

    /**
     * Hidden when there is no itinerary, for ticketed miles or booking pages, for the ancillary
     * page types and for CM or GC. Otherwise it shows only if some itinerary has an international
     * flight, and never in REISSUE.
     */
    private fun isCurrencyExchangeVisible(): Boolean {
        if (CollectionUtil.isNullOrEmpty(viewModel.pageData?.allInformation)) {
            return false
        } else {
            if (pageData is PageDataMiles ||
                pageData is PageDataBooking
            ) {
                if (viewModel.pageData?.isTicketed == true) return false
            }
        }

        if (pageData is PageDataExtraBaggage ||
            pageData is PageDataCip ||
            pageData is PageDataSpeq ||
            pageData is PageDataSeat ||
            pageData is PageDataPaidMeal ||
            pageData is PageDataPetcAvih ||
            viewModel.isCM ||
            viewModel.isGC
        ) {
            return false
        }

        // allInformation was checked for null or empty at the top. The loop returns on the first
        // international itinerary, so later items are not looked at.
        for (item in viewModel.pageData!!.allInformation) {
            if (FlightUtil.hasInternationalFlight(item.originDestinationOptions)) {
                if (moduleType == ModuleType.REISSUE) {
                    return false
                } else {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The price by transaction type takes precedence over the cash and mile totals. Price details
     * are refreshed only in ticketing, pay-and-fly and award flows.
     */
    private fun setFares() {
        if (totalPriceByPaymentTransactionType != null) {
            updateTotalPrice(totalPriceByPaymentTransactionType)
        } else {
            updateTotalPrice(totalPrice, totalMilePrice)
        }
        if (isTicketingFlow || isPayAndFlyFlow || isAwardTicketFlow) {
            updatePriceDetails()
        }
    }

    override fun onTaxLayoutExpanded() {
        super.onTaxLayoutExpanded()
        GA4Util.sendCustomButtonClickEvent(context, "detaylar", "payment")
        sendGTMEventByModule("-SelectPaymentMethod_PriceBreakdown")
    }

    /**
     * Keeps each currency with a non-empty code, in input order, with no duplicates. IRR is kept
     * only if some itinerary's first option departs from Iran. For example, with [USD, IRR] and no
     * itinerary leaving Iran, the result is [USD]. If allInformation is empty, the result is empty
     * too.
     */
    private fun setIRRCurrencyList(list: List<THYCurrency>): ArrayList<THYCurrency> {
        val newList: ArrayList<THYCurrency> = arrayListOf()

        for (item in list) {
            for (temp in viewModel.pageData?.allInformation!!) {
                if (!TextUtils.isEmpty(item.code)) {
                    if (item.code == Currency.IRR.name && temp.originDestinationOptions.isNotNullAndEmpty()) {
                        if (FlightUtil.isDepartureIran(temp.originDestinationOptions.firstOrNull())) {
                            // The outer loop runs once per itinerary, so this check stops the same
                            // currency being added on every pass.
                            if (!newList.contains(item))
                                newList.add(item)
                        }
                    } else {
                        if (!newList.contains(item))
                            newList.add(item)
                    }
                }
            }
        }
        return newList
    }

    private fun showShetabCurrencyChangeAlert() {
        val dgWarning = DGWarning(context)
        dgWarning.setTitle(getString(R.string.Warning))
        dgWarning.setPositiveButtonText(getString(R.string.Ok))
        dgWarning.setContentText(getStrings(R.string.ShetabChangeCurrencyAlert))
        dgWarning.show()
    }

    /**
     * Each selected offer is replaced by its match from the new single or all-segments lists,
     * keeping the order. The result replaces pageData.selectedOffers.
     */
    private fun updateSelectedOffers(
        selectedOffers: ArrayList<THYOffer>,
        offersInfo: THYOffersInfo
    ) {
        val tmpSelectedOffers = arrayListOf<THYOffer>()

        for (offer in selectedOffers) {
            tmpSelectedOffers.add(
                BupUtil.findOfferInListsById(
                    offer,
                    offersInfo.singleOfferList,
                    offersInfo.allSegmentsOfferList
                )
            )
        }

        viewModel.pageData?.selectedOffers = tmpSelectedOffers
    }

    //Select currency by flow
    private fun sendCurrencyChangeRequestByFlow(selectedCurrency: String) {
        // Reservation option payment is checked before business upgrade, so it wins when both
        // apply.
        if (isReservationOptionPayment()) {
            sendChangeReservationOptionCurrencyRequest(
                viewModel.pageData?.starterCurrency.toString(),
                selectedCurrency
            )
        } else if (viewModel.pageData?.isBusinessUpgradePayment == true) {
            sendChangeOfferCurrencyRequest(selectedCurrency)
        } else {
            sendFaresRequest(
                viewModel.pageData?.starterCurrency,
                selectedCurrency
            )
        }
    }

    private fun sendGetReservationOptionsMerchOfferRequest() {
        enqueue(
            AncillaryUtil.getReservationOptionsMerchOfferRequest(
                viewModel.pageData?.pnr,
                viewModel.pageData?.lastName,
                viewModel.pageData?.currencyCode,
                if (viewModel.pageData?.isAgency == true) viewModel.pageData?.passengerETicketInfoList else null
            )
        )
    }

    private fun sendChangeReservationOptionCurrencyRequest(
        oldCurrency: String,
        newCurrency: String
    ) {
        val request = ChangeReservationOptionCurrencyRequest().apply {
            currency = newCurrency
            originalCurrency = oldCurrency
            moduleType = ModuleType.BOOKING
            sourceType = SourceType.IN_FLOW
            promoCode = null
            setReservationIdentifier(viewModel.pageData?.pnr, viewModel.pageData?.lastName)
        }
        request.prepareReservationOptionCurrencyRequest()
        enqueue(request)
    }

    /**
     * Fields are copied only for a RESERVATION catalog type. For any other type, an empty
     * OfferItem is still attached to the request.
     */
    private fun ChangeReservationOptionCurrencyRequest.prepareReservationOptionCurrencyRequest() {
        val offerItem = OfferItem()
        val reservationOptionOffer = viewModel.pageData?.selectedReservationOption
        if (reservationOptionOffer?.catalogType == CatalogType.RESERVATION.catalogType) {
            offerItem.offerType = reservationOptionOffer?.offerType
            offerItem.catalogType = reservationOptionOffer?.catalogType
            offerItem.offerItemID = reservationOptionOffer?.offerItemID
            offerItem.totalFare = reservationOptionOffer?.totalFare
            offerItem.passengerServiceList = reservationOptionOffer?.passengerServiceList
            offerItem.catalogOrder = 0
            offerItem.offerItemUniqueID = null
        }

        reservationOfferItem = offerItem
    }

    private fun getOfferFromResponse(response: ChangeReservationOptionsCurrencyResponse): ArrayList<THYReservationOptionOfferItem> {
        val offerItemList = arrayListOf<THYReservationOptionOfferItem>()
        for (i in 0 until response.resultInfo.offer.offerItemList.size) {
            val tempOfferItem = THYReservationOptionOfferItem().apply {
                // This inner tempOfferItem is the item from the response; the receiver of apply is
                // the new THYReservationOptionOfferItem.
                val tempOfferItem = response.resultInfo.offer.offerItemList[i]
                offerType = tempOfferItem.offerType
                catalogType = tempOfferItem.catalogType
                offerItemID = tempOfferItem.offerItemID
                totalFare = tempOfferItem.totalFare
                // fare is set only when the response carries a base fare; otherwise it keeps its
                // default.
                tempOfferItem.totalFare?.baseFare?.let { fare = it }
                allowedActionList = tempOfferItem.allowedActionList as ArrayList<String?>
                optDescription = tempOfferItem.optDescription
                passengerServiceList = tempOfferItem.passengerServiceList
            }

            offerItemList.add(tempOfferItem)
        }

        return offerItemList
    }

    /**
     * Keeps offerId and owner from the first current bundle offer, and builds a single offer item
     * from the first entry of response.itemList. That list must not be empty, since get(0) would
     * throw.
     */
    private fun updateBundleOfferList(response: THYReservationOptionsInfo): ArrayList<BundleOffer> {
        val tempBundleOffer = BundleOffer().apply {
            offerId = viewModel.pageData?.bundleOfferList?.get(0)?.offerId
            owner = viewModel.pageData?.bundleOfferList?.get(0)?.owner
        }

        tempBundleOffer.offerItemList = arrayListOf<OfferItem>().apply {
            OfferItem().apply {
                offerItemID = response.itemList[0].offerItemID
                offerType = response.itemList[0].offerType
                totalFare = response.itemList[0].totalFare
                catalogType = response.itemList[0].catalogType
                passengerServiceList = response.itemList[0].passengerServiceList
                // Here this is the OfferItem, and add goes to the enclosing ArrayList receiver.
                add(this)
            }
        }

        return arrayListOf<BundleOffer>().apply {
            add(tempBundleOffer)
        }
    }

    /**
     * The mile switch is reset and payment types are fetched again. The currency comes from
     * grandTotal if set, else from the page currency when there is no price by transaction type,
     * else from that price.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel) {
        binding.frPickPaymentMethodSwitchMile.isChecked = false

        val currency =
            if (viewModel.pageData?.grandTotal != null) pageData?.grandTotal?.currencyCode
            else if (totalPriceByPaymentTransactionType == null) pageData?.currencyCode
            else totalPriceByPaymentTransactionType?.currencyCode

        currency?.let { sendPaymentTypeRequest(it) }

        // A failure in payment preferences still goes on to the new credit card screen, after an
        // optional IRR event log.
        if (errorModel.serviceMethod == ServiceMethod.GET_PAYMENT_PREFERENCES.methodId) {
            if (viewModel.canIRREventLog()) {
                enqueue(
                    viewModel.sendIRREventLogRequest(
                        true,
                        errorModel.statusDesc,
                        viewModel.pageData?.reissueType!!
                    )
                )
            }
            showFragment(
                FRNewCreditCard.newInstance(
                    paymentTransactionType,
                    flowStarterModule, selectedAncillaries
                ), "FRPickPaymentMethodSelection"
            )
        } else if (errorModel.serviceMethod == ServiceMethod.CHECK_CAN_PURCHASE.methodId || errorModel.serviceMethod == ServiceMethod.GET_EMDK.methodId) {
            binding.frPickPaymentMethodSwitchMile.isChecked = false
        } else if (errorModel.serviceMethod == ServiceMethod.BOOKING_RESERVATION_PURCHASE_BASKET.methodId) {
            showFragment(
                FRPaymentFail.newInstance(
                    true,
                    errorModel.statusDesc, errorModel.secondaryDesc.orEmpty()
                )
            )
        }
    }

}
