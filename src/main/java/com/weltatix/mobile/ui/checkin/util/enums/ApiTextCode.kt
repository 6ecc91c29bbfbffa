/*
 * Pairs each code with a text; only PRE's text differs from its name.
 */
package com.weltatix.mobile.ui.checkin.util.enums

enum class ApiTextCode(val apiText: String) {
    API("API"),
    ADC("ADC"),
    TSA("TSA"),
    PRE("Pre✓"),
    OK("OK")
}
