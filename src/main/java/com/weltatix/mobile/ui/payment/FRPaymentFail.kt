/*
 * Shows a payment failure screen with an HTML error message, an optional secondary description and
 * buttons that send the user either back to payment method selection or to the start of the flow.
 * newInstance packs the messages and two flags into the arguments bundle, and onViewCreated reads
 * them back through readBundleData before filling the views, so the fields keep their defaults
 * until then. The reissue flag decides whether try again and back are handed to the activity's
 * onBackPressed or jump to the page tagged KEY_FRAGMENT_TAG_PICK_PAYMENT. Once isDisableBack is
 * set, isBackEnable returns false.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrBookingPaymentFailBinding
import com.weltatix.mobile.ui.baggage.ACExtraBaggage
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.checkin.ACCheckin
import com.weltatix.mobile.ui.miles.ACMiles
import com.weltatix.mobile.ui.seat.ACSeat
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRPaymentFail : BindableBaseFragment<FrBookingPaymentFailBinding>() {

    private var errorDescription: String? = null
    private var secondaryDescription: String? = null
    /**
     * Set from the arguments; when true, the try again button is hidden.
     */
    private var isTryAgainDisable: Boolean = false
    private var isReissue: Boolean = false
    /**
     * Set only in the reissue case, just before the press is handed to the activity, so from then
     * on isBackEnable reports false.
     */
    private var isDisableBack = false

    companion object {
        /**
         * Tag passed to goToPage to return to payment method selection; used by back, by try again
         * and by start again under ACExtraBaggage.
         */
        const val KEY_FRAGMENT_TAG_PICK_PAYMENT = "FRPickPaymentMethodSelection"

        /**
         * JvmOverloads lets Java callers leave out isReissue, which defaults to false. The bundle
         * keys must match the ones read in readBundleData. A null description is stored as null
         * and later leaves its view unchanged or hidden.
         */
        @JvmOverloads
        fun newInstance(
            isTryAgainDisable: Boolean,
            errorDescription: String?,
            secondaryDescription: String?,
            isReissue: Boolean = false
        ): FRPaymentFail {
            val bundle = Bundle()
            bundle.putString("bundleTagErrorDesc", errorDescription)
            bundle.putBoolean("bundleTagTryAgainDisable", isTryAgainDisable)
            bundle.putString("bundleTagSecErrorDesc", secondaryDescription)
            bundle.putBoolean("bundleTagIsReissue", isReissue)
            val frPaymentFail = FRPaymentFail()
            frPaymentFail.arguments = bundle
            return frPaymentFail
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        toolbarProperties.setTitle(getStrings(R.string.Payment))
        return toolbarProperties
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_payment_fail
    }


    override fun isBackEnable(): Boolean {
        return !isDisableBack
    }

    /**
     * Same routing as onClickedTryAgain. In a reissue, isDisableBack is set before delegating, so
     * any later isBackEnable check returns false. Otherwise the user goes back to the payment
     * method picker.
     */
    override fun onBackPressed() {
        if (isReissue) {
            isDisableBack = true
            baseActivity.onBackPressed()
        } else {
            goToPage(KEY_FRAGMENT_TAG_PICK_PAYMENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the binding block, because the fields it reads stay at their defaults
        // until the arguments are loaded.
        readBundleData()
        binding.apply {
            // With no error description, the info text keeps its layout default; otherwise the
            // description is rendered as HTML.
            if (errorDescription.isNotNullAndEmpty()) {
                frPaymentFailTvInfo.text = StringsUtil.getHtmlText(errorDescription)
            }
            // Set in every case so that links inside the HTML text respond to taps.
            frPaymentFailTvInfo.movementMethod = LinkMovementMethod.getInstance()

            // The detailed block is shown only for a non-empty secondary description, so both null
            // and empty hide it.
            if (!TextUtils.isEmpty(secondaryDescription)) {
                frPaymentFailTvDetailedDescription.text = secondaryDescription
                frPaymentFailLlDetailedDescription.visible()
            } else {
                frPaymentFailLlDetailedDescription.gone()
            }

            // This only hides the button and never shows it again here, so the flag can only
            // remove try again.
            if (isTryAgainDisable) {
                frPaymentFailBtnTryAgain.gone()
            }
        }
        setListeners()
    }

    private fun setListeners() {
        binding.apply {
            frPaymentFailBtnStartAgain.setOnClickListener { onClickedStartAgain() }
            frPaymentFailBtnTryAgain.setOnClickListener { onClickedTryAgain() }
        }
    }

    /**
     * Returns early when there are no arguments, leaving both descriptions null and all flags
     * false; a missing boolean key also reads as false.
     */
    private fun readBundleData() {
        val bundle = arguments ?: return
        errorDescription = bundle.getString("bundleTagErrorDesc")
        isTryAgainDisable = bundle.getBoolean("bundleTagTryAgainDisable")
        secondaryDescription = bundle.getString("bundleTagSecErrorDesc")
        isReissue = bundle.getBoolean("bundleTagIsReissue")
    }

    /**
     * Picks the restart target by the type of the hosting activity. Booking, seat and miles clear
     * the back stack, and extra baggage returns to the payment picker. Check-in returns to the
     * beginning of its flow, and any other host starts ACBooking with a back-stack-clearing
     * intent.
     */
    private fun onClickedStartAgain() {
        when (activity) {
            is ACBooking, is ACSeat, is ACMiles -> {
                clearBackStack()
            }

            is ACExtraBaggage -> {
                goToPage(KEY_FRAGMENT_TAG_PICK_PAYMENT)
            }

            else -> {
                if (baseActivity is ACCheckin) {
                    (baseActivity as ACCheckin).returnToBeginningOfFlow()
                } else {
                    startActivity(ACBooking.newClearBackStackIntent(activity))
                }
            }
        }
    }

    private fun onClickedTryAgain() {
        if (isReissue) {
            isDisableBack = true
            baseActivity.onBackPressed()
        } else {
            goToPage(KEY_FRAGMENT_TAG_PICK_PAYMENT)
        }
    }
}
