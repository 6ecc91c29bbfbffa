/*
 * Holds one person's record in a mutable Serializable data class; every field has a default, so it
 * builds without arguments.
 */
package com.weltatix.mobile.network

import java.io.Serializable

/**
 * Text fields default to empty strings, except birthDate and kpsInquiryDate, which start null.
 */
data class MernisInfoModel(
    var name: String? = "",
    var surname: String? = "",
    var birthDate: String? = null,
    var tckn: String? = "",
    var tcknType: String? = "",
    var gender: String? = "",
    var nationality: String? = "",
    var birthPlace: String? = "",
    var maritalStatus: String? = "",
    var kpsInquiryDate: String? = null,
    var kpsSourceObject: String? = "",
    var tcStatusDesc: String? = "",
    var motherName: String? = "",
    var fatherName: String? = "",
    var definedDriverLicence: Boolean = false,
    var nameMatchCode: Int = 0
) : Serializable
