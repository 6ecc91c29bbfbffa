/*
 * Keeps PayPal form state, fills countryList from a country-list response and looks up the entry
 * that matches the page's current PayPal country code.
 */
package com.weltatix.mobile.ui.payment.viewmodel

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.responses.GetPayPalCountryListResponse
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry

import java.util.ArrayList

class FRPayPalViewModel : ViewModel() {

    var isProcessPayment = false
    var pageData: BasePage? = null
    var thyCountryInfo: THYKeyValue? = null
    var countryList: java.util.ArrayList<THYKeyValue> = arrayListOf()

    /**
     * Throws NullPointerException if resultInfo or paypalCountryList is null, but null entries
     * inside the list are skipped. Each remaining entry becomes a THYKeyValueCountry with its code
     * and name, appended after whatever countryList already holds.
     */
    fun setPaypalCountriesResponse(getPayPalCountryListResponse: GetPayPalCountryListResponse) {
        val items = ArrayList<String>()
        getPayPalCountryListResponse.resultInfo!!.paypalCountryList!!.let { fnplCountryList ->
            for (i in 0 until fnplCountryList.size) {
                if (getPayPalCountryListResponse.resultInfo
                        ?.paypalCountryList?.get(i)!=null
                ) {
                    val thyKeyValueCountry = THYKeyValueCountry()
                    thyKeyValueCountry.setCode(getPayPalCountryListResponse.resultInfo
                        ?.paypalCountryList?.get(i)!!.code)
                    thyKeyValueCountry.setName( getPayPalCountryListResponse.resultInfo
                        ?.paypalCountryList?.get(i)!!.name)
                    countryList.add(thyKeyValueCountry)
                    items.add(thyKeyValueCountry.getName().toString())
                }
            }
        }
    }

    /**
     * Returns the first entry whose code equals the page's current PayPal country code, or null
     * when none does. When pageData is null the codes are compared to null, so only an entry with
     * a null code can match.
     */
    fun findCountry(): THYKeyValue? {
        return countryList.find { it.getCode() == pageData?.getCurrentCountryCodeForPayPal() }
    }
}
