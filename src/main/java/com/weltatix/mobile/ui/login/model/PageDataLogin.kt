/*
 * Serializable login page data carrying the chosen sign-in type, an ID string and a flag for
 * finishing the activity.
 */
package com.weltatix.mobile.ui.login.model

import com.weltatix.mobile.ui.login.util.enums.SignInTypes

import java.io.Serializable

class PageDataLogin : Serializable {
    @JvmField
    var signInTypes: SignInTypes? = null
    @JvmField
    var ffId: String? = null
    var isFinishActivity: Boolean = false
}
