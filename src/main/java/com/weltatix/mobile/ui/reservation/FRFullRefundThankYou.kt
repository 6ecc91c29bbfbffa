/*
 * Shows the confirmation screen after a full refund and lets the user save it as an image.
 * onViewCreated casts the page data to PageDataReissue and hands it to the fragment-scoped view
 * model. Every later model call reads that state, so the assignment must come first. The ticketing
 * price text can be written up to four times, and the last branch that matches wins: refund total,
 * then RHS paid amount, then award total, then wallet grand total. Card payment rows are inflated
 * into a holder, and tapped cancelled flights come back through onClickedFlightDetail.
 */
package com.weltatix.mobile.ui.reservation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrFullRefundThankYouBinding
import com.weltatix.mobile.dialog.DGBookingShareCapture
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.reissue.FRReissueBaseNew
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.OnFlightDetailClickListenerToFragment
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.L
import java.io.IOException

/**
 * Implements OnFlightDetailClickListenerToFragment so the cancelled-flight adapter can report
 * flight taps back to this fragment.
 */
class FRFullRefundThankYou: FRReissueBaseNew<FrFullRefundThankYouBinding>(), OnFlightDetailClickListenerToFragment {

    /**
     * viewModels() scopes the model to this fragment, so it survives configuration changes but is
     * cleared when the fragment is removed.
     */
    private val model: FRFullRefundThankYouViewModel by viewModels()

    /**
     * Back calls clearBackStack instead of the default single pop.
     */
    override fun onBackPressed() {
        clearBackStack()
    }

    companion object {

        @JvmStatic
        fun newInstance(): FRFullRefundThankYou {
            val fragment = FRFullRefundThankYou()
            // An empty Bundle is attached so that arguments is non-null even though nothing is
            // passed.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if pageData is any other type; it must run before the model
        // calls below, which depend on pageDataReissue.
        pageDataReissue = pageData as PageDataReissue
        model.pageDataReissue = pageDataReissue
        model.updateSavedReservation()

        // For award flows the cancelled-flight section is shown even when the cancelled list is
        // null or empty.
        if (model.cancelledFlightInfoList().isNotNullAndEmpty() || model.isAward()) {
            binding.frRefundMethodsClCancelledFlights.visibility = View.VISIBLE
            setCancelledFlightInformation()
        }

        // This is the first of several writes to the same price text; later RHS, award and wallet
        // branches overwrite it.
        if (model.isRefund()) {
            binding.frReservationOptionThankYouTvTicketingPrice.text = model.refundTotal
        }

        // A null request means no IRR event is sent.
        model.sendIRREventLogRequest()?.let {
            enqueue(it)
        }

        binding.layoutGenericThankYouTvPnr.text = model.getPnrForPnrDivideFlow()
        binding.layoutGenericThankYouTvTransactionTitle.text = model.transactionTitle

        setPaymentItems()

        if (model.isRHS()) {
            setRHSrefund()
        }

        if (model.isAward()) {
            binding.run {
                frReservationOptionThankYouTvTicketingPrice.text = model.refundTotal
            }
        }

        binding.layoutGenericThankYouTvThankYouTitle.text = model.thankYouTitle

        // The label is rendered as HTML in legacy mode, so its markup is formatted rather than
        // shown as raw tags.
        if (pageDataReissue.emdRefundLabelInfo != null && pageDataReissue.emdRefundLabelInfo.label != null) {
            binding.frReservationOptionThankYouClCancelEmdInfo.visible()
            binding.frReservationOptionThankYouTvCancelEmdInfoText.text =
                HtmlCompat.fromHtml(
                    pageDataReissue.emdRefundLabelInfo.label.toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }

        // The wallet total replaces any earlier price only when the wallet offer exists and was
        // selected.
        if (pageDataReissue.walletRefundOfferInfo != null) {
            if (pageDataReissue.isWalletRefundOfferSelected) {
                binding.frReservationOptionThankYouTvTicketingPrice.text =
                    model.walletRefundGrandTotalText
            }
        }

        binding.run {
            frFullRefundThankYouBtnOtherOptions.setOnClickListener {
                onClickedOptions()
            }
        }
    }

    /**
     * Does nothing when the grand total is null; for flows that are neither refund nor RHS it
     * hides the card block.
     */
    private fun setPaymentItems() {
        if (model.getGrandTotal() != null) {
            if (model.isRefund() || model.isRHS()) {
                val inflater: LayoutInflater =
                    requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                model.paymentItems?.let { paymentItemList ->
                    for (paymentItem in paymentItemList) {
                        // Non-card payments are skipped; card details are listed for the rest
                        if (paymentItem.paymentType == PaymentType.EFT.type
                            || paymentItem.paymentType == PaymentType.INTERNET_BANKING.type
                            || paymentItem.paymentType == PaymentType.RESERVATION.type
                        ) {
                            continue
                        } else if (paymentItem.paymentType == PaymentType.AWARD_WITH_MIL.type) {
                            continue
                        } else {
                            // Inflated without a parent, so the row is only attached by the
                            // addView call below, after the skip checks.
                            val view = inflater.inflate(R.layout.fr_reissue_payment_details_item, null)
                            val tvCardNumberText =
                                view.findViewById<TextView>(R.id.frReissue_tvCardNumberText)
                            val ivCardLogo = view.findViewById<ImageView>(R.id.frReissue_ivCardLogo)
                            val tvCardDescription =
                                view.findViewById<TextView>(R.id.frReissue_tvCardDescription)

                            // The number is masked only when it is non-empty and the model allows
                            // it; otherwise the text is cleared so no stale value shows.
                            if (!paymentItem.cardNumber.isNullOrEmpty() && model.shouldShowCardNumber(
                                    paymentItem
                                )
                            ) {
                                tvCardNumberText.text =
                                    StringsUtil.maskCreditCardNumber(paymentItem.cardNumber)
                            } else {
                                tvCardNumberText.text = null
                            }
                            tvCardDescription.visibility =
                                if (paymentItem.cardDescription != null) View.VISIBLE else View.GONE
                            tvCardDescription.text = paymentItem.cardDescription

                            // The logo entry is looked up by the model's card key; Glide loads it
                            // only when that entry has a non-empty URL.
                            val thyWebInfo = THYAppData.getInstance().getWebUrl(model.getCardKey(paymentItem))

                            thyWebInfo?.let {
                                if (!it.url.isNullOrEmpty()) {
                                    Glide.with(requireContext()).load(thyWebInfo.url).into(ivCardLogo)
                                }
                            }

                            // An item with no number, no description and no logo URL entry is
                            // skipped, and hides the card block only while no row has been added.
                            if (paymentItem.cardNumber == null && paymentItem.cardDescription == null) {
                                if (thyWebInfo == null) {
                                    if (binding.frReissueLlPaymentItemHolder.childCount == 0) binding.frReservationOptionThankYouClCardInfo.gone()
                                    continue
                                }
                            }

                            // Once any row has been added, childCount is above zero, so a later
                            // skipped item can no longer hide this block.
                            binding.frReservationOptionThankYouClCardInfo.visible()
                            binding.frReissueLlPaymentItemHolder.addView(view)
                        }
                    }
                }
            } else {
                binding.frReservationOptionThankYouClCardInfo.gone()
            }
        }
    }

    /**
     * Runs only when reservationDetailInfo() is non-null; the paid amount is formatted with a null
     * second argument.
     */
    private fun setRHSrefund() {
        model.reservationDetailInfo()?.let {
            binding.run {
                frReservationOptionThankYouTvTicketingPrice.text =
                    PriceUtil.getSpannableAmountWithMile(
                        model.getReservationDetailInfo()?.paidAmount,
                        null
                    )
            }
        }
    }

    /**
     * isExpanded is read before toggle(), so the arrow turns 180→360 when collapsing an open list
     * and 0→180 when opening a closed one.
     */
    private fun setCancelledFlightInformation() {
        model.setFlightAdapter()
        binding.frRefundMethodsClCancelledFlightHeader.setOnClickListener {
            if (binding.frRefundMethodsElCancelledFlightList.isExpanded) {
                Utils.rotateView(
                    binding.frReissueIvCancelledFlightExpander,
                    180, 360
                )
            } else {
                Utils.rotateView(
                    binding.frReissueIvCancelledFlightExpander,
                    0, 180
                )
            }
            binding.frRefundMethodsElCancelledFlightList.toggle()
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; the
        // listener routes flight taps to onClickedFlightDetail.
        model.flightAdapter.observe(viewLifecycleOwner) {
            it?.setListener(this)
            val simpleDividerItemDecoration = SimpleDividerItemDecoration(
                requireContext(),
                R.drawable.line_recyclerview_divider
            )
            // A new divider decoration is built on every emission of the adapter.
            RecyclerAdapterUtil.setAdapter(
                binding.frRefundMethodsRvCancelledFlights,
                it,
                null,
                simpleDividerItemDecoration,
                false
            )
        }
    }

    /**
     * The share dialog's callback captures the root scroll view as a bitmap and saves it under the
     * PNR name. It then registers the file with the gallery.
     */
    private fun onClickedOptions() {
        DGBookingShareCapture(context) {
            if (PermissionsUtil.isStoragePermissionGranted(this)) {
                try {
                    val file = DeviceUtil.saveImage(
                        Utils.loadBitmapFromView(binding.frReservationOptionThankYouNsvRoot),
                        model.getPnrForPnrDivideFlow()
                    )
                    // Registering the file path lets gallery apps see the saved image.
                    DeviceUtil.galleryAddPic(baseActivity.applicationContext, file.path)

                    DialogUtils.showToast(
                        context,
                        getStrings(R.string.ScreenCaptured)
                    )
                } catch (e: IOException) {
                    L.e(e)
                    DialogUtils.showToast(
                        context,
                        getStrings(R.string.SaveAsImageFailMessage)
                    )
                }
            } else {
                DialogUtils.showToast(
                    context,
                    getStrings(R.string.SaveAsImageFailMessage)
                )
            }
        }.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_full_refund_thank_you
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    /**
     * Adjusts the base toolbar: black cancel colour, DONE action, menu icon, no elevation and the
     * refund-completed title.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.color = ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL
        toolbarProperties.actionType = ToolbarProperties.ActionType.DONE
        toolbarProperties.iconType = ToolbarProperties.IconType.MENU
        toolbarProperties.setUseToolbarElevation(false)
        toolbarProperties.title = getStrings(R.string.RefundCompleted)
        return toolbarProperties
    }

    /**
     * Flight detail taps from the adapter are turned into a request and enqueued.
     */
    override fun onClickedFlightDetail(option: THYOriginDestinationOption) {
        enqueue(ReissueRequestUtil.getFlightDetailRequest(option))
    }

    override fun onDestroyView() {
        context?.let {
            // Glide's memory cache is cleared before the view is torn down, which drops card logos
            // loaded for the payment rows.
            Glide.get(it).clearMemory()
        }
        super.onDestroyView()
    }
}
