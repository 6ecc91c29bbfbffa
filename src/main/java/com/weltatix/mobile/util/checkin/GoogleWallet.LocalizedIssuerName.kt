/*
 * Wraps one DefaultValue, like ContentDescription, but as a separate type.
 */
package com.weltatix.mobile.util.checkin

data class LocalizedIssuerName(
    val defaultValue: DefaultValue
)
