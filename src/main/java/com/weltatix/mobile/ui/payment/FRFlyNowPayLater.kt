/*
 * Shows a pay-later payment screen where the user must pick a country before payment can start.
 * When the view is created, it builds the view model, wires the continue button and the country
 * frame, then enqueues a countries request. The response arrives through an Otto subscriber, which
 * fills the spinner and installs a selection listener. That listener checks the chosen country's
 * currency against the page currency, sets the view model's isProcessPayment flag and country
 * info, and shows or hides the error state. The continue button calls startPayment only while that
 * flag is true.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrBookingFlyNowPayLaterBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetFNPLCountriesRequest
import com.weltatix.mobile.network.requests.model.THYFNPLAddressInfo
import com.weltatix.mobile.network.requests.model.THYFNPLCountryInfo
import com.weltatix.mobile.network.requests.model.THYPaymentInfo
import com.weltatix.mobile.network.responses.GetFNPLCountriesResponse
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.viewmodel.FRFlyNowPayLaterViewModel
import com.weltatix.mobile.ui.payment.viewmodel.FRFlyNowPayLaterViewModelFactory
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.setDrawableBackground
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRFlyNowPayLater : FRPaymentBase() {

  private lateinit var binding: FrBookingFlyNowPayLaterBinding
  private lateinit var viewModel: FRFlyNowPayLaterViewModel
  private lateinit var thyPaymentInfo : THYPaymentInfo

  companion object {
    @JvmStatic
    fun newInstance(
      type: PaymentTransactionType?,
      starterModule: FlowStarterModule,
      ancillaryTypes: HashSet<AncillaryType>?
    ) = FRFlyNowPayLater().apply {
      // The base class helper stores the transaction type, starter module and ancillary types as
      // arguments on the new fragment.
      FRBaseBottomPrice.setBaseArguments(this, type, starterModule, ancillaryTypes)
    }
  }

  override fun getGAMainScreenKey(): String {
    return "-PaymentMethod_SOFORT_CountrySelection"
  }

  override fun getLayoutId(): Int {
    return R.layout.fr_booking_fly_now_pay_later
  }

  override fun isBindingEnable() = true

  override fun onBindFragment(inflatedView: ViewDataBinding) {
    binding = inflatedView as FrBookingFlyNowPayLaterBinding
    binding.lifecycleOwner = this
  }

  override fun getToolbarProperties(): ToolbarProperties {
    return super.getToolbarProperties().apply {
      color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL_BLACK
      title = getStrings(R.string.FlyNowPayLater)
    }
  }

  override fun getGAScreenName(): String {
    // The screen name is derived from the main key and mapped to the event of the current flow
    // module.
    return getGTMEventByModule(getGAMainScreenKey())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view model must exist before setListeners and setUI run, because both read from it.
    viewModel = ViewModelProvider(this, FRFlyNowPayLaterViewModelFactory())
      .get(FRFlyNowPayLaterViewModel::class.java)
    setListeners()
    setUI()
  }

  private fun setUI() {
    // The request is only enqueued here, and its result comes back asynchronously through the
    // GetFNPLCountriesResponse subscriber.
    enqueue(GetFNPLCountriesRequest())
  }

  private fun setListeners() {
    // Copying the lateinit property into a local gives the click lambdas a fixed reference to
    // read.
    val binding = binding
    thyPaymentInfo = THYPaymentInfo()
    // The address info is built from the country info the view model holds at setup time, before
    // any selection is made, and the same object is then assigned to thyPaymentInfo.
    viewModel.thyFnplAddressInfo = THYFNPLAddressInfo(viewModel.thyFnplCountryInfo)
    thyPaymentInfo.addressInfo = viewModel.thyFnplAddressInfo

    binding.frFlyNowPayLaterLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
      // Comparing with true means a null flag also blocks payment, so the button does nothing
      // until a valid country has been selected.
      if (viewModel.isProcessPayment == true) {
        startPayment()
      }
    }

    binding.frFlyNowPayLaterLlCountry.setOnClickListener {
      // Tapping the frame only switches it to the blue focus background and does not change any
      // selection state.
      binding.frFlyNowPayLaterLlCountry.setDrawableBackground(R.drawable.bg_spinner_blue_frame)
    }
  }

  override fun getPaymentType(): PaymentType {
    return PaymentType.FLY_NOW_PAY_LATER
  }

  @Subscribe
  fun onResponse(getFNPLCountriesResponse: GetFNPLCountriesResponse) {
    val binding = binding
    val viewModel = viewModel
    // The view model is updated first, because it builds countryList from the response and the
    // spinner is filled from that list.
    viewModel.setGetFNPLCountriesResponse(getFNPLCountriesResponse)
    binding.frFlyNowPayLaterSpnCountry.addContentsForFnpl(
      viewModel.countryList,
      Strings.getString(R.string.PleaseSelect)
    )
    binding.frFlyNowPayLaterSpnCountry.onItemSelectedListener =
      object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          if (binding.frFlyNowPayLaterSpnCountry.chosenItemFnpl != null) {
            val selectedItem = binding.frFlyNowPayLaterSpnCountry.chosenItemFnpl
            // The currency must match pageData.currencyCode exactly, with case counted, for
            // payment to be allowed. For example, a country currency of "EUR" on a "EUR" page
            // passes, while "eur" or "USD" takes the error branch.
            if (selectedItem.currency != null && selectedItem.currency.equals(
                pageData.currencyCode,
                false
              )
            ) {
              viewModel.isProcessPayment = true
              // Each valid pick replaces the view model's country info with a new object that
              // holds the item's code and name, with the first argument set to null.
              viewModel.thyFnplCountryInfo = THYFNPLCountryInfo(
                null,
                selectedItem.code,
                selectedItem.name
              )
              binding.frAddAddressDetailsTvCountryError.gone()
              binding.frFlyNowPayLaterLlCountry.setDrawableBackground(R.drawable.bg_spinner_frame_gray)
            } else {
              // A currency mismatch blocks payment and shows the error text and the red frame
              // until a matching country is chosen.
              viewModel.isProcessPayment = false
              binding.frFlyNowPayLaterLlCountry.setDrawableBackground(R.drawable.bg_spinner_error_frame)
              binding.frAddAddressDetailsTvCountryError.visible()
            }
          } else {
            // When there is no chosen item, payment is blocked, but the error text and frame are
            // left as they were.
            viewModel.isProcessPayment = false
          }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
          binding.frAddAddressDetailsTvCountryError.gone()
          binding.frFlyNowPayLaterLlCountry.setDrawableBackground(R.drawable.bg_spinner_frame_gray)
        }
      }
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

  @Subscribe
  override fun onResponse(response: GetPromoCodeResponse) {
    super.onResponse(response)
  }

  @Subscribe
  override fun onResponse(response: PromocodeAvailabilityResponse) {
    super.onResponse(response)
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
