/*
 * Serializable school info; name and schoolId start null, with no constructor parameters or
 * setters.
 */
package com.weltatix.mobile.network.requests.model

import java.io.Serializable

class StudentSchoolInfo: Serializable {
    val name: String? = null
    val schoolId: Int? = null
}
