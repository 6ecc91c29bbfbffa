/*
 * Holds the state of a companion passenger detail screen and turns form input into delete and
 * update requests. prepareData stores the loaded THYTravelerPassenger and sets the birth date
 * calendar from it. Both request builders combine the form strings with gender, docType,
 * companionId and fields copied from data. Calling prepareData first makes those copied fields
 * come from the loaded passenger and not from the blank default. Both builders set addSelf to
 * false.
 */
package com.weltatix.mobile.ui.profile.model

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.requests.DeleteCompanionRequest
import com.weltatix.mobile.network.requests.GetFFProgramDetailRequest
import com.weltatix.mobile.network.requests.GetUpdateCompanionRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYName
import com.weltatix.mobile.ui.profile.model.enums.CitizienType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.enums.GenderType

import java.util.Calendar
import java.util.Date

class FrPassengerDetailViewModel : ViewModel() {
    var companionId: String? = null
    var docType: String? = null
    /**
     * Defaults to MALE and feeds both the name prefix and the passenger's sex in the built
     * requests.
     */
    var gender: GenderType? = GenderType.MALE
    /**
     * Starts as a blank passenger; prepareData may set it to null, and the null-safe reads below
     * then yield null or false.
     */
    var data: THYTravelerPassenger? = THYTravelerPassenger()
    /**
     * Holds the current time until prepareData sets it from the passenger's birth date.
     */
    val selectedBirtDateCalendar: Calendar = Calendar.getInstance()

    fun prepareFFProgramDetailRequest(): GetFFProgramDetailRequest {
        val request = GetFFProgramDetailRequest()
        // Always requests the fixed id "1" and does not depend on any state of this ViewModel.
        request.setFfId("1")
        return request
    }

    fun prepareDeleteCompanionRequest(
        givenName: String,
        lastName: String,
        dateOfBirth: String,
        tcNo: String,
        mail: String,
        ffNumber: String,
        hesCode: String
    ): DeleteCompanionRequest {
        val thyName = THYName()
        thyName.setGivenName(givenName)
        thyName.setLastName(lastName)
        // The prefix is the gender's title, or an empty string when gender is null.
        thyName.setNamePrefix(gender?.getGenderTitle() ?: "")

        val passenger = THYTravelerPassenger()
        passenger.setDateOfBirth(DateUtil.getDateWithoutTime(dateOfBirth))
        // tcNo is sent only when docType matches the TC citizen type name; for any other docType
        // the argument is dropped.
        if (TextUtils.equals(CitizienType.TC.getName(), docType)) passenger.setDocID(tcNo)
        passenger.setDocType(docType)
        passenger.setEditable(data?.isEditable() == true)
        passenger.setEmail(mail)
        // The delete request keeps the programme from the loaded passenger, while the update
        // request takes it from the chosen key value.
        passenger.setFFProgramme(data?.getFFProgramme())
        passenger.setFFNumber(ffNumber)
        passenger.setSex(gender)
        passenger.setAccompanied(data?.isTravellingWithInfant() == true)
        passenger.setNameObject(thyName)
        passenger.setProfileDefinition(data?.getProfileDefinition())
        // Both the profile definition and the traveler reference number take the same value from
        // data.
        passenger.setTravelerRefNo(data?.getProfileDefinition())
        passenger.setRph(data?.getRph())
        passenger.setCompanionId(companionId)
        passenger.setHesCode(hesCode)

        val request = DeleteCompanionRequest()
        request.setAddSelf(false)
        request.setAirTraveler(passenger)
        return request
    }

    fun prepareUpdateCompanionRequest(
        givenName: String,
        lastName: String,
        dateOfBirth: String,
        tcNo: String,
        mail: String,
        ffNumber: String,
        hesCode: String,
        value: THYKeyValue?
    ): GetUpdateCompanionRequest {
        val thyName = THYName()
        thyName.setGivenName(givenName)
        thyName.setLastName(lastName)
        thyName.setNamePrefix(gender?.getGenderTitle() ?: "")

        val passenger = THYTravelerPassenger()
        passenger.setDateOfBirth(DateUtil.getDateWithoutTime(dateOfBirth))
        if (TextUtils.equals(CitizienType.TC.getName(), docType)) passenger.setDocID(tcNo)
        passenger.setDocType(docType)
        passenger.setEditable(data?.isEditable() == true)
        passenger.setEmail(mail)
        // When no programme is chosen, programme, card type and ffNumber are all left unset, so
        // the typed number is not sent.
        if (value != null) {
            passenger.setFFProgramme(value.name)
            passenger.setFFPProgramCardType(value.code)
            passenger.setFFNumber(ffNumber)
        }
        passenger.setSex(gender)
        passenger.setAccompanied(data?.isTravellingWithInfant() == true)
        passenger.setNameObject(thyName)
        passenger.setProfileDefinition(data?.getProfileDefinition())
        passenger.setTravelerRefNo(data?.getProfileDefinition())
        passenger.setRph(data?.getRph())
        passenger.setCompanionId(companionId)
        passenger.setHesCode(hesCode)

        val request = GetUpdateCompanionRequest()
        request.setAddSelf(false)
        request.setAirTraveler(passenger)
        return request
    }

    fun prepareData(data: THYTravelerPassenger?) {
        this.data = data
        if (selectedBirtDateCalendar != null) {
            // Falls back to the current date when data or its birth date is null.
            selectedBirtDateCalendar.setTime(data?.getDateOfBirth() ?: Date())
        }
    }

    /**
     * Ignores modelClass and always returns a new FrPassengerDetailViewModel cast unchecked to T.
     */
    class FrPassengerDetailViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FrPassengerDetailViewModel() as T
        }
    }
}
