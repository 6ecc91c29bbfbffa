/*
 * Copies the member's postal address parts out of PageDataMiles when it is built, and joins them
 * into one display line. The init block stores each part as an empty string when it is missing,
 * while prepareAddress reads personalInfo again rather than these fields.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.responses.model.THYPersonalInfo

class FRReplacementViewModel(val pageData: PageDataMiles): ViewModel(){
    var personalInfo : THYPersonalInfo? = null
    var format: String = ""
    var address: String = ""
    var areaName: String = ""
    var cityName: String = ""
    var countryName: String? = ""


    class FRReplacementViewModelFactory(private val pageData: PageDataMiles): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRReplacementViewModel(pageData) as T
        }
    }

    init {
        personalInfo = pageData.personalInfo
        // Four %s slots are meant for address, area, city and country, with a slash before the
        // country.
        format = "%s %s %s/%s"
        address = personalInfo?.address.orEmpty()
        areaName = personalInfo?.area?.name.orEmpty()
        cityName = personalInfo?.city?.name.orEmpty()
        countryName = personalInfo?.country?.name.orEmpty()
    }

    /**
     * Joins the parts as "address area city/country", so "Main St", "Center", "Ankara" and
     * "Turkey" give "Main St Center Ankara/Turkey". A part whose object is null is skipped
     * together with its separator.
     */
    fun prepareAddress(): String{
        var address = personalInfo?.address.orEmpty()

        personalInfo?.area?.let {
            address += " ${it.name}"
        }

        personalInfo?.city?.let {
            address += " ${it.name}"
        }

        personalInfo?.country?.let {
            address += "/${it.name}"
        }
        return address
    }
}
