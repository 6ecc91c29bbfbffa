/*
 * Carries a student country lookup result: status and module codes, the country list, messages, a
 * combined message and a success flag.
 */
package com.weltatix.mobile.network.responses.model

data class StudentCountryListResultInfo(
    val statusCode: String,
    val moduleCode: String,
    val countryList: ArrayList<StudentCountryInfo>,
    val messagelist: ArrayList<String>,
    val combinedMessage: String,
    val success: Boolean
)
