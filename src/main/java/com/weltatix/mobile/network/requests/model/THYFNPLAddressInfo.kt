/*
 * Serializable address holder whose only field is an optional, replaceable country.
 */
package com.weltatix.mobile.network.requests.model

import java.io.Serializable

class THYFNPLAddressInfo(var country: THYFNPLCountryInfo?): Serializable
