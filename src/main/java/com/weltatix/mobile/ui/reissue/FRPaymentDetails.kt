/*
 * Shows the payment or refund summary of a reissue flow (cancel, change flight, add infant,
 * business upgrade) and starts the next step. onViewCreated initializes the view model from the
 * page data and arguments. It then attaches observers to the view model's LiveData and asks the
 * view model to compute totals, passenger count, adapters and visibilities, so most views are
 * drawn by those observers. Prices are drawn in one of two ways: as a recycler list through the
 * view model's adapter, or, for ticketed cancel and for change flight, as rows and expandable
 * groups inflated here. The continue button first checks the checkboxes that are shown, may call a
 * check-can-purchase service, and then routes through handlePaymentOrRefund to a payment page or a
 * cancel request. Responses and errors come back through Otto @Subscribe methods, and an SMS
 * retriever receiver is registered from onStart to onStop.
 */
package com.weltatix.mobile.ui.reissue

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.ReissueTravelerPassengersAdapter
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.SmsBroadcastReceiver
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrReissuePaymentDetailsBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGTaxesAndFeesPaymentList
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.CheckCanPurchaseResponse
import com.weltatix.mobile.network.responses.GetCancelAllMethodsResponse
import com.weltatix.mobile.network.responses.GetCancelFlightResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYMiles
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPaymentItem
import com.weltatix.mobile.ui.common.FRFlightDetailDialog
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.common.util.model.ApprovalCodeEvent
import com.weltatix.mobile.ui.miles.ACMiles
import com.weltatix.mobile.ui.payment.FRNewCreditCard
import com.weltatix.mobile.ui.payment.FRPaymentFail
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod
import com.weltatix.mobile.ui.reissue.util.OnFlightDetailClickListenerToFragment
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.ui.reissue.util.enums.PaymentDetailPriceType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.model.PriceModel
import com.weltatix.mobile.ui.reissue.viewmodel.FRPaymentDetailsViewModel
import com.weltatix.mobile.ui.reservation.FRFullRefundThankYou
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.ViewExtensions.Companion.setTextForMultiLine
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.ifNull
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.ExpandableLayout
import com.weltatix.mobile.widget.TTextView

import java.util.ArrayList

/**
 * Implements the flight-detail, spannable-text and view click callbacks, so `this` is the listener
 * passed to the flight adapter, to SpannableTextUtil and to the four clickable views.
 */
class FRPaymentDetails :
    FRReissueBaseNew<FrReissuePaymentDetailsBinding>(),
    OnFlightDetailClickListenerToFragment,
    SpannableTextUtil.OnSpannableTextClickListener,
    View.OnClickListener {

    /**
     * Scoped to this fragment through viewModels(). onViewCreated calls initialize on it before
     * setUI reads any of its state.
     */
    private val viewModel: FRPaymentDetailsViewModel by viewModels()

    /**
     * The screen name depends on the reissue type. BUSSINESS_UPGRADE returns a name only while
     * loginInfo is set and null otherwise, and every type not listed also returns null.
     */
    override fun getGAScreenName(): String? =
        when (viewModel.getReissueType()) {
            ReissueType.ADD_INFANT -> "My_Trips_Manage_Reservation_Manage_Menu_Add_Infant_Payment_Details"
            ReissueType.CHANGE_FLIGHT -> "My_Trips_Pnr_Change_Flight_Payment"
            ReissueType.BUSSINESS_UPGRADE -> if (THYApp.getInstance().loginInfo != null)
                "Miles_Smiles_My_Reservation_Selected_Flight_Business_Upgrade_Payment" else null
            else -> null
        }

    companion object {
        /**
         * Shortcut for a screen that has no particular payment transaction type.
         */
        fun newInstance() = newInstance(PaymentTransactionType.NONE)
        fun newInstance(paymentTransactionType: PaymentTransactionType): FRPaymentDetails {
            val args = Bundle().apply {
                // Only the enum ordinal is stored under this key, so the reading side must map it
                // back by position. Reordering the PaymentTransactionType constants would change
                // what a stored value means.
                putInt("bundleTagPaymentTrType", paymentTransactionType.ordinal)
            }
            return FRPaymentDetails().apply { arguments = args }
        }
    }

    /**
     * One receiver for the life of the fragment. Its own registered flag stops a second
     * registration in onStart and an unregister in onStop when it was never registered.
     */
    private val smsBroadcastReceiver: SmsBroadcastReceiver = SmsBroadcastReceiver()

    /**
     * Back icon, white toolbar style and the localized payment details title, layered on the base
     * properties.
     */
    override fun getToolbarProperties(): ToolbarProperties =
        super.getToolbarProperties().apply {
            setIconType(ToolbarProperties.IconType.BACK)
            setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
            setTitle(getStrings(R.string.PaymentDetails))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless pageData is a PageDataReissue, so this screen
        // is only valid inside the reissue flow.
        viewModel.initialize(pageData as PageDataReissue, arguments)
        setUI()
    }

    /**
     * Observers are attached before the view model setters run, so every value those setters post
     * is drawn at once. setupCreditCardInformation and the three setup methods read view model
     * state directly rather than through LiveData, so they sit after the setters they may depend
     * on.
     */
    private fun setUI() {
        setupLayouts()
        setObservers()
        setOnClickListeners()

        viewModel.setTotalText()
        setupCreditCardInformation()
        viewModel.setPassengerCount()
        viewModel.setFlightAdapter()
        viewModel.setPriceSectionVisibility()
        viewModel.setAllPassengersWillBeEffectedWarningVisible()
        viewModel.setAcceptWalletOfferCBVisible()

        setupCashAndMilesRefund()
        setupTermsAndConditions()
        setupWalletTermsAndConditions()

        setMiles()
    }

    private fun setupLayouts() {
        // Only a cancel flow relabels the old flights header. All other types keep the label from
        // the layout.
        if (viewModel.getReissueType() === ReissueType.CANCEL_FLIGHT) {
            binding.frReissueTvOldFlights.text =
                getStrings(R.string.ChangeCancelFlightHeaderView)
        }
        // Shows the warning only when the view model reports that the booking both pays and
        // refunds.
        binding.frReissuePaymentClPayAndRefundWarning.setVisibility(viewModel.isExistPayAndRefund())
    }

    /**
     * The miles strip is shown only for award bookings with a logged-in member. The card type and
     * total miles are filled only when the member info carries a miles object; otherwise the strip
     * is shown with whatever the layout holds.
     */
    private fun setMiles() {
        if (viewModel.isAward && THYApp.getInstance().loginInfo != null) {
            val memberThyMemberDetailInfo: THYMemberDetailInfo? = THYApp.getInstance().loginInfo
            binding.frPaymentDetailsLlMiles.visible()
            if (memberThyMemberDetailInfo != null) {
                val thyMiles: THYMiles? = memberThyMemberDetailInfo.myMiles
                if (thyMiles != null) {
                    binding.frPaymentDetailsTvCardType.text = thyMiles.cardType.name
                    // The total miles are passed through Utils.getDotedString before being
                    // inserted into the MilesAndVersion string.
                    binding.frPaymentDetailsTvTotalMiles.text = Strings.getString(
                        R.string.MilesAndVersion, Utils.getDotedString(
                            thyMiles.totalMiles.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * All four views share this fragment as their listener, and onClick tells them apart by
     * comparing view identity.
     */
    fun setOnClickListeners() {
        binding.frReissueRlPassengerCount.setOnClickListener(this)
        binding.frPaymentDetailsBtnContinue.setOnClickListener(this)
        binding.frPaymentDetailsLlNewHeader.setOnClickListener(this)
        binding.frPaymentDetailsLlOldHeader.setOnClickListener(this)
    }

    private fun setObservers() {
        // true means the user still pays, so the amount is titled as a total. false titles it as a
        // refund.
        viewModel.goToPayment.observe(viewLifecycleOwner) {
            if (it) {
                binding.frPaymentDetailsTvRefundTitle.text =
                    getStrings(R.string.Total)
            } else {
                binding.frPaymentDetailsTvRefundTitle.text =
                    getStrings(R.string.Refund)
            }
        }
        // The total text can span several lines, so the multi-line setter extension is used
        // instead of plain text.
        viewModel.totalText.observe(viewLifecycleOwner) {
            binding.frPaymentDetailsTvRefund.setTextForMultiLine(it)
        }
        viewModel.paymentType.observe(viewLifecycleOwner) { paymentType ->
            when (paymentType) {
                // Only cash-and-miles and gift-card payments get an explanatory message about how
                // the refund or change is settled. Every other type hides the message box.
                PaymentType.CASH_AND_MILES -> {
                    binding.frPaymentDetailsRlCmAndGCMessage.visibility = View.VISIBLE
                    binding.frPaymentDetailsTvCmAndGCMessage.text =
                        Strings.getString(R.string.PaymentRefundChangeDescCM)
                }

                PaymentType.GIFT_CARD -> {
                    binding.frPaymentDetailsRlCmAndGCMessage.visibility = View.VISIBLE
                    binding.frPaymentDetailsTvCmAndGCMessage.text =
                        Strings.getString(R.string.PaymentRefundChangeDescGC)
                }

                else -> binding.frPaymentDetailsRlCmAndGCMessage.visibility = View.GONE
            }
        }
        // Each true value calls setPrices. That method either inflates rows into the expandable
        // section or asks the view model for the recycler adapter.
        viewModel.priceSectionVisibility.observe(viewLifecycleOwner) {
            if (it) {
                binding.frReissueRlPriceSection.visibility = View.VISIBLE
                setPrices()
            } else binding.frReissueRlPriceSection.visibility = View.GONE
        }

        // The value is a drawable resource id chosen by viewModel.setViewID.
        viewModel.viewId.observe(viewLifecycleOwner) {
            binding.frReissueTvPassengerView.setImageResource(it)
        }

        viewModel.passengerCount.observe(viewLifecycleOwner) {
            binding.frReissueTvPassengerCount.text = it
        }

        viewModel.passengerAdapter.observe(viewLifecycleOwner) { reissueTravelerPassengersAdapter: ReissueTravelerPassengersAdapter? ->
            RecyclerAdapterUtil.setAdapter(
                binding.frReissueRvTravelerPassenger,
                reissueTravelerPassengersAdapter, null, null, true
            )
        }
        viewModel.flightAdapter.observe(viewLifecycleOwner) { reissuePaymentDetailsFlightRecyclerAdapter ->
            reissuePaymentDetailsFlightRecyclerAdapter.setListener(this)
            val divider = SimpleDividerItemDecoration(
                requireContext(), R.drawable.line_recyclerview_divider
            )
            RecyclerAdapterUtil.setAdapter(
                binding.frReissueRvFlightsNew,
                reissuePaymentDetailsFlightRecyclerAdapter,
                null,
                divider, false
            )
        }

        viewModel.allPassengerAffectedVisibility.observe(viewLifecycleOwner) {
            binding.frPaymentDetailsClAllPassengersWillBeAffected.setVisibility(it)
        }

        viewModel.acceptWalletOfferCBVisibility.observe(viewLifecycleOwner) {
            binding.frPaymentDetailsClAcceptWalletOffer.setVisibility(it)
        }

        viewModel.reissuePaymentDetailsPriceAdapter.observe(viewLifecycleOwner) { reissuePaymentDetailsPriceAdapter ->
            reissuePaymentDetailsPriceAdapter.setListener { pos: Int ->
                if ((viewModel.priceList.getValue() as ArrayList<PriceModel>)
                        .get(pos).priceModels != null
                ) {
                    DGTaxesAndFeesPaymentList(
                        requireContext(),
                        (viewModel.priceList.getValue() as ArrayList<PriceModel>)
                            .get(pos).priceModels
                    ).show()
                }
            }
            RecyclerAdapterUtil.setAdapter(
                binding.frReissueRvPrice,
                reissuePaymentDetailsPriceAdapter, null, null, true
            )
        }
    }

    /**
     * Four cases. Not ticketed: cards hidden. Ticketed with no grandTotal: cards hidden. Ticketed
     * refund: the old header is shown and one card row is added per payment. Ticketed payment: the
     * new header is shown (except for ADD_INFANT) and the cards are hidden. After that,
     * CHANGE_FLIGHT always forces the new header on and the old one off.
     */
    private fun setupCreditCardInformation() {
        if (!viewModel.isTicketed()) {
            binding.frPaymentDetailsLlCreditCards.visibility = View.GONE
        } else if (viewModel.grandTotal != null) {
            if (viewModel.isRefund) {
                binding.frPaymentDetailsLlNewHeader.visibility = View.GONE
                binding.frPaymentDetailsLlOldHeader.visibility = View.VISIBLE
                // The inflater comes from the system service, and each row is inflated with no
                // parent. Layout attributes on the item's root are therefore not applied when the
                // row is added to the holder.
                val inflater =
                    requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val payments: List<THYPaymentItem>? =
                    viewModel.getPaymentItems()
                payments?.let {
                    for (payment: THYPaymentItem in it) {
                        // EFT, internet banking, reservation and award-with-miles payments get no
                        // card row and are skipped.
                        if (payment.paymentType == PaymentType.EFT.type || payment.paymentType == PaymentType.INTERNET_BANKING.type || payment.paymentType == PaymentType.RESERVATION.type || payment.paymentType == PaymentType.AWARD_WITH_MIL.type) continue
                        val paymentView = inflater.inflate(
                            R.layout.fr_reissue_payment_details_item, null
                        )
                        val tvCardNumberText =
                            paymentView.findViewById<TextView>(R.id.frReissue_tvCardNumberText)
                        val ivCardLogo =
                            paymentView.findViewById<ImageView>(R.id.frReissue_ivCardLogo)
                        val tvCardDescription =
                            paymentView.findViewById<TextView>(R.id.frReissue_tvCardDescription)

                        // A masked number is shown only when a number exists and the payment type
                        // is not one of the bank or wallet types excluded in shouldShowCardNumber.
                        // Otherwise the text is cleared.
                        if (!payment.cardNumber.isNullOrEmpty() && shouldShowCardNumber(payment)) {
                            tvCardNumberText.text = StringsUtil.maskCreditCardNumber(payment.cardNumber)
                        } else {
                            tvCardNumberText.text = null
                        }
                        tvCardDescription.visibility =
                            if (payment.cardDescription != null) View.VISIBLE else View.GONE
                        tvCardDescription.text = payment.cardDescription

                        // The logo URL is looked up by the card key the view model derives from
                        // the payment. Glide loads it only when the entry and a non-empty URL
                        // exist, so the ImageView otherwise keeps the layout's image.
                        val webInfo = THYAppData.getInstance().getWebUrl(viewModel.getCardKey(payment))
                        webInfo?.let { webInfo ->
                            webInfo.url?.let {
                                if (webInfo.url.isNotEmpty()) {
                                    Glide.with(requireContext()).load(webInfo.url).into(ivCardLogo)
                                }
                            }
                        }

                        // A row is added only if it has a number, a description or a web entry. An
                        // empty payment hides the container only when no earlier row was added.
                        // For example, if the first payment is empty and the second has a number,
                        // the container ends up visible with one row.
                        if (payment.cardNumber == null && payment.cardDescription == null && webInfo == null) {
                            if (binding.frReissueLlPaymentItemHolder.childCount == 0) binding.frPaymentDetailsLlCreditCards.visibility = View.GONE
                        } else {
                            binding.frPaymentDetailsLlCreditCards.visibility = View.VISIBLE
                            binding.frReissueLlPaymentItemHolder.addView(paymentView)
                        }
                    }
                }
            } else {
                if (viewModel.getReissueType() !== ReissueType.ADD_INFANT) {
                    binding.frPaymentDetailsLlNewHeader.visibility = View.VISIBLE
                } else {
                    binding.frPaymentDetailsLlNewHeader.visibility = View.GONE
                }
                binding.frPaymentDetailsLlOldHeader.visibility = View.GONE
                binding.frPaymentDetailsLlCreditCards.visibility = View.GONE
            }
        } else {
            binding.frPaymentDetailsLlCreditCards.visibility = View.GONE
        }

        // Runs after all the branches above, so for change flight it overrides whatever header
        // state they set.
        if (viewModel.getReissueType() === ReissueType.CHANGE_FLIGHT) {
            binding.frPaymentDetailsLlNewHeader.visibility = View.VISIBLE
            binding.frPaymentDetailsLlOldHeader.visibility = View.GONE
        }
    }

    /**
     * True for every payment type outside this list, so those cards show their masked number.
     */
    private fun shouldShowCardNumber(payment: THYPaymentItem): Boolean =
        PaymentType.parse(payment.paymentType) !in listOf(
            PaymentType.SHETAB,
            PaymentType.IDEALBANK,
            PaymentType.SOFORT,
            PaymentType.UNION,
            PaymentType.KLARNA,
            PaymentType.BKM
        )

    private fun setupCashAndMilesRefund() {
        // The cash-and-miles refund note is shown only for a cancel flow that refunds a payment
        // whose type is cash and miles.
        if (viewModel.isRefund && viewModel.getMessageExistPaymentType() == PaymentType.CASH_AND_MILES.type
            && viewModel.getReissueType() === ReissueType.CANCEL_FLIGHT
        ) {
            binding.rlRefundInfoCm.visibility = View.VISIBLE
        }
        // Runs whether or not the note is shown. It posts the passenger-view drawable that the
        // viewId observer applies.
        viewModel.setViewID()
    }

    private fun setupTermsAndConditions() {
        // The terms block appears only for cancel or award reissue. Its checkbox is then required
        // by the continue button check.
        if (viewModel.getReissueType() === ReissueType.CANCEL_FLIGHT || viewModel.isAwardReissue) {
            binding.frPaymentDetailsClTermsAndConditions.visibility = View.VISIBLE
        }

        if (viewModel.isAwardReissue) {
            // The key string passed here is what onSpannableTextClickListener receives when the
            // linked part is tapped. It is used to look up the web page URL.
            binding.frPaymentDetailsTvTermsAndConditions.text = SpannableTextUtil.getSpannableString(
                this,
                R.string.AwardReissueTermsAndConditions,
                R.string.AwardReissueTermsAndConditionsSubstring,
                "AwardReissueOnlineServicesTermsAndConditions",
                R.string.AwardReissueOnlineServicesTermsAndConditions
            )
            binding.frPaymentDetailsTvTermsAndConditions.isClickable = true
            // LinkMovementMethod is what lets the clickable span inside the TextView receive taps.
            // Without it the link text would render but do nothing.
            binding.frPaymentDetailsTvTermsAndConditions.movementMethod =
                LinkMovementMethod.getInstance()
        } else {
            binding.frPaymentDetailsTvTermsAndConditions.text = SpannableTextUtil.getSpannableString(
                this,
                R.string.RefundTermsAndConditions,
                R.string.RefundTermsAndConditionsSubstring,
                "OnlineServicesTermsAndConditions",
                R.string.OnlineServicesTermsAndConditions
            )
            binding.frPaymentDetailsTvTermsAndConditions.isClickable = true
            binding.frPaymentDetailsTvTermsAndConditions.movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    /**
     * The text is always set, but its container is shown only when acceptWalletOfferCBVisibility
     * posts true.
     */
    private fun setupWalletTermsAndConditions() {
        binding.frPaymentDetailsTvAcceptWalletOffer.text = SpannableTextUtil.getSpannableString(
            this,
            R.string.WalletRefundCheckboxLabelDescription,
            R.string.WalletRefundTermsAndConditions,
            "TkWalletRefundTermsAndConditions",
            R.string.WalletRefundTermsAndConditionsPageTitle
        )
        binding.frPaymentDetailsTvAcceptWalletOffer.isClickable = true
        binding.frPaymentDetailsTvAcceptWalletOffer.movementMethod =
            LinkMovementMethod.getInstance()
    }

    private fun setPrices() {
        // && binds tighter than ||, so change flight takes the inflated-row path whether or not it
        // is ticketed, while cancel takes it only when ticketed.
        if (viewModel.getReissueType() === ReissueType.CANCEL_FLIGHT && viewModel.isTicketed()
            || viewModel.getReissueType() === ReissueType.CHANGE_FLIGHT
        ) {
            binding.frReissueLlExpandablePrice.visibility = View.GONE
            binding.frReissueLlExpandableSection.visibility = View.VISIBLE
            binding.frReissueRvPrice.visibility = View.GONE

            // Each entry becomes one of three things. No sub-prices: a flat row. Sub-prices with
            // the taxes and fees description: a flat row plus a divider unless it is last. Any
            // other entry with sub-prices: an expandable group.
            val count = (viewModel.priceList.getValue() as ArrayList<*>).size
            for (i in 0..<count) {
                val thyPriceDetails: PriceModel? =
                    (viewModel.priceList.getValue() as ArrayList<*>).get(i) as PriceModel
                if (thyPriceDetails!!.priceModels == null) {
                    val inflater: LayoutInflater = LayoutInflater.from(requireContext())
                    addPriceItem(inflater, thyPriceDetails)
                } else {
                    val isTaxSelected: Boolean =
                        thyPriceDetails.priceDescription
                            .equals(Strings.getStringHtml(PaymentDetailPriceType.TAXES_AND_FEES.stringResId))

                    if (isTaxSelected) {
                        val inflaterTax: LayoutInflater = LayoutInflater.from(context)
                        addPriceItem(inflaterTax, thyPriceDetails)
                        // No divider follows the last entry of the list.
                        if (i < (viewModel.priceList.getValue() as ArrayList<*>).size - 1) {
                            val inflater: LayoutInflater = LayoutInflater.from(context)
                            addDivider(
                                true, inflater, binding.frReissueLlExpandableSection,
                                thyPriceDetails.paymentDetailPriceType
                            )
                        }
                    } else {
                        val inflaterOther: LayoutInflater = LayoutInflater.from(context)
                        // Groups are shaded grey when the list has more than one entry and the
                        // index is even. The index counts every entry, flat rows included. For
                        // example, in a list of three with groups at 0 and 1, group 0 is grey and
                        // group 1 is white.
                        val isExpandablePrice: Boolean = ((viewModel.priceList.getValue() as ArrayList<*>).size > 1 && i % 2 == 0)
                        addExpandableLayout(inflaterOther, thyPriceDetails, isExpandablePrice)
                    }
                }
            }
        } else {
            binding.frReissueLlExpandablePrice.visibility = View.VISIBLE
            binding.frReissueLlExpandableSection.visibility = View.GONE
            binding.frReissueRvPrice.visibility = View.VISIBLE

            // The view model builds the adapter and posts it to reissuePaymentDetailsPriceAdapter,
            // whose observer attaches it to frReissueRvPrice.
            viewModel.setPriceAdapter()
        }
    }

    /**
     * Builds one collapsible group: a header view inflated separately, plus a body
     * ExpandableLayout that holds one row per sub-price. The header is registered as the click
     * target, and the listener receives the arrow and bottom line to update on state changes.
     */
    private fun addExpandableLayout(
        inflater: LayoutInflater,
        priceModel: PriceModel, isExpandablePrice: Boolean
    ) {
        val expandablePriceView: View =
            inflater.inflate(R.layout.layout_expandable_price, null)
        val totalNotRefundView: View =
            inflater.inflate(R.layout.layout_expandable_price_header, null)
        val totalNotRefundHeaderDesc: TTextView =
            totalNotRefundView.findViewById(R.id.frPaymentDetail_tvTotalNotRefund)
        val totalNotRefundHeaderPrice: TTextView =
            totalNotRefundView.findViewById(R.id.frPaymentDetail_pvTotalNotRefund)
        val headerLL: LinearLayout = totalNotRefundView.findViewById(R.id.frPaymentDetail_llTotalRoot)
        val headerArrow: ImageView =
            totalNotRefundView.findViewById(R.id.frPaymentDetail_imTotalNotRefundArrow)
        val headerButtomLine: View =
            totalNotRefundView.findViewById(R.id.frPaymentDetail_vLine)

        if (isExpandablePrice) {
            headerLL.setBackgroundColor(
                requireContext().getColor(R.color.gray_ancillary_detail_background)
            )
        }
        // Hidden at first. The state listener is given the line so it can change it when the group
        // opens or closes.
        headerButtomLine.setVisibility(View.GONE)

        var hasPriceOrFareMile = false
        // A group counts as having content when its fare is positive or it has a positive fare
        // mile. For example, fare 0 with no fareMile means the group shows its header only.
        if (priceModel.fare.amount > 0 || (priceModel.fareMile != null && priceModel.fareMile.amount > 0)) {
            hasPriceOrFareMile = true
        }

        totalNotRefundHeaderDesc.text = priceModel.priceDescription
        totalNotRefundHeaderPrice.text =
            viewModel.getSpannableAmountWithMile(priceModel.fare, priceModel.fareMile)

        val expandableLayout: ExpandableLayout =
            expandablePriceView.findViewById(R.id.frReissue_elTotalNotRefund)

        // Only reached from setPrices after priceModels was checked to be non-null.
        val thyPriceDetailList: List<PriceModel> = priceModel.priceModels
        fillExpandablePriceLayout(
            inflater, expandableLayout, thyPriceDetailList, isExpandablePrice
        )

        expandableLayout.addClickableLayout(totalNotRefundView)
        val addExpandableLayoutListener = FRPaymentDetailsExpandableListener(
            headerArrow, headerButtomLine, this
        )
        expandableLayout.setOnStateChanged(addExpandableLayoutListener)

        binding.frReissueLlExpandableSection.addView(totalNotRefundView)

        // The header is always added. The body is added only when there is an amount, and
        // otherwise the arrow is hidden so the header does not look expandable.
        if (hasPriceOrFareMile) binding.frReissueLlExpandableSection.addView(
            expandablePriceView
        )
        else {
            headerArrow.setVisibility(View.GONE)
        }
    }

    /**
     * Adds one row per sub-price, with the same shading as the group header. Between rows
     * addDivider gets the static flag, and after the last row it gets false, so that position
     * receives the dark divider instead of the gray one. addDivider adds nothing for price types
     * outside its list.
     */
    private fun fillExpandablePriceLayout(
        inflater: LayoutInflater, expandablePriceLayout: ExpandableLayout,
        priceList: List<PriceModel>,
        isExpandablePrice: Boolean
    ) {
        for (i in priceList.indices) {
            val priceModel =
                priceList.get(i)
            val viewItem: View =
                inflater.inflate(R.layout.fr_reissue_payment_detail_price_item, null)
            val priceDesc: TTextView = viewItem.findViewById(R.id.frPaymentDetail_tvPrice)
            // Uses the view model's amount-and-mile formatter, while addPriceItem uses PriceUtil's
            // formatter.
            priceDesc.setText(
                viewModel.getSpannableAmountWithMile(
                    priceList.get(i).fare,
                    priceList.get(i).fareMile
                )
            )
            val textViewPriceDescription: TTextView =
                viewItem.findViewById(R.id.frPaymentDetail_tvPriceType)

            setPriceTypeText(
                priceModel,
                textViewPriceDescription,
                viewItem
            )

            // Shaded rows colour the whole item. Unshaded rows colour only the inner root view
            // white.
            if (isExpandablePrice) {
                viewItem.setBackgroundColor(
                    requireContext().getColor(R.color.gray_ancillary_detail_background)
                )
            } else {
                viewItem.findViewById<View>(R.id.frPaymentDetail_rlRoot)
                    .setBackgroundColor(requireContext().getResources().getColor(R.color.white))
            }

            // A positive passenger quantity appends a multiplier to the price type text. For
            // example, a quantity of 2 gives "Adult X2" if the description is "Adult".
            if (priceModel.passengerTypeQuantity != null && priceModel.passengerTypeQuantity.toInt() > 0) {
                val textviewPriceTypeTv: TTextView =
                    viewItem.findViewById(R.id.frPaymentDetail_tvPriceType)
                textviewPriceTypeTv.append(" X" + priceModel.passengerTypeQuantity)
            }

            expandablePriceLayout.addView(viewItem)
            if (i < priceList.size - 1) {
                addDivider(
                    true, inflater, expandablePriceLayout,
                    priceModel.paymentDetailPriceType
                )
            } else {
                addDivider(
                    false, inflater, expandablePriceLayout,
                    priceModel.paymentDetailPriceType
                )
            }
        }
    }

    /**
     * Builds a flat, non-expandable price row and appends it straight to the expandable section.
     * It formats the amount with PriceUtil rather than the view model.
     */
    private fun addPriceItem(inflater: LayoutInflater, priceModel: PriceModel) {
        val viewItem: View =
            inflater.inflate(R.layout.layout_not_expandable_price_header, null)
        val priceDesc: TTextView = viewItem.findViewById(R.id.frPaymentDetail_tvPrice)
        priceDesc.setText(
            PriceUtil.getSpannableAmountWithMile(
                priceModel.fare, priceModel.fareMile
            )
        )
        val textViewPriceTypeDesc: TTextView = viewItem.findViewById(R.id.frPaymentDetail_tvPriceType)

        setPriceTypeText(priceModel, textViewPriceTypeDesc, viewItem)

        if (priceModel.passengerTypeQuantity != null && priceModel.passengerTypeQuantity.toInt() > 0) {
            val textviewPriceTypeTv: TTextView =
                viewItem.findViewById(R.id.frPaymentDetail_tvPriceType)
            textviewPriceTypeTv.append(" X" + priceModel.passengerTypeQuantity)
        }

        // Compared by key rather than by enum identity. A price difference row is tinted, and
        // every other row is white.
        if (priceModel.paymentDetailPriceType.key == PaymentDetailPriceType.PRICE_DIFFERENCE.key) {
            viewItem.findViewById<View>(R.id.frPaymentDetail_rlRoot)
                .setBackgroundColor(
                    requireContext().getResources().getColor(
                        R.color.white_ghost
                    )
                )
        } else {
            viewItem.findViewById<View>(R.id.frPaymentDetail_rlRoot)
                .setBackgroundColor(requireContext().getResources().getColor(R.color.white))
        }
        binding.frReissueLlExpandableSection.addView(viewItem)
    }

    /**
     * Taxes and fees with a non-empty sub-list become a blue link, and a tap on the price text
     * opens the breakdown dialog. Any other row shows getPriceDescription(true) in dark text for
     * the four total-type prices and grey text for the rest.
     */
    private fun setPriceTypeText(
        priceModel: PriceModel,
        textViewPriceDescription: TTextView,
        viewItem: View
    ) {
        if (priceModel.priceDescription
                .equals(Strings.getStringHtml(PaymentDetailPriceType.TAXES_AND_FEES.stringResId))
            && (priceModel.priceModels != null && priceModel.priceModels.size > 0)
        ) {
            textViewPriceDescription.text = priceModel.priceDescription
            textViewPriceDescription.setTextColor(getResources().getColor(R.color.blue))
            viewItem.setClickable(true)
            // The click listener sits on the price TextView, not on the whole row, so taps on the
            // description itself do nothing.
            viewItem.findViewById<View>(R.id.frPaymentDetail_tvPrice).setOnClickListener { v: View? ->
                if (priceModel.priceModels != null) {
                    DGTaxesAndFeesPaymentList(
                        requireContext(),
                        priceModel.priceModels
                    ).show()
                }
            }
        } else {
            viewItem.setClickable(false)
            textViewPriceDescription.text = priceModel.getPriceDescription(true)

            if (priceModel.paymentDetailPriceType == PaymentDetailPriceType.PRICE_DIFFERENCE
                || priceModel.paymentDetailPriceType == PaymentDetailPriceType.AMOUNT_TO_BE_PAID
                || priceModel.paymentDetailPriceType == PaymentDetailPriceType.TOTAL_FARE_CANCEL_RETURN
                || priceModel.paymentDetailPriceType == PaymentDetailPriceType.TOTAL_REFUND_FARE
            ) {
                textViewPriceDescription.setTextColor(getResources().getColor(R.color.black_dark))
            } else {
                textViewPriceDescription.setTextColor(getResources().getColor(R.color.gray_dark))
            }
        }
    }

    private fun addDivider(
        isStaticDivider: Boolean,
        inflater: LayoutInflater,
        llExpandableSection: ViewGroup,
        paymentDetailPriceType: PaymentDetailPriceType
    ) {
        // Dividers are drawn only after total, refund, amount, difference and penalty rows. Every
        // other price type adds nothing, whatever isStaticDivider is.
        if (paymentDetailPriceType === PaymentDetailPriceType.TOTAL_FARE_CANCEL_RETURN
            || paymentDetailPriceType === PaymentDetailPriceType.TOTAL_REFUND_FARE
            || paymentDetailPriceType === PaymentDetailPriceType.AMOUNT_TO_BE_PAID
            || paymentDetailPriceType === PaymentDetailPriceType.PRICE_DIFFERENCE
            || paymentDetailPriceType === PaymentDetailPriceType.PENALTY
        ) {
            // true inserts the gray divider used between entries. false inserts the dark divider
            // used after the last row of a group.
            if (isStaticDivider) {
                llExpandableSection.addView(
                    inflater.inflate(
                        R.layout.layout_divider_gray,
                        null
                    )
                )
            } else {
                llExpandableSection.addView(
                    inflater.inflate(
                        R.layout.layout_divider_dark,
                        null
                    )
                )
            }
        }
    }

    private fun getFlightDetail(option: THYOriginDestinationOption) {
        // The reply arrives in onResponse(GetFlightDetailResponse), which opens the detail dialog.
        enqueue(ReissueRequestUtil.getFlightDetailRequest(option))
    }

    private fun goToPaymentPage() {
        // The IRR event log is sent before navigating, both here and when the payment method
        // fails.
        if (viewModel.isSendIRREventLog()) {
            sendIrrEventLogRequest(null, viewModel.getReissueType())
        }

        // Award change flights whose taxes are paid in miles go to a mile confirmation step
        // instead of any card page.
        if (viewModel.getReissueType() === ReissueType.CHANGE_FLIGHT && viewModel.isTaxWithMiles()) {
            showFragment(FRAwardReissueMileConfirmation.newInstance())
        } else {
            val paymentItems: MutableList<THYPaymentItem>? = viewModel.getPaymentItems()
            // The new-card page is used only when the view model asks for card submission and
            // there is at least one existing payment item. Otherwise the user picks a payment
            // method. Both receive the current payment transaction type.
            if (viewModel.isCardSubmissionNeeded() && paymentItems != null && paymentItems.size > 0) showFragment(
                FRNewCreditCard.newInstance(
                    viewModel.paymentTransactionType.getValue(),
                    FlowStarterModule.REISSUE, null
                )
            )
            else {
                showFragment(
                    FRPickPaymentMethod.newInstance(
                        viewModel.paymentTransactionType.getValue(),
                        FlowStarterModule.REISSUE, null
                    )
                )
            }
        }
    }

    private fun callCancelRequest() {
        // The request is built from the fragment's module type.
        val moduleType: ModuleType = moduleType
        enqueue(viewModel.getCancelRequest((moduleType)))
    }

    private fun callCancelRequest(approvalCodeEvent: ApprovalCodeEvent) {
        // This request is built from the approval code event instead of the module type.
        enqueue(viewModel.getCancelRequestWithoutApproval(approvalCodeEvent))
    }

    private fun sendIrrEventLogRequest(errorMessage: String?, reissueType: ReissueType?) {
        enqueue(viewModel.getIRREventLogRequest(errorMessage, reissueType))
    }

    private fun sendPaymentOrCancelRequest() {
        // A full cancellation sends the approval-event variant with a fresh, empty
        // ApprovalCodeEvent. Partial cancels and all other types send the module-type variant.
        if (viewModel.getReissueType() === ReissueType.CANCEL_FLIGHT && viewModel.isFull()) {
            callCancelRequest(ApprovalCodeEvent())
        } else {
            callCancelRequest()
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerBroadcastReceiver() {
        if (smsBroadcastReceiver.isRegistered()) {
            return
        }

        smsBroadcastReceiver.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            // Starts the intent from the SMS retriever broadcast with request code 200, but only
            // while the fragment is attached, since startActivityForResult needs a host.
            override fun onSuccess(intent: Intent) {
                if (isAdded()) {
                    startActivityForResult(intent, 200)
                }
            }

            override fun onFailure() {
            }
        })

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // RECEIVER_EXPORTED exists only from API 33, hence the version split. Both accept the
        // broadcast only from senders holding SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val theActivity: Activity? = activity
            theActivity?.registerReceiver(
                smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            // On older versions the activity is used as the context too, despite the variable
            // name. The permission argument keeps the same sender restriction.
            val applicationContext: Context? = activity
            applicationContext?.registerReceiver(
                smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null
            )
        }
        // Marks the receiver as registered so that onStart will not register it again and onStop
        // knows to unregister it.
        smsBroadcastReceiver.setRegistered(true)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the receiver listens only while the fragment is started.
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Unregisters through the activity it was registered on and clears the flag, so the next
        // onStart registers it again.
        if (smsBroadcastReceiver.isRegistered()) {
            val applicationContext: Context? = activity
            applicationContext?.unregisterReceiver(smsBroadcastReceiver)
            smsBroadcastReceiver.setRegistered(false)
        }
    }

    /**
     * With a configured web URL for the key, that URL is opened. Without one, a null or empty key
     * opens nothing, and any other key is resolved as a string resource name and used as the URL.
     * The title always comes from the string resource passed with the span.
     */
    override fun onSpannableTextClickListener(spannableVaueKey: String?, spannableStringRes: Int) {
        val (title, url) = if (THYAppData.getInstance()
                .getWebUrl(spannableVaueKey) == null
        ) {
            if (spannableVaueKey.isNullOrEmpty()) return else getStrings(spannableStringRes) to Strings.getString(
                spannableVaueKey
            ).toString()
        } else {
            getStrings(spannableStringRes) to THYAppData.getInstance()
                .getWebUrl(spannableVaueKey)!!.url
        }
        // FRWebPage receives this class name and the key along with the title and URL.
        showFragment(
            FRWebPage.newInstance(
                title,
                url,
                true,
                FRPaymentDetails::class.java.name,
                spannableVaueKey
            )
        )
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Errors are routed by service method id. Payment method, check-can-purchase and
        // cancel-all errors get their own handling, and any other service falls back to the base
        // error display.
        when (errorModel.serviceMethod) {
            ServiceMethod.GET_PAYMENT_METHOD.methodId -> handleGetPaymentMethodError(errorModel)
            ServiceMethod.CHECK_CAN_PURCHASE.methodId -> handleCheckCanPurchaseError(errorModel)
            ServiceMethod.GET_CANCEL_ALL_METHODS.methodId -> handleGetCancelAllMethodsError(
                errorModel
            )

            else -> super.showError(errorModel)
        }
    }

    private fun handleGetCancelAllMethodsError(errorModel: ErrorModel) {
        // When the OTP cache has expired, the approval code is marked unavailable. Entries are
        // then popped from the top down to the flight selection screen, and index 0 is never
        // popped. For example, with five entries and flight selection at index 2, the loop pops
        // twice and stops.
        if (errorModel.statusCode == StatusCode.OTP_CACHE_EXPIRED.code) {
            viewModel.setCancelApprovalCodeAvailable(false)
            val fragmentManager = fragmentManager!!
            // popBackStack is asynchronous, so the stack read on each turn is still unchanged. The
            // loop therefore only counts how many pops to queue before it reaches flight
            // selection.
            for (i in fragmentManager.backStackEntryCount - 1 downTo 1) {
                if (fragmentManager.getBackStackEntryAt(i).name == FRFlightSelection::class.java.simpleName) {
                    break
                }
                fragmentManager.popBackStack()
            }
        }

        // Any cancel-all error, expired OTP or not, clears the wallet refund choice.
        viewModel.setWalletRefundOfferSelected(false)
    }

    private fun handleCheckCanPurchaseError(errorModel: ErrorModel) {
        // Shows the award payment error. Its positive button opens the buy-miles screen and
        // finishes the current activity, which ends the whole reissue flow.
        DialogUtils.showAwardPaymentErrorDialog(
            context,
            false,
            errorModel,
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    startActivity(ACMiles.newIntentForBuyMiles(requireContext(), true))
                    activity?.finish()
                }
            })
    }

    private fun handleGetPaymentMethodError(errorModel: ErrorModel) {
        // The payment fail screen is told whether retrying is denied, and it gets the primary and
        // secondary descriptions.
        val allowTryAgain = errorModel.statusCode == StatusCode.FAILED_PAYMENT_ALLOW_TRY_AGAIN.code
        val denyTryAgain =
            errorModel.statusCode == StatusCode.FAILED_PAYMENT_DONT_ALLOW_TRY_AGAIN.code
        // The IRR log carries the error description when the view model says this flow sends the
        // log.
        if (viewModel.isSendIRREventLog()) sendIrrEventLogRequest(
            errorModel.statusDesc,
            viewModel.getReissueType()
        )
        showFragment(
            FRPaymentFail.newInstance(
                denyTryAgain, errorModel.statusDesc,
                errorModel.secondaryDesc.ifEmpty { "" }, true
            )
        )
    }

    @Subscribe
    fun onResponse(getCancelFlightResponse: GetCancelFlightResponse?) {
        // The home refresh event is posted even when the response or its info is null. Navigation
        // happens only when info is present.
        BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
        if (getCancelFlightResponse != null && getCancelFlightResponse.info != null) {
            // Saves the updated reservation locally, with an empty surname when none came back.
            // The label and IRR state is then copied into the view model before the manage booking
            // screen is opened.
            SavedReservationPreferencesUtil.saveReservationOnDevice(
                getCancelFlightResponse.info,
                getCancelFlightResponse.info.surname.ifNull { "" },
                false
            )
            viewModel.setEmdRefundLabelInfo(getCancelFlightResponse.info.emdRefundLabelInfo)
            viewModel.setVolEmdRelocateLabelInfo(getCancelFlightResponse.info.volEmdRelocateLabelInfo)
            viewModel.setPaidForReissue(false)
            viewModel.setIRRType(getCancelFlightResponse.info.irrType)
            showFragment(
                FRManageBooking.newInstance(
                    getCancelFlightResponse.info,
                    null,
                    FlowStarterModule.REISSUE, null
                )
            )
        }
    }

    @Subscribe
    fun onResponse(getCancelAllMethodsResponse: GetCancelAllMethodsResponse) {
        // A full cancellation stores the EMD label and the cancelled flights for the thank-you
        // screen, refreshes home, navigates, and then sends the success analytics event.
        viewModel.setEmdLabelInfo(getCancelAllMethodsResponse.info.emdRefundLabelInfo)
        viewModel.setCancelledFlightInfo(getCancelAllMethodsResponse.info.originDestinationOptionList)
        BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject())
        showFragment(FRFullRefundThankYou.newInstance())
        sendGTMEvent("My_Trips_Pnr_Cancel_Flight_Successful")
    }

    @Subscribe
    fun onResponse(getFlightDetailResponse: GetFlightDetailResponse?) {
        // The dialog opens only when the response carries flight detail info. Otherwise the reply
        // is silently ignored.
        if (getFlightDetailResponse != null && getFlightDetailResponse.flightDetailInfo != null) {
            showFragment(
                FRFlightDetailDialog.newInstance(
                    getFlightDetailResponse.flightDetailInfo
                )
            )
        }
    }

    @Subscribe
    fun onResponse(checkCanPurchaseResponse: CheckCanPurchaseResponse?) {
        if (checkCanPurchaseResponse != null) {
            // The purchase check passed. Miles-for-taxes goes to mile confirmation, and everything
            // else continues as if the check had not been needed.
            if (viewModel.isTaxWithMiles()) {
                showFragment(FRAwardReissueMileConfirmation.newInstance())
            } else {
                handlePaymentOrRefund()
            }
        }
    }

    override fun onClickedFlightDetail(option: THYOriginDestinationOption?) {
        // The option must be non-null. A null from the adapter throws here.
        getFlightDetail(option!!)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Toggles the passenger list and swaps its label. The arrow turns 0 to 180 when
            // opening and 180 to 360 when closing, so it comes back to its start angle.
            binding.frReissueRlPassengerCount -> {
                if (binding.frReissueLlTravelerPassenger.isExpanded) {
                    binding.frReissueTvViewPassengerList.text =
                        Strings.getString(R.string.ViewPassengerList)
                    binding.frReissueLlTravelerPassenger.collapse(true)
                    Utils.rotateView(binding.frReissueImArrow, 180, 360)
                } else {
                    Utils.rotateView(binding.frReissueImArrow, 0, 180)
                    binding.frReissueTvViewPassengerList.text =
                        Strings.getString(R.string.ClosePassengerList)
                    // Made visible before expanding, so the expand animation has a laid-out view
                    // to grow.
                    binding.frReissueLlTravelerPassenger.visible()
                    binding.frReissueLlTravelerPassenger.expand(true)
                }
            }

            binding.frPaymentDetailsBtnContinue -> {
                // Shake the first required checkbox that is shown but not checked
                if (binding.frPaymentDetailsClAcceptWalletOffer.visibility == View.VISIBLE && !binding.frPaymentDetailsCbAcceptWalletOffer.isChecked) {
                    val animator = ObjectAnimator.ofFloat(
                        binding.frPaymentDetailsCbAcceptWalletOffer,
                        "translationX",
                        0f,
                        25f,
                        -25f,
                        25f,
                        -25f,
                        15f,
                        -15f,
                        6f,
                        -6f,
                        0f
                    ).setDuration(200)
                    animator.start()
                    binding.frPaymentDetailsCbAcceptWalletOffer.visibility = View.VISIBLE
                    return
                } else if (viewModel.getTotalPassengerCount() > 1 && binding.frPaymentDetailsClAllPassengersWillBeAffected.visibility == View.VISIBLE && !binding.frPaymentDetailsCbAllPassengersWillBeAffected.isChecked) {
                    val animator = ObjectAnimator.ofFloat(
                        binding.frPaymentDetailsCbAllPassengersWillBeAffected,
                        "translationX",
                        0f,
                        25f,
                        -25f,
                        25f,
                        -25f,
                        15f,
                        -15f,
                        6f,
                        -6f,
                        0f
                    ).setDuration(200)
                    animator.start()
                    binding.frPaymentDetailsCbAllPassengersWillBeAffected.visibility = View.VISIBLE
                    return
                } else if ((binding.frPaymentDetailsClTermsAndConditions.visibility == View.VISIBLE) && (!binding.frPaymentDetailsCbTermsAndConditions.isChecked)) {
                    val animator = ObjectAnimator.ofFloat(
                        binding.frPaymentDetailsCbTermsAndConditions,
                        "translationX",
                        0f,
                        25f,
                        -25f,
                        25f,
                        -25f,
                        15f,
                        -15f,
                        6f,
                        -6f,
                        0f
                    ).setDuration(200)
                    animator.start()
                    binding.frPaymentDetailsCbTermsAndConditions.visibility = View.VISIBLE
                    return
                }

                // If the payment is for an award ticket, check if the user can purchase with miles
                if (viewModel.isAwardTicketPayment() && (viewModel.grandTotal?.amount.getOrZero() > 0.0 || viewModel.grandMile?.amount.getOrZero() > 0.0)) {
                    // Miles-for-taxes sends the grand total to the purchase check, and other award
                    // payments send the grand mile amount. The result arrives in
                    // onResponse(CheckCanPurchaseResponse) or in onError.
                    if (viewModel.isTaxWithMiles()) {
                        enqueue(viewModel.sendCheckCanPurchase(viewModel.grandTotal!!.amount))
                    } else {
                        enqueue(viewModel.sendCheckCanPurchase(viewModel.grandMile!!.amount))
                    }
                } else {
                    // If checks passed handle payment or refund
                    handlePaymentOrRefund()
                }
            }

            binding.frPaymentDetailsLlNewHeader -> {
                // The arrow direction is chosen from the list state before toggle runs. An
                // expanded list turns the arrow 0 to 180 as it collapses.
                if (binding.frReissueElNewFlightList.isExpanded) {
                    Utils.rotateView(binding.frReissueIvNewFlightExpander, 0, 180)
                } else {
                    Utils.rotateView(binding.frReissueIvNewFlightExpander, 180, 360)
                }
                binding.frReissueElNewFlightList.toggle()
            }

            binding.frPaymentDetailsLlOldHeader -> {
                if (binding.frReissueElNewFlightList.isExpanded) {
                    Utils.rotateView(binding.frReissueIvOldFlightExpander, 0, 180)
                } else {
                    Utils.rotateView(binding.frReissueIvOldFlightExpander, 180, 360)
                }
                binding.frReissueElNewFlightList.toggle()
            }
        }
    }

    /**
     * A refund first shows a warning with the cancel message. Continue then goes to payment when
     * isGoToPayment is set, and otherwise sends the cancel request. The last argument is true for
     * award or wallet flows.
     */
    fun handlePaymentOrRefund() {
        if (viewModel.isRefund) {
            DialogUtils.showDGWarning(
                context,
                viewModel.getCancelMessageText(),
                R.drawable.ic_irr_refund,
                R.string.Information,
                Strings.getString(R.string.Continue),
                Strings.getString(R.string.Cancel),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        if (viewModel.isGoToPayment) goToPaymentPage()
                        else sendPaymentOrCancelRequest()
                    }
                },
                viewModel.isAward || viewModel.isWalletFlow()
            )
        } else {
            // Only an amount of exactly 0.0 asks for a no-payment confirmation before sending the
            // request. A null grandTotal makes this false and falls through to the branches below.
            if ((viewModel.grandTotal?.amount == 0.0)) {
                DialogUtils.showDGCancelConfirmation(
                    context, getStrings(R.string.NoPaymentConfirmation),
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            sendPaymentOrCancelRequest()
                        }
                    })
            } else {
                // Award cancellations still go to the payment page, ticketed non-award
                // cancellations send the cancel request at once, and every other case goes to
                // payment.
                if (viewModel.getReissueType() === ReissueType.CANCEL_FLIGHT && viewModel.isAward) goToPaymentPage()
                else if (viewModel.getReissueType() === ReissueType.CANCEL_FLIGHT && viewModel.isTicketed()) sendPaymentOrCancelRequest()
                else goToPaymentPage()
            }
        }
    }

    override fun onDestroyView() {
        context?.let {
            // Clears Glide's in-memory cache, which is app-wide, when the view holding the card
            // logos goes away. This runs before super tears down the view.
            Glide.get(it)
                .clearMemory()
        }
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        // The layout this fragment uses for its view.
        return R.layout.fr_reissue_payment_details
    }
}
