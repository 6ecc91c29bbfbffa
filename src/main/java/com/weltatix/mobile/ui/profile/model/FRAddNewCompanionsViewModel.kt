/*
 * Checks the add-companion form one field at a time and copies each accepted value into a shared
 * passenger or name object kept by this view model. Each check returns an
 * FRAddNewCompanionStringControl: a null error and a true flag on success, or error text and a
 * false flag. The passenger builds up across calls, so the field checks run first.
 * preparePassengerForRequest then sets the citizenship and frequent-flyer fields and attaches the
 * name. prepareAddCompanionRequest comes last and wraps the passenger into the request.
 */
package com.weltatix.mobile.ui.profile.model

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.R
import com.weltatix.mobile.network.requests.GetAddCompanionRequest
import com.weltatix.mobile.network.requests.GetFFProgramDetailRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYName
import com.weltatix.mobile.ui.profile.model.enums.CitizienType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils

import java.util.Calendar

import kotlin.text.Regex

class FRAddNewCompanionsViewModel : ViewModel() {

    /**
     * Filled step by step by the check methods, each writing only when its check passes, so a
     * failed check leaves the value stored by an earlier successful call.
     */
    val passenger: THYTravelerPassenger = THYTravelerPassenger()
    /**
     * Collects given and last name and is attached to passenger only in
     * preparePassengerForRequest.
     */
    val thyName: THYName = THYName()
    val selectedBirtDateCalendar: Calendar = Calendar.getInstance()

    fun prepareFFProgramDetailRequest(): GetFFProgramDetailRequest {
        val getFFProgramDetailRequest = GetFFProgramDetailRequest()
        getFFProgramDetailRequest.setFfId("1")
        return getFFProgramDetailRequest
    }

    /**
     * Checks run in order and the first failing one decides the error. The minimum length counts
     * spaces, but the maximum does not: "Ana Maria" with nameMaxLength 8 has 8 letters and passes.
     */
    fun getNameWithControl(
        name: String,
        nameMaxLength: Int
    ): FRAddNewCompanionStringControl {
        // Removes every whitespace character so the max-length check counts only the visible
        // letters.
        val nameWithoutWhiteSpace = name.replace(Regex("\\s"), "")
        // Starts as a failure. Every branch below overwrites both fields, so the initial "" error
        // never reaches the caller.
        val data = FRAddNewCompanionStringControl("", false)

        if (TextUtils.isEmpty(name)) {
            data.errorString = Strings.getString(R.string.AddPassengerAlert0)
            data.isContinueTheFlow = false
        } else if (!Utils.isValidName(name, true)) {
            data.errorString = Strings.getString(R.string.CheckYourInformation)
            data.isContinueTheFlow = false
        } else if (name.length < 2) {
            data.errorString = Strings.getString(R.string.FormNameErrorText)
            data.isContinueTheFlow = false
        } else if (nameWithoutWhiteSpace.length > nameMaxLength) {
            data.errorString =
                Strings.getString(R.string.FormNameLengthErrorText)
            data.isContinueTheFlow = false
        } else {
            data.errorString = null
            data.isContinueTheFlow = true
        }

        // Only an accepted name is stored. A rejected one keeps whatever given name an earlier
        // call set.
        if (data.isContinueTheFlow) {
            thyName.setGivenName(name)
        }

        return data
    }


    /**
     * Same order of checks as getNameWithControl, using the surname messages and storing into the
     * last name.
     */
    fun getSurnameWithControl(
        surname: String,
        surnameMaxLength: Int
    ): FRAddNewCompanionStringControl {
        val surnameWithoutWhiteSpace = surname.replace(Regex("\\s"), "")
        val data = FRAddNewCompanionStringControl("", false)

        if (TextUtils.isEmpty(surname)) {
            data.errorString = Strings.getString(R.string.AddPassengerAlert1)
            data.isContinueTheFlow = false
        } else if (!Utils.isValidName(surname, true)) {
            data.errorString = Strings.getString(R.string.CheckYourInformation)
            data.isContinueTheFlow = false
        } else if (surname.length < 2) {
            data.errorString = Strings.getString(R.string.FormSurnameErrorText)
            data.isContinueTheFlow = false
        } else if (surnameWithoutWhiteSpace.length > surnameMaxLength) {
            data.errorString =
                Strings.getString(R.string.FormSurnameLengthErrorText)
            data.isContinueTheFlow = false
        } else {
            data.errorString = null
            data.isContinueTheFlow = true
        }

        if (data.isContinueTheFlow) {
            thyName.setLastName(surname)
        }

        return data
    }


    /**
     * Email is optional: an empty string skips validation, passes, and is stored as the empty
     * email.
     */
    fun getMailWithControl(mail: String): FRAddNewCompanionStringControl {
        val data = FRAddNewCompanionStringControl("", false)

        if (!TextUtils.isEmpty(mail) && !Utils.isValidEmail(mail)) {
            data.errorString = Strings.getString(R.string.AddPassengerAlert4)
            data.isContinueTheFlow = false
        } else {
            data.errorString = null
            data.isContinueTheFlow = true
        }

        if (data.isContinueTheFlow) {
            passenger.setEmail(mail)
        }

        return data
    }

    /**
     * Sets no error text on either outcome, so errorString stays "" and callers must rely on the
     * flag alone.
     */
    fun getBirthdayWithControl(birthday: String): FRAddNewCompanionStringControl {
        val data = FRAddNewCompanionStringControl("", false)

        // The date is valid only if getDateWithoutTime returns non-null. The same conversion runs
        // again below to store the value.
        data.isContinueTheFlow =
            !TextUtils.isEmpty(birthday) && DateUtil.getDateWithoutTime(birthday) != null
        if (data.isContinueTheFlow) {
            passenger.setDateOfBirth(DateUtil.getDateWithoutTime(birthday))
        }

        return data
    }


    /**
     * A number is required only when a programme type is chosen. With ffpType null, any number,
     * even empty, passes and is stored.
     */
    fun getFFNumberWithControl(
        ffpType: THYKeyValue?,
        ffNumber: String
    ): FRAddNewCompanionStringControl {
        val data = FRAddNewCompanionStringControl("", false)

        if (ffpType != null && TextUtils.isEmpty(ffNumber)) {
            data.errorString = Strings.getString(
                R.string.FromErrorAnd,
                Strings.getString(R.string.FFPNumber)
            )
            data.isContinueTheFlow = false
        } else {
            data.errorString = null
            data.isContinueTheFlow = true
        }

        if (data.isContinueTheFlow) {
            passenger.setFFNumber(ffNumber)
        }

        return data
    }

    /**
     * citizenType -1 means nothing chosen. Type 0 needs a non-empty tcNo that passes isValidTcNo,
     * and any other type passes without looking at tcNo.
     */
    fun getTcNoAndCitizenWithControl(
        citizenType: Int,
        tcNo: String
    ): FRAddNewCompanionStringControl {
        val data = FRAddNewCompanionStringControl("", false)

        if (citizenType == -1) {
            data.errorString = Strings.getString(R.string.AddPassengerAlert7)
            data.isContinueTheFlow = false
        } else if (citizenType == 0 && TextUtils.isEmpty(tcNo)) {
            data.errorString = Strings.getString(R.string.FormMissingTcknErrorText)
            data.isContinueTheFlow = false
        } else if (citizenType == 0 && !Utils.isValidTcNo(tcNo)) {
            data.errorString =
                Strings.getString(R.string.AddPassengerAlertIdentity0)
            data.isContinueTheFlow = false
        } else {
            data.errorString = null
            data.isContinueTheFlow = true
        }

        if (data.isContinueTheFlow) {
            // For type 1 this stores tcNo, but preparePassengerForRequest clears the doc id again
            // for that type.
            passenger.setDocID(tcNo)
        }

        return data
    }

    /**
     * Only types 0 and 1 set the document fields, and hesCode is stored only for type 0. Any other
     * value leaves those fields as they were.
     */
    fun preparePassengerForRequest(citizenType: Int, hesCode: String, ffpType: THYKeyValue?) {
        when(citizenType) {
            0 -> {
                passenger.setTcknSelected(true)
                passenger.setDocType(CitizienType.TC.getName())
                passenger.setCitizenship(CitizienType.TCCitizenship.getName())
                passenger.setHesCode(hesCode)
            }

            1 -> {
                passenger.setTcknSelected(false)
                passenger.setDocType(CitizienType.OTHER.getName())
                passenger.setCitizenship(CitizienType.OTHER.getName())
                passenger.setDocID(null)
            }
        }

        passenger.setEditable(false)
        passenger.setETicketNumbers(null)
        // Reads the number stored by getFFNumberWithControl, so that check must run before this
        // method. The programme is set only when both a type and a non-empty number exist.
        if (ffpType != null && !TextUtils.isEmpty(passenger.getFFNumber())) {
            passenger.setFFProgramme(ffpType.getName())
            passenger.setFFPProgramCardType(ffpType.getCode())
        } else {
            passenger.setFFProgramme(null)
            passenger.setFFPProgramCardType(null)
        }
        passenger.setAccompanied(false)
        // Attaches the name collected by getNameWithControl and getSurnameWithControl.
        passenger.setNameObject(thyName)
    }

    /**
     * Call after preparePassengerForRequest so the passenger carries the citizenship,
     * frequent-flyer and name fields.
     */
    fun prepareAddCompanionRequest(): GetAddCompanionRequest {
        val getAddCompanionRequest = GetAddCompanionRequest()
        getAddCompanionRequest.setAddSelf(false)
        getAddCompanionRequest.setAirTraveler(passenger)
        return getAddCompanionRequest
    }

    /**
     * Ignores modelClass and always builds this view model, relying on an unchecked cast to T.
     */
    class FRAddNewCompanionsViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRAddNewCompanionsViewModel() as T
        }
    }
}
