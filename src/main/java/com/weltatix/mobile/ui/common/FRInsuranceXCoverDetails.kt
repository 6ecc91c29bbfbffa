/*
 * Shows the XCover insurance detail screen. newInstance stores the insurance info in the fragment
 * arguments, and onViewCreated reads it back, fills the detail text with the formatted total
 * price, renders the disclaimer as tappable HTML and loads a banner image. Tapping agree marks the
 * insurance as accepted on the page data and goes back. Link taps reported through
 * onSpannableTextClickListener are resolved to a URL, then opened in an external viewer for PDFs
 * or in a web fragment otherwise.
 */
package com.weltatix.mobile.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View

import com.bumptech.glide.Glide
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrInsuranceXcoverDetailsBinding
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PdfUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRInsuranceXCoverDetails : BindableBaseFragment<FrInsuranceXcoverDetailsBinding>(),
    SpannableTextUtil.OnSpannableTextClickListener {

    /**
     * Stays null until readBundleData runs, and stays null if the arguments lack the key; then the
     * detail and disclaimer texts are set to empty strings.
     */
    var xCoverInsuranceInfo: XCoverInsuranceInfo? = null
    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.title = getStrings(R.string.InsuranceDetailTitle)
        toolbarProperties.color = ToolbarProperties.ToolbarColor.WHITE
        return toolbarProperties
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_insurance_xcover_details
    }

    fun readBundleData() {
        xCoverInsuranceInfo =
            arguments?.getSerializable(BUNDLE_TAG_INSURANCE_DETAIL) as XCoverInsuranceInfo?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBanner()
        // Must run before the info is used below, since everything after it reads
        // xCoverInsuranceInfo.
        readBundleData()
        // thyFare is null when the info or its totalPrice is missing; otherwise the price is
        // converted to Double and paired with the currency.
        val thyFare = xCoverInsuranceInfo?.totalPrice?.let { totalPrice ->
            PriceUtil.getFareForValues(totalPrice.toDouble(), xCoverInsuranceInfo?.currency)
        }

        // The detail text holds a "%@" placeholder for the formatted price
        val insuranceDetails =
            xCoverInsuranceInfo?.detail?.content?.replace("%@", PriceUtil.getSpannableAmount(thyFare).toString())
                ?: ""

        binding.frInsuranceDetailsTvInsuranceDetails.text = StringsUtil.getHtmlText(insuranceDetails)

        val insuranceDiclamer =
            xCoverInsuranceInfo?.detail?.disclaimer ?: ""

        binding.frInsuranceDetailsTvInsuranceDiclamer.text = StringsUtil.getHtmlText(insuranceDiclamer)
        // The movement method and clickability let links inside the HTML disclaimer respond to
        // taps instead of showing as plain text.
        binding.frInsuranceDetailsTvInsuranceDiclamer.movementMethod = LinkMovementMethod.getInstance()
        binding.frInsuranceDetailsTvInsuranceDiclamer.isClickable = true

        // Acceptance is written to the shared page data before going back, so the previous screen
        // can read the selected state.
        binding.frInsuranceDetailsBtnAgree.setOnClickListener {
            (pageData as BasePage).apply {
                setInsuranceXCoverAccepted(true)
                isInsuranceSelected = true
            }
            baseActivity.onBackPressed()
        }
    }

    private fun loadBanner(){
        // Nothing is loaded when the app data has no entry for this key or the entry has no url.
        THYAppData.getInstance().getWebUrl("InsuranceDetailImageUrl")?.let { webInfo ->
            webInfo.url?.let {
                Glide.with(requireContext())
                    .load(it)
                    .into(binding.frInsuranceDetailsIvBanner)
            }
        }
    }

    override fun onSpannableTextClickListener(url: String, title: Int) {
        var webTitle: String
        var webUrl: String
        val thyUrl =
            THYAppData.getInstance().getWebUrl(url)
        // When the key is not a known web URL, the key itself is resolved through Strings. An
        // empty key ends the method without opening anything.
        if (thyUrl == null) {
            if (TextUtils.isEmpty(url)) return
            webTitle = getStrings(title)
            webUrl = Strings.getString(url).toString()
        } else {
            webTitle = getStrings(title)
            webUrl = thyUrl.url
        }
        // PDFs go to an external app through ACTION_VIEW. If no installed app can handle the
        // intent, a toast is shown instead of starting it.
        if (PdfUrlUtil.isPdf(webUrl)) {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
            if (intent.resolveActivity(requireActivity().packageManager)
                != null
            ) {
                startActivity(intent)
            } else {
                DialogUtils.showToast(requireContext(), getStrings(R.string.CantDisplayPdf))
            }
        } else {
            showWebFragment(webTitle, webUrl, true)
        }
    }

    companion object {
        private const val BUNDLE_TAG_INSURANCE_DETAIL = "bundleTagInsuranceDetail"

        /**
         * Accepts null, which leaves the screen with empty texts and no price.
         */
        fun newInstance(xCoverInsurance: XCoverInsuranceInfo?) =
            FRInsuranceXCoverDetails().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_TAG_INSURANCE_DETAIL, xCoverInsurance)
                }
            }
    }

}
