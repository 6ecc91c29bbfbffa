/*
 * Confirms an award ticket reissue paid with miles: it shows the card type, the mile total and the
 * grand total, then sends a cancel request once the user accepts the fare rules. The Approve
 * button only opens FRFareRulesDialog. The dialog's callback calls goToReissue, which enqueues the
 * view model's cancel request. The result comes back over the Otto bus. onResponse stores the EMD
 * and IRR details in the view model and opens FRManageBooking in reissue mode, and onError shows
 * an error dialog. Page data has to reach the view model before any text is built from it.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrAwardMileConfirmationBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetCancelFlightResponse
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRFareRulesDialog
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.reissue.viewmodel.FRAwardReissueMileConfirmationViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRAwardReissueMileConfirmation : FRBaseBottomPrice() {
    /**
     * Assigned in onBindFragment; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrAwardMileConfirmationBinding

    private val viewModel: FRAwardReissueMileConfirmationViewModel by viewModels()
    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setTitle(getStrings(R.string.PaymentType))
        return toolbarProperties
    }

    override fun isBindingEnable(): Boolean = true

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrAwardMileConfirmationBinding
        // Binding expressions that observe LiveData only update once a lifecycle owner is set.
        this.binding.lifecycleOwner = this

    }

    override fun getLayoutId(): Int {
        return R.layout.fr_award_mile_confirmation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setMileAndCardUI builds its texts through the view model, so the page data is handed
        // over first. The cast throws if pageData is not a PageDataReissue.
        viewModel.setPageData(pageData as PageDataReissue)
        setMileAndCardUI()
        setPaymentInfo()
        // Tapping Approve does not reissue anything by itself; the request is only sent from the
        // fare rules dialog's callback.
        this.binding.frAwardMileConfirmationLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            showFareRulesDialog()
        }
    }


    private fun setMileAndCardUI() {
        // The promo code row is always hidden on this mile payment screen.
        binding.frAwardMileConfirmationLlPromoCode.gone()
        binding.frAwardMileConfirmationTvCardType.text = viewModel.getCardInfoText()
        binding.frAwardMileConfirmationTvTotalMiles.text = viewModel.getMileInfoText()
        binding.frAwardMileConfirmationLlBottom.layoutGenericBottomBtnContinue.text =
            getStrings(R.string.Approve)
        binding.frAwardMileConfirmationLlBottom.layoutGenericBottomBtnContinue.visible()
    }

    private fun setPaymentInfo() {
        // The base class's bottom total and the taxes field both show the same grand total.
        tvTotal.text = PriceUtil.getSpannableAmount(pageData.grandTotal)
        binding.totalAmountForTaxes.text = PriceUtil.getSpannableAmount(pageData.grandTotal)
    }

    private fun showFareRulesDialog() {
        // The third argument is true only when the option list does not hold more than one flight.
        // The last argument passes on whether the flight is domestic.
        val fareRulesViewModel = BookingViewModelCreator.getFareRuleViewModel(
            -1,
            true,
            !FlightUtil.hasMultipleFlights(pageData.optionList),
            false,
            false,
            pageData.isDomesticFlight
        )
        // The flow info key combines the award ticket module with the currently selected
        // ancillaries. The final lambda is the only way goToReissue is reached.
        FRFareRulesDialog.newInstance(
            fareRulesViewModel,
            FlowInfoManager.createFlowInfoKeyForValues(
                FlowStarterModule.AWARD_TICKET,
                getSelectedAncillaries()
            ),
            { goToReissue() }
        ).also { showFragment(it) }

    }

    private fun goToReissue() {
        // The result is not returned here; it arrives later through onResponse or onError.
        enqueue(viewModel.callCancelRequest(getModuleType()))
    }


    @Subscribe
    fun onResponse(response: GetCancelFlightResponse?) {
        // The home request event is posted before the null check, so it is sent even when the
        // response or its info is null.
        BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
        // If the response or its info is null, nothing more happens and the user stays on this
        // screen.
        if (response?.info != null) {
            viewModel.setEmdRefundLabelInfo(response.info.emdRefundLabelInfo)
            viewModel.setVolEmdRelocateLabelInfo(response.info.volEmdRelocateLabelInfo)
            viewModel.setPaidForReissue(false)
            viewModel.setIRRType(response.info.irrType)
            // Only the info object and the REISSUE module are passed; the other two arguments are
            // null.
            FRManageBooking.newInstance(
                response.info,
                null,
                FlowStarterModule.REISSUE,
                null
            )
                .also { showFragment(it) }
        }

    }

    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        // The error model may be null; it is passed on as received.
        DialogUtils.showErrorDialog(context, errorModel)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRAwardReissueMileConfirmation {
            return FRAwardReissueMileConfirmation()
        }

    }

}
