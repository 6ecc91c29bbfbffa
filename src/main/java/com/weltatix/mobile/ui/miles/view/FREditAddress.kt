/*
 * Shows a dialog for editing the member's postal address and saving it through a member-update
 * request. The view model is shared at activity scope and is seeded from the page data before the
 * form is prefilled from its stored personal info. Data loads as a cascade: a lookup request fills
 * the country spinner, choosing a country requests its cities, and choosing a city requests its
 * districts. Each reply comes back on the event bus to the onResponse overload whose parameter
 * type matches it. Saving validates the form, prepares and sends the update, and closes the dialog
 * only when the reply carries personal info.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrMilesEditAddressBinding
import com.weltatix.mobile.network.requests.GetLookupRequest
import com.weltatix.mobile.network.responses.GetCityListResponse
import com.weltatix.mobile.network.responses.GetDistrictListResponse
import com.weltatix.mobile.network.responses.GetLookupResponse
import com.weltatix.mobile.network.responses.UpdateMemberResponse
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueBool
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry
import com.weltatix.mobile.ui.miles.model.EditAddressEvent
import com.weltatix.mobile.ui.miles.model.FREditAddressViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.profile.model.enums.AddressType
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.util.DialogUtils

class FREditAddress : BindableBaseDialogFragment<FrMilesEditAddressBinding>() {

    private var viewModel: FREditAddressViewModel? = null

    override fun getGAScreenName(): String {
        return "Miles_Smiles_Do_You_Need_New_Card_Edit_Address"
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState)
        // Scoping to the activity means fragments of the same activity that ask for this view
        // model class get this instance. The cast throws if pageData is not a PageDataMiles.
        viewModel =
            ViewModelProvider(requireActivity(), FREditAddressViewModel.FREditAddressViewModelFactory(pageData as PageDataMiles))[FREditAddressViewModel::class.java]
        return binding.root
    }

    companion object {
        fun newInstance(): FREditAddress {
            val args = Bundle()
            val fragment = FREditAddress()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_miles_edit_address
    }

    override fun onDialogViewCreated() {
        // The copy happens only when page data holds personal info, so a null there never clears a
        // value already in the view model.
        if (viewModel?.pageData?.personalInfo != null) {
            viewModel?.personalInfo = viewModel?.pageData?.personalInfo
        }

        binding.frEditAddressCvCheckBoxAddressType.setCheckBoxText(
            getStrings(R.string.AddressType), getStrings(R.string.HomeAddressType), getStrings(R.string.Work)
        )

        // The request is asynchronous, and its reply fills the country list in the
        // GetLookupResponse handler.
        enqueue(GetLookupRequest())


        // Only an exact match with the home type selects index 0; any other value, null included,
        // selects index 1.
        if (TextUtils.equals(viewModel?.thyPersonalInfo?.addressType, AddressType.HOME.type)) {
            binding.frEditAddressCvCheckBoxAddressType.setSelectedCheckBox(0)
        } else {
            binding.frEditAddressCvCheckBoxAddressType.setSelectedCheckBox(1)
        }

        binding.frEditAddressEtAddress.setText(viewModel?.thyPersonalInfo?.address)
        binding.frEditAddressEtPostCode.setText(viewModel?.thyPersonalInfo?.zipCode)
        binding.frEditAddressCvsCountry.setSelectedItem(viewModel?.thyPersonalInfo?.country)
        binding.frEditAddressCvsCity.setSelectedItem(viewModel?.thyPersonalInfo?.city)
        binding.frEditAddressCvsArea.setSelectedItem(viewModel?.thyPersonalInfo?.area)

        onViewClickListener()
        setCountrySpinner()
    }


    private fun onViewClickListener() {
        binding.frEditAddressIvClose.setOnClickListener { dismiss() }
        binding.frEditAddressBtnSave.setOnClickListener { onClickedSave() }
        binding.frEditAddressBtnCancel.setOnClickListener { dismiss() }
    }

    private fun setCountrySpinner() {
        binding.frEditAddressCvsCountry.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemSelected(thyKeyValue: THYKeyValue?) {
                // The check reads the spinner's current selection rather than the callback
                // argument, and the city request is built from that country's code.
                if (binding.frEditAddressCvsCountry.getSelectedItem<THYKeyValue>() != null)
                    enqueue(viewModel?.prepareGetCityListRequest(binding.frEditAddressCvsCountry.getSelectedItem<THYKeyValue>().code))
            }

            override fun isPerformClickEnable(): Boolean {
                return true
            }

            override fun onItemClicked() {
                binding.frEditAddressCvsCountry.showList()
            }
        })

        binding.frEditAddressCvsCity.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemSelected(thyKeyValue: THYKeyValue?) {
                if (binding.frEditAddressCvsCity.getSelectedItem<THYKeyValue>() != null)
                    // When no city is selected the area list is emptied, so districts of an
                    // earlier city are not left on screen.
                    enqueue(viewModel?.prepareGetDistrictListRequest(binding.frEditAddressCvsCity.getSelectedItem<THYKeyValue>().code))
                else
                    binding.frEditAddressCvsArea.clearItems()
            }

            override fun isPerformClickEnable(): Boolean {
                return true
            }

            override fun onItemClicked() {
                binding.frEditAddressCvsCity.showList()
            }
        })
    }

    private fun isValid(): Boolean {
        // The two casts assume the country spinner holds THYKeyValueCountry items and the area
        // spinner holds THYKeyValueBool items.
        return viewModel?.isValid(
            binding.frEditAddressCvsCountry.getSelectedItem<THYKeyValue>() as THYKeyValueCountry?,
            binding.frEditAddressCvsCity.getSelectedItem<THYKeyValue>(),
            binding.frEditAddressCvsArea.getSelectedItem<THYKeyValue>() as THYKeyValueBool?
        ) == true
    }

    fun onClickedSave() {
        if (isValid()) {
            // Address must be at least 8 characters long
            if (binding.frEditAddressEtAddress.length() < 8) {
                // For example, a 7-character address sets this error and stops here, and no
                // request is sent.
                binding.frEditAddressTiAddress.isErrorEnabled = true
                binding.frEditAddressTiAddress.error = getStrings(R.string.FormAddressErrorText)
                return
            }
            // Clears an error left by an earlier attempt once the length check passes.
            binding.frEditAddressTiAddress.isErrorEnabled = false

            // A value of -1 means no address type is selected, so a toast is shown and nothing is
            // sent.
            if (binding.frEditAddressCvCheckBoxAddressType.selectedCheckBox == -1) {
                DialogUtils.showToast(
                    context, getStrings(R.string.SelectAddressType)
                )
                return
            }

            // The selected index is passed as-is, so index 0 or 1 from the prefill above is what
            // the view model receives. Member details are passed in before the update request is
            // prepared and queued.
            viewModel?.prepareMemberDetailInfo(
                binding.frEditAddressEtAddress.text.toString(),
                binding.frEditAddressCvCheckBoxAddressType.selectedCheckBox,
                binding.frEditAddressEtPostCode.text.toString()
            )
            enqueue(viewModel?.prepareUpdateMemberRequest())
        } else {
            DialogUtils.showToast(context, getStrings(R.string.FormInformationErrorText))
        }
    }


    @Subscribe
    fun onResponse(response: UpdateMemberResponse?) {
        // A reply without personal info leaves the dialog open and shows no message.
        if (response?.resultInfo?.personalInfo != null) {
            viewModel?.personalInfo = response.resultInfo?.personalInfo
            // Listeners for EditAddressEvent are told about the change before the dialog closes.
            BusProvider.post(EditAddressEvent())
            dismiss()
        }
    }

    @Subscribe
    fun onResponse(response: GetLookupResponse?) {
        if (response?.resultInfo != null) {
            // Filling the country list can trigger the selection listener, which requests cities.
            binding.frEditAddressCvsCountry.refreshViewContent(response.resultInfo.countryList)
        }
    }

    @Subscribe
    fun onResponse(response: GetCityListResponse?) {
        if (response?.resultInfo != null) {
            // Refreshed city items can trigger the city listener, which then requests districts or
            // clears the area list.
            binding.frEditAddressCvsCity.refreshViewContent(response.resultInfo.addressCityList)
        }
    }

    @Subscribe
    fun onResponse(response: GetDistrictListResponse?) {
        if (response?.resultInfo != null) {
            // This is the last step of the cascade, filling the area spinner with the chosen
            // city's districts.
            binding.frEditAddressCvsArea.refreshViewContent(response.resultInfo.districtList)
        }
    }
}
