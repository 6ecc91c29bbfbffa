/*
 * Kinds of account information a forgot-password flow selects between; Email is default.
 */
package com.weltatix.mobile.ui.login.viewmodel

enum class ForgotAccountInfoType{
    Email,
    MsNumber,
    TC,
    Phone
}
