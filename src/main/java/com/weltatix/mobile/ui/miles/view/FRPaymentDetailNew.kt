/*
 * Shows the award-ticket payment screen, where the user picks "miles only" or "money plus miles",
 * can apply a promo code and then continues to purchase. onCreateView builds the view model from
 * the serialized fare quote, and onViewCreated fills the views. Network calls go out through
 * enqueue, and their replies come back to the @Subscribe handlers. The Continue button starts a
 * chain that may pass through the KYC checks, then runs GetFares, then CheckCanPurchase, and ends
 * on the passenger picker. The radio-button states and the promo flags in the page data are shared
 * by the handlers, so each handler reads what the others left behind.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.AwardTicketPaymentDetailsRecyclerAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrMilesPaymentDetailBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGConfirmationPromo
import com.weltatix.mobile.dialog.DGPromoCode
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.CanDoKycVerificationRequest
import com.weltatix.mobile.network.responses.CanDoKycVerificationResponse
import com.weltatix.mobile.network.responses.CheckCanPurchaseResponse
import com.weltatix.mobile.network.responses.CheckKycStatusResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.model.GetFareQuoteResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRFlightDetailDialog
import com.weltatix.mobile.ui.common.FRPickPassenger
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.kyc.view.ACKyc
import com.weltatix.mobile.ui.miles.model.FRPaymentDetailViewModelNew
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.ViewExtensions.Companion.setTextForMultiLine
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.concatenateWithParentheses
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TTextView

/**
 * Extends the bottom-price base fragment. The base class supplies the layout binding, pageData,
 * moduleType, enqueue and showFragment, and its Continue button is wired here.
 */
class FRPaymentDetailNew : FRBaseBottomPrice() {
    /**
     * Assigned only in onBindFragment. Because onCreateView reads binding.root right after
     * super.onCreateView, the base call must already have bound the layout, or this lateinit
     * access throws.
     */
    private lateinit var binding: FrMilesPaymentDetailBinding
    /**
     * Stays null until onCreateView runs. Every use goes through ?., so calls made before then do
     * nothing instead of failing.
     */
    private var viewModel: FRPaymentDetailViewModelNew? = null

    companion object {
        /**
         * Stores the quote as a Serializable under the same key that onCreateView reads. A null
         * response gives the view-model factory a null resultInfo.
         */
        fun newInstance(response: GetFareQuoteResponse?): FRPaymentDetailNew {
            val args = Bundle().apply {
                putSerializable("bundleGetFareQuoteResponse", response)
            }
            return FRPaymentDetailNew().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // On API 33 and later the typed overload is used. Older versions use the untyped call with
        // a safe cast, so a value of the wrong type becomes null instead of throwing.
        val getFareQuoteResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("bundleGetFareQuoteResponse", GetFareQuoteResponse::class.java)
        else arguments?.getSerializable("bundleGetFareQuoteResponse") as? GetFareQuoteResponse

        // The provider is scoped to this fragment, so an existing instance is reused and the
        // factory only runs when none exists. The pageData cast throws if the page data is not a
        // PageDataMiles.
        viewModel = ViewModelProvider(
            this,
            FRPaymentDetailViewModelNew.FRPaymentDetailViewModelNewFactory(
                pageData as PageDataMiles,
                getFareQuoteResponse?.resultInfo,
                moduleType
            )
        )[FRPaymentDetailViewModelNew::class.java]
        return binding.root
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrMilesPaymentDetailBinding
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_payment_detail
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getButtonActionType(): ButtonActionType {
        return ButtonActionType.CONTINUE
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setColor(ToolbarProperties.ToolbarColor.WHITE)
            setTitle(getStrings(R.string.PaymentDetails))
        }
    }

    /**
     * initUI runs before setButtonListeners, so the isChecked changes made in its first pass fire
     * no listener. That is why initUI calls onMoneyCheckedChanged directly. Later calls to initUI,
     * after a fare quote, do fire the listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        setAwardTicketPaymentDetailAdapter()
        setButtonListeners()
        setMileAndCardUI()
        setPromoCodeView()
    }

    @SuppressLint("SetTextI18n")
    private fun initUI() {
        binding.frMilesPaymentDetailTvTotalPrice.text = Strings.getString(R.string.TotalPrice).concatenateWithParentheses(Strings.getString(R.string.Select))
        viewModel?.setPassengerCounts(binding.frMilesPaymentDetailTvPassengerCount)
        // With no money fare (or no passengers), miles becomes the only choice and is forced on.
        // Passing true asks the view model for the money-side warning text, and passing false
        // further down asks for the miles-side text.
        if (viewModel?.isPassengerFareOrPassengerEmpty().getOrFalse()) {
            disableMoneySection()
            viewModel?.isResponseIncludesWarning(true)?.takeIf { it.isNotEmpty() }?.let {
                binding.frMilesPaymentDetailTvMoneyWarning.text = it
                binding.frMilesPaymentDetailTvMoneyWarning.visibility = View.VISIBLE
            }
            binding.frMilesPaymentDetailRbMiles.isChecked = true
            binding.frMilesPaymentDetailTvMiles.setTextAppearance(R.style.NewTextSmall_Normal_Blue, FontType.NORMAL)

        } else {
            binding.frMilesPaymentDetailTvMoneyAndMiles.text = viewModel?.getTotalPriceWithPlus()
            // Money is selected by default only when miles is not already checked. This keeps the
            // user's miles choice when the UI is rebuilt after a fare quote.
            if (!binding.frMilesPaymentDetailRbMiles.isChecked) {
                binding.frMilesPaymentDetailRbMoney.isChecked = true
                onMoneyCheckedChanged()
            }
        }

        if (viewModel?.isPassengerMileFareOrPassengerEmpty()!!) {
            disableMilesSection()
            viewModel?.isResponseIncludesWarning(false)?.takeIf { it.isNotEmpty() }?.let {
                binding.frMilesPaymentDetailTvMilesWarning.text = it
                binding.frMilesPaymentDetailTvMilesWarning.visibility = View.VISIBLE
            }
        } else {
            binding.frMilesPaymentDetailTvMiles.text = viewModel?.getTotalMilePrice()
            // Only the miles-only total is written here. The money total is written by
            // onMoneyCheckedChanged.
            if (binding.frMilesPaymentDetailRbMiles.isChecked) {
                binding.frMilesPaymentDetailLlTaxLayout.layoutGenericBottomTvTotal.setTextForMultiLine(
                    PriceUtil.getSpannableAmount(viewModel?.grandTotal)
                )
            }
        }

    }

    private fun setButtonListeners() {
        binding.frMilesPaymentDetailRbMoney.setOnCheckedChangeListener { _, _ -> onMoneyCheckedChanged() }
        binding.frMilesPaymentDetailRbMiles.setOnCheckedChangeListener { _, _ -> onMilesCheckedChanged() }
        binding.frMilesPaymentDetailLlTaxLayout.layoutGenericBottomBtnContinue.setOnClickListener {
            // Reads the count that setPassengerCounts wrote into the text view; text that is not
            // an integer would throw here. For example, "2" takes the KYC path. If checkKycStatus
            // is true it first asks CanDoKycVerification, otherwise it goes straight to
            // CheckKycStatus, and both routes end in onResponse(CheckKycStatusResponse). "1" skips
            // KYC and requests fares directly.
            if (Integer.parseInt(binding.frMilesPaymentDetailTvPassengerCount.text.toString()) > 1) {
                if (viewModel?.checkKycStatus().getOrFalse()) {
                    sendCanDoKycVerificationRequest()
                } else {
                    enqueue(viewModel?.getCheckKycStatusRequest())
                }
            } else {
                enqueue(viewModel?.prepareGetFaresRequest())
            }
        }
        // The tax arrow is hidden here and again after every radio change, so the breakdown arrow
        // never shows on this screen.
        binding.frMilesPaymentDetailLlTaxLayout.layoutGenericBottomImTaxArrow.gone()
    }

    private fun sendCanDoKycVerificationRequest() {
        // Records the source type globally before the request, the same way the dialog's positive
        // button does before it opens the KYC screen.
        THYApp.getInstance().setKycSourceType("AWARD_TICKET")
        enqueue(CanDoKycVerificationRequest("AWARD_TICKET"))
    }

    @Subscribe
    fun onResponse(checkKycStatusResponse: CheckKycStatusResponse?) {
        // A null userVerified counts as not verified because of getOrFalse. Only the positive
        // button is overridden: it starts the KYC activity, and no fare request is sent from this
        // dialog. When KYC is not required, or the user is verified, it goes straight to GetFares.
        if (viewModel?.checkKycStatus().getOrFalse()
            && !checkKycStatusResponse?.resultInfo?.userVerified.getOrFalse()
        ) {

            DialogUtils.showMessageDialogWithButtons(
                baseActivity,
                Strings.getString(R.string.Attentions),
                Strings.getString(R.string.AwardTicketKycStatusDesc),
                Strings.getString(R.string.Continue),
                Strings.getString(R.string.Cancel),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        THYApp.getInstance().setKycSourceType("AWARD_TICKET")
                        startKycFlow()
                    }
                })
        } else {
            enqueue(viewModel?.prepareGetFaresRequest())
        }
    }

    private fun startKycFlow() {
        val args = Bundle()
        // Opens the KYC activity with from_profile set to true.
        args.putBoolean("from_profile", true)
        baseActivity?.startActivity(ACKyc::class.java, args)
    }

    @Subscribe
    fun onResponse(canDoKycVerificationResponse: CanDoKycVerificationResponse?) {
        // The reply's content is ignored; any reply moves on to the status check.
        enqueue(viewModel?.getCheckKycStatusRequest())
    }

    @Subscribe
    fun onResponse(getFaresResponse: GetFaresResponse?) {
        // Otto can deliver the reply after the fragment has been removed. The later binding access
        // needs the fragment to be attached.
        if (!isAdded) {
            return
        }
        // Nothing else happens without the nested fares result, and in that case no purchase check
        // is sent.
        if (getFaresResponse?.faresInfo?.getFaresResponse != null && getFaresResponse.faresInfo?.getFaresResponse != null) {
            getFaresResponse.faresInfo?.getFaresResponse?.let { response ->
                viewModel?.pageDataMiles?.apply {
                    setFlightHasDifferentAirline(BookingUtil.hasFlightDifferentAirline(response.originDestinationOptionList))
                    // Prices, token and timing are stored only when at least one passenger fare
                    // exists. The purchase check on the last line is still enqueued when the list
                    // is empty.
                    response.priceInfo?.passengerFares?.let { passengerFares ->
                        if (passengerFares.isNotEmpty()) {
                            setPriceInfo(response.priceInfo)
                            setTransactionTime(response.transactionTime)
                            setToken(response.transactionIdentifier)
                            setPassengerFares(passengerFares)
                            getFaresResponse.faresInfo?.timeCalledFares.let { timeCalledFares ->
                                // Keep the previous value when the response has none
                                setTimeCalledFares(timeCalledFares ?: this.timeCalledFares)
                            }
                            // Outside the MILES module, or with AWARD_WITH_MIL payment, grandTotal
                            // is the money total. Otherwise grandTaxTotal becomes the money total,
                            // grandTotal is stored as the mile total, and the flights are saved as
                            // current.
                            if (this@FRPaymentDetailNew.moduleType != ModuleType.MILES || paymentType == PaymentType.AWARD_WITH_MIL) {
                                setGrandTotal(response.grandTotal)
                            } else {
                                setGrandTotal(response.grandTaxTotal)
                                setGrandMile(response.grandTotal)
                                setCurrentFlights(response.originDestinationOptionList)
                            }
                        }
                    }
                }
            }
            // The money radio's state tells the purchase check which payment option was chosen.
            enqueue(viewModel?.checkCanPurchaseRequest(binding.frMilesPaymentDetailRbMoney.isChecked))
        }
    }


    private fun setPromoCodeView() {
        // The promo box is shown only when the view model reports an eligible award business
        // class; otherwise it is hidden and never gets a listener.
        if (viewModel?.checkIfAwardBusinessPromoClass().getOrFalse()) {
            binding.frMilesPaymentDetailLlPromoCode.apply {
                refreshViewContent(R.string.PromoCodeBox)
                setOnPromoCheckedListener {
                    handlePromoCodeCheck(it)
                }
            }
        } else {
            binding.frMilesPaymentDetailLlPromoCode.gone()
        }
    }

    private fun handlePromoCodeCheck(isChecked: Boolean) {
        // Checking the box opens the code-entry dialog. Unchecking it drops any applied promo.
        if (isChecked) {
            DGPromoCode(context, R.string.PromoCodeBox).show()
        } else {
            deactivatePromoCode()
        }
    }

    private fun deactivatePromoCode() {
        // The flags are cleared and the fare is re-quoted only when a promo was active, so
        // repeated calls send no extra quote requests. The box is set passive in every case.
        if (pageData.isPromoCodeActive || pageData.isPromoCodeActiveAwardPaymentDetail) {
            pageData.isPromoCodeActive = false
            pageData.isPromoCodeActiveAwardPaymentDetail = false
            pageData.userPromoCode = null
            enqueue(viewModel?.prepareFareQuoteRequest())
        }
        binding.frMilesPaymentDetailLlPromoCode.setPassive()
    }

    private fun setAwardTicketPaymentDetailAdapter() {
        // The adapter hands back the list and the tapped index. The flight at that index is
        // requested, and its reply opens the detail dialog.
        val recyclerAdapter = AwardTicketPaymentDetailsRecyclerAdapter(viewModel?.getOriginDestinationOptionList()) { pos, list ->
            sendFlightDetailRequest(list[pos])
        }
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.frMilesPaymentDetailRvFlights.apply {
            isNestedScrollingEnabled = false
            layoutManager = linearLayoutManager
            adapter = recyclerAdapter
        }
    }

    private fun setMileAndCardUI() {
        binding.frFlightSearchTvCardType.text = viewModel?.getCardInfoText()
        binding.frFlightSearchTvTotalMiles.text = viewModel?.getMileInfoText()
    }

    private fun sendFlightDetailRequest(thyOriginDestinationOption: THYOriginDestinationOption) {
        enqueue(viewModel?.flightDetailRequest(thyOriginDestinationOption))
    }

    /**
     * Greys out one payment option: it unchecks its radio and makes it unclickable, hides the
     * price view and the warning, and recolours the label and the background.
     */
    private fun disableSection(
        radioButton: RadioButton,
        textViewPayMile: TTextView,
        textViewMiles: View,
        textViewWarning: TTextView,
        linearLayoutMilesHolder: View
    ) {
        radioButton.apply {
            isChecked = false
            isClickable = false
            isEnabled = false
        }
        textViewMiles.visibility = View.GONE
        textViewPayMile.setTextColor(R.color.boarding_line_dashed.asColor(textViewPayMile.context))
        linearLayoutMilesHolder.setBackgroundColor(R.color.bup_no_offer_background.asColor(linearLayoutMilesHolder.context))
        textViewWarning.visibility = View.GONE
    }

    private fun disableMilesSection() {
        disableSection(
            binding.frMilesPaymentDetailRbMiles,
            binding.frMilesPaymentDetailTvPayMile,
            binding.frMilesPaymentDetailTvMiles,
            binding.frMilesPaymentDetailTvMilesWarning,
            binding.frMilesPaymentDetailRlMilesHolder
        )
    }

    private fun disableMoneySection() {
        disableSection(
            binding.frMilesPaymentDetailRbMoney,
            binding.frMilesPaymentDetailTvPayMoney,
            binding.frMilesPaymentDetailLlMoneyPrice,
            binding.frMilesPaymentDetailTvMoneyWarning,
            binding.frMilesPaymentDetailLlMoneyHolder
        )
    }

    @Subscribe
    fun onEventReceived(promoCodeModel: PromoCodeModel) {
        if (promoCodeModel.isPromoCodeActive && promoCodeModel.promoCodeText != null) {
            pageData.apply {
                userPromoCode = promoCodeModel.promoCodeText
                isPromoCodeActive = true
                isPromoCodeActiveAwardPaymentDetail = true
            }
            promoCodeModel.promoCodeText?.let { enqueue(viewModel?.getPromoCodeRequest(it)) }
        } else {
            deactivatePromoCode()
            if (pageData.itinTotalFareList.isNotNullAndEmpty()) {
                enqueue(viewModel?.prepareFareQuoteRequest())
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetFareQuoteResponse) {
        pageData.setTimeCalledFares(response.resultInfo?.timeCalledFares)
        viewModel?.updateValuesWithFareQuote(response.resultInfo)
        initUI()
    }

    @Subscribe
    fun onResponse(response: GetPromoCodeResponse) {

        // Cancelling drops the promo. Confirming applies the promo fares to the page data, marks
        // the box active and refreshes the totals. It also rewrites only the price label of the
        // option that is currently chosen, as indicated by isTaxWithMiles.
        DGConfirmationPromo(
            context, pageData.userPromoCode, response, pageData, true,
            R.string.PromoCodeBox
        ).apply {
            setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onNegativeClicked() {
                    deactivatePromoCode()
                }

                override fun onPositiveClicked() {
                    viewModel?.setPageDataPromoValues(response.validatePromoInfo.getFaresResponse)
                    binding.frMilesPaymentDetailLlPromoCode.setActive()
                    updateTotalPrice(this@FRPaymentDetailNew.pageData.grandTotal, this@FRPaymentDetailNew.pageData.grandMile)
                    updatePriceDetailsForAward()
                    val isTaxWithMiles = viewModel?.pageDataMiles?.isTaxWithMiles.getOrFalse()
                    if (isTaxWithMiles) {
                        binding.frMilesPaymentDetailTvMiles.text = viewModel?.getTotalMilePrice()
                    } else {
                        binding.frMilesPaymentDetailTvMoneyAndMiles.text = viewModel?.getTotalPriceWithPlus()
                    }
                }
            })
        }.show()
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        errorModel.apply {
            if (serviceMethod == ServiceMethod.GET_PROMO_CODE.methodId) {
                viewModel?.pageDataMiles?.isPromoCodeActive = false
                viewModel?.pageDataMiles?.isPromoCodeActiveAwardPaymentDetail = false
                deactivatePromoCode()
            } else if (errorModel.serviceMethod == ServiceMethod.GET_CHECK_KYC_STATUS.methodId) {
                clearBackStack()
            } else if (errorModel.serviceMethod == ServiceMethod.CHECK_CAN_PURCHASE.methodId) {
                DialogUtils.showAwardPaymentErrorDialog(context,
                    binding.frMilesPaymentDetailRbMiles.isChecked, errorModel,
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            viewModel?.setPageDataPurchaseRoute()
                            showFragment(FRBuyMiles.newInstance())
                        }

                        override fun onNegativeClicked() {}
                    })
            }
        }
    }

    /**
     * Runs on both check and uncheck events. Checking miles unchecks money, and money's listener
     * then finds miles checked and does nothing. Unchecking miles while money is also unchecked
     * re-checks miles, so one option always stays selected.
     */
    private fun onMilesCheckedChanged() {
        val milesChecked: Boolean = binding.frMilesPaymentDetailRbMiles.isChecked
        if (milesChecked) {
            viewModel?.pageDataMiles?.isTaxWithMiles = true
            binding.frMilesPaymentDetailRbMoney.isChecked = false
            // A promotionCodeValue of 1 drops the promo when switching to miles, and 2 drops it
            // when switching to money. onResume resets the value to 0.
            if (viewModel?.promotionCodeValue == 1) {
                deactivatePromoCode()
            }
            binding.frMilesPaymentDetailTvMiles.setTextAppearance(R.style.NewTextSmall_Normal_Blue, FontType.BOLD)
            binding.frMilesPaymentDetailTvMoneyAndMiles.setTextAppearance(R.style.NewTextSmall_Normal_Black_Dark, FontType.BOLD)
            viewModel?.setPageDataValuesAsMileChecked()
            // The miles-only option shows grandTotal alone. The money option shows the award total
            // together with its tax.
            binding.frMilesPaymentDetailLlTaxLayout.layoutGenericBottomTvTotal.setTextForMultiLine(
                PriceUtil.getSpannableAmount(viewModel?.grandTotal)
            )
            updatePriceDetailsForAward()
            binding.frMilesPaymentDetailLlTaxLayout.layoutGenericBottomClPrice.isClickable = false
        } else {
            if (!binding.frMilesPaymentDetailRbMoney.isChecked) {
                binding.frMilesPaymentDetailRbMiles.isChecked = true
            }
        }
        binding.frMilesPaymentDetailLlTaxLayout.layoutGenericBottomImTaxArrow.gone()
    }

    private fun onMoneyCheckedChanged() {
        val moneyChecked: Boolean = binding.frMilesPaymentDetailRbMoney.isChecked
        if (moneyChecked) {
            viewModel?.pageDataMiles?.isTaxWithMiles = false
            binding.frMilesPaymentDetailRbMiles.isChecked = false
            binding.frMilesPaymentDetailTvMiles.setTextAppearance(R.style.NewTextSmall_Normal_Black_Dark, FontType.BOLD)
            binding.frMilesPaymentDetailTvMoneyAndMiles.setTextAppearance(R.style.NewTextSmall_Normal_Blue, FontType.BOLD)
            viewModel?.setPageDataValuesAsMoneyMileChecked()
            if (viewModel?.promotionCodeValue == 2) {
                deactivatePromoCode()
            }
            binding.frMilesPaymentDetailLlTaxLayout.layoutGenericBottomTvTotal.setTextForMultiLine(
                PriceUtil.getSpannableAmountWithMile(viewModel?.awardGrandTotal, viewModel?.awardGrandTaxTotal)
            )
            updatePriceDetailsForAward()
            binding.frMilesPaymentDetailLlTaxLayout.layoutGenericBottomClPrice.isClickable = false
        } else {
            if (!binding.frMilesPaymentDetailRbMiles.isChecked) {
                binding.frMilesPaymentDetailRbMoney.isChecked = true
            }
        }
        binding.frMilesPaymentDetailLlTaxLayout.layoutGenericBottomImTaxArrow.gone()
    }

    @Subscribe
    fun onResponse(response: GetFlightDetailResponse?) {
        // A reply without flightDetailInfo opens nothing.
        if (response?.flightDetailInfo != null) {
            showFragment(
                FRFlightDetailDialog.newInstance(response.flightDetailInfo)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the promo switch value is reset and any active promo is
        // dropped, which also triggers a fresh fare quote.
        viewModel?.promotionCodeValue = 0
        if (pageData.isPromoCodeActive || pageData.isPromoCodeActiveAwardPaymentDetail) {
            deactivatePromoCode()
        }
    }

    @Subscribe
    fun onResponse(checkCanPurchaseResponse: CheckCanPurchaseResponse?) {
        showFragment(FRPickPassenger.newInstance())
    }
}
