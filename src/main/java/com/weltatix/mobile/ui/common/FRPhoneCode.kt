/*
 * Shows a dialog that lists country phone codes, lets the user filter them and returns the chosen
 * one. When the dialog view is created it sends a country phone request tagged with the current
 * language. The response comes back through the Otto subscriber, which turns each country into an
 * item with a flag image URL and installs a new adapter. Typing in the search field filters that
 * adapter, and tapping a row posts the choice on the bus and closes the dialog.
 */
package com.weltatix.mobile.ui.common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PhoneCodeRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrPhoneCodeBinding
import com.weltatix.mobile.network.requests.GetCountryPhoneRequest
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.common.util.model.PhoneCodeItem
import com.weltatix.mobile.util.LanguageSupport
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import java.util.Locale

class FRPhoneCode : BindableBaseDialogFragment<FrPhoneCodeBinding>() {

    /**
     * Stays null until a usable response arrives, so typing before then filters nothing; each
     * handled response replaces it.
     */
    var adapter: PhoneCodeRecyclerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The vertical layout manager is attached before any adapter exists; the adapter is only
        // set in onResponse.
        binding.frPhoneCodeRvCodes.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setListeners()
        return view
    }

    private fun setListeners() {
        binding.frPhoneCodeIvClose.setOnClickListener { dismiss() }
        binding.frPhoneCodeEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The trim drops leading and trailing characters up to and including space, so "
                // Tur " filters on "Tur".
                adapter?.filter(editable.toString().trim { it <= ' ' })
            }
        })
    }

    override fun getGAScreenName(): String? {
        // Only the booking module reports a screen name; every other module gets null.
        return if (moduleType == ModuleType.BOOKING) {
            "OB-ContactInfo_SelectCountry"
        } else null
    }

    override fun onDialogViewCreated() {
        val request = GetCountryPhoneRequest()
        // The language code is upper-cased with the root locale.
        request.setLanguageCode(LanguageSupport.getSupport().languageString.uppercase(Locale.ROOT))
        // The matching GetCountryPhoneResponse is handled by onResponse below.
        enqueue(request)
    }

    private fun initList(countryPhones: ArrayList<THYCountryPhone>): List<PhoneCodeItem> {
        // If no CDN entry is found, each flag URL falls back to an empty string.
        val cdnUrl = THYAppData.getInstance().getWebUrl("CDNDomain")
        return countryPhones.map {
            val flagUrl = cdnUrl?.let { url ->
                "${url.url}flags/${it.code.lowercase()}.gif"
            } ?: ""

            PhoneCodeItem(false, it, flagUrl)
        }.toList()
    }

    @Subscribe
    fun onResponse(response: GetCountryPhoneResponse) {
        // A missing country info or a null or empty country list returns early, leaving the list
        // without an adapter.
        val bookingCountryInfo = response.bookingCountryInfo ?: return
        if (!bookingCountryInfo.countryList.isNotNullAndEmpty()) return

        adapter = PhoneCodeRecyclerAdapter(context,
            initList(bookingCountryInfo.countryList),
            object : PhoneCodeRecyclerAdapter.PhoneCodeListener {
                override fun onClickPhone(phoneCodeItem: PhoneCodeItem) {
                    val eventPhoneCode = EventPhoneCode()
                    eventPhoneCode.phoneCodeItem = phoneCodeItem
                    // The event is posted before dismiss, so subscribers get the choice while the
                    // dialog is still closing.
                    BusProvider.post(eventPhoneCode)
                    dismiss()
                }
            })

        binding.frPhoneCodeRvCodes.adapter = adapter
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_phone_code
    }

    companion object {

        fun newInstance(): FRPhoneCode {
            // The arguments bundle is empty; the dialog needs no input to build itself.
            val args = Bundle()
            val fragment = FRPhoneCode()
            fragment.arguments = args
            return fragment
        }
    }
}
