/*
 * Shows the additional-services screen for the award ticket payment flow, on top of
 * FRBaseAdditionalServices. newInstance tags the fragment with the award-ticket transaction type
 * and flow module. When page data is present, setView fills in the options and prices.
 * getAncillariesUserSelected turns the current service item view models into a set of ancillary
 * types. onContinue uses that set in a CheckCanPurchaseRequest before moving on to the summary.
 * The many Subscribe overrides only forward to the base class. They exist because Otto registers
 * only the Subscribe methods declared on the concrete class, not the inherited ones.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.CheckCanPurchaseRequest
import com.weltatix.mobile.network.responses.CheckCanPurchaseResponse
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubPromoCodeResponse
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubResponse
import com.weltatix.mobile.network.responses.GetCatalogResponse
import com.weltatix.mobile.network.responses.GetCipResponse
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse
import com.weltatix.mobile.network.responses.GetPetcAvihResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.GetSpeqAdditionalResponse
import com.weltatix.mobile.network.responses.model.DropSeatPromoCodeResponse
import com.weltatix.mobile.network.responses.model.DropSeatResponse
import com.weltatix.mobile.ui.booking.util.model.EventBaeVisaSelected
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesInsuranceViewModel
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesSeatViewModel
import com.weltatix.mobile.ui.common.FRBaseAdditionalServices
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent
import com.weltatix.mobile.util.ancillary.SeatChangeClickEvent
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRAwardTicketAdditionalServices : FRBaseAdditionalServices() {

    companion object {
        fun newInstance(): FRAwardTicketAdditionalServices {
            val args = Bundle()
            val fragment = FRAwardTicketAdditionalServices()
            fragment.arguments = args

            // Stores the award-ticket transaction type and flow starter module on the fragment
            // through the base class helper, with the last parameter left null.
            setBaseArguments(
                fragment,
                PaymentTransactionType.AWARD_TICKET,
                FlowStarterModule.AWARD_TICKET,
                null
            )

            return fragment
        }
    }

    override fun setView() {
        // Without page data, no options or prices are prepared. The only step is the visibility
        // call on the insurance item with true.
        if (pageData != null) {
            prepareAdditionalServicesOptions()
            updateTotalPrice(totalPrice, totalMilePrice)
            updatePriceDetails()
        } else
            setAdditionalServiceItemCvVisibility(CatalogType.INSURANCE, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The promo code row is visible only when the page data allows promo codes, and it is set
        // passive in both cases.
        llPromoCode?.apply {
            visibility = if (pageData.isPromoCodeUsable()) View.VISIBLE else View.GONE
            setPassive()
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
            title = getStrings(R.string.BuyAdditionalServices)
        }
    }

    /**
     * Each catalog type is looked up on its own, and an item that is not found adds nothing. The
     * result is a set, so every type appears at most once.
     */
    override fun getAncillariesUserSelected(): HashSet<AncillaryType> {
        val ancillaryTypes = hashSetOf<AncillaryType>()


        findAdditionalServiceItemByType(CatalogType.SEAT)?.apply {
            (this as? AdditionalServicesSeatViewModel)?.apply {
                // SEAT is added first and then removed again when a package offer is chosen
                // without an à la carte seat. For example, a checked item with a seat selected,
                // package offer true and à la carte false yields only SEAT_PACKAGE_OFFER.
                if (cbState && isSeatSelected) {
                    ancillaryTypes.add(AncillaryType.SEAT)
                    if(seatPackageOfferSelected && !isSeatAlacarteSelected)
                        ancillaryTypes.remove(AncillaryType.SEAT)

                    if(seatPackageOfferSelected)
                        ancillaryTypes.add(AncillaryType.SEAT_PACKAGE_OFFER)
                }
            }
        }

        // Extra baggage, paid meal, special equipment and pet items each need both the checkbox
        // state and a fare before their type is added.
        findAdditionalServiceItemByType(CatalogType.XBAG)?.apply {
            if (cbState && this.fare != null)
                ancillaryTypes.add(AncillaryType.BAGGAGE)
        }

        findAdditionalServiceItemByType(CatalogType.PAIDMEAL)?.apply {
            if (cbState && this.fare != null)
                ancillaryTypes.add(AncillaryType.PAID_MEAL)
        }

        findAdditionalServiceItemByType(CatalogType.INSURANCE)?.apply {
            // Insurance ignores cbState and relies only on isInsuranceSelected. The "== true"
            // check also yields false when the item is not an insurance view model.
            if ((this as? AdditionalServicesInsuranceViewModel)?.isInsuranceSelected == true)
                ancillaryTypes.add(AncillaryType.INSURANCE)
        }

        findAdditionalServiceItemByType(CatalogType.LNG)?.apply {
            // Lounge needs only a fare, whatever the checkbox state.
            if (this.fare != null)
                ancillaryTypes.add(AncillaryType.LOUNGE)
        }

        findAdditionalServiceItemByType(CatalogType.SPEQ)?.apply {
            if (cbState && this.fare != null)
                ancillaryTypes.add(AncillaryType.SPEQ)
        }

        findAdditionalServiceItemByType(CatalogType.PACKAGE)?.apply {
            // The package offer needs only the checkbox state, with no fare check.
            if (cbState)
                ancillaryTypes.add(AncillaryType.PACKAGE_OFFER)
        }

        findAdditionalServiceItemByType(CatalogType.PETC_AVIH)?.apply {
            if (cbState && this.fare != null)
                ancillaryTypes.add(AncillaryType.PETC_AVIH)
        }

        return ancillaryTypes
    }

    override fun onContinue() {
        // The purchase check is sent only when both totals exist, the mile amount is non-zero, and
        // buying with mile credit is not selected. For example, a mile total of 0.0 goes straight
        // to the summary. The request carries the mile amount and an EMD flag derived from the
        // selected ancillary set.
        if (totalMilePrice != null && totalPrice != null && totalMilePrice!!.amount != 0.0 && !pageData.buyWithMileCreditSelected) {
            enqueue(CheckCanPurchaseRequest().apply {
                setAmount(totalMilePrice?.amount.getOrZero())
                setPurchaseEmd(getAncillariesUserSelected().isNotNullAndEmpty())
            })
        } else {
            showSummary()
        }
    }

    //region Responses
    @Subscribe
    fun onResponse(response: CheckCanPurchaseResponse?) {
        // The response body is not inspected, even when null. Receiving it is enough to move on to
        // the summary.
        showSummary()
    }
    //endregion

    //region -- EVENTS --

    @Subscribe
    override fun onClickChangeSeat(changeClickEvent: SeatChangeClickEvent) {
        super.onClickChangeSeat(changeClickEvent)
    }

    @Subscribe
    override fun onClickEditBaggage(baggageEditClickEvent: BaggageEditClickEvent) {
        super.onClickEditBaggage(baggageEditClickEvent)
    }

    //endregion

    //region -- RESPONSE EVENTS --

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
        // Errors go to the base handler. The CheckCanPurchaseRequest path reaches the summary only
        // through the success response above.
        super.onError(errorModel)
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
    override fun onEventReceived(promoCodeModel: PromoCodeModel) {
        super.onEventReceived(promoCodeModel)
    }

    @Subscribe
    override fun onEventReceived(eventBaeVisaSelected: EventBaeVisaSelected) {
        super.onEventReceived(eventBaeVisaSelected)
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
    override fun onResponse(response: GetSpeqAdditionalResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetPetcAvihResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: DeletePetcAvihSsrHubPromoCodeResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: DeletePetcAvihSsrHubResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: DropSeatResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: DropSeatPromoCodeResponse?) {
        super.onResponse(response)
    }
    //endregion
}
