/*
 * Shows a youth club web page in a WebView and lets eligible users order a coupon for the deal on
 * screen. Each page load extracts a coupon id from the URL into an activity-scoped view model, and
 * the coupon button appears only when that id is set. Tapping the button enqueues an order
 * request. Otto subscriber methods then handle the order response, the coupon list response and
 * error status codes with dialogs, ending in the promotion codes fragment. The view model's
 * alreadyHaveCoupon flag carries state from the error dialog to the coupon list response.
 */
package com.weltatix.mobile.ui.youthclub

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrYouthClubWebDetailBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGLottieLoading
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetYouthClubCouponListResponse
import com.weltatix.mobile.network.responses.GetYouthClubCouponResponse
import com.weltatix.mobile.ui.terminalmaps.events.DialogCancel
import com.weltatix.mobile.ui.youthclub.viewmodel.YouthClubWebDetailViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRYouthClubWebDetail: BindableBaseFragment<FrYouthClubWebDetailBinding>() {

    /**
     * Obtained with the host activity as owner, so it outlives this fragment's view and is shared
     * with any other fragment that asks the same activity for this view model.
     */
    var viewModel: YouthClubWebDetailViewModel? = null
    /**
     * Set only through newInstance and copied into the view model's webUrlString just before the
     * first load.
     */
    var webUrl :String = ""
    var lottieLoading: DGLottieLoading? = null
    /**
     * When true, the coupon button stays hidden whatever the page id or passenger type.
     */
    var isPromoCodeDetailPage: Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = R.color.black_dark.asColor(requireContext())
        viewModel = ViewModelProvider(requireActivity(), YouthClubWebDetailViewModel.YouthClubWebDetailViewModelFactory()).get(YouthClubWebDetailViewModel::class.java)
        lottieLoading = DGLottieLoading(context)
        (findInToolbar(R.id.toolbarYouthClub_tvEdit) as AppCompatImageView).setOnClickListener { requireActivity().onBackPressed() }
        // Runs after viewModel and lottieLoading are assigned, because it copies webUrl into the
        // view model and wires the loading dialog's cancel behaviour.
        setWebViewSettings()
        buttonClickListener()
    }

    private fun buttonClickListener() {
        binding.youthClubBtnGetCoupon.setOnClickListener {
            runCouponCodeService()
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            actionType = ToolbarProperties.ActionType.NONE
            iconType = ToolbarProperties.IconType.BACK
            color = ToolbarProperties.ToolbarColor.BLACK_BLUE
            toolbarLayoutId = R.layout.toolbar_youthclub_web_detail
        }
    }

    private fun runCouponCodeService() {
        // A tap does nothing unless the current page yielded a coupon id; the result comes back
        // through the bus subscribers below.
        if( viewModel?.currentCouponCodeID.isNotNullAndEmpty()){
            enqueue(viewModel?.prepareOrderYthCoupon())
        }
    }

    @Subscribe
    fun onResponse(response: GetYouthClubCouponResponse?) {
        response?.let {
            getCouponDialog()
        }
    }
    @Subscribe
    fun onError(response: ErrorModel){
        // Status codes other than these three are ignored, so no dialog appears for them.
        when (response.response.statusCode) {
            StatusCode.REDIRECT_WITH_POPUP_TO_YOUTH_CLUB_ALREADY_COUPON.code -> {
                // Makes the dialog's positive button fetch the existing coupon list instead of
                // reloading the youth club landing page.
                viewModel?.alreadyHaveCoupon = true
                couponOrderErrorDialog(
                    getStrings(R.string.CodeAlreadyUsed),
                    getStrings(R.string.Information),
                    getStrings(R.string.SeeCode)
                )
            }
            StatusCode.REDIRECT_WITH_POPUP_TO_YOUTH_CLUB_HAVE_NOT_COUPON.code -> {
                couponOrderErrorDialog(
                    getStrings(R.string.NoCouponCodeLeft),
                    getStrings(R.string.Information),
                    getStrings(R.string.SeeDeals)
                )
            }
            StatusCode.REDIRECT_WITH_POPUP_TO_YOUTH_CLUB_NO_PARTNER_FOUND.code -> {
                couponOrderErrorDialog(
                    getStrings(R.string.NoPartnerFound),
                    getStrings(R.string.Information),
                    getStrings(R.string.SeeDeals)
                )
            }
        }
    }
    /**
     * The positive button hides the coupon button only for the no-coupon-left case, found by
     * comparing the localized message text. It then fetches the coupon list if a coupon is already
     * held, or otherwise loads the "YouthClub" URL from app data. The Close button has no action
     * here.
     */
    private fun couponOrderErrorDialog(message: String, title: String, success: String) {
        DialogUtils.showMessageDialogWithButtons(context, title, message, success, getStrings(R.string.Close), object: DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                if (message == getStrings(R.string.NoCouponCodeLeft)) btnCouponVisibleChange(false)

                if (viewModel?.alreadyHaveCoupon.getOrFalse()) {
                    enqueue(viewModel?.prepareGetCoupons())
                } else {
                    binding.youthClubWvCouponDetail.loadUrl(THYAppData.getInstance().getWebUrl("YouthClub").url)
                }
            }
        })
    }

    @Subscribe
    fun onResponse(response: GetYouthClubCouponListResponse?) {
        // A null resultInfo skips navigation entirely.
        response?.resultInfo?.let {
            val frYouthClubPromotionCodes = FRYouthClubPromotionCodes.newInstance(it.earnedYthCouponList)
            // NewCouponAlert is set only when the list follows a fresh order, for example after
            // the success dialog's See Code. If the new fragment has no arguments bundle, the safe
            // call skips it.
            if(!viewModel?.alreadyHaveCoupon.getOrFalse()){
                frYouthClubPromotionCodes.arguments?.putBoolean("NewCouponAlert", true)
            }
            // Reset so the next error or order flow starts without a stale flag.
            viewModel?.alreadyHaveCoupon = false
            showFragment(frYouthClubPromotionCodes)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSettings() {
        val webView = binding.youthClubWvCouponDetail

        viewModel?.webUrlString = webUrl
        lottieLoading?.setOnClickListener { BusProvider.post(DialogCancel()) }
        lottieLoading?.setOnTapToCancelEnable(true, -1)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Before the new page loads, the button is hidden and the loader is shown;
                // onPageFinished decides visibility again and hides the loader.
                btnCouponVisibleChange(false)

                showLoading()
                request?.url?.toString()?.let {
                    val getCurrentCouponCodeID =
                        viewModel?.extractIdFromUrl(it)

                     // If extraction returns null, the previous id is kept until onPageFinished
                     // re-reads the final URL.
                     getCurrentCouponCodeID?.let {
                        viewModel?.currentCouponCodeID = it
                    }
                }
                // Returning false lets the WebView load the URL itself instead of handing it to
                // another app.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                try {
                    // Reads the WebView's final URL, which can differ from the requested one after
                    // redirects. If extraction throws, the id is cleared and the button keeps its
                    // earlier state.
                    viewModel?.currentCouponCodeID =
                        viewModel?.extractIdFromUrl(binding.youthClubWvCouponDetail.url.orEmpty()).toString()
                    btnCouponVisibleChange(viewModel?.currentCouponCodeID.isNotNullAndEmpty())
                }catch (_: Exception){
                    viewModel?.currentCouponCodeID = ""
                }

                // Outside the try, so the loader is dismissed even when extraction fails.
                hideLoading()
            }
        }

        webView.settings.apply {
            // JavaScript and DOM storage are enabled for the page's scripts. Overview mode with a
            // wide viewport fits the page to the screen width.
            javaScriptEnabled = true
            domStorageEnabled = true
            defaultTextEncodingName = "UTF-8"
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        webView.setBackgroundColor(
            Utils.getColor(
                requireContext(),
                R.color.boarding_background
            )
        )

        // Handle back button press
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While the WebView has history, back navigates inside it and shows the
                    // loader. On the first page, the callback disables itself and re-dispatches
                    // back so the next handler runs. The callback is tied to viewLifecycleOwner
                    // and is removed with the view.
                    if (binding.youthClubWvCouponDetail.canGoBack()) {
                        binding.youthClubWvCouponDetail.goBack()
                        showLoading()
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
        // The loader is shown after the load starts and is hidden in onPageFinished.
        webView.loadUrl(viewModel?.webUrlString.orEmpty())
        showLoading()
    }

    /**
     * Passing false always hides the button. Passing true shows it only if the logged-in user's
     * ptcTypeList contains "YTH" and this is not a promo code detail page. With no login info the
     * list is empty, so the button stays GONE.
     */
    fun btnCouponVisibleChange(isVisible: Boolean) {
        binding.youthClubBtnGetCoupon.apply {
            if (!isVisible)
                gone()
            else{
                visibility = if(THYApp.getInstance().getLoginInfo()?.personalInfo?.ptcTypeList.orEmpty().any { it == "YTH" } && !isPromoCodeDetailPage)
                    View.VISIBLE else View.GONE
            }
        }

    }

    companion object{
        /**
         * Leaves isPromoCodeDetailPage false, so the coupon button may appear.
         */
        fun newInstance(webUrl: String) : FRYouthClubWebDetail {
            return FRYouthClubWebDetail().apply {
                this.webUrl = webUrl
            }
        }

        fun newInstance(webUrl: String, isPromoCodeDetailPage: Boolean) : FRYouthClubWebDetail {
            return FRYouthClubWebDetail().apply {
                this.webUrl = webUrl
                this.isPromoCodeDetailPage = isPromoCodeDetailPage
            }
        }
    }

    /**
     * Shown after a successful order. See Code fetches the list while alreadyHaveCoupon is false,
     * so the promotion codes fragment receives NewCouponAlert.
     */
    private fun getCouponDialog(){
        DialogUtils.showMessageDialogWithButtons(
            context,
            getStrings(R.string.Success),
            getStrings(R.string.YouthClubGetCouponMessage),
            getStrings(R.string.SeeCode),
            getStrings(R.string.Close),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    enqueue(viewModel?.prepareGetCoupons())
                }
            }
        )
    }

    /**
     * Skipped while the activity is finishing, so no dialog is shown over a closing window.
     */
    private fun showLoading(){
        if(!requireActivity().isFinishing)
            lottieLoading?.show()
    }

    fun hideLoading(){
        // Dismisses only a loader that is showing, on an activity that is not finishing; repeated
        // calls are harmless.
        if(lottieLoading?.isShowing.getOrFalse()){
            if(!requireActivity().isFinishing){
                lottieLoading?.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_youth_club_web_detail
    }
}
