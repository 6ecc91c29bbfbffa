/*
 * Keeps the form state of the FNPL screen and fills countryList from a countries response. Each
 * returned country becomes one FNPLKeyValue holding its code, name and currency.
 */
package com.weltatix.mobile.ui.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.requests.GetFNPLCountriesRequest
import com.weltatix.mobile.network.requests.model.THYFNPLAddressInfo
import com.weltatix.mobile.network.requests.model.THYFNPLCountryInfo
import com.weltatix.mobile.network.responses.GetFNPLCountriesResponse
import com.weltatix.mobile.network.responses.model.FNPLKeyValue

import java.util.ArrayList

class FRFlyNowPayLaterViewModel : ViewModel() {

    var isProcessPayment = false
    var thyFnplCountryInfo: THYFNPLCountryInfo? = null
    var thyFnplAddressInfo: THYFNPLAddressInfo? = null
    var countryList: ArrayList<FNPLKeyValue> = arrayListOf()

    private val _sendFNPLCountriesRequest = MutableLiveData<GetFNPLCountriesRequest>()
    val sendFNPLCountriesRequest: LiveData<GetFNPLCountriesRequest>
        get() = _sendFNPLCountriesRequest

    /**
     * Throws NullPointerException if resultInfo, its countryList or any entry in that list is
     * null. countryList is not cleared first, so each call appends the response's countries after
     * the ones already held; two calls with 5 countries each leave 10 entries.
     */
    fun setGetFNPLCountriesResponse(getFNPLCountriesResponse: GetFNPLCountriesResponse) {
        val items = ArrayList<String>()
        getFNPLCountriesResponse.resultInfo!!.countryList!!.let { fnplCountryList ->
            for (i in 0 until fnplCountryList.size) {
                val fnplKeyValueModel = FNPLKeyValue()
                fnplKeyValueModel.code = getFNPLCountriesResponse.resultInfo!!.countryList?.get(i)!!.countryCode
                fnplKeyValueModel.name = getFNPLCountriesResponse.resultInfo!!.countryList?.get(i)!!.countryName
                fnplKeyValueModel.currency = getFNPLCountriesResponse.resultInfo!!.countryList?.get(i)!!.currencyCode
                countryList.add(fnplKeyValueModel)
                items.add(fnplKeyValueModel.name.toString())
            }
        }
    }

}
