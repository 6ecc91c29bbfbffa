/*
 * Holds a barcode's type and value as strings; only alternateText may be null.
 */
package com.weltatix.mobile.util.checkin

data class Barcode(
    val type: String,
    val value: String,
    val alternateText: String?
)
