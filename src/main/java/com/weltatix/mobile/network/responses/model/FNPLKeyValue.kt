/*
 * Serializable mutable record of code, name and currency strings, each nullable and null by
 * default.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class FNPLKeyValue(
    var code: String? = null,
    var name: String? = null,
    var currency: String? = null,
): Serializable
