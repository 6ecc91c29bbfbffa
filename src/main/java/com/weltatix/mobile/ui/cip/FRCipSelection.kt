/*
 * Lets the user pick a CIP lounge service for one flight option inside a booking or ancillary
 * flow, with the running total shown in the bottom price bar. The factory packs the option and the
 * starter module into the arguments, and onViewCreated seeds the view model from the base page
 * before reading that bundle. It then builds the list and refreshes prices. Otto subscriptions
 * bring in selection changes, flight-info taps, flight-detail responses and terms links. The
 * continue button and back press both write the selection back before leaving through goToPage.
 */
package com.weltatix.mobile.ui.cip

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.CIPInfoAdapter
import com.weltatix.mobile.databinding.FrCipSelectionBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.baggage.model.InfoClickedEvent
import com.weltatix.mobile.ui.cip.model.CipSelectionEvent
import com.weltatix.mobile.ui.cip.viewmodel.FRCipSelectionViewModel
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.ancillary.TermsConditionEvent
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.HashSet

class FRCipSelection : FRBaseBottomPrice() {
    private val viewModel by viewModels<FRCipSelectionViewModel>()

    private var _binding: FrCipSelectionBinding? = null
    /**
     * Valid only between onBindFragment and onDestroyView; using it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(
            option: THYOriginDestinationOption?,
            paymentTransactionType: PaymentTransactionType?,
            flowStarterModule: FlowStarterModule,
            ancillaryTypes: HashSet<AncillaryType>?,
        ): FRCipSelection {
            // Only reorders the arguments and forwards them to the other overload, where the flow
            // module is a nullable parameter.
            return newInstance(
                option,
                flowStarterModule,
                paymentTransactionType,
                ancillaryTypes
            )
        }

        fun newInstance(
            option: THYOriginDestinationOption?,
            flowStarterModule: FlowStarterModule?,
            paymentTransactionType: PaymentTransactionType?,
            ancillaryTypes: HashSet<AncillaryType>?,
        ): FRCipSelection {
            val args = Bundle().apply {
                putSerializable("bundleTagOption", option)
                // The enum is stored by ordinal, and -1 marks that no module was given;
                // readBundleData turns the ordinal back into a constant, so it relies on
                // FlowStarterModule keeping its declaration order.
                putInt("bundleTagStarterModule", flowStarterModule?.ordinal ?: -1)
            }

            return FRCipSelection().apply {
                arguments = args
            }.also {
                setBaseArguments(
                    it,
                    paymentTransactionType,
                    flowStarterModule!!,
                    ancillaryTypes
                )
            }
        }
    }

    override fun readBundleData() {
        super.readBundleData()

        val bundle = arguments ?: return

        // API 33 and above use the typed getSerializable overload; older versions cast with as?,
        // so a value of another type yields null instead of throwing.
        viewModel.option =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "bundleTagOption",
                    THYOriginDestinationOption::class.java
                )
            } else {
                bundle.getSerializable("bundleTagOption") as? THYOriginDestinationOption
            }

        val flowStarterModuleOrdinal =
            bundle.getInt("bundleTagStarterModule", -1)
        // When no module was stored, the value assigned in onViewCreated from getFlowStarterModule
        // stays in place.
        if (flowStarterModuleOrdinal != -1) {
            viewModel.flowStarterModule =
                FlowStarterModule.values()[flowStarterModuleOrdinal]
        }
    }

    /**
     * The right-hand-side part of the base screen is shown only in the BOOKING flow.
     */
    override fun isRhsShow() = flowStarterModule == FlowStarterModule.BOOKING

    override fun getButtonActionType(): ButtonActionType = ButtonActionType.CONTINUE

    override fun getToolbarProperties(): ToolbarProperties = super.getToolbarProperties().apply {
        color = ToolbarProperties.ToolbarColor.WHITE
        title = getStrings(R.string.CIPLounge)
        setUseToolbarElevation(true)
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        _binding = binding as FrCipSelectionBinding
        this.binding.lifecycleOwner = this
    }

    override fun getLayoutId() = R.layout.fr_cip_selection

    override fun isBindingEnable(): Boolean = true

    override fun isBackEnable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize viewModel.
        viewModel.apply {
            // The cast throws ClassCastException if the base page data is not a PageDataCip; these
            // assignments run before readBundleData, so a module from the bundle overrides the one
            // set here.
            pageData = this@FRCipSelection.getPageData() as PageDataCip
            flowStarterModule = this@FRCipSelection.getFlowStarterModule()
            paymentTransactionType = this@FRCipSelection.getPaymentTransactionType()
        }

        setViewListeners()
        readBundleData()
        // Order matters: the option must be read from the bundle before the selection is derived,
        // and the adapter is created from that option afterwards.
        viewModel.setSelectionForOption()
        setCip()
        setUiBySelection()

        sendGA4ViewEvent()
    }

    private fun sendGA4ViewEvent() {
        GA4Util.sendAdditionalServiceViewItemEvent(
            context,
            viewModel.pageData,
            viewModel.option?.optionId,
            CatalogType.LNG
        )
    }

    private fun setViewListeners() = with(binding) {
        frManageBookingClBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            // Continue commits the current choice to the option before navigating back.
            viewModel.updateSelectedOption()
            goPrevious();
        }
    }

    private fun setCip() = with(binding) {
        frCipSelectionRvSelection.layoutManager =
            RecyclerViewUtil.getLayoutManager(requireContext())
        frCipSelectionRvSelection.adapter = CIPInfoAdapter(viewModel.createViewModelForOption())
    }

    private fun setUiBySelection() {
        // Fills viewModel.sumPrices and returns the page copy used for the price details below, so
        // it must run before the totals are read.
        val basePage = viewModel.setSumPricesAndGetClonedData()

        // Award tickets show the grand mile total from the page data, while other tickets use the
        // base class's totalMilePrice.
        if (isAwardTicketFlow) {
            updateTotalPrice(
                PriceUtil.sumPrices(viewModel.sumPrices),
                viewModel.pageData.grandMile
            )
        } else {
            updateTotalPrice(
                PriceUtil.sumPrices(viewModel.sumPrices),
                totalMilePrice
            )
        }

        updatePriceDetails(basePage)

        // The action button is active only while at least one CIP selection exists.
        setActionButtonStateWithBackground(
            CipUtil.hasCipSelection(viewModel.selectedCip)
        )
    }

    override fun onDestroyView() {
        // After you should make binding instance null please do not forget
        // that this code line makes it available to completely release
        // up the occupied memory.!!!!
        _binding = null
        super.onDestroyView()
    }

    @Subscribe
    fun onCipSelectionChangeEvent(selectionEvent: CipSelectionEvent) {
        // Each selection change from the list updates the view model and then recomputes every
        // total and the button state.
        viewModel.updateSelectedCip(selectionEvent)
        setUiBySelection()
    }

    @Subscribe
    fun onFlightInfoClickedEvent(event: InfoClickedEvent?) {
        // Sends the flight-detail request; its result comes back through the onResponse
        // subscriber, which opens the detail dialog.
        enqueue(viewModel.getFlightDetailRequest())
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse) {
        showFragment(FRFlightDetailDialogNew.newInstance(response.flightDetailInfo))
    }

    @Subscribe
    fun onTermsConditionClickedEvent(event: TermsConditionEvent) {
        // Null url or title become empty strings before the web page is opened.
        showWebFragmentWithKey(
            event.url.orEmpty(),
            event.title.orEmpty()
        )
    }

    private fun goPrevious() {
        // Navigation is done through goToPage with this class's simple name.
        goToPage(FRCipSelection::class.java.simpleName)
    }

    override fun onBackPressed() {
        // The page is flagged as already in the flow on both back paths.
        viewModel.pageData.setAlreadyInFlow(true)

        // With a selection present, a confirmation dialog is shown, and only its positive button
        // clears the selections and leaves; otherwise the option is committed unchanged and the
        // fragment leaves at once.
        if (viewModel.checkHasCipSelection()) {
            DialogUtils.showCancelExtraBaggageDialog(
                context,
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        viewModel.cancelCipSelections()
                        goPrevious()
                    }
                })
        } else {
            viewModel.updateSelectedOption()
            goPrevious()
        }
    }
}
