/*
 * Boolean result defaulting to false; data-class equality compares only result, not inherited
 * fields.
 */
package com.weltatix.mobile.network.responses

data class CheckDifferentFlightResponse(val result: Boolean = false): BaseResponse()
