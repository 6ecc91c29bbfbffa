/*
 * Serializable holder of an otp string, which can be reassigned later.
 */
package com.weltatix.mobile.ui.login

import java.io.Serializable

class ChangePasswordOneTimeEvent (var otp: String): Serializable
