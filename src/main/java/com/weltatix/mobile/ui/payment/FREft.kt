/*
 * A payment screen for paying by EFT, built on FRPaymentBase, which receives page type, flow
 * module and ancillary types through setBaseArguments. The binding is captured in onBindFragment,
 * and the continue and free-promo listeners are attached after the base view setup. Most bus
 * handlers carry @Subscribe and only forward to the base class. onPrePaymentResponse is the one
 * that adds work: it copies the bank transfer details and any hotel reservation into pageData and
 * subscribes to the push topic. Only then does it hand over to the base.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrBookingEftBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.booking.util.model.SummaryInformationModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.util.busevent.BusEvent
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.notification.FCMUtil
import java.util.HashSet

class FREft : FRPaymentBase() {

    private lateinit var binding : FrBookingEftBinding

    companion object {
        @JvmStatic
        fun newInstance(
            page: PaymentTransactionType?,
            flowStarterModule: FlowStarterModule,
            ancillaryType: HashSet<AncillaryType>?
        ): FREft = FREft().apply {
            // Stores the page type, starting module and ancillary set as this fragment's arguments
            // for FRPaymentBase to read.
            setBaseArguments(this, page, flowStarterModule, ancillaryType)
        }
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast relies on getLayoutId returning fr_booking_eft. Setting the lifecycle owner
        // lets lifecycle-aware values in the layout update while the fragment is active.
        this.binding = binding as FrBookingEftBinding
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding and base page state exist before listeners reference
        // them.
        setListeners()
    }

    override fun getPaymentType(): PaymentType {
        return PaymentType.EFT
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
        super.onError(errorModel)
    }

    @Subscribe
    override fun onEventReceived(promoCodeModel: PromoCodeModel) {
        super.onEventReceived(promoCodeModel)
    }

    @Subscribe
    override fun onResponse(response: GetPromoCodeResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: PromocodeAvailabilityResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetFaresResponse) {
        super.onResponse(response)
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
            title = getStrings(R.string.Eft)
        }
    }

    private fun setListeners() {
        // Continue starts the base payment flow. The free-promo button sends the free promo code
        // currently held in pageData.
        binding.frEftLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {startPayment()}
        binding.frPaymentBtnFreePromo.setOnClickListener {
            sendFreePromoCodeRequest(
                pageData.getFreePromoCode()
            )
        }
    }

    override fun getGAScreenName(): String {
        // The analytics screen name comes from the "-PaymentMethod_EFT" key, resolved per flow
        // module.
        return getGTMEventByModule(getGAMainScreenKey())
    }

    @Subscribe
    override fun onPrePaymentResponse(prePaymentResponse: PrePaymentResponse) {
        // The transfer details the user needs to pay come from the pre-payment result: time limit,
        // IBAN, receiver, bank name and reference number.
        val eftInfo = prePaymentResponse.resultInfo.eftInfo

        // A home request event is posted before the summary is built and before the base handler
        // runs.
        BusProvider.post(BusEvent.EventHomeRequest.busEventObject)
        val info = SummaryInformationModel().apply {
            ticketTimeLimit = eftInfo.ticketTimeLimit
            iban = eftInfo.iban
            receiver = eftInfo.receiver
            receiverDesc = eftInfo.receiverDesc
            bankName = eftInfo.bankName
            eftReferenceNumber = eftInfo.eftReferenceNumber
        }

        // The summary is stored in pageData before super is called, so base handling that follows
        // sees the EFT details.
        pageData.setSummaryInformationModel(info)

        // Runs only when reservation details are present; hotelReservationInfo here is read from
        // that details object.
        prePaymentResponse.resultInfo.reservationDetailsInfo?.run {
            pageData.hotelReservationInfo = hotelReservationInfo
        }

        // Subscribes the device to the notification topic named in the response, then lets the
        // base class finish the pre-payment handling.
        FCMUtil.subscribeToTopic(prePaymentResponse.resultInfo.notifTopic)
        super.onPrePaymentResponse(prePaymentResponse)
    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(response)
    }

    override fun getGAMainScreenKey(): String {
        return "-PaymentMethod_EFT"
    }

    /** LAYOUT HELPERS **/

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_eft
    }

    /**
     * Kept true together with onBindFragment, which expects a FrBookingEftBinding for this layout.
     */
    override fun isBindingEnable(): Boolean {
        return true
    }
}
