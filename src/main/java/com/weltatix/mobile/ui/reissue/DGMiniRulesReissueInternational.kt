/*
 * Shows a dialog with the fare mini-rules for one flight option in a reissue flow: a flight
 * header, reissue and refund penalty rows, minimum and maximum stay rows, additional rules,
 * baggage and miles. newInstance puts the rules and the option position on a new instance.
 * onDialogViewCreated then loads the page data into the view model, creates the inflater and fills
 * each section in turn. Penalty and stay rows are inflated from one of two row layouts, chosen per
 * item, and appended to their LinearLayout. Every info or question icon opens a warning dialog
 * through onInfoClick.
 */
package com.weltatix.mobile.ui.reissue

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.databinding.DgMiniRulesReissueInternationalBinding
import com.weltatix.mobile.databinding.ListAdapterFareRulesIconBinding
import com.weltatix.mobile.databinding.ListAdapterFareRulesPriceBinding
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYGetReservationMiniRules
import com.weltatix.mobile.ui.reissue.viewmodel.DGMiniRulesReissueInternationalViewModel
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.extensions.setVisibility

import java.util.Calendar

/**
 * The click listener interface is used only for the close icon; every other tap handler is a
 * lambda that calls onInfoClick.
 */
class DGMiniRulesReissueInternational : BindableBaseDialogFragment<DgMiniRulesReissueInternationalBinding>(),
    View.OnClickListener {

    private var brand: String? = null
    /**
     * Set in onDialogViewCreated before setUI runs; all row-building methods use it, so reading it
     * any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var inflater : LayoutInflater
    private val viewModel by viewModels<DGMiniRulesReissueInternationalViewModel>()
    /**
     * Replaced in onDialogViewCreated by the cast page data; the view model receives the same
     * object.
     */
    private var pageDataReissue = PageDataReissue()
    /**
     * Starts as an empty rules object and is replaced by newInstance; every setup method reads it.
     */
    private var miniRules = THYGetReservationMiniRules()
    /**
     * Index into the view model's current flights. The default -1 makes getOrNull return null, so
     * the flight header stays unfilled.
     */
    private var selectedOptionPosition = -1

    companion object {
        fun newInstance(
            miniRules: THYGetReservationMiniRules,
            brand: String?,
            selectedOptionPosition: Int = -1
        ) = DGMiniRulesReissueInternational().apply {
            // These properties are assigned directly on the new instance inside apply, not passed
            // through a constructor.
            this.miniRules = miniRules
            this.brand = brand
            this.selectedOptionPosition = selectedOptionPosition
        }
    }

    /**
     * Builds a Calendar from the first segment's departure date and hands it to the date view; the
     * time-of-day fields keep the values from Calendar.getInstance().
     */
    private fun setupFlightDate(flightSegment: THYBookingFlightSegment) {
            val calendar = Calendar.getInstance()
            // Date parts are ordered day-month-year
            val dateDecode = DateUtil.getDateWithoutTime((flightSegment.departureDate))
            val parts = dateDecode.split("-")
            // Arguments go in year, month, day order, so parts are taken as index 2, 1, 0. The
            // month has 1 subtracted because Calendar months start at zero: a month part of 1
            // becomes 0 (January). A part that is not a number throws NumberFormatException, and a
            // string with fewer than three parts throws IndexOutOfBoundsException.
            calendar.set(parts[2].toInt(), parts[1].toInt()-1, parts.first().toInt())
            binding.dgMiniRulesReissueInternationalFDate.setCalendar(calendar)

    }


    override fun onDialogViewCreated() {

        // The cast throws ClassCastException if the page data is not a PageDataReissue; the view
        // model must hold it before setupFlightPart asks it for the current flights.
        pageDataReissue = getPageData() as PageDataReissue
        viewModel.pageDataReissue = pageDataReissue
        inflater = LayoutInflater.from(baseActivity)

        // Must run after inflater is set, because the row builders inflate with it.
        setUI()
        setListeners()
    }

    /**
     * Each section reads only miniRules or the view model and hides or shows its own views, so the
     * calls below do not depend on one another's results.
     */
    private fun setUI() {
        setupFlightPart()
        setupReissuePart()
        setupStayTimesPart()
        setupRefundPart()
        setupAdditionalInfoPart()
        setupBaggagePart()
        setupMilesPart()

    }

    private fun setupFlightPart(){
        // getOrNull makes a negative or out-of-range position yield null instead of throwing,
        // which skips the whole header.
        val orderedFlight = viewModel.currentFlights().getOrNull(selectedOptionPosition)
        orderedFlight?.flightSegments?.let { flightSegments ->
            val firstFlightSegment = flightSegments.firstOrNull()
            val lastFlightSegment = flightSegments.lastOrNull()

            firstFlightSegment?.let {
                setupFlightDate(firstFlightSegment)
            }

            // The origin comes from the first segment and the destination from the last, so a
            // connecting trip shows its end points. With one segment both are the same segment,
            // and with an empty list both are null.
            setupFlightDetails(firstFlightSegment, lastFlightSegment)
        }
    }

    private fun setupFlightDetails(firstFlightSegment: THYBookingFlightSegment?, lastFlightSegment: THYBookingFlightSegment?) {
        binding.dgMiniRulesReissueInternationalTvFromCode.setText(firstFlightSegment?.departureAirportCode)
        binding.dgMiniRulesReissueInternationalTvFromAirport.setText(firstFlightSegment?.departureAirportName)
        binding.dgMiniRulesReissueInternationalTvToCode.setText(lastFlightSegment?.arrivalAirportCode)
        binding.dgMiniRulesReissueInternationalTvToAirport.setText(lastFlightSegment?.arrivalAirportName)
        // The class title is made visible only when the first segment has a brand name; otherwise
        // its visibility comes from the layout.
        firstFlightSegment?.brandName?.let { brandName ->
            binding.dgMiniRulesReissueInternationalTvRebookClassTitle.apply {
                visible()
                text = brandName
            }
        }
    }

    private fun setupReissuePart() {
        // The section appears only when the penalty list is non-empty. With a null or empty list,
        // neither the container nor the info button is touched.
        miniRules.reissuePenaltyItemList.takeIf { it.isNotNullAndEmpty() }?.let { reissuePenaltyItems ->
            binding.dgMiniRulesReissueInternationalLlReissueContainer.visible()

            miniRules.reissueInfoMessage?.takeIf { it.isNotNullAndEmpty() }?.let { message ->
                binding.dgMiniRulesReissueInternationalBtnReissueInfo.apply {
                    visible()
                    setOnClickListener {
                        onInfoClick(Strings.getString(R.string.Reissue), message)
                    }
                }
            }

            reissuePenaltyItems.forEach { reissuePenaltyItem ->

                val binding = if (reissuePenaltyItem.feeExist.getOrFalse()) {
                    // Inflated with attachToRoot false and added by hand below, so every row is
                    // appended in list order.
                    ListAdapterFareRulesPriceBinding.inflate(inflater, this.binding.dgMiniRulesReissueInternationalLlRebook, false).apply {
                        itemFareRulesPriceTvFare.text = reissuePenaltyItem.paymentTitle
                        itemFareRulesPriceTvTotal.text = reissuePenaltyItem.baseFare?.let { PriceUtil.getSpannableAmount(it) }
                        showQuestionMarkForNoShow(reissuePenaltyItem.paymentTitle.orEmpty(), itemFareRulesIvQuestion)
                    }
                } else {
                    ListAdapterFareRulesIconBinding.inflate(inflater, this.binding.dgMiniRulesReissueInternationalLlRebook, false).apply {
                        itemFareRulesIconTvFare.text = reissuePenaltyItem.paymentTitle
                        itemFareRulesIconImFare.text = reissuePenaltyItem.paymentDesc
                        showQuestionMarkForNoShow(reissuePenaltyItem.paymentTitle.orEmpty(), itemFareRulesIvQuestion)
                    }
                }

                // Rows are only ever appended; running this method again would add the same rows a
                // second time.
                this.binding.dgMiniRulesReissueInternationalLlRebook.addView(binding.root)
            }
        }
    }

    private fun setupStayTimesPart() {
        val linearLayout = binding.dgMiniRulesReissueInternationalLlStayTime
        // Hidden first; getStayTime makes the container visible again as soon as one stay row is
        // built.
        binding.dgMiniRulesReissueInternationalLlStayTimeContainer.gone()
        miniRules.apply {

            // Inside apply, these names resolve to the properties of miniRules.
            if (minMaxStayInfoMessage.isNotNullAndEmpty()) {
                binding.dgMiniRulesReissueInternationalBtnStayTimeInfo.apply {
                    visible()
                    setOnClickListener {
                        onInfoClick(Strings.getString(R.string.MiniRuleMinMaxStayTitle), minMaxStayInfoMessage.orEmpty())
                    }
                }
            }

            // The maximum stay row is added before the minimum stay row, and each row is added
            // only when its exists flag is true.
            if (maxStayDateExist.getOrFalse()) linearLayout.addView(
                getStayTime(
                    linearLayout,
                    inflater,
                    maxStayDateTitle,
                    maxStayDate,
                    maxStayInfoMessage
                )
            )

            if (minStayDateExist.getOrFalse()) linearLayout.addView(
                getStayTime(
                    linearLayout,
                    inflater,
                    minStayDateTitle,
                    minStayDate,
                    minStayInfoMessage
                )
            )
        }
    }

    /**
     * Makes the stay container visible as a side effect. The layout choice is the reverse of the
     * penalty rows: without an info message the price row is used, with one the icon row. For
     * example, a null infoMessage picks the price row, and showQuestionMarkForStayTimes then hides
     * its icon because the message is empty.
     */
    private fun getStayTime(layout: LinearLayout, inflater: LayoutInflater, title: String? = "", value: String? = "", infoMessage: String? = ""): View {
        binding.dgMiniRulesReissueInternationalLlStayTimeContainer.visible()
        val binding = if (infoMessage.isNullOrEmpty()){
            ListAdapterFareRulesPriceBinding.inflate(inflater, layout, false).apply {
                itemFareRulesPriceTvFare.text = title.orEmpty()
                itemFareRulesPriceTvTotal.text = value.orEmpty()

                showQuestionMarkForStayTimes(title, infoMessage, itemFareRulesIvQuestion)
            }

        } else {
            ListAdapterFareRulesIconBinding.inflate(inflater, layout, false).apply {
                itemFareRulesIconTvFare.text = title.orEmpty()
                itemFareRulesIconImFare.text = value.orEmpty()

                showQuestionMarkForStayTimes(title, infoMessage, itemFareRulesIvQuestion)
            }
        }

        return binding.root
    }

    private fun setupRefundPart() {
        // The refund info button is set up before, and apart from, the check on the refund item
        // list.
        miniRules.refundInfoMessage.takeIf { it.isNotNullAndEmpty() }?.let { message ->
            binding.dgMiniRulesReissueInternationalBtnRefundInfo.apply {
                visible()
                setOnClickListener{
                    onInfoClick(Strings.getString(R.string.Refund), message)
                }
            }
        }

        // Same row logic as the reissue section, but the rows are appended to the refund layout.
        miniRules.refundPenaltyItemList.takeIf { it.isNotNullAndEmpty() }?.let { refundPenaltyItems ->
            binding.dgMiniRulesReissueInternationalLlRefundContainer.visible()
            refundPenaltyItems.forEach { refundPenaltyItem ->

                val binding = if (refundPenaltyItem.feeExist.getOrFalse()) {
                    ListAdapterFareRulesPriceBinding.inflate(inflater, this.binding.dgMiniRulesReissueInternationalLlRefund, false).apply {
                        itemFareRulesPriceTvFare.text = refundPenaltyItem.paymentTitle
                        itemFareRulesPriceTvTotal.text = refundPenaltyItem.baseFare?.let { PriceUtil.getSpannableAmount(it) }
                        showQuestionMarkForNoShow(refundPenaltyItem.paymentTitle.orEmpty(), itemFareRulesIvQuestion)
                    }
                } else {
                    ListAdapterFareRulesIconBinding.inflate(inflater, this.binding.dgMiniRulesReissueInternationalLlRefund, false).apply {
                        itemFareRulesIconTvFare.text = refundPenaltyItem.paymentTitle
                        itemFareRulesIconImFare.text = refundPenaltyItem.paymentDesc
                        showQuestionMarkForNoShow(refundPenaltyItem.paymentTitle.orEmpty(), itemFareRulesIvQuestion)
                    }
                }

                this.binding.dgMiniRulesReissueInternationalLlRefund.addView(binding.root)
            }
        }
    }

    /**
     * The icon shows only when both title and message are non-empty; tapping it uses the same
     * title for the dialog.
     */
    private fun showQuestionMarkForStayTimes(title: String? = "", message: String? = "", binding: AppCompatImageView) {
        if (title.isNotNullAndEmpty() && message.isNotNullAndEmpty()) {
            binding.apply {
                visible()
                setOnClickListener { onInfoClick(title.orEmpty(), message.orEmpty()) }
            }
        } else binding.gone()
    }

    /**
     * The match is case-sensitive: a title containing "No-show" shows the icon, while "no-show"
     * hides it. The dialog text is always the same fixed string resource.
     */
    private fun showQuestionMarkForNoShow(title: String, iconBinding : AppCompatImageView) {
        if (title.contains("No-show")) iconBinding.apply {
            visible()
            setOnClickListener{onInfoClick("No-show", Strings.getString(R.string.NoShowInfoFareRules))}
        }
        else iconBinding.gone()
    }

    private fun setupAdditionalInfoPart() {
        // The message is rendered as HTML; with no message, the container keeps its layout
        // visibility.
        miniRules.additionalRuleMessage.takeIf { it.isNotNullAndEmpty() }?.let { message ->
            binding.dgMiniRulesReissueInternationalClAdditionalInfoContainer.apply {
                visible()
                binding.dgMiniRulesReissueInternationalTvAdditionalRuleMessageInfo.apply {
                    text = StringsUtil.getHtmlText(message)
                }
            }
        }
    }

    private fun setupBaggagePart() {
        // Each row message is kept only when the text is non-empty and its flag is true; otherwise
        // it becomes null and that row is skipped.
        val cabinBaggageMessage = miniRules.carryOnBaggageMessage.takeIf { it.isNotNullAndEmpty() && miniRules.carryOnBaggage }
        val checkedBaggageMessage = miniRules.checkedBaggageMessage.takeIf { it.isNotNullAndEmpty() && miniRules.checkedBaggage }
        val baggageMessage = miniRules.baggageInfoMessage.takeIf { it.isNotNullAndEmpty() }
        with(binding.dgMiniRulesReissueInternationalClBaggageContainer) {
            // Container visibility is based on the raw messages, not the flags. A carry-on message
            // with carryOnBaggage false still shows the container, but without that row.
            listOf(miniRules.carryOnBaggageMessage, miniRules.checkedBaggageMessage, miniRules.baggageInfoMessage).also {
                if (it.all { it.isNullOrEmpty() }) {
                    gone()
                } else {
                    visible()
                }
            }

        }

        cabinBaggageMessage?.let {
            binding.dgMiniRulesReissueInternationalClCabinBaggageAllowanceContainer.apply {
                visible()
            }

            binding.dgMiniRulesReissueInternationalVCabinBaggageAllowanceTopLine.apply {
                visible()
            }

            binding.dgMiniRulesReissueInternationalTvCabinBaggageRule.apply {
                setVisibility(it.isNotNullAndEmpty())
                text = it
            }
        }

        checkedBaggageMessage?.let {
            binding.dgMiniRulesReissueInternationalClBaggageAllowanceFareRules.apply {
                visible()
            }

            binding.dgMiniRulesReissueInternationalVBaggageAllowanceFareRulesTopLine.apply {
                visible()
            }

            binding.dgMiniRulesReissueInternationalTvCheckedBaggageMessage.apply {
                setVisibility(it.isNotNullAndEmpty())
                text = it
            }
        }

        // The info icon appears only when the general baggage message is non-empty.
        baggageMessage?.let {
            binding.dgMiniRulesReissueInternationalIvBaggageInfo.apply {
                visible()
                setOnClickListener {
                    onInfoClick(Strings.getString(R.string.BaggageAllowanceFareRules), baggageMessage)

                }
            }
        }
    }

    private fun setupMilesPart() {
        // The section is hidden when there is no info message and neither promo nor status
        // miles apply. With an info message it stays visible even when both flags are false.
        if (miniRules.mileInfoMessage.isNullOrEmpty() && !miniRules.promoMile.getOrFalse() && !miniRules.statuMile.getOrFalse()){
            binding.dgMiniRulesReissueInternationalClMilesContainer.gone()
        }else{
            binding.dgMiniRulesReissueInternationalClMilesContainer.visible()
            // The promo-mile block, its top line and its amount text all follow promoMile.
            binding.dgMiniRulesReissueInternationalClMileFareRule.setVisibility(miniRules.promoMile.getOrFalse())
            binding.dgMiniRulesReissueInternationalVMileFareRuleTopLine.setVisibility(miniRules.promoMile.getOrFalse())
            binding.dgMiniRulesReissueInternationalTvMileFare.apply {
                setVisibility(miniRules.promoMile.getOrFalse())
                // For example, an amount of 500 gives "500" followed by a space and the Miles
                // string.
                text = "${miniRules.promoMileAmount} ${Strings.getString(R.string.Miles)}"
            }

            // The status-mile text is set whatever the flag, but its container follows statuMile,
            // so the text shows only when that flag is true.
            binding.dgMiniRulesReissueInternationalClStatuMileFareRuleContainer.setVisibility(miniRules.statuMile.getOrFalse())
            binding.viedgMiniRulesReissueInternationalVStatuMileFareRuleTopLine.setVisibility(miniRules.statuMile.getOrFalse())
            binding.dgMiniRulesReissueInternationalTvStatuMileFare.apply {
                text = "${miniRules.statuMileAmount} ${Strings.getString(R.string.StatusMileTextFareRules)}"

            }

            // The info icon appears only when the message is non-empty, even though a non-empty
            // message alone keeps the section visible.
            miniRules.mileInfoMessage.takeIf { it.isNotNullAndEmpty() }?.let{ mileInfoMessage->
                binding.dgMiniRulesReissueInternationalIvMileInfo.apply {
                    visible()
                    setOnClickListener{
                        onInfoClick(Strings.getString(R.string.MilesEarnedFareRules), mileInfoMessage)
                    }
                }
            }
        }
    }

    private fun setListeners() {
        // Only the close icon is routed through onClick.
        binding.dgMiniRulesReissueInternationalIvClose.setOnClickListener(this)
    }

    /**
     * Every info icon uses this method; it opens a warning dialog with the given title and text,
     * using the fragment's context.
     */
    private fun onInfoClick(messageTitle : String, messageContent : String) {
        DialogUtils.showWarningDialog(
            context, messageTitle, messageContent, true
        )
    }

    override fun onClick(v: View?) {
        // Compares the tapped view by equality with the close icon; taps on other views are
        // ignored.
        if (v == binding.dgMiniRulesReissueInternationalIvClose) {
            dismiss()
        }
    }

    /**
     * Returns the layout resource for this dialog, which DgMiniRulesReissueInternationalBinding is
     * generated from.
     */
    override fun getCustomLayoutId() = R.layout.dg_mini_rules_reissue_international
}
