/*
 * Keeps the state for a university picker: an observable school list that starts empty and is
 * replaced by setSchoolList, plus a country code held as a plain string.
 * prepareGetUniversityListRequest builds a lookup request from a country and a partial school
 * name, and the list is filled from outside with setSchoolList.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.StudentSchoolRequest
import com.weltatix.mobile.network.requests.model.StudentSchoolInfo
import com.weltatix.mobile.ui.profile.PageDataProfile
import java.util.ArrayList

class FRSelectUniversityViewModel(val pageData: PageDataProfile) : ViewModel() {

    private var _schoolList = MutableLiveData<ArrayList<StudentSchoolInfo>>()
    /**
     * Starts empty and changes only through setCountryCode; it is not observable, so readers see
     * the value at the moment they read it.
     */
    private var _countryCode: String = ""

    val schoolList: LiveData<ArrayList<StudentSchoolInfo>> get() = _schoolList
    val countryCode: String get() = _countryCode

    init {
        _schoolList.value = arrayListOf()
    }

    fun setSchoolList(schoolList: ArrayList<StudentSchoolInfo>?) {
        // Null is passed through unchanged, so observers of schoolList must handle null.
        _schoolList.value = schoolList
    }

    /**
     *  STUDENT
     * */

    fun prepareGetUniversityListRequest(schoolCountry: String, schoolName: String): StudentSchoolRequest {
        // Only builds the request object from its two arguments; the caller is responsible for
        // sending it and for passing the result back through setSchoolList.
        return StudentSchoolRequest(schoolCountry = schoolCountry, schoolName = schoolName)
    }

    fun setCountryCode(countryCode: String) {
        this._countryCode = countryCode
    }
}
