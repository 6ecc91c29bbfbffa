/*
 * Declares a serializable type that holds no fields of its own.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYAirTravelerStatusInfoList : Serializable {
}
