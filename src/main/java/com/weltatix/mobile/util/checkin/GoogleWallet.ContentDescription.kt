/*
 * Wraps a single DefaultValue, so the description text is read through defaultValue.
 */
package com.weltatix.mobile.util.checkin

data class ContentDescription(
    val defaultValue: DefaultValue
)
