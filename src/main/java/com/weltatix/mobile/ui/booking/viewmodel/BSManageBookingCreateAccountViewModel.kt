/*
 * Backs a create-account sheet in booking management: it validates sign-up input, publishes
 * whether the form may proceed through a LiveData flag, and builds request models from a traveler
 * passenger and the page's contact data. String helpers strip phone formatting, and two password
 * checks detect a run of one repeated character or a chain of increasing numbers. Apart from
 * storing the phone watcher, checkFields is the only method that changes state; the request
 * builders keep nothing between calls.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.CreateProfileRequest
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYIdentityInfo
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYPersonalInfo
import com.weltatix.mobile.network.responses.model.THYSecurityInfo
import com.weltatix.mobile.util.PhoneTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class BSManageBookingCreateAccountViewModel : ViewModel() {

    /**
     * Written only by checkFields; observers read it through isAllFieldsFilled.
     */
    private val allFieldsFilled = MutableLiveData<Boolean>()
    val isAllFieldsFilled: LiveData<Boolean>
        get() = allFieldsFilled

    /**
     * Readable from outside but replaced only through setWatcher.
     */
    var textWatcher: PhoneTextWatcher? = null
        private set

    fun setWatcher(value : PhoneTextWatcher){
        textWatcher = value
    }
    fun replacePhoneData(value: String): String {
        // Strips parentheses and spaces, e.g. "(532) 123 45" becomes "53212345"; other characters
        // such as dashes stay.
        return value.replace("(", "").replace(")", "").replace(" ", "")
    }

    fun checkFields(
        email: String,
        phone: String,
        password: String,
        passwordAgain: String
    ) {
        val isAllFieldsFilled = email.isNotEmpty() &&
                phone.isNotEmpty() &&
                password.isNotEmpty() &&
                passwordAgain.isNotEmpty()
        // Three identical characters in a row in the password disable the form even when every
        // field is filled, e.g. "aaa1" yields false.
        if (checkRepeatingNumbers(password)) {
            this.allFieldsFilled.value = false
        } else if (isAllFieldsFilled) {
            this.allFieldsFilled.value = true
        } else {
            this.allFieldsFilled.value = false
        }
    }

    /**
     * Takes identity from the passenger, security from the pin and contact data from the given
     * email and phone; a null passenger leaves the identity fields null.
     */
    fun prepareIdentityInfo(
        pinCode: String?,
        email: String?,
        mobilePhone: String,
        phoneCountryCode: String?,
        mPassenger: THYTravelerPassenger?
    ): THYMemberDetailInfo {
        val identityInfo = THYIdentityInfo()
        identityInfo.birthDate = mPassenger?.dateOfBirth
        identityInfo.name = mPassenger?.name
        identityInfo.surname = mPassenger?.surname
        identityInfo.gender = mPassenger?.getGender()
        val detailInfo = THYMemberDetailInfo()
        detailInfo.identityInfo = identityInfo
        val securityInfo = THYSecurityInfo()
        securityInfo.pin = pinCode
        detailInfo.securityInfo = securityInfo
        val personalInfo = THYPersonalInfo()
        personalInfo.email = email
        personalInfo.mobilePhone = mobilePhone
        personalInfo.mobilePhoneCountryCode = phoneCountryCode
        detailInfo.personalInfo = personalInfo
        // Identity card number and nationality code are set only when the passenger has a
        // non-empty value; otherwise they are left untouched.
        if (mPassenger?.docID.isNotNullAndEmpty()) personalInfo.identityCardNo =
            mPassenger?.docID
        if (mPassenger?.citizenship.isNotNullAndEmpty())
            personalInfo.nationality.code = mPassenger?.citizenship
        return detailInfo
    }

    fun prepareCreateProfileRequest(
        mPage: BasePage?,
        mPassenger: THYTravelerPassenger?,
        name: String?,
        countryCode: String
    ): CreateProfileRequest {
        val createProfileRequest = CreateProfileRequest()

        val airTravelerList = ArrayList<THYTravelerPassenger>()
        val contactPhonePassenger = THYContactPhonePassenger()
        contactPhonePassenger.phoneCountryCode = mPage?.contactPhonePassenger?.phoneCountryCode
        // City code and extension are sent as empty strings, while country code and number come
        // from the page's contact phone.
        contactPhonePassenger.phoneCityCode = ""
        contactPhonePassenger.extension = ""
        contactPhonePassenger.phone = mPage?.contactPhonePassenger?.phone
        contactPhonePassenger.phoneCountry = countryCode

        val travelerPassengerList = ArrayList<THYContactPhonePassenger>()
        travelerPassengerList.add(contactPhonePassenger)

        // The passenger object itself goes into the list, so the phone and email written at index
        // 0 also change the caller's mPassenger.
        mPassenger?.let { airTravelerList.add(it) }
        airTravelerList[0].mobilePhone = mPage?.contactPhonePassenger?.phone
        airTravelerList[0].mobilePhoneCountryCode =
            mPage?.contactPhonePassenger?.phoneCountryCode
        airTravelerList[0].email = mPage?.emailQuickSignUp

        createProfileRequest.airTraveler = airTravelerList
        createProfileRequest.contactEmail = mPage?.emailQuickSignUp
        createProfileRequest.contactName = name
        createProfileRequest.contactPhone = travelerPassengerList
        return createProfileRequest
    }

    fun replacePhoneCodeData(value: String): String {
        // Removes plus signs and spaces, e.g. "+1 " becomes "1".
        return value.replace("+", "").replace(" ", "")
    }

    fun emailCheck(mail: String): Boolean {
        // Empty input is rejected before the format check in Utils.isValidEmail.
        return !TextUtils.isEmpty(mail) && Utils.isValidEmail(mail)
    }

    // True when any three consecutive characters are identical
    fun checkRepeatingNumbers(input: String): Boolean {
        val chunkSize = 3
        // Inputs shorter than three give no windows, so the result is false; "1112" gives "111"
        // and "112", and the first makes it true.
        val chunks = input.windowed(chunkSize)

        return chunks.any { it.all { char -> char == it[0] } }
    }




    // True when the password is a leading number followed by its successive increments
    fun isConsecutive(password: String): Boolean {
        val length = password.length
        val halfLength = length / 2

        // Tries each prefix length from 2 to half the length, so passwords under four characters
        // always return false.
        for (i in 2..halfLength) {
            var sequence = password.substring(0, i)
            // toInt throws NumberFormatException when the prefix is not an integer.
            var currentSequence = sequence.toInt()

            // Appends each next number until the built string reaches the password length; "1011"
            // with prefix "10" builds "1011" and matches, while "1234" builds "1213" and fails.
            while (sequence.length < length) {
                currentSequence++
                sequence += currentSequence
            }

            if (sequence == password) {
                return true
            }
        }

        return false
    }
}
