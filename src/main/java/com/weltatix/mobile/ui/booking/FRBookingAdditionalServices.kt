/*
 * Runs the booking flow's additional-services page. It builds the list of ancillary items and
 * works out which ones the user has selected by inspecting each item's view model. It also drives
 * the reservation-option path. Choosing a reservation while other ancillaries are selected first
 * shows a warning. Confirming the warning clears those ancillaries, deleting paid PETC_AVIH SSRs
 * over the network first when needed. It then requests a merch offer, and that response opens the
 * reservation options screen. Most Otto handlers here only forward to the base class.
 */
package com.weltatix.mobile.ui.booking

import android.os.Bundle

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubPromoCodeResponse
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubReservationOption
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubResponse
import com.weltatix.mobile.network.responses.GetCatalogResponse
import com.weltatix.mobile.network.responses.GetCipResponse
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse
import com.weltatix.mobile.network.responses.GetPaidMealInfoResponse
import com.weltatix.mobile.network.responses.GetPetcAvihResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.GetSpeqAdditionalResponse
import com.weltatix.mobile.network.responses.model.DropSeatPromoCodeResponse
import com.weltatix.mobile.network.responses.model.DropSeatResponse
import com.weltatix.mobile.network.responses.model.GetAdditionalServiceReservationOptionsMerchOfferResponse
import com.weltatix.mobile.ui.booking.util.model.EventBaeVisaSelected
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesInsuranceViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesReservationViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesSeatViewModel
import com.weltatix.mobile.ui.common.FRBaseAdditionalServices
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.ui.petc.model.PetcAvihDeleteType
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent
import com.weltatix.mobile.util.ancillary.SeatChangeClickEvent
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.fragment.ToolbarProperties

import java.util.HashSet

class FRBookingAdditionalServices : FRBaseAdditionalServices() {

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties()
    }

    /**
     * The RHS card is shown only when the flow was started from the BOOKING module, which is the
     * module newInstance passes to the base arguments.
     */
    override fun isRhsShow() = flowStarterModule == FlowStarterModule.BOOKING

    override fun clearAdditionalServices() {
        unselectOtherAncillaries()
    }

    /**
     * A selected reservation takes precedence over the summary. Continuing fetches the merch
     * offer, and the response handler then opens the reservation options screen instead of the
     * summary.
     */
    override fun onContinue() {
        if (pageData.isReservationSelected()) {
            sendGetReservationOptionsMerchOfferRequest()
        } else {
            showSummary()
        }
    }

    /**
     * With page data, this builds the item list, possibly opens seat selection, and refreshes the
     * totals. Without page data, only the reservation and insurance cards are made visible before
     * the adapter is refreshed.
     */
    override fun setView() {
        if (pageData != null) {
            prepareAdditionalServicesOptions()
            chooseExtraSeat()
            updateTotalPrice(totalPrice)
            updatePriceDetails()
        } else {
            setAdditionalServiceItemCvVisibility(CatalogType.RESERVATION, true)
            setAdditionalServiceItemCvVisibility(CatalogType.INSURANCE, true)
            refreshServicesAdapter(false)
        }
    }

    /**
     * Opens seat selection straight away when an extra seat is part of the booking but no flight
     * seats have been picked yet. Seats already chosen, or no extra seat, leave the page as it is.
     */
    private fun chooseExtraSeat() {
        // Copying the property into a local val lets Kotlin smart-cast it to PageDataBooking in
        // the check below.
        val pageData = pageData
        if (pageData is PageDataBooking) {
            val pgData = pageData
            if (pgData.isExtraSeatSelected() && CollectionUtil.isNullOrEmpty(pgData.getSelectedFlightSeats())) {
                setAdditionalServiceItemCbState(CatalogType.SEAT, true, true)
                refreshServicesAdapter(false)
                showSeatSelection(false)
            }
        }
    }

    /**
     * Computes the current selection and drops the given type from it. For example,
     * {RESERVATION_OPTION, SEAT} minus RESERVATION_OPTION leaves {SEAT}, so this returns true. The
     * result is false when the given type was the only selection or nothing was selected.
     */
    private fun hasSelectedAnyOtherAncillary(ancillaryType: AncillaryType): Boolean {
        val selectedAncillaries = getAncillariesUserSelected()
        selectedAncillaries.remove(ancillaryType)
        return !CollectionUtil.isNullOrEmpty(selectedAncillaries)
    }

    /**
     * Confirming continues into clearing the other ancillaries and loading reservation options.
     * Declining resets the reservation flag on the page data so the reservation is not left
     * selected.
     */
    private fun showAncillaryCancellationWarning() {
        DialogUtils.showMessageDialogWithNegativeButton(
            context, getStrings(R.string.ReservationOptionSelectionWarning),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    clearAncillaryAndShowReservationOptions()
                }

                override fun onNegativeClicked() {
                    pageData.setReservationSelected(false)
                }
            })
    }

    /**
     * Paid PETC_AVIH selections must be deleted on the server before continuing. In that case the
     * follow-up work runs in the DeletePetcAvihSsrHubReservationOption handler, which repeats the
     * else branch's two steps in the same order.
     */
    private fun clearAncillaryAndShowReservationOptions() {
        if (pageData.hasPaymentForPetcAvih()) {
            enqueue(
                PetcAvihUtil.createDeleteAllPetcAvihSsrRequest(
                    pageData.getSelectedPetcAvihMap(), pageData.getPnr(), pageData.getLastName(),
                    pageData.isExtraSeatSelected(), flowStarterModule,
                    PetcAvihDeleteType.PETC_AVIH_HUB_RESERVATION_OPTION
                )
            )
        } else {
            unselectOtherAncillaries()
            sendGetReservationOptionsMerchOfferRequest()
        }
    }

    /**
     * Sends the PNR, last name, currency and passenger e-ticket list. The matching response is
     * handled by the GetAdditionalServiceReservationOptionsMerchOfferResponse subscriber, which
     * stores the offer and opens FRReservationOptions.
     */
    private fun sendGetReservationOptionsMerchOfferRequest() {
        enqueue(
            AncillaryUtil.getAdditionalServiceReservationOptionsMerchOfferRequest(
                pageData.getPnr(), pageData.getLastName(),
                pageData.getCurrencyCode(), pageData.getPassengerETicketInfoList()
            )
        )
    }

    /**
     * Rebuilds the set from scratch on every call by asking each catalog item's view model in
     * turn. As a side effect it stores the set on pageData, so any caller also refreshes the page
     * data's recorded selection.
     */
    override fun getAncillariesUserSelected(): HashSet<AncillaryType> {
        val ancillaries = hashSetOf<AncillaryType>()
        addReservationSelected(ancillaries)
        addSeatSelected(ancillaries)
        addBaggageSelected(ancillaries)
        addPaidMealSelected(ancillaries)
        addInsuranceSelected(ancillaries)
        addLoungeSelected(ancillaries)
        addSpeqSelected(ancillaries)
        addPackageOfferSelected(ancillaries)
        addPetcAvihSelected(ancillaries)
        pageData.setSelectedAncillary(ancillaries)
        return ancillaries
    }

    private fun addReservationSelected(ancillaries: HashSet<AncillaryType>) {
        val reservationItemModel = findAdditionalServiceItemByType(CatalogType.RESERVATION)
        if (reservationItemModel is AdditionalServicesReservationViewModel && reservationItemModel.isReservationSelected()) {
            ancillaries.add(AncillaryType.RESERVATION_OPTION)
        }
    }

    /**
     * A seat counts only if its checkbox is on and a seat is chosen. A package-only seat yields
     * {SEAT_PACKAGE_OFFER}. A package plus an à la carte seat yields {SEAT, SEAT_PACKAGE_OFFER}. A
     * seat without a package yields {SEAT}.
     */
    private fun addSeatSelected(ancillaries: HashSet<AncillaryType>) {
        val servicesItemModel = findAdditionalServiceItemByType(CatalogType.SEAT)
        if (servicesItemModel is AdditionalServicesSeatViewModel && servicesItemModel.getCbState() && servicesItemModel.isSeatSelected()) {
            ancillaries.add(AncillaryType.SEAT)

            // A seat that only comes with a package offer is not counted as a separate seat selection
            if (servicesItemModel.getSeatPackageOfferSelected() && !servicesItemModel.isSeatAlacarteSelected()) {
                ancillaries.remove(AncillaryType.SEAT)
            }

            if (servicesItemModel.getSeatPackageOfferSelected()) {
                ancillaries.add(AncillaryType.SEAT_PACKAGE_OFFER)
            }
        }
    }

    /**
     * Extra baggage counts as selected only when its checkbox is on and the item carries a fare.
     */
    private fun addBaggageSelected(ancillaries: HashSet<AncillaryType>) {
        val servicesItemModel = findAdditionalServiceItemByType(CatalogType.XBAG)
        if (servicesItemModel is AdditionalServicesBaseViewModel && servicesItemModel.getCbState() && servicesItemModel.getFare() != null) {
            ancillaries.add(AncillaryType.BAGGAGE)
        }
    }

    /**
     * Paid meal uses the same rule as baggage: the checkbox must be on and a fare must be present.
     */
    private fun addPaidMealSelected(ancillaries: HashSet<AncillaryType>) {
        val servicesItemModel = findAdditionalServiceItemByType(CatalogType.PAIDMEAL)
        if (servicesItemModel is AdditionalServicesBaseViewModel && servicesItemModel.getCbState() && servicesItemModel.getFare() != null) {
            ancillaries.add(AncillaryType.PAID_MEAL)
        }
    }

    /**
     * Insurance relies on the insurance view model's own selection flag rather than the checkbox
     * and fare pair.
     */
    private fun addInsuranceSelected(ancillaries: HashSet<AncillaryType>) {
        val insuranceItemModel = findAdditionalServiceItemByType(CatalogType.INSURANCE)
        if (insuranceItemModel is AdditionalServicesInsuranceViewModel && insuranceItemModel.isInsuranceSelected()) {
            ancillaries.add(AncillaryType.INSURANCE)
        }
    }

    /**
     * Lounge is counted from the presence of a fare alone; its checkbox state is not consulted
     * here.
     */
    private fun addLoungeSelected(ancillaries: HashSet<AncillaryType>) {
        val servicesItemModel = findAdditionalServiceItemByType(CatalogType.LNG)
        if (servicesItemModel is AdditionalServicesBaseViewModel && servicesItemModel.getFare() != null) {
            ancillaries.add(AncillaryType.LOUNGE)
        }
    }

    /**
     * SPEQ requires both a ticked checkbox and a fare, like baggage and paid meal.
     */
    private fun addSpeqSelected(ancillaries: HashSet<AncillaryType>) {
        val servicesItemModel = findAdditionalServiceItemByType(CatalogType.SPEQ)
        if (servicesItemModel is AdditionalServicesBaseViewModel && servicesItemModel.getCbState() && servicesItemModel.getFare() != null) {
            ancillaries.add(AncillaryType.SPEQ)
        }
    }

    /**
     * A package offer is counted from its checkbox alone, with no fare check.
     */
    private fun addPackageOfferSelected(ancillaries: HashSet<AncillaryType>) {
        val servicesItemModel = findAdditionalServiceItemByType(CatalogType.PACKAGE)
        if (servicesItemModel is AdditionalServicesBaseViewModel && servicesItemModel.getCbState()) {
            ancillaries.add(AncillaryType.PACKAGE_OFFER)
        }
    }

    /**
     * PETC_AVIH is counted only when its checkbox is on and the item carries a fare.
     */
    private fun addPetcAvihSelected(ancillaries: HashSet<AncillaryType>) {
        val petcAvihItemModel = findAdditionalServiceItemByType(CatalogType.PETC_AVIH)
        if (petcAvihItemModel is AdditionalServicesBaseViewModel && petcAvihItemModel.getCbState() && petcAvihItemModel.getFare() != null) {
            ancillaries.add(AncillaryType.PETC_AVIH)
        }
    }

    /**
     * The base class handles the event first, and only the three reservation-related types get
     * extra handling here. All other types fall through to the empty else branch.
     */
    override fun onAdditionalServicesSelected(type: AdditionalServicesSelectType?) {
        super.onAdditionalServicesSelected(type)
        when (type) {
            AdditionalServicesSelectType.UNSELECT_OTHER_ANCILLARIES -> {
                unselectOtherAncillaries()
            }

            AdditionalServicesSelectType.SELECT_RESERVATION -> {
                // Any other selected ancillary must be cleared before a reservation can be held,
                // so the warning dialog takes over from here.
                if (hasSelectedAnyOtherAncillary(AncillaryType.RESERVATION_OPTION)) {
                    showAncillaryCancellationWarning()
                } else {
                    val reservationItemModel =
                        findAdditionalServiceItemByType(CatalogType.RESERVATION)
                    if (reservationItemModel is AdditionalServicesReservationViewModel)
                        // The GA4 event is sent only when the offer item, its total fare and its
                        // base fare are all non-null. Any null along that chain skips the event,
                        // but the merch offer request below is still sent.
                        reservationItemModel.getOfferItem()?.totalFare?.baseFare?.let { baseFare ->
                            GA4Util.sendRhsHoldButtonClickEvent(
                                context, pageData, "additional services listing",
                                "Banner", getLoginUserInfo(), baseFare
                            )
                        }
                    sendGetReservationOptionsMerchOfferRequest()
                }
            }

            AdditionalServicesSelectType.GIVEUP_RESERVATION -> {
                // Passes false as the disable state for every non-reservation catalog type.
                // Afterwards the reservation flag is reset and the adapter is refreshed.
                setAdditionalServiceItemsDisableStates(
                    arrayOf(
                        CatalogType.SEAT,
                        CatalogType.INSURANCE,
                        CatalogType.XBAG,
                        CatalogType.PAIDMEAL,
                        CatalogType.LNG,
                        CatalogType.PETC_AVIH,
                        CatalogType.SPEQ,
                        CatalogType.BAEVISA,
                        CatalogType.PACKAGE
                    ), false
                )
                pageData.setReservationSelected(false)
                refreshServicesAdapter(true)
            }

            else -> {

            }
        }
    }

    @Subscribe
    override fun onClickChangeSeat(event: SeatChangeClickEvent) {
        super.onClickChangeSeat(event)
    }

    @Subscribe
    override fun onClickEditBaggage(event: BaggageEditClickEvent) {
        super.onClickEditBaggage(event)
    }

    /**
     * Otto routes events by their type, so any String posted on the bus reaches this handler and
     * is used as the meal id.
     */
    @Subscribe
    fun onClickEditPaidMeal(mealId: String) {
        super.goToPaidMealDetails(mealId)
    }

    @Subscribe
    override fun onError(model: ErrorModel) {
        super.onError(model)
    }

    @Subscribe
    override fun onResponse(getSeatSellModel: GetSeatSellResponse) {
        super.onResponse(getSeatSellModel)
    }

    @Subscribe
    override fun onResponse(getExtraBaggageAdditionalResponse: GetExtraBaggageAdditionalResponse) {
        super.onResponse(getExtraBaggageAdditionalResponse)
    }

    @Subscribe
    override fun onResponse(getSpeqAdditionalResponse: GetSpeqAdditionalResponse) {
        super.onResponse(getSpeqAdditionalResponse)
    }

    @Subscribe
    override fun onResponse(getCipResponse: GetCipResponse) {
        super.onResponse(getCipResponse)
    }

    @Subscribe
    override fun onResponse(getPaidMealInfoResponse: GetPaidMealInfoResponse) {
        super.onResponse(getPaidMealInfoResponse)
    }

    /**
     * A null response does nothing. Otherwise the offer info and RHS token are stored on pageData
     * before the screen opens; the token may be null if the result info is absent.
     * getAncillariesUserSelected also refreshes pageData's selection before the set is handed to
     * FRReservationOptions.
     */
    @Subscribe
    fun onResponse(response: GetAdditionalServiceReservationOptionsMerchOfferResponse?) {
        response?.let { getAdditionalServiceReservationOptionsMerchOfferResponse ->
            pageData.setReservationOptionInfo(
                ReservationUtil.getAdditionalServiceReservationOptionOffer(
                    getAdditionalServiceReservationOptionsMerchOfferResponse
                )
            )
            pageData.setRhsToken(getAdditionalServiceReservationOptionsMerchOfferResponse.thyReservationOptionResultInfo?.rhsToken)

            showFragment(
                FRReservationOptions.newInstance(flowStarterModule, getAncillariesUserSelected()),
                "FRAdditionalServices"
            )
        }
    }

    @Subscribe
    override fun onEventReceived(promoCodeModel: PromoCodeModel) {
        super.onEventReceived(promoCodeModel)
    }

    @Subscribe
    override fun onEventReceived(baeVisaSelected: EventBaeVisaSelected) {
        super.onEventReceived(baeVisaSelected)
    }

    @Subscribe
    override fun onResponse(response: GetCatalogResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetPetcAvihResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: DeletePetcAvihSsrHubPromoCodeResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(deletePetcAvihSsrHubResponse: DeletePetcAvihSsrHubResponse) {
        super.onResponse(deletePetcAvihSsrHubResponse)
    }

    @Subscribe
    override fun onResponse(dropSeatResponse: DropSeatResponse) {
        super.onResponse(dropSeatResponse)
    }

    @Subscribe
    override fun onResponse(response: DropSeatPromoCodeResponse) {
        super.onResponse(response)
    }

    /**
     * This is the second half of clearAncillaryAndShowReservationOptions, reached after the
     * PETC_AVIH SSR deletion succeeds. Ancillaries are unselected before the offer is requested.
     */
    @Subscribe
    fun onResponse(option: DeletePetcAvihSsrHubReservationOption) {
        unselectOtherAncillaries()
        sendGetReservationOptionsMerchOfferRequest()
    }

    companion object {
        /**
         * Starts from an empty bundle and lets the base class add the booking payment type, the
         * BOOKING flow module, and null for its last argument.
         */
        @JvmStatic
        fun newInstance(): FRBookingAdditionalServices {
            val bundle = Bundle()
            val fragment = FRBookingAdditionalServices()
            fragment.arguments = bundle
            setBaseArguments(
                fragment,
                PaymentTransactionType.BOOKING,
                FlowStarterModule.BOOKING,
                null
            )
            return fragment
        }
    }
}
