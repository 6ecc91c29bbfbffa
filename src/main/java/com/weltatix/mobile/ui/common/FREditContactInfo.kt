package com.weltatix.mobile.ui.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrBookingEditContactInfoBinding
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.EventEditContactModel
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.common.viewmodel.FREditContactInfoViewModel
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * Edits the e-mail and phone of the booking's contact. Saving stores them on the page data and
 * posts an EventEditContactModel, which the summary and check-in screens act on, then goes back.
 */
class FREditContactInfo : BindableBaseFragment<FrBookingEditContactInfoBinding>() {

    private val viewModel by viewModels<FREditContactInfoViewModel>()

    override fun getLayoutId(): Int = R.layout.fr_booking_edit_contact_info

    override fun getToolbarProperties(): ToolbarProperties = super.getToolbarProperties().apply {
        setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pageData = pageData as BasePage
        viewModel.setAllChild(arguments?.getBoolean(BUNDLE_IS_ALL_CHILD, false) ?: false)
        viewModel.passengersByPnrType?.let { viewModel.setPassengers(ArrayList(it)) }
        viewModel.setDefaultCountryCode()
        viewModel.setSelectedContact(viewModel.contactPassenger)

        setViews()
        setOnClickListeners()
        enqueue(viewModel.getCountryPhoneCode())
    }

    private fun setViews() {
        val contact = viewModel.contactPassenger
        binding.frEditContactInfoEtAddNameSurName.setText(contact?.contactName)
        binding.frEditContacInfoEtAddEmail.setText(contact?.contactEmail)

        // A phone stored without its country is shown as one full number; otherwise the code
        // and the number are edited apart.
        val isFullPhone = contact != null && viewModel.isFullPhone(contact)
        Utils.setViewVisibility(binding.frEditContacInfoTiFullPhone, isFullPhone)
        Utils.setViewVisibility(binding.frEditContacInfoLlPartialPhoneNumber, !isFullPhone)
        if (isFullPhone) {
            binding.frEditContacInfoEtFullPhone.setText(contact?.contactPhonePassenger?.phone)
        } else {
            binding.frEditContacInfoEtPhoneNumber.setText(contact?.contactPhonePassenger?.phone)
        }
        viewModel.defaultCountryCode.observe(viewLifecycleOwner) {
            if (binding.frEditContacInfoEtCountryCode.text.isNullOrEmpty()) {
                binding.frEditContacInfoEtCountryCode.setText("+$it")
            }
        }
    }

    private fun setOnClickListeners() {
        binding.frEditContacInfoEtCountryCode.setOnClickListener {
            showFragment(FRPhoneCode.newInstance())
        }
        binding.frEditContactInfoIvClose.setOnClickListener {
            baseActivity.onBackPressed()
        }
        binding.frEditContacInfoBtnSave.setOnClickListener {
            saveContact()
        }
    }

    private fun saveContact() {
        val contact = viewModel.contactPassenger ?: ContactPassenger()
        val isFullPhone = binding.frEditContacInfoTiFullPhone.visibility == View.VISIBLE
        val phone = contact.contactPhonePassenger ?: THYContactPhonePassenger()
        if (isFullPhone) {
            phone.phone = binding.frEditContacInfoEtFullPhone.text.toString()
        } else {
            phone.phone = binding.frEditContacInfoEtPhoneNumber.text.toString()
            phone.phoneCountryCode = binding.frEditContacInfoEtCountryCode.text.toString().removePrefix("+")
            phone.phoneCountry = viewModel.currentCountryCode.value ?: phone.phoneCountry
        }
        contact.contactPhonePassenger = phone
        contact.contactEmail = binding.frEditContacInfoEtAddEmail.text.toString()
        viewModel.setContactPassenger(contact)

        BusProvider.post(EventEditContactModel().apply {
            contactPhone = phone
            isFullPhoneEmpty = !isFullPhone
            code = phone.phoneCountry
        })
        baseActivity.onBackPressed()
    }

    @Subscribe
    fun onResponse(response: GetCountryPhoneResponse) {
        val countryList = response.bookingCountryInfo?.countryList
        if (countryList.isNotNullAndEmpty()) {
            viewModel.setPhoneCodes(countryList!!)
            val country = viewModel.getCountry()
            if (country.code != null) {
                viewModel.setCurrentCountryCode(country.code)
                binding.frEditContacInfoEtCountryCode.setText("+${country.phone}")
            }
        }
    }

    @Subscribe
    fun onEvent(phoneCode: EventPhoneCode) {
        val country = phoneCode.phoneCodeItem.thyCountryPhone
        viewModel.setCurrentCountryCode(country.code)
        binding.frEditContacInfoEtCountryCode.setText("+${country.phone}")
    }

    companion object {
        private const val BUNDLE_IS_ALL_CHILD = "bundleIsAllChild"

        @JvmStatic
        fun newInstance(isAllChild: Boolean): FREditContactInfo {
            val fragment = FREditContactInfo()
            fragment.arguments = Bundle().apply {
                putBoolean(BUNDLE_IS_ALL_CHILD, isAllChild)
            }
            return fragment
        }
    }
}
