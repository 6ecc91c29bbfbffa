/*
 * Keeps the country list for a country picker as observable data: it starts as an empty list, and
 * each setCountryList call replaces the whole list, so observers of countryList get every new
 * value.
 */
package com.weltatix.mobile.ui.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.responses.model.StudentCountryInfo
import com.weltatix.mobile.ui.profile.PageDataProfile
import java.util.ArrayList

class FRSelectCountryViewModel(val pageData: PageDataProfile) : ViewModel() {

    private var _countryList = MutableLiveData<ArrayList<StudentCountryInfo>>()

    val countryList: LiveData<ArrayList<StudentCountryInfo>> get() = _countryList

    init {
        _countryList.value = arrayListOf()
    }

    fun setCountryList(countriesList: ArrayList<StudentCountryInfo>?) {
        // A null argument is stored as it is, so observers can receive null even though the
        // starting value is an empty list.
        _countryList.value = countriesList
    }
}
