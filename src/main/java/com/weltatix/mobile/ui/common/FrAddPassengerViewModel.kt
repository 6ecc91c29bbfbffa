/*
 * Validates the add-passenger form fields and builds network requests from a passenger model. Each
 * check finds the resource id of the first rule that fails and reports it through the caller's
 * callback. It returns true on success and null on failure, so callers can test for a non-null
 * result. Most validators pass the id to the callback even when it is null, while validateTCKN and
 * validateSavePassenger call it only on error. The request builders copy fields from a
 * THYTravelerPassenger into new request objects and keep no state.
 */
package com.weltatix.mobile.ui.common

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetAddCompanionRequest
import com.weltatix.mobile.network.requests.GetFFProgramDetailRequest
import com.weltatix.mobile.network.requests.ValidateFlyerNumberRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYName
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.widget.TFormCheckBox

class FrAddPassengerViewModel : ViewModel() {

    fun isUserLoggedIn(): Boolean {
        return THYApp.getInstance().loginInfo != null
    }

    /**
     * Rules run in order and the first match wins: empty, then Utils.isValidName, then
     * whitespace-free length above maxLength, then raw length below minLength. Example: "Ann Lee"
     * with maxLength 5 strips to "AnnLee" (6) and, if the characters are valid, gives
     * FormNameLengthErrorText.
     */
    fun validateName(name: String, minLength: Int, maxLength: Int, block: (errorResId: Int?, isMaxLength: Boolean) -> Unit): Boolean? {
        val nameWithoutWhitespace = name.replace("\\s".toRegex(), "")
        val errResId: Int? = when {
            name.isEmpty() -> R.string.AddPassengerAlert0
            !Utils.isValidName(name, true) -> R.string.CheckYourInformation
            nameWithoutWhitespace.length > maxLength -> R.string.FormNameLengthErrorText
            name.length < minLength -> R.string.FormNameErrorText
            else -> null
        }
        // The second argument is true only when the maximum-length rule failed.
        block.invoke(errResId, errResId == R.string.FormNameLengthErrorText)
        return if (errResId == null) true else null
    }

    /**
     * Same order and rules as validateName, but it uses the surname resource ids.
     */
    fun validateSurname(surname: String, minLength: Int, maxLength: Int, block: (errorResId: Int?, isMaxLength: Boolean) -> Unit): Boolean? {
        val surnameWithoutWhitespace = surname.replace("\\s".toRegex(), "")
        val errResId: Int? = when {
            surname.isEmpty() -> R.string.AddPassengerAlert1
            !Utils.isValidName(surname, true) -> R.string.CheckYourInformation
            surnameWithoutWhitespace.length > maxLength -> R.string.FormSurnameLengthErrorText
            surname.length < minLength -> R.string.FormSurnameErrorText
            else -> null
        }
        block.invoke(errResId, errResId == R.string.FormSurnameLengthErrorText)
        return if (errResId == null) true else null
    }

    /**
     * Adds the two whitespace-free lengths, so "Jo Ann" (5) plus "Li" (2) against maxLength 6
     * gives 7 and NameSurnameMaxCharacterError.
     */
    fun validateNameAndSurnameLength(name: String, surname: String, maxLength: Int, block: (errorResId: Int?, isMaxLength: Boolean) -> Unit): Boolean? {
        val nameWithoutWhitespace = name.replace("\\s".toRegex(), "")
        val surnameWithoutWhitespace = surname.replace("\\s".toRegex(), "")
        val isMaxLength = nameWithoutWhitespace.length + surnameWithoutWhitespace.length > maxLength
        val errResId = if (isMaxLength) R.string.NameSurnameMaxCharacterError else null
        block.invoke(errResId, isMaxLength)
        return if (errResId == null) true else null
    }

    fun validateEmailAddress(email: String, block: (errorResId: Int?) -> Unit): Boolean? {
        // An empty email passes, and only a non-empty value that fails Utils.isValidEmail is an
        // error.
        val errResId = if (email.isNotEmpty() && !Utils.isValidEmail(email)) R.string.AddPassengerAlert4 else null
        block.invoke(errResId)
        return if (errResId == null) true else null
    }

    fun validateTCKN(tckn: String, checkedType: TFormCheckBox.TFormCheckBoxType, block: (errorResId: Int?) -> Unit): Boolean? {
        // The identity number is checked only for the LEFT option, and any other option returns
        // true at once.
        if (checkedType == TFormCheckBox.TFormCheckBoxType.LEFT) {
            val errResId = when {
                tckn.isEmpty() -> R.string.FormMissingTcknErrorText
                !Utils.isValidTcNo(tckn) -> R.string.AddPassengerAlertIdentity0
                else -> null
            }
            // The callback is only notified when there is an error
            if (errResId != null) {
                block.invoke(errResId)
            }
            return if (errResId == null) true else null
        } else {
            return true
        }
    }

    /**
     * Fails only when an option is required but none is selected. The callback then receives
     * SelectOneOption.
     */
    fun validateSavePassenger(isOptionRequired: Boolean, isOptionSelected: Boolean, block: (message: Int?) -> Unit): Boolean? {
        return if (isOptionRequired) {
            if (isOptionSelected) {
                true
            } else {
                block.invoke(R.string.SelectOneOption)
                null
            }
        } else {
            true
        }
    }

    fun getValidationRequest(travelerPassenger: THYTravelerPassenger): ValidateFlyerNumberRequest {
        return ValidateFlyerNumberRequest().apply {
            setFfpAirlineCode(travelerPassenger.ffProgramCardType)
            setFfpNumber(travelerPassenger.ffNumber)
            setBirthDate(travelerPassenger.dateOfBirth)
            setName(THYName(travelerPassenger.getName(), travelerPassenger.surname))
        }
    }

    fun getFFProgramDetailRequest(): GetFFProgramDetailRequest {
        return GetFFProgramDetailRequest().apply {
            // The id is fixed, so every call builds the same request.
            setFfId("1")
        }
    }

    fun getAddCompanionRequest(travelerPassenger: THYTravelerPassenger): GetAddCompanionRequest {
        return GetAddCompanionRequest().apply {
            // addSelf is always true here, and only the traveler changes between calls.
            setAddSelf(true)
            setAirTraveler(travelerPassenger)
        }
    }
}
