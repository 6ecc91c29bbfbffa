/*
 * Backs the student verification form. It holds the chosen country and school, whether the user
 * says they have an ID number, an observable country list, and flags for whether the country and
 * university dialogs are open. checkFields takes the current text of the form, works out whether
 * it can be submitted, and publishes the answer through isAllFieldsFilled.
 * prepareValidateStudentRequest then builds the validation request from the stored country and
 * school, so setCountryCode and setSchoolInfo have to be called first. The nested factory lets the
 * screen create this view model with its page data.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.CancelSSORequest
import com.weltatix.mobile.network.requests.StudentCountryRequest
import com.weltatix.mobile.network.requests.StudentValidateStudentRequest
import com.weltatix.mobile.network.requests.model.StudentSchoolInfo
import com.weltatix.mobile.network.requests.model.StudentValidateSchool
import com.weltatix.mobile.network.responses.model.StudentCountryInfo
import com.weltatix.mobile.ui.profile.PageDataProfile
import com.weltatix.mobile.util.Utils
import java.util.ArrayList

class FRStudentFormViewModel (val pageData: PageDataProfile) : ViewModel() {

    private var _studentCountry: StudentCountryInfo? = null
    private var _school: StudentSchoolInfo? = null
    var countryDialogIsOpened: Boolean = false
    var universityDialogIsOpened: Boolean = false

    private var _countryList = MutableLiveData<ArrayList<StudentCountryInfo>>()

    /**
     * Starts as false, so unless setUserHaveIDNumber is called, the ID rule in checkFields never
     * blocks the form.
     */
    private var _isPersonHaveIDNumber: Boolean ? =false

    val countryList: LiveData<ArrayList<StudentCountryInfo>> get() = _countryList

    val studentCountry: StudentCountryInfo? get() = _studentCountry

    private val isPersonHaveIDNumber: Boolean? get() = _isPersonHaveIDNumber

    private val school: StudentSchoolInfo? get() = _school

    /**
     * Has no value until checkFields runs for the first time, so observers get nothing before
     * that.
     */
    private val allFieldsFilled = MutableLiveData<Boolean>()

    fun isAllFieldsFilled(): LiveData<Boolean> {
        return allFieldsFilled
    }

    /**
     * Fails on an empty string before Utils.isValidEmail is ever called.
     */
    private fun emailCheck(email: String): Boolean {
        return !TextUtils.isEmpty(email) &&
                Utils.isValidEmail(email)
    }

    fun setCountryList (countriesList: ArrayList<StudentCountryInfo>){
        _countryList.value = countriesList
    }

    fun setUserHaveIDNumber (isHaveID: Boolean){
        _isPersonHaveIDNumber = isHaveID
    }

    fun prepareCountryListRequest(): StudentCountryRequest {
        return StudentCountryRequest()
    }

    fun prepareCancelSSORequest(): CancelSSORequest {
        return CancelSSORequest()
    }

    fun setCountryCode(studentCountry: StudentCountryInfo?) {
        this._studentCountry = studentCountry
    }

    fun setSchoolInfo(school: StudentSchoolInfo?) {
        this._school = school
    }

    fun checkFields(
        emailValue: String,
        countryValue: String,
        schoolValue: String
    ) {
        // True only when the user has said they have an ID number and the country code lowercases
        // to "tr"; a null country or code makes the lowercase call yield null, and equals then
        // returns false. For example, "TR" with an ID gives true, which blocks the form.
        val hasID = (isPersonHaveIDNumber==true && studentCountry?.countryCode?.lowercase().equals("tr", false))

        // All five conditions must hold: for instance, a valid email with a country and a school
        // filled in still gives false when hasID is true.
        val hasFilledAllEditTexts = emailValue.isNotEmpty() &&
                emailCheck(emailValue) &&
                countryValue.isNotEmpty() &&
                schoolValue.isNotEmpty() &&
                !hasID

        // Observers are told the result on every call, even when it has not changed.
        allFieldsFilled.value = hasFilledAllEditTexts
    }

    fun prepareValidateStudentRequest(sdoOptIn: String?):StudentValidateStudentRequest {
        // A missing country or school does not stop the request from being built; it falls back to
        // an empty code or name and a school id of 0.
        val validateSchool = StudentValidateSchool(
            studentCountry?.countryCode ?: "",
            school?.name ?: "",
            school?.schoolId ?: 0
            )
        // The sdoOptIn argument is sent as the email field, and null becomes an empty string.
        return StudentValidateStudentRequest(school = validateSchool, email = sdoOptIn ?: "")
    }

    fun setCountryDialogIsOpen(isOpen: Boolean) {
        countryDialogIsOpened = isOpen
    }

    fun setSchoolDialogIsOpen(isOpen: Boolean) {
        universityDialogIsOpened = isOpen
    }

    class FRStudentFormViewModelFactory(
        private var pageData: PageDataProfile
    ) : ViewModelProvider.Factory {
        /**
         * Builds an FRStudentFormViewModel and casts it to T, whatever modelClass is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRStudentFormViewModel(pageData) as T
        }
    }
}
