/*
 * Holds one text value with its language; both are non-null strings, and ContentDescription and
 * LocalizedIssuerName nest it.
 */
package com.weltatix.mobile.util.checkin

data class DefaultValue(
    val language: String,
    val value: String
)
