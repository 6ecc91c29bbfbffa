/*
 * Collects a billing address, and for some countries a tax id, for a card-paid miles purchase,
 * then runs the payment requests. A lookup request fills the country spinner. Picking a country
 * fetches address rules, and a state list when CountryUtil.isCanadaOrAmerica accepts it; those
 * rules decide which fields are required. Continue validates the form, attaches the address to the
 * card info, may offer to save the card, and shows the terms dialog before tokenizing the card or
 * skipping that. Server replies reach the @Subscribe handlers, which chain step 1, optional 3-D
 * Secure and step 2, sharing state through viewModel.pageData.
 */
package com.weltatix.mobile.ui.miles.view

import android.Manifest
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrProfileAddAddressDetailsBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.AccessTokenCreditCardRequest
import com.weltatix.mobile.network.requests.GetAddressInfoRequest
import com.weltatix.mobile.network.requests.GetLookupRequest
import com.weltatix.mobile.network.requests.GetMilePaymentStep1Request
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest
import com.weltatix.mobile.network.requests.GetStateListRequest
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse
import com.weltatix.mobile.network.responses.GetAddressInfoResponse
import com.weltatix.mobile.network.responses.GetLookupResponse
import com.weltatix.mobile.network.responses.GetMilePaymentStep1Response
import com.weltatix.mobile.network.responses.GetMilePaymentStep2Response
import com.weltatix.mobile.network.responses.GetStateListResponse
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse
import com.weltatix.mobile.network.responses.model.THYAddress
import com.weltatix.mobile.network.responses.model.THYAddressLineInfo
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo
import com.weltatix.mobile.ui.booking.multicity.FRSummaryMultiCity
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.common.FRSDKBaseFragment
import com.weltatix.mobile.ui.common.util.enums.CreditCardType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.FRAddAddressDetailsViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.payment.FRBookingWebPage
import com.weltatix.mobile.ui.payment.FRPaymentFail
import com.weltatix.mobile.ui.payment.util.enums.CardSaveStatus
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.util.CountryUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.EditTextRegexChecker
import com.weltatix.mobile.util.LocationManager
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.UserPrivacySettings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.ViewExtensions
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.logger.RemoteLogger
import com.weltatix.mobile.util.payment.CPFAndCNPJValidator
import java.util.Locale

class FRAddAddressDetails : FRSDKBaseFragment(), LocationManager.OnLocationListener {

    companion object {
        const val PRODUCTION = "prod"

        fun newInstance() = FRAddAddressDetails()
    }

    /**
     * Holds the generated binding between onBindFragment and onDestroyView; it is null outside
     * that window.
     */
    private var _binding: FrProfileAddAddressDetailsBinding? = null
    /**
     * Non-null view of _binding. Reading it before onBindFragment or after onDestroyView throws,
     * so handlers that touch views assume the view still exists.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: FRAddAddressDetailsViewModel
    /**
     * Kept in a field so setForm can detach and reattach the same city watcher around a
     * programmatic setText.
     */
    private var cityTextWatcher: TextWatcher? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_profile_add_address_details
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding?) {
        // The cast assumes getLayoutId's layout always produces this binding type, because
        // isBindingEnable returns true.
        _binding = binding as FrProfileAddAddressDetailsBinding
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        toolbarProperties.setTitle(getStrings(R.string.AddAddressDetails))
        return toolbarProperties
    }

    /**
     * Forwards lifecycle calls to the location manager only after onClickedLocateMe has created
     * one. Until then the safe calls do nothing.
     */
    override fun onResume() {
        super.onResume()
        viewModel.locationManager?.onResume()
    }

    /**
     * Stops the location manager before the base pause, the reverse of onResume's order.
     */
    override fun onPause() {
        viewModel.locationManager?.onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        viewModel.locationManager?.onStart()
    }

    /**
     * Mirrors onStart: the location manager stops before the base onStop runs.
     */
    override fun onStop() {
        viewModel.locationManager?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Dropping the binding here releases the view tree. Any bus callback that arrives later
        // and reads binding would throw.
        _binding = null
        super.onDestroyView()
    }

    override fun onLocationSearching() {}

    /**
     * Caches the fix in the view model. Later taps on locate-me then skip a new location search,
     * because the coordinates are no longer 0.0, and fill the form straight from the cache.
     */
    override fun onLocationFounded(location: Location) {
        viewModel.latitude = location.latitude
        viewModel.longitude = location.longitude
        setForm()
    }

    override fun onLocationEnabled() {}

    override fun onLocationDisable() {}

    override fun onLocationPermissionDisabled() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page data must be a PageDataMiles, or the cast throws before the view model exists. The
        // factory hands that page data to the view model, which keeps it as pageData.
        val factory = FRAddAddressDetailsViewModel.FRAddAddressDetailsViewModelFactory(this.getPageData() as PageDataMiles)
        // Scoped to this fragment, so the same view model, with its coordinates and location
        // manager, is returned while the fragment lives.
        viewModel = ViewModelProvider(this, factory)[FRAddAddressDetailsViewModel::class.java]

        // Country data is requested before any listeners are wired. The reply arrives later in
        // onResponse(GetLookupResponse), which fills the country spinner and only then attaches
        // its selection listener.
        enqueue(GetLookupRequest())
        loadViewAction()
    }

    private fun loadViewAction() {
        // Built here but attached last, below, and stored so setForm can reuse it. It limits city
        // input to letters, the escaped extra letters, space and a few punctuation marks.
        cityTextWatcher = EditTextRegexChecker.getRegexWatcher(
            "[a-zA-Z\u0130\u0131\u011e\u011f\u00dc\u00fc\u015e\u015f\u00d6\u00f6\u00c7\u00e7 .,;:\\-()/#&]+",
            binding.frAddAddressDetailsEtCity
        )
        // Both address lines, state and post code share one pattern that also admits digits and a
        // wider punctuation set.
        binding.frAddAddressDetailsEtAddressOne.addTextChangedListener(
            EditTextRegexChecker.getRegexWatcher(
                "[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+",
                binding.frAddAddressDetailsEtAddressOne
            )
        )
        binding.frAddAddressDetailsEtAddressTwo.addTextChangedListener(
            EditTextRegexChecker.getRegexWatcher(
                "[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+",
                binding.frAddAddressDetailsEtAddressTwo
            )
        )
        binding.frAddAddressDetailsEtState.addTextChangedListener(
            EditTextRegexChecker.getRegexWatcher(
                "[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+",
                binding.frAddAddressDetailsEtState
            )
        )
        binding.frAddAddressDetailsEtAddPostCode.addTextChangedListener(
            EditTextRegexChecker.getRegexWatcher(
                "[a-zA-Z0-9 .',/\\-:;&^\u0130\u0131\u00c7\u00e7\u015e\u015f\u00dc\u00fc\u011e\u011f\u00d6\u00f6()#]+",
                binding.frAddAddressDetailsEtAddPostCode
            )
        )
        binding.frAddAddressDetailsEtCity.addTextChangedListener(cityTextWatcher)

        // The tax block runs only when page data asks for a tax id. BR with BRL shows the tax-type
        // spinner and caps input at the CPF length. AR with ARS hides the spinner, shows the field
        // and caps it at the Argentina max length. Any other pair hides all three tax views.
        if (viewModel.pageData.isShowTaxId) {
            if (viewModel.pageData.taxCountryCode != null && viewModel.pageData.taxCountryCode == "BR" && viewModel.pageData.currencyCode == "BRL") {
                setLatamTaxTypeSpinner()
                binding.frAddAddressDetailsCvsTaxType.visibility = View.VISIBLE
                binding.frAddAddressDetailsTvTaxType.visibility = View.VISIBLE
                binding.frAddAddressDetailsTiTaxId.visibility = View.VISIBLE
                binding.frAddAddressDetailsEtTaxId.filters =
                    arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            resources.getInteger(R.integer.max_cpf_taxId_length)
                        )
                    )
                // Click handlers are wired here because the return that follows skips the shared
                // call at the end of the method.
                viewClickActionsListener()
                return
            } else if (viewModel.pageData.taxCountryCode != null && viewModel.pageData.taxCountryCode == "AR" && viewModel.pageData.currencyCode == "ARS") {
                binding.frAddAddressDetailsCvsTaxType.visibility = View.GONE
                binding.frAddAddressDetailsTvTaxType.visibility = View.GONE
                binding.frAddAddressDetailsTiTaxId.visibility = View.VISIBLE
                binding.frAddAddressDetailsEtTaxId.filters =
                    arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            resources.getInteger(R.integer.max_argentina_taxId_length)
                        )
                    )
            } else {
                binding.frAddAddressDetailsCvsTaxType.visibility = View.GONE
                binding.frAddAddressDetailsTvTaxType.visibility = View.GONE
                binding.frAddAddressDetailsTiTaxId.visibility = View.GONE
            }
        }
        // Reached by every path except the BR/BRL one, which wires its own listeners before
        // returning.
        viewClickActionsListener()
    }

    private fun viewClickActionsListener() {
        with(ViewExtensions) {
            // The continue button is wired through ViewExtensions' interval listener with a value
            // of 1200L rather than a plain click listener.
            binding.frAddAddressDetailsBtnContinue.setIntervalClickListener(1200L) {
                onClickedContinue()
            }
        }
        // The photo-credit-card layout is used as the locate-me trigger, which fills address
        // fields from the device location.
        binding.frAddAddressDetailsLlPhotoCreditCard.setOnClickListener { onClickedLocateMe() }
    }

    private fun setLatamTaxTypeSpinner() {
        // Two fixed choices with codes "0" and "1". Later code branches on the name ("CPF" or
        // "CNPJ"), not the code.
        val values = arrayListOf(
            THYKeyValue("0", "CPF"),
            THYKeyValue("1", "CNPJ")
        )
        binding.frAddAddressDetailsCvsTaxType.refreshViewContent(values)
        binding.frAddAddressDetailsCvsTaxType.setItemSelectListener(object :
            CVSpinner.ItemSelectListener() {
            override fun isPerformClickEnable(): Boolean {
                return false
            }
            override fun onItemSelected(value: THYKeyValue?) {
                // Reads the spinner's own selection instead of the callback argument. Once a type
                // is chosen the tax id field appears, and its length cap switches between the CPF
                // and CNPJ maxima; any text already entered is not trimmed here.
                if (binding.frAddAddressDetailsCvsTaxType.getSelectedItem<THYKeyValue>() != null) {
                    binding.frAddAddressDetailsTiTaxId.visibility = View.VISIBLE
                    if (binding.frAddAddressDetailsCvsTaxType.getSelectedItem<THYKeyValue>().name.equals("CPF")) {
                        binding.frAddAddressDetailsEtTaxId.filters =
                            arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    resources.getInteger(R.integer.max_cpf_taxId_length)
                                )
                            )
                    } else {
                        binding.frAddAddressDetailsEtTaxId.filters =
                            arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    resources.getInteger(R.integer.max_cnpj_taxId_length)
                                )
                            )
                    }
                }
            }
            override fun onItemClicked() {
                binding.frAddAddressDetailsCvsTaxType.showList()
            }
        })
    }

    private fun setCountrySpinner() {
        // Installed only after the lookup reply, so selections made before that, including
        // setForm's, reach no listener.
        binding.frAddAddressDetailsCvsCountry.setItemSelectListener(object :
            CVSpinner.ItemSelectListener() {
            override fun isPerformClickEnable(): Boolean {
                return false
            }
            override fun onItemSelected(value: THYKeyValue?) {
                // Each non-null selection sends a fresh address-info request with the chosen code.
                // The reply sets the required flags and hints.
                if (binding.frAddAddressDetailsCvsCountry.getSelectedItem<THYKeyValue>() != null) {
                    val getAddressInfoRequest = GetAddressInfoRequest()
                    getAddressInfoRequest.setCountryCode(value?.code)
                    enqueue(getAddressInfoRequest)
                    // The cast assumes every country item is a THYKeyValueCountry. A state list is
                    // fetched only for countries CountryUtil.isCanadaOrAmerica accepts, and its
                    // reply fills the state spinner.
                    if (CountryUtil.isCanadaOrAmerica(binding.frAddAddressDetailsCvsCountry.getSelectedItem() as THYKeyValueCountry)) {
                        val getStateListRequest = GetStateListRequest()
                        getStateListRequest.setCountryCode(binding.frAddAddressDetailsCvsCountry.getSelectedItem<THYKeyValue>().code)
                        enqueue(getStateListRequest)
                    }
                    // Switches between state spinner and text field at once, without waiting for
                    // either reply.
                    setUI()
                }
            }
            override fun onItemClicked() {
                binding.frAddAddressDetailsCvsCountry.showList()
            }
        })
    }

    private fun setForm() {
        // Reverse-geocodes the cached coordinates with the device locale and fills post code,
        // first address line, city and country from the first match.
        val geoCoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            // Asks for at most one result. Any exception here or in the filling below, such as a
            // geocoder I/O failure, is caught and only logged, so the form may be left partly
            // filled.
            val addresses = geoCoder.getFromLocation(viewModel.latitude, viewModel.longitude, 1)
            if (addresses != null && addresses.size > 0) {
                binding.frAddAddressDetailsEtAddPostCode.setText(addresses[0].postalCode)
                binding.frAddAddressDetailsEtAddressOne.setText(addresses[0].getAddressLine(0))
                val city = addresses[0].adminArea
                // Detaching the watcher stops its callbacks firing on text set by code; it is
                // reattached right away so user typing is still checked.
                binding.frAddAddressDetailsEtCity.removeTextChangedListener(cityTextWatcher)
                binding.frAddAddressDetailsEtCity.setText(city)
                binding.frAddAddressDetailsEtCity.addTextChangedListener(cityTextWatcher)

                // Matches country codes case-insensitively, so a geocoder code "tr" matches an
                // item code "TR". Every item is checked, so if several match, the last one stays
                // selected.
                binding.frAddAddressDetailsCvsCountry.getItems().forEach {
                    if (TextUtils.equals(it.code.lowercase(Locale.getDefault()), addresses[0].countryCode.lowercase(Locale.getDefault()))
                    ) {
                        binding.frAddAddressDetailsCvsCountry.setSelectedItem(it)
                    }
                }
            } else {
                // No address for these coordinates gives the same dialog used when location
                // services are off.
                DialogUtils.showMessageDialog(
                    context,
                    Strings.getString(R.string.LocationAlertMessage)
                )
            }
        } catch (e: Exception) {
            L.e(Strings.getString(R.string.GeoCodeError))
        }
    }

    private fun setHints() {
        with(binding) {
            // The required flags are nullable, so `== true` treats null (rules not yet loaded) as
            // optional and shows the plain hint.
            if (viewModel.zipCodeRequired == true) {
                binding.frAddAddressDetailsTiPostCode.hint =
                    getStrings(R.string.PostCodeReq)
            } else {
                binding.frAddAddressDetailsTiPostCode.hint =
                    getStrings(R.string.PostCode)
            }

            if (viewModel.cityRequired == true) {
                binding.frAddAddressDetailsTiCityError.hint =
                    getStrings(R.string.CityReq)
            } else {
                binding.frAddAddressDetailsTiCityError.hint =
                    getStrings(R.string.City)
            }

            if (viewModel.line1Required == true) {
                binding.frAddAddressDetailsTiAddressOne.hint =
                    getStrings(R.string.AddressReq)
            } else {
                binding.frAddAddressDetailsTiAddressOne.hint =
                    getStrings(R.string.Address)
            }
            if (viewModel.line2Required == true) {
                binding.frAddAddressDetailsTiAddressTwo.hint =
                    getStrings(R.string.AddressReq)
            } else {
                binding.frAddAddressDetailsTiAddressTwo.hint =
                    getStrings(R.string.Address)
            }
            // State needs both hints set because either the text field or the spinner is shown,
            // depending on country.
            if (viewModel.stateRequired == true) {
                binding.frAddAddressDetailsTiStateError.hint =
                    getStrings(R.string.StateReq)
                binding.frAddAddressDetailsCvsState.setSpinnerTitle(
                    getStrings(R.string.StateReq)
                )
            } else {
                binding.frAddAddressDetailsTiStateError.hint =
                    getStrings(R.string.State)
                binding.frAddAddressDetailsCvsState.setSpinnerTitle(
                    getStrings(R.string.State)
                )
            }
        }
    }

    /**
     * Three layouts. Spinner-state countries show only the state spinner. The isTurkey branch
     * shows the state text field but hides its input layout. All others show the text field inside
     * its input layout.
     */
    private fun setUI() {
        if (CountryUtil.isCanadaOrAmerica(binding.frAddAddressDetailsCvsCountry.getSelectedItem() as THYKeyValueCountry)) {
            binding.frAddAddressDetailsTiStateError.visibility = View.GONE
            binding.frAddAddressDetailsEtState.visibility = View.GONE
            binding.frAddAddressDetailsCvsState.visibility = View.VISIBLE
        } else {
            if (CountryUtil.isTurkey(binding.frAddAddressDetailsCvsCountry.getSelectedItem() as THYKeyValueCountry)) {
                binding.frAddAddressDetailsTiStateError.visibility = View.GONE
                binding.frAddAddressDetailsEtState.visibility = View.VISIBLE
                binding.frAddAddressDetailsCvsState.visibility = View.GONE
            } else {
                binding.frAddAddressDetailsTiStateError.visibility = View.VISIBLE
                binding.frAddAddressDetailsEtState.visibility = View.VISIBLE
                binding.frAddAddressDetailsCvsState.visibility = View.GONE
            }
        }
    }

    private fun startPayment() {
        // Builds step 1 from the logged-in user and browser details for the stored browser and
        // WorldPay session ids, so it must run after tokenization has set paymentId or the payment
        // token.
        val getMilePaymentStep1Request: GetMilePaymentStep1Request =
            viewModel.prepareGetMilePaymentStep1Request(loginUserInfo,
                PaymentUtil.getClientBrowserDetail(
                    baseContext,
                    viewModel.pageData.browserSessionId,
                    viewModel.pageData.worldPaySessionId
                )
            )

        // When pspTypeInfo names an SDK payment, the base class's checkSDKStatus takes the
        // request. Otherwise it goes straight to the network queue, and the reply comes back in
        // onResponse(GetMilePaymentStep1Response).
        if (viewModel.pageData.pspTypeInfo != null && Utils.isSDKPayment(
                viewModel.pageData.pspTypeInfo.pspType
            )
        ) {
            checkSDKStatus(
                viewModel.pageData,
                moduleType,
                getMilePaymentStep1Request
            )
        } else {
            enqueue(getMilePaymentStep1Request)
        }
    }

    fun onClickedContinue() {
        // Nothing changes in page data unless every field passes validation.
        if (!validateInputs()) return

        // Payment info is prepared before the address is attached, so the address lands on the
        // card info it produces.
        viewModel.preparePaymentInfo()
        val enteredCardInfo = viewModel.pageData.enteredCardInfo

        enteredCardInfo.creditCardInfo?.address = createAddressFromInputs()
        // The save-card question is skipped when privacy settings forbid it, the saved-card list
        // is full, or the card type is UATP; the flow then goes straight to the terms dialog.
        if (!UserPrivacySettings.isAllowedToFunctionality() || viewModel.pageData.isCardListFull ||
            TextUtils.equals(
                enteredCardInfo.creditCardInfo?.cardType,
                CreditCardType.UATP.name
            )
        ) {
            // The tax id text is copied into page data only on this path.
            viewModel.pageData.taxId = binding.frAddAddressDetailsEtTaxId.text.toString()
            showRulesDialog()
        } else {
            DialogUtils.showMessageDialogWithResource(
                requireContext(),
                getStrings(R.string.SaveCreditCard),
                getStrings(R.string.SaveCreditCardMessage),
                getStrings(R.string.Yes),
                getStrings(R.string.No),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        // Yes marks the entered card as newly saved and stores it as the saved
                        // card. Both answers end at the terms dialog.
                        enteredCardInfo.creditCardInfo?.setCardSaveStatus(CardSaveStatus.NEW_SAVED.getSaveType())
                        viewModel.pageData.savedCreditCard = enteredCardInfo
                        showRulesDialog()
                    }

                    override fun onNegativeClicked() {
                        showRulesDialog()
                    }
                })
        }
    }

    private fun validateInputs(): Boolean {
        if (binding.frAddAddressDetailsCvsCountry.getSelectedItem<THYKeyValue>() == null) {
            binding.frAddAddressDetailsTvCountryError.visibility = View.VISIBLE
            return false
        } else {
            binding.frAddAddressDetailsTvCountryError.visibility = View.GONE
        }

        // An empty city fails only when required. Any other value, including an empty optional
        // one, still goes through Utils.isValidCity.
        if (viewModel.cityRequired == true && TextUtils.isEmpty(binding.frAddAddressDetailsEtCity.text.toString())
        ) {
            binding.frAddAddressDetailsTiCityError.isErrorEnabled = true
            binding.frAddAddressDetailsTiCityError.error =
                getStrings(R.string.FormCityErrorText)
            return false
        } else if (!Utils.isValidCity(
                binding.frAddAddressDetailsEtCity.text.toString()
            )
        ) {
            binding.frAddAddressDetailsTiCityError.isErrorEnabled = true
            binding.frAddAddressDetailsTiCityError.error =
                getStrings(R.string.FormCityValidateError)
            return false
        } else {
            binding.frAddAddressDetailsTiCityError.isErrorEnabled = false
            binding.frAddAddressDetailsTiCityError.error = null
        }

        // Required state uses the spinner selection for spinner-state countries and a non-empty
        // text field for others. Optional state is format-checked only for non-spinner countries.
        if (viewModel.stateRequired == true) {
            if (CountryUtil.isCanadaOrAmerica(binding.frAddAddressDetailsCvsCountry.getSelectedItem() as THYKeyValueCountry)) {
                if (binding.frAddAddressDetailsCvsState.getSelectedItem<THYKeyValue>() == null) {
                    binding.frAddAddressDetailsTvStateError.visibility = View.VISIBLE
                    return false
                } else {
                    binding.frAddAddressDetailsTvStateError.visibility = View.GONE
                }
            } else {
                if (TextUtils.isEmpty(binding.frAddAddressDetailsEtState.text.toString())) {
                    binding.frAddAddressDetailsTiStateError.isErrorEnabled = true
                    binding.frAddAddressDetailsTiStateError.error =
                        getStrings(R.string.FormStateMustFillError)
                    return false
                } else {
                    binding.frAddAddressDetailsTiStateError.isErrorEnabled = false
                    binding.frAddAddressDetailsTiStateError.error = null
                }
            }
        } else {
            if (!CountryUtil.isCanadaOrAmerica(binding.frAddAddressDetailsCvsCountry.getSelectedItem() as THYKeyValueCountry) && !Utils.isValidState(
                    binding.frAddAddressDetailsEtState.text.toString()
                )
            ) {
                binding.frAddAddressDetailsTiStateError.isErrorEnabled = true
                binding.frAddAddressDetailsTiStateError.error =
                    getStrings(R.string.FormStateValidateError)
                return false
            } else {
                binding.frAddAddressDetailsTiStateError.isErrorEnabled = false
                binding.frAddAddressDetailsTiStateError.error = null
            }
        }

        // Post code format is checked against the selected country code only when it is required.
        // An optional post code is accepted as typed, even if empty.
        if (viewModel.zipCodeRequired == true && TextUtils.isEmpty(binding.frAddAddressDetailsEtAddPostCode.text.toString())
        ) {
            binding.frAddAddressDetailsTiPostCode.isErrorEnabled = true
            binding.frAddAddressDetailsTiPostCode.error =
                getStrings(R.string.FormPostCodeErrorText)
            return false
        } else if (viewModel.zipCodeRequired == true &&
            binding.frAddAddressDetailsCvsCountry.getSelectedItem<THYKeyValue>() != null &&
            !Utils.isValidPostCode(
                binding.frAddAddressDetailsEtAddPostCode.text.toString(),
                binding.frAddAddressDetailsCvsCountry.getSelectedItem<THYKeyValue>().code
            )
        ) {
            binding.frAddAddressDetailsTiPostCode.isErrorEnabled = true
            binding.frAddAddressDetailsTiPostCode.error =
                getStrings(R.string.FormPostCodeValidateError)
            return false
        } else {
            binding.frAddAddressDetailsTiPostCode.isErrorEnabled = false
            binding.frAddAddressDetailsTiPostCode.error = null
        }

        if (viewModel.line1Required == true && TextUtils.isEmpty(binding.frAddAddressDetailsEtAddressOne.text.toString())
        ) {
            binding.frAddAddressDetailsTiAddressOne.isErrorEnabled = true
            binding.frAddAddressDetailsTiAddressOne.error =
                getStrings(R.string.FormAddressErrorText)
            return false
        } else if (!Utils.isValidAddress(
                binding.frAddAddressDetailsEtAddressOne.text.toString()
            )
        ) {
            binding.frAddAddressDetailsTiAddressOne.isErrorEnabled = true
            binding.frAddAddressDetailsTiAddressOne.error =
                getStrings(R.string.FormAddressValidateError)
            return false
        } else {
            binding.frAddAddressDetailsTiAddressOne.isErrorEnabled = false
            binding.frAddAddressDetailsTiAddressOne.error = null
        }

        if (viewModel.line2Required == true && TextUtils.isEmpty(binding.frAddAddressDetailsEtAddressTwo.text.toString())) {
            binding.frAddAddressDetailsTiAddressTwo.isErrorEnabled = true
            binding.frAddAddressDetailsTiAddressTwo.error =
                getStrings(R.string.FormAddressErrorText)
            return false
        } else if (binding.frAddAddressDetailsEtAddressTwo.text.toString().isNotEmpty() &&
            !Utils.isValidAddress(binding.frAddAddressDetailsEtAddressTwo.text.toString())) {
            binding.frAddAddressDetailsTiAddressTwo.isErrorEnabled = true
            binding.frAddAddressDetailsTiAddressTwo.error =
                getStrings(R.string.FormAddressValidateError)
            return false
        } else {
            binding.frAddAddressDetailsTiAddressTwo.isErrorEnabled = false
            binding.frAddAddressDetailsTiAddressTwo.error = null
        }

        if (viewModel.pageData.isShowTaxId) {
            // The Brazil branch keys on the selected country code, not on taxCountryCode. The tax
            // views are made visible again before checking, so a hidden field cannot stay hidden
            // while failing.
            if (binding.frAddAddressDetailsCvsCountry.getSelectedItem<THYKeyValue>().code.equals("BR")) {
                binding.frAddAddressDetailsCvsTaxType.visibility = View.VISIBLE
                binding.frAddAddressDetailsTvTaxType.visibility = View.VISIBLE
                binding.frAddAddressDetailsTiTaxId.visibility = View.VISIBLE
                if (binding.frAddAddressDetailsCvsTaxType.getSelectedItem<THYKeyValue>() == null) {
                    binding.frAddAddressDetailsTvTaxTypeError.visibility = View.VISIBLE
                    return false
                } else {
                    binding.frAddAddressDetailsTvTaxTypeError.visibility = View.GONE
                }

                if (binding.frAddAddressDetailsCvsTaxType.getSelectedItem<THYKeyValue>().name.equals("CPF")) {
                    if (!binding.frAddAddressDetailsEtTaxId.text.toString().let {
                            CPFAndCNPJValidator.validateCpf(
                                it
                            )
                        }) {
                        binding.frAddAddressDetailsTiTaxId.isErrorEnabled = true
                        binding.frAddAddressDetailsTiTaxId.error =
                            getStrings(R.string.FormTaxIdValidationErrorText)
                        return false
                    } else {
                        binding.frAddAddressDetailsTiTaxId.isErrorEnabled = false
                        binding.frAddAddressDetailsTiTaxId.error = null
                    }

                    // The input filter caps length at the CPF maximum, so this check demands
                    // exactly that many characters. For example, with a cap of 11, ten characters
                    // fail with FormTaxIdErrorBr.
                    if (binding.frAddAddressDetailsEtTaxId.length() != resources.getInteger(
                            R.integer.max_cpf_taxId_length
                        )
                    ) {
                        binding.frAddAddressDetailsTiTaxId.isErrorEnabled = true
                        binding.frAddAddressDetailsTiTaxId.error =
                            getStrings(R.string.FormTaxIdErrorBr)
                        return false
                    } else {
                        binding.frAddAddressDetailsTiTaxId.isErrorEnabled = false
                        binding.frAddAddressDetailsTiTaxId.error = null
                    }
                } else if (binding.frAddAddressDetailsCvsTaxType.getSelectedItem<THYKeyValue>().name.equals("CNPJ")) {
                    if (!binding.frAddAddressDetailsEtTaxId.text.toString().let {
                            CPFAndCNPJValidator.validateCnpj(
                                it
                            )
                        }) {
                        binding.frAddAddressDetailsTiTaxId.isErrorEnabled = true
                        binding.frAddAddressDetailsTiTaxId.error =
                            getStrings(R.string.FormTaxIdValidationErrorText)
                        return false
                    } else {
                        binding.frAddAddressDetailsTiTaxId.isErrorEnabled = false
                        binding.frAddAddressDetailsTiTaxId.error = null
                    }
                    // Same exact-length rule with the CNPJ maximum, run after the CNPJ validator
                    // has passed.
                    if (binding.frAddAddressDetailsEtTaxId.length() != resources.getInteger(
                            R.integer.max_cnpj_taxId_length
                        )
                    ) {
                        binding.frAddAddressDetailsTiTaxId.isErrorEnabled = true
                        binding.frAddAddressDetailsTiTaxId.error =
                            getStrings(R.string.FormTaxIdErrorBr)
                        return false
                    } else {
                        binding.frAddAddressDetailsTiTaxId.isErrorEnabled = false
                        binding.frAddAddressDetailsTiTaxId.error = null
                    }
                }
            } else {
                if (viewModel.pageData.taxCountryCode != null) {
                    if (viewModel.pageData.taxCountryCode == "AR") {
                        // Argentina fails only when the length is below both resource limits, with
                        // FormTaxIdErrorAr. Other tax countries outside Brazil get no tax id
                        // check.
                        if (binding.frAddAddressDetailsEtTaxId.length() < resources.getInteger(
                                R.integer.min_argentina_taxId_length
                            )
                            && binding.frAddAddressDetailsEtTaxId.length() < resources.getInteger(
                                R.integer.max_argentina_taxId_length
                            )
                        ) {
                            binding.frAddAddressDetailsTiTaxId.isErrorEnabled = true
                            binding.frAddAddressDetailsTiTaxId.error =
                                getStrings(R.string.FormTaxIdErrorAr)
                            return false
                        } else {
                            binding.frAddAddressDetailsTiTaxId.isErrorEnabled = false
                            binding.frAddAddressDetailsTiTaxId.error = null
                        }
                    }
                }
            }
        }
        return true
    }

    private fun createAddressFromInputs(): THYAddress {
        // Passes both the state spinner selection and the state text. The view model decides which
        // one goes into the address.
        return viewModel.prepareAddress(
            binding.frAddAddressDetailsEtAddressOne.text.toString(),
            binding.frAddAddressDetailsEtAddressTwo.text.toString(),
            binding.frAddAddressDetailsEtAddPostCode.text.toString(),
            binding.frAddAddressDetailsCvsCountry.getSelectedItem(),
            binding.frAddAddressDetailsEtCity.text.toString(),
            binding.frAddAddressDetailsCvsState.getSelectedItem(),
            binding.frAddAddressDetailsEtState.text.toString()
        )
    }

    private fun onClickedLocateMe() {
        // Three gates in turn: location services on, permission granted (otherwise request code
        // 101 is sent), and then either start a location search or reuse cached coordinates.
        if (!DeviceUtil.isLocationEnabled(context)) {
            DialogUtils.showMessageDialog(
                context,
                Strings.getString(R.string.LocationAlertMessage)
            )
        } else if (!PermissionsUtil.isLocationPermissionGranted(context)) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 101
            )
        } else if (viewModel.latitude == 0.0 && viewModel.longitude == 0.0) {
            viewModel.locationManager = LocationManager(requireContext(), this)
            viewModel.locationManager?.onStart()
            viewModel.locationManager?.onResume()
        } else {
            setForm()
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Only the two miles payment methods and the two tokenization methods are handled. Errors
        // from other service methods are ignored here.
        if (errorModel.serviceMethod == ServiceMethod.PRE_PAYMENT_MILES.getMethodId() ||
            errorModel.serviceMethod == ServiceMethod.PURCHASE_MILES.getMethodId()
        ) {

            // Only these two status codes change the try-again flag. Any other code keeps the
            // previous value, and a flag never set (null) counts as try-again allowed.
            if (errorModel.statusCode == StatusCode.FAILED_PAYMENT_ALLOW_TRY_AGAIN.code) {
                viewModel.setIsTryAgainDisabled(false)
            }

            if (errorModel.statusCode == StatusCode.FAILED_PAYMENT_DONT_ALLOW_TRY_AGAIN.code) {
                viewModel.setIsTryAgainDisabled(true)
            }

            showFragment(
                FRPaymentFail.newInstance(
                    viewModel.isTryAgainDisabled == true,
                    errorModel.statusDesc,
                    if (TextUtils.isEmpty(errorModel.secondaryDesc)) "" else errorModel.secondaryDesc
                )
            )
        } else if (errorModel.serviceMethod == ServiceMethod.TOKENIZE_CREDIT_CARD.getMethodId() || errorModel.serviceMethod == ServiceMethod.ACCESS_TOKEN_CREDIT_CARD.getMethodId()) {
            onTokenizationError(errorModel)
        }
    }

    @Subscribe
    fun onEventReceived(event: PaymentThreeDEvent) {
        viewModel.queryParams = event.queryParams
        val getMilePaymentStep2Request: GetPaymentBaseRequest =
            viewModel.prepareGetMilePaymentStep2Request(loginUserInfo,
                PaymentUtil.getClientBrowserDetail(
                    baseContext,
                    viewModel.pageData.browserSessionId,
                    viewModel.pageData.worldPaySessionId
                )
            )
        if (event.isSuccess) { //Checks 3D transaction is succes or fail
            getMilePaymentStep2Request.setPaymentCase(PaymentCaseType.PRESENTATION_SUCCES.getCase())
        } else {
            getMilePaymentStep2Request.setPaymentCase(PaymentCaseType.PRESENTATION_FAIL.getCase())
        }
        enqueue(getMilePaymentStep2Request)
    }

    @Subscribe
    fun onResponse(getStateListResponse: GetStateListResponse?) {
        // A null reply or result leaves the state spinner's current items untouched.
        if (getStateListResponse != null && getStateListResponse.resultInfo != null) {
            binding.frAddAddressDetailsCvsState.refreshViewContent(getStateListResponse.resultInfo.stateList)
        }
    }

    @Subscribe
    fun onResponse(lookupResponse: GetLookupResponse?) {
        if (lookupResponse != null && lookupResponse.resultInfo != null && lookupResponse.resultInfo.countryList != null) {
            binding.frAddAddressDetailsCvsCountry.refreshViewContent(
                lookupResponse.resultInfo.countryList
            )
        }
        // Runs even when the country list is missing, so the selection listener is installed on
        // every lookup reply.
        setCountrySpinner()
    }

    @Subscribe
    fun onResponse(response: GetAddressInfoResponse?) {
        if (response != null && response.addressLineInfo != null) {
            val addressLineInfo: THYAddressLineInfo = response.addressLineInfo
            viewModel.setAddressRequired(addressLineInfo)
            setHints()
        }
    }

    @Subscribe
    fun onResponse(response: GetMilePaymentStep1Response) {
        // The view model takes the step 1 data before any branch, so step 2 and the 3-D Secure
        // paths can read it.
        val thyProcessPaymentInfo = response.getProcessPaymentInfo()
        viewModel.preparePayment1ResponseData(response)

        thyProcessPaymentInfo?.let {
            // WorldPay 3-D Secure is used only when the nested JWT payload exists and
            // threeDSVersion starts with "2". For example, "2.1.0" goes to executeWorldPay3D,
            // while "1.0.2" falls through to the web-page check.
            if (it.worldPayJwtToken != null && it.worldPayJwtToken.payload != null && it.worldPayJwtToken.payload.payload != null
                && it.threeDSVersion != null && it.threeDSVersion.startsWith("2")
            ) {
                executeWorldPay3D(
                    ::onEventReceived,
                    it.worldPayJwtToken.payload.payload,
                    it.worldPayJwtToken.payload.transactionId,
                    viewModel.pageData
                )
                return
            }
        }
        // A 3-D Secure reply of the older kind opens the booking web page with the payment token.
        // Otherwise step 2 is sent at once, through the SDK check when the PSP type is an SDK
        // payment.
        if (response.getProcessPaymentInfo().isThreeDRes) {
            showFragment(
                FRBookingWebPage.newInstance(
                    PaymentWebViewParams.newInstance(response),
                    PaymentType.CREDIT_CARD,
                    response.processPaymentInfo.getPaymentToken()
                )
            )
        } else {
            val getMilePaymentStep2Request: GetMilePaymentStep2Request = viewModel.prepareGetMilePaymentStep2Request(loginUserInfo,
                PaymentUtil.getClientBrowserDetail(
                    baseContext,
                    viewModel.pageData.browserSessionId,
                    viewModel.pageData.worldPaySessionId
                )
            )
            if (viewModel.pageData.pspTypeInfo != null && Utils.isSDKPayment(
                    viewModel.pageData.pspTypeInfo.pspType
                )
            ) {
                checkSDKStatus(
                    viewModel.pageData,
                    moduleType,
                    getMilePaymentStep2Request
                )
            } else {
                enqueue(getMilePaymentStep2Request)
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetMilePaymentStep2Response) {
        // Stores the transaction date and EMD id for the summary screen before navigating.
        viewModel.pageData.transactionTime = response.transactionDate
        viewModel.pageData.emdId = response.emdId

        // A non-null stopover day count picks the multi-city summary, started as a booking;
        // otherwise the plain summary is shown with true.
        if(viewModel.pageData.stopOverNumberOfDays != null) {
            showFragment(FRSummaryMultiCity.newInstance(PaymentTransactionType.BOOKING, FlowStarterModule.BOOKING, null))
        } else {
            showFragment(FRSummary.newInstance(true))
        }
    }

    fun showRulesDialog() {
        // Yes starts processPayment before the base listener's handling runs. Tapping the
        // clickable content opens the web page under the "TermsAndConditions" key.
        DialogUtils.showDialogWithClickableSpannableContent(
            requireContext(),
            getStrings(R.string.Warning),
            Strings.getString(getString(R.string.MilesTermsConditionsAnd)),
            getStrings(R.string.Yes),
            getStrings(R.string.No),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    processPayment()
                    super.onPositiveClicked()
                }

                override fun onContentClickListener() {
                    showWebFragmentWithKey(
                        "TermsAndConditions",
                        getStrings(R.string.TermsAndConditions)
                    )
                    super.onContentClickListener()
                }
            })
    }

    fun processPayment() {
        proceedByTokenizationInfo()
    }

    private fun proceedByTokenizationInfo() {
        // Missing tokenization info is logged but not fatal: `?: true` treats it as skip, so the
        // raw card number becomes paymentId and step 1 starts.
        val cardInfo = viewModel.pageData.tokenizationInfo
        if (cardInfo == null) {
            RemoteLogger.logToCrashlyticsAsException("Token info could not be found")
        }

        if (cardInfo?.isSkip ?: true) {
            viewModel.paymentInfo?.creditCardInfo?.paymentId = viewModel.paymentInfo?.creditCardInfo?.cardNo
            startPayment()
        } else {
            // Tokenizing clears paymentId and relies on the payment token from the tokenize reply.
            // cardInfo is non-null in this branch, since null took the skip path. A non-empty
            // accessTokenUrl adds an OAuth-style token request first.
            viewModel.paymentInfo?.creditCardInfo?.paymentId = null
            if (cardInfo?.accessTokenUrl.isNotNullAndEmpty()) {
                accessTokenCreditCard(cardInfo!!)
            } else {
                tokenizeCard(cardInfo!!)
            }
        }
    }

    private fun accessTokenCreditCard(cardInfo: THYTokenizationInfo) {
        // Sends the endpoint and client credentials from the tokenization info. The reply is
        // handled by onResponse(AccessTokenCreditCardResponse), which goes on to tokenizeCard.
        val auth = AccessTokenCreditCardRequest(
            cardInfo.accessTokenUrl,
            cardInfo.clientId,
            cardInfo.clientSecret
        )
        enqueue(auth)
    }

    private fun tokenizeCard(cardInfo: THYTokenizationInfo, accessToken: String? = null) {
        val tokenizationRequest = viewModel.prepareTokenizeCreditCardRequest(cardInfo)
        // The access token is attached only when non-empty, so the direct path and a null
        // access-token reply both send the request without one.
        if (accessToken.isNotNullAndEmpty()) tokenizationRequest.setAccessToken(accessToken)
        enqueue(tokenizationRequest)
    }

    @Subscribe
    fun onResponse(response: AccessTokenCreditCardResponse?) {
        // Tokenization runs only when page data still holds tokenization info. A null reply passes
        // a null token, so the request is sent unauthenticated.
        val tokenizationInfo = viewModel.pageData?.tokenizationInfo
        if (tokenizationInfo != null) {
            tokenizeCard(tokenizationInfo, response?.accessToken)
        }
    }

    @Subscribe
    fun onResponse(response: TokenizeCreditCardResponse) {
        // Without resultInfo no token is stored, yet step 1 still starts with whatever card info
        // is already present.
        if((response.resultInfo != null)) {
            val paymentToken = response.resultInfo.paymentToken
            viewModel.pageData.creditCardPaymentToken = paymentToken
            viewModel.paymentInfo?.creditCardInfo?.setPaymentToken(paymentToken)
        }
        startPayment()
    }

    private fun onTokenizationError(model: ErrorModel) {
        // Both error reports are sent before any fallback decision, so every tokenization failure
        // is logged.
        RemoteLogger.logErrorModelToCrashlyticsAsException(model)
        RemoteLogger.logPaymentTokenErrorModelToApi(model)

        val cardInfo = viewModel.pageData.tokenizationInfo
        if (cardInfo == null) {
            RemoteLogger.logToCrashlyticsAsException("Token info could not be found")
        }

        // When fallback is disabled, paymentId is cleared, a dialog shows the localized status
        // description or a generic technical error, and no payment request is sent. With fallback,
        // or with no tokenization info, payment continues untokenized, using the card number as
        // paymentId.
        if (cardInfo != null && !cardInfo.isFallback) {
            viewModel.paymentInfo?.creditCardInfo?.paymentId = null
            RemoteLogger.logToCrashlyticsAsException("Token error failed, fallback is false payment failed")
            if (!cardInfo.isFallback) {
                DialogUtils.showMessageDialog(
                    context,
                    if (Strings.getString(model.statusDesc) != null) Strings.getString(model.statusDesc)!!.toString() else getStrings(
                        R.string.TechnicalErrorWarning
                    )
                )
            }
        } else {
            viewModel.paymentInfo?.creditCardInfo?.paymentId = viewModel.paymentInfo?.creditCardInfo?.cardNo
            startPayment()
        }
    }
}
