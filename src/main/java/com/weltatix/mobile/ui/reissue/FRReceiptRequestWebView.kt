/*
 * Shows a full-screen web page for requesting a receipt and passes the access token given at
 * creation into that page's session storage. newInstance puts the token into the fragment
 * arguments, and onViewCreated runs setWebViewSettings. That method shows a loading dialog,
 * installs a WebViewClient, turns on JavaScript and DOM storage, adds back-button handling and
 * then calls initWebView to load the fixed base URL with one custom header. Each time a page on
 * the base URL's scheme and host starts loading, the client writes the token into sessionStorage.
 * The loading dialog is closed after a fixed delay, whether or not the page has finished loading.
 */
package com.weltatix.mobile.ui.reissue

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrHelpWebPageBinding
import com.weltatix.mobile.dialog.DGLottieLoading
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.gone
import org.json.JSONObject

class FRReceiptRequestWebView : BindableBaseFragment<FrHelpWebPageBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(receiptAccessToken: String?) = FRReceiptRequestWebView().apply {
            arguments = Bundle().apply {
                putString("bundleTagReceiptAccessToken", receiptAccessToken)
            }
        }
    }

    /**
     * Created in setWebViewSettings; it is closed either by a tap on it or by the delayed dismiss
     * posted at the end of that method.
     */
    var lottieLoading: DGLottieLoading? = null

    override fun getLayoutId(): Int = R.layout.fr_help_web_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All setup, including the first page load, happens here, so each new view shows the
        // loader again and reloads the page.
        setWebViewSettings()
    }

    private fun initWebView() {
        binding.appBarLayout2.gone()
        // The custom header is passed only with this first load call.
        binding.frHelpWebPageWvWeb.loadUrl(getReceiptRequestBaseUrl(), getCustomHeaders())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSettings() {
        lottieLoading = DGLottieLoading(context)
        lottieLoading?.run {
            setOnTapToCancelEnable(true, -1)
            setOnClickListener {
                dismiss()
            }
            show()
        }

        binding.frHelpWebPageWvWeb.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Hands the receipt access token to the receipt portal page through its session storage
                if (!isReceiptRequestUrl(url)) return
                // With no arguments bundle, no token is written.
                arguments?.run {
                    // A missing key or a stored null both return the default "", so the emptiness
                    // check below is what skips injection.
                    val accessToken = getString("bundleTagReceiptAccessToken", "")

                    accessToken?.let {
                        if (it.isNotEmpty()) {
                            // JSONObject.quote turns the token into a double-quoted JavaScript
                            // string with quotes and backslashes escaped, so the token ab"c
                            // becomes "ab\"c" and cannot end the script early.
                            view?.evaluateJavascript("""sessionStorage.setItem('authToken', ${JSONObject.quote(it)});""", null)
                        }
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false keeps every navigation inside this WebView instead of passing it
                // to another app.
                return false
            }
        }

        with(binding.frHelpWebPageWvWeb.settings) {
            // JavaScript and DOM storage must both be on, or the sessionStorage call in
            // onPageStarted has nothing to run on.
            javaScriptEnabled = true
            domStorageEnabled = true
            defaultTextEncodingName = "UTF-8"
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = true
        }

        binding.frHelpWebPageWvWeb.setBackgroundColor(
            Utils.getColor(
                requireContext(),
                R.color.boarding_background
            )
        )
        // Registered with viewLifecycleOwner so the callback is removed when the fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.frHelpWebPageWvWeb.canGoBack()) {
                        binding.frHelpWebPageWvWeb.goBack()
                    } else {
                        // Disabling this callback before dispatching again lets the activity's
                        // default back handling run instead of calling this method again.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })

        initWebView()

        // Handler() takes the current thread's looper; the dismiss runs after 1500 ms no matter
        // how far the page has loaded.
        Handler().postDelayed({
            lottieLoading?.dismiss()
        }, 1500)
    }

    private fun getCustomHeaders(): Map<String, String> {
        return hashMapOf(
            "akamai_access" to "allowed"
        )
    }

    private fun getReceiptRequestBaseUrl(): String {
        return "https://invoice-portal.example/ticketdetail"
    }

    private fun isReceiptRequestUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val base = Uri.parse(getReceiptRequestBaseUrl())
        val target = Uri.parse(url)
        // Only the scheme and host are compared, ignoring case, so any path on the base host
        // matches, while another host or http instead of https does not; a null or empty url
        // returns false.
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.host.equals(base.host, ignoreCase = true)
    }
}
