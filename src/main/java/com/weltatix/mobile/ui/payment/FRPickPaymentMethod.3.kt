package com.weltatix.mobile.ui.payment

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.ChangeOfferCurrencyRequest
import com.weltatix.mobile.network.requests.model.BundleOfferItem
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrBackFromPaymentResponse
import com.weltatix.mobile.network.responses.FreeTicketPrePaymentResponse
import com.weltatix.mobile.network.responses.model.BaseFare
import com.weltatix.mobile.network.responses.model.DropSeatResponse
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo
import com.weltatix.mobile.ui.baggage.ACExtraBaggage
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.cip.ACCip
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.paidmeal.ACPaidMeal
import com.weltatix.mobile.ui.petc.ACPetcAvih
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.ui.petc.model.DropSeatType
import com.weltatix.mobile.ui.petc.model.PetcAvihDeleteType
import com.weltatix.mobile.ui.seat.ACSeat
import com.weltatix.mobile.ui.speq.ACSportEquipment
import com.weltatix.mobile.util.BupUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.paidmeal.PaidMealUtil
import com.weltatix.mobile.util.seat.SeatUtil

class FRPickPaymentMethod : FRBaseBottomPrice() {

    /**
     * The free ticket pre-payment request carries surnames, sale items, grand total and stop-over
     * info. Its result arrives in onResponse(FreeTicketPrePaymentResponse).
     */
    private fun proceedWithFreeTicketPayment() {
        enqueue(
            PaymentUtil.createFreeTicketPrePaymentRequest(
                getViewModel().pageData?.pnr,
                getModuleType(),
                getSourceType(),
                getTransactionTypeByFlow(),
                PassengerUtil.getSurnameListFromPassengers(getViewModel().pageData?.passengersByPnrType),
                createSaleItemList(),
                getViewModel().pageData?.grandTotal,
                PaymentUtil.getStopOverInfo(
                    getViewModel().pageData?.stopOverAdapterViewModels,
                    getViewModel().pageData?.stopOverNumberOfDays
                )
            )
        )
    }

    @Subscribe
    fun onResponse(response: FreeTicketPrePaymentResponse) {
        // Success needs all three: non-null resultInfo, isPaymentSuccessful, and
        // reservationDetailsInfo. Any other outcome goes to the generic error with an empty
        // ErrorModel.
        if (response.resultInfo != null
            && response.resultInfo.isPaymentSuccessful
            && response.resultInfo.reservationDetailsInfo != null
        ) {
            showThankYouPage(
                response.resultInfo.reservationDetailsInfo,
                response.resultInfo.emdPurchaseResultInfo
            )
        } else {
            onError(ErrorModel())
        }
    }

    private fun clearAncillaryWarning() {
        val message = if (getViewModel().pageData?.isReservationSelected.getOrFalse())
            getStrings(R.string.ReservationOptionWillRemoveWarning)
        else getStrings(R.string.AncillaryWillRemoveWarning)
        DialogUtils.showMessageDialogWithResource(context,
            getStrings(R.string.ClearAncillaryAlertTitle),
            message,
            Strings.getString(R.string.Continue),
            Strings.getString(R.string.Cancel),
            object : DGBase.OnDialogListener {
                override fun onPositiveClicked() {
                    // Back is blocked while the removal requests are pending. A negative click
                    // re-enables it.
                    getViewModel().backEnable = false
                    if (pageData is PageDataBooking) {
                        startTimeOut()

                        // When a reservation option is selected, only the reservation data and
                        // bundle offers are discarded and the user is sent to additional services.
                        // No seat or pet requests are made.
                        if (getViewModel().pageData?.isReservationSelected == true) {
                            getViewModel().pageData?.clearReservationInfos()
                            getViewModel().pageData?.bundleOfferList?.clear()
                            getViewModel().pageData?.isReservationSelected = false
                            goToPage("FRAdditionalServices")
                        } else
                            checkAncillariesBeforeGoBack()
                    } else {
                        // Additional service flows started from the left menu don't start the timeout
                        if (checkLeftMenuAdditionalServiceFlow()) {
                            checkAncillariesBeforeGoBack()
                        } else {
                            startTimeOut()
                            checkAncillariesBeforeGoBack()
                        }
                    }
                }

                override fun onNegativeClicked() {
                    super.onNegativeClicked()
                    getViewModel().backEnable = true
                }
            })
    }

    /**
     * Second link of the chain. After seats are dropped, pet/AVIH SSRs are deleted if any are
     * selected; otherwise it goes straight to local clearing.
     */
    @Subscribe
    fun onResponse(response: DropSeatResponse) {
        if (!CollectionUtil.isNullOrEmpty(getViewModel().pageData?.selectedPetcAvihMap)) {
            // This branch runs only when selectedPetcAvihMap is non-empty, so the map is non-null
            // here.
            enqueue(
                PetcAvihUtil.createDeleteAllPetcAvihSsrRequest(
                    getViewModel().pageData?.selectedPetcAvihMap!!,
                    getViewModel().pageData?.pnr,
                    getViewModel().pageData?.lastName,
                    getViewModel().pageData?.isExtraSeatSelected.getOrFalse(),
                    getFlowStarterModule(),
                    PetcAvihDeleteType.PETC_AVIH_RETURN_FROM_PAYMENT
                )
            )
        } else {
            clearAncillariesAndGoBack()
        }
    }

    /**
     * Last server step of the chain. Whatever the response holds, local ancillaries are cleared
     * next.
     */
    @Subscribe
    fun onResponse(response: DeletePetcAvihSsrBackFromPaymentResponse) {
        clearAncillariesAndGoBack()
    }

    private fun clearAncillariesAndGoBack() {
        // In check-in the seat selection is kept and every other ancillary is cleared.
        if (isCheckInFlow()) {
            getViewModel().pageData?.clearAncillaryExceptSeat()
        } else {
            getViewModel().pageData?.clearAncillary()
        }

        // This flag is set before leaving the page, so it is already in place when the previous
        // screen is reached.
        getViewModel().pageData?.ancillariesShouldBeRemoved = true

        // A flow started from the left menu owns its whole activity, so the activity is finished
        // instead of popping back.
        if (checkLeftMenuAdditionalServiceFlow()) {
            baseActivity.finish()
        } else {
            baseActivity.onBackPressed()
        }
    }

    /**
     * Cleanup runs as a chain in this order: seat drop, then pet/AVIH SSR deletion, then local
     * clearing and navigation. Each step's response handler starts the next step, so reordering
     * breaks the chain.
     */
    private fun checkAncillariesBeforeGoBack() {
        if (!CollectionUtil.isNullOrEmpty(getViewModel().selectedSeatsToDrop.value)) {
            enqueue(SeatUtil.createDropSeatsRequest(
                getViewModel().pageData?.lastName,
                getViewModel().pageData?.pnr,
                getViewModel().pageData?.isExtraSeatSelected.getOrFalse(),
                getViewModel().selectedSeatsToDrop.value,
                DropSeatType.DROP_SEAT
            ))
        } else if (hasSelectedPetcAvih()) {
            enqueue(
                PetcAvihUtil.createDeleteAllPetcAvihSsrRequest(
                    getViewModel().pageData?.selectedPetcAvihMap!!,
                    getViewModel().pageData?.pnr,
                    getViewModel().pageData?.lastName,
                    getViewModel().pageData?.isExtraSeatSelected.getOrFalse(),
                    getFlowStarterModule(),
                    PetcAvihDeleteType.PETC_AVIH_RETURN_FROM_PAYMENT
                )
            )
        } else {
            clearAncillariesAndGoBack()
        }
    }

    /**
     * True only in a menu flow or a non-banner flow whose module type matches its dedicated
     * activity, e.g. SEAT inside ACSeat.
     */
    private fun checkLeftMenuAdditionalServiceFlow(): Boolean {
        return (isMenuFlow() || !isBannerFlow()) && (
            getModuleType() == ModuleType.EXTRA_BAGGAGE && activity is ACExtraBaggage ||
                getModuleType() == ModuleType.SPEQ && activity is ACSportEquipment ||
                getModuleType() == ModuleType.LOUNGE && activity is ACCip ||
                getModuleType() == ModuleType.SEAT && activity is ACSeat ||
                getModuleType() == ModuleType.PAID_MEAL && activity is ACPaidMeal ||
                getModuleType() == ModuleType.PETC_AVIH && activity is ACPetcAvih
            )
    }

    /**
     * The warning appears only when ancillaries are selected. In that case the reservation options
     * request is sent only after the user confirms.
     */
    private fun showReservationWarningIfNecessary() {
        if (hasSelectedAnyAncillaryItem()) {
            DialogUtils.showMessageDialogWithNegativeButton(context,
                getStrings(R.string.PaymentReservationOptionSelectionWarning),
                object : DGBase.OnDialogListener {
                    override fun onPositiveClicked() {
                        sendGetReservationOptionsMerchOfferRequest()
                    }
                })
        } else
            sendGetReservationOptionsMerchOfferRequest()
    }

    /**
     * The flow type is always sent as MANAGED_BOOKING, whatever the module.
     */
    private fun sendChangeOfferCurrencyRequest(requestedCurrency: String?) {
        val changeOfferCurrencyRequest = ChangeOfferCurrencyRequest(
            getViewModel().pageData?.lastName,
            getViewModel().pageData?.pnr,
            "MANAGED_BOOKING"
        )
        changeOfferCurrencyRequest.requestedCurrency = requestedCurrency
        changeOfferCurrencyRequest.selectedOfferKeyList = BupUtil.getListOfSelectedOfferKeys(getViewModel().pageData?.selectedOffers)
        enqueue(changeOfferCurrencyRequest)
    }

    /**
     * Returns null unless insurance is selected and xCover sale is available. Within that branch,
     * a null detail info, total price or grand total amount throws.
     */
    fun prepareInsuranceInfo(): XCoverInsuranceInfo? {
        var xCoverInsuranceInfo: XCoverInsuranceInfo? = null
        if (hasSelectedInsurance() && getViewModel().pageData?.ancillary?.isxCoverInsuranceSaleAvailable == true) {
            val fare = BaseFare()
            fare.amount = getViewModel().pageData?.xCoverInsuranceDetailInfo?.totalPrice!!
            fare.currencyCode = getViewModel().pageData?.xCoverInsuranceDetailInfo!!.currency

            val grandTotal = BaseFare()
            grandTotal.amount = getViewModel().pageData?.grandTotal?.amount!!
            grandTotal.currencyCode = getViewModel().pageData?.grandTotal?.currencyCode

            // Only the quote package id, quotes, insurance fare, grand total and phone country
            // code are filled in. The other arguments are null.
            xCoverInsuranceInfo = XCoverInsuranceInfo(
                null,
                getViewModel().pageData?.xCoverInsuranceDetailInfo!!.quotePackageId,
                null,
                null,
                getViewModel().pageData?.xCoverInsuranceDetailInfo!!.quotes,
                null,
                fare,
                grandTotal,
                FlightUtil.getPhoneCountryCode()
            )
        }
        return xCoverInsuranceInfo
    }

    private fun sendAncillaryRequest(requestType: String?) {
        enqueue(AncillaryUtil.createAncillaryAskRequest(
            getViewModel().pageData?.pnr,
            getViewModel().pageData?.lastName,
            requestType,
            getViewModel().pageData?.userPromoCode,
            PaidMealUtil.getPaidMealInfosFromSelectedPaidMealMapOnlyWithPrice(
                getViewModel().pageData?.selectedPaidMealMap
            ),
            PaymentUtil.getModuleTypeByFlow(getFlowStarterModule()),
            getSourceType().name,
            getViewModel().pageData?.alacartePassengerServiceList,
            getBundleOfferItems(),
            prepareInsuranceInfo()
        ))
    }

    /**
     * Never returns null. The list is empty when pageData is null, and it holds at most one item
     * per offer type in the order below.
     */
    private fun getBundleOfferItems(): ArrayList<BundleOfferItem> {
        val bundleOfferItemList: ArrayList<BundleOfferItem> = arrayListOf()
        getViewModel().pageData?.let { pageData ->
            pageData.selectedCipOffer?.let { selectedCipOffer ->
                bundleOfferItemList.add(BundleOfferItem(selectedCipOffer))
            }
            // A package offer with no packageOfferItem adds nothing.
            pageData.selectedPackageOffer?.let { selectedPackageOffer ->
                selectedPackageOffer.packageOfferItem?.let { packageOfferItem ->
                    bundleOfferItemList.add(BundleOfferItem(packageOfferItem))
                }
            }
            pageData.selectedSpeqOffer?.let { selectedSpeqOffer ->
                bundleOfferItemList.add(BundleOfferItem(selectedSpeqOffer))
            }
            pageData.selectedSeatPackageOffer?.let { selectedSeatPackageOffer ->
                bundleOfferItemList.add(BundleOfferItem(selectedSeatPackageOffer))
            }
            pageData.selectedExtraBaggageOffer?.let { selectedExtraBaggageOffer ->
                bundleOfferItemList.add(BundleOfferItem(selectedExtraBaggageOffer))
            }
            // Only the first offer item of the first bundle offer is sent.
            pageData.bundleOfferList?.firstOrNull()?.offerItemList?.firstOrNull()?.let { offer ->
                bundleOfferItemList.add(BundleOfferItem(offer))
            }
        }
        return bundleOfferItemList
    }
}
