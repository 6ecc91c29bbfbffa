/*
 * Fetches the country list for student flows. It carries no fields, so getCountriesForStudent is
 * called without the request object.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.model.StudentCountryListResponse

import retrofit2.Call

class StudentCountryRequest : BaseRequest() {
    override fun getCall(): Call<StudentCountryListResponse> =
        ServiceProvider.getProvider().getCountriesForStudent()

    override fun getServiceMethod(): ServiceMethod =  ServiceMethod.STUDENT_COUNTRY_LIST
}
