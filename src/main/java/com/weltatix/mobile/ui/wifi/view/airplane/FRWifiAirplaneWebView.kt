/*
 * Shows a web page in a WebView and passes the token to it as the tkn query parameter. Pulling
 * down on the page reloads it. If a request fails with a connect error or a host lookup error, and
 * its URL does not contain "webanalyticstest", the page is treated as having no internet. The
 * fragment then sets a failure route and an UNSUCCESSFUL status on the shared view model, asks
 * ACWifi to show its retry page, and removes and destroys the WebView.
 */
package com.weltatix.mobile.ui.wifi.view.airplane

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrWifiAirplaneWebViewBinding
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.ui.wifi.viewmodel.ACWifiViewModel
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.wifi.states.ConnectivityRoute
import com.weltatix.mobile.util.wifi.states.WifiConnectionStatus

/**
 * The token comes through the arguments, and the view model and the retry page are the host
 * activity's, so a page the system recreates (rotation, process restore) has them again.
 */
class FRWifiAirplaneWebView : BindableBaseFragment<FrWifiAirplaneWebViewBinding>() {

    private val jwt: String
        get() = requireArguments().getString(BUNDLE_TAG_JWT).orEmpty()
    private val viewModel: ACWifiViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ACWifiViewModel::class.java)
    }
    /**
     * The safe cast makes this do nothing when the host is not ACWifi or the fragment is detached.
     */
    private val setRetryPage: () -> Unit = { (activity as? ACWifi)?.setRetryPage() }

    private lateinit var webView: WebView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    companion object {
        private const val BUNDLE_TAG_JWT = "bundleTagJwt"

        fun newInstance(jwt: String) = FRWifiAirplaneWebView().apply {
            arguments = Bundle().apply { putString(BUNDLE_TAG_JWT, jwt) }
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.apply {
            title = ""
            color = ToolbarProperties.ToolbarColor.BLACK_BLUE
            actionType = ToolbarProperties.ActionType.CANCEL
            iconType = ToolbarProperties.IconType.MENU
        }
        return toolbarProperties
    }

    override fun getLayoutId(): Int = R.layout.fr_wifi_airplane_web_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = binding.frWifiAirplaneWebViewWebView
        swipeRefreshLayout = binding.swipeRefreshLayout

        setupWebView()
        setupSwipeRefresh()
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener {
            webView.reload()
            // reload only starts loading, so the spinner is hidden at once rather than when the
            // page finishes.
            swipeRefreshLayout.isRefreshing = false
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.webViewClient = object : WebViewClient() {
            // On API 23 and above this callback fires for subresources as well as the main page,
            // which is why handlePageNotLoaded filters by URL.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                handlePageNotLoaded(request, error)
            }
        }
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Together with LOAD_NO_CACHE, this makes every load come from the network.
        // clearCache(true) also deletes the disk cache files, which are shared by the app's
        // WebViews.
        webView.clearCache(true)
        webView.loadUrl("https://www.tkwifi.net?tkn=$jwt")
    }

    private fun handlePageNotLoaded(
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only these two error codes count as no connection. A timeout or an HTTP error, for
        // example, leaves the page in place.
        if (error?.errorCode == WebViewClient.ERROR_CONNECT || error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            val url = request?.url?.toString()
            // For example, a failed request to a URL containing "webanalyticstest" is ignored,
            // while a failed request to the main page goes on to the retry page.
            val isNotAnalyticsError = request != null && url != null
                    && !url.contains("webanalyticstest")
            if (isNotAnalyticsError) {
                // no internet connection
                viewModel.setRoute(ConnectivityRoute.CONNECTION_FAILURE_PAGE)
                // The route and status are set on the view model before the host switches to the
                // retry page.
                viewModel.setWifiConnectionStatus(WifiConnectionStatus.UNSUCCESSFUL)
                setRetryPage()
                (webView.parent as? ViewGroup)?.removeView(webView)
                // The view is taken out of its parent first, because destroy expects a detached
                // WebView.
                webView.destroy()
            }
        }
    }
}
