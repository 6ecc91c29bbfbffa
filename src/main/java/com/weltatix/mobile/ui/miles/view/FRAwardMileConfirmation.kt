/*
 * Shows the award-ticket confirmation page, where a purchase paid partly in miles is approved and
 * paid for. Approve opens the fare rules dialog, and its callback starts payment in two steps.
 * Step one sends a pre-payment request and keeps both the request and the returned paymentTrackId.
 * The pre-payment response then triggers step two, the purchase-basket call, whose success saves
 * the reservation and opens booking management. Promo codes follow a parallel event path: a
 * checked box fires a promo event, a request goes out, and the server reply is confirmed in a
 * dialog before the prices are rewritten.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrAwardMileConfirmationBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.AwardTicketPrePaymentRequest
import com.weltatix.mobile.network.responses.AwardTicketPurchaseBasketResponse
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRFareRulesDialog
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.miles.model.FRAwardMileConfirmationViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.payment.FRPaymentFail
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.fragment.ToolbarProperties

@Keep
class FRAwardMileConfirmation : FRBaseBottomPrice() {
    /**
     * Assigned in onBindFragment, so it must not be read before that callback runs.
     */
    private lateinit var binding: FrAwardMileConfirmationBinding
    private lateinit var pageDataMiles: PageDataMiles
    private var viewModel: FRAwardMileConfirmationViewModel? = null
    /**
     * Reported through isBackEnable(), and set to false once back navigation starts.
     */
    private var isBackEnable = true
    /**
     * Set only by newInstance; when null, the promo code box stays hidden.
     */
    private var awardSelectedFareClass: ArrayList<String>? = null
    /**
     * Filled from the pre-payment response and needed by the step-two purchase-basket request.
     */
    private var paymentTrackId: String? = null
    /**
     * Built in payment step one and reused unchanged as the base of step two.
     */
    private var awardTicketPrePaymentRequest: AwardTicketPrePaymentRequest? = null
    /**
     * Both card-submission flags are copied onto the payment info on every payment request.
     */
    private var cardSubmissionNeeded: Boolean = false
    private var cardSubmissionAccepted: Boolean = false


    companion object {
        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType,
            starterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>,
            awardSelectedFareClass: ArrayList<String>,
        ): FRAwardMileConfirmation {
            val awardMileConfirmation = FRAwardMileConfirmation()
            // The fare classes are stored straight on the instance rather than in the arguments
            // Bundle that setBaseArguments fills.
            awardMileConfirmation.awardSelectedFareClass = awardSelectedFareClass
            awardMileConfirmation.arguments = Bundle()
            setBaseArguments(awardMileConfirmation, paymentTransactionType, starterModule, selectedAncillaries)
            return awardMileConfirmation
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setTitle(getStrings(R.string.PaymentType))
        return toolbarProperties
    }


    override fun onBackPressed() {
        // The flag is lowered and the ancillary offer fares are cleared before the activity
        // handles back.
        isBackEnable = false
        viewModel?.pageDataMiles?.getAncillaryOfferFare()?.clear()
        baseActivity.onBackPressed()
    }

    override fun isBackEnable(): Boolean {
        return isBackEnable
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrAwardMileConfirmationBinding
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the page data is any other type.
        pageDataMiles = pageData as PageDataMiles

        val viewModelFactory = FRAwardMileConfirmationViewModel.FRAwardMileConfirmationViewModelFactory(
            pageDataMiles = pageDataMiles,
            selectedAncillaries = selectedAncillaries
        )
        // ViewModelProvider returns the existing view model for this fragment if one exists, so
        // the factory only runs on first creation.
        viewModel = ViewModelProvider(this, viewModelFactory)[FRAwardMileConfirmationViewModel::class.java]
        setUI()
        setMileAndCardUI()
        setPromoCodeView()
    }

    private fun setUI() {
        // The grand total from the cash and mile prices is shown as a fare in the "MILE" currency.
        binding.totalAmountForTaxes.text = PriceUtil.getSpannableAmount(THYFare("MILE", null, viewModel?.getGrandTotal(totalPrice, totalMilePrice)!!))
        binding.frAwardMileConfirmationLlBottom.layoutGenericBottomBtnContinue.text = getStrings(R.string.Approve)
        binding.frAwardMileConfirmationLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            showFareRulesDialog()
        }
    }

    private fun setMileAndCardUI() {
        binding.frAwardMileConfirmationTvCardType.text = viewModel?.getCardInfoText()
        binding.frAwardMileConfirmationTvTotalMiles.text = viewModel?.getMileInfoText()
    }

    private fun setPromoCodeView() {
        // The list must contain the exact element "X" or "I"; for example ["Y", "X"] shows the
        // box, while ["Y"] or a null list hides it.
        if (awardSelectedFareClass?.contains("X") == true || awardSelectedFareClass?.contains("I") == true) {
            binding.frAwardMileConfirmationLlPromoCode.refreshViewContent(R.string.PromoCodeBox)
            binding.frAwardMileConfirmationLlPromoCode.setOnPromoCheckedListener { isChecked ->
                if (isChecked) {
                    // A new promo lookup starts only when no promo is already marked active.
                    if (!viewModel?.pageDataMiles?.isPromoCodeActive()!!) {
                        hasDiscountedPassengerType()
                    }
                } else {
                    viewModel?.pageDataMiles?.setPromoCodeActive(false)
                }
            }

            // Restores the checked state from page data and then clears the stored flag.
            if (viewModel?.pageDataMiles?.isPromoCodeActive()!!) {
                binding.frAwardMileConfirmationLlPromoCode.setActive()
                pageDataMiles.setPromoCodeActive(false)
            }
        } else {
            binding.frAwardMileConfirmationLlPromoCode.visibility = View.GONE
        }
    }

    /**
     * Event-bus subscriber for the promo code the user entered.
     */
    @Subscribe
    fun onEventReceived(promoCodeModel: PromoCodeModel) {
        // The box is made passive first, and it becomes active again only when the user confirms
        // the server's promo result.
        binding.frAwardMileConfirmationLlPromoCode.setPassive()
        // Nothing is sent unless the promo is active and has text; the code is stored after the
        // request is queued.
        if (promoCodeModel.isPromoCodeActive() && promoCodeModel.getPromoCodeText() != null) {
            sendPromoCodeRequest(promoCodeModel.getPromoCodeText())
            pageDataMiles.setUserPromoCode(promoCodeModel.getPromoCodeText())
        }
    }

    private fun sendPromoCodeRequest(promoCodeStr: String?) {
        enqueue(viewModel?.getPromoCodeRequest(promoCodeStr, baseActivity.getLoggedInUserEmail()))
    }

    /**
     * Event-bus handler for the promo lookup reply; declining the dialog leaves the prices
     * untouched.
     */
    @Subscribe
    fun onResponse(response: GetPromoCodeResponse) {
        DialogUtils.showDGConfirmationPromoDialog(context, viewModel?.promoCodeString, response, pageData,
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // Confirmed promo fares are written into page data before the total, bottom
                    // price and price details are refreshed from it.
                    viewModel?.setPageDataPromoValues(response.validatePromoInfo.getFaresResponse)
                    binding.frAwardMileConfirmationLlPromoCode.setActive()
                    binding.totalAmountForTaxes.text = viewModel?.getGrandTotal(this@FRAwardMileConfirmation.getTotalPrice(), totalMilePrice).toString()
                    tvTotal.text = PriceUtil.getSpannableAmount(pageDataMiles.getGrandTotal())
                    this@FRAwardMileConfirmation.updateTotalPrice(this@FRAwardMileConfirmation.getTotalPrice(), totalMilePrice)
                    this@FRAwardMileConfirmation.updatePriceDetails()
                }
            })
    }

    private fun showFareRulesDialog() {
        // The third argument is true only when the options do not hold multiple flights.
        val fareRulesViewModel = BookingViewModelCreator.getFareRuleViewModel(
            -1, true,
            !FlightUtil.hasMultipleFlights(pageData.optionList),
            false, false,
            pageData.isDomesticFlight
        )

        val nfActivatedAncillariesKey = FlowInfoManager.createFlowInfoKeyForValues(
            FlowStarterModule.AWARD_TICKET,
            selectedAncillaries
        )

        // Payment can only start through the goToPayment callback given to the fare rules dialog.
        showFragment(
            FRFareRulesDialog.newInstance(
                fareRulesViewModel,
                nfActivatedAncillariesKey,
                this::goToPayment
            )
        )
    }

    private fun goToPayment() {
        sendPaymentRequestForPurchaseBasket(1)
    }

    /**
     * Step 1 builds and sends the pre-payment request; any other value sends the purchase-basket
     * request built from the stored step-one request.
     */
    private fun sendPaymentRequestForPurchaseBasket(paymentSequenceStep: Int) {
        val paymentRequestInfo = viewModel?.getPaymentInfoForRequest(requireContext(), totalPriceForPayment, getTransactionTypeByFlow())
            ?.setCardSubmissionNeeded(cardSubmissionNeeded)
            ?.setCardSubmissionAccepted(cardSubmissionAccepted)

        // The selected baggage, seat, paid meal and other ancillary flags shape the PNR info, and
        // step one uses only its EMD list.
        val pnrInfo = viewModel?.getPnrInfoForRequest(
            hasSelectedBaggage(),
            hasSelectedSeat(),
            hasSelectedPaidMeal(),
            hasSelectedBup(),
            hasSelectedSpeq()
        )

        // Null amounts count as 0.0, so a cash amount of 45.5 plus a mile amount of 20000.0 is
        // sent as "20045.5".
        val totalPayment = (totalPrice?.amount ?: 0.0) + (totalMilePrice?.amount ?: 0.0)
        if (paymentSequenceStep == 1) {
            awardTicketPrePaymentRequest = PaymentUtil.createAwardTicketPrePaymentRequest(
                pageData.pnr,
                pnrInfo?.emdInfoList,
                pageData.countryCode,
                pageData.contactPassenger.contactEmail,
                pageData.contactPassenger.contactPhonePassenger.phone,
                pageData.contactPassenger.contactPhonePassenger.phoneCountryCode,
                totalPayment.toString(),
                pageData.currencyCode,
                PassengerUtil.getSurnameListFromPassengers(pageData.getPassengersByPnrType()),
                viewModel?.createSaleItemList(),
                PaymentUtil.getStopOverInfo(pageData?.getStopOverAdapterViewModels(),
                    pageData?.stopOverNumberOfDays)
            )

            enqueue(awardTicketPrePaymentRequest)
        } else {
            // Relies on onPrePaymentResponse having set paymentTrackId before this branch runs.
            enqueue(PaymentUtil.createAwardTicketPurchaseBasketWithMile(awardTicketPrePaymentRequest, paymentTrackId))
        }
    }
    /**
     * Event-bus handler that records the payment ids and order data from step one, then moves to
     * step two.
     */
    @Subscribe
    fun onPrePaymentResponse(response: PrePaymentResponse?) {
        val basePaymentResponseInfo = response!!.resultInfo
        paymentTrackId = basePaymentResponseInfo.paymentTrackId
        pageData.setOrderId(basePaymentResponseInfo.orderId)
        pageData.browserSessionId = basePaymentResponseInfo.browserSessionId

        val thyReservationDetailInfo = basePaymentResponseInfo.getReservationDetailsInfo()
        // Takes the hotel reservation info from the reservation details, or null when there are
        // none.
        pageData.hotelReservationInfo = thyReservationDetailInfo?.getHotelReservationInfo()
        sendPaymentRequestForPurchaseBasket(2)
    }

    @Subscribe
    fun onResponse(response: AwardTicketPurchaseBasketResponse) {
        // Only a successful payment that returns reservation details moves on; any other reply
        // changes nothing here.
        if (response.resultInfo != null &&
            response.resultInfo.isPaymentSuccessful &&
            response.resultInfo.reservationDetailsInfo != null
        ) {
            // Saves the reservation on the device before booking management is shown.
            SavedReservationPreferencesUtil.saveReservationOnDevice(response.resultInfo.reservationDetailsInfo)
            showFragment(
                FRManageBooking.newInstance(
                    response.resultInfo.reservationDetailsInfo,
                    paymentTransactionType,
                    FlowStarterModule.AWARD_TICKET,
                    selectedAncillaries,
                    response.resultInfo.emdPurchaseResultInfo,
                    null,
                    0
                )
            )
        }
    }


    /**
     * Event-bus handler that shows the payment failure page for any error except a promo lookup
     * error.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel) {
        var shouldTryAgain = true

        if (errorModel.serviceMethod == ServiceMethod.GET_PAYMENT_METHOD.methodId) {
            shouldTryAgain = errorModel.statusCode != StatusCode.FAILED_PAYMENT_ALLOW_TRY_AGAIN.code ||
                errorModel.statusCode == StatusCode.FAILED_PAYMENT_DONT_ALLOW_TRY_AGAIN.code
        }

        // Promo lookup errors are dropped here, so a rejected code never opens the failure page.
        if (errorModel.response is GetPromoCodeResponse) {
            return
        }

        showFragment(
            FRPaymentFail.newInstance(
                shouldTryAgain,
                errorModel.statusDesc,
                if (TextUtils.isEmpty(errorModel.secondaryDesc)) "" else errorModel.secondaryDesc,
                false
            )
        )
    }

    @LayoutRes
    override fun getLayoutId(): Int =
        R.layout.fr_award_mile_confirmation

    /**
     * Maps this fragment's payment transaction type to the type put into the payment info request.
     */
    private fun getTransactionTypeByFlow(): TransactionType {
        return PaymentUtil.getTransactionTypeByFlow(paymentTransactionType)
    }

    override fun isBindingEnable(): Boolean =
        true

    /**
     * The bottom price bar's button is set up with the CONTINUE action.
     */
    override fun getButtonActionType(): FRBaseBottomPrice.ButtonActionType = FRBaseBottomPrice.ButtonActionType.CONTINUE

}
