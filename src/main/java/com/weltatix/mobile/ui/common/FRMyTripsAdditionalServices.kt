/*
 * Lets the user add extra services to an existing booking from the manage booking flow, then sends
 * them either to payment or back to the booking screen. On continue, a selection with a cash
 * amount is priced through a merch offer request, whose response opens the payment method picker.
 * A selection with no cash amount instead fetches the reservation detail, whose response opens the
 * manage booking screen, and back press takes that same route after setting two page flags. Bus
 * responses arrive in the @Subscribe methods, and most of them just pass through to the base
 * class.
 */
package com.weltatix.mobile.ui.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetMyTripsReservationDetailRequest
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubPromoCodeResponse
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubResponse
import com.weltatix.mobile.network.responses.GetCatalogResponse
import com.weltatix.mobile.network.responses.GetCipResponse
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.GetMyTripsReservationDetailResponse
import com.weltatix.mobile.network.responses.GetPaidMealInfoResponse
import com.weltatix.mobile.network.responses.GetPetcAvihResponse
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.GetSpeqAdditionalResponse
import com.weltatix.mobile.network.responses.model.DropSeatResponse
import com.weltatix.mobile.ui.booking.util.model.EventBaeVisaSelected
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.viewmodel.FRMyTripsAdditionalServicesVM
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent
import com.weltatix.mobile.util.ancillary.SeatChangeClickEvent
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.HashSet

/**
 * Additional services fragment of the manage booking flow.
 */
class FRMyTripsAdditionalServices : FRBaseAdditionalServices() {

    /**
     * Scoped to this fragment, so the view model and its page data live only as long as this
     * screen.
     */
    private val viewModel by viewModels<FRMyTripsAdditionalServicesVM>()

    /**
     * The page data and the insurance flag are set before super.onViewCreated so the base class
     * setup already sees them; the retrial clear runs after that setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.pageData = pageData as BasePage
        handleArguments()
        super.onViewCreated(view, savedInstanceState)
        checkEmdRetrial()
    }

    /**
     * Clears the selected ancillaries when the page is opened for a failed EMD retrial
     */
    private fun checkEmdRetrial() {
        // Only an explicit true clears the selection; a missing bundle or missing key leaves it as
        // it is.
        if (arguments?.getBoolean("bundleIsFailedEmdRetrial") == true)
            viewModel.pageData.clearAncillaries()
    }

    /**
     * If there are no arguments, isVisibleInsurance keeps its current value; if the key is absent,
     * it defaults to true.
     */
    private fun handleArguments() {
        val bundle = arguments
        if (bundle != null) {
            isVisibleInsurance =
                bundle.getBoolean("bundleIsVisibleInsurance", true)
        }
    }

    override fun setView() {
        prepareAdditionalServicesOptions()
        updateTotalPrice(totalPrice)
        updatePriceDetails()
        updateContinueButtonState()
    }

    /**
     * Answered on the bus by onResponse(GetMerchOfferPricingResponse).
     */
    private fun sendGetMerchOfferPricingRequest() {
        enqueue(viewModel.getMerchOfferPricingRequest(flowStarterModule))
    }

    @Subscribe
    fun onResponse(response: GetMerchOfferPricingResponse?) {
        viewModel.setGetMerchOfferPricingResponse(response)
        val missingAlacartePassengerServiceList = response?.resultInfo?.missingAlacartePassengerServiceList
        val missingBundleOfferItemList = response?.resultInfo?.missingBundleOfferItemList
        val missingCampaignOfferItemList = response?.resultInfo?.missingCampaignOfferItemList

        // Any one non-empty missing list is enough to show the warning; the dialog listener does
        // nothing, so the flow goes on to payment either way.
        if(missingAlacartePassengerServiceList.isNotNullAndEmpty() || missingBundleOfferItemList.isNotNullAndEmpty() || missingCampaignOfferItemList.isNotNullAndEmpty()) {
            DialogUtils.showMessageDialogWithOKButton(
                context,
                Strings.getString(R.string.Warning),
                Strings.getString(R.string.PassBookAnErrorOccurred),
                Strings.getString(R.string.Ok),
                object : DGBase.OnDialogListener() {})
        }

        // Observers are removed before observing again, so repeated pricing responses don't stack
        // up toasts on the same LiveData.
        viewModel.isShowMerchOfferPricingError.removeObservers(this)
        viewModel.isShowMerchOfferPricingError.observe(this) {
            if (it) DialogUtils.showToast(
                context,
                Strings.getString(R.string.error_something_wrong)
            )
        }

        // This overload also passes the mile price, unlike the one in setView.
        updateTotalPrice(totalPrice, totalMilePrice)
        updatePriceDetails()

        // Runs whether or not the missing-item warning or the error toast was shown.
        navigateToPickPayment()
    }

    private fun navigateToPickPayment() {
        showFragment(
            FRPickPaymentMethod.newInstance(
                paymentTransactionType,
                flowStarterModule,
                ancillariesUserSelected)
        )
    }

    /**
     * Answered by onResponse(GetMyTripsReservationDetailResponse), which replaces this screen with
     * the manage booking fragment.
     */
    private fun sendGetReservationDetailRequest() {
        enqueue(
            GetMyTripsReservationDetailRequest(
                viewModel.pageData.pnr,
                viewModel.pageData.lastName)
        )
    }

    override fun onContinue() {
        // Only the cash part decides the route. A selection paid only in miles has no amount, so
        // it skips pricing and payment and goes straight to the reservation detail request.
        val totalServiceFeeAmount = viewModel.pageData.ancillaryTotalFareWithoutMile
        if (PriceUtil.hasAmount(totalServiceFeeAmount)) {
            sendGetMerchOfferPricingRequest()
        } else {
            enqueue(
                ReservationUtil.createReservationDetailRequest(
                    viewModel.pageData.pnr,
                    viewModel.pageData.lastName
                )
            )
        }

        // The analytics event is sent after either request is queued, and only when something was
        // selected.
        if(ancillariesUserSelected.isNotNullAndEmpty()) {
            GA4Util.sendAddShippingInfoManageBookingEvent(context, viewModel.pageData, totalPrice, ancillariesUserSelected)
        }
    }

    @Subscribe
    fun onResponse(response: GetMyTripsReservationDetailResponse?) {
        viewModel.setGetReservationDetailResponse(response)
        viewModel.isShowReservationDetailResponseError.removeObservers(this)
        viewModel.isShowReservationDetailResponseError.observe(this) {
            if(it) {
                DialogUtils.showToast(
                    context,
                    Strings.getString(R.string.error_something_wrong)
                )
            }
        }

        // A null response throws here, after the view model has been given the null and the error
        // observer has been set up.
        val reservationInfo = response!!.info
        showFragment(FRManageBooking.newInstance(reservationInfo, flowStarterModule, ancillariesUserSelected, null, paymentTransactionType, 1))
    }

    override fun updateContinueButtonState() {
        // Continue is enabled only while at least one ancillary is selected.
        val enableActionButton: Boolean = CollectionUtil.isNullOrEmpty(ancillariesUserSelected).not()
        setActionButtonState(enableActionButton)
    }

    override fun getSourceType(): SourceType {
        return SourceType.MANAGE_FLIGHT
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun getAncillariesUserSelected(): HashSet<AncillaryType> {

        // The order of the catalog types is kept in the list passed to
        // findAdditionalServicesItemByType. Insurance, when shown, comes between PACKAGE and
        // PETC_AVIH, so the list has 8 types with insurance and 7 without.
        val catalogs = arrayListOf(CatalogType.SEAT, CatalogType.XBAG, CatalogType.PAIDMEAL,
                CatalogType.SPEQ, CatalogType.LNG, CatalogType.PACKAGE)

        if (isVisibleInsurance) {
            catalogs.add(CatalogType.INSURANCE)
        }

        catalogs.add(CatalogType.PETC_AVIH)

        return viewModel.getUserSelectedAncillaries(findAdditionalServicesItemByType(catalogs))
    }

    @Subscribe
    override fun onClickChangeSeat(changeClickEvent: SeatChangeClickEvent) {
        super.onClickChangeSeat(changeClickEvent)
    }

    @Subscribe
    override fun onClickEditBaggage(baggageEditClickEvent: BaggageEditClickEvent) {
        super.onClickEditBaggage(baggageEditClickEvent)
    }

    /**
     * The event type is a plain nullable String, so this method gets every String posted on the
     * bus while this fragment is registered.
     */
    @Subscribe
    fun onClickEditPaidMeal(eventEditPaidMealClicked: String?) {
        super.goToPaidMealDetails(eventEditPaidMealClicked)
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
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
    override fun onResponse(response: GetSpeqAdditionalResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetCipResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetPaidMealInfoResponse) {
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

    /**
     * Back does not simply pop the screen: it marks the page as coming back from this flow, then
     * reloads the reservation so its response can open the manage booking screen.
     */
    override fun onBackPressed() {
        viewModel.pageData.setBackFromMyTripsAdditional(true)
        viewModel.pageData.setCameFromMyTripsFlow(true)
        sendGetReservationDetailRequest()
    }

    @Subscribe
    override fun onResponse(response: GetPetcAvihResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: DeletePetcAvihSsrHubResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: DeletePetcAvihSsrHubPromoCodeResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: DropSeatResponse) {
        super.onResponse(response)
    }

    companion object {

        @JvmStatic
        fun newInstance(): FRMyTripsAdditionalServices {
            // An empty bundle, so the retrial flag is absent and the insurance flag defaults to
            // true.
            val arg = Bundle()
            val fragment = FRMyTripsAdditionalServices()
            fragment.arguments = arg

            FRBaseBottomPrice.setBaseArguments(
                fragment,
                PaymentTransactionType.MY_TRIPS_ANCILLARY,
                FlowStarterModule.MANAGE_FLIGHT,
                null
            )
            return fragment
        }

        @JvmStatic
        fun newInstance(flowStarterModule: FlowStarterModule?, isVisibleInsurance: Boolean): FRMyTripsAdditionalServices {
            val fragment = FRMyTripsAdditionalServices()
            FRBaseBottomPrice.setBaseArguments(
                fragment,
                PaymentTransactionType.MY_TRIPS_ANCILLARY,
                flowStarterModule!!,
                null
            )
            // No bundle is created here, so the flag is stored only if setBaseArguments left
            // arguments non-null; otherwise handleArguments falls back to true.
            fragment.arguments?.putBoolean("bundleIsVisibleInsurance", isVisibleInsurance)
            return fragment
        }

        @JvmStatic
        fun newInstance(isFromEmdRetrial: Boolean): FRMyTripsAdditionalServices {
            val arg = Bundle()
            val fragment = FRMyTripsAdditionalServices()
            // Read by checkEmdRetrial; passing true clears previously chosen ancillaries once the
            // view is created.
            arg.putBoolean("bundleIsFailedEmdRetrial", isFromEmdRetrial)
            fragment.arguments = arg

            FRBaseBottomPrice.setBaseArguments(
                fragment,
                PaymentTransactionType.MY_TRIPS_ANCILLARY,
                FlowStarterModule.MANAGE_FLIGHT,
                null
            )
            return fragment
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties()
    }
}
