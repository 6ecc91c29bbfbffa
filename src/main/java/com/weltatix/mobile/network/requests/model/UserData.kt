/*
 * Carries twelve nullable string values in one data class; because none has a default, every
 * constructor call must pass all twelve, using null where a value is absent.
 */
package com.weltatix.mobile.network.requests.model

data class UserData(
    val name: String?,
    val surname: String?,
    val realname: String?,
    val phone: String?,
    val tckimlik: String?,
    val birthyear: String?,
    val identity: String?,
    val email: String?,
    val customfield1: String?,
    val customfield2: String?,
    val customfield3: String?,
    val customfield4: String?,
)
