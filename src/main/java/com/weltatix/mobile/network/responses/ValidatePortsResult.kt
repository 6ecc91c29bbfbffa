/*
 * Holds one nullable flag that says whether the route is valid.
 */
package com.weltatix.mobile.network.responses

data class ValidatePortsResult(val validRoute: Boolean?)
