/*
 * Immutable value grouping a school's country, name and id, compared field by field.
 */
package com.weltatix.mobile.network.requests.model

data class StudentValidateSchool(val schoolCountry: String, val schoolName: String, val schoolId: Int)
