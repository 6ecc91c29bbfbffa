/*
 * Holds the state of a contact-info edit screen as LiveData: the passenger list, an all-child
 * flag, the current country and country code, the loaded country phone codes, a default country
 * code and the index of the selected contact. The contact passenger, approval code and booking
 * flags are not stored here; they are read from and written to `pageData`. Phone codes must be
 * loaded with `setPhoneCodes` before `getCountry` can find a match. Passengers must be set before
 * `setSelectedContact` can find an index.
 */
package com.weltatix.mobile.ui.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.GetCountryPhoneRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.util.LanguageSupport
import com.weltatix.mobile.util.Utils
import java.util.Locale

class FREditContactInfoViewModel : ViewModel() {

    /**
     * BasePage that holds contact passenger information.
     */
    var pageData = BasePage()

    private val _passengers: MutableLiveData<ArrayList<THYTravelerPassenger>> = MutableLiveData()

    /** Passengers that contact info will be provided to */
    val passengers: LiveData<ArrayList<THYTravelerPassenger>> get() = _passengers

    private var _isAllPassengersChild: MutableLiveData<Boolean> = MutableLiveData()

    val isAllPassengersChild: LiveData<Boolean> get() = _isAllPassengersChild

    private var _currentCountryCode: MutableLiveData<String> = MutableLiveData()
    val currentCountryCode: LiveData<String> get() = _currentCountryCode

    private var _currentCountry: MutableLiveData<String> = MutableLiveData()
    val currentCountry: LiveData<String> get() = _currentCountry

    private var _countryPhoneCodes: MutableLiveData<List<THYCountryPhone>> = MutableLiveData()
    val countryPhoneCodes: LiveData<List<THYCountryPhone>> get() = _countryPhoneCodes

    private val _defaultCountryCode: MutableLiveData<String> = MutableLiveData()

    val defaultCountryCode: LiveData<String> get() = _defaultCountryCode

    private val _selectedContact = MutableLiveData<Int>()

    /**
     * Index of the selected contact within passengers.
     */
    val selectedContact: LiveData<Int> get() = _selectedContact

    /**
     * Seeds the passenger and phone-code lists with empty lists, so observers and the loops in
     * `setSelectedContact` and `getCountry` start from a non-null list; the all-child flag starts
     * as false.
     */
    init {
        if (passengers.value == null) {
            _passengers.value = ArrayList()
        }
        if (countryPhoneCodes.value == null) {
            _countryPhoneCodes.value = ArrayList()
        }
        _isAllPassengersChild.value = false
    }

    /**
     * An unset or null flag reads as false here, because only an exact `true` passes the
     * comparison.
     */
    val isAllChild: Boolean
        get() = isAllPassengersChild.value == true

    /**
     * The language string is upper-cased with the root locale before the request is built.
     */
    fun getCountryPhoneCode(): GetCountryPhoneRequest {
        // Upper-casing with `Locale.ROOT` keeps the result the same on every device locale, for
        // example a Turkish locale would otherwise turn "i" into a dotted capital.
        val language: String =
            LanguageSupport.getSupport().languageString.uppercase(Locale.ROOT)
        return Utils.createGetCountryPhoneRequest(language)
    }

    fun setPassengers(passengers: ArrayList<THYTravelerPassenger>) {
        _passengers.value = passengers
    }

    fun setAllChild(b: Boolean) {
        _isAllPassengersChild.value = b
    }

    fun setCurrentCountry(country: String) {
        _currentCountry.value = country
    }

    fun setCurrentCountryCode(countryCode: String) {
        _currentCountryCode.value = countryCode
    }

    fun setPhoneCodes(phoneList: List<THYCountryPhone>) {
        _countryPhoneCodes.value = phoneList
    }

    /**
     * Read from `pageData` on every access rather than cached, so it reflects the latest
     * `setContactPassenger` call.
     */
    val contactPassenger: ContactPassenger?
        get() = pageData.getContactPassenger()

    fun setContactPassenger(passenger: ContactPassenger) {
        pageData.setContactPassenger(passenger)
    }

    val passengersByPnrType: List<THYTravelerPassenger>?
        get() = pageData.passengersByPnrType

    /**
     * Both get and set go straight through to `pageData`; no copy is kept in this view model.
     */
    var approvalCode: String
        get() = pageData.approvalCode
        set(approvalCode) {
            pageData.setApprovalCode(approvalCode)
        }

    val isAward: Boolean
        get() = pageData.isAward

    val isAgency: Boolean
        get() = pageData.isAgency

    val isTcc: Boolean
        get() = pageData.isTcc

    /**
     * Returns true only when a phone object exists with an empty phone country and a non-empty
     * phone. For example, no country and phone "123" gives true, while any country set gives
     * false.
     */
    fun isFullPhone(contactPassenger: ContactPassenger): Boolean {
        // country code is unknown, phone should contains full phone
        return contactPassenger.contactPhonePassenger != null && (TextUtils.isEmpty(contactPassenger.contactPhonePassenger!!.phoneCountry) && !TextUtils.isEmpty(
            contactPassenger.contactPhonePassenger!!.phone
        ))
    }

    /**
     * True when there is no contact passenger, no phone object, or an empty phone. A null contact
     * passenger short-circuits at the first check.
     */
    val isDefaultPhone: Boolean
        get() = contactPassenger?.contactPhonePassenger == null
                || TextUtils.isEmpty(contactPassenger?.contactPhonePassenger?.phone)

    /**
     * The default is only overwritten when the app's phone code is non-empty; otherwise any
     * earlier default stays in place.
     */
    fun setDefaultCountryCode() {
        val phoneCode = THYApp.getInstance().phoneCode
        if (phoneCode != null && !TextUtils.isEmpty(phoneCode)) {
            _defaultCountryCode.value = phoneCode
        }
    }

    /**
     * A passenger matches when its `rph` equals the contact's `contactIndex` and `isContain`
     * accepts it. The loop does not stop at the first match, so the last matching index wins. When
     * there is no match or the contact is null, `selectedContact` keeps its previous value.
     */
    fun setSelectedContact(contactPassenger: ContactPassenger?) {
        if (contactPassenger != null && passengers.value != null) {
            for ((index, passenger) in passengers.value!!.withIndex()) {
                if (passenger.rph == contactPassenger.contactIndex) {
                    if (contactPassenger.isContain(passenger)) {
                        _selectedContact.value = index
                    }
                }
            }
        }
    }

    /**
     * Returns a new `THYCountryPhone` whose phone, code, length and placeholder are copied from
     * the first list entry whose code equals the contact's phone country, ignoring case. With an
     * empty list, no contact phone or no match, the default-constructed object is returned.
     * Because the fields are copied, edits to the result do not touch the list entry.
     */
    fun getCountry(): THYCountryPhone {
        var countryCode = THYCountryPhone()
        val contactPassenger = this.contactPassenger
        if (countryPhoneCodes.value != null && !countryPhoneCodes.value!!.isEmpty()) {
            for (countryPhone in countryPhoneCodes.value!!) {
                if (contactPassenger?.contactPhonePassenger != null &&
                    countryPhone.code.equals(
                        contactPassenger.contactPhonePassenger!!.phoneCountry,
                        ignoreCase = true
                    )
                ) {
                    countryCode.phone = countryPhone.phone
                    countryCode.code = countryPhone.code
                    countryCode.length = countryPhone.length
                    countryCode.placeholder = countryPhone.placeholder
                    break
                }
            }
        }
        return countryCode
    }
}
