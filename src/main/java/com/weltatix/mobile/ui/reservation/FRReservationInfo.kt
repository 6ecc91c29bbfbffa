/*
 * Shows the reservation-info step and decides where Continue leads. Once the view exists, the page
 * data from the base fragment is copied into the view model and an analytics view event is sent.
 * Continue either opens payment-method selection or, for a free offer, opens a fare-rules dialog.
 * That dialog's confirm callback enqueues a create-reservation request built by the view model.
 * The response comes back through an Otto subscriber, which opens the thank-you screen with the
 * response info.
 */
package com.weltatix.mobile.ui.reservation

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.FRFareRulesDomesticDialog
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrReservationInfoBinding
import com.weltatix.mobile.network.responses.CreateReservationResponse
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRFareRulesDialog
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod
import com.weltatix.mobile.ui.reservation.viewmodel.FRReservationInfoViewModel
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.HashSet

class FRReservationInfo : FRBaseBottomPrice() {
    private val viewModel: FRReservationInfoViewModel by viewModels()
    override fun onBindFragment(binding: ViewDataBinding?) {
        // The cast throws if the base class passes any other binding type. Setting the lifecycle
        // owner lets LiveData bound in the layout update with this fragment's lifecycle.
        this.binding = binding as FrReservationInfoBinding
        this.binding?.lifecycleOwner = this
    }

    /**
     * Holds a value only from onBindFragment until onDestroyView, which clears it.
     */
    private var binding: FrReservationInfoBinding? = null

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL

            title = getStrings(R.string.ReserveThisFlight)
        }
    }

    override fun getPaymentTransactionType(): PaymentTransactionType {
        return PaymentTransactionType.RESERVATION
    }

    override fun isRhsShow(): Boolean {
        return false
    }

    override fun getButtonActionType(): ButtonActionType? {
        return ButtonActionType.CONTINUE
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_reservation_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model reads this page data for analytics, for the free-offer check and for
        // building the request, so it must be set before Continue can be tapped.
        viewModel.pageData = pageData as BasePage

        GA4Util.sendRhsPopUpInfoViewEvent(
            context,
            viewModel.pageData,
            THYApp.getInstance().loginInfo,
            "rhs info"
        )

        // The non-null assertion relies on onBindFragment having set the binding before this
        // point; otherwise it throws a NullPointerException.
        binding!!.frReservationInfoLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            onClickContinue()
        }
    }

    private fun onClickContinue() {
        // A free offer skips payment: the user confirms the fare rules and the reservation is
        // created directly. Any other offer logs a click event and moves on to picking a payment
        // method.
        if (ReservationUtil.isFreeOffer(viewModel.pageData.selectedReservationOption)) {
            showFareRules()
        } else {
            GA4Util.sendRhsPopUpInfoClickEvent(
                context,
                viewModel.pageData,
                THYApp.getInstance().loginInfo,
                "rhs info"
            )
            showFragment(
                FRPickPaymentMethod.newInstance(
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries
                )
            )
        }
    }

    private fun showFareRules() {
        // Arguments are passed by position. The third is true only when optionList does not hold
        // multiple flights, and the last is the domestic flag.
        val fareRuleViewModel = BookingViewModelCreator.getFareRuleViewModel(
            -1,
            true,
            !FlightUtil.hasMultipleFlights(viewModel.pageData.optionList),
            false,
            false,
            viewModel.pageData.isDomesticFlight
        )
        val flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(
            flowStarterModule,
            selectedAncillaries
        )
        // Only the dialog class depends on the domestic flag. Both dialogs get the same view
        // model, flow key and confirm callback.
        if (viewModel.pageData.isDomesticFlight) {
            showFragment(
                FRFareRulesDomesticDialog.newInstance(fareRuleViewModel, flowInfoKey) {
                    continueReservation()
                }
            )
        } else {
            showFragment(
                FRFareRulesDialog.newInstance(fareRuleViewModel, flowInfoKey) {
                    continueReservation()
                }
            )
        }
    }

    private fun continueReservation() {
        // The request is built when the user confirms, not when the view is created, so it uses
        // pageData as it stands at that moment.
        enqueue(viewModel.prepareCreateReservationRequest())
    }

    /**
     * Otto chooses this handler by its parameter type, so it runs for each
     * CreateReservationResponse posted to the bus this fragment is registered on.
     */
    @Subscribe
    fun onResponse(response: CreateReservationResponse) {
        showFragment(FRReservationOptionThankYou.newInstance(response.info))
    }

    companion object {
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            flowStarterModule: FlowStarterModule,
            selectedAncillaryList: HashSet<AncillaryType>?
        ): FRReservationInfo {
            val args = Bundle()
            val fragment = FRReservationInfo()
            fragment.arguments = args

            setBaseArguments(
                fragment,
                paymentTransactionType,
                flowStarterModule,
                selectedAncillaryList
            )
            return fragment
        }
    }

    override fun onDestroyView() {
        // Clearing the binding before the base teardown means no reference to the destroyed view
        // hierarchy is kept.
        binding = null
        super.onDestroyView()
    }
}
