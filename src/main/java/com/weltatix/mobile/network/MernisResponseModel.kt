/*
 * Holds the list of inner results; it defaults to empty yet may be null.
 */
package com.weltatix.mobile.network

import java.io.Serializable

data class MernisResponseModel(var airTravelerForMernisList: List<MernisResponseInnerModel>? = emptyList()) :
    Serializable
