/*
 * Shows a partner page in a WebView behind a loading dialog, and also holds tab and pager setup
 * for partner categories. On view creation, setWebViewSettings shows the dialog, configures the
 * WebView, registers back handling, loads the URL from app data, and dismisses the dialog 1500 ms
 * later whatever the page's progress. On the tab path, initTabLayout builds the adapter, links
 * tabs to the pager and swaps in custom tab views. initPartnerShips sends a request whose
 * GetPartnerListResponse reaches onResponse through the Otto bus and then the view model, whose
 * companyTypeNames updates refill the shared adapter.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.PartnershipsAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrPartnershipsLayoutBinding
import com.weltatix.mobile.dialog.DGLottieLoading
import com.weltatix.mobile.network.requests.GetPartnerShipsRequest
import com.weltatix.mobile.network.responses.GetPartnerListResponse
import com.weltatix.mobile.ui.miles.model.FRPartnershipsViewModel
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.gone
import androidx.viewpager.widget.ViewPager

class FRPartnerships : BindableBaseFragment<FrPartnershipsLayoutBinding>() {

    /**
     * Created lazily by setupViewPager and reused, so list updates are dropped while it is still
     * null.
     */
    private var adapter: PartnershipsAdapter? = null
    /**
     * Kept as a field so the delayed runnable can dismiss the same dialog that was shown.
     */
    var lottieLoading: DGLottieLoading? = null


    val viewModel by viewModels<FRPartnershipsViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): FRPartnerships {
            // The bundle is empty because the fragment reads no arguments.
            val bundle = Bundle()

            val partnerships = FRPartnerships()
            partnerships.arguments = bundle
            return partnerships
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_partnerships_layout
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWebViewSettings()
    }

    private fun initWebView() {
        val webUrl = THYAppData.getInstance().getWebUrl("PartnershipPartners")?.url
        binding.frPartnershipsWebView.loadUrl(webUrl ?: "");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSettings() {

        val loading = DGLottieLoading(context)
        lottieLoading = loading
        loading.setOnTapToCancelEnable(true, -1)
        loading.setOnClickListener {
            loading.dismiss()
        }
        loading.show()

        binding.frPartnershipsWebView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load each navigation itself instead of passing it
            // to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }
        }

        val settings = binding.frPartnershipsWebView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        binding.frPartnershipsWebView.setBackgroundColor(
            Utils.getColor(
                requireContext(),
                R.color.boarding_background
            )
        )
        // While the WebView has history, back steps through pages. Otherwise the callback disables
        // itself before re-dispatching, so the activity's default back handling runs instead of
        // calling this callback again.
        val onBackPress = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.frPartnershipsWebView.canGoBack()) {
                    binding.frPartnershipsWebView.goBack()
                } else {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPress)
        initWebView()

        // Hide the loading dialog after a fixed delay
        Handler().postDelayed({
            lottieLoading?.dismiss()
        }, 1500)


    }

    private fun initPartnerShips() {
        enqueue(GetPartnerShipsRequest())

        // Null lists are ignored, and the safe call skips updates until the adapter exists.
        viewModel.companyTypeNames.observe(viewLifecycleOwner, {
            if (it != null) {
                adapter?.updateList(it)
            }
        })
    }

    private fun initTabLayout() = with(binding) {
        frProgramPartnerShipClSearchPartnerships.frProgramPartnerShipClFilterBox.gone()
        setupViewPager(frProgramPartnershipViewPager)
        frProgramPartnershipTabLayout.setupWithViewPager(frProgramPartnershipViewPager)
        // Only selection matters here: the pager follows the tab and the view model keeps the
        // position.
        frProgramPartnershipTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                frProgramPartnershipViewPager.currentItem = tab.position
                viewModel.selectedTabPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Must run after setupWithViewPager, which rebuilds the tabs from the adapter and would
        // replace any custom views set earlier.
        setTabLayoutItems(frProgramPartnershipTabLayout)
    }

    private fun setupViewPager(viewPager: ViewPager?) {
        if (adapter == null) {
            adapter = PartnershipsAdapter(childFragmentManager, requireContext(), binding.frProgramPartnershipTabLayout)
        }
        adapter?.let { adapter ->
            viewPager?.offscreenPageLimit = adapter.count
            viewPager?.setAdapter(adapter)
        }
    }

    private fun setTabLayoutItems(tabLayout: TabLayout?) {
        tabLayout?.let {

            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                tab?.let {
                    // Each tab's view comes from the adapter by the same index, so tab order
                    // follows adapter page order.
                    tab.customView = adapter?.getTabView(i)
                }
            }
        }
    }

    /**
     * Otto calls this on each posted GetPartnerListResponse once the fragment is registered on the
     * bus. It uses requireContext, so it throws if the fragment is detached.
     */
    @Subscribe
    fun onResponse(response: GetPartnerListResponse) {
        viewModel.setCompanyTypeList(requireContext(), response)
    }
}
