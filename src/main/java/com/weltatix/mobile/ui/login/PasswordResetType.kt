/*
 * Three password reset kinds: IDENTITY, PHONE and FFID, with no data.
 */
package com.weltatix.mobile.ui.login

enum class PasswordResetType {
    IDENTITY,
    PHONE,
    FFID
}
