/*
 * Holds the state of a forgot-password flow and turns it into reset, validation and country-code
 * requests. The screen writes input into the public fields and passes field text to the
 * update…ValidationState methods, which publish booleans through MutableLiveData.
 * getValidateResetPasswordRequest then reads flyerId, birthDate, tcNo, phoneNumber and resetType.
 * clearAll nulls only those identifiers and resetType, leaving birthDate, email, the OTP fields
 * and the LiveData values as they are.
 */
package com.weltatix.mobile.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.requests.GetCountryPhoneRequest
import com.weltatix.mobile.network.requests.ResetWithEmailRequest
import com.weltatix.mobile.network.requests.ValidateResetPasswordRequest
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.login.PasswordResetType
import com.weltatix.mobile.util.LanguageSupport
import com.weltatix.mobile.util.PhoneTextWatcher
import com.weltatix.mobile.util.Utils

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class BSForgotPasswordViewModel : ViewModel() {
    var isMaskUsed = false
    var isMsNoRequired = false
    var resetType : PasswordResetType? = null

    var isPhoneCheckAction = true
    val contactList: ArrayList<THYKeyValue> = arrayListOf()
    var textWatcher : PhoneTextWatcher? = null
    var selectedBirthDateCalendar: Calendar = Calendar.getInstance()
    var selectedType: ForgotAccountInfoType = ForgotAccountInfoType.Email
    var flyerId: String? = ""
    var birthDate: String = ""
    var email: String = ""
    var tcNo: String? = ""
    var phoneNumber: String? = ""
    var otp: String = ""
    var otpSeq: String = ""

    var countryPhoneCodes: List<THYCountryPhone>? = arrayListOf()

    val isEmailValid = MutableLiveData(false)
    val isMsNumberValid = MutableLiveData(false)
    val isTurkishIDValid = MutableLiveData(false)
    var isPhoneValid = MutableLiveData(false)

    fun setContactList(email: String, msNumber: String, tcNumber: String, phoneNumber: String) {
        // Fills the list only while it is empty, so repeated calls keep the first email and MS
        // number at keys "0" and "1".
        if (contactList.isEmpty()) {
            contactList.add(0, THYKeyValue("0", email))
            contactList.add(1, THYKeyValue("1", msNumber))
        }
    }

    // The flyer id is sent with the tk prefix when an MS number is required, and not at all otherwise.
    fun getResetWithEmailRequest(
        email: String?,
        newFFId: String,
        tk: String,
    ): ResetWithEmailRequest {
        var ffid: String? = newFFId
        // With tk "AB": if required, "123" becomes "AB123" and "AB123" stays unchanged; if not
        // required, the result is null whatever was passed.
        when {
            this.isMsNoRequired && !newFFId.startsWith(tk) -> {
                ffid = tk + newFFId
            }

            !this.isMsNoRequired -> {
                ffid = null
            }
        }
        val request = ResetWithEmailRequest()
        request.ffid = ffid
        request.email = email
        return request
    }

    fun getValidateResetPasswordRequest(): ValidateResetPasswordRequest {
        // resetType goes out by its enum name, or null when unset, and the other fields are sent
        // as they stand, including nulls left by clearAll.
        return ValidateResetPasswordRequest(
            this.flyerId,
            this.birthDate,
            this.tcNo,
            this.phoneNumber,
            this.resetType?.name
        )
    }

    fun updateEmailValidationState(email: String) {
        this.isEmailValid.value = (email.isNotEmpty()) && Utils.isValidEmail(email)
    }

    fun updateMsNumberValidationState(msNumber: String) {
        // Only the length is checked, so any nine characters pass, digits or not.
        this.isMsNumberValid.value = msNumber.length == 9
    }

    fun updateTurkishIDNumberValidationState(tckn: String) {
        // The length check runs first, so Utils.isValidTcNo is reached only for 11-character
        // input.
        this.isTurkishIDValid.value =
            (tckn.length == 11) && (Utils.isValidTcNo(tckn))
    }

    fun replacePhoneData(value: String): String {
        // Strips parentheses and spaces only, so "(555) 01 23" becomes "5550123" while dashes and
        // plus signs stay.
        return value.replace("(", "").replace(")", "")
            .replace(" ", "")
    }

    fun replacePhoneCodeData(value: String): String {
        // An empty code falls back to "90" before "+" and spaces are removed, so "+44 " becomes
        // "44".
        return (if (value.isEmpty()) "90" else value)
            .replace("+", "").replace(" ", "")
    }

    fun getCountryPhoneCodeRequest(): GetCountryPhoneRequest {
        return GetCountryPhoneRequest().apply {
            // The language string is upper-cased using the root locale.
            this.languageCode =
                LanguageSupport.getSupport().getLanguageString().uppercase(Locale.ROOT)
        }
    }

    fun hasAtLeastTenDigits(text: String): Boolean {
        var digitCount = 0
        // Digits are counted anywhere in the text, so "(555) 123-4567" has ten and passes.
        for (char in text) {
            if (char.isDigit()) {
                digitCount++
            }
        }
        return digitCount >= 10
    }

    fun clearAll() {
        flyerId = null
        tcNo = null
        phoneNumber = null
        resetType = null
    }
}
