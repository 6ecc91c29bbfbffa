/*
 * A bottom sheet that offers to hold the reservation as an option, using the offer's minimum price
 * and its day count. onCreate fills the texts and the banner, marks the page as having shown the
 * offer, and sends a GA4 view event. Button clicks are forwarded to a listener that callers set
 * through setOnBottomSheetDialogListener.
 */
package com.weltatix.mobile.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.BsReservationDetailBinding
import com.weltatix.mobile.dialog.BSBase
import com.weltatix.mobile.network.responses.model.THYRhsOffer
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.extensions.getOrZero

class BSReservationDetail(
    context: Context,
    private val currentFragmentName: String,
    private val pageData: BasePage,
    private val rhsOffer: THYRhsOffer,
    private val isAncillarySelected: Boolean
) : BSBase(context), View.OnClickListener {
    /**
     * The binding is inflated at construction, so it exists before onCreate attaches it with
     * setContentView.
     */
    private val binding: BsReservationDetailBinding = BsReservationDetailBinding.inflate(LayoutInflater.from(context))
    private var listener: OnBottomSheetDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        setButtonListeners()
        setRHSBanner()
        setContentText()
        // The flag is set on the shared page object each time the sheet is created.
        pageData.isRhsShowed = true
        setGa4RhsLeaveIntentionViewEvent()
    }

    private fun setGa4RhsLeaveIntentionViewEvent() {
        // The GA4 event is sent only when a minimum offer price exists.
        rhsOffer.minOfferPriceInfo?.minOfferPrice?.let {
            val loginInfo = THYApp.getInstance().loginInfo
            GA4Util.sendRhsLeaveIntentionViewEvent(context, currentFragmentName, pageData, it, loginInfo)
        }
    }

    private fun setContentText() {
        val strRhsMessage = Strings.getString(R.string.RHSOfferMessageAnd, true)
        // Missing amounts become zero through getOrZero, while currency codes are passed even when
        // null.
        val priceString = PriceUtil.getPriceAsString2DigitWithMile(
            rhsOffer.minOfferPriceInfo?.minOfferPrice?.amount.getOrZero(),
            rhsOffer.minOfferPriceInfo?.minOfferPrice?.currencyCode,
            rhsOffer.minOfferPriceInfo?.minOfferPriceMile?.amount.getOrZero(),
            rhsOffer.minOfferPriceInfo?.minOfferPriceMile?.currencyCode,
        )

        // Placeholders are swapped in order; with days = 3, "<option.offer.days>" becomes "3". The
        // result is rendered as HTML.
        var rhsMsgContent: String = strRhsMessage.replace("<option.offer.price>", priceString)
        rhsMsgContent = rhsMsgContent.replace("<option.offer.days>", rhsOffer.days.toString())

        binding.bsReservationDetailTvContent.text = StringsUtil.getHtmlText(rhsMsgContent)
        // These casts need the sheet's context to be a BaseActivity.
        binding.bsReservationDetailTvTitle.text = (binding.bsReservationDetailTvTitle.context as BaseActivity).getStrings(R.string.RHSOfferTitle)
        binding.bsReservationDetailTvDescription.text = (binding.bsReservationDetailTvDescription.context as BaseActivity).getStrings(R.string.RHSOfferQuestion)
        binding.bsReservationDetailTvItems.text = (binding.bsReservationDetailTvItems.context as BaseActivity).getStrings(R.string.RHSOfferCondutionsAnd, rhsOffer.days)
        if (isAncillarySelected) {
            binding.bsReservationDetailImAncillaryInfo.visibility = View.VISIBLE
            binding.bsReservationDetailTvAncillary.visibility = View.VISIBLE
        } else {
            binding.bsReservationDetailImAncillaryInfo.visibility = View.GONE
            binding.bsReservationDetailTvAncillary.visibility = View.GONE
        }
    }

    private fun setButtonListeners() {
        binding.bsReservationDetailBtnPositive.setOnClickListener(this)
        binding.bsReservationDetailBtnNegative.setOnClickListener(this)
    }

    private fun setRHSBanner() {
        // The banner loads only when the keyed web URL entry exists and its url is non-null; the
        // entry's name is what goes to ImageUrlUtil.
        val webUrl = THYAppData.getInstance().getWebUrl("BANNER_PREPNR_RESERVATION_OPTION")
        webUrl?.let {
            if (it.url != null) {
                ImageUrlUtil.loadImageIntoView(context, webUrl.name, binding.bsReservationDetailIvRhs)
            }
        }
    }

    override fun getLayoutId() = R.layout.bs_reservation_detail

    /**
     * A listener must be set before any button is clicked, since onClick dereferences it with !!.
     */
    fun setOnBottomSheetDialogListener(listener: OnBottomSheetDialogListener?) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        if (v == binding.bsReservationDetailBtnPositive) {
            // The positive click sends its GA4 event first, only when a minimum price exists, and
            // then notifies the listener.
            rhsOffer.minOfferPriceInfo?.minOfferPrice?.let {
                val loginInfo = THYApp.getInstance().loginInfo
                GA4Util.sendRhsLeaveIntentionPositiveButtonClickEvent(
                    context,
                    currentFragmentName,
                    pageData,
                    it,
                    loginInfo
                )
            }

            listener!!.onPositiveClicked()
        } else if (v == binding.bsReservationDetailBtnNegative) {
            listener!!.onNegativeClicked()
        }
    }

    /**
     * Both callbacks default to empty, so callers override only the ones they need.
     */
    open class OnBottomSheetDialogListener {
        open fun onPositiveClicked() {}
        open fun onNegativeClicked() {}
    }
}
