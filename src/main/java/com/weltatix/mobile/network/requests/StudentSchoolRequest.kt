/*
 * Looks up schools by country and name, passing the whole object to getSchoolsForStudent under
 * STUDENT_SCHOOL_LIST.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.model.StudentSchoolListResponse

import retrofit2.Call

class StudentSchoolRequest(var schoolCountry: String, var schoolName: String) : BaseRequest() {
    override fun getCall(): Call<StudentSchoolListResponse> =
        ServiceProvider.getProvider().getSchoolsForStudent(this)

    override fun getServiceMethod(): ServiceMethod =  ServiceMethod.STUDENT_SCHOOL_LIST

    /**
     * Answers false, overriding BaseRequest, so this lookup opts out of whatever progress display
     * the request's callers tie to shouldShowProgress.
     */
    override fun shouldShowProgress(): Boolean {
        return false
    }
}
