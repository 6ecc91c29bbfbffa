/*
 * Reply carrying a Double code and a text, matched by property name.
 */
package com.weltatix.mobile.util.inflightPanasonic.responses

data class GetInflightWhitelistResponse(val code: Double, val text: String)
