/*
 * Shows a bottom sheet where one passenger's email and phone number can be edited and sent as an
 * update request for a reservation. Construction inflates the layout and shows the passenger's
 * name; onCreate gets the view model from the hosting fragment, fills the inputs and wires the
 * terms checkbox. onStart attaches validation observers that recolor input borders, and onStop
 * clears that state and detaches them. Save validates both inputs and, when both pass, enqueues a
 * request against either the old or the new PNR. Bus subscribers take a chosen phone code and the
 * update response; the response is passed on as a contact-update event before the sheet closes.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.BsContactInformationUpdateBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger
import com.weltatix.mobile.network.requests.model.THYDivideReservationModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.UpdatePassengerInformationResponse
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.common.FRPhoneCode
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.reissue.util.event.EventPassengerContactInformationUpdate
import com.weltatix.mobile.ui.reissue.viewmodel.BSContactInformationUpdateViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.BSContactInformationUpdateViewModelFactory
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.ErrorDisplayType
import com.weltatix.mobile.util.fragment.FragmentFactory
import java.util.Locale

/**
 * isOldContactSwitchedToNewPnr decides which reservation the update targets: oldPnr's reservation
 * number with the passenger's surname, or newPnr's number and surname.
 */
class BSContactInformationUpdate(
    private val selectedPassenger: THYTravelerPassenger,
    private val flagUrl: String?,
    private val phoneCode: String?,
    private val fragmentRef: BaseFragment,
    private val isOldContactSwitchedToNewPnr: Boolean,
    private var newPnr: THYReservationDetailInfo,
    private var oldPnr: THYDivideReservationModel
) : BSCommonBase(fragmentRef), View.OnClickListener {
    
    private lateinit var binding: BsContactInformationUpdateBinding
    /**
     * Assigned only in onCreate, so the observers, onEvent and onClick must not run before it.
     */
    private lateinit var viewModel: BSContactInformationUpdateViewModel
    
    init {
        // Inflated with the fragment's context during construction, so the binding already exists
        // when onCreate and the listeners use it.
        binding = BsContactInformationUpdateBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))
        setContentView(binding.root)
        binding.bsContactInformationUpdateClPhoneCodeBox.setOnClickListener(this)
        binding.bsContactInformationUpdateBtnSave.setOnClickListener(this)
        binding.bsContactInformationUpdateTvShortName.text = selectedPassenger.firstChars
        binding.bsContactInformationUpdateTvName.text = selectedPassenger.fullName
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the hosting fragment's page data is not a PageDataReissue.
        val viewModelFactory = BSContactInformationUpdateViewModelFactory(fragmentRef.pageData as PageDataReissue)
        // Scoped to fragmentRef, so the same view model instance is returned each time a sheet is
        // created for that fragment while it lives.
        viewModel = ViewModelProvider(fragmentRef, viewModelFactory)[BSContactInformationUpdateViewModel::class.java]
        setFilledData()
        setListeners()
        setHeightForRecyclerView()
    }
    
    /**
     * Copies the passenger's stored email, phone code and phone into the inputs, skipping null or
     * empty values so layout defaults stay.
     */
    private fun setFilledData() {
        val passengerContactInfo = selectedPassenger.contactInfo
        val email = passengerContactInfo.email
        if (!email.isNullOrEmpty()) {
            binding.bsContactInformationUpdateEtEmail.setText(passengerContactInfo.email.toString())
        }
        
        val countryCode = passengerContactInfo.phoneCountryCode
        if (!countryCode.isNullOrEmpty()) {
            binding.bsContactInformationUpdateTvPhoneCode.text = passengerContactInfo.phoneCountryCode.toString()
        }
        
        val phoneNumber = passengerContactInfo.phone
        if (!phoneNumber.isNullOrEmpty()) {
            binding.bsContactInformationUpdateEtPhone.setText(passengerContactInfo.phone.toString())
        }
        
        if (flagUrl != null) {
            ImageUrlUtil.loadImageIntoView(fragmentRef.baseContext, binding.bsContactInformationUpdateIvFlag, flagUrl)
        }
        
        // Runs after the stored country code, so a non-null phoneCode argument wins; for example,
        // stored "+1" with phoneCode "+90" shows "+90".
        phoneCode?.let { binding.bsContactInformationUpdateTvPhoneCode.text = it }
    }
    
    private fun setListeners() {
        // Save stays usable only while the terms box is checked; unchecking disables it again.
        binding.bsContactInformationUpdateCbTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.bsContactInformationUpdateBtnSave.isEnabled = isChecked
        }
    }
    
    private fun setHeightForRecyclerView() {
        // Sizes the content box to 85% of the screen height.
        binding.bsContactInformationUpdateClBox.layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(context, 0.85f)
    }
    
    /**
     * null means validation was reset and leaves the border untouched; true gives the gray border,
     * false the red one.
     */
    private val emailObserver = Observer<Boolean?> {
        if (it != null) {
            binding.bsContactInformationUpdateEtEmail.background =
                Utils.getDrawable(
                    fragmentRef.baseContext,
                    if (it) R.drawable.bg_gray_border_rounded
                    else R.drawable.bg_red_border_rounded
                )
        }
    }
    
    /**
     * Like the email observer, but one drawable is applied to both the phone code box and the
     * phone field so they always show the same state.
     */
    private val phoneObserver = Observer<Boolean?> {
        if (it != null) {
            Utils.getDrawable(
                fragmentRef.baseContext,
                if (it) R.drawable.bg_gray_border_rounded
                else R.drawable.bg_red_border_rounded
            ).let { drawable ->
                binding.bsContactInformationUpdateClPhoneCodeBox.background = drawable
                binding.bsContactInformationUpdateEtPhone.background = drawable
            }
        }
    }
    
    /**
     * Observes with the fragment's view lifecycle rather than the sheet's, so onStop removes these
     * observers by hand.
     */
    private fun setObservers() {
        with(viewModel) {
            emailValidation.observe(fragmentRef.viewLifecycleOwner, emailObserver)
            phoneValidation.observe(fragmentRef.viewLifecycleOwner, phoneObserver)
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Attached on every start; onStop detaches them, so repeated show and hide cycles do not
        // stack observers.
        setObservers()
    }
    
    /**
     * Stores the picked phone code in the view model, then reads it back through
     * phoneCodeItem.value, which is asserted non-null in each use.
     */
    @Subscribe
    fun onEvent(eventPhoneCode: EventPhoneCode) {
        val phoneCodeItem = eventPhoneCode.phoneCodeItem
        viewModel.setPhoneCodeItem(phoneCodeItem)
        
        // A flag is loaded, lowercased with the default locale, only for a non-empty URL;
        // otherwise the previous flag image stays.
        if (viewModel.phoneCodeItem.value!!.flagUrl != null) {
            if (!TextUtils.isEmpty(viewModel.phoneCodeItem.value!!.flagUrl)) {
                Glide.with(fragmentRef).load(
                    viewModel.phoneCodeItem.value!!.flagUrl.lowercase(
                        Locale.getDefault()
                    )
                ).into(binding.bsContactInformationUpdateIvFlag)
            }
        }
        
        // Shows the code and uses its placeholder as the phone hint; the box border is reset to
        // gray since a code has now been chosen.
        binding.bsContactInformationUpdateTvPhoneCode.text = "" + viewModel.phoneCodeItem.value!!.thyCountryPhone.phone
        binding.bsContactInformationUpdateEtPhone.hint =
            viewModel.phoneCodeItem.value!!.thyCountryPhone.placeholder
        
        binding.bsContactInformationUpdateClPhoneCodeBox.background =
            Utils.getDrawable(
                fragmentRef.baseContext,
                R.drawable.bg_gray_border_rounded
            )
    }
    
    /**
     * Both checks run before the test, so both borders update even when only one input is wrong;
     * the request is sent only when both results are non-null and true.
     */
    private fun saveContactInformation() {
        controlEmailInput()
        controlPhoneInputs()
        if (viewModel.emailValidation.value != null && viewModel.phoneValidation.value != null) {
            if (viewModel.emailValidation.value!! && viewModel.phoneValidation.value!!) {
                // Marked on the view model before the request is enqueued, whatever the response
                // turns out to be.
                viewModel.isAddedContactInfo = true
                
                val thyContactPhonePassenger = THYContactPhonePassenger().apply {
                    
                    // Prefer the new PNR's existing contact index, otherwise the passenger's RPH
                    contactIndex =
                        if (newPnr.contact?.contactPhone?.contactIndex != null) {
                            newPnr.contact?.contactPhone?.contactIndex
                        } else {
                            selectedPassenger.rph
                        }
                    // Country code and country come from the view model's phone code item, which
                    // must be set here or the assertion throws.
                    phoneCountryCode = viewModel.phoneCodeItem.value!!.thyCountryPhone.phone
                    phone = binding.bsContactInformationUpdateEtPhone.text.toString()
                    phoneCountry = viewModel.phoneCodeItem.value!!.thyCountryPhone.code
                    // City code is sent empty and use type as null.
                    phoneCityCode = ""
                    phoneUseType = null
                }
                
                // The phone argument joins the displayed code and number without a separator, e.g.
                // "+90" and "5551234567" become "+905551234567"; only the PNR number and last name
                // differ between the two branches.
                if (isOldContactSwitchedToNewPnr) enqueue(
                    Utils.getUpdatePassengerInformationRequest(
                        selectedPassenger.name + " " + selectedPassenger.surname,
                        selectedPassenger.surname,
                        "${binding.bsContactInformationUpdateTvPhoneCode.text}${binding.bsContactInformationUpdateEtPhone.text}",
                        binding.bsContactInformationUpdateEtEmail.text.toString(),
                        oldPnr.reservationIdentifier.pnrNumber,
                        null,
                        thyContactPhonePassenger.contactIndex,
                        selectedPassenger.surname,
                        thyContactPhonePassenger,
                        true,
                        false
                    )
                )
                else enqueue(
                    Utils.getUpdatePassengerInformationRequest(
                        selectedPassenger.name + " " + selectedPassenger.surname,
                        selectedPassenger.surname,
                        "${binding.bsContactInformationUpdateTvPhoneCode.text}${binding.bsContactInformationUpdateEtPhone.text}",
                        binding.bsContactInformationUpdateEtEmail.text.toString(),
                        newPnr.pnr,
                        null,
                        thyContactPhonePassenger.contactIndex,
                        newPnr.surname,
                        thyContactPhonePassenger,
                        true,
                        false
                    )
                )
            }
        }
    }
    
    /**
     * Any update response is accepted as success: the new email, lowercased flag URL, country
     * code, phone code text and phone number go out as one event, then the sheet closes.
     */
    @Subscribe
    fun onResponse(response: UpdatePassengerInformationResponse) {
        BusProvider.post(
            EventPassengerContactInformationUpdate(
                selectedPassenger,
                binding.bsContactInformationUpdateEtEmail.text.toString(),
                viewModel.phoneCodeItem.value!!.flagUrl.lowercase(
                    Locale.getDefault()
                ),
                viewModel.phoneCodeItem.value!!.thyCountryPhone.code,
                binding.bsContactInformationUpdateTvPhoneCode.text.toString(),
                binding.bsContactInformationUpdateEtPhone.text.toString(),
                false
            )
        )
        dismiss()
    }
    
    /**
     * An email is valid only when non-empty and accepted by Utils.isValidEmail.
     */
    private fun controlEmailInput() {
        viewModel.setEmailValidation(
            TextUtils.isEmpty(binding.bsContactInformationUpdateEtEmail.text)
                .not() && Utils.isValidEmail(binding.bsContactInformationUpdateEtEmail.text)
        )
    }
    
    
    /**
     * The "+" is stripped from the shown code before checking, so "+90" is checked as "90";
     * failures are reported as a toast.
     */
    private fun controlPhoneInputs() {
        viewModel.setPhoneValidation(
            InputViewUtil.validatePhoneNumberWithCountryCode(
                binding.bsContactInformationUpdateTvPhoneCode.text.toString()
                    .replace("+", ""),
                null,
                binding.bsContactInformationUpdateEtPhone,
                null,
                null,
                false,
                ErrorDisplayType.ErrorWithToast
            )
        )
    }
    
    override fun onStop() {
        super.onStop()
        // Validation is reset to null while the observers are still attached; they ignore null, so
        // borders keep their last color and the next save validates afresh.
        viewModel.run {
            setPhoneValidation(null)
            setEmailValidation(null)
            emailValidation.removeObserver(emailObserver)
            phoneValidation.removeObserver(phoneObserver)
        }
    }
    
    /**
     * The phone code box opens FRPhoneCode through the hosting activity; Save runs validation and
     * the request.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.bsContactInformationUpdateClPhoneCodeBox -> {
                FragmentFactory.Builder(
                    FRPhoneCode.newInstance()
                ).build().let {
                    (fragmentRef.requireActivity() as BaseActivity).showFragment(it, false)
                }
            }
            binding.bsContactInformationUpdateBtnSave -> saveContactInformation()
        }
    }
}
