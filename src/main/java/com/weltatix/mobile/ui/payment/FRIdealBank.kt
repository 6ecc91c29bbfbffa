/*
 * Shows the iDEAL bank-selection payment screen as a fragment built on FRPaymentBase, which runs
 * the payment flow. The fragment itself only supplies its layout, toolbar, analytics key and
 * PaymentType.IDEALBANK. Once the view exists, the continue button calls startPayment and the
 * free-promo button sends pageData.freePromoCode. The results come back as bus events, and nearly
 * every @Subscribe method here passes its event straight to the base handler for that type. Create
 * instances through newInstance so the base arguments are set on the fragment.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrBookingIdealBankBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.PurchaseReservationResponse
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.util.fragment.ToolbarProperties

import java.util.HashSet

class FRIdealBank : FRPaymentBase() {

    /**
     * Set in onBindFragment. Reading it earlier throws, so setListeners depends on onBindFragment
     * having already run.
     */
    private lateinit var binding: FrBookingIdealBankBinding

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast throws ClassCastException if the layout inflated by the base is not the one
        // named in getLayoutId.
        this.binding = binding as FrBookingIdealBankBinding
        // Lets LiveData bound in the layout update only while this fragment's lifecycle is active.
        this.binding.lifecycleOwner = this
    }
    override fun getLayoutId(): Int = R.layout.fr_booking_ideal_bank

    override fun isBindingEnable(): Boolean = true

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        toolbarProperties.setTitle(getStrings(R.string.IdealBank))
        return toolbarProperties
    }

    override fun getGAScreenName(): String {
        // The reported screen name is built from the fixed key in getGAMainScreenKey, so editing
        // that key changes what analytics records for this screen.
        return getGTMEventByModule(getGAMainScreenKey())
    }

    override fun getGAMainScreenKey(): String {
        return "-PaymentMethod_iDEAL_BankSelection"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {

        // Continue hands control to the base startPayment. The step responses arrive later,
        // through the subscribed handlers below.
        binding.frIdealBankLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            startPayment()
        }
        binding.frPaymentBtnFreePromo.setOnClickListener {
            // pageData is read when the click happens, so whatever free promo code it holds at
            // that moment is sent.
            sendFreePromoCodeRequest(pageData.freePromoCode)
        }
    }

    override fun getPaymentType(): PaymentType {
        return PaymentType.IDEALBANK
    }

    @Subscribe
    @Suppress("unused")
    override fun onError(errorModel: ErrorModel) {
        super.onError(errorModel)
    }

    @Subscribe
    @Suppress("unused")
    override fun onEventReceived(promoCodeModel: PromoCodeModel) {
        super.onEventReceived(promoCodeModel)
    }

    @Subscribe
    @Suppress("unused")
    override fun onEventReceived(event: PaymentThreeDEvent) {
        super.onEventReceived(event)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(response: GetProcessPaymentStep1Response) {
        super.onResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(response: GetProcessPaymentStep2Response) {
        super.onResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(response: GetPromoCodeResponse) {
        super.onResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(response: PromocodeAvailabilityResponse) {
        super.onResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(response: GetFaresResponse) {
        super.onResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    fun onResponse(response: GetPaymentPreferencesResponse) {
        // The payment info list is read but not used here.
        if (response.resultInfo != null) {
            val bankInfo = response.resultInfo.paymentInfoList
        }
    }

    @Subscribe
    @Suppress("unused")
    override fun onPrePaymentResponse(response: PrePaymentResponse) {
        super.onPrePaymentResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(response)
    }

    /**
     * This is a new subscriber, not an override. It accepts a nullable response and passes it
     * unchanged to the base onPurchaseReservationResponse, which is left to handle a null.
     */
    @Subscribe
    @Suppress("unused")
    fun onResponse(response: PurchaseReservationResponse?) {
        super.onPurchaseReservationResponse(response)
    }



    companion object {
        /**
         * Lets Java callers write FRIdealBank.newInstance without going through the Companion.
         */
        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            selectedAncillaryTypeSet: HashSet<AncillaryType>?
        ): FRIdealBank {
            val frIdealBank = FRIdealBank()
            // The shared base helper stores the transaction type, starter module and ancillary set
            // on the new fragment. Null values for the nullable parameters are passed through as
            // given.
            setBaseArguments(frIdealBank, paymentTransactionType,
                starterModule, selectedAncillaryTypeSet)
            return frIdealBank
        }
    }

}
