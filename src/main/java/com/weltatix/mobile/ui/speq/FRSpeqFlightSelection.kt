/*
 * Shows the per-flight SPEQ selection screen and takes the user either back to the calling screen
 * or on to payment. onViewCreated passes the page data, flow module and payment type into the view
 * model, then wires the listeners and builds the UI. The continue button either returns a result
 * to the calling activity or queues a merch offer pricing request. The pricing reply arrives
 * through the Otto-subscribed onResponse or onError. Applying a package offer writes the choice
 * into the view model and the shared page data, then shows a new instance of this screen built
 * from flightSelectionViewModel.
 */
package com.weltatix.mobile.ui.speq

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.ui.common.BSPackageOfferDetail
import com.weltatix.mobile.ui.common.FRBaseAncillaryFlightSelection
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel
import com.weltatix.mobile.ui.speq.viewmodel.FRSpeqFlightSelectionViewModel
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.speq.SpeqUtil
import com.weltatix.mobile.widget.TButton

class FRSpeqFlightSelection : FRBaseAncillaryFlightSelection() {
    /**
     * Scoped to this fragment through viewModels(), so each new instance shown after a package
     * offer is applied gets a fresh view model; selections carry over only through the page data
     * and flightSelectionViewModel passed in.
     */
    private val viewModel: FRSpeqFlightSelectionViewModel by viewModels()


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // The cast throws if the instance was not created with PageDataSpeq page data; the later
        // steps read viewModel.pageDataSpeq, so these assignments must come first.
        viewModel.setPageData(pageData as PageDataSpeq)
        viewModel.flowStarterModule = flowStarterModule
        viewModel.paymentTransactionType = paymentTransactionType
        viewModel.setOldSelectedOptionsBySpeqSelections()
        setViewListeners()
        updateUIforSpeq()
        setTermsAndConditionsUi()
        hasPassTheFlightSelection()
        // Runs after updateUIforSpeq because it reads the totalPrice that updateUIforSpeq has just
        // computed.
        updatePrice()
        setListener(this)
    }

    /**
     * Passes the flight selection directly when the view model reports that it can be passed.
     */
    private fun hasPassTheFlightSelection() {
        if (viewModel.checkPassFlightSelection()) passFlightSelection()
    }

    /**
     * Shows the terms and conditions section and sets its text
     */
    private fun setTermsAndConditionsUi() {
        binding?.llAncillaryTerms?.visibility = View.VISIBLE
        binding?.ancillaryTvTerms?.text = Strings.getStringHtml(R.string.BookingTermTextHtmlAnd)
    }

    override fun getToolbarProperties(): ToolbarProperties = super.getToolbarProperties()

    private fun setViewListeners() {
        binding?.frManageBookingClBottom?.layoutGenericBottomBtnContinue?.setOnClickListener {
            // The pricing request or result return is only sent while the button is enabled; the
            // enabled state comes from setActionButtonState and
            // setActionButtonStateWithBackground.
            if (it.isEnabled) sendSpeqFareRequest()
        }

        binding?.ancillaryTvTerms?.setOnClickListener {
            // If no web URL is configured for this key, tapping the terms text does nothing.
            THYAppData.getInstance().getWebUrl("SpeqTermsAndConditions")?.let { webInfo ->
                baseActivity.showFragment(
                    FRWebPage.newInstance(
                        Strings.getString(R.string.TermsAndConditionsWithoutDot),
                        webInfo.url, true
                    )
                )
            }
        }
        binding?.ancillaryCbTerms?.setOnCheckedChangeListener { _, isChecked ->
            setActionButtonStateWithBackground(isChecked && viewModel.isActionButtonEnabled())
            // Saves the checkbox state into the SPEQ page data so later steps can read it.
            viewModel.pageDataSpeq.setTermsAndConditionsChecked(isChecked)
        }
        binding?.frExtraBaggageFlightSelectionPackageOfferView?.findViewById<TButton>(R.id.clPackageOffers_btnSeePackages)
            ?.setOnClickListener {
                // Both package offer entry points open the same dialog; only this one passes false
                // for isFromEditSelection.
                showPackageOfferSelectionDialog(
                    Strings.getString(R.string.SpeqPackageOfferTitle),
                    false
                )
            }
        binding?.frExtraBaggageFlightSelectionPackageOfferView?.findViewById<ConstraintLayout>(R.id.clChangeOfferLayout)
            ?.setOnClickListener {
                // The change-offer layout opens the dialog as an edit of an existing selection.
                showPackageOfferSelectionDialog(
                    Strings.getString(R.string.SpeqPackageOfferTitle),
                    true
                )
            }
    }

    /**
     * Shows the RHS only if the flow starter module type is booking
     */
    override fun isRhsShow(): Boolean {
        return flowStarterModule == FlowStarterModule.BOOKING
    }

    /**
     * Callback function to navigate to [FRSpeqSelection] page
     *
     * @param passengerIndex index of the clicked option
     */
    override fun onClickedFlight(passengerIndex: Int) {
        // The index selects an option from the view model, which is passed to the detail screen
        // with the same module, payment type and selected ancillaries.
        val clickedPaxViewModel = viewModel.getOptionByIndex(passengerIndex)
        showFragment(
            FRSpeqSelection.newInstance(
                clickedPaxViewModel,
                flowStarterModule,
                paymentTransactionType,
                selectedAncillaries
            ), FRSpeqSelection::class.java.simpleName
        )
    }

    /**
     * Navigates to [FRPickPaymentMethod] page
     */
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
     * Returns the selection to the calling screen when it expects a result,
     * otherwise makes the API request to get prices of the selected SPEQ services.
     */
    private fun sendSpeqFareRequest() {
        if (viewModel.isSpeqSelectionReturn()) {
            sendSpeqGa4Event()
            // Return branch: no pricing call is made; the selection intent, built with the current
            // totalPrice, goes back under result code 14 and the activity closes.
            baseActivity.setResult(14, viewModel.getSelectionIntent(totalPrice))
            baseActivity.finish()
        } else {
            // Standalone data is stored before the request is queued; the reply is handled by
            // onResponse or onError.
            viewModel.setStandalonePageData(totalPrice)
            enqueue(viewModel.createMerchOfferPricingRequest(getPriceCurrency()))
        }
    }

    private fun sendSpeqGa4Event() {
        GA4Util.sendAdditionalServiceAddToCartEvent(
            context, viewModel.pageDataSpeq, CatalogType.SPEQ, totalPrice
        )
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel?) {
        // Any error except one from SUBSCRIBE_FLIGHT_BY_PNR closes the activity. A null model or
        // method id falls back to zero through getOrZero.
        if (errorModel?.serviceMethod.getOrZero() != ServiceMethod.SUBSCRIBE_FLIGHT_BY_PNR.methodId) {
            baseActivity.finish()
        }
    }

    /**
     * Handles the merch offer pricing response
     */
    @Subscribe
    fun onResponse(response: GetMerchOfferPricingResponse?) {
        if (response != null && response.resultInfo != null) {
            // If any missing-item list is non-empty, a warning dialog is shown, but the flow does
            // not stop: the response is still stored and navigation to payment follows.
            if (response.resultInfo?.missingAlacartePassengerServiceList.isNotNullAndEmpty()
                || response.resultInfo?.missingBundleOfferItemList.isNotNullAndEmpty()
                || response.resultInfo?.missingCampaignOfferItemList.isNotNullAndEmpty()
            ) {
                DialogUtils.showMessageDialogWithOKButton(
                    context, Strings.getString(R.string.Warning),
                    Strings.getString(R.string.PassBookAnErrorOccurred), Strings.getString(R.string.Ok),
                    object : DGBase.OnDialogListener() {})
            }

            // Stores the pricing response in the view model
            viewModel.setMerchOfferPricingResponse(response)
            // Refreshes the price display from the stored response before moving on to the payment
            // method screen.
            updateTotalPrice(totalPrice, totalMilePrice)
            updatePriceDetails()
            navigateToPickPayment()
            sendSpeqGa4Event()
        } else DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
    }

    /**
     * Used for selection of the package offer. It opens package offer selection dialog
     * @param title title of the screen
     * @param isFromEditSelection whether the dialog is opened from the change offer layout
     */
    private fun showPackageOfferSelectionDialog(title: String, isFromEditSelection: Boolean) {
        // The dialog gets the view model's SPEQ offer items and the currently selected SPEQ, CIP,
        // package and seat package offers, so it can mark what is already chosen.
        BSPackageOfferDetail(
            requireContext(), title, viewModel.getSpeqOfferItems(),
            object : BSPackageOfferDetail.EditSelectionListener {
                override fun onApplyClicked(index: Int, isAlone: Boolean, isPackageOffer: Boolean) {
                    onApplySelectionClicked(index, isAlone, isPackageOffer)
                }
            },
            viewModel.pageDataSpeq.getSelectedSpeqOffer(),
            CipUtil.getSelectedCip(pageData.getSelectedCipMap()),
            viewModel.pageDataSpeq.getSelectedPackageOffer(),
            viewModel.pageDataSpeq.getSelectedSeatPackageOffer(),
            viewModel.pageDataSpeq.getSelectedSpeqOffer(),
            isFromEditSelection,
            null
        ).show()
    }

    /**
     * Applies the selection made in the package offer dialog and reopens this screen with it
     * @param index selected index of the dialog
     * @param isAlone flag of the selected SPEQ type
     * @param isPackageOffer marks the page data as coming from a package change
     */
    private fun onApplySelectionClicked(
        index: Int,
        isAlone: Boolean,
        isPackageOffer: Boolean
    ) {
        // The flag is read by updateUIforSpeq in the new instance shown below, which then ticks
        // the terms checkbox and clears the flag.
        if (isPackageOffer) viewModel.pageDataSpeq.setFromChangePackage(true)
        viewModel.setSelection(index, isAlone)
        updatePrice()
        viewModel.setSelectionToOption(index, isAlone)
        // Copies the updated flights back into the shared page data so the new instance lists the
        // new selection.
        pageData.setCurrentFlights(viewModel.pageDataSpeq.getCurrentFlights())
        flightSelectionViewModel!!.isShowSelectedOffer = (
            viewModel.pageDataSpeq.getSelectedSpeqOffer() != null
        )
        // Replaces this screen with a fresh instance built from the same flightSelectionViewModel,
        // so its onViewCreated rebuilds the UI and prices from the applied selection.
        this@FRSpeqFlightSelection.showFragment(
            FRSpeqFlightSelection.newInstance(
                flightSelectionViewModel,
                paymentTransactionType,
                flowStarterModule,
                selectedAncillaries
            ), AnimationType.ENTER_WITH_ALPHA, false
        )
    }

    /**
     * Updates the terms checkbox, total price, action button and flight list
     * for the current SPEQ selections
     */
    private fun updateUIforSpeq() {

        // Keeps the terms accepted after a package change
        if (viewModel.pageDataSpeq.isFromChangePackage()) {
            // Keeps the terms accepted when returning from a package change. Clearing the flag
            // right away limits this to the first rebuild after that change.
            binding?.ancillaryCbTerms?.isChecked = true
            viewModel.pageDataSpeq.setFromChangePackage(false)
        }

        // Updates the current selected speq types price
        totalPrice = if (!CollectionUtil.isNullOrEmpty(
                viewModel.pageDataSpeq.getSelectedSpeqMap()
            ) ||
            viewModel.pageDataSpeq.getSelectedSpeqOffer() != null
        ) {
            SpeqUtil.getTotalForSelectedSpeq(
                viewModel.pageDataSpeq.getSelectedSpeqMap(),
                viewModel.pageDataSpeq.getSelectedSpeqOffer()
            )
        } else null
        updatePriceDetails()

        // Enabled only with at least one SPEQ selection and the terms ticked; the checkbox
        // listener uses the view model's isActionButtonEnabled instead.
        setActionButtonState(
            SpeqUtil.hasSpeqSelection(viewModel.pageDataSpeq.getSelectedSpeqMap())
                    && binding?.ancillaryCbTerms?.isChecked == true
        )

        // Shows Speq selections for the current flights
        val viewModels = BookingViewModelCreator.getAncillaryFlightViewModels(
            viewModel.pageDataSpeq.getCurrentFlights(),
            3,
            false,
            flowStarterModule == FlowStarterModule.MANAGE_FLIGHT,
            null,
            true,
            null
        )
        // Safe-call here, but the next statement dereferences the same property with !!, so this
        // method needs flightSelectionViewModel to be set.
        flightSelectionViewModel?.setFlightViewModels(viewModels)

        flightSelectionViewModel!!.isShowSelectedOffer = (
            viewModel.pageDataSpeq.getSelectedSpeqOffer() != null
        )

    }

    /**
     * Updates the total price of the SPEQ selection.
     */
    private fun updatePrice() {
        // Both branches sum the view model's prices for totalPrice. In the award ticket flow the
        // miles shown come from the page data's grand mile total; otherwise the existing
        // totalMilePrice is kept.
        if(isAwardTicketFlow()){
            updateTotalPrice(
                PriceUtil.sumPrices(viewModel.getSumPrices(totalPrice)),
                viewModel.pageDataSpeq.getGrandMile()
            )
        } else{
            updateTotalPrice(
                PriceUtil.sumPrices(viewModel.getSumPrices(totalPrice)),
                totalMilePrice
            )
        }

        // Updates the price details with a copy of the page data
        updatePriceDetails(viewModel.getClonedPageDataForPriceUpdate(totalPrice))
    }

    /**
     * Finishes the activity, setting the edit selection result first when opened from edit selection.
     */
    override fun onBackPressed() {
        // After the base handling, the edit selection result is set before finish so the caller
        // receives it; otherwise the activity closes with no result set here.
        super.onBackPressed()
        var fragment = baseActivity
        if (viewModel.pageDataSpeq.isFromEditSelection()) {
            // Uses result code 14, the same code the continue path sends with its selection
            // intent.
            fragment.setResult(14, viewModel.getEditSelectionIntent(totalPrice))
        }
        fragment.finish()
    }

    /**
     * Enables the back button
     */
    override fun isBackEnable(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(
            pageData: FlightSelectionViewModel?,
            paymentTransactionType: PaymentTransactionType?,
            flowStarterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>?
        ): FRSpeqFlightSelection {
            val fragment = FRSpeqFlightSelection()
            // All values travel as fragment arguments through setBaseArguments, which the base
            // class reads back as pageData, flowStarterModule, paymentTransactionType and
            // selectedAncillaries.
            setBaseArguments(
                fragment,
                paymentTransactionType,
                pageData,
                flowStarterModule,
                selectedAncillaries
            )
            return fragment
        }
    }
}
