/*
 * Reformats phone input in place as the user types, but only while the country code is 90 and
 * validation mode is off. afterTextChanged strips separators, applies the mask through
 * formatPhoneNumber and writes the result back, which fires the watcher again; the isFormatting
 * flag turns that nested call into a no-op. Formatting stays off until setCountryCode is called,
 * because the default empty country code fails the check.
 */
package com.weltatix.mobile.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PhoneTextWatcher(private val editText: EditText) : TextWatcher {
    private var phoneNumber = ""
    private var isFormatting: Boolean = false
    private var isValidate = false
    private var countryCode = ""

    private val minFormatPhoneNumberLength = 10

    companion object {
        const val FORMAT_PHONE_NUMBER_EXTRA_CHAR_LENGTH = 4
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!isFormatting && countryCode == "90" && !isValidate) {
            isFormatting = true
            phoneNumber = formatPhoneNumber(s.toString())
            if (s.toString() != phoneNumber) {
                editText.setText(phoneNumber)
                // Puts the cursor after the last character instead of where setText leaves it.
                editText.setSelection(editText.text.length)
            }
            isFormatting = false
        }
    }

    fun replacePhoneNumber(phoneNumber: String): String {
        // Removes only parentheses, spaces and hyphens, so an earlier mask turns back into bare
        // digits; e.g. '(532) 123 45 67' becomes '5321234567'.
        return phoneNumber.replace("(", "").replace(")", "").replace(" ", "").replace("-", "")
    }

    fun formatPhoneNumber(phoneNumber: String): String {
        var replacedPhoneNumber = replacePhoneNumber(phoneNumber)
        // Format masking

        if (replacedPhoneNumber.length >= minFormatPhoneNumberLength) {
            // With ten or more characters, the first ten are split 3-3-2-2, e.g. '5321234567'
            // becomes '(532) 123 45 67'. Anything past the tenth is not kept, and shorter input
            // comes back unformatted.
            val areaCode = replacedPhoneNumber.substring(0, 3)
            val prefix = replacedPhoneNumber.substring(3, 6)
            val firstPartOfPostfix = replacedPhoneNumber.substring(6, 8)
            val secondPartOfPostfix = replacedPhoneNumber.substring(8, 10)
            val newFormat = "($areaCode) $prefix $firstPartOfPostfix $secondPartOfPostfix"
            replacedPhoneNumber = newFormat
        }
        return replacedPhoneNumber
    }

    fun setCountryCode(countryCode: String) {
        this.countryCode = countryCode
    }

    fun setIsValidate(isValidate: Boolean) {
        this.isValidate = isValidate
    }
}
