/*
 * Runs the SOFORT payment screen, where the user must pick a country before paying. onViewCreated
 * loads the logo, wires the spinner and buttons, then asks for the SOFORT countries, adding the
 * flow currency to the request when there is one. The country response fills the spinner and
 * preselects a country from preferences: those already in pageData if any, otherwise fetched with
 * a further request for logged-in users. Spinner selections update countryCode and the continue
 * button's state. Continue copies the code into the payment info and page data before starting the
 * shared payment flow from FRPaymentBase.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrBookingSofortBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest
import com.weltatix.mobile.network.requests.GetSofortCountryRequest
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.GetSofortCountryResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.PurchaseReservationResponse
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.L

import java.util.ArrayList
import java.util.HashSet

class FRSofort : FRPaymentBase(){
    /**
     * Set only by the spinner's onItemSelected, so it stays null until that listener reports a
     * pick.
     */
    private var countryCode: String? =null
    private lateinit var binding: FrBookingSofortBinding

    companion object {
        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            ancillaries: HashSet<AncillaryType>?,
        ): FRSofort {
            return FRSofort().also {
                setBaseArguments(it, paymentTransactionType, starterModule, ancillaries)
            }
        }
    }

    override fun getLayoutId() = R.layout.fr_booking_sofort

    override fun isBindingEnable()=true

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrBookingSofortBinding
        this.binding.lifecycleOwner = this
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
            setTitle(getStrings(R.string.Sofort))
        }
    }

    /**
     * The analytics screen name is derived from the fixed main screen key by getGTMEventByModule.
     */
    override fun getGAScreenName(): String {
        return getGTMEventByModule(getGAMainScreenKey())
    }

    override fun getGAMainScreenKey(): String {
        return "-PaymentMethod_SOFORT_CountrySelection"
    }

    private fun setUi() {
        // Any exception from the URL lookup or the image load request is logged and the logo view
        // is left as laid out, so a missing logo never stops the screen from opening.
        try {
            val item = THYAppData.getInstance().getWebUrl("cctype_sofort")
            Glide.with(requireContext())
                .load(item.url)
                .into(binding.frSofortImLogo)
        } catch (e: Exception) {
            L.e(e)
        }
    }

    private fun setListeners() {
        binding.frSofortLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            // Both copies are written before startPayment. They carry whatever countryCode holds
            // at tap time, which is null if no selection came through the listener.
            thyPaymentInfo.countryCode = countryCode
            pageData.selectedSofortCountryCode = countryCode
            startPayment()
        }
        binding.frPaymentBtnFreePromo.setOnClickListener {
            sendFreePromoCodeRequest(pageData.freePromoCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUi()
        setCountrySpinner()
        setListeners()
        val getSofortCountryRequest = GetSofortCountryRequest()
        val currency = currencyByFlow
        // Empty and "-" both mean no usable currency: for "-" the request goes out without one,
        // while a value like "EUR" is set on it.
        if (!TextUtils.isEmpty(currency) && !TextUtils.equals(currency, "-")) {
            getSofortCountryRequest.setCurrency(currency)
        }
        enqueue(getSofortCountryRequest)
        // The request has only just been enqueued, so the button state reflects the spinner's
        // current selection, if any.
        setActionButtonState(binding.frSofortCvsCountry.getSelectedItem<THYKeyValue>() != null)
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
    override fun onEventReceived(event: PaymentThreeDEvent) {
        super.onEventReceived(event)
    }

    override fun getPaymentType(): PaymentType? {
        return PaymentType.SOFORT
    }

    /**
     * Not an override: this handler forwards nullable reservation responses to
     * onPurchaseReservationResponse.
     */
    @Subscribe
    fun onResponse(response: PurchaseReservationResponse?) {
        super.onPurchaseReservationResponse(response)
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

    @Subscribe
    fun onResponse(response: GetPaymentPreferencesResponse) {
        // If either resultInfo or its list is null, the spinner selection is left untouched.
        if (response.resultInfo != null && response.resultInfo.paymentInfoList != null) {
            val paymentInfoList =
                response.resultInfo.paymentInfoList
            setSelectedSofortCountry(paymentInfoList)
        }
    }

    @Subscribe
    fun onResponse(response: GetSofortCountryResponse) {
        // sofortCountriesInfo and its list are read without null checks.
        val sofortCountries = response.sofortCountriesInfo.sofortCountriesList
        val countriesList = ArrayList<THYKeyValue>()
        // Each country becomes a key/value pair of its code and display name, kept in response
        // order.
        for (sofortCountry in sofortCountries) {
            countriesList.add(THYKeyValue(sofortCountry.countryCode, sofortCountry.countryName))
        }
        binding.frSofortCvsCountry.refreshViewContent(countriesList)
        // Saved payment info already in pageData takes priority over a network call, so
        // preferences are fetched only when that list is null or empty.
        if (pageData.paymentInfoList != null && !pageData.paymentInfoList.isEmpty()) {
            val paymentInfoList = pageData.paymentInfoList
            setSelectedSofortCountry(paymentInfoList)
        } else if (THYApp.getInstance().loginInfo != null) {
            enqueue(GetPaymentPreferencesRequest())
        }
    }

    private fun setCountrySpinner() {
        binding.frSofortCvsCountry.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            // Clicks are enabled so that tapping the spinner reaches onItemClicked, which opens
            // the list.
            override fun isPerformClickEnable(): Boolean {
                return true
            }

            override fun onItemClicked() {
                binding.frSofortCvsCountry.showList()
            }

            override fun onItemSelected(item: THYKeyValue?) {
                // countryCode takes the callback's item code only while the spinner reports a
                // selection. With no selection it keeps its previous value, and the button is
                // disabled by the line below.
                binding.frSofortCvsCountry.getSelectedItem<THYKeyValue>()?.let {
                    countryCode = item?.code
                }
                setActionButtonState(binding.frSofortCvsCountry.getSelectedItem<THYKeyValue>() != null)
            }
        })
    }

    /**
     * The loop does not stop at the first match, so if the list holds two SOFORT entries with
     * countries A and B, B is selected last.
     */
    private fun setSelectedSofortCountry(paymentInfoList: ArrayList<THYPreferencesPaymentInfoItem>) {
        for (paymentInfo in paymentInfoList) {
            // paymentInfo.code.toInt() throws NumberFormatException for a non-numeric code, and
            // nothing here catches it.
            if (PaymentType.parse(paymentInfo.code.toInt()) === PaymentType.SOFORT) {
                if (paymentInfo.sofortCountry != null && !TextUtils.isEmpty(paymentInfo.sofortCountry!!.code)) {
                    // The probe carries only the country code and no name, so the spinner is
                    // handed just the code of the saved SOFORT country.
                    val keyValue = THYKeyValue()
                    keyValue.code = paymentInfo.sofortCountry!!.code
                    binding.frSofortCvsCountry.setSelectedItem(keyValue)
                }
            }
        }
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse) {
        super.onPrePaymentResponse(response)
    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(response)
    }
}
