/*
 * Serializable record of a numeric sign-in type and two optional string fields.
 */
package com.weltatix.mobile.ui.login.util

import java.io.Serializable

class RememberModel : Serializable {
    var signInTypes: Int = 0
    var area1: String? = null
    var area2: String? = null
}
