/*
 * Runs the additional-services step of the pay-and-fly ticketing flow on top of the shared
 * additional-services fragment. setView fills the options and prices when page data exists, and
 * onContinue goes straight to the summary. getAncillariesUserSelected checks each catalog item's
 * view model and turns the ones the user chose into ancillary types. The event-bus handlers all
 * pass straight to the base class; declaring them here with @Subscribe puts annotated handlers on
 * this class, and their order does not matter. newInstance attaches the base arguments that mark
 * the flow as reservation ticketing started from pay-and-fly.
 */
package com.weltatix.mobile.ui.reservation

import android.os.Bundle

import com.squareup.otto.Subscribe
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetCatalogResponse
import com.weltatix.mobile.network.responses.GetCipResponse
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse
import com.weltatix.mobile.network.responses.GetPaidMealInfoResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.GetSpeqAdditionalResponse
import com.weltatix.mobile.ui.booking.util.model.EventBaeVisaSelected
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesInsuranceViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesSeatViewModel
import com.weltatix.mobile.ui.common.FRBaseAdditionalServices
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent
import com.weltatix.mobile.util.ancillary.SeatChangeClickEvent
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRPayAndFlyAdditionalServices : FRBaseAdditionalServices() {

    override fun onContinue() {
        showSummary()
    }

    override fun setView() {
        // Options and totals are built only when page data exists; otherwise the only step is to
        // make the insurance card visible, and no prices are computed.
        if (pageData != null) {
            prepareAdditionalServicesOptions()
            updateTotalPrice(totalPrice)
            updatePriceDetails()
        } else {
            setAdditionalServiceItemCvVisibility(CatalogType.INSURANCE, true)
        }
    }

    override fun getAncillariesUserSelected(): HashSet<AncillaryType> {
        // A HashSet is used, so each ancillary type shows up at most once however many items map
        // to it.
        val selectedAncillaryTypes = HashSet<AncillaryType>()

        // Handle seat selection
        (findAdditionalServiceItemByType(CatalogType.SEAT) as? AdditionalServicesSeatViewModel)?.let { seatViewModel ->
            if (seatViewModel.cbState && seatViewModel.isSeatSelected) {
                // A seat counts only when its checkbox is on and a seat is picked.
                selectedAncillaryTypes.add(AncillaryType.SEAT)

                // A seat package without a la carte seats is not counted as a plain seat
                if (seatViewModel.seatPackageOfferSelected && !seatViewModel.isSeatAlacarteSelected) {
                    // Example: a seat package chosen with no a la carte seat leaves
                    // SEAT_PACKAGE_OFFER alone in the set; with an a la carte seat as well, both
                    // SEAT and SEAT_PACKAGE_OFFER stay.
                    selectedAncillaryTypes.remove(AncillaryType.SEAT)
                }

                // Add SEAT_PACKAGE_OFFER if seat package is selected
                if (seatViewModel.seatPackageOfferSelected) {
                    selectedAncillaryTypes.add(AncillaryType.SEAT_PACKAGE_OFFER)
                }
            }
        }

        // Handle XBAG selection
        findAdditionalServiceItemByType(CatalogType.XBAG)?.let { xbagViewModel ->
            if (xbagViewModel.cbState && xbagViewModel.fare != null) {
                // Baggage, paid meal, special equipment and pet items all need both the checkbox
                // on and a fare present.
                selectedAncillaryTypes.add(AncillaryType.BAGGAGE)
            }
        }

        // Handle PAIDMEAL selection
        findAdditionalServiceItemByType(CatalogType.PAIDMEAL)?.let { paidMealViewModel ->
            if (paidMealViewModel.cbState && paidMealViewModel.fare != null) {
                selectedAncillaryTypes.add(AncillaryType.PAID_MEAL)
            }
        }

        // Handle INSURANCE selection
        (findAdditionalServiceItemByType(CatalogType.INSURANCE) as? AdditionalServicesInsuranceViewModel)?.let { insuranceViewModel ->
            if (insuranceViewModel.isInsuranceSelected) {
                // Insurance is judged only by its view model's own selection flag, not by the
                // checkbox or a fare.
                selectedAncillaryTypes.add(AncillaryType.INSURANCE)
            }
        }

        // Handle PACKAGE selection
        findAdditionalServiceItemByType(CatalogType.PACKAGE)?.let { packageViewModel ->
            if (packageViewModel.cbState) {
                // The package offer depends only on the checkbox; no fare is checked.
                selectedAncillaryTypes.add(AncillaryType.PACKAGE_OFFER)
            }
        }

        // Handle LOUNGE selection
        findAdditionalServiceItemByType(CatalogType.LNG)?.let { loungeViewModel ->
            if (loungeViewModel.fare != null) {
                // Lounge is the only item counted by its fare alone, with no checkbox check.
                selectedAncillaryTypes.add(AncillaryType.LOUNGE)
            }
        }

        // Handle SPEQ selection
        findAdditionalServiceItemByType(CatalogType.SPEQ)?.let { speqViewModel ->
            if (speqViewModel.cbState && speqViewModel.fare != null) {
                selectedAncillaryTypes.add(AncillaryType.SPEQ)
            }
        }

        // Handle PETC_AVIH selection
        findAdditionalServiceItemByType(CatalogType.PETC_AVIH)?.let { petcAvihViewModel ->
            if (petcAvihViewModel.cbState && petcAvihViewModel.fare != null) {
                selectedAncillaryTypes.add(AncillaryType.PETC_AVIH)
            }
        }

        return selectedAncillaryTypes
    }

    override fun getSourceType(): SourceType {
        // Marks every request made from this screen as coming from the pay-and-fly source.
        return SourceType.PAY_AND_FLY
    }

    override fun getToolbarProperties(): ToolbarProperties {
        // Uses the base toolbar unchanged.
        return super.getToolbarProperties()
    }

    @Subscribe
    override fun onResponse(response: GetCatalogResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetCipResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetSeatSellResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetExtraBaggageAdditionalResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetPaidMealInfoResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
        super.onError(errorModel)
    }

    @Subscribe
    override fun onEventReceived(promoCodeModel: PromoCodeModel) {
        super.onEventReceived(promoCodeModel)
    }

    @Subscribe
    override fun onClickChangeSeat(seatChangeClickEvent: SeatChangeClickEvent) {
        super.onClickChangeSeat(seatChangeClickEvent)
    }

    @Subscribe
    override fun onClickEditBaggage(baggageEditClickEvent: BaggageEditClickEvent) {
        super.onClickEditBaggage(baggageEditClickEvent)
    }

    @Subscribe
    fun onClickEditPaidMeal(paidMeal: String) {
        super.goToPaidMealDetails(paidMeal)
    }

    @Subscribe
    override fun onEventReceived(event: EventBaeVisaSelected) {
        super.onEventReceived(event)
    }

    @Subscribe
    override fun onResponse(response: GetSpeqAdditionalResponse) {
        super.onResponse(response)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRPayAndFlyAdditionalServices {
            // The bundle starts empty; everything this screen needs is added by setBaseArguments.
            val fragment = FRPayAndFlyAdditionalServices()
            val bundle = Bundle()
            fragment.arguments = bundle
            // Reservation ticketing and the pay-and-fly starter module set how the shared base
            // screens behave; the last argument is passed as null.
            FRBaseBottomPrice.setBaseArguments(
                fragment, PaymentTransactionType.RESERVATION_TICKETING, FlowStarterModule.PAY_AND_FLY, null)
            return fragment
        }
    }
}
