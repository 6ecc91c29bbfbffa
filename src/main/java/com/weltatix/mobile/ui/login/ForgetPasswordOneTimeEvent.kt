/*
 * Serializable holder of an otp with an optional flyerID and birthDate.
 */
package com.weltatix.mobile.ui.login

import java.io.Serializable

class ForgetPasswordOneTimeEvent (var otp: String, var flyerID: String?, var birthDate: String?): Serializable
