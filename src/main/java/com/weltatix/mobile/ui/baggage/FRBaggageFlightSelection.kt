/*
 * Shows the flight list for buying extra checked baggage, sends a tapped flight to a baggage type
 * or extra baggage screen, and keeps the running total price on screen. On view creation the page
 * data, starter module and payment type go into the view model, then the UI is built, the list may
 * be skipped, and the price is refreshed. Continue, allowed only with accepted terms and a
 * selection, either returns a result intent and finishes the activity or queues a pricing request.
 * The answer to that request arrives through the Otto-subscribed onResponse and leads to payment
 * method selection.
 */
package com.weltatix.mobile.ui.baggage

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo
import com.weltatix.mobile.ui.baggage.viewmodel.FRBaggageFlightSelectionViewModel
import com.weltatix.mobile.ui.common.BSPackageOfferDetail
import com.weltatix.mobile.ui.common.FRBaseAncillaryFlightSelection
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.widget.TButton

import java.util.ArrayList
import java.util.HashSet

class FRBaggageFlightSelection : FRBaseAncillaryFlightSelection() {
    private val viewModel by viewModels<FRBaggageFlightSelectionViewModel>()
    /**
     * Latest package offer sheet built by showPackageOfferSelectionDialog; each call replaces the
     * previous reference.
     */
    private var bsPackageOfferDetail: BSPackageOfferDetail? = null

    override fun getToolbarProperties() = super.getToolbarProperties()

    companion object {
        // Builds the fragment and passes every argument to the base class through setBaseArguments
        // before it is attached.
        fun newInstance(
            flightSelectionViewModel: FlightSelectionViewModel?,
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>?
        ): FRBaggageFlightSelection {
            return FRBaggageFlightSelection().apply {
                setBaseArguments(
                    this,
                    paymentTransactionType,
                    flightSelectionViewModel,
                    starterModule,
                    selectedAncillaries
                )
            }
        }
    }

    /**
     * Does nothing when the view model has no option for the index. Otherwise an
     * overweight-capable option opens the type selection screen with a flow info key built from
     * the starter module and selected ancillaries, and any other option opens the extra baggage
     * screen tagged with its class name.
     */
    override fun onClickedFlight(index: Int) {
        viewModel.getOptionByIndex(index)?.let { option ->
            if (viewModel.checkOverWeightAvailable(option)) {
                showFragment(
                    FRBaggageTypeSelection.newInstance(
                        option, FlowInfoManager.createFlowInfoKeyForValues(
                            flowStarterModule, selectedAncillaries
                        ), paymentTransactionType
                    )
                )
            } else {
                showFragment(
                    FRExtraBaggageSelection.newInstance(
                        option,
                        flowStarterModule,
                        paymentTransactionType,
                        selectedAncillaries
                    ), FRExtraBaggageSelection::class.java.simpleName
                )
            }
        }
    }

    override fun isRhsShow(): Boolean = viewModel.isRhsShow()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless the base page data is PageDataExtraBaggage. It
        // is assigned first because setFlightSelectionUi, updatePrice and onBackPressed all read
        // viewModel.pageData.
        viewModel.pageData = pageData as PageDataExtraBaggage
        viewModel.flowStarterModule = flowStarterModule
        viewModel.paymentTransactionType = paymentTransactionType
        setListener(this)

        setFlightSelectionUi()
        // May call passFlightSelection right away when the view model says the list needs no user
        // choice.
        hasPassTheFlightSelection()
        updatePrice()
    }

    /**
     * Unless the user came from editing an existing selection, the chosen baggage map is cleared.
     * The activity then finishes with result code 12 and the view model's back intent, the same
     * code goToBack uses.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (viewModel.pageData.isFromEditSelection.not()) viewModel.pageData.selectedExtraBaggageMap =
            null
        val activity = baseActivity

        activity.setResult(
            12,
            viewModel.clearAndGetBackIntent()
        )
        activity.finish()
    }

    private fun setFlightSelectionUi() {
        // Restores earlier options first so that the isAnySelectionExist checks below see them.
        viewModel.setPreviousOptionsBySelections()

        binding?.apply {
            // Both entry points open the same sheet: the see-packages button with changeOffer
            // false, the change-offer layout with true.
            frExtraBaggageFlightSelectionPackageOfferView.findViewById<TButton>(R.id.clPackageOffers_btnSeePackages)
                ?.setOnClickListener {
                    showPackageOfferSelectionDialog(
                        Strings.getString(R.string.ExtraBaggagePackageOfferTitle), false
                    )
                }

            frExtraBaggageFlightSelectionPackageOfferView.findViewById<ConstraintLayout>(R.id.clChangeOfferLayout)
                ?.setOnClickListener {
                    showPackageOfferSelectionDialog(
                        Strings.getString(R.string.ExtraBaggagePackageOfferTitle), true
                    )
                }


            frManageBookingClBottom.layoutGenericBottomBtnContinue.setOnClickListener {
                // getOrFalse turns a missing button state into false, so a click with no
                // resolvable state does nothing. The fare sent back is the sum of the prices
                // returned by continueToFlightSelection.
                if (btnAction.isEnabled.getOrFalse()) {
                    goToBack(
                        viewModel.pageData.passengerBaggageList,
                        PriceUtil.sumPrices(viewModel.continueToFlightSelection())
                    )

                    // The add-to-cart analytics event is sent only when a total price was set,
                    // meaning only when a selection existed at setup.
                    totalPrice?.let {
                        GA4Util.sendAdditionalServiceAddToCartEvent(
                            context,
                            viewModel.pageData,
                            CatalogType.XBAG,
                            it
                        )
                    }
                }
            }
            // The action button is enabled only when terms are checked and a selection exists. For
            // example, checking the box with no baggage chosen still leaves it disabled.
            ancillaryCbTerms.setOnCheckedChangeListener { _, checked ->
                ancillaryCbTerms.isChecked = checked
                setActionButtonState(checked && viewModel.isAnySelectionExist())
            }

            // The terms block is shown only when there is a selection. totalPrice becomes the
            // extra baggage total or null, and updatePrice and the continue listener read it.
            if (viewModel.isAnySelectionExist()) {
                llAncillaryTerms.visible()
                totalPrice = viewModel.getTotalXBagPrice()
            } else {
                totalPrice = null
            }

            setActionButtonState(viewModel.isAnySelectionExist() && ancillaryCbTerms.isChecked)
            ancillaryTvTerms.text =
                Strings.getStringHtml(R.string.BookingTermTextHtmlAnd)
            ancillaryTvTerms.setOnClickListener {
                onTermsClicked("XbagTermsAndConditions")
            }
            // Copies the offer-display flag into the shared flight selection model so other
            // screens that use it see the same state.
            flightSelectionViewModel?.isShowSelectedOffer =
                viewModel.isShowSelectedOffer()
        }

        // Observing with viewLifecycleOwner stops price refreshes once the fragment's view is
        // destroyed.
        viewModel.updatePrice.observe(viewLifecycleOwner) {
            updatePrice()
        }
    }

    /**
     * Both branches show the summed prices from getSumPrices(totalPrice). Award ticket flows take
     * the mile amount from the page data's grandMile, and other flows use totalMilePrice. Price
     * details are built from a cloned page data, not the live one.
     */
    private fun updatePrice() {
        if (isAwardTicketFlow) {
            updateTotalPrice(
                PriceUtil.sumPrices(viewModel.getSumPrices(totalPrice)),
                viewModel.pageData.grandMile
            )
        } else {
            updateTotalPrice(PriceUtil.sumPrices(viewModel.getSumPrices(totalPrice)), totalMilePrice)
        }
        updatePriceDetails(viewModel.getClonedPageDataForPriceUpdate(totalPrice))
    }

    /**
     * The currency code and back-flow info are set before branching. When pricing is skipped, the
     * activity finishes with result 12 and the return intent. Otherwise the request is queued, and
     * the flow continues in onResponse.
     */
    private fun goToBack(
        paxBaggages: ArrayList<THYPassengerExtraBaggageInfo>,
        thyFare: THYFare
    ) {
        viewModel.apply {
            currencyCode = getPriceCurrency()
            setInfoForBackFlow()

            if (isSkipPricing()) {
                baseActivity.setResult(
                    12,
                    getReturnIntent(getStrings(R.string.CheckedBaggageAllowance), paxBaggages, thyFare)
                )
                baseActivity.finish()
            } else {
                setInfoBeforePricing(getStrings(R.string.CheckedBaggageAllowance), paxBaggages, thyFare)
                enqueue(createPricingRequest())
            }
        }
    }

    /**
     * A null response or null resultInfo only shows a toast, with no navigation. Missing à la
     * carte, bundle or campaign items show a warning dialog, but the response is still stored,
     * prices are refreshed and payment selection opens.
     */
    @Subscribe
    fun onResponse(getMerchOfferPricingResponse: GetMerchOfferPricingResponse?) {
        if (getMerchOfferPricingResponse != null && getMerchOfferPricingResponse.resultInfo != null) {
            if (getMerchOfferPricingResponse.resultInfo.missingAlacartePassengerServiceList.isNotNullAndEmpty() ||
                getMerchOfferPricingResponse.resultInfo.missingBundleOfferItemList.isNotNullAndEmpty() ||
                getMerchOfferPricingResponse.resultInfo.missingCampaignOfferItemList.isNotNullAndEmpty()
            ) {
                DialogUtils.showMessageDialogWithOKButton(
                    context,
                    Strings.getString(R.string.Warning),
                    Strings.getString(R.string.PassBookAnErrorOccurred),
                    Strings.getString(R.string.Ok),
                    object : DGBase.OnDialogListener() {
                    })
            }

            viewModel.setPricingResponse(getMerchOfferPricingResponse)

            // Unlike updatePrice, this passes totalPrice unchanged instead of summing the view
            // model prices.
            updateTotalPrice(totalPrice, totalMilePrice)
            updatePriceDetails()
            navigateToPickPayment()
        } else {
            DialogUtils.showToast(
                context,
                getStrings(R.string.error_something_wrong)
            )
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

    /**
     * Applies the sheet's count and checkbox to the view model and mirrors the offer-display flag.
     * It then shows FRBaggageFlightSelectionOld with the same arguments and an alpha enter
     * animation.
     */
    private fun onApplySelectionClicked(extraBaggageSelectionCount: Int, isChecked: Boolean) {
        viewModel.onApplySelection(extraBaggageSelectionCount, isChecked)
        flightSelectionViewModel?.apply {
            isShowSelectedOffer = viewModel.isShowSelectedOffer()
        }
        showFragment(
            FRBaggageFlightSelectionOld.newInstance(
                flightSelectionViewModel,
                paymentTransactionType,
                flowStarterModule,
                selectedAncillaries
            ), AnimationType.ENTER_WITH_ALPHA, false
        )
    }

    /**
     * A null bundle offer list from the view model is replaced with an empty list before the sheet
     * is built. The sheet is created and shown anew on every call.
     */
    private fun showPackageOfferSelectionDialog(title: String, changeOffer: Boolean) {
        val pageData = viewModel.pageData
        bsPackageOfferDetail = BSPackageOfferDetail(
            requireContext(),
            title,
            viewModel.getBundleOffers() ?: arrayListOf(),
            object : BSPackageOfferDetail.EditSelectionListener {
                override fun onApplyClicked(
                    extraBaggageSelectionCount: Int,
                    isChecked: Boolean,
                    isMilEnabled: Boolean
                ) {
                    onApplySelectionClicked(extraBaggageSelectionCount, isChecked)
                }
            }, pageData.selectedSeatPackageOffer,
            CipUtil.getSelectedCip(pageData.selectedCipMap),
            pageData.selectedPackageOffer,
            pageData.selectedSeatPackageOffer,
            pageData.selectedCipOffer, changeOffer, pageData.selectedExtraBaggageOffer
        )
        bsPackageOfferDetail?.show()
    }

    private fun hasPassTheFlightSelection() {
        if (viewModel.checkPassFlightSelection()) passFlightSelection()
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel?) {
        // A null errorModel or serviceMethod becomes zero through getOrZero and goes through the
        // same comparison. Every error whose method id differs from SUBSCRIBE_FLIGHT_BY_PNR closes
        // the activity.
        if (errorModel?.serviceMethod.getOrZero() != ServiceMethod.SUBSCRIBE_FLIGHT_BY_PNR.methodId)
            baseActivity.finish()
    }

    override fun isBackEnable(): Boolean = true
}
