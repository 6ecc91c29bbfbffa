package com.weltatix.mobile.util.analytics.ga4.model

/**
 * Pairs each kind of login identifier with a numeric code from 0 to 3 and a label string.
 */
enum class LoginTypeEnum(val code: Int, val value: String) {
    MEMBERSHIP_NUMBER(0, "Membership number"),
    EMAIL_ADDRESS(1, "Email adress"),
    MOBILE_NUMBER(2, "Mobile number"),
    TURKISH_ID_NUMBER(3, "Turkish ID number")
}
