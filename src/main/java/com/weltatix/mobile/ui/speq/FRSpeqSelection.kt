/*
 * Drives a sport-equipment selection screen inside a bottom-price flow. onViewCreated copies page
 * data and flow settings into the view model and reads the arguments, then builds the flight
 * header, the per-passenger list and the price bar. Selection changes arrive as bus events: a
 * quantity change made while a selection exists requests a fresh merch offer, and the response
 * updates the view model before setUiBySelection redraws everything. Flight detail requests go out
 * through enqueue and come back as a GetFlightDetailResponse that opens a detail dialog. Continue
 * and back both leave through goPrevious, but back first clears the selections.
 */
package com.weltatix.mobile.ui.speq

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PassengerSsrSpeqInfoAdapter
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrSportEquipmentBinding
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.GetSpeqMerchOfferResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.baggage.model.InfoClickedEvent
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.speq.model.SpeqSelectionEvent
import com.weltatix.mobile.ui.speq.viewmodel.FRSpeqSelectionViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.TypefaceSpan
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.speq.SpeqUtil
import java.util.Calendar
import java.util.HashSet

class FRSpeqSelection : FRBaseBottomPrice(), PassengerSsrSpeqInfoAdapter.EventListener {
    private var _binding: FrSportEquipmentBinding? = null
    /**
     * Throws if it is read before onBindFragment has run or after onDestroyView has cleared the
     * backing field.
     */
    private val binding get() = _binding!!
    private val viewModel: FRSpeqSelectionViewModel by viewModels()

    override fun getButtonActionType(): FRBaseBottomPrice.ButtonActionType {
        return FRBaseBottomPrice.ButtonActionType.CONTINUE
    }

    override fun getToolbarProperties(): ToolbarProperties {
        var fragmentToolbarBuilder = super.getToolbarProperties()
        fragmentToolbarBuilder.color = ToolbarProperties.ToolbarColor.WHITE
        fragmentToolbarBuilder.title = getStrings(R.string.AncillarySpeqDetailsTitle)
        fragmentToolbarBuilder.setUseToolbarElevation(true)
        return fragmentToolbarBuilder
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_sport_equipment
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding?) {
        // The cast relies on the binding being inflated from fr_sport_equipment, the layout
        // returned by getLayoutId.
        _binding = (binding as FrSportEquipmentBinding)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The cast assumes the flow supplies a PageDataSpeq; any other page data type throws
        // ClassCastException here.
        viewModel.pageData = getPageData() as PageDataSpeq
        viewModel.flowStarterModule = getFlowStarterModule()
        viewModel.paymentTransactionType = getPaymentTransactionType()
        viewModel.moduleType = getModuleType()
        // Arguments must be read before setSelectionForOption and the UI setup, because setTopUi
        // later dereferences viewModel.option with !!.
        readBundleData()
        viewModel.setSelectionForOption()
        // setUiBySelection also rebuilds this list at its end, so every redraw recreates the
        // adapter from current view model data.
        setSportEquipmentsUi()
        setUiBySelection()
        setOnClickContinue()
        sendGa4ViewEvent()
    }

    private fun sendGa4ViewEvent() {
        GA4Util.sendAdditionalServiceViewItemEvent(
            context,
            pageData,
            viewModel.option?.optionId,
            CatalogType.SPEQ
        )
    }

    override fun isRhsShow(): Boolean {
        // The price summary panel appears only when the flow was started from booking.
        return getFlowStarterModule() == FlowStarterModule.BOOKING
    }

    override fun readBundleData() {
        super.readBundleData()
        // Without arguments the view model keeps its defaults, while the base class still reads
        // its own values.
        val bundle = getArguments() ?: return
        viewModel.readBundleData(bundle)
    }

    private fun setSportEquipmentsUi() {
        val viewModelForOption = viewModel.getViewModelForOption()
        binding.frSportFragmentInfoIcon.contentDescription =
            Strings.getString(R.string.Information)
        binding.itemFlightSsrWarningIcon1.contentDescription =
            Strings.getString(R.string.Information)
        binding.itemFlightSsrWarningIcon2.contentDescription =
            Strings.getString(R.string.Information)
        val warningText = SpannableString(Strings.getString(R.string.EquipmentBottomDetailWarningContent))
        // Colours the underline substring of the warning blue and sets it in bold, inside the same
        // text that is shown below.
        Utils.setColoredPart(
            warningText,
            Strings.getString(R.string.EquipmentBottomDetailWarningContent),
            Strings.getString(R.string.EquipmentBottomDetailWarningUnderline),
            R.color.blue_light.asColor(binding.frSportFragmentInfoText.context),
            TypefaceSpan(TypeFaces.getFont(getContext(), FontType.BOLD))
        )
        binding.frSportFragmentInfoText.text = warningText
        binding.frSportFragmentInfoText.setOnClickListener {
            val title =
                Strings.getString(R.string.EquipmentBottomDetailWarningTitle)
            val info = THYAppData.getInstance().getWebUrl("Speq_Index")
            // The tap opens the web page only when app data holds a non-empty URL under
            // "Speq_Index"; otherwise it does nothing.
            if (info != null && StringsUtil.isNotEmpty(info.url)) showWebFragment(
                title, info.url, true, binding.javaClass.name, "Speq_Index"
            )
        }
        binding.frSportFragmentRvSelection.apply {
            layoutManager = RecyclerViewUtil.getLayoutManager(context)
            setHasFixedSize(true)
            // Nested scrolling is turned off so this list does not scroll on its own and moves
            // with its parent.
            isNestedScrollingEnabled = false
            adapter = PassengerSsrSpeqInfoAdapter(
                context, viewModelForOption.first().passengersSpeq,
                this@FRSpeqSelection
            )
        }
    }

    private fun setOnClickContinue() {
        // Continue commits the selections in the view model and then navigates, so a pending
        // choice is kept.
        binding.frSportFragmentClBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            viewModel.onContinueClicked()
            goPrevious()
        }
    }

    /**
     * Recomputes the header, totals, price details, button state and list from view model state;
     * it runs on creation and after each selection or offer update.
     */
    private fun setUiBySelection() {
        setTopUi()
        val clonedPageData: BasePage? =
            viewModel.setSumPricesAndGetClonedData()
        // In an award ticket flow the mile total comes from the page data's grandMile; otherwise
        // it comes from getTotalMilePrice.
        if (isAwardTicketFlow()) {
            updateTotalPrice(
                PriceUtil.sumPrices(viewModel.sumPrices), viewModel.pageData.grandMile
            )
        } else {
            updateTotalPrice(PriceUtil.sumPrices(viewModel.sumPrices), getTotalMilePrice())
        }
        updatePriceDetails(clonedPageData)
        // The continue button is enabled only while SpeqUtil.hasSpeqSelection reports at least one
        // selected speq.
        setActionButtonStateWithBackground(SpeqUtil.hasSpeqSelection(viewModel.selectedSpeqs))
        setSportEquipmentsUi()
    }

    private fun setTopUi() {
        val calendar = Calendar.getInstance()
        calendar.setTime(viewModel.option!!.firstDepartureDate)
        binding.frSportEquipmentHeader.apply {
            itemReservedFlightTfDvFlightDate.setCalendar(calendar)
            itemReservedFlightPortItems.setPortViewModel(viewModel.createPortViewModel())
            itemReservedFlightIvInfo.contentDescription =
                Strings.getString(R.string.Information)
            itemReservedFlightIvInfo.setOnClickListener {
                // The result comes back through the bus into onResponse(GetFlightDetailResponse).
                enqueue(viewModel.createGetFlightDetailRequest())
            }
        }
    }

    /**
     * Otto routes events by parameter type, so this method and the overload below it, which share
     * a name, receive different events.
     */
    @Subscribe
    fun onFlightInfoClickedEvent(selectionEvent: SpeqSelectionEvent) {
        viewModel.onFlightClickedEvent(selectionEvent)
        // A quantity change with a selection present waits for
        // onResponse(GetSpeqMerchOfferResponse) to redraw. Every other event, including one that
        // leaves no selection, redraws at once with the current prices.
        if (SpeqUtil.hasSpeqSelection(viewModel.selectedSpeqs) && selectionEvent.isQuantityChangeEvent) {
            enqueue(viewModel.createSpeqMerchOfferRequest())
        } else setUiBySelection()
    }

    @Subscribe
    fun onFlightInfoClickedEvent(event: InfoClickedEvent?) {
        enqueue(viewModel.createGetFlightDetailRequest())
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse) {
        showFragment(FRFlightDetailDialogNew.newInstance(response.flightDetailInfo))
    }

    @Subscribe
    fun onResponse(response: GetSpeqMerchOfferResponse?) {
        // A null response or a null resultInfo shows a generic error toast and leaves the view
        // model and the UI unchanged.
        if (response?.resultInfo == null) {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
            return
        }
        viewModel.updateSpeqMerchOfferResponse(response)
        setUiBySelection()
    }

    private fun goPrevious() {
        // Continue and back both navigate with this class's simple name as the page key.
        goToPage(FRSpeqSelection::class.java.simpleName)
    }

    override fun onBackPressed() {
        // Unlike continue, back marks the page data as already in the flow and drops the
        // selections before leaving.
        viewModel.pageData.isAlreadyInFlow = true
        viewModel.clearSelections()
        goPrevious()
    }

    override fun onDestroyView() {
        // The field is cleared before super runs, so the binding is not held past the view's
        // lifetime.
        _binding = null
        super.onDestroyView()
    }

    /**
     * PassengerSsrSpeqInfoAdapter calls this through EventListener, and it shows the quantity
     * warning in an info dialog.
     */
    override fun onQuantityWarningEvent() {
        DialogUtils.showInfoDialog(
            context, getStrings(R.string.Warning),
            getStrings(R.string.Ok),
            getStrings(R.string.SpeqQuantityWarning)
        )
    }

    companion object {
        fun newInstance(
            option: THYOriginDestinationOption?,
            type: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            ancillariesToPickTypes: HashSet<AncillaryType>?
        ): FRSpeqSelection {
            // This overload takes the transaction type and module in the opposite order and
            // forwards to the one below.
            return newInstance(
                option, starterModule, type, ancillariesToPickTypes
            )
        }

        fun newInstance(
            option: THYOriginDestinationOption?,
            module: FlowStarterModule?,
            type: PaymentTransactionType?,
            ancillariesToPickTypes: HashSet<AncillaryType>?
        ): FRSpeqSelection {
            val bundle = Bundle()
            bundle.putSerializable(
                "bundleTagOption", option
            )
            // A null module is stored as -1, which lies outside every valid enum ordinal, to mark
            // it as absent.
            if (module != null) bundle.putInt(
                "bundleTagStarterModule",
                module.ordinal
            ) else bundle.putInt(
                "bundleTagStarterModule", -1
            )
            val fragment = FRSpeqSelection()
            fragment.arguments = bundle
            // It runs after the fragment's arguments are set, so the base class works on a
            // fragment that already holds this bundle.
            FRBaseBottomPrice.setBaseArguments(
                fragment,
                type,
                module,
                ancillariesToPickTypes
            )
            return fragment
        }
    }
}
