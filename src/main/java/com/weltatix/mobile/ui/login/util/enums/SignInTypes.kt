/*
 * Enumerates sign-in types, each pairing a fixed numeric code with the string resource for its
 * label.
 */
package com.weltatix.mobile.ui.login.util.enums

import androidx.annotation.StringRes
import com.weltatix.mobile.R

enum class SignInTypes(val typeCode: Int, @StringRes val resId: Int) {
    MS(0, R.string.MSNumber),
    EMAIL(1, R.string.Email),
    MOBILE_PHONE(2, R.string.MobilNo),
    TCKN(3, R.string.Tckn)
}
