/*
 * Serializable state for a reissue availability search. Defaults are irr false, empty pnr, surname
 * and irrStatus, and a null removedOption.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption

import java.io.Serializable

data class AvailabilityReissueDetails(
    var irr: Boolean? = false,
    var pnr: String? = "",
    var surname: String? = "",
    var removedOption: THYOriginDestinationOption? = null,
    var irrStatus: String? = ""
) : Serializable
