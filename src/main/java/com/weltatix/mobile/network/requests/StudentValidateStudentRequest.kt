/*
 * Pairs a school with an email address and passes the whole object to getValidateStudents, tagging
 * it STUDENT_VALIDATE_STUDENT. Both values are val, so they are fixed at construction.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.StudentValidateSchool
import com.weltatix.mobile.network.responses.model.StudentValidateStudentResponse

import retrofit2.Call

class StudentValidateStudentRequest(val school: StudentValidateSchool, val email: String) : BaseRequest() {
    override fun getCall(): Call<StudentValidateStudentResponse> {
        return ServiceProvider.getProvider().getValidateStudents(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.STUDENT_VALIDATE_STUDENT
    }
}
