/*
 * Shows a banner prompt with continue and cancel buttons and reports its lifecycle to GA4. A VIEW
 * event goes out when the dialog is created. The positive button runs the optional callback,
 * records that it was pressed and dismisses. A single dismiss listener then sends CONTINUE or
 * DISMISS depending on that record.
 */
package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.view.LayoutInflater

import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.BsAjetFlightBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.AjetRedirectPopUpEventType

class BSAjetFlight(
    private val fragmentRef: BaseFragment,
    private val positiveButtonClickListener: (() -> Unit)? = null
) : BSCommonBase(fragmentRef) {

    private lateinit var binding: BsAjetFlightBinding
    /**
     * Read only by the dismiss listener, so it decides which closing event is sent.
     */
    private var isContinueClicked = false

    init {
        binding = BsAjetFlightBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleClickListeners()
        setBanner()

        // The safe cast passes null when the fragment's pageData is not a BasePage.
        GA4Util.sendAjetRedirectPopUpEvent(context, fragmentRef.pageData as? BasePage, AjetRedirectPopUpEventType.VIEW)
    }

    private fun setBanner() {
        ImageUrlUtil.loadImageIntoView(context, "BANNER_AVAILABILITY_REDIRECT_AJET_META", binding.bsAjetFlightIvBanner)
    }

    private fun handleClickListeners() {
        binding.bsAjetFlightBtnNegative.setOnClickListener {
            dismiss()
        }

        binding.bsAjetFlightBtnPositive.setOnClickListener {
            positiveButtonClickListener?.invoke()
            // This must be set before dismiss(), because dismissing triggers the listener that
            // reads it; set afterwards, the event would be DISMISS.
            isContinueClicked = true
            dismiss()
        }

        // Fires for the negative button, the positive button and any other dismissal, so only a
        // close via the positive button reports CONTINUE.
        setOnDismissListener {
            GA4Util.sendAjetRedirectPopUpEvent(context, fragmentRef.pageData as? BasePage, if(isContinueClicked) AjetRedirectPopUpEventType.CONTINUE else AjetRedirectPopUpEventType.DISMISS)
        }
    }
}
