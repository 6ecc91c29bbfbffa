/*
 * Hosts a partnership-offers web page inside a fragment. When the view is created,
 * setWebViewSettings shows a loading dialog, configures the WebView, registers a back-press
 * handler scoped to the view lifecycle, and only then loads the URL stored under
 * "PartnershipCampaigns" in THYAppData. The dialog is kept in a field so that a handler can
 * dismiss it 1500 ms later, whether or not the page has finished loading.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.ProgramPartnerShipOtherOffersAdapter
import com.weltatix.mobile.adapter.pager.ProgramPartnershipOfferPagerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrProgramPartnershipOffersLayoutBinding
import com.weltatix.mobile.dialog.DGLottieLoading
import com.weltatix.mobile.util.Utils

class FRProgramPartnershipOffers : BindableBaseFragment<FrProgramPartnershipOffersLayoutBinding>() {

    /**
     * Null until setWebViewSettings runs; kept as a field so the delayed callback dismisses the
     * same dialog instance that was shown.
     */
    var lottieLoading:DGLottieLoading?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWebViewSettings()
    }


    private fun initWebView() {
        // If there is no entry or url, the safe-call chain gives null, and toString() turns it
        // into the text "null" before it is passed to loadUrl.
        binding.frOffersWebView.loadUrl(THYAppData.getInstance()
            .getWebUrl("PartnershipCampaigns")?.url.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    private fun initViewActions() {

        binding.frProgramPartnerShipClSearchOffers.frProgramPartnerShipIvSale.frProgramPartnershipLlRoot.setOnClickListener {
            showFragment(
                FRProgramPartnershipDetailScreen.newInstance(
                    true,
                    "Kuveyt T\u00fcrk"
                )
            )
        }
    }

    private fun setRVListForOtherOffers() {
        binding.frProgramPartnerShipRvOtherOffers.adapter = ProgramPartnerShipOtherOffersAdapter()
    }

    private fun setViewPagerForBigBrands() {

        binding.frProgramPartnerShipVpPager.adapter =
            ProgramPartnershipOfferPagerAdapter(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        binding.frProgramPartnerShipIndicator.setViewPager(binding.frProgramPartnerShipVpPager)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSettings() {
        // Tap-to-cancel and the click listener both let the user close the dialog before the timed
        // dismissal fires.
        lottieLoading=DGLottieLoading(context).apply {
            this.setOnTapToCancelEnable(true,-1)
            this.setOnClickListener{
                this.dismiss()
            }
            show()
        }

        binding.frOffersWebView.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest
                ): Boolean {
                    // Returning false lets this WebView load every navigation itself instead of
                    // handing it to another app.
                    return false
                }

            }
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                defaultTextEncodingName = "UTF-8"
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            setBackgroundColor(Utils.getColor(requireContext(), R.color.boarding_background))
        }

        /** Callback for handle Back press */
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.frOffersWebView.canGoBack()) {
                        binding.frOffersWebView.goBack()
                    } else {
                        // The callback disables itself first; otherwise onBackPressed would
                        // dispatch back into this same enabled callback instead of reaching the
                        // activity's default handling.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })


        // The load runs after the client and settings are applied, so the first page already has
        // JavaScript and DOM storage.
        initWebView()
        // Hide the loading dialog after a fixed delay
        Handler().postDelayed({
            // The safe call tolerates a null field, and dismissing does not depend on page
            // progress.
            lottieLoading?.dismiss()
        }, 1500)

    }

    override fun getLayoutId(): Int {
        return R.layout.fr_program_partnership_offers_layout
    }

    companion object {
        @JvmStatic
        fun newInstance(

        ) =
            FRProgramPartnershipOffers().apply {
                // The bundle stays empty, and nothing in this fragment reads arguments.
                arguments = Bundle().apply {

                }
            }
    }
}
