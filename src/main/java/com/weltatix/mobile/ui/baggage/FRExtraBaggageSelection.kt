/*
 * Shows a per-passenger list of extra or overweight baggage choices for one flight option and
 * keeps the bottom price bar and continue button in step with the user's picks. onViewCreated
 * loads the fragment arguments into ExtraBaggageSelectionViewModel, sets its flow data and initial
 * selection, then builds the list and its listeners. List rows post events that the @Subscribe
 * handlers pass to the view model. A fare calculation becomes an enqueued request, and its
 * response updates the view model and redraws the affected row. After each selection event the
 * totals, price details and button state are recomputed from view model state.
 */
package com.weltatix.mobile.ui.baggage

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.FlightSsrInfoAdapter
import com.weltatix.mobile.databinding.FrExtraBaggageSelectionBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGCancelExtraBaggage
import com.weltatix.mobile.network.responses.GetExtraBaggageFareResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.enums.OfferProviderType
import com.weltatix.mobile.network.responses.model.OverWeightResultInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.baggage.model.BaggagePackSelectionEvent
import com.weltatix.mobile.ui.baggage.model.BaggageSelectionEvent
import com.weltatix.mobile.ui.baggage.model.BaggageSelectionEvent.BaggageEventType.EVENT_ADD
import com.weltatix.mobile.ui.baggage.model.BaggageSelectionEvent.BaggageEventType.EVENT_CALCULATE
import com.weltatix.mobile.ui.baggage.model.BaggageSelectionEvent.BaggageEventType.EVENT_OW_ADD
import com.weltatix.mobile.ui.baggage.model.BaggageSelectionEvent.BaggageEventType.EVENT_OW_REMOVE
import com.weltatix.mobile.ui.baggage.model.BaggageSelectionEvent.BaggageEventType.EVENT_REMOVE
import com.weltatix.mobile.ui.baggage.model.InfoClickedEvent
import com.weltatix.mobile.ui.baggage.viewmodel.ExtraBaggageSelectionViewModel
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.doOnKeyboardVisibilityChange
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRExtraBaggageSelection : FRBaseBottomPrice() {
    private var _binding: FrExtraBaggageSelectionBinding? = null
    /**
     * Throws if read before onBindFragment assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Created on first access and scoped to this fragment, so the toolbar title and every handler
     * share one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ExtraBaggageSelectionViewModel::class.java]
    }
    /**
     * Multiplied by the first option's passenger count to enlarge the bottom padding while the
     * keyboard is open.
     */
    private val paddingFactor = 1.5
    /**
     * Bottom padding of the list in the normal flow while the keyboard is hidden.
     */
    private val defaultPadding = 220
    /**
     * Fixed bottom padding in the overweight flow, where the keyboard listener is not attached.
     */
    private val defaultPaddingForOw = 300

    override fun getLayoutId() = R.layout.fr_extra_baggage_selection

    override fun isBindingEnable() = true

    override fun isBackEnable() = true

    override fun getToolbarProperties(): ToolbarProperties? {
        return super.getToolbarProperties()?.apply {
            color = ToolbarProperties.ToolbarColor.WHITE
            title = if (viewModel.isOverWeightFlow().getOrFalse())
                getStrings(R.string.OverWeightSelection)
            else getStrings(R.string.ExtraBaggageSelection)
            setUseToolbarElevation(true)
        }
    }

    override fun getButtonActionType() = ButtonActionType.CONTINUE

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast relies on getLayoutId inflating fr_extra_baggage_selection. Setting
        // lifecycleOwner lets the layout observe lifecycle-aware data.
        _binding = binding as FrExtraBaggageSelectionBinding
        with(this.binding) {
            lifecycleOwner = this@FRExtraBaggageSelection
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle is read first so the view model holds its arguments before setFlowData and
        // setSelectionForOption run. setUi then reads the prepared baggageVMList.
        readBundleData()
        viewModel.setFlowData(pageData as PageDataExtraBaggage, paymentTransactionType)
        viewModel.setSelectionForOption()
        setUi()
        sendGa4ViewEvent()
    }

    private fun sendGa4ViewEvent() {
        // Uses the optionId of the first list entry, or the orEmpty fallback when the list is
        // null.
        GA4Util.sendAdditionalServiceViewItemEvent(context, pageData,
            viewModel.baggageVMList?.get(0)?.optionId.orEmpty(), CatalogType.XBAG)
    }

    /**
     * True only when the flow was started from the booking module.
     */
    override fun isRhsShow() = flowStarterModule == FlowStarterModule.BOOKING

    override fun readBundleData() {
        super.readBundleData()
        // With no arguments the view model receives nothing.
        arguments?.let {
            viewModel.setBundleArguments(it)
        }
    }

    private fun setUi() {
        with(binding) {
            extraBaggageTvTerms.text = Strings.getStringHtml(R.string.BookingTermTextHtmlAnd)

            frExtraBaggageSelectionRvSelection.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                adapter = FlightSsrInfoAdapter(viewModel.baggageVMList, true,
                    viewModel.pageData?.baggageParameters, false, viewModel.isOverWeightFlow(),
                    viewModel.isFlightHasMLOffer()).apply {
                    setHasStableIds(true)
                }
            }

            // Enables continue only when the terms box is checked and the view model reports at
            // least one selection.
            extraBaggageCbTerms.setOnCheckedChangeListener { _, isChecked ->
                setActionButtonStateWithBackground(isChecked && viewModel.hasBaggageSelection())
            }

            extraBaggageTvTerms.setOnClickListener {
                // Opens the terms page only when the view model returns a link. A null link makes
                // the click do nothing.
                viewModel.getBaggageTermsLink()?.let {
                    baseActivity.showFragment(FRWebPage.newInstance(Strings.getString(R.string.TermsAndConditionsWithoutDot), it,
                        true))
                }
            }

            if (viewModel.isOverWeightFlow().not()) {
                frExtraBaggageSelectionRvSelection.setRecyclerViewPadding(defaultPadding)

                // Worked example: with 2 passengers, 2 × 1.5 gives a multiplier of 3 and padding
                // of 660. With 1 passenger, 1.5 truncates to 1 and padding is 220. With an empty
                // list the multiplier is forced to 1, so it never reaches 0.
                frExtraBaggageSelectionRvSelection.doOnKeyboardVisibilityChange { isVisible ->
                    if (isVisible) {
                        val isPaxSelectionEmpty = viewModel.baggageVMList?.get(0)?.passengerExtraBaggage?.size.getOrZero() == 0
                        val paddingMultiplier = if (isPaxSelectionEmpty) 1
                        else (viewModel.baggageVMList?.get(0)?.passengerExtraBaggage?.size.getOrZero() * paddingFactor).toInt()
                        frExtraBaggageSelectionRvSelection.setRecyclerViewPadding(defaultPadding * paddingMultiplier)
                    } else {
                        frExtraBaggageSelectionRvSelection.setRecyclerViewPadding(defaultPadding)
                    }
                }
            } else {
                frExtraBaggageSelectionRvSelection.setRecyclerViewPadding(defaultPaddingForOw)
            }

            frExtraBaggageLlFeeWarning.visibility = if (viewModel.isOverWeightFlow()) View.VISIBLE else View.GONE

            // Tells the view model to return to the previous page before navigating back.
            frManageBookingClBottom.layoutGenericBottomBtnContinue.setOnClickListener {
                viewModel.returnPreviousPage()
                goPrevious()
            }

            setUiBySelection()
        }
    }

    private fun RecyclerView.setRecyclerViewPadding(padding: Int) {
        // Skips setPadding when the bottom padding already matches. It also sets left, top and
        // right padding to 0.
        if (this.paddingBottom != padding) this.setPadding(0, 0,0, padding)
    }

    private fun setUiBySelection() {
        // Award-ticket flows show the page data's grandMile. Other flows show totalMilePrice.
        if (isAwardTicketFlow()) updateTotalPrice(viewModel.getTotalSumPrice(), viewModel.pageData?.grandMile)
        else updateTotalPrice(viewModel.getTotalSumPrice(), totalMilePrice)
        updatePriceDetails(viewModel.getClonedPageData())
        setActionButtonStateWithBackground(viewModel.hasBaggageSelection())
    }

    @Subscribe
    fun onResponse(response: GetExtraBaggageFareResponse) {
        // Responses without a total fare are ignored.
        if (response.resultInfo?.totalExtraBaggageFare != null) {
            // -1 means no list item needs to be refreshed
            val position = viewModel.updateBaggageList(response.resultInfo.passengerBaggageList,
                OfferProviderType.getType(response.resultInfo?.providerType) == OfferProviderType.ML).takeIf { it != -1 }
            position?.let { pos ->
                (binding.frExtraBaggageSelectionRvSelection.adapter as? FlightSsrInfoAdapter)?.notifyInnerSsrItem(pos)
            }
        }
    }

    @Subscribe
    fun onBaggageSelectionEvent(selectionEvent: BaggageSelectionEvent) {
        when (selectionEvent.eventType) {
            // A fare request is built only for a positive quantity. A null request enqueues
            // nothing.
            EVENT_CALCULATE -> selectionEvent.selectedQuantity?.takeIf { it > 0 }?.let {
                viewModel.createBaggageFareRequest(selectionEvent)?.let { request -> enqueue(request) }
            }

            EVENT_ADD -> viewModel.onBaggageSelectionAdd(selectionEvent)
            EVENT_REMOVE -> viewModel.onBaggageSelectionRemoved(selectionEvent.passengerId)
            EVENT_OW_ADD -> viewModel.onOverWeightBaggageAdd(selectionEvent)
            EVENT_OW_REMOVE -> viewModel.onOverWeightBaggageRemove(selectionEvent.passengerId)
            else -> {}
        }
        // Calculate events skip the row refresh here, because the row is refreshed when the fare
        // response arrives.
        if(selectionEvent.eventType != EVENT_CALCULATE)
        notifyBaggageItemChanged(selectionEvent.position)

        // Runs for every event type, including calculate and unmatched types.
        setUiBySelection()
    }


    private fun notifyBaggageItemChanged(position: Int) {
        (binding.frExtraBaggageSelectionRvSelection.adapter as? FlightSsrInfoAdapter)?.notifyInnerSsrItem(position)
    }

    @Subscribe
    fun onFlightInfoClickedEvent(event: InfoClickedEvent) {
        // The reply is handled by onResponse(GetFlightDetailResponse), which opens the flight
        // detail dialog.
        enqueue(viewModel.getFlightDetailRequest())
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse) {
        showFragment(FRFlightDetailDialogNew.newInstance(response.flightDetailInfo))
    }

    @Subscribe
    fun onBaggagePackSelectionEvent(event: BaggagePackSelectionEvent) {
        // Only the view model is updated here. Neither the list nor the totals are refreshed.
        viewModel.onBaggagePackSelected(event)
    }

    override fun onDestroyView() {
        // The binding is cleared before the base class tears the view down.
        _binding = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // Set on every back press, before the branch is chosen.
        viewModel.pageData?.isAlreadyInFlow = true
        // Existing selections ask for confirmation. Otherwise a single-baggage flow closes the
        // activity, and any other flow goes back one page.
        if (viewModel.pageData?.selectedExtraBaggageMap?.isNotEmpty().getOrFalse()) {
            DGCancelExtraBaggage(context).apply {
                setOnDialogListener(object : DGBase.OnDialogListener() {
                    // Cancelling only dismisses the dialog, so the selections stay.
                    override fun onNegativeClicked() {
                        dismiss()
                    }

                    override fun onPositiveClicked() {
                        // Confirming discards all selections and then leaves the page.
                        viewModel.clearSelections()
                        goPrevious()
                    }
                })
                show()
            }
        } else if (viewModel.pageData?.isSingleBaggageSelection.getOrFalse()) {
            // Ends the hosting activity with RESULT_CANCELED instead of navigating inside it.
            baseActivity.setResult(Activity.RESULT_CANCELED)
            baseActivity.finish()
        } else goPrevious()
    }

    internal fun goPrevious() {
        // Clears the back stack, then navigates by this class's simple name.
        clearBackStack()
        goToPage(FRExtraBaggageSelection::class.java.simpleName)
    }

    companion object {
        /**
         * Convenience overload for callers without overweight info. It requires a non-null starter
         * module.
         */
        fun newInstance(
            option: THYOriginDestinationOption?,
            starterModule: FlowStarterModule,
            paymentTransactionType: PaymentTransactionType?,
            pageData: HashSet<AncillaryType>?,
        ): FRExtraBaggageSelection =
            newInstance(option, starterModule, paymentTransactionType, pageData, null)

        fun newInstance(
            option: THYOriginDestinationOption?,
            starterModule: FlowStarterModule?,
            paymentTransactionType: PaymentTransactionType?,
            pageData: HashSet<AncillaryType>?,
            overWeightResultInfo: OverWeightResultInfo?
        ): FRExtraBaggageSelection {
            val bundle = Bundle()
            bundle.putSerializable("bundleTagOption", option)
            // The module is stored by ordinal, with -1 for null, so reordering FlowStarterModule
            // changes which module a saved value means.
            if (starterModule != null) bundle.putInt("bundleTagStarterModule", starterModule.ordinal)
            else bundle.putInt("bundleTagStarterModule", -1)
            return FRExtraBaggageSelection().also { item ->
                item.arguments = bundle.apply {
                    // Overweight info is stored even when null.
                    putSerializable("bundleOverWeightResultInfo", overWeightResultInfo)
                }
                // Base arguments are set after the bundle is assigned, so they are applied to the
                // fragment's arguments.
                setBaseArguments(item, paymentTransactionType, starterModule, pageData)
            }
        }
    }
}
