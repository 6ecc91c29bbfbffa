/*
 * Serializable country record with two optional codes and an optional name, all mutable.
 */
package com.weltatix.mobile.network.requests.model

import java.io.Serializable

class THYFNPLCountryInfo(
    var apisCode: String?,
    var code: String?,
    var name: String?) : Serializable
