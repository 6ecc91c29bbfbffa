/*
 * Carries a school lookup result with status codes, messages and a success flag; its school
 * entries reuse StudentSchoolInfo from the requests model package.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.requests.model.StudentSchoolInfo

data class StudentSchoolListResultInfo(
    val statusCode: String,
    val moduleCode: String,
    val schoolList: ArrayList<StudentSchoolInfo>,
    val messagelist: ArrayList<String>,
    val combinedMessage: String,
    val success: Boolean
)
