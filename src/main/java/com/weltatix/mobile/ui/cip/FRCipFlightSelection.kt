/*
 * Runs the CIP lounge step of an ancillary flight-selection flow. On view creation it copies the
 * flow module, page data and transaction type into a fragment-scoped view model, then builds the
 * price, terms and listener UI from that state. Picking an offer in the bottom sheet updates the
 * view model, refreshes prices and the continue button, and re-shows a new instance of this
 * fragment. Continue either hands the selection back to the launching activity or sends a
 * merch-offer pricing request. The bus-delivered pricing response then leads to the payment-method
 * screen.
 */
package com.weltatix.mobile.ui.cip

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.ui.cip.viewmodel.FRCipFlightSelectionViewModel
import com.weltatix.mobile.ui.common.BSPackageOfferDetail
import com.weltatix.mobile.ui.common.FRBaseAncillaryFlightSelection
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TButton
import java.util.HashSet

class FRCipFlightSelection : FRBaseAncillaryFlightSelection(), SpannableTextUtil.OnSpannableTextClickListener {

    /**
     * Scoped to this fragment, so every method below reads and writes the same pageDataCip and
     * selection state.
     */
    private val viewModel: FRCipFlightSelectionViewModel by viewModels()

    override fun isRhsShow(): Boolean {
        // The right-hand summary panel is shown only when the flow was started from booking.
        return flowStarterModule == FlowStarterModule.BOOKING
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fields must be set before setOldSelectedOptionsByCipSelections and before the UI
        // calls below read pageDataCip. The cast throws ClassCastException if pageData is not a
        // PageDataCip.
        viewModel.apply {
            this.flowStarterModule = this@FRCipFlightSelection.flowStarterModule
            this.pageDataCip = this@FRCipFlightSelection.pageData as PageDataCip
            this.paymentTransactionType = this@FRCipFlightSelection.paymentTransactionType
            setOldSelectedOptionsByCipSelections()
        }

        // Order matters here: updateUIForCip recomputes totalPrice, which setAncillariesPrices
        // then reads.
        updateUIForCip()
        setViewListeners()
        setTermsAndConditionsUi()
        setAncillariesPrices()
        // May move straight past this page when the view model reports that flight selection can
        // be passed.
        hasPassTheFlightSelection()
    }

    override fun onDestroyView() {
        // Every later binding access uses safe calls, so view updates after this point do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties()
    }

    private fun setViewListeners() {

        setListener(this)

        // The enabled state is driven by setActionButtonState and
        // setActionButtonStateWithBackground. Without this check a disabled-looking button could
        // still send the pricing request.
        binding?.frManageBookingClBottom?.layoutGenericBottomBtnContinue?.setOnClickListener {
            if (it.isEnabled) {
                sendCipFareRequest()
            }
        }

        binding?.ancillaryTvTerms?.setOnClickListener {
            // If no URL is configured for the key, nothing opens.
            val url = THYAppData.getInstance().getWebUrl("CipLoungeTermsAndConditions")
            url?.let {
                baseActivity.showFragment(
                    FRWebPage.newInstance(
                        Strings.getString(
                            R.string.CIPLounge
                        ), it.url, true
                    )
                )
            }
        }

        binding?.ancillaryCbTerms?.setOnCheckedChangeListener { buttonView, isChecked ->
            setActionButtonStateWithBackground(isChecked && viewModel.isActionButtonEnabled())
        }

        binding?.frExtraBaggageFlightSelectionPackageOfferView?.findViewById<TButton>(R.id.clPackageOffers_btnSeePackages)
            ?.setOnClickListener {
                // Both package-offer views open the same dialog; the boolean tells it whether an
                // existing selection is being edited.
                showPackageOfferSelectionDialog(
                    Strings.getString(R.string.CIPLoungePackageOffers),
                    false
                )
            }

        binding?.frExtraBaggageFlightSelectionPackageOfferView?.findViewById< ConstraintLayout >(R.id.clChangeOfferLayout)
            ?.setOnClickListener {
                showPackageOfferSelectionDialog(
                    Strings.getString(R.string.CIPLoungePackageOffers),
                    true
                )
            }

    }

    private fun setAncillariesPrices() {
        // Award-ticket flows take their mile total from the page data's grandMile; other flows use
        // the base class totalMilePrice.
        val prices = viewModel.getSumPrices(totalPrice)
        if (isAwardTicketFlow()) {
            updateTotalPrice(PriceUtil.sumPrices(prices), viewModel.pageDataCip.grandMile)
        } else {
            updateTotalPrice(PriceUtil.sumPrices(prices), totalMilePrice)
        }
        updatePriceDetails(viewModel.getClonedPageDataForPriceUpdate(totalPrice))
    }

    companion object {
        @JvmStatic
        fun newInstance(
            flightViewModel: FlightSelectionViewModel?,
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            existingSelectedAncillaries: HashSet<AncillaryType>?
        ): FRCipFlightSelection {
            val fragment = FRCipFlightSelection()
            // The arguments go through the base class helper, so the base class restores them when
            // the fragment is recreated.
            setBaseArguments(
                fragment,
                paymentTransactionType,
                flightViewModel,
                starterModule,
                existingSelectedAncillaries
            )
            return fragment
        }
    }

    override fun onClickedFlight(optionIndex: Int) {
        // Opens the per-option CIP screen for the tapped flight option, carrying over the already
        // selected ancillaries.
        showFragment(
            FRCipSelection.newInstance(
                viewModel.getOptionByIndex(optionIndex),
                flowStarterModule,
                paymentTransactionType,
                selectedAncillaries
            ), FRCipSelection::class.java.simpleName
        )
    }

    override fun onBackPressed() {
        // Clears the in-flow flag before the result is built and the activity closes.
        viewModel.setAlreadyInFlow(false)
        goPrevious()
    }

    private fun goPrevious() {
        // Result code the launching activity expects for CIP selection results
        baseActivity.setResult(15, viewModel.getSelectionIntent())
        baseActivity.finish()
    }

    private fun hasPassTheFlightSelection() {
        if (viewModel.checkPassFlightSelection()) {
            passFlightSelection()
        }
    }

    private fun showPackageOfferSelectionDialog(
        servicePageTitle: String,
        isEditService: Boolean
    ) {
        // The sheet is given the current offer items and every current selection, so it can
        // preselect them. selectedCipOffer is passed in two argument positions.
        BSPackageOfferDetail(
            requireContext(),
            servicePageTitle,
            viewModel.getCipOfferItems(),
            object : BSPackageOfferDetail.EditSelectionListener {
                override fun onApplyClicked(
                    selectedOfferIndex: Int,
                    updatedSeatSelections: Boolean,
                    isSalesForce: Boolean
                ) {
                    onApplySelectionClicked(selectedOfferIndex, updatedSeatSelections)
                }
            },
            viewModel.pageDataCip.selectedCipOffer,
            CipUtil.getSelectedCip(viewModel.pageDataCip.selectedCipMap),
            viewModel.pageDataCip.selectedPackageOffer,
            viewModel.pageDataCip.selectedSeatPackageOffer,
            viewModel.pageDataCip.selectedCipOffer,
            isEditService,
            null
        ).show()
    }

    /**
     * Order: the view model records the selection, the UI refreshes, the selection is applied to
     * the option, and the updated flights are copied back into the shared pageData.
     */
    private fun onApplySelectionClicked(selectedOfferIndex: Int, updatedSeatSelections: Boolean) {
        viewModel.setSelection(selectedOfferIndex, updatedSeatSelections)

        refreshUIForSelection()

        viewModel.setSelectionToOption(selectedOfferIndex, updatedSeatSelections)
        pageData.currentFlights = viewModel.pageDataCip.currentFlights

        // Throws NullPointerException if flightSelectionViewModel was not supplied.
        flightSelectionViewModel!!.isShowSelectedOffer = (viewModel.pageDataCip.selectedCipOffer != null)

        // Shows a fresh instance with the same arguments, so onViewCreated runs again against the
        // updated shared state.
        showFragment(
            newInstance(
                flightSelectionViewModel,
                paymentTransactionType,
                flowStarterModule,
                selectedAncillaries
            ), AnimationType.ENTER_WITH_ALPHA, false
        )

    }

    private fun sendCipFareRequest() {
        // On the return path, the add-to-cart event is logged and the result goes straight back
        // without pricing. Otherwise a pricing request in the current currency is queued, and its
        // answer arrives in onResponse.
        if (viewModel.isCipSelectionReturn()) {
            sendGa4LoungeEvent()
            goPrevious()
        } else {
            viewModel.setStandalonePageData()
            enqueue(viewModel.createMerchOfferPricingRequest(getPriceCurrency()))
        }
    }

    private fun sendGa4LoungeEvent() {
        GA4Util.sendAdditionalServiceAddToCartEvent(
            context,
            viewModel.pageDataCip,
            CatalogType.LNG,
            totalPrice
        )
    }

    override fun isBackEnable(): Boolean = true

    private fun setTermsAndConditionsUi() {
        binding?.llAncillaryTerms?.visibility = View.VISIBLE
        // The terms text gets clickable spans; a click looks up a web URL by key and opens it only
        // if one exists.
        binding?.ancillaryTvTerms?.text = SpannableTextUtil.getSpannableString(
            { text: String, resText: Int ->
                THYAppData.getInstance().getWebUrl(text)
                    ?.let { showWebFragment(getStrings(resText), it.url, true) }
            }, R.string.BookingTermText,
            R.string.OmsTermsAndConditionsTextAnd, "CipLoungeTermsAndConditions",
            R.string.CIPLounge
        )
    }

    private fun refreshUIForSelection() {
        updateUIForCip()
        setAncillariesPrices()

        // The continue button needs both a CIP selection and a checked terms box.
        val cipSelected = CipUtil.hasCipSelection(viewModel.pageDataCip.selectedCipMap)
                || viewModel.pageDataCip.selectedCipOffer != null
        val termsChecked = binding?.ancillaryCbTerms?.isChecked == true

        setActionButtonState(cipSelected && termsChecked)
    }

    private fun updateUIForCip() {
        // Reset first, so totalPrice stays null when there is neither a selected map entry nor a
        // selected offer.
        totalPrice = null
        if (!CollectionUtil.isNullOrEmpty(viewModel.pageDataCip.selectedCipMap) || viewModel.pageDataCip.selectedCipOffer != null) {
            totalPrice = CipUtil.getTotalForSelectedCip(
                viewModel.pageDataCip.selectedCipMap,
                viewModel.pageDataCip.selectedCipOffer
            )
        }

        updatePriceDetails()
        flightSelectionViewModel!!.isShowSelectedOffer = (viewModel.pageDataCip.selectedCipOffer != null)
        val cipSelected = CipUtil.hasCipSelection(viewModel.pageDataCip.selectedCipMap)
                || viewModel.pageDataCip.selectedCipOffer != null
        val termsChecked = binding?.ancillaryCbTerms?.isChecked == true

        setActionButtonState(cipSelected && termsChecked)
    }

    @Subscribe
    override fun onError(error: ErrorModel?) {
        // getOrZero turns a missing error or service method into 0 for the comparison. Only
        // flight-subscription errors leave the activity open.
        if (error?.serviceMethod.getOrZero() != ServiceMethod.SUBSCRIBE_FLIGHT_BY_PNR.methodId) {
            baseActivity.finish()
        }
    }

    @Subscribe
    fun onResponse(getMerchOfferPricingResponse: GetMerchOfferPricingResponse?) {
        if (getMerchOfferPricingResponse?.resultInfo != null) {
            val it = getMerchOfferPricingResponse
            // Any missing a-la-carte, bundle or campaign item triggers a warning dialog. The flow
            // still continues below: it stores the response, updates prices, logs the event and
            // moves to payment.
            if (it.resultInfo?.missingAlacartePassengerServiceList.isNotNullAndEmpty()
                || it.resultInfo?.missingBundleOfferItemList.isNotNullAndEmpty()
                || it.resultInfo?.missingCampaignOfferItemList.isNotNullAndEmpty()
            ) {
                DialogUtils.showMessageDialogWithOKButton(
                    context,
                    Strings.getString(R.string.Warning),
                    Strings.getString(R.string.PassBookAnErrorOccurred),
                    Strings.getString(R.string.Ok),
                    FRCipFlightSelectionOnResponseListener()
                )
            }

            viewModel.setMerchOfferPricingResponse(it)

            // Runs after the response is stored, so the totals shown reflect whatever the view
            // model set from it.
            updateTotalPrice(totalPrice, totalMilePrice)
            updatePriceDetails()

            sendGa4LoungeEvent()
            navigateToPickPayment()
        } else {
            // A response without resultInfo only shows a toast, and the page stays where it is.
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
        }
    }

    private fun navigateToPickPayment() {
        showFragment(
            FRPickPaymentMethod.newInstance(
                paymentTransactionType,
                flowStarterModule,
                selectedAncillaries
            )
        )
    }

    override fun onSpannableTextClickListener(key: String?, resId: Int) {
        // When a URL is configured for the key, the title comes from resId. Otherwise, a null or
        // empty key opens nothing, and any other key uses the CIP title with the text
        // Strings.getString returns for that key as the URL.
        THYAppData.getInstance().getWebUrl(key).let {
            val title: String
            val url: String
            if (it == null) {
                if (key.isNullOrEmpty()) return
                title = getStrings(R.string.CIPLounge)
                url = Strings.getString(key).toString()

            } else {
                title = getStrings(resId)
                url = it.url
            }

            baseActivity.showFragment(
                FRWebPage.newInstance(
                    title,
                    url,
                    true,
                    FRCipFlightSelection::class.java.name,
                    key
                )
            )
        }
    }
}
